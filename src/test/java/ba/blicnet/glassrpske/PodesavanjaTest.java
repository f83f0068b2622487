/*
 * Drives the settings screens and the app's edge flows. The drawer's last group opens the settings
 * screen, whose rows open the script and dark mode screens, and each choice is checked in the
 * database, on screen and in the global locale or night mode. Started screens are taken from the
 * application's queue of started intents and built with that intent, so each gets the extras its
 * caller sent. Other tests cover footer links, the exit dialog, the error dialogs that close the
 * app, the one-row settings tables and setLocale.
 */
package ba.blicnet.glassrpske;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ba.blicnet.glassrpske.TestApp.message;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import ba.blicnet.glassrpske.adapter.RVAdapterNaslovnaRubrike;
import ba.blicnet.glassrpske.database.DBAdapter;
import ba.blicnet.glassrpske.model.ExpandedMenuModel;
import ba.blicnet.glassrpske.settings.SettingsDarkModeActivity;
import ba.blicnet.glassrpske.settings.SettingsMainActivity;
import ba.blicnet.glassrpske.settings.SettingsPismoActivity;

import java.net.ServerSocket;
import java.util.Collection;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PodesavanjaTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetNightMode() {
        // The default night mode is a static of AppCompatDelegate shared by every test in this
        // JVM, so a mode set by one test would otherwise carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static View row(Activity a, int position, int id) {
        return TestApp.row(a.findViewById(R.id.rvNaslovna), position).findViewById(id);
    }

    /** Taps the drawer row at this flat position (all groups closed: group n is row n). */
    private static void drawer(MainActivity main, int flatPosition) {
        ((ExpandableListView) main.findViewById(R.id.navigationmenu)).performItemClick(null, flatPosition, 0);
    }

    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Some screens are started from callbacks that run later, hence the wait; peek leaves the
        // intent queued, and get then removes it so the following call sees the next one.
        TestApp.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new screen to resumed and visible, and building it from the caught
        // intent hands over the caller's extras.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private ActivityController<SettingsMainActivity> settings(MainActivity main) {
        // Group 4 is Podešavanja, the fifth group the front page test lists; with all groups
        // closed its flat position is also 4.
        drawer(main, 4);
        return next(SettingsMainActivity.class);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static void tap(Dialog d, int button) {
        ((AlertDialog) d).getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as dismissing the dialog, before
        // the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String stored() {
        // open() returns the adapter, so it chains; the result reads language then dark mode, e.g.
        // "lat 2" on a fresh database.
        DBAdapter db = new DBAdapter(app).open();
        String s = db.getLanguageSetting() + " " + db.getDarkModeSetting();
        db.close();
        return s;
    }

    @Test
    public void footerLinksOpenOutsideFromFrontPageAndInsideFromSections() throws Exception {
        MainActivity main = TestApp.launch();
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        // The footer is the front page's last row; its impresum link there starts an ACTION_VIEW
        // intent for an outside browser.
        row(main, rv.getAdapter().getItemCount() - 1, R.id.footerImpresum).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.news-portal.example/lat/info/impresum", browser.getDataString());

        drawer(main, 0);
        // The first tap expands group 0, so flat position 1 becomes its first child, which opens a
        // section page.
        drawer(main, 1);
        // The section page has 13 rows, so its footer sits at position 12.
        TestApp.waitUntil(() -> rv.getAdapter() instanceof RVAdapterNaslovnaRubrike && rv.getAdapter().getItemCount() == 13);
        TestApp.waitUntilLoaded(main);
        row(main, 12, R.id.footerImpresum).performClick();
        // From a section the same link stays in the app: FooterLinksActivity opens with the
        // impresum title and loads the link in its WebView.
        FooterLinksActivity footer = next(FooterLinksActivity.class).get();
        assertEquals(main.getString(R.string.impresum), text(footer, R.id.toolBarText));
        assertEquals("https://www.dnevnik.example/cir/info/impresum", shadowOf((WebView) footer.findViewById(R.id.wvFooterLink)).getLastLoadedUrl());
        footer.findViewById(R.id.btnBack).performClick();
        assertTrue(footer.isFinishing());
    }

    @Test
    public void settingsScreenShowsChoicesAndOpensTheirScreens() throws Exception {
        SettingsMainActivity settings = settings(TestApp.launch()).get();
        // A fresh database shows Latin script and the follow-system dark mode.
        assertEquals("Latinica", text(settings, R.id.tvIzborPismaIzabrano));
        assertEquals("Prati sistem", text(settings, R.id.tvTamniModIzabrano));
        assertTrue(text(settings, R.id.tvVerzija).endsWith("1.0"));
        int[] views = {R.id.tvIzborPismaNaslov, R.id.tvIzborPismaIzabrano, R.id.tvTamniModNaslov, R.id.tvTamniModIzabrano};
        for (int i = 0; i < views.length; i++) {
            settings.findViewById(views[i]).performClick();
            // The first two views, title and chosen value of the script row, lead to the script
            // screen; the last two lead to the dark mode screen, which next() checks by class.
            Class<? extends Activity> screen = i < 2 ? SettingsPismoActivity.class : SettingsDarkModeActivity.class;
            next(screen);
        }
        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cyrillicIsStoredShownAndReloadsTheMainScreen() throws Exception {
        MainActivity main = TestApp.launch();
        settings(main).get().findViewById(R.id.tvIzborPismaNaslov).performClick();
        SettingsPismoActivity pismo = next(SettingsPismoActivity.class).get();
        // Choosing Cyrillic stores "cir" at once, leaves dark mode at its default 2, and relabels
        // the open script screen in Cyrillic with a toast.
        pismo.findViewById(R.id.rbCir).performClick();
        assertEquals("cir 2", stored());
        assertEquals("Избор писма", text(pismo, R.id.toolBarText));
        assertEquals("Изаберите писмо", text(pismo, R.id.tVNaslov));
        assertEquals("Писмо је промијењено", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        RecyclerView.Adapter<?> latinPage = rv.getAdapter();
        Instrumentation back = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the main screen acts as coming back to it; its resume must see the
        // new script and reload the page, which gives the list a new adapter.
        back.callActivityOnPause(main);
        back.callActivityOnResume(main);
        TestApp.waitUntil(() -> rv.getAdapter() != latinPage);
        TestApp.waitUntilLoaded(main);
        ExpandableListView drawer = main.findViewById(R.id.navigationmenu);
        assertEquals("Политика", ((ExpandedMenuModel) drawer.getExpandableListAdapter().getGroup(0)).getIconName());
        // The pattern allows no ASCII Latin letter and needs at least one letter from а–ш in
        // either case, so the first title is in Cyrillic.
        assertTrue(text(row(main, 0, R.id.title)).matches("[^a-zA-Z]*[а-шА-Ш][^a-zA-Z]*"));
        // Position 7 is the first section header, after the seven rows without one.
        assertEquals("Политика", text(row(main, 7, R.id.section_title)));
    }

    @Test
    public void darkModeIsStoredAppliedShownAndUsedAtNextStart() throws Exception {
        // Screens of earlier tests in this JVM are still registered with AppCompat (a device
        // starts a new process); a new night mode would recreate them too.
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        ActivityController<SettingsMainActivity> settings = settings(TestApp.launch());
        settings.get().findViewById(R.id.tvTamniModNaslov).performClick();
        ActivityController<SettingsDarkModeActivity> dark = next(SettingsDarkModeActivity.class);
        int[] buttons = {R.id.rbOn, R.id.rbSystem, R.id.rbOff};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO};
        for (int i = 0; i < buttons.length; i++) {
            dark.get().findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // recreates the open screens, as on a device
            // Codes pair with the buttons by index: On stores "0", System "2" and Off "1", so the
            // last pass expects "lat 1".
            assertEquals("lat " + "021".charAt(i), stored());
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
        }
        // After a pause and resume the settings screen shows the last choice, Off.
        settings.pause().resume();
        assertEquals("Isključen", text(settings.get(), R.id.tvTamniModIzabrano));

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Both globals are reset, so the checks below pass only if SplashActivity reads the stored
        // "1" and applies it before MainActivity starts.
        MainActivity.darkMode = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        next(MainActivity.class);
        assertEquals("1", MainActivity.darkMode);
    }

    @Test
    public void backAsksBeforeLeavingTheApp() throws Exception {
        MainActivity main = TestApp.launch();
        // The first back press asks before leaving; the negative button closes the question and
        // leaves the main screen running.
        main.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.napustanje_aplikacije_dijalog), message(ask));
        tap(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The clock is not moved the 1 s after which the app ends the process (System.exit).
        tap(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming swaps the question for a progress dialog with the wait message.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        assertEquals(main.getString(R.string.sacekajte), shadowOf((ProgressDialog) wait).getMessage().toString());
    }

    @Test
    public void serverAndConnectionErrorsShowTheirDialogAndCloseTheApp() throws Exception {
        TestApp.launch();
        Intent unknown = new Intent(app, VijestPrikazActivity.class).putExtra("VIJEST_ID", 999);
        // Asking for article 999 ends in the web service error dialog, and confirming that dialog
        // finishes the article screen.
        VijestPrikazActivity vijest = Robolectric.buildActivity(VijestPrikazActivity.class, unknown).setup().get();
        String servis = vijest.getString(R.string.web_servis_problem);
        TestApp.waitUntil(() -> servis.equals(message(ShadowDialog.getLatestDialog())));
        tap(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestApp.waitUntil(vijest::isFinishing);

        String url = System.getProperty("api.url");
        MainActivity main;
        // Port 0 binds any free port; once the socket closes nothing listens there, so every
        // request to it fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            // RetrofitClient builds a new Retrofit whenever this property differs from its last
            // base URL, so the next requests go to the closed port.
            System.setProperty("api.url", "http://localhost:" + closed.getLocalPort() + "/");
        }
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            main = next(MainActivity.class).get();
            String internet = main.getString(R.string.internet_konekcija_problem);
            TestApp.waitUntil(() -> internet.equals(message(ShadowDialog.getLatestDialog())));
        } finally {
            // Restored in finally so later tests reach the server again even if the wait fails.
            System.setProperty("api.url", url);
        }
        tap(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the connection error dialog finishes the main screen.
        TestApp.waitUntil(main::isFinishing);
    }

    @Test
    public void dbAdapterStartsWithDefaultsAndKeepsOneRowPerSetting() {
        assertEquals("lat 2", stored());
        DBAdapter db = new DBAdapter(app).open();
        db.putLanguageSetting("cir");
        // Each setting is written twice, so a second write must replace the row rather than add
        // one.
        db.putLanguageSetting("lat");
        db.putDarkModeSetting("0");
        db.putDarkModeSetting("1");
        db.close();
        assertEquals("lat 1", stored());
        // The database file is opened directly, past DBAdapter, to count the rows of each table;
        // mode 0 is Context.MODE_PRIVATE.
        SQLiteDatabase file = app.openOrCreateDatabase("glas_srpske.db", 0, null);
        assertEquals(1, DatabaseUtils.queryNumEntries(file, "language_setting"));
        assertEquals(1, DatabaseUtils.queryNumEntries(file, "dark_mode_setting"));
        file.close();
    }

    @Test
    public void setLocaleMapsCirInAnyCaseToSerbianAndAllElseToEnglish() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        String[] codes = {"cir", "CIR", "Cir", "lat", "xyz"};
        // Codes and languages pair by index: only "cir" in any letter case maps to Serbian, and
        // every other code, unknown ones included, maps to English.
        String[] languages = {"sr", "sr", "sr", "en", "en"};
        for (int i = 0; i < codes.length; i++) {
            MainActivity.setLocale(a, codes[i]);
            assertEquals(languages[i], Locale.getDefault().getLanguage());
            // The string resolves through the activity's resources, so setLocale must update
            // those, not only the default Locale.
            assertEquals(languages[i].equals("sr") ? "Избор писма" : "Izbor pisma", a.getString(R.string.izbor_pisma));
        }
    }
}
