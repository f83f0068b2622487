/*
 * Shows the settings menu: a script option and a dark-mode option, each with a title and a label
 * for the current value, plus the app version. Tapping either a title or its value label opens
 * SettingsPismoActivity or SettingsDarkModeActivity. readSettings runs from onResume, both on
 * first display and on every return from those screens, so the labels follow what was chosen
 * there. The script label comes from MainActivity.izabranoPismo, while the dark-mode code is read
 * from the database and copied back into MainActivity.darkMode.
 */
package ba.blicnet.glassrpske.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ba.blicnet.glassrpske.MainActivity;
import ba.blicnet.glassrpske.R;
import ba.blicnet.glassrpske.database.DBAdapter;

public class SettingsMainActivity extends AppCompatActivity {

    private ImageButton btnBack;
    private TextView toolBarText;

    private TextView tvIzborPismaNaslov;
    private TextView tvIzborPismaIzabrano;

    private TextView tvTamniModNaslov;
    private TextView tvTamniModIzabrano;

    private TextView tvVerzija;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the style of the Navigation Bar at the bottom of the screan
        getWindow().setNavigationBarColor(getResources().getColor(R.color.statusBarColor));

        setContentView(R.layout.activity_settings_main);

        this.assignViews();
        this.setOnClickListeners();
    }

    private void assignViews() {
        this.btnBack = findViewById(R.id.btnBack);
        this.toolBarText = findViewById(R.id.toolBarText);

        this.tvIzborPismaNaslov = findViewById(R.id.tvIzborPismaNaslov);
        this.tvIzborPismaIzabrano = findViewById(R.id.tvIzborPismaIzabrano);

        this.tvTamniModNaslov = findViewById(R.id.tvTamniModNaslov);
        this.tvTamniModIzabrano = findViewById(R.id.tvTamniModIzabrano);

        this.tvVerzija = findViewById(R.id.tvVerzija);
        try {
            // The installed versionName is appended to the label's layout text. If the package
            // lookup throws, the label keeps that text without a version.
            String myVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            this.tvVerzija.setText(tvVerzija.getText() + myVersionName);
        } catch(Exception exc) {

        }
    }

    private void setOnClickListeners() {
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsMainActivity.this.onBackPressed();
                SettingsMainActivity.this.finish();
            }
        });

        // The title and its value label share the same target, so tapping either one opens the
        // script screen.
        this.tvIzborPismaNaslov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsMainActivity.this, SettingsPismoActivity.class);
                SettingsMainActivity.this.startActivity(intent);
            }
        });

        this.tvIzborPismaIzabrano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsMainActivity.this, SettingsPismoActivity.class);
                SettingsMainActivity.this.startActivity(intent);
            }
        });

        // In the same way, both dark-mode texts open the dark-mode screen.
        this.tvTamniModNaslov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsMainActivity.this, SettingsDarkModeActivity.class);
                SettingsMainActivity.this.startActivity(intent);
            }
        });

        this.tvTamniModIzabrano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsMainActivity.this, SettingsDarkModeActivity.class);
                SettingsMainActivity.this.startActivity(intent);
            }
        });
    }

    private void readSettings() {
        // Only "lat", in any letter case, shows the first option; any other value, "cir" included,
        // shows the second.
        if(MainActivity.izabranoPismo.equalsIgnoreCase("lat")) {
            this.tvIzborPismaIzabrano.setText(R.string.izbor_pisma_izbor_1);
        } else {
            this.tvIzborPismaIzabrano.setText(R.string.izbor_pisma_izbor_2);
        }

        DBAdapter dbAdapter = new DBAdapter(SettingsMainActivity.this);
        dbAdapter.open();
        // The stored code is read here instead of MainActivity.darkMode, so this label reflects
        // what the database holds.
        String darkMode = dbAdapter.getDarkModeSetting();
        dbAdapter.close();

        // An unknown code leaves the label with whatever text it had before.
        if(darkMode.equalsIgnoreCase("0")) {
            this.tvTamniModIzabrano.setText(R.string.tamni_mod_prikaza_izbor_1);
        } else if(darkMode.equalsIgnoreCase("1")) {
            this.tvTamniModIzabrano.setText(R.string.tamni_mod_prikaza_izbor_2);
        } else if(darkMode.equalsIgnoreCase("2")) {
            this.tvTamniModIzabrano.setText(R.string.tamni_mod_prikaza_izbor_3);
        }

        // These titles are set again on each resume so they pick up the strings for the script
        // chosen on the script screen, which changes the locale.
        this.toolBarText.setText(R.string.podesavanja);
        this.tvIzborPismaNaslov.setText(R.string.izbor_pisma);
        this.tvTamniModNaslov.setText(R.string.tamni_mod_prikaza);

        // Copying the stored code back keeps the shared value in line with the database for other
        // screens.
        MainActivity.darkMode = darkMode;
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.readSettings();
    }
}
