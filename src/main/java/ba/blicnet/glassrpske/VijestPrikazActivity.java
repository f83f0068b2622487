/*
 * Shows one news article. It first fetches the drawer menu and the banner list, then the article
 * itself, and only after that the article's images and a list of further headlines from the same
 * sub-section. The steps are chained through callbacks. The menu response builds the drawer and
 * calls procitajVijest. The article response fills the views and starts skiniSlike, which hands
 * off to prikaziSlike on the UI thread, which calls prikaziJosVijesti. Drawer taps, breadcrumb
 * taps and the logo do not open screens themselves: they write the target section into
 * MainActivity's static fields and leave this screen after 200 ms. Any request error ends in a
 * dialog that closes the app's activities.
 */
package ba.blicnet.glassrpske;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ba.blicnet.glassrpske.adapter.ExpandableListAdapter;
import ba.blicnet.glassrpske.adapter.RVAdapterProcitajteJos;
import ba.blicnet.glassrpske.adapter.ViewPagerItemFragment;
import ba.blicnet.glassrpske.model.ExpandedMenuModel;
import ba.blicnet.glassrpske.model.MojPagerAdapter;
import ba.blicnet.glassrpske.model.request.MenuRequest;
import ba.blicnet.glassrpske.model.request.PodRubrikaRequest;
import ba.blicnet.glassrpske.model.request.VijestRequest;
import ba.blicnet.glassrpske.model.response.Galerija;
import ba.blicnet.glassrpske.model.response.Intext;
import ba.blicnet.glassrpske.model.response.MenuGrupa;
import ba.blicnet.glassrpske.model.response.MenuResponse;
import ba.blicnet.glassrpske.model.response.MenuRub;
import ba.blicnet.glassrpske.model.response.NaslovnaMyClass;
import ba.blicnet.glassrpske.model.response.PodRubrikaResponse;
import ba.blicnet.glassrpske.model.response.PodRubrikaSadrzaj;
import ba.blicnet.glassrpske.model.response.VijestResponse;
import ba.blicnet.glassrpske.model.response.VijestSadrzaj;
import ba.blicnet.glassrpske.model.response.VijestSlika;
import ba.blicnet.glassrpske.model.response.Vodoravni;
import ba.blicnet.glassrpske.retrofit.RetrofitClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the read-more adapter's click interface, so a tapped headline reloads this same
 * screen through onVijestClick instead of starting another activity.
 */
public class VijestPrikazActivity extends AppCompatActivity implements RVAdapterProcitajteJos.RVAdapterItemInterface {

    private TextView tvNaslov;
    private TextView tvVijestAutor;
    private TextView tvVijestDatum;
    private TextView tvVijestUvod;
    private TextView tvVijestBody;
    private WebView webVijestBody;
    private ImageButton ibSerajVijest;
    private ViewPager mMyViewPager;
    private TabLayout mTabLayout;
    private LinearLayout lLayout1;
    private ImageButton btnAppMenu;
    private DrawerLayout mDrawerLayout;
    ExpandableListView expandableList;
    /**
     * One header per menu group, in the same order as meniGrupe, so a group index means the same
     * thing in the list, the adapter and the click handlers.
     */
    List<ExpandedMenuModel> listDataHeader;
    /**
     * Children per header. Index 0 holds a slot for the group itself, so a section's position in
     * that group's getRub list is its child index minus one.
     */
    HashMap<ExpandedMenuModel, List<String>> listDataChild;
    ExpandableListAdapter mMenuAdapter;
    private ImageView ivGallery;
    private TextView tvNavigator1;
    private TextView tvNavigator2;
    private TextView tvNavigator3;
    private TextView tvNavigator4;
    private TextView tvNavigator5;
    private ImageView ivAppLogo;
    private RecyclerView rvProcitajteJos;
    private TextView tvProcitajteIOvo;
    private View viewHorizontal3;
    private NestedScrollView nestedScrollView1;
    private ConstraintLayout adLayout;
    private Handler handler;
    /**
     * displayDensity is widthPixels divided by densityDpi in integer math, for example 1080 / 420
     * = 2 with the fraction dropped. Both values are passed unchanged to the read-more adapter.
     */
    private int displayDensity, displayWidth;

    private MenuRequest menuRequest;
    private MenuResponse menuResponse;
    /**
     * Menu groups from the menu response. The drawer, the breadcrumb and every click handler index
     * into this list, so it must be set before procitajVijest runs.
     */
    private ArrayList<MenuGrupa> meniGrupe;
    /**
     * Holds the sections of whichever group prepareListData handled last. It is loop scratch
     * space, not the currently shown group.
     */
    private ArrayList<MenuRub> meniRubrike;
    /**
     * Article-body banners, matched against each loaded article's rubrikaid.
     */
    private ArrayList<Intext> intextBanners;
    private ArrayList<Vodoravni> vodoravniBanners;

    /**
     * Id of the article to request. It is set from the intent extras and replaced when a read-more
     * headline is tapped.
     */
    private int vijestiID;
    /**
     * Title shown before the response arrives, and used as the share subject.
     */
    private String vijestiNaslov;
    private String vijestAutor;
    private String vijestDatum;
    private String vijestUvod;
    private String vijestOdakleJaOvdje;

