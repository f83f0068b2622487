package ba.blicnet.glassrpske;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ba.blicnet.glassrpske.database.DBAdapter;
import ba.blicnet.glassrpske.settings.SettingsDarkModeActivity;

/**
 * The launcher. It applies the stored dark mode and opens MainActivity with it in the extra
 * "DARK_MODE".
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before the activity is created, so that this start does not recreate it.
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        String darkMode = dbAdapter.getDarkModeSetting();
        dbAdapter.close();

        SettingsDarkModeActivity.applyDarkMode(darkMode);

        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("DARK_MODE", darkMode);
        startActivity(intent);
        finish();
    }
}
