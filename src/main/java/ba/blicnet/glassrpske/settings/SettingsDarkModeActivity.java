/*
 * Shows the dark-mode choice as three radio buttons and saves the one tapped. On create, the views
 * are looked up, the click handlers are wired and the button matching the shared
 * MainActivity.darkMode code is checked. A tap stores its code in the database, copies it to
 * MainActivity.darkMode and passes it to applyDarkMode, which sets the night mode for the whole
 * app.
 */
package ba.blicnet.glassrpske.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ba.blicnet.glassrpske.MainActivity;
import ba.blicnet.glassrpske.R;
import ba.blicnet.glassrpske.database.DBAdapter;

public class SettingsDarkModeActivity extends AppCompatActivity {

    private ImageButton btnBack;
    private TextView toolBarText;
    private TextView tVNaslov;

    /**
     * The radio buttons map to codes as follows: rbOn to "0", rbOff to "1" and rbSystem to "2".
     */
    private RadioButton rbOn;
    private RadioButton rbOff;
    private RadioButton rbSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the style of the Navigation Bar at the bottom of the screan
        getWindow().setNavigationBarColor(getResources().getColor(R.color.statusBarColor));

        setContentView(R.layout.activity_settings_dark_mode);

        // Order matters here: the listeners and readSettings use the fields that assignViews
        // fills, so calling either one first would throw a NullPointerException.
        this.assignViews();
        this.setOnClickListeners();
        this.readSettings();
    }

    private void assignViews() {
        this.btnBack = findViewById(R.id.btnBack);
        this.toolBarText = findViewById(R.id.toolBarText);
        this.tVNaslov = findViewById(R.id.tVNaslov);

        this.rbOn = findViewById(R.id.rbOn);
        this.rbOff = findViewById(R.id.rbOff);
        this.rbSystem = findViewById(R.id.rbSystem);
    }

    private void setOnClickListeners() {
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsDarkModeActivity.this.onBackPressed();
                SettingsDarkModeActivity.this.finish();
            }
        });

        this.rbOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsDarkModeActivity.this.updateDarkMode("0");
            }
        });

        this.rbSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsDarkModeActivity.this.updateDarkMode("2");
            }
        });

        this.rbOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsDarkModeActivity.this.updateDarkMode("1");
            }
        });
    }

    private void readSettings() {
        // MainActivity.darkMode must be non-null here. A code other than "0", "1" or "2" leaves
        // every button as the layout set it.
        if(MainActivity.darkMode.equalsIgnoreCase("0")) {
            this.rbOn.setChecked(true);
            this.rbOff.setChecked(false);
            this.rbSystem.setChecked(false);
        } else if(MainActivity.darkMode.equalsIgnoreCase("1")) {
            this.rbOn.setChecked(false);
            this.rbOff.setChecked(true);
            this.rbSystem.setChecked(false);
        } else if(MainActivity.darkMode.equalsIgnoreCase("2")) {
            this.rbOn.setChecked(false);
            this.rbOff.setChecked(false);
            this.rbSystem.setChecked(true);
        }
    }

    private void updateDarkMode(String izabraniMod) {
        // The choice is written to the database before it is applied, so it survives a restart.
        // The adapter is opened for this one write and closed right after.
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        dbAdapter.putDarkModeSetting(izabraniMod);
        dbAdapter.close();

        // The shared code is updated before applyDarkMode because a change of night mode can
        // recreate this activity, and readSettings then checks the button from this new value.
        MainActivity.darkMode = izabraniMod;

        applyDarkMode(izabraniMod);

        MainActivity.darkMode = izabraniMod;
    }

    /**
     * Sets the night mode of a dark-mode code: "0" dark, "1" light, "2" follow the system; other
     * codes leave it unchanged. The launcher calls it too, with the stored code.
     */
    public static void applyDarkMode(String izabraniMod) {
        // Codes are compared case-insensitively, and a null code throws a NullPointerException.
        // For example, "2" reaches the third branch and the app follows the system setting.
        if(izabraniMod.equalsIgnoreCase("0")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if(izabraniMod.equalsIgnoreCase("1")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if(izabraniMod.equalsIgnoreCase("2")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
