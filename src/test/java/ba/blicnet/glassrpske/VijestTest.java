/*
 * Opens articles in VijestPrikazActivity from MainActivity's front page list and checks their
 * text, HTML, banner, image pager and viewer, related list, sharing and Cyrillic night mode. It
 * also checks each way back: drawer entries, navigator labels and the logo. open taps a row, sets
 * up the started activity and waits for its pager, its related list and their images. openOver and
 * leave act as the system would: MainActivity is paused before the article starts and stopped
 * after it. Once the article finishes, MainActivity is restarted and resumed, and the test waits
 * until its list matches staPrikazujemo. assertShows then compares MainActivity's navigator,
 * drawer and banner.
 */
package ba.blicnet.glassrpske;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ba.blicnet.glassrpske.TestApp.highlighted;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ba.blicnet.glassrpske.adapter.RVAdapterNaslovna;
import ba.blicnet.glassrpske.database.DBAdapter;
import ba.blicnet.glassrpske.model.MojPagerAdapter;
import ba.blicnet.glassrpske.util.StringsToStrings;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VijestTest {

    private static final String BORAC = "Borac osvojio titulu prvaka"; // 140, Fudbal, 3 images
    private static final String MLADI = "Mladi fudbaleri na turniru u Trebinju"; // 148, Fudbal
    private static final String NAPADAC = "Napadač iz Premijer lige stiže u Sarajevo"; // 146, Fudbal
    private static final String REPREZENTACIJA = "Reprezentacija se okuplja za prijateljske utakmice"; // 143, Fudbal

    /** The rows of a list (front page, section or related list), laid out. */
    private static List<View> rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // A 1080 by 20000 pixel layout without scrolling is relied on to bind every row, so each
        // has a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static String title(View row) {
        // Related rows have R.id.title and list rows have tvNaslovMali; a row with neither yields
        // "".
        TextView t = row.findViewById(row.findViewById(R.id.title) != null ? R.id.title : R.id.tvNaslovMali);
        return t == null ? "" : t.getText().toString();
    }

    private static List<String> related(Activity a) {
        // Titles are kept in list order, so asserts check that order too.
        return rows(a, R.id.rvProcitajteJos).stream().map(VijestTest::title).toList();
    }

    private static void tap(Activity a, int list, String title) {
        // findFirst().get() fails the test with NoSuchElementException when no row has the title.
        rows(a, list).stream().filter(r -> title(r).equals(title)).findFirst().get().performClick();
    }

    /** Taps the row; waits for the article, its images and the related list with theirs. */
    private static VijestPrikazActivity open(MainActivity main, String title) {
        tap(main, R.id.rvNaslovna, title);
        VijestPrikazActivity a = TestApp.startNext(VijestPrikazActivity.class);
        // An empty related list passes the image check at once.
        TestApp.waitUntil(() -> ((ViewPager) a.findViewById(R.id.mMyViewPager)).getAdapter() != null && ((RecyclerView) a.findViewById(R.id.rvProcitajteJos)).getAdapter() != null
                && rows(a, R.id.rvProcitajteJos).stream().allMatch(r -> ((ImageView) r.findViewById(R.id.ivSlikaVijesti)).getDrawable() != null));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String navigator(Activity a) {
        // The labels are joined with nothing between them, so "Naslovna/Sport/Fudbal" includes the
        // separator labels.
        return text(a, R.id.tvNavigator1) + text(a, R.id.tvNavigator2) + text(a, R.id.tvNavigator3) + text(a, R.id.tvNavigator4) + text(a, R.id.tvNavigator5);
    }

    private static Intent shared(VijestPrikazActivity a) {
        // The share button starts a chooser whose EXTRA_INTENT is the ACTION_SEND carrying the
        // link and title.
        a.findViewById(R.id.ibSerajVijest).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void readsTheArticleWithItsImagesBannerNavigatorAndRelatedArticles() throws Exception {
        VijestPrikazActivity a = open(TestApp.launch(), BORAC);
        assertEquals(BORAC + "|Dejan Mitrović|2024-05-18 21:30:00|Banjalučani su pobijedili u posljednjem kolu.",
                text(a, R.id.tvNaslov) + "|" + text(a, R.id.tvVijestAutor) + "|" + text(a, R.id.tvVijestDatum) + "|" + text(a, R.id.tvVijestUvod));
        // This is the HTML last loaded into the WebView; #333333 is its text colour here, and
        // #C1C1C1 in night mode below.
        String html = shadowOf((WebView) a.findViewById(R.id.webVijestBody)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("color:#333333") && html.contains("<body><p>Odlučujući gol postignut je u 88. minuti.</p>"));
        // The banner inside the article is the section's "intext" unit, looked up within adLayout.
        assertEquals("/1234/sport_intext", ((TextView) a.findViewById(R.id.adLayout).findViewById(R.id.adManagerAdView)).getText());
        assertEquals("Naslovna/Sport/Fudbal", navigator(a));
        // The drawer opens at the article's sub-section: group 2 expanded and its child 1, Fudbal,
        // highlighted.
        assertTrue(((ExpandableListView) a.findViewById(R.id.navigationmenu)).isGroupExpanded(2));
        assertTrue(highlighted(a, 2, 1) && !highlighted(a, 2, 0));

        ViewPager pager = a.findViewById(R.id.mMyViewPager);
        // BORAC has 3 images, so the pager has 3 pages and 3 tabs.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) a.findViewById(R.id.mTabLayout)).getTabCount());
        View page = ((MojPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertNotNull(((ImageView) page.findViewById(R.id.product_image)).getDrawable());

        // The heading shows while related articles remain; they are the other three Fudbal
        // articles.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvProcitajteIOvo).getVisibility());
        assertEquals(List.of(MLADI, NAPADAC, REPREZENTACIJA), related(a));
    }

    @Test
    public void menuAndLogoTappedBeforeTheMenuArrives() throws Exception {
        // The controller is kept so the test can pause, stop and restart MainActivity.
        ActivityController<MainActivity> main = TestApp.launchController();
        // The hold comes after launch, so only the article's menu request waits.
        CountDownLatch meni = TestApp.hold("/meni", true);
        VijestPrikazActivity a;
        try {
            main.pause();
            tap(main.get(), R.id.rvNaslovna, BORAC);
            a = TestApp.startNext(VijestPrikazActivity.class);
            main.stop();
            // The drawer is opened while the menu is still held.
            a.findViewById(R.id.btnAppMenu).performClick();
            TestApp.waitForDrawer(a, true);
        } finally {
            TestApp.release("/meni", meni);
        }
        VijestPrikazActivity article = a;
        // a is assigned inside try, so it is copied into a final local for the lambda.
        leave(main, a, () -> article.findViewById(R.id.ivAppLogo).performClick());
        // -1 means no group is expanded and no child is highlighted.
        assertShows(main.get(), null, -1, -1, "/1234/naslovna_vodoravni");
    }

    @Test
    public void tappingARelatedArticleReadsItAndDropsItFromTheList() throws Exception {
        VijestPrikazActivity a = open(TestApp.launch(), BORAC);
        ViewPager pager = a.findViewById(R.id.mMyViewPager);
        // The taps do not follow list order, so removal is by title rather than by position.
        for (String title : List.of(NAPADAC, MLADI, REPREZENTACIJA)) {
            tap(a, R.id.rvProcitajteJos, title);
            // Each of these has one image, so one page.
            TestApp.waitUntil(() -> text(a, R.id.tvNaslov).equals(title) && pager.getAdapter().getCount() == 1);
            // The article just read leaves the related list.
            assertFalse(related(a).contains(title));
        }
        assertEquals(List.of(), related(a));
        // Once the list is empty, its heading becomes INVISIBLE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tvProcitajteIOvo).getVisibility());
    }

    @Test
    public void tappingThePagerImageOpensTheViewerAtThatImage() throws Exception {
        ViewPager pager = open(TestApp.launch(), BORAC).findViewById(R.id.mMyViewPager);
        // The second page is selected so the tap comes from image 1.
        pager.setCurrentItem(1);
        ((MojPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.product_image).performClick();

        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer dialog's content is a ViewPager over all the article's images.
        ViewPager images = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, images.getAdapter().getCount());
        assertEquals(1, images.getCurrentItem());
    }

    @Test
    public void shareSendsTheArticlesLinkAndTitle() throws Exception {
        VijestPrikazActivity a = open(TestApp.launch(), BORAC);
        Intent send = shared(a);
        // The link takes the script segment "lat" and article id 140; the subject is the title.
        assertEquals("https://www.news-portal.example/lat/vijest/140", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(BORAC, send.getStringExtra(Intent.EXTRA_SUBJECT));

        // A related article read in the same screen shares its own link and title.
        tap(a, R.id.rvProcitajteJos, MLADI);
        // Reading a related article replaces the one shown in the same activity.
        TestApp.waitUntil(() -> text(a, R.id.tvNaslov).equals(MLADI));
        send = shared(a);
        assertEquals("https://www.news-portal.example/lat/vijest/148", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(MLADI, send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void inCyrillicAndDarkModeTheArticleIsDarkAndSharesItsCyrillicLink() throws Exception {
        // Night mode is set before launch so the activities are created dark.
        RuntimeEnvironment.setQualifiers("+night");
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        // The script setting is stored before launch, so MainActivity starts in Cyrillic.
        db.putLanguageSetting("cir");
        db.close();
        // Rows show Cyrillic titles, so BORAC is matched in its lat2cir form.
        VijestPrikazActivity a = open(TestApp.launch(), StringsToStrings.lat2cir(BORAC));
        String html = shadowOf((WebView) a.findViewById(R.id.webVijestBody)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("color:#C1C1C1"));
        assertEquals(StringsToStrings.lat2cir("Naslovna/Sport/Fudbal"), navigator(a));
        assertTrue(highlighted(a, 2, 1));
        // Same article id, now with the "cir" segment.
        assertEquals("https://www.news-portal.example/cir/vijest/140", shared(a).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Opens the article over MainActivity, which the system pauses and stops meanwhile. */
    private static VijestPrikazActivity openOver(ActivityController<MainActivity> main, String title) {
        // Paused before the tap and stopped after the article is set up, as the system orders it.
        main.pause();
        VijestPrikazActivity a = open(main.get(), title);
        main.stop();
        return a;
    }

    /** After the tap the article finishes; MainActivity comes back and loads what it shows. */
    private static void leave(ActivityController<MainActivity> main, VijestPrikazActivity a, Runnable tap) {
        tap.run();
        // The tap must finish the article before MainActivity comes back.
        TestApp.waitUntil(a::isFinishing);
        // The system restarts and resumes the activity that the finished one covered.
        main.restart().resume();
        RecyclerView rv = main.get().findViewById(R.id.rvNaslovna);
        // instanceof binds tighter than ==, so this waits until the list being a front page
        // adapter agrees with staPrikazujemo being "naslovna".
        TestApp.waitUntil(() -> rv.getAdapter() instanceof RVAdapterNaslovna == "naslovna".equals(MainActivity.staPrikazujemo));
        TestApp.waitUntilLoaded(main.get());
    }

    /** MainActivity shows the navigator (null: the front page, without it), drawer state and banner. */
    private static void assertShows(MainActivity main, String navigator, int group, int child, String banner) {
        // The front page hides the navigator, so its first label is INVISIBLE.
        assertEquals(navigator == null ? View.INVISIBLE : View.VISIBLE, main.findViewById(R.id.tvNavigator1).getVisibility());
        // On failure, the message shows the navigator actually displayed.
        assertTrue(navigator(main), navigator == null || navigator.equals(navigator(main)));
        for (int g = 0; g < 4; g++) {
            // Exactly the given group among 0 to 3 is expanded, or none when it is -1.
            assertEquals(g == group, ((ExpandableListView) main.findViewById(R.id.navigationmenu)).isGroupExpanded(g));
        }
        for (int c = 0; c < 3; c++) {
            // Only group 2's first three children, the Sport entries, are checked.
            assertEquals(c == child, highlighted(main, 2, c));
        }
        assertEquals(banner, text(main, R.id.adManagerAdView));
    }

    private static Runnable drawer(VijestPrikazActivity a, int group, int child) {
        ExpandableListView d = a.findViewById(R.id.navigationmenu);
        // Wrapped in a Runnable so leave runs the click; it clicks the article's own drawer, with
        // the child index as id.
        return () -> d.performItemClick(null, d.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
    }

    @Test
    public void drawerEntriesReturnToThatSubSectionOrSectionAndNaslovnaToTheFrontPage() throws Exception {
        ActivityController<MainActivity> main = TestApp.launchController();
        VijestPrikazActivity a = openOver(main, BORAC);
        // Group 2 child 2 goes to Košarka, highlighted in MainActivity's drawer.
        leave(main, a, drawer(a, 2, 2));
        assertShows(main.get(), "Naslovna/Sport/Košarka", 2, 2, "/1234/sport_vodoravni");

        // Child 0 is the group itself.
        a = openOver(main, "Igokea izborila finale plej-ofa");
        leave(main, a, drawer(a, 2, 0));
        // The group entry opens the Sport section and highlights child 0.
        assertShows(main.get(), "Naslovna/Sport", 2, 0, "/1234/sport_vodoravni");

        a = openOver(main, BORAC);
        // The method reference is bound to this article's label when leave is called.
        leave(main, a, a.findViewById(R.id.tvNavigator1)::performClick);
        assertShows(main.get(), null, -1, -1, "/1234/naslovna_vodoravni");
    }

    @Test
    public void navigatorLabelsReturnToTheSectionOrSubSectionAndTheLogoToTheFrontPage() throws Exception {
        ActivityController<MainActivity> main = TestApp.launchController();
        VijestPrikazActivity a = openOver(main, BORAC);
        // The section label opens Sport, highlighting child 0 as the group entry does.
        leave(main, a, a.findViewById(R.id.tvNavigator3)::performClick);
        assertShows(main.get(), "Naslovna/Sport", 2, 0, "/1234/sport_vodoravni");

        a = openOver(main, MLADI);
        // MLADI is a Fudbal article, so its fifth label opens Fudbal, child 1.
        leave(main, a, a.findViewById(R.id.tvNavigator5)::performClick);
        assertShows(main.get(), "Naslovna/Sport/Fudbal", 2, 1, "/1234/sport_vodoravni");

        a = openOver(main, BORAC);
        // The logo returns to the front page from an article too.
        leave(main, a, a.findViewById(R.id.ivAppLogo)::performClick);
        assertShows(main.get(), null, -1, -1, "/1234/naslovna_vodoravni");
    }
}
