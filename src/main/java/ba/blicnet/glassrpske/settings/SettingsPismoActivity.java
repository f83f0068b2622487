/*
 * Lets the user pick Latin or Cyrillic script with two radio buttons. On create, the button
 * matching MainActivity.izabranoPismo is checked. A tap on either button calls updatePismo with
 * "lat" or "cir". That method flags the change, stores the code, updates the shared value,
 * switches the locale and refreshes this screen's texts before showing a short notice.
 */
package ba.blicnet.glassrpske.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ba.blicnet.glassrpske.MainActivity;
import ba.blicnet.glassrpske.R;
import ba.blicnet.glassrpske.database.DBAdapter;

import es.dmoral.toasty.Toasty;

public class SettingsPismoActivity extends AppCompatActivity {

    private ImageButton btnBack;
    private TextView toolBarText;
    private TextView tVNaslov;

    private RadioButton rbLat;
    private RadioButton rbCir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the style of the Navigation Bar at the bottom of the screan
        getWindow().setNavigationBarColor(getResources().getColor(R.color.statusBarColor));

        setContentView(R.layout.activity_settings_pismo);

        this.assignViews();
        this.setOnClickListeners();
        // readSettings needs the buttons that assignViews looked up, so it comes last.
        this.readSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void assignViews() {
        this.btnBack = findViewById(R.id.btnBack);
        this.toolBarText = findViewById(R.id.toolBarText);
        this.tVNaslov = findViewById(R.id.tVNaslov);

        this.rbLat = findViewById(R.id.rbLat);
        this.rbCir = findViewById(R.id.rbCir);
    }

    private void setOnClickListeners() {
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsPismoActivity.this.onBackPressed();
                SettingsPismoActivity.this.finish();
            }
        });

        this.rbLat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsPismoActivity.this.updatePismo("lat");
            }
        });

        this.rbCir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsPismoActivity.this.updatePismo("cir");
            }
        });
    }

    private void updatePismo(String izabranoPismo) {
        // The shared flag is raised on every tap, even when the chosen script was already active.
        MainActivity.pismoJePromjenjeno = true;
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        dbAdapter.putLanguageSetting(izabranoPismo);
        dbAdapter.close();

        // The shared value is set before setLocale, so any code that reads it afterwards sees the
        // new script.
        MainActivity.izabranoPismo = izabranoPismo;

        MainActivity.setLocale(this, izabranoPismo);

        // The strings are fetched again after setLocale, so the title and heading reflect the
        // resources as that call left them, without recreating the activity.
        this.toolBarText.setText(getResources().getString(R.string.izbor_pisma));
        this.tVNaslov.setText(getResources().getString(R.string.izaberite_pismo));

        Toasty.info(this, R.string.promjena_pisma_notification, Toast.LENGTH_SHORT).show();
    }

    private void readSettings() {
        // Any value other than "lat", in any letter case, checks the Cyrillic button; a null value
        // throws.
        if(MainActivity.izabranoPismo.equalsIgnoreCase("lat")) {
            this.rbLat.setChecked(true);
            this.rbCir.setChecked(false);
        } else {
            this.rbLat.setChecked(false);
            this.rbCir.setChecked(true);
        }
    }
}
