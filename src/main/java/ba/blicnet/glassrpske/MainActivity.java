/*
 * Runs the app's main news screen. It reads the chosen script from the local database, sets the
 * locale to match and requests the menu; when the menu arrives it builds the drawer and then loads
 * the front page. Front-page, section, subsection and search responses are all turned into
 * NaslovnaMyClass items in a source list. A background pass on a single-thread executor then
 * downloads and scales each item's image and posts the item into the display list behind the
 * current adapter. Public static fields hold the current mode, section, breadcrumb text and paging
 * position, and onResume reads flags in them to choose what to reload. The menu request has to
 * succeed first, because banners, the drawer adapter and group lookups all come from its response,
 * and a failed request shows a dialog that closes the app.
 */
package ba.blicnet.glassrpske;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.blicnet.glassrpske.adapter.ExpandableListAdapter;
import ba.blicnet.glassrpske.adapter.RVAdapterNaslovna;
import ba.blicnet.glassrpske.adapter.RVAdapterNaslovnaRubrike;
import ba.blicnet.glassrpske.database.DBAdapter;
import ba.blicnet.glassrpske.model.ExpandedMenuModel;
import ba.blicnet.glassrpske.model.request.MenuRequest;
import ba.blicnet.glassrpske.model.request.NaslovnaRequest;
import ba.blicnet.glassrpske.model.request.PodRubrikaRequest;
import ba.blicnet.glassrpske.model.request.PretragaRequest;
import ba.blicnet.glassrpske.model.request.RubrikaRequest;
import ba.blicnet.glassrpske.model.response.MenuGrupa;
import ba.blicnet.glassrpske.model.response.MenuResponse;
import ba.blicnet.glassrpske.model.response.MenuRub;
import ba.blicnet.glassrpske.model.response.NaslovnaListaVijesti;
import ba.blicnet.glassrpske.model.response.NaslovnaMyClass;
import ba.blicnet.glassrpske.model.response.NaslovnaResponse;
import ba.blicnet.glassrpske.model.response.NaslovnaTopDva;
import ba.blicnet.glassrpske.model.response.NaslovnaVijestiSlika;
import ba.blicnet.glassrpske.model.response.PodRubrikaResponse;
import ba.blicnet.glassrpske.model.response.PodRubrikaSadrzaj;
import ba.blicnet.glassrpske.model.response.PretragaResponse;
import ba.blicnet.glassrpske.model.response.RubrikaResponse;
import ba.blicnet.glassrpske.model.response.RubrikaSadrzaj;
import ba.blicnet.glassrpske.model.response.Vodoravni;
import ba.blicnet.glassrpske.retrofit.RetrofitClient;
import ba.blicnet.glassrpske.settings.SettingsMainActivity;
import ba.blicnet.glassrpske.util.StringsToStrings;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listener interfaces with one set of methods. Section and search adapters
 * receive MainActivity.this, so their clicks land here. The front-page adapter is given its own
 * anonymous listener in getNaslovnaContent, so front-page clicks do not reach these methods.
 */
public class MainActivity extends AppCompatActivity implements RVAdapterNaslovna.RVAdapterItemInterface, RVAdapterNaslovnaRubrike.RVAdapterItemInterface {

    /**
     * Full screen width in pixels, read once in onCreate. Every pass scales its bitmaps from this
     * value, so images follow the width at creation time.
     */
    private int displayWidth;
    /**
     * Integer result of widthPixels / densityDpi, so it is the screen width in whole inches. For
     * example, 1080 / 420 gives 2. The navigator strip is then 65 times this (130 px) when the
     * breadcrumb or search field shows, and just this value (2 px) on the front page.
     */
    private int displayDensity;
    private DisplayMetrics displayMetrics;
    private Toolbar toolbar1;
    private ImageView ivAppLogo;
    private ImageButton btnAppMenu;
    private SwipeRefreshLayout pullToRefresh;

    private NaslovnaRequest naslovnaRequest;
    private NaslovnaResponse naslovnaResponse;
    private PodRubrikaRequest podRubrikaRequest;
    private PodRubrikaResponse podRubrikaResponse;
    private RubrikaRequest rubrikaRequest;
    private RubrikaResponse rubrikaResponse;
    private MenuRequest menuRequest;
    private MenuResponse menuResponse;
    private PretragaRequest pretragaRequest;
    private PretragaResponse pretragaResponse;
    /**
     * Script setting read from the database. setLocale maps "cir" to Serbian and anything else to
     * English, every request carries this value, and "lat" keeps breadcrumb names unconverted in
     * the front page's "see all" handler.
     */
    public static String izabranoPismo;

    /**
     * Source list of every item fetched for the current screen, in server order. Passes read items
     * from it by index and attach their bitmaps. Page loads append to it, and a reset replaces it
     * with a new list.
     */
    private ArrayList<NaslovnaMyClass> naslovnaMyClass;
    /**
     * Size of the source list when the latest pass started. onUcitajJosVijestiClick compares
     * pagingBrojac against it on the front page.
     */
    public static int velicinaDataSeta;
    /**
     * Source index of the next item a pass will show. After a section or search page has been
     * shown, it is also the display index of that page's footer, which the next pass removes
     * first.
     */
    public static int pagingBrojac;
    /**
     * Display list bound to the current adapter. Passes capture it and compare the capture with
     * this field between items, so replacing this field stops a running pass. It is volatile so
     * that the background thread sees the replacement.
     */
    private volatile ArrayList<NaslovnaMyClass> naslovnaIspisVijesti;
    /**
     * Runs the loading passes one at a time, in the order they were asked for.
     */
    private static final ExecutorService ucitavanje = Executors.newSingleThreadExecutor();
    /**
     * Return flags read by onResume; together they choose between reopening the current section
     * and reloading the front page, and onResume clears them once acted on.
     */
    public static boolean dolazimSaPrikazaVijesti;
    public static boolean dolazimSaPrikazaVijestiIHocuNaslovnu;
    /**
     * True while a pass is running. It is set false at the end of a pass and whenever a new
     * section or search adapter is created.
     */
    private boolean osvjezavam;

    /**
     * Current mode: "naslovna", "rubrike", "pretraganaslovna" or "pretragarubrike". The search
     * modes keep their base word, so contains("naslovna") or contains("rubrike") still matches
     * after a search, and contains("pretraga") matches both search modes.
     */
    public static String staPrikazujemo;
    /**
     * "rubrika" sends a RubrikaRequest for a whole group and "podrubrika" sends a
     * PodRubrikaRequest for a subsection; getRubrikaContent tests only for "rubrika".
     */
    public static String rubPodRub;
    /**
     * Link of the section being shown. The value "novo" gets a 100-item request that is shown in
     * one pass, and load-more then only reports that there are no more news.
     */
    public static String idRubrike;
    /**
     * Page number of the section request. Page 1 replaces both lists and the adapter, and higher
     * pages append to the existing lists.
     */
    public static int rubrikeStrana;
    /**
     * Key compared case-insensitively with each banner's rubrika to choose which ad unit to show.
     */
    public static String idRubrikeZaBanner;
    public static String darkMode;

    private RecyclerView rvNaslovna;
    private RVAdapterNaslovna rvAdapterNaslovna;
    private RVAdapterNaslovnaRubrike rvAdapterNaslovnaRubrike;

    /**
     * Groups from the menu response. The drawer headers, child clicks and the breadcrumb lookup
     * all index into this list, so it is null until the menu arrives.
     */
    private ArrayList<MenuGrupa> meniGrupe;
    private ArrayList<MenuRub> meniRubrike;
    /**
     * Ad placements from the menu response; each pairs a section key with an ad unit id.
     */
    private ArrayList<Vodoravni> vodoravniBanners;
    /**
     * Position of the last clicked drawer group, or -1 when no group has been clicked yet. A
     * second click on the same group toggles it, and onResume re-expands it after returning from
     * an article.
     */
    public static int indeksZaMeni;
    /**
     * Position of the settings header, which equals the number of menu groups because the settings
     * header is appended after them.
     */
    private int indeksZaPodesavanja;

    /**
     * Highlight position handed to the drawer adapter in onResume when a section is reopened.
     */
    public static int selectedGroup;
    public static int selectedChild;


    /**
     * Headers for the drawer: one per menu group, followed by the settings header.
     */
    List<ExpandedMenuModel> listDataHeader;
    /**
     * Child names per header. Each list starts with the header's icon name and then holds the
     * group's section names, so child 0 means the group itself and child n means section n-1.
     */
    HashMap<ExpandedMenuModel, List<String>> listDataChild;
    ExpandableListView expandableList;
    ExpandableListAdapter mMenuAdapter;
    private SearchView searchView1;

    private ConstraintLayout adLayout;

    private FirebaseAnalytics mFirebaseAnalytics;

    private ProgressDialog progressDialog;

    private DrawerLayout mDrawerLayout;

    /**
     * Latest query text, which is updated on every keystroke and reused for later result pages.
     */
    private String textIzSearchBoxa;
    /**
     * Page of search results last requested, starting at 1.
     */
    private int pretragaStrana;
    /**
     * Total number of result pages reported by the server for the current query.
     */
    private int pretragaBrojStrana;

    private AdManagerAdView mAdManagerAdView;

    /**
     * Breadcrumb texts: the front-page label, "/", the group name, "/" and the subsection name.
     * The last two are empty for a whole group.
     */
    public static String navigatorString1;
    public static String navigatorString2;
    public static String navigatorString3;
    public static String navigatorString4;
    public static String navigatorString5;

    private TextView tvNavigator1;
    private TextView tvNavigator2;
    private TextView tvNavigator3;
    private TextView tvNavigator4;
    private TextView tvNavigator5;

    private ImageButton btnSearch;
    /**
     * Whether the search field is currently open; the search button flips it.
     */
    private boolean ukljucenSearch;

