package ba.blicnet.glassrpske;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ba.blicnet.glassrpske.database.DBAdapter;

/**
 * The launcher. It applies the stored dark mode ("0" dark, "1" light, "2" follow the system) and
 * opens MainActivity with it in the extra "DARK_MODE".
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before the activity is created, so that this start does not recreate it.
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        String darkMode = dbAdapter.getDarkModeSetting();
        dbAdapter.close();

        if (darkMode.equalsIgnoreCase("0")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (darkMode.equalsIgnoreCase("1")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (darkMode.equalsIgnoreCase("2")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("DARK_MODE", darkMode);
        startActivity(intent);
        finish();
    }
}