    /**
     * Id echoed back by the article response; the read-more list leaves out the entry with this
     * id.
     */
    private int idVijesti;
    /**
     * Sub-section id from the article response, used as the section for the read-more request.
     */
    private String idRubrike;
    private VijestRequest vijestRequest;
    private VijestResponse vijestResponse;
    private ProgressDialog progressDialog;
    /**
     * Images for the pager: either the response's gallery or a single entry built from the lead
     * picture. It is rebuilt on every article load.
     */
    private ArrayList<Galerija> galerijaSlika;
    /**
     * Base64 JPEG strings made by skiniSlike, one per image that downloaded and decoded.
     * prikaziSlike makes one pager page from each.
     */
    private ArrayList<String> productImagesTable;
    private DisplayMetrics displayMetrics;

    private PodRubrikaRequest podRubrikaRequest;
    private PodRubrikaResponse podRubrikaResponse;
    private RVAdapterProcitajteJos rvAdapterProcitajteJos;
    /**
     * Read-more items. The adapter shows this same list, so removals and bitmap updates made here
     * are what the rows display after a notify call.
     */
    private ArrayList<NaslovnaMyClass> naslovnaMyClass;
    /**
     * Starts true and is cleared on the first prikaziJosVijesti call. Each article load ends by
     * calling that method, so this flag is what keeps the list to one fetch per activity.
     */
    private boolean daLiDaUcitamJosVijesti;
    private AdManagerAdView mAdManagerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.statusBarColor));
        setContentView(R.layout.activity_vijest_prikaz);
        // Views are looked up before listeners are attached, because setOnClickListeners
        // dereferences them.
        assignViews();
        setOnClickListeners();

        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            // getInt returns 0 for a missing key, and the string getters return null, so without
            // these extras the request goes out for id 0.
            vijestiID = bundle.getInt("VIJEST_ID");
            vijestiNaslov = bundle.getString("VIJEST_NASLOV");
            vijestAutor = bundle.getString("VIJEST_AUTOR");
            vijestDatum = bundle.getString("VIJEST_DATUM");
            vijestUvod = bundle.getString("VIJEST_UVOD");
            vijestOdakleJaOvdje = bundle.getString("VIJEST_ODAKLE");
        }
        // Shows the passed-in title at once; the article response later overwrites it with the
        // server's title.
        setTextToViews();

        //calculate displaywidth
        displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Example: widthPixels 1080 and densityDpi 420 give 2.
        displayDensity = displayMetrics.widthPixels / displayMetrics.densityDpi;
        displayWidth = displayMetrics.widthPixels;

        // Starts the chain. The menu comes first because procitajVijest reads meniGrupe,
        // intextBanners and mMenuAdapter, and those exist only after this response.
        getMenuContent();
        // Retrofit delivers Android callbacks on the main thread after onCreate returns, so the
        // flag is already true before any response can reach prikaziJosVijesti.
        daLiDaUcitamJosVijesti =true;
    }


    boolean isDarkMode(Context context) {
        // Masks out the night bits of uiMode. Only UI_MODE_NIGHT_YES counts as dark, so an
        // undefined night mode gets the light colours.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Ucitava sadrzaj menija i bannere, pa slaze drawer layout
     */
    private void getMenuContent() {
        // The menu is requested in the script currently chosen in MainActivity.
        menuRequest = new MenuRequest(MainActivity.izabranoPismo);
        Call<MenuResponse> menuResponseCall = RetrofitClient.getApiService().requestApi(menuRequest);
        menuResponseCall.enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                // A non-success HTTP status goes to the service-error dialog; a transport failure
                // reaches onFailure and the connection dialog instead.
                if (response.isSuccessful()){
                    menuResponse = response.body();

                    // The groups and both banner lists are stored before srediDrawerLyout, which
                    // builds the drawer from meniGrupe and then loads the article that reads
                    // intextBanners.
                    meniGrupe = menuResponse.getSadrzaj().getGrupa();
                    intextBanners = menuResponse.getSadrzaj().getBanner().getIntext();
                    vodoravniBanners = menuResponse.getSadrzaj().getBanner().getVodoravni();

                    //slazem meni sada
                    srediDrawerLyout();
                }else {
                    webServisProblemGasenjeAplikacije();
                }
            }

            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {
                internetProblemGasenjeAplikacije();
            }
        });

    }

    /**
     * Marks the tapped navigation item as checked and closes the drawer. Returning true keeps that
     * item shown as selected.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // set item as selected to persist highlight
                        menuItem.setChecked(true);
                        // close drawer when item is tapped
                        mDrawerLayout.closeDrawers();

                        return true;
                    }
                });
    }

    /**
     * Builds the header list and the child map that the ExpandableListAdapter needs from
     * meniGrupe. For a group with sections A and B, the header carries the group name and the
     * children become [header icon name, A, B], so child 0 stands for the group and section B is
     * child 2.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<ExpandedMenuModel>();
        listDataChild = new HashMap<ExpandedMenuModel, List<String>>();

        // Adding child data
        ExpandedMenuModel m1 ;
        ArrayList<ExpandedMenuModel> modelList = new ArrayList<>();

        //prvi nivo, broj grupa
        for (int i = 0; i < meniGrupe.size(); i++) {

            m1 = new ExpandedMenuModel(meniGrupe.get(i).getIme(), 0);
            modelList.add(m1);
            // modelList.get(i) is the m1 just added, so header i always matches group i.
            listDataHeader.add(modelList.get(i));

            List<String> child = new ArrayList<>();
            meniRubrike = meniGrupe.get(i).getRub();
            // The header's icon name fills child slot 0 before the sections, which shifts every
            // section one place down.
            child.add(modelList.get(i).getIconName());

            //za drugi nivo broj rubrika
            for (int x = 0; x < meniRubrike.size(); x++) {
                child.add(meniRubrike.get(x).getIme());

            }
            // Children are keyed by the header object itself, so the HashMap finds them through
            // ExpandedMenuModel's equals and hashCode.
            listDataChild.put(listDataHeader.get(i), child);
        }

    }

    /**
     * Builds the drawer once the menu has arrived and then loads the article, so the article is
     * never requested before the groups, banners and menu adapter exist.
     */
    private void srediDrawerLyout() {

        //expandMenu treba
        mDrawerLayout = findViewById(R.id.drawer_layout);
        expandableList = findViewById(R.id.navigationmenu);
        NavigationView navigationView = findViewById(R.id.nav_view);


        // Content listeners are attached only when the layout has a NavigationView.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        // preparing list data
        prepareListData();
        //expandMenu
        mMenuAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild, expandableList);
        // -1, -1 is set before any article is known; procitajVijest later passes the group and
        // child it matched from the article's section names.
        mMenuAdapter.setSelected(-1, -1);
        // Setting the adapter to the listView
        expandableList.setAdapter(mMenuAdapter);
        //Hide Group Indicator as we are adding our own
        expandableList.setGroupIndicator(null);

        // A tap on a drawer child hands the chosen section to MainActivity through static fields
        // and then leaves this screen. Child 0 opens the whole group; any other child opens
        // section indexChild - 1 of that group.
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int indexGroup, int indexChild, long id) {

                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);

                MainActivity.staPrikazujemo = "rubrike";
                // rubrikeStrana goes back to 1, and dolazimSaPrikazaVijesti tells MainActivity the
                // return comes from this screen.
                MainActivity.rubrikeStrana = 1;
                MainActivity.dolazimSaPrikazaVijesti = true;

                //collapse angroup in kategorija
                MainActivity.indeksZaMeni = indexGroup;

                MainActivity.selectedGroup = indexGroup;
                MainActivity.selectedChild = indexChild;

                if (indexChild == 0)//ako je child 0 to je grupa child zato ga stavljam na od nula child -1
                {
                    MainActivity.rubPodRub = "rubrika";
                    MainActivity.idRubrike = meniGrupe.get(indexGroup).getLink();
                    MainActivity.navigatorString1 = getString(R.string.naslovna);
                    MainActivity.navigatorString2 = "/";
                    MainActivity.navigatorString3 = meniGrupe.get(indexGroup).getIme().trim();
                    MainActivity.navigatorString4 = "";
                    MainActivity.navigatorString5 = "";
                    //ovo za banner
                    MainActivity.idRubrikeZaBanner = meniGrupe.get(indexGroup).getLink().trim();

                }
                // Example: indexChild 2 gives childIndex 1, the group's second section. Its link
                // becomes idRubrike, while the banner id stays the group's own link.
                if (indexChild > 0) {
                    int childIndex = indexChild - 1;
                    MainActivity.rubPodRub = "podrubrika";
                    MainActivity.idRubrike = meniGrupe.get(indexGroup).getRub().get(childIndex).getLink();
                    MainActivity.navigatorString1 = getString(R.string.naslovna);
                    MainActivity.navigatorString2 = "/";
                    MainActivity.navigatorString3 = meniGrupe.get(indexGroup).getIme().trim();//group get
                    MainActivity.navigatorString4 = "/";
                    MainActivity.navigatorString5 = meniGrupe.get(indexGroup).getRub().get(childIndex).getIme();//child get
                    //ovo za banner
                    MainActivity.idRubrikeZaBanner = meniGrupe.get(indexGroup).getLink().trim();


                }
                // Leaving is posted 200 ms later, after the drawer close above has started.
                // onBackPressed and finish together take the user back to the screen that reads
                // the static fields.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        onBackPressed();
                        finish();
                    }
                }, 200L);

                // Returning false leaves the click to the list's default handling.
                return false;
            }
        });

        // After a tap at most one group is open. Every other group is collapsed first; then the
        // tapped group toggles if it was the last one tapped, and otherwise expands.
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int indexThatIsClicked, long id) {

                // A transparent selector removes the tap highlight from group rows.
                parent.setSelector(new ColorDrawable(Color.TRANSPARENT));

                for (int i = 0; i < meniGrupe.size(); i++) {
                    if (i != indexThatIsClicked) {
                        if (expandableList.isGroupExpanded(i)) {
                            expandableList.collapseGroup(i);
                        }
                    }
                }

                // Example: tapping group 2 twice in a row expands it and then collapses it.
                // Tapping group 3 after that collapses 2 and expands 3.
                if (indexThatIsClicked == MainActivity.indeksZaMeni) {

                    if (expandableList.isGroupExpanded(indexThatIsClicked)) {
                        //ako je vec otvorena ta grupa
                        expandableList.collapseGroup(indexThatIsClicked);

                    } else {
                        expandableList.expandGroup(indexThatIsClicked);

                    }

                } else {
                    expandableList.expandGroup(indexThatIsClicked);
                }
                MainActivity.indeksZaMeni = indexThatIsClicked;
                // Returning true consumes the click, so the list's own expand toggle does not run
                // on top of this one.
                return true;

            }
        });

        //poziv krajnje metode da se ucita vijest
        procitajVijest();

    }

    private void assignViews() {
        tvNaslov = findViewById(R.id.tvNaslov);
        tvVijestAutor = findViewById(R.id.tvVijestAutor);
        tvVijestDatum = findViewById(R.id.tvVijestDatum);
        tvVijestUvod = findViewById(R.id.tvVijestUvod);
        webVijestBody = findViewById(R.id.webVijestBody);
        ibSerajVijest = findViewById(R.id.ibSerajVijest);
        // Sharing stays disabled and faded until an article response arrives, because the share
        // handler reads vijestResponse.
        ibSerajVijest.setEnabled(false);
        ibSerajVijest.setAlpha(0.1f);
        mMyViewPager = findViewById(R.id.mMyViewPager);
        mTabLayout = findViewById(R.id.mTabLayout);
        lLayout1 = findViewById(R.id.lLayout1);
        btnAppMenu = findViewById(R.id.btnAppMenu);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        ivGallery = findViewById(R.id.ivGallery);
        tvNavigator1 = findViewById(R.id.tvNavigator1);
        tvNavigator2 = findViewById(R.id.tvNavigator2);
        tvNavigator3 = findViewById(R.id.tvNavigator3);
        tvNavigator4 = findViewById(R.id.tvNavigator4);
        tvNavigator5 = findViewById(R.id.tvNavigator5);

        // The breadcrumb stays hidden until procitajVijest fills it. Invisible views receive no
        // taps, so its handlers cannot run before the menu and the article have loaded.
        tvNavigator1.setVisibility(View.INVISIBLE);
        tvNavigator2.setVisibility(View.INVISIBLE);
        tvNavigator3.setVisibility(View.INVISIBLE);
        tvNavigator4.setVisibility(View.INVISIBLE);
        tvNavigator5.setVisibility(View.INVISIBLE);

        ivAppLogo = findViewById(R.id.ivAppLogo);

        rvProcitajteJos = findViewById(R.id.rvProcitajteJos);
        tvProcitajteIOvo = findViewById(R.id.tvProcitajteIOvo);
        viewHorizontal3 = findViewById(R.id.viewHorizontal3);
        nestedScrollView1 = findViewById(R.id.nestedScrollView1);
        adLayout = findViewById(R.id.adLayout);



    }

    private void setOnClickListeners() {
        ibSerajVijest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text: the article link in the chosen script, with a title as the
                // subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                //setuje se u metodi za citanje vijesti
                if (MainActivity.izabranoPismo.equalsIgnoreCase("cir")) {
                    intent.putExtra(Intent.EXTRA_TEXT, vijestResponse.getSadrzaj().getVezaCir());
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, vijestResponse.getSadrzaj().getVezaLat());
                }
                // The subject is vijestiNaslov, the title from the intent or from the tapped
                // read-more item, not the title in the response.
                intent.putExtra(Intent.EXTRA_SUBJECT, vijestiNaslov);
                startActivity(Intent.createChooser(intent, getString(R.string.podijeli_vijest_preko)));
            }
        });

        btnAppMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the menu response arrives the drawer opens empty.
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Returns to the front page. It collapses all drawer groups, sets both front-page flags in
        // MainActivity, clears the drawer selection, and leaves after 200 ms.
        ivAppLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //collapse sve grupe
                for (int i = 0; meniGrupe != null && i < meniGrupe.size(); i++) {

                    //ako je grupa open
                    if (expandableList.isGroupExpanded(i)) {

                        //collapse
                        expandableList.collapseGroup(i);
                    }
                }
                MainActivity.dolazimSaPrikazaVijesti = true;
                MainActivity.dolazimSaPrikazaVijestiIHocuNaslovnu = true;
                // The groups and the drawer's adapter exist once the menu response has arrived.
                if (mMenuAdapter != null) {
                    mMenuAdapter.setSelected(-1, -1);
                    mMenuAdapter.notifyDataSetChanged();
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        onBackPressed();
                        finish();
                    }
                }, 200L);

            }
        });
        // Does the same as the logo tap but without null checks. This view becomes visible, and so
        // tappable, only after an article has loaded, and by then meniGrupe and mMenuAdapter are
        // set.
        tvNavigator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //collapse sve grupe
                for (int i = 0; i < meniGrupe.size(); i++) {
                    //ako je grupa open
                    if (expandableList.isGroupExpanded(i)) {
                        //collapse
                        expandableList.collapseGroup(i);
                    }
                }

                MainActivity.dolazimSaPrikazaVijesti = true;
                MainActivity.dolazimSaPrikazaVijestiIHocuNaslovnu = true;
                mMenuAdapter.setSelected(-1, -1);
                mMenuAdapter.notifyDataSetChanged();

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        onBackPressed();
                        finish();
                    }
                }, 200L);
            }
        });

    }

    /**
     * Only the title from the extras is shown here; author, date and intro are filled in from the
     * article response.
     */
    private void setTextToViews() {
        tvNaslov.setText(vijestiNaslov);

    }


    /**
     * Works out an anchored adaptive banner size for the full screen width in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.625 is 411.43, and the cast makes it 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * metoda za citanje vijesti
     */
    private void procitajVijest() {
        //ovdje postavi progressDialog na ekran
        progressDialog = new ProgressDialog(VijestPrikazActivity.this);
        // The wait dialog stays up until one of the callbacks below dismisses it.
        progressDialog.setMessage(getString(R.string.sacekajte));
        progressDialog.show();

        // Requests article vijestiID in the chosen script. On success it fills the screen: banner,
        // header texts, HTML body, breadcrumb, drawer selection and image list. It then starts the
        // image download that leads on to the read-more list. It runs from the menu callback and
        // again from onVijestClick, so each step replaces what the previous article left.
        vijestRequest = new VijestRequest(MainActivity.izabranoPismo, vijestiID);
        Call<VijestResponse> vijestResponseCall = RetrofitClient.getApiService().requestApi(vijestRequest);
        vijestResponseCall.enqueue(new Callback<VijestResponse>() {
            @Override
            public void onResponse(Call<VijestResponse> call, Response<VijestResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    vijestResponse = response.body();

                    VijestSadrzaj vijestSadrzaj = vijestResponse.getSadrzaj();

                    // The sub-section id feeds the read-more request, while the section id
                    // rubrikaid chooses the banner.
                    idRubrike = vijestResponse.getPodrubrikaid();
                    String idRubrikeZaBanner = vijestResponse.getRubrikaid();
                    // Each banner whose rubrika equals the article's section, ignoring case, gets
                    // a new medium-rectangle AdView. The view with id adManagerAdView is removed
                    // before each add, so with several matches only the last one stays, and a
                    // matching new article replaces the earlier article's banner.
                    for (int i = 0; i < intextBanners.size(); i++) {
                        if (intextBanners.get(i).getRubrika().equalsIgnoreCase(idRubrikeZaBanner)){
                            AdView adView = new AdView(VijestPrikazActivity.this);
                            // on below line we are specifying width and height.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                            // on below line we are setting layout
                            // params to our adview.
                            adView.setLayoutParams(layoutParams);

                            // on below line we are setting
                            // id to our adview.
                            adView.setId(R.id.adManagerAdView);

                            // on below line we are setting ad size.
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                            // on below line we are setting ad unit id.
                            adView.setAdUnitId(intextBanners.get(i).getId());

                            // on below line we are adding view to
                            // our layout.
                            adLayout.removeView(findViewById(R.id.adManagerAdView));
                            adLayout.addView(adView);

                            // on below line we are calling
                            // load ad to load our ad.
                            adView.loadAd(new AdRequest.Builder().build());
                        }
                    }

                    // idVijesti comes from the response, not from vijestiID, and it is the id the
                    // read-more list leaves out.
                    idVijesti = vijestResponse.getVijestid();
                    tvNaslov.setText(vijestSadrzaj.getNaslov());
                    tvVijestAutor.setText(vijestSadrzaj.getAutor().trim());
                    tvVijestDatum.setText(vijestSadrzaj.getDatum());
                    tvVijestUvod.setText(vijestSadrzaj.getLid());
                    // The body HTML is wrapped below in a full page before loading.
                    String htmlData = vijestSadrzaj.getTijelo();

                    WebSettings webSettings = webVijestBody.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setLoadsImagesAutomatically(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);

                    String mime = "text/html";
                    String encoding = "utf-8";
                    String text = "";

                    //dark or light mode
                    if (isDarkMode(VijestPrikazActivity.this)){
                        // Both wrappers share the viewport tag and the CSS: images capped at 100%
                        // width, 12 px side padding, 18 px text, 1.6 line height. Dark mode uses
                        // light grey text on a #333333 view background; light mode uses dark text
                        // on white.
                        text = "<!doctype html><html><head><meta name='viewport' content='width=device-width, initial-scale=1' /><style>img{max-width:100%;height:auto;} body{color:#C1C1C1;margin:0;padding:0 12px 12px;line-height:1.6;font-size:18px;}</style></head><body>"
                                + htmlData + "</body></html>";
                        webVijestBody.setBackgroundColor(Color.parseColor("#333333"));
                    }else {
                        text = "<!doctype html><html><head><meta name='viewport' content='width=device-width, initial-scale=1' /><style>img{max-width:100%;height:auto;} body{color:#333333;margin:0;padding:0 12px 12px;line-height:1.6;font-size:18px;}</style></head><body>"
                                + htmlData + "</body></html>";
                        webVijestBody.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    // With a null base URL the page has no origin to resolve against, so only
                    // absolute image and link URLs in the body load.
                    webVijestBody.loadDataWithBaseURL(null, text, mime, encoding, null);

                    // Sharing is enabled only now that vijestResponse is set.
                    ibSerajVijest.setEnabled(true);
                    ibSerajVijest.setAlpha(1f);
                    // Both image lists are replaced for every article, so a reload does not carry
                    // over the previous article's pictures.
                    galerijaSlika = new ArrayList<>();
                    productImagesTable = new ArrayList<>();
                    //scroller
                    nestedScrollView1.smoothScrollTo(0, 0, 2000);

                    // Breadcrumb: front page / group, then / section when one is found. The group
                    // is found by name, and the section by matching the adapter's child strings.
                    tvNavigator1.setText(getString(R.string.naslovna));
                    tvNavigator2.setText("/");
                    //trazim rubriku i podrubriku vijesti u meniju za navigator
                    for (int i = 0; i < meniGrupe.size(); i++) {
                        // Group names are compared to the article's rubrika, ignoring case. The
                        // matching index is kept for the tap handler and for the child search.
                        if (meniGrupe.get(i).getIme().equalsIgnoreCase(vijestSadrzaj.getRubrika())) {
                            tvNavigator3.setText(meniGrupe.get(i).getIme());
                            // Copied into a local because an anonymous class can only read
                            // effectively final locals, and the loop variable i changes.
                            int indeksGrupa = i;

                            // Tapping the group crumb opens the whole group, setting the same
                            // state as a drawer tap on child 0.
                            tvNavigator3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    MainActivity.staPrikazujemo = "rubrike";
                                    MainActivity.rubrikeStrana = 1;
                                    MainActivity.dolazimSaPrikazaVijesti = true;
                                    //collapse angroup in kategorija
                                    MainActivity.indeksZaMeni = indeksGrupa;
                                    MainActivity.selectedGroup = indeksGrupa;
                                    //child 0 je sama grupa
                                    MainActivity.selectedChild = 0;
                                    MainActivity.rubPodRub = "rubrika";
                                    MainActivity.idRubrike = meniGrupe.get(indeksGrupa).getLink();
                                    MainActivity.navigatorString1 = getString(R.string.naslovna);
                                    MainActivity.navigatorString2 = "/";
                                    MainActivity.navigatorString3 = meniGrupe.get(indeksGrupa).getIme().trim();
                                    MainActivity.navigatorString4 = "";
                                    MainActivity.navigatorString5 = "";
                                    MainActivity.idRubrikeZaBanner = meniGrupe.get(indeksGrupa).getLink();
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {

                                            onBackPressed();
                                            finish();
                                        }
                                    }, 200L);
                                }
                            });
                            // Walks the adapter's children for group i, where j = 0 is the group
                            // slot, so a section at list position k sits at j = k + 1.
                            for (int j = 0; j < mMenuAdapter.getChildrenCount(i); j++) {
                                String rubrikaString = mMenuAdapter.getChild(i, j).toString();
                                // On a match the crumb shows the section name, the group opens in
                                // the drawer, and the child is marked selected.
                                if (rubrikaString.equalsIgnoreCase(vijestSadrzaj.getPodrubrika())) {
                                    //set text to naigator and expand group
                                    tvNavigator4.setText("/");
                                    tvNavigator5.setText(rubrikaString);
                                    expandableList.expandGroup(i);
                                    mMenuAdapter.setSelected(i, j);
                                    // Local copies for the listener, for the same reason as
                                    // indeksGrupa.
                                    int grupa = i;
                                    int indeksChilda = j;
                                    tvNavigator5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MainActivity.staPrikazujemo = "rubrike";
                                            MainActivity.rubrikeStrana = 1;
                                            MainActivity.dolazimSaPrikazaVijesti = true;
                                            //collapse angroup in kategorija
                                            MainActivity.indeksZaMeni = grupa;
                                            // Example: a match at j = 3 stores selectedChild 3 and
                                            // reads getRub().get(2) for the id and name, the same
                                            // shift a drawer tap uses.
                                            MainActivity.selectedGroup = grupa;
                                            MainActivity.selectedChild = indeksChilda;
                                            MainActivity.rubPodRub = "podrubrika";
                                            //child 0 je grupa, pa su rubrike pomjerene za jedan
                                            MainActivity.idRubrike = meniGrupe.get(grupa).getRub().get(indeksChilda - 1).getLink();
                                            MainActivity.navigatorString1 = getString(R.string.naslovna);
                                            MainActivity.navigatorString2 = "/";
                                            MainActivity.navigatorString3 = meniGrupe.get(grupa).getIme().trim();//group get
                                            MainActivity.navigatorString4 = "/";
                                            MainActivity.navigatorString5 = meniGrupe.get(grupa).getRub().get(indeksChilda - 1).getIme();//child get
                                            //ovo za banner
                                            MainActivity.idRubrikeZaBanner = meniGrupe.get(grupa).getRoditelj();
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {

                                                    onBackPressed();
                                                    finish();
                                                }
                                            }, 200L);
                                        }
                                    });

                                }
                            }
                        }
                    }
                    //set navigator visible again
                    tvNavigator1.setVisibility(View.VISIBLE);
                    tvNavigator2.setVisibility(View.VISIBLE);
                    tvNavigator3.setVisibility(View.VISIBLE);
                    tvNavigator4.setVisibility(View.VISIBLE);
                    tvNavigator5.setVisibility(View.VISIBLE);
                    // A G value of D, in any case, means the article has a gallery. Otherwise the
                    // lead image becomes the only pager entry and the gallery icon is hidden.
                    if (vijestSadrzaj.getG().equalsIgnoreCase("D")) {

                        galerijaSlika = vijestSadrzaj.getGalerija();
                        ivGallery.setVisibility(View.VISIBLE);
                    } else {
                        ivGallery.setVisibility(View.INVISIBLE);
                        VijestSlika vijestSlika = vijestSadrzaj.getSlika();
                        // Only the id, the article id and the four picture fields are carried
                        // over; the three empty strings fill the remaining constructor slots.
                        Galerija novaSlika = new Galerija(vijestSlika.getId(), vijestSlika.getIdvijest(), "", "", "", vijestSlika.getSlika(), vijestSlika.getVelika(), vijestSlika.getSrednja(), vijestSlika.getMala());
                        // Inserted into the list that was emptied above, so it is the only entry.
                        galerijaSlika.add(0, novaSlika);
                    }
                    //zovi metodu za skidanje slika
                    skiniSlike();
                } else {
                    // The wait dialog is dismissed on every path out of the request, so it never
                    // stays over the error dialog.
                    progressDialog.dismiss();
                    webServisProblemGasenjeAplikacije();
                }
            }

            @Override
            public void onFailure(Call<VijestResponse> call, Throwable t) {
                progressDialog.dismiss();
                internetProblemGasenjeAplikacije();
            }
        });
    }

    /**
     * metoda da se dohvate naslovi za prikaz jos vijesti u istoj rubriki
     */

    private void prikaziJosVijesti() {

        // The flag drops to false before the request is sent. Later article loads keep the list
        // already on screen, and a failed request is not sent again.
        if (daLiDaUcitamJosVijesti){
            daLiDaUcitamJosVijesti = false;

            // Uses the sub-section of the current article, in the chosen script.
            podRubrikaRequest = new PodRubrikaRequest(idRubrike, MainActivity.izabranoPismo, 0, 20);
            Call<PodRubrikaResponse> podRubrikaResponseCall = RetrofitClient.getApiService().requestApi(podRubrikaRequest);
            podRubrikaResponseCall.enqueue(new Callback<PodRubrikaResponse>() {
                @Override
                public void onResponse(Call<PodRubrikaResponse> call, Response<PodRubrikaResponse> response) {

                    if (response.isSuccessful()) {
                        podRubrikaResponse = response.body();
                        naslovnaMyClass = new ArrayList<>();
                        ArrayList<PodRubrikaSadrzaj> podRubrikaSadrzaji = podRubrikaResponse.getSadrzaj();

                        // If anything in the loop throws, the items built so far are kept and the
                        // list is still shown.
                        try {
                            //preskacem vijest koja je vec prikazana
                            for (int i = 0; i < podRubrikaSadrzaji.size(); i++) {
                                // Skips the open article by id. Every other entry becomes a row,
                                // in response order.
                                if (idVijesti != podRubrikaSadrzaji.get(i).getId()) {
                                    // "NE" and the three trailing nulls are the same for every
                                    // row; the row's bitmap is filled in later by
                                    // skiniSlikeZaProcitajteJos.
                                    NaslovnaMyClass naslovnaMyClassVariable = new NaslovnaMyClass("NE", podRubrikaSadrzaji.get(i).getId(), podRubrikaSadrzaji.get(i).getMeni(),
                                            podRubrikaSadrzaji.get(i).getNaslov(), podRubrikaSadrzaji.get(i).getLid(), podRubrikaSadrzaji.get(i).getAutor(),
                                            podRubrikaSadrzaji.get(i).getMeniKategorija(), podRubrikaSadrzaji.get(i).getMeniRoditelj(), podRubrikaSadrzaji.get(i).getMeniLink(),
                                            podRubrikaSadrzaji.get(i).getDatumObjave(), podRubrikaSadrzaji.get(i).getDatum(), podRubrikaSadrzaji.get(i).getG(),
                                            podRubrikaSadrzaji.get(i).getV(), podRubrikaSadrzaji.get(i).getSlika(), podRubrikaSadrzaji.get(i).getUrl(), null, null, null);
                                    naslovnaMyClass.add(naslovnaMyClassVariable);

                                }
                            }
                        }catch (Exception e){
                        }
                        // The heading and the divider appear only once this response is in.
                        tvProcitajteIOvo.setVisibility(View.VISIBLE);
                        viewHorizontal3.setVisibility(View.VISIBLE);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(VijestPrikazActivity.this);
                        rvProcitajteJos.setLayoutManager(layoutManager);
                        // The adapter gets this activity as its click interface, together with the
                        // display numbers from onCreate.
                        rvAdapterProcitajteJos = new RVAdapterProcitajteJos(naslovnaMyClass, VijestPrikazActivity.this, displayWidth, displayDensity);
                        rvProcitajteJos.setAdapter(rvAdapterProcitajteJos);

                        // Rows are shown first without pictures; the background download then
                        // fills them in one by one.
                        skiniSlikeZaProcitajteJos();


                    } else {
                        webServisProblemGasenjeAplikacije();
                    }

                }

                @Override
                public void onFailure(Call<PodRubrikaResponse> call, Throwable t) {
                    //internetProblem
                    internetProblemGasenjeAplikacije();

                }
            });
        }

    }

    /**
     * metoda da se skinu slike za klase koje koristim u recikleru
     */
    private void skiniSlikeZaProcitajteJos() {
        // Downloads the row pictures on a separate thread, so network work stays off the UI
        // thread, and posts one row refresh to the UI thread per picture.
        Thread threadTablica = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url;
                    HttpURLConnection con;

                    // Images load one at a time, in list order. A failed download ends the loop,
                    // and later rows keep no bitmap. An undecodable image leaves only its own row
                    // without one.
                    for (int i = 0; i < naslovnaMyClass.size(); i++) {
                        url = new URL(naslovnaMyClass.get(i).getVijestiSlika().getMala());
                        con = (HttpURLConnection) url.openConnection();
                        con.setDoInput(true);
                        con.connect();

                        Bitmap bitmap = BitmapFactory.decodeStream(con.getInputStream());
                        con.disconnect();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        }

                        // The bitmap, or null when the stream could not be decoded, is stored on
                        // the same item the adapter reads for that row.
                        naslovnaMyClass.get(i).setSlikaBitmap(bitmap);

                        //pokrenu run onui da se zove notifyItem
                        final int finalI = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Refreshes only row i, so rows fill in as their pictures arrive.
                                rvAdapterProcitajteJos.notifyItemChanged(finalI);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });
        threadTablica.start();
    }

    @Override
    public void onVijestClick(NaslovnaMyClass naslovnaMyClass) {
        // Reloads this screen with the tapped headline instead of opening a new activity.
        // prikaziJosVijesti has already run, so the list is not fetched again; it only loses the
        // headlines that get opened.
        vijestiID = naslovnaMyClass.getVijestiId();
        vijestiNaslov = naslovnaMyClass.getVijestiNaslov();
        // Removes entries with the tapped id and redraws the list after each removal.
        for (int i = 0; i < this.naslovnaMyClass.size(); i++) {
            if (this.naslovnaMyClass.get(i).getVijestiId() == naslovnaMyClass.getVijestiId()) {
                this.naslovnaMyClass.remove(i);
                rvAdapterProcitajteJos.notifyDataSetChanged();
            }
        }
        // When the last headline is gone only the heading is hidden; the divider stays visible.
        if (this.naslovnaMyClass.size() == 0) {
            tvProcitajteIOvo.setVisibility(View.INVISIBLE);
        }
        // procitajVijest replaces the banner, texts, images and breadcrumb, and scrolls the page
        // back to the top.
        procitajVijest();
    }

    /**
     * metoda za skidanje slika
     */
    private void skiniSlike() {

        //****************Ucitavam slike na novom threadu
        Thread threadTablica = new Thread(new Runnable() {
            // Images are fetched in gallery order on this thread and appended only when they
            // decode; prikaziSlike runs once the whole loop is done.
            @Override
            public void run() {
                try {
                    URL url;
                    HttpURLConnection con;
                    for (int i = 0; i < galerijaSlika.size(); i++) {
                        // The per-image try means a failed or undecodable image is dropped and the
                        // loop continues, so the pager can have fewer pages than the gallery has
                        // entries.
                        try {
                            int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                            url = new URL(galerijaSlika.get(i).getVelika());
                            con = (HttpURLConnection) url.openConnection();
                            con.setDoInput(true);
                            con.connect();


                            Bitmap bitmap = BitmapFactory.decodeStream(con.getInputStream());
                            con.disconnect();
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Every image is forced into a 3:2 box 50 px narrower than the
                                // screen, whatever its own shape. A 1080 px screen gives 1030 x
                                // 686, since 1030 / 1.5 = 686.67 is cast down.
                                int width = screenWidth - 50;
                                int height = (int) (width / 1.5);
                                Bitmap bm = Bitmap.createScaledBitmap(bitmap, width, height, true);
                                // Re-encoded as JPEG at quality 80, then as Base64 with DEFAULT
                                // flags, which inserts line breaks; these strings are what the
                                // pager fragments receive.
                                bm.compress(Bitmap.CompressFormat.JPEG, 80, baos); //bm is the bitmap object
                                byte[] b = baos.toByteArray();
                                String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

                                // productImagesTable is written from this thread and read only
                                // after the loop, inside prikaziSlike.
                                productImagesTable.add(encodedImage);
                            }
                        } catch (Exception e) {
                        }

                    }
                    //zovemo metodu da prikaz slike
                    prikaziSlike();

                } catch (Exception e) {
                }
            }
        });
        threadTablica.start();
    }


    /**
     * metoda da se prikazu slike u view pageru
     */
    private void prikaziSlike() {
        // Called from the download thread, so the pager work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //fragmenti sa slikama kroz adapter i scrollanje sa tabulacijama u ViewPager
                ArrayList<Fragment> fragments = new ArrayList<>();
                // With no decoded images the pager gets an adapter with no pages.
                for (int i = 0; i < productImagesTable.size(); i++) {
                    // One fragment per decoded image; each also gets the full table.
                    fragments.add(ViewPagerItemFragment.getInstance(productImagesTable.get(i), productImagesTable));
                }
                // A new adapter for each article replaces the previous article's pages.
                MojPagerAdapter myCustomPagerAdapter = new MojPagerAdapter(getSupportFragmentManager(), fragments);
                mMyViewPager.setAdapter(myCustomPagerAdapter);
                // autoRefresh true keeps the tab indicators in step with the adapter's page count.
                mTabLayout.setupWithViewPager(mMyViewPager, true);

                // Loading the read-more list waits until the pager is set up; on every call after
                // the first, the flag makes it return at once.
                prikaziJosVijesti();
            }
        });
    }


    /**
     * gasenje aplikacije zbog problema sa internetom
     */
    private void internetProblemGasenjeAplikacije() {
        // Non-cancelable dialog. OK shows the wait dialog for 1000 ms, then finishAffinity
        // finishes this activity and those below it in the task that share its affinity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.naziv_aplikacije)
                .setMessage(R.string.internet_konekcija_problem)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String message = getString(R.string.sacekajte);
                        // Reuses the progressDialog field, replacing any earlier dialog object
                        // held there.
                        progressDialog = new ProgressDialog(VijestPrikazActivity.this);
                        progressDialog.setMessage(message);
                        progressDialog.show();

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    // A failing dismiss is ignored, so finishAffinity still runs.
                                    progressDialog.dismiss();
                                } catch (Exception e) {

                                }
                                finishAffinity();
                            }
                        }, 1000L);
                    }
                });//end dialog positive button ok
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * gasenje aplikacije zbog problema sa webservisom
     */
    private void webServisProblemGasenjeAplikacije() {
        // Same flow as the connection dialog but with the service-error message. It is shown for a
        // non-success HTTP status from any of the three requests: menu, article and read-more.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.naziv_aplikacije)
                .setMessage(R.string.web_servis_problem)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String message = getString(R.string.sacekajte);
                        progressDialog = new ProgressDialog(VijestPrikazActivity.this);
                        progressDialog.setMessage(message);
                        progressDialog.show();

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {

                                }
                                finishAffinity();
                            }
                        }, 1000L);
                    }
                });//end dialog positive button ok
        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