    private View viewHorizontal1;
    /**
     * When true at onResume, paging is reset and the menu and front page are reloaded;
     * getMenuContent clears it.
     */
    public static boolean pismoJePromjenjeno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Cleared before anything else so that the first onResume skips both return paths, which
        // need the menu and drawer that are not loaded yet.
        dolazimSaPrikazaVijesti = false;

        super.onCreate(savedInstanceState);
        // Extras exist only when the starter supplied them. Without them, darkMode keeps whatever
        // value the static field already holds.
        Bundle fromSettingsActivity = getIntent().getExtras();
        if (fromSettingsActivity != null) {
            darkMode = fromSettingsActivity.getString("DARK_MODE");
        }

        // Reads the script first because setLocale calls equalsIgnoreCase on it, and the locale
        // has to be set before setContentView so that inflated texts use the chosen language.
        readIzabranoPismo();
        setLocale(this, izabranoPismo);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.statusBarColor));
        // -1 matches no group position, so the first group click always expands rather than
        // toggles.
        indeksZaMeni = -1;

        setContentView(R.layout.activity_main);
        // Views are looked up after inflation and before the listeners are attached, since
        // setOnClickListeners uses every field that assignViews fills.
        assignViews();
        setOnClickListeners();


        // Starts the load chain: the menu response builds the drawer in srediDrawerLyout, which
        // ends by requesting the front page.
        getMenuContent();

        // The spinner stays on until a pass posts its first item.
        pullToRefresh.setRefreshing(true);


        // getNaslovnaContent appends to this list, so it has to be empty before the front page is
        // requested.
        naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
        displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Integer division gives whole inches; for example, 720 px at 320 dpi gives 2, and 1440 px
        // at 560 dpi also gives 2.
        displayDensity = displayMetrics.widthPixels / displayMetrics.densityDpi;
        displayWidth = displayMetrics.widthPixels;

        ukljucenSearch = false;

        // Hashes the device id into 32 upper-case hex characters with md5.
        String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device_id = md5(android_id).toUpperCase();

        // The completion callback is empty, so nothing waits for the ads SDK before banners are
        // requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Logs one select-content event with item id "0" each time the activity is created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "0");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "upaljeno");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A script change invalidates the menu and every loaded item. The lists are reset here,
        // and getMenuContent rebuilds the drawer and reloads the front page in the chosen script.
        if (pismoJePromjenjeno) {
            pagingBrojac = 0;
            naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
            getMenuContent();
        }

        // Returning from an article to a section: all groups are collapsed and the group of the
        // last click is re-expanded with its highlight restored. The strip is made tall for the
        // breadcrumb, the section's banner is shown and the section is requested again with the
        // current rubrikeStrana.
        if (dolazimSaPrikazaVijesti && !dolazimSaPrikazaVijestiIHocuNaslovnu) {
            dolazimSaPrikazaVijesti = false;
            for (int i = 0; i < meniGrupe.size(); i++) {
                if (expandableList.isGroupExpanded(i)) {
                    expandableList.collapseGroup(i);
                }
            }
            // indeksZaMeni holds the position recorded by the last group click.
            expandableList.expandGroup(indeksZaMeni);

            mMenuAdapter.setSelected(selectedGroup, selectedChild);
            mMenuAdapter.notifyDataSetChanged();


            dolazimSaPrikazaVijesti = false;
            ConstraintLayout.LayoutParams layoutParams;
            layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            // Tall strip for the breadcrumb; for example, 2 inches × 65 gives 130 px.
            layoutParams.height = displayDensity * 65;
            viewHorizontal1.setLayoutParams(layoutParams);


            // Each matching banner replaces the previous one, because prikaziDonjiBanner removes
            // the current ad view first, so the last match in the list is the one that stays.
            for (int i = 0; i < vodoravniBanners.size(); i++) {
                if (vodoravniBanners.get(i).getRubrika().equalsIgnoreCase(idRubrikeZaBanner)) {
                    prikaziDonjiBanner(vodoravniBanners.get(i).getId());
                }
            }

            // With rubrikeStrana at 1 the lists and adapter are rebuilt; with a higher page the
            // response is appended to the current lists.
            getRubrikaContent();
        }

        // Returning from an article to the front page: both flags are cleared, the drawer is
        // collapsed and unhighlighted, and both lists are replaced before the front page is
        // requested.
        if (dolazimSaPrikazaVijesti && dolazimSaPrikazaVijestiIHocuNaslovnu) {
            for (int i = 0; i < meniGrupe.size(); i++) {
                if (expandableList.isGroupExpanded(i)) {
                    expandableList.collapseGroup(i);
                }
            }

            dolazimSaPrikazaVijesti = false;
            dolazimSaPrikazaVijestiIHocuNaslovnu = false;

            mMenuAdapter.setSelected(-1, -1);
            mMenuAdapter.notifyDataSetChanged();

            naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
            // Replacing the display list makes any pass still running see that its captured list
            // is no longer current, so it stops adding items.
            naslovnaIspisVijesti = new ArrayList<NaslovnaMyClass>();


            for (int i = 0; i < vodoravniBanners.size(); i++) {
                // Shows the front-page banner at once; getNaslovnaContent shows it again when its
                // response arrives.
                if (vodoravniBanners.get(i).getRubrika().equalsIgnoreCase("naslovna")) {
                    prikaziDonjiBanner(vodoravniBanners.get(i).getId());
                }
            }

            getNaslovnaContent();
        }
    }

    /**
     * Opens the database only for this one read and closes it straight after.
     */
    private void readIzabranoPismo() {
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        izabranoPismo = dbAdapter.getLanguageSetting();
        dbAdapter.close();
    }

    /**
     * Shared with other activities. "cir" in any letter case selects Serbian and every other value
     * selects English. For example, "CIR" gives "sr" and "lat" gives "en". The method also changes
     * the JVM default locale, not only this activity's resources.
     */
    public static void setLocale(Activity activity, String languageCode) {
        if (languageCode.equalsIgnoreCase("cir")) languageCode = "sr";
        else languageCode = "en";

        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Writes the locale into the activity's resources so that later getString calls and
        // inflated layouts use it.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Must run after setContentView; the lookups need the inflated activity_main layout.
     */
    private void assignViews() {
        btnAppMenu = findViewById(R.id.btnAppMenu);
        btnSearch = findViewById(R.id.btnSearch);
        rvNaslovna = findViewById(R.id.rvNaslovna);
        pullToRefresh = findViewById(R.id.pullToRefresh);
        ivAppLogo = findViewById(R.id.ivAppLogo);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        toolbar1 = findViewById(R.id.toolbar1);
        viewHorizontal1 = findViewById(R.id.viewHorizontal1);

        tvNavigator1 = findViewById(R.id.tvNavigator1);
        tvNavigator2 = findViewById(R.id.tvNavigator2);
        tvNavigator3 = findViewById(R.id.tvNavigator3);
        tvNavigator4 = findViewById(R.id.tvNavigator4);
        tvNavigator5 = findViewById(R.id.tvNavigator5);

        searchView1 = findViewById(R.id.searchView1);


        adLayout = findViewById(R.id.adLayout);
    }

    private void setOnClickListeners() {

        btnAppMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer from the start edge, which is the left edge in a left-to-right
                // layout.
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });

        searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting a query hides the keyboard, turns the current mode into its search mode,
            // restarts at page 1 and sends the query converted with lat2cir.
            @Override
            public boolean onQueryTextSubmit(String query) {

                textIzSearchBoxa = query;
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // When no view has focus, the token of a new, unattached view is used instead of
                // the focused view's token.
                imm.hideSoftInputFromWindow(getCurrentFocus() == null ? new View(MainActivity.this).getWindowToken() : getCurrentFocus().getWindowToken(), 0);

                // Only the two plain modes change. A second search made while results are shown
                // keeps the search mode it already has, so "pretraganaslovna" stays
                // "pretraganaslovna".
                if (staPrikazujemo.equalsIgnoreCase("naslovna")) {
                    staPrikazujemo = "pretraganaslovna";
                } else if (staPrikazujemo.equalsIgnoreCase("rubrike")) {
                    staPrikazujemo = "pretragarubrike";
                }


                pretragaStrana = 1;

                pokreniPretragu(StringsToStrings.lat2cir(textIzSearchBoxa));
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Load-more for search reuses this text. If the user edits the field after
                // submitting, for example from "a" to "ab", page 2 is requested for "ab".
                textIzSearchBoxa = newText;

                return false;
            }
        });


        ivAppLogo.setOnClickListener(new View.OnClickListener() {
            // Returns to the front page from any screen by collapsing the drawer, clearing its
            // highlight, replacing both lists and requesting the front page.
            @Override
            public void onClick(View v) {
                // Before the menu response there is no drawer to reset, and the startup chain
                // loads the front page anyway.
                if (meniGrupe == null) {
                    return;
                }
                for (int i = 0; i < meniGrupe.size(); i++) {
                    if (expandableList.isGroupExpanded(i)) {
                        expandableList.collapseGroup(i);
                    }
                }

                mMenuAdapter.setSelected(-1, -1);
                mMenuAdapter.notifyDataSetChanged();

                // Both lists are replaced here because getNaslovnaContent appends to the source
                // list and any running pass must stop.
                naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
                naslovnaIspisVijesti = new ArrayList<NaslovnaMyClass>();


                getNaslovnaContent();
            }
        });

        // The front-page label does what the logo does.
        tvNavigator1.setOnClickListener(v -> ivAppLogo.performClick());

        btnSearch.setOnClickListener(new View.OnClickListener() {
            // Toggles the search field. Opening it hides the breadcrumb and fades the banner out.
            // Closing it restores the strip and breadcrumb that suit the current mode and fades
            // the banner back in.
            @Override
            public void onClick(View v) {

                AdView mAdView;
                AdView finalmAdView;

                // Opening: the strip becomes tall to hold the search field, and the breadcrumb
                // labels are hidden so they do not overlap it.
                if (!ukljucenSearch) {
                    ConstraintLayout.LayoutParams layoutParams;
                    layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = displayDensity * 65;
                    viewHorizontal1.setLayoutParams(layoutParams);

                    tvNavigator1.setVisibility(View.INVISIBLE);
                    tvNavigator2.setVisibility(View.INVISIBLE);
                    tvNavigator3.setVisibility(View.INVISIBLE);
                    tvNavigator4.setVisibility(View.INVISIBLE);
                    tvNavigator5.setVisibility(View.INVISIBLE);

                    searchView1.setVisibility(View.VISIBLE);
                    searchView1.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Toggling the soft input shows the keyboard for the focused search field.
                    imm.toggleSoftInput(0, 0);


                    // The fade-out lasts 1000 ms, and the delayed runnable below hides the view
                    // only after the same delay, so it disappears once fully transparent.
                    finalmAdView = findViewById(R.id.adManagerAdView);
                    finalmAdView.animate().alpha(0).setDuration(1000).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalmAdView.clearAnimation();
                            finalmAdView.setVisibility(View.INVISIBLE);
                        }
                    }, 1000);


                } else {
                    // Closing on the front page or its search shrinks the strip and leaves the
                    // breadcrumb hidden; closing in a section or its search shows the breadcrumb
                    // again. After a search, those labels were emptied by pokreniPretragu, so they
                    // show no text.
                    if (staPrikazujemo.contains("naslovna")) {
                        ConstraintLayout.LayoutParams layoutParams;
                        layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                        // Thin strip: one unit of displayDensity pixels, for example 2 px.
                        layoutParams.height = displayDensity;
                        viewHorizontal1.setLayoutParams(layoutParams);

                        tvNavigator1.setVisibility(View.INVISIBLE);
                        tvNavigator2.setVisibility(View.INVISIBLE);
                        tvNavigator3.setVisibility(View.INVISIBLE);
                        tvNavigator4.setVisibility(View.INVISIBLE);
                        tvNavigator5.setVisibility(View.INVISIBLE);

                        searchView1.setVisibility(View.INVISIBLE);


                        mAdView = findViewById(R.id.adManagerAdView);
                        // Visibility is restored before the fade-in, because the opening branch
                        // left the view invisible.
                        mAdView.setVisibility(View.VISIBLE);
                        mAdView.animate().alpha(1).setDuration(1000).start();

                    } else if (staPrikazujemo.contains("rubrike")) {
                        ConstraintLayout.LayoutParams layoutParams;
                        layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = displayDensity * 65;
                        viewHorizontal1.setLayoutParams(layoutParams);

                        tvNavigator1.setVisibility(View.VISIBLE);
                        tvNavigator2.setVisibility(View.VISIBLE);
                        tvNavigator3.setVisibility(View.VISIBLE);
                        tvNavigator4.setVisibility(View.VISIBLE);
                        tvNavigator5.setVisibility(View.VISIBLE);

                        searchView1.setVisibility(View.INVISIBLE);


                        mAdView = findViewById(R.id.adManagerAdView);
                        mAdView.setVisibility(View.VISIBLE);
                        mAdView.animate().alpha(1).setDuration(1000).start();

                    }
                }

                // Flips the flag after either branch; if the mode matches neither branch, only the
                // flag changes.
                ukljucenSearch = !ukljucenSearch;
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Outside search, a confirmation dialog asks before reloading. In search, the
                // spinner is simply stopped and nothing reloads.
                if (!staPrikazujemo.contains("pretraga")) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(getString(R.string.naziv_aplikacije))
                            .setMessage(R.string.zelizte_li_osvjeziti_vijesti)
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton(getString(R.string.da), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (staPrikazujemo.equalsIgnoreCase("naslovna")) {
                                        // The source list is reset here, and getNaslovnaContent
                                        // replaces the display list itself when the response
                                        // arrives.
                                        naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
                                        getNaslovnaContent();
                                    } else if (staPrikazujemo.equalsIgnoreCase("rubrike")) {
                                        // Page 1 makes getRubrikaContent rebuild the lists, the
                                        // adapter and the paging.
                                        rubrikeStrana = 1;
                                        getRubrikaContent();
                                    }
                                    // The spinner is set running again after the dialog; the new
                                    // pass turns it off when its first item arrives.
                                    pullToRefresh.setRefreshing(true);
                                }
                            })
                            .setNegativeButton(getString(R.string.ne), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining stops the spinner that the pull gesture started.
                                    pullToRefresh.setRefreshing(false);
                                }
                            })
                            .create()
                            .show();
                } else {
                    pullToRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Requests one page of twelve results for the given text. Page 1 rebuilds the lists and the
     * adapter; later pages append and continue the paging from where the previous pass stopped.
     */
    private void pokreniPretragu(String stringZaPretragu) {
        // Twelve results per page, starting at pretragaStrana.
        pretragaRequest = new PretragaRequest(izabranoPismo, stringZaPretragu, 12, pretragaStrana);
        Call<PretragaResponse> pretragaVijesti = RetrofitClient.getApiService().requestApi(pretragaRequest);

        pretragaVijesti.enqueue(new Callback<PretragaResponse>() {
            @Override
            public void onResponse(Call<PretragaResponse> call, Response<PretragaResponse> response) {
                if (response.isSuccessful()) {
                    pretragaResponse = response.body();

                    ArrayList<RubrikaSadrzaj> pretragaSadrzaj = pretragaResponse.getSadrzaj();

                    // A null result count is treated as "no results". The dialog is shown and the
                    // current list stays on screen, although the mode has already switched to
                    // search.
                    if (pretragaResponse.getRezultat() == null) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle(getString(R.string.naziv_aplikacije))
                                .setMessage(R.string.ne_postoje_rezultati_pretrage)
                                .setCancelable(false)
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create()
                                .show();
                        return;
                    }


                    // Empties the breadcrumb and removes its click actions, so tapping the labels
                    // does nothing until a section load sets the front-page label's action again.
                    tvNavigator1.setText("");
                    tvNavigator2.setText("");
                    tvNavigator3.setText("");
                    tvNavigator4.setText("");
                    tvNavigator5.setText("");

                    tvNavigator1.setOnClickListener(null);
                    tvNavigator2.setOnClickListener(null);
                    tvNavigator3.setOnClickListener(null);
                    tvNavigator4.setOnClickListener(null);
                    tvNavigator5.setOnClickListener(null);

                    // Total pages, which onUcitajJosVijestiClick checks before asking for the next
                    // page.
                    pretragaBrojStrana = pretragaResponse.getStranaBroj();

                    // Only the first page reports the count and starts new lists; later pages
                    // append to the lists already shown.
                    if (pretragaStrana == 1) {
                        Toasty.info(MainActivity.this, getString(R.string.pronadjeno) + " " + pretragaResponse.getRezultat() + " " + getString(R.string.rezultata), Toast.LENGTH_SHORT).show();
                        naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
                        naslovnaIspisVijesti = new ArrayList<NaslovnaMyClass>();
                    }

                    for (int i = 0; i < pretragaSadrzaj.size(); i++) {
                        // Search and section items carry "NE" as the first field, whereas
                        // front-page items carry "" or a block name and footers carry "FOOTER".
                        // The last three arguments are left null.
                        NaslovnaMyClass nmc = new NaslovnaMyClass("NE", pretragaSadrzaj.get(i).getId(), pretragaSadrzaj.get(i).getMeni(), pretragaSadrzaj.get(i).getNaslov(), pretragaSadrzaj.get(i).getLid(), pretragaSadrzaj.get(i).getAutor(), pretragaSadrzaj.get(i).getMeniKategorija(), pretragaSadrzaj.get(i).getMeniRoditelj(), pretragaSadrzaj.get(i).getMeniLink(), pretragaSadrzaj.get(i).getDatumObjave(), pretragaSadrzaj.get(i).getDatum(), pretragaSadrzaj.get(i).getG(), pretragaSadrzaj.get(i).getV(), pretragaSadrzaj.get(i).getSlika(), pretragaSadrzaj.get(i).getUrl(), null, null, null);

                        naslovnaMyClass.add(nmc);
                    }

                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(MainActivity.this, FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

                    if (pretragaStrana == 1) {
                        // The layout manager and adapter are set only on page 1; later pages feed
                        // the adapter already attached.
                        rvNaslovna.setLayoutManager(flexboxLayoutManager);

                        // The adapter is handed the still-empty display list, which the pass fills
                        // item by item.
                        rvAdapterNaslovnaRubrike = new RVAdapterNaslovnaRubrike(naslovnaIspisVijesti, MainActivity.this, displayWidth, displayDensity, "#%$^#%@&");

                        rvNaslovna.setAdapter(rvAdapterNaslovnaRubrike);
                        // For page 1, paging starts at 0. On page 2, pagingBrojac is still 12 from
                        // the first pass, so the new pass removes the footer at 12 and adds items
                        // 12 to 23.
                        pagingBrojac = 0;
                        osvjezavam = false;
                    }

                    ispisiVijestiIzPretrage();
                } else {
                    // An unsuccessful HTTP status shows the service dialog, which then closes the
                    // app.
                    webServisProblemGasenjeAplikacije();
                }
            }

            @Override
            public void onFailure(Call<PretragaResponse> call, Throwable t) {
                internetProblemGasenjeAplikacije();
            }
        });
    }

    /**
     * Shows the next twelve search items. It captures the current lists and adapter, and queues a
     * pass that downloads each item's image and posts the item to the main thread.
     */
    private void ispisiVijestiIzPretrage() {
        pullToRefresh.setRefreshing(true);
        osvjezavam = true;
        // The pass fills the lists and the adapter of the screen that asked for it, and changes
        // the shown list only on the main thread. A pass whose screen was replaced stops.
        ArrayList<NaslovnaMyClass> naslovnaMyClass = this.naslovnaMyClass;
        ArrayList<NaslovnaMyClass> naslovnaIspisVijesti = this.naslovnaIspisVijesti;
        RVAdapterNaslovnaRubrike rvAdapterNaslovnaRubrike = this.rvAdapterNaslovnaRubrike;

        // Passes run one at a time on a single worker, so a load-more pass starts only after the
        // pass before it has finished.
        ucitavanje.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = null;

                    // Records the source size at pass start for the front page's load-more check.
                    velicinaDataSeta = naslovnaMyClass.size();

                    int vijestiKojeUcitavam = 12;

                    int i = pagingBrojac;
                    // Window end, capped at the source size. For example, 30 items with
                    // pagingBrojac 24 give k = 30 rather than 36.
                    int k = pagingBrojac + vijestiKojeUcitavam;

                    if (k > naslovnaMyClass.size()) {
                        k = naslovnaMyClass.size();
                    }

                    // Uklanjanje footera sa prethodne strane
                    if (pagingBrojac != 0) {
                        // The footer added at the end of the previous pass sits at index
                        // pagingBrojac. Removing it first keeps display indexes equal to source
                        // indexes, so item i below is inserted at index i.
                        int indeksFootera = pagingBrojac;
                        // The removal is posted before any item is posted, and main-thread posts
                        // run in order, so the footer is gone before the first new item is
                        // inserted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                naslovnaIspisVijesti.remove(indeksFootera);
                                rvAdapterNaslovnaRubrike.notifyItemRemoved(indeksFootera);
                            }
                        });
                    }


                    // Checked before each item, so a screen replaced mid-pass stops after at most
                    // one more download.
                    for (; i < k && naslovnaIspisVijesti == MainActivity.this.naslovnaIspisVijesti; i++) {
                        try {
                            // Items 0, 3, 6 and so on use the large image URL and the others use
                            // the small one. All are scaled to a third of the width by width/4.5;
                            // for example, at 1080 px that is 360 × 240.
                            if (i % 3 == 0) {
                                java.net.URL url = new URL(naslovnaMyClass.get(i).getVijestiSlika().getVelika());
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                InputStream input = connection.getInputStream();


                                // A failed download or decode anywhere in this block is swallowed
                                // by the empty catch below, and the item is still added without a
                                // new bitmap.
                                bitmap = BitmapFactory.decodeStream(input);
                                connection.disconnect();

                                if (bitmap != null) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, displayWidth / 3, (int) (displayWidth / 4.5), true);
                                }


                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                naslovnaMyClass.get(i).setSlikaBitmap(bitmap);
                            } else {
                                java.net.URL url = new URL(naslovnaMyClass.get(i).getVijestiSlika().getMala());
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                InputStream input = connection.getInputStream();


                                bitmap = BitmapFactory.decodeStream(input);
                                connection.disconnect();

                                if (bitmap != null) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, displayWidth / 3, (int) (displayWidth / 4.5), true);
                                }


                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                naslovnaMyClass.get(i).setSlikaBitmap(bitmap);
                            }

                        } catch (Exception e) {

                        }


                        // Copy of the loop index for the runnable. Because the footer was removed
                        // first, the display index equals the source index.
                        int finalI1 = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stops the spinner as soon as the first item of the pass appears.
                                pullToRefresh.setRefreshing(false);
                                naslovnaIspisVijesti.add(naslovnaMyClass.get(finalI1));
                                rvAdapterNaslovnaRubrike.notifyItemInserted(finalI1);
                            }
                        });
                    }

                    // A pass whose screen was replaced leaves paging and the footer to the new one.
                    if (naslovnaIspisVijesti != MainActivity.this.naslovnaIspisVijesti) {
                        return;
                    }

                    // Stored only after a complete pass, so the next page starts at k and its
                    // footer removal targets index k.
                    pagingBrojac = k;


                    // Dodavanje footer vijesti
                    NaslovnaVijestiSlika naslovnaVijestiSlika = new NaslovnaVijestiSlika(1, 1, "", "", "", "");
                    // Footer entry marked "FOOTER" with an empty image record. It is added after
                    // the page's items and removed at the start of the next pass.
                    NaslovnaMyClass nmc = new NaslovnaMyClass("FOOTER", 1, 1, "", "", "", "", "", "", "", "", "", "", naslovnaVijestiSlika, "", "", null, null);

                    // The footer's display index equals k, because items 0 to k-1 are in the
                    // display list by the time this runnable runs.
                    int indeksFootera = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            naslovnaIspisVijesti.add(nmc);
                            rvAdapterNaslovnaRubrike.notifyItemInserted(indeksFootera);
                            pullToRefresh.setRefreshing(false);

                        }
                    });


                    // Written from the worker thread once the page and footer have been posted.
                    osvjezavam = false;
                } catch (Exception e) {
                    // An unexpected error in the pass shows the service dialog on the main thread.
                    runOnUiThread(() -> webServisProblemGasenjeAplikacije());
                }
            }
        });
    }

    /**
     * Turns the menu groups into drawer data. For example, with 5 groups, headers 0 to 4 are the
     * groups and header 5 is settings. A group with 3 sections gets the children [icon name, s1,
     * s2, s3], so child 2 opens s2.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        List<ExpandedMenuModel> headerSifrarnik = new ArrayList<>();


        for (int i = 0; i < meniGrupe.size(); i++) {
            // Menu groups use type 0; the settings header below uses type 1 and gets no child
            // list.
            headerSifrarnik.add(new ExpandedMenuModel(meniGrupe.get(i).getIme(), 0));

            listDataHeader.add(headerSifrarnik.get(i));

            List<String> child = new ArrayList<>();

            // Reassigned for every group, so after the loop it holds the last group's sections.
            meniRubrike = meniGrupe.get(i).getRub();

            // The header's icon name takes child position 0, which is what shifts section indexes
            // by one in the child click handler.
            child.add(headerSifrarnik.get(i).getIconName());

            for (int j = 0; j < meniRubrike.size(); j++) {
                child.add(meniRubrike.get(j).getIme());
            }
            listDataChild.put(listDataHeader.get(i), child);
        }

        ExpandedMenuModel expandedMenuModelPodesavanja = new ExpandedMenuModel(getString(R.string.podesavanja), 1);
        listDataHeader.add(expandedMenuModelPodesavanja);
        // Equals the settings header's position, because the header is appended after all groups.
        indeksZaPodesavanja = meniGrupe.size();
    }

    /**
     * Marks a tapped navigation item as checked and closes the drawer; the real drawer content is
     * the expandable list set up in srediDrawerLyout.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // set item as selected to persist highlight
                menuItem.setChecked(true);
                // close drawer when item is tapped
                mDrawerLayout.closeDrawers();

                return true;
            }
        });
    }

    /**
     * Requests the menu for the current script. A successful response stores the groups and
     * banners and then builds the drawer, which also triggers the front-page load.
     */
    private void getMenuContent() {

        // Cleared at request time, so onResume does not reload again while this request is still
        // in flight.
        pismoJePromjenjeno = false;

        menuRequest = new MenuRequest(izabranoPismo);

        Call<MenuResponse> menu = RetrofitClient.getApiService().requestApi(menuRequest);

        menu.enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {

                if (response.isSuccessful()) {
                    menuResponse = response.body();
                    // Both lists are read from the response content; the drawer, banners and
                    // breadcrumb lookups all depend on them.
                    meniGrupe = menuResponse.getSadrzaj().getGrupa();
                    vodoravniBanners = menuResponse.getSadrzaj().getBanner().getVodoravni();


                    // The drawer is built only after both lists are stored, because
                    // prepareListData reads meniGrupe.
                    srediDrawerLyout();

                } else {
                    webServisProblemGasenjeAplikacije();
                }

            }

            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {
                // A network failure shows the connection dialog, which then closes the app.
                internetProblemGasenjeAplikacije();
            }
        });
    }

    /**
     * Replaces the banner: it builds a new large ad view with the shared id adManagerAdView,
     * removes the old view with that id from adLayout, adds the new one, starts loading the ad and
     * fades it in over 1.5 s.
     */
    private void prikaziDonjiBanner(String idOglasnogPolja) {

        Log.d("DEBUG: ", "prikazujemBanner: " + idOglasnogPolja);

        AdView mAdView = new AdView(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAdView.setLayoutParams(layoutParams);
        // The shared id lets the search button and the scroll listener find whichever banner is
        // current.
        mAdView.setId(R.id.adManagerAdView);

        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId(idOglasnogPolja);

        // Removing by id before adding keeps a single ad view in the layout, so later id lookups
        // find this one.
        adLayout.removeView(findViewById(R.id.adManagerAdView));
        adLayout.addView(mAdView);


        // Starts transparent and hidden so that the fade below begins from zero.
        mAdView.setVisibility(View.INVISIBLE);
        mAdView.setAlpha(0f);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // This lookup returns the view just added, since the old one was removed above.
        AdView finalmAdView1 = findViewById(R.id.adManagerAdView);
        finalmAdView1.setVisibility(View.VISIBLE);
        finalmAdView1.animate().alpha(1).setDuration(1500).start();

    }

    /**
     * Anchored adaptive banner size from the width in dp. For example, 1080 px at density 2.625
     * gives 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Action bar height in pixels taken from the theme's actionBarSize attribute. It returns 0
     * when the theme does not define the attribute.
     */
    private int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }


    /**
     * Builds the drawer from the menu response and attaches the group and child click handlers. It
     * ends by requesting the front page, so it runs once per menu load.
     */
    private void srediDrawerLyout() {

        mDrawerLayout = findViewById(R.id.drawer_layout);
        expandableList = findViewById(R.id.navigationmenu);



        // Setup drawer view
        NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            // Pushes the navigation view below the status bar and the action bar. For example, a
            // 63 px status bar and a 147 px action bar give a 210 px top margin. The insets are
            // returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(navigationView, (v, insets) -> {
                int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;

                // Get the height of the action bar
                int actionBarHeight = getActionBarHeight();


                // Update the navigation view layout
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) navigationView.getLayoutParams();
                layoutParams.topMargin = statusBarHeight + actionBarHeight;

                navigationView.setLayoutParams(layoutParams);
                return insets;
            });
            setupDrawerContent(navigationView);
        }


        // The drawer data has to be built before the adapter is created from it.
        prepareListData();
        mMenuAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild, expandableList);
        expandableList.setAdapter(mMenuAdapter);
        // Removes the default expand arrow on headers.
        expandableList.setGroupIndicator(null);

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                searchView1.setVisibility(View.INVISIBLE);
                ukljucenSearch = false;


                mMenuAdapter.setSelected(groupPosition, childPosition);

                mMenuAdapter.notifyDataSetChanged();


                // Child 0 is the icon entry added by prepareListData, which stands for the group
                // itself.
                if (childPosition == 0) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = displayDensity * 65;
                    viewHorizontal1.setLayoutParams(layoutParams);

                    // klik na rubriku
                    staPrikazujemo = "rubrike";
                    rubrikeStrana = 1;
                    // Closes the drawer now and requests the content 200 ms later through a
                    // Handler.
                    final DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    final Handler handler = new Handler();
                    drawer.closeDrawer(Gravity.START);
                    rubPodRub = "rubrika";

                    // The group's link is the section id, and the breadcrumb shows only the group
                    // name.
                    idRubrike = meniGrupe.get(groupPosition).getLink();
                    navigatorString1 = getString(R.string.naslovna);
                    navigatorString2 = "/";
                    navigatorString3 = meniGrupe.get(groupPosition).getIme().trim();
                    navigatorString4 = "";
                    navigatorString5 = "";

                    // The banner key is the group's link, trimmed.
                    idRubrikeZaBanner = meniGrupe.get(groupPosition).getLink().trim();

                    for (int i = 0; i < vodoravniBanners.size(); i++) {
                        if (vodoravniBanners.get(i).getRubrika().equalsIgnoreCase(idRubrikeZaBanner)) {
                            prikaziDonjiBanner(vodoravniBanners.get(i).getId());
                        }
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getRubrikaContent();

                        }
                    }, 200);
                }
                if (childPosition > 0) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = displayDensity * 65;
                    viewHorizontal1.setLayoutParams(layoutParams);
                    // klik na podrubriku

                    int brojacRubrika = childPosition - 1;

                    staPrikazujemo = "rubrike";
                    rubrikeStrana = 1;
                    final DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    final Handler handler = new Handler();
                    drawer.closeDrawer(Gravity.START);
                    rubPodRub = "podrubrika";

                    idRubrike = meniGrupe.get(groupPosition).getRub().get(brojacRubrika).getLink();
                    navigatorString1 = getString(R.string.naslovna);
                    navigatorString2 = "/";
                    navigatorString3 = meniGrupe.get(groupPosition).getIme().trim();
                    navigatorString4 = "/";
                    navigatorString5 = meniGrupe.get(groupPosition).getRub().get(brojacRubrika).getIme();

                    // Subsections use their group's parent key for the banner rather than their
                    // own link.
                    idRubrikeZaBanner = meniGrupe.get(groupPosition).getRoditelj().trim();

                    for (int i = 0; i < vodoravniBanners.size(); i++) {
                        if (vodoravniBanners.get(i).getRubrika().equalsIgnoreCase(idRubrikeZaBanner)) {
                            prikaziDonjiBanner(vodoravniBanners.get(i).getId());
                        }
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getRubrikaContent();

                        }
                    }, 200);
                }
                // Returning false leaves the list's default child-click handling in place.
                return false;
            }



        });

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition, long id) {

                // Hides the list's press highlight on headers.
                parent.setSelector(new ColorDrawable(Color.TRANSPARENT));


                // Loops over the menu groups only; the settings header at the last position has no
                // children to collapse.
                for (int i = 0; i < meniGrupe.size(); i++) {
                    if (expandableList.isGroupExpanded(i) && i != groupPosition) {
                        expandableList.collapseGroup(i);
                    }
                }

                // A repeated click on the same group toggles it; a click on a new group always
                // expands it.
                if (groupPosition == indeksZaMeni) {
                    if (expandableList.isGroupExpanded(groupPosition)) {
                        expandableList.collapseGroup(groupPosition);
                    } else {

                        expandableList.expandGroup(groupPosition);
                    }
                } else {
                    expandableList.expandGroup(groupPosition);
                }

                indeksZaMeni = groupPosition;

                // Settings: the drawer closes and the settings screen starts 200 ms later.
                if (groupPosition == indeksZaPodesavanja) {
                    final DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    final Handler handler = new Handler();
                    drawer.closeDrawer(Gravity.START);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(MainActivity.this, SettingsMainActivity.class);
                            startActivity(i);

                        }
                    }, 200);

                }

                // Returning true marks the click as handled, so the list does not also toggle the
                // group by itself.
                return true;
            }
        });


        // The front page is requested only once the drawer exists.
        getNaslovnaContent();
    }

    /**
     * Requests one page of the section named by idRubrike. rubPodRub picks a group or subsection
     * request. Page 1 rebuilds the lists, the adapter and the scroll listener, and each response
     * is shown by ispisiVijestiRubrike.
     */
    private void getRubrikaContent() {
        pullToRefresh.setRefreshing(true);
        // A search clears the front-page label's action, which is the logo's.
        tvNavigator1.setOnClickListener(v -> ivAppLogo.performClick());

        if (rubPodRub.equalsIgnoreCase("rubrika")) {
            // Twelve items per page, starting at rubrikeStrana.
            rubrikaRequest = new RubrikaRequest(idRubrike, izabranoPismo, rubrikeStrana, 12);
            Call<RubrikaResponse> rubrika = RetrofitClient.getApiService().requestApi(rubrikaRequest);
            rubrika.enqueue(new Callback<RubrikaResponse>() {
                @Override
                public void onResponse(Call<RubrikaResponse> call, Response<RubrikaResponse> response) {
                    if (response.isSuccessful()) {
                        rubrikaResponse = response.body();

                        ArrayList<RubrikaSadrzaj> rubrikaSadrzaj = rubrikaResponse.getSadrzaj();


                        tvNavigator1.setVisibility(View.VISIBLE);
                        tvNavigator2.setVisibility(View.VISIBLE);
                        tvNavigator3.setVisibility(View.VISIBLE);
                        tvNavigator4.setVisibility(View.VISIBLE);
                        tvNavigator5.setVisibility(View.VISIBLE);

                        // Writes the breadcrumb from the static strings, which the caller set
                        // before this request.
                        tvNavigator1.setText(navigatorString1);
                        tvNavigator2.setText(navigatorString2);
                        tvNavigator3.setText(navigatorString3);
                        tvNavigator4.setText(navigatorString4);
                        tvNavigator5.setText(navigatorString5);

                        // In a whole-group view, the group label is the current screen, so it
                        // takes no action.
                        tvNavigator3.setOnClickListener(null);

                        // Only page 1 starts new lists; later pages append and continue from
                        // pagingBrojac.
                        if (rubrikeStrana == 1) {
                            naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
                            naslovnaIspisVijesti = new ArrayList<NaslovnaMyClass>();

                        }

                        for (int i = 0; i < rubrikaSadrzaj.size(); i++) {
                            NaslovnaMyClass nmc = new NaslovnaMyClass("NE", rubrikaSadrzaj.get(i).getId(), rubrikaSadrzaj.get(i).getMeni(), rubrikaSadrzaj.get(i).getNaslov(), rubrikaSadrzaj.get(i).getLid(), rubrikaSadrzaj.get(i).getAutor(), rubrikaSadrzaj.get(i).getMeniKategorija(), rubrikaSadrzaj.get(i).getMeniRoditelj(), rubrikaSadrzaj.get(i).getMeniLink(), rubrikaSadrzaj.get(i).getDatumObjave(), rubrikaSadrzaj.get(i).getDatum(), rubrikaSadrzaj.get(i).getG(), rubrikaSadrzaj.get(i).getV(), rubrikaSadrzaj.get(i).getSlika(), rubrikaSadrzaj.get(i).getUrl(), null, null, null);

                            naslovnaMyClass.add(nmc);
                        }

                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(MainActivity.this, FlexDirection.ROW);
                        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

                        if (rubrikeStrana == 1) {
                            rvNaslovna.setLayoutManager(flexboxLayoutManager);

                            // The adapter receives the section id along with the empty display
                            // list.
                            rvAdapterNaslovnaRubrike = new RVAdapterNaslovnaRubrike(naslovnaIspisVijesti, MainActivity.this, displayWidth, displayDensity, idRubrike);

                            rvNaslovna.setAdapter(rvAdapterNaslovnaRubrike);
                            pagingBrojac = 0;
                            osvjezavam = false;


                            // Removes the front page's banner-fading scroll listener before this
                            // one is added.
                            rvNaslovna.clearOnScrollListeners();
                            rvNaslovna.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    if (!recyclerView.canScrollVertically(1) && dy > 0) {
                                        boolean ispisJosVijesti = osvjezavam;
                                        if (ispisJosVijesti == false) {

                                        }

                                    } else if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                                    }
                                }
                            });
                        }

                        ispisiVijestiRubrike();
                    } else {
                        webServisProblemGasenjeAplikacije();
                    }

                }

                @Override
                public void onFailure(Call<RubrikaResponse> call, Throwable t) {
                    internetProblemGasenjeAplikacije();
                }
            });
        } else {

            // "novo" asks for 100 items, which ispisiVijestiRubrike shows in one pass.
            if (idRubrike.equalsIgnoreCase("novo")) {
                podRubrikaRequest = new PodRubrikaRequest(idRubrike, izabranoPismo, rubrikeStrana, 100);
            } else {
                podRubrikaRequest = new PodRubrikaRequest(idRubrike, izabranoPismo, rubrikeStrana, 12);
            }
            Call<PodRubrikaResponse> podRubrika = RetrofitClient.getApiService().requestApi(podRubrikaRequest);
            podRubrika.enqueue(new Callback<PodRubrikaResponse>() {
                @Override
                public void onResponse(Call<PodRubrikaResponse> call, Response<PodRubrikaResponse> response) {
                    if (response.isSuccessful()) {
                        podRubrikaResponse = response.body();

                        tvNavigator1.setVisibility(View.VISIBLE);
                        tvNavigator2.setVisibility(View.VISIBLE);
                        tvNavigator3.setVisibility(View.VISIBLE);
                        tvNavigator4.setVisibility(View.VISIBLE);
                        tvNavigator5.setVisibility(View.VISIBLE);

                        tvNavigator1.setText(navigatorString1);
                        tvNavigator2.setText(navigatorString2);
                        tvNavigator3.setText(navigatorString3);
                        tvNavigator4.setText(navigatorString4);
                        tvNavigator5.setText(navigatorString5);

                        ArrayList<PodRubrikaSadrzaj> podRubrikaSadrzaj = podRubrikaResponse.getSadrzaj();

                        // In a subsection view, tapping the group label opens the group's whole
                        // section. The group is found by comparing names case-insensitively with
                        // navigatorString3, and the last match wins. If no name matches, idRubrike
                        // keeps the subsection link while the request type becomes "rubrika".
                        tvNavigator3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                staPrikazujemo = "rubrike";
                                rubrikeStrana = 1;
                                rubPodRub = "rubrika";

                                for (int i = 0; i < meniGrupe.size(); i++) {
                                    if (meniGrupe.get(i).getIme().equalsIgnoreCase(navigatorString3)) {
                                        idRubrike = meniGrupe.get(i).getLink();
                                        idRubrikeZaBanner = meniGrupe.get(i).getLink();
                                    }
                                }

                                // Clears the subsection part of the breadcrumb right away, before
                                // the new response arrives.
                                navigatorString4 = "";
                                navigatorString5 = "";

                                tvNavigator4.setText(navigatorString4);
                                tvNavigator5.setText(navigatorString5);



                                getRubrikaContent();
                            }
                        });

                        if (rubrikeStrana == 1) {
                            naslovnaMyClass = new ArrayList<NaslovnaMyClass>();
                            naslovnaIspisVijesti = new ArrayList<NaslovnaMyClass>();

                        }

                        // If building an item throws, the error text is shown in a toast and the
                        // items built before it are kept.
                        try{
                            for (int i = 0; i < podRubrikaSadrzaj.size(); i++) {
                                NaslovnaMyClass nmc = new NaslovnaMyClass("NE", podRubrikaSadrzaj.get(i).getId(), podRubrikaSadrzaj.get(i).getMeni(), podRubrikaSadrzaj.get(i).getNaslov(), podRubrikaSadrzaj.get(i).getLid(), podRubrikaSadrzaj.get(i).getAutor(), podRubrikaSadrzaj.get(i).getMeniKategorija(), podRubrikaSadrzaj.get(i).getMeniRoditelj(), podRubrikaSadrzaj.get(i).getMeniLink(), podRubrikaSadrzaj.get(i).getDatumObjave(), podRubrikaSadrzaj.get(i).getDatum(), podRubrikaSadrzaj.get(i).getG(), podRubrikaSadrzaj.get(i).getV(), podRubrikaSadrzaj.get(i).getSlika(), podRubrikaSadrzaj.get(i).getUrl(), null, null, null);

                                naslovnaMyClass.add(nmc);
                            }
                        } catch(Exception e){
                            Toasty.info(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();

                        }


                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(MainActivity.this, FlexDirection.ROW);
                        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

                        // As with groups, the layout manager, adapter and scroll listener are set
                        // up on page 1 only.
                        if (rubrikeStrana == 1) {
                            rvNaslovna.setLayoutManager(flexboxLayoutManager);

                            rvAdapterNaslovnaRubrike = new RVAdapterNaslovnaRubrike(naslovnaIspisVijesti, MainActivity.this, displayWidth, displayDensity, idRubrike);

                            rvNaslovna.setAdapter(rvAdapterNaslovnaRubrike);
                            pagingBrojac = 0;
                            osvjezavam = false;

                            rvNaslovna.clearOnScrollListeners();
                            rvNaslovna.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    if (!recyclerView.canScrollVertically(1) && dy > 0) {
                                        boolean ispisJosVijesti = osvjezavam;
                                        if (ispisJosVijesti == false) {

                                        }

                                    } else if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                                    }
                                }
                            });
                        }


                        ispisiVijestiRubrike();
                    } else {
                        webServisProblemGasenjeAplikacije();
                    }

                }

                @Override
                public void onFailure(Call<PodRubrikaResponse> call, Throwable t) {
                    internetProblemGasenjeAplikacije();
                }
            });
        }


    }

    /**
     * Shows the next page of section items. It works like the search pass, except that for "novo"
     * every item is shown in one pass.
     */
    private void ispisiVijestiRubrike() {
        pullToRefresh.setRefreshing(true);
        osvjezavam = true;
        // As in search, the pass works on the lists of the screen that asked for it.
        ArrayList<NaslovnaMyClass> naslovnaMyClass = this.naslovnaMyClass;
        ArrayList<NaslovnaMyClass> naslovnaIspisVijesti = this.naslovnaIspisVijesti;
        RVAdapterNaslovnaRubrike rvAdapterNaslovnaRubrike = this.rvAdapterNaslovnaRubrike;

        ucitavanje.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = null;

                    velicinaDataSeta = naslovnaMyClass.size();


                    int vijestiKojeUcitavam = 12;


                    int i = pagingBrojac;

                    int k = pagingBrojac + vijestiKojeUcitavam;

                    // For "novo" the window covers the whole source list; for example, 100 items
                    // give k = 100 in one pass.
                    if (idRubrike.equalsIgnoreCase("novo")) {
                        k = naslovnaMyClass.size();
                    }

                    if (k > naslovnaMyClass.size()) {
                        k = naslovnaMyClass.size();
                    }


                    // Uklanjanje footera sa prethodne strane
                    if (pagingBrojac != 0) {
                        // The previous page's footer is at source index pagingBrojac and is
                        // removed before any new item is inserted.
                        int indeksFootera = pagingBrojac;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                naslovnaIspisVijesti.remove(indeksFootera);
                                rvAdapterNaslovnaRubrike.notifyItemRemoved(indeksFootera);
                            }
                        });
                    }


                    for (; i < k && naslovnaIspisVijesti == MainActivity.this.naslovnaIspisVijesti; i++) {
                        try {
                            // Every third item uses the large image and the rest use the small
                            // one, all scaled to width/3 by width/4.5.
                            if (i % 3 == 0) {
                                java.net.URL url = new URL(naslovnaMyClass.get(i).getVijestiSlika().getVelika());
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                InputStream input = connection.getInputStream();


                                // Failures in the download, decode or compress step are swallowed
                                // below, and the item is still added.
                                bitmap = BitmapFactory.decodeStream(input);
                                connection.disconnect();

                                if (bitmap != null) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, displayWidth / 3, (int) (displayWidth / 4.5), true);
                                }


                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                naslovnaMyClass.get(i).setSlikaBitmap(bitmap);
                            } else {
                                java.net.URL url = new URL(naslovnaMyClass.get(i).getVijestiSlika().getMala());
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                InputStream input = connection.getInputStream();


                                bitmap = BitmapFactory.decodeStream(input);
                                connection.disconnect();

                                if (bitmap != null) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, displayWidth / 3, (int) (displayWidth / 4.5), true);
                                }


                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                naslovnaMyClass.get(i).setSlikaBitmap(bitmap);
                            }
                        } catch (Exception e) {

                        }


                        int finalI1 = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefresh.setRefreshing(false);
                                // Because the footer was already removed, source index finalI1 is
                                // also the display index.
                                naslovnaIspisVijesti.add(naslovnaMyClass.get(finalI1));
                                rvAdapterNaslovnaRubrike.notifyItemInserted(finalI1);
                            }
                        });
                    }

                    // A pass whose screen was replaced leaves paging and the footer to the new one.
                    if (naslovnaIspisVijesti != MainActivity.this.naslovnaIspisVijesti) {
                        return;
                    }

                    // The next page starts here, and this page's footer sits at this index.
                    pagingBrojac = k;


                    // Dodavanje footer vijesti
                    NaslovnaVijestiSlika naslovnaVijestiSlika = new NaslovnaVijestiSlika(1, 1, "", "", "", "");
                    NaslovnaMyClass nmc = new NaslovnaMyClass("FOOTER", 1, 1, "", "", "", "", "", "", "", "", "", "", naslovnaVijestiSlika, "", "", null, null);

                    // The footer goes right after the last item, at display index k.
                    int indeksFootera = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            naslovnaIspisVijesti.add(nmc);
                            rvAdapterNaslovnaRubrike.notifyItemInserted(indeksFootera);
                            pullToRefresh.setRefreshing(false);
                        }
                    });


                    osvjezavam = false;


                } catch (Exception e) {
                    runOnUiThread(() -> webServisProblemGasenjeAplikacije());
                }
            }
        });
    }

    /**
     * Upper-cases the first character and lower-cases the rest; for example, "BANJA LUKA" becomes
     * "Banja luka". A null or empty string is returned unchanged.
     */
    public static String capitalizeFirstLetterOnly(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        } else {
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        }
    }

    /**
     * Switches to front-page mode and requests the front page. The response's lists are flattened
     * into the source list, a linear-layout adapter with its own listener is attached, and all
     * items are shown in one pass. Callers reset naslovnaMyClass first because this method appends
     * to it.
     */
    private void getNaslovnaContent() {

        ConstraintLayout.LayoutParams layoutParams;
        layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        // Thin strip, with the breadcrumb hidden, for the front page.
        layoutParams.height = displayDensity;
        viewHorizontal1.setLayoutParams(layoutParams);

        tvNavigator1.setVisibility(View.INVISIBLE);
        tvNavigator2.setVisibility(View.INVISIBLE);
        tvNavigator3.setVisibility(View.INVISIBLE);
        tvNavigator4.setVisibility(View.INVISIBLE);
        tvNavigator5.setVisibility(View.INVISIBLE);

        // Set before the request, so load-more and refresh act in front-page mode even while the
        // response is pending.
        staPrikazujemo = "naslovna";

        naslovnaRequest = new NaslovnaRequest(izabranoPismo);

        Call<NaslovnaResponse> naslovna = RetrofitClient.getApiService().requestApi(naslovnaRequest);
        naslovna.enqueue(new Callback<NaslovnaResponse>() {
            @Override
            public void onResponse(Call<NaslovnaResponse> call, Response<NaslovnaResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        naslovnaResponse = response.body();
                        String status = naslovnaResponse.getStatus();

                        // Every placement keyed "naslovna" is shown in turn, and the last one
                        // stays.
                        for (int i = 0; i < vodoravniBanners.size(); i++) {
                            if (vodoravniBanners.get(i).getRubrika().equalsIgnoreCase("naslovna")) {
                                prikaziDonjiBanner(vodoravniBanners.get(i).getId());
                            }
                        }

                        // A new display list makes any earlier pass stop and gives the new adapter
                        // an empty list.
                        naslovnaIspisVijesti = new ArrayList<NaslovnaMyClass>();

                        // Popuni vijesti dobijene putem retrofita
                        ArrayList<NaslovnaListaVijesti> naslovna = naslovnaResponse.getSadrzaj().getNaslovna();
                        // Source order is the main list first, then the top list, then each
                        // block's list. For example, 10 main, 5 top and two blocks of 4 give 23
                        // items, with the block items at 15 to 22.
                        for (int i = 0; i < naslovna.size(); i++) {
                            NaslovnaMyClass nmc = new NaslovnaMyClass("", naslovna.get(i).getVijestiId(), naslovna.get(i).getVijestiMeni(), naslovna.get(i).getVijestiNaslov(), naslovna.get(i).getVijestiLid(), naslovna.get(i).getVijestiAutor(), naslovna.get(i).getMeniIme(), naslovna.get(i).getMeniRoditelj(), naslovna.get(i).getMeniLink(), naslovna.get(i).getVijestiDatPrikazi(), naslovna.get(i).getVijestiDatumPrikazi(), naslovna.get(i).getVijestiGalerija(), naslovna.get(i).getVijestiVideo(), naslovna.get(i).getVijestiSlika(), naslovna.get(i).getVijestiUrl(), naslovna.get(i).getVijestiObnova(), null, null);

                            naslovnaMyClass.add(nmc);
                        }

                        ArrayList<NaslovnaListaVijesti> top = naslovnaResponse.getSadrzaj().getTop();
                        for (int i = 0; i < top.size(); i++) {
                            NaslovnaMyClass nmc = new NaslovnaMyClass("", top.get(i).getVijestiId(), top.get(i).getVijestiMeni(), top.get(i).getVijestiNaslov(), top.get(i).getVijestiLid(), top.get(i).getVijestiAutor(), top.get(i).getMeniIme(), top.get(i).getMeniRoditelj(), top.get(i).getMeniLink(), top.get(i).getVijestiDatPrikazi(), top.get(i).getVijestiDatumPrikazi(), top.get(i).getVijestiGalerija(), top.get(i).getVijestiVideo(), top.get(i).getVijestiSlika(), top.get(i).getVijestiUrl(), top.get(i).getVijestiObnova(), null, null);

                            naslovnaMyClass.add(nmc);
                        }

                        ArrayList<NaslovnaTopDva> topDva = naslovnaResponse.getSadrzaj().getTopdva();

                        for (int i = 0; i < topDva.size(); i++) {
                            ArrayList<NaslovnaListaVijesti> listaVijesti = topDva.get(i).getLista();
                            String imeHeaderaPrethodno = "";
                            // Blocks without a list are skipped; block items carry the block name
                            // as their first field.
                            if (listaVijesti != null) {
                                for (int k = 0; k < listaVijesti.size(); k++) {
                                    String imeHeadera = topDva.get(i).getIme();
                                    if (!imeHeadera.equalsIgnoreCase(imeHeaderaPrethodno)) {
                                        imeHeadera = topDva.get(i).getIme();
                                    }
                                    NaslovnaMyClass nmc = new NaslovnaMyClass(imeHeadera, listaVijesti.get(k).getVijestiId(), listaVijesti.get(k).getVijestiMeni(), listaVijesti.get(k).getVijestiNaslov(), listaVijesti.get(k).getVijestiLid(), listaVijesti.get(k).getVijestiAutor(), listaVijesti.get(k).getMeniIme(), listaVijesti.get(k).getMeniRoditelj(), listaVijesti.get(k).getMeniLink(), listaVijesti.get(k).getVijestiDatPrikazi(), listaVijesti.get(k).getVijestiDatumPrikazi(), listaVijesti.get(k).getVijestiGalerija(), listaVijesti.get(k).getVijestiVideo(), listaVijesti.get(k).getVijestiSlika(), listaVijesti.get(k).getVijestiUrl(), listaVijesti.get(k).getVijestiObnova(), null, null);
                                    naslovnaMyClass.add(nmc);
                                    imeHeaderaPrethodno = topDva.get(i).getIme();
                                }
                            }
                        }

                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(MainActivity.this, FlexDirection.ROW);
                        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

                        // The front page uses a vertical linear layout, while sections and search
                        // use the flexbox row layout.
                        rvNaslovna.setLayoutManager(new LinearLayoutManager(MainActivity.this));

                        // Front-page clicks are handled by this anonymous listener rather than by
                        // the activity's own interface methods.
                        rvAdapterNaslovna = new RVAdapterNaslovna(MainActivity.this, naslovnaIspisVijesti, new RVAdapterNaslovna.RVAdapterItemInterface() {
                            @Override
                            public void onNaslovnaClick(NaslovnaMyClass naslovnaMyClass) {
                                // Opens the article with its id, title, author, date and lead,
                                // naming the front page as its origin.
                                Intent i = new Intent(MainActivity.this, VijestPrikazActivity.class);
                                Bundle bundle = new Bundle();

                                bundle.putInt("VIJEST_ID", naslovnaMyClass.getVijestiId());
                                bundle.putString("VIJEST_NASLOV", naslovnaMyClass.getVijestiNaslov());
                                bundle.putString("VIJEST_AUTOR", naslovnaMyClass.getVijestiAutor());
                                bundle.putString("VIJEST_DATUM", naslovnaMyClass.getVijestiDatumPrikazi());
                                bundle.putString("VIJEST_UVOD", naslovnaMyClass.getVijestiLid());
                                bundle.putString("VIJEST_ODAKLE", getString(R.string.naslovna));

                                i.putExtras(bundle);
                                startActivity(i);
                            }

                            @Override
                            public void onVidiSveClick(NaslovnaMyClass naslovnaMyClass) {
                                ConstraintLayout.LayoutParams layoutParams;
                                layoutParams = (ConstraintLayout.LayoutParams) viewHorizontal1.getLayoutParams();
                                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                                layoutParams.height = displayDensity * 65;
                                viewHorizontal1.setLayoutParams(layoutParams);


                                // For example, a section name "Sport" and a parent "sport" are
                                // equal ignoring case, so "sport" opens as a whole group.
                                if (StringsToStrings.lat2cir(naslovnaMyClass.getImeRubrike()).equalsIgnoreCase(StringsToStrings.lat2cir(naslovnaMyClass.getMeniRoditelj()))) {

                                    rubPodRub = "rubrika";
                                    navigatorString1 = getString(R.string.naslovna);
                                    navigatorString2 = "/";

                                    // With the Latin script the capitalized parent name is shown
                                    // as it is; with any other script it is converted to Cyrillic.
                                    if (izabranoPismo.equalsIgnoreCase("lat")) {
                                        navigatorString3 = capitalizeFirstLetterOnly(naslovnaMyClass.getMeniRoditelj());
                                    } else {
                                        navigatorString3 = StringsToStrings.lat2cir(capitalizeFirstLetterOnly(naslovnaMyClass.getMeniRoditelj()));
                                    }

                                    navigatorString4 = "";
                                    navigatorString5 = "";

                                    idRubrike = naslovnaMyClass.getMeniRoditelj();


                                } else {
                                    rubPodRub = "podrubrika";
                                    navigatorString1 = getString(R.string.naslovna);
                                    navigatorString2 = "/";
                                    if (izabranoPismo.equalsIgnoreCase("lat")) {
                                        navigatorString3 = capitalizeFirstLetterOnly(naslovnaMyClass.getMeniRoditelj());
                                    } else {
                                        navigatorString3 = StringsToStrings.lat2cir(capitalizeFirstLetterOnly(naslovnaMyClass.getMeniRoditelj()));
                                    }
                                    navigatorString4 = "/";
                                    navigatorString5 = naslovnaMyClass.getMeniIme();

                                    idRubrike = naslovnaMyClass.getMeniLink();

                                }

                                // The banner key is always the parent, for groups and subsections
                                // alike.
                                idRubrikeZaBanner = naslovnaMyClass.getMeniRoditelj();
                                for (int i = 0; i < vodoravniBanners.size(); i++) {
                                    if (vodoravniBanners.get(i).getRubrika().equalsIgnoreCase(idRubrikeZaBanner)) {
                                        prikaziDonjiBanner(vodoravniBanners.get(i).getId());
                                    }
                                }
                                rubrikeStrana = 1;
                                staPrikazujemo = "rubrike";
                                getRubrikaContent();


                            }

                            @Override
                            public void onUcitajJosVijestiClick() {
                                // Only shows a toast. The front page is loaded in a single pass,
                                // so there is no further page to fetch here.
                                Toast.makeText(MainActivity.this, "U\u010ditavam jo\u0161 vijesti...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void footerLinkElektronskoIzdanjeClick(String link, String forme) {
                                // Front-page footer links open in an external viewer; the form
                                // text is not used.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                startActivity(browserIntent);
                            }
                        });

                        rvNaslovna.setAdapter(rvAdapterNaslovna);

                        // Front-page passes start at index 0 and do not move pagingBrojac forward.
                        pagingBrojac = 0;
                        osvjezavam = false;


                        rvNaslovna.clearOnScrollListeners();
                        // Fades the banner out when scrolling down hits the bottom of the list,
                        // and fades it back in when scrolling up hits the top.
                        rvNaslovna.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                                AdView mAdView;
                                AdView finalmAdView;

                                if (!recyclerView.canScrollVertically(1) && dy > 0) {

                                    finalmAdView = findViewById(R.id.adManagerAdView);
                                    finalmAdView.animate().alpha(0).setDuration(1000).start();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // dy is the captured value, so only the bottom check
                                            // is repeated after the 1000 ms fade. The banner is
                                            // hidden only if the list is still at the bottom.
                                            if (!recyclerView.canScrollVertically(1) && dy > 0) {
                                                finalmAdView.clearAnimation();
                                                finalmAdView.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }, 1000);
                                } else if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                                    mAdView = findViewById(R.id.adManagerAdView);
                                    mAdView.setVisibility(View.VISIBLE);
                                    mAdView.animate().alpha(1).setDuration(1000).start();
                                }
                            }
                        });

                        ispisiVijesti();

                    } catch (Exception e) {
                        // Any exception while reading or flattening the response shows the service
                        // dialog.
                        webServisProblemGasenjeAplikacije();
                    }
                } else {
                    webServisProblemGasenjeAplikacije();
                }
            }

            @Override
            public void onFailure(Call<NaslovnaResponse> call, Throwable t) {
                internetProblemGasenjeAplikacije();
            }
        });
    }

    /**
     * Shows the whole front page in one pass. It downloads each item's image and adds the items in
     * order; unlike the section and search passes, it adds no footer and leaves pagingBrojac
     * unchanged.
     */
    private void ispisiVijesti() {
        pullToRefresh.setRefreshing(true);
        osvjezavam = true;
        // As in search, the pass works on the lists of the screen that asked for it.
        ArrayList<NaslovnaMyClass> naslovnaMyClass = this.naslovnaMyClass;
        ArrayList<NaslovnaMyClass> naslovnaIspisVijesti = this.naslovnaIspisVijesti;
        RVAdapterNaslovna rvAdapterNaslovna = this.rvAdapterNaslovna;

        ucitavanje.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = null;

                    velicinaDataSeta = naslovnaMyClass.size();

                    int i = pagingBrojac;
                    // The window covers every source item, so one pass shows the whole front page.
                    int k = naslovnaMyClass.size();

                    if (k > naslovnaMyClass.size()) {
                        k = naslovnaMyClass.size();
                    }


                    // Uklanjanje footera sa prethodne strane
                    if (pagingBrojac != 0) {
                        // This branch runs only when pagingBrojac is non-zero at the start of the
                        // pass, since front-page passes never raise it.
                        int indeksFootera = pagingBrojac;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                naslovnaIspisVijesti.remove(indeksFootera);
                                rvAdapterNaslovna.notifyItemRemoved(indeksFootera);
                            }
                        });
                    }


                    for (; i < k && naslovnaIspisVijesti == MainActivity.this.naslovnaIspisVijesti; i++) {
                        try {
                            // Items 0, 3, 6 and so on get a full-width large image at two thirds
                            // of the width in height, for example 1080 × 720. The others get a
                            // small image at half × third width, for example 540 × 360.
                            if (i % 3 == 0) {
                                java.net.URL url = new URL(naslovnaMyClass.get(i).getVijestiSlika().getVelika());
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                InputStream input = connection.getInputStream();


                                bitmap = BitmapFactory.decodeStream(input);
                                connection.disconnect();

                                if (bitmap != null) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, displayWidth, (int) (displayWidth / 1.5), true);
                                }


                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                naslovnaMyClass.get(i).setSlikaBitmap(bitmap);
                            } else {
                                java.net.URL url = new URL(naslovnaMyClass.get(i).getVijestiSlika().getMala());
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setDoInput(true);
                                connection.connect();
                                InputStream input = connection.getInputStream();


                                bitmap = BitmapFactory.decodeStream(input);
                                connection.disconnect();

                                if (bitmap != null) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, displayWidth / 2, displayWidth / 3, true);
                                }


                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                naslovnaMyClass.get(i).setSlikaBitmap(bitmap);
                            }
                        } catch (Exception e) {

                        }


                        int finalI1 = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Items are inserted at their source index, keeping the display
                                // order equal to the response order.
                                naslovnaIspisVijesti.add(naslovnaMyClass.get(finalI1));
                                rvAdapterNaslovna.notifyItemInserted(finalI1);
                            }
                        });
                    }

                    // The indicator is a view, so it is stopped on the main thread.
                    runOnUiThread(() -> pullToRefresh.setRefreshing(false));
                    // Written from the worker thread after every item has been posted.
                    osvjezavam = false;
                } catch (Exception e) {
                    runOnUiThread(() -> webServisProblemGasenjeAplikacije());
                }
            }
        });
    }

    @Override
    public void onNaslovnaClick(NaslovnaMyClass naslovnaMyClass) {
        Intent i = new Intent(MainActivity.this, VijestPrikazActivity.class);
        Bundle bundle = new Bundle();

        bundle.putInt("VIJEST_ID", naslovnaMyClass.getVijestiId());
        bundle.putString("VIJEST_NASLOV", naslovnaMyClass.getVijestiNaslov());
        bundle.putString("VIJEST_AUTOR", naslovnaMyClass.getVijestiAutor());
        bundle.putString("VIJEST_DATUM", naslovnaMyClass.getVijestiDatumPrikazi());
        bundle.putString("VIJEST_UVOD", naslovnaMyClass.getVijestiLid());
        bundle.putString("VIJEST_ODAKLE", getString(R.string.naslovna));

        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void onVidiSveClick(NaslovnaMyClass naslovnaMyClass) {

    }

    @Override
    public void onUcitajJosVijestiClick() {

        if (staPrikazujemo.equalsIgnoreCase("naslovna")) {
            // Shows "no more news" when fewer than twelve items remain past pagingBrojac. With 40
            // items and pagingBrojac 0, 0 > 28 is false, so no dialog appears, and the pass below
            // runs either way.
            if (pagingBrojac > velicinaDataSeta - 12) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getString(R.string.naziv_aplikacije))
                        .setMessage(R.string.nema_vise_vijesti)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
            }

            ispisiVijesti();
        } else if (staPrikazujemo.equalsIgnoreCase("rubrike")) {
            // "novo" was loaded in full by one pass, so it only reports that no more news exists.
            if (idRubrike.equalsIgnoreCase("novo")) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getString(R.string.naziv_aplikacije))
                        .setMessage(R.string.nema_vise_vijesti)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
            } else {
                rubrikeStrana++;
                getRubrikaContent();
            }
        } else if (staPrikazujemo.contains("pretraga")) {
            // The page is raised before the check and is not lowered afterwards. With 3 pages, a
            // click on page 3 makes 4, which is over the limit, and a further click makes 5, which
            // shows the dialog again.
            pretragaStrana++;


            if (pretragaStrana > pretragaBrojStrana) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getString(R.string.naziv_aplikacije))
                        .setMessage(R.string.nema_vise_vijesti)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
            } else {
                pokreniPretragu(StringsToStrings.lat2cir(textIzSearchBoxa));
            }


        }
    }

    @Override
    public void footerLinkElektronskoIzdanjeClick(String link, String forme) {
        Intent i = new Intent(MainActivity.this, FooterLinksActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("LINK", link);
        bundle.putString("NASLOV", forme);

        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Reports a connection problem. After OK, a progress dialog shows for 1000 ms and then every
     * activity in this task is finished.
     */
    private void internetProblemGasenjeAplikacije() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.naziv_aplikacije)
                .setMessage(R.string.internet_konekcija_problem)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String message = getString(R.string.sacekajte);
                        progressDialog = new ProgressDialog(MainActivity.this);
                        progressDialog.setMessage(message);
                        progressDialog.show();

                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {

                                }
                                // finishAffinity closes this activity and the ones below it in the
                                // same task.
                                finishAffinity();
                            }
                        }, 1000);
                    }
                })
                .create()
                .show();
    }

    /**
     * Same flow as the connection dialog, with the web-service message.
     */
    private void webServisProblemGasenjeAplikacije() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.naziv_aplikacije)
                .setMessage(R.string.web_servis_problem)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String message = getString(R.string.sacekajte);
                        progressDialog = new ProgressDialog(MainActivity.this);
                        progressDialog.setMessage(message);
                        progressDialog.show();

                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {

                                }
                                finishAffinity();
                            }
                        }, 1000);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.naziv_aplikacije)
                .setMessage(R.string.napustanje_aplikacije_dijalog)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setNegativeButton(R.string.ne, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.da, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String message = getString(R.string.sacekajte);
                        progressDialog = new ProgressDialog(MainActivity.this);
                        progressDialog.setMessage(message);
                        progressDialog.show();

                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                finishAndRemoveTask();
                                moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }, 1000);
                    }
                })
                .create()
                .show();

    }


    /**
     * Lower-case hex MD5 of the string's bytes in the default charset: 16 bytes become 32
     * characters. It returns "" if MD5 is not available.
     */
    public static String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte into 0 to 255; for example, -1 gives
                // "ff", and 10 gives "a", which is padded to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
