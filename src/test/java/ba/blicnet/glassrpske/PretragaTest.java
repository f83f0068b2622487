/*
 * Exercises search on the main screen. The search button toggles the search box against the
 * navigator and the fading banner. A submitted query swaps the list for pages of results in a
 * Flexbox layout, the footer row's button loads the next page, and a query with no hits leaves the
 * list alone. Sent requests are read from MainActivity's private pretragaRequest field by
 * reflection. Two tests need no screen: one checks lat2cir alone, the other the local server's
 * search endpoint.
 */
package ba.blicnet.glassrpske;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ba.blicnet.glassrpske.TestApp.message;
import static ba.blicnet.glassrpske.TestApp.row;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.blicnet.glassrpske.adapter.RVAdapterNaslovnaRubrike;
import ba.blicnet.glassrpske.model.request.PretragaRequest;
import ba.blicnet.glassrpske.util.StringsToStrings;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PretragaTest {

    /**
     * The five navigator labels, always checked together for one shared visibility.
     */
    private static final int[] NAVIGATOR = {R.id.tvNavigator1, R.id.tvNavigator2, R.id.tvNavigator3, R.id.tvNavigator4, R.id.tvNavigator5};

    @Test
    public void searchButtonShowsTheBoxAndHidesItAgain() throws Exception {
        MainActivity main = TestApp.launch();
        View box = main.findViewById(R.id.searchView1);
        View banner = main.findViewById(R.id.adManagerAdView);
        // Waits until the banner is fully shown, so the first tap starts from alpha 1.
        TestApp.waitUntil(() -> banner.getAlpha() == 1f);

        // Taken just before the tap, to check that the banner's hiding is scheduled at least 1000
        // ms later.
        long clicked = SystemClock.uptimeMillis();
        main.findViewById(R.id.btnSearch).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertNavigator(main, View.INVISIBLE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Turning the looper runs the whole fade at once, so the hiding is checked as scheduled.
        assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() >= clicked + 1000);
        TestApp.waitUntil(() -> banner.getVisibility() == View.INVISIBLE);
        assertEquals(0f, banner.getAlpha(), 0f);

        main.findViewById(R.id.btnSearch).performClick();
        assertEquals(View.INVISIBLE, box.getVisibility());
        // On the front page the second tap hides the box and brings back the banner, but the
        // navigator stays hidden.
        assertNavigator(main, View.INVISIBLE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        TestApp.waitUntil(() -> banner.getAlpha() == 1f);

        // From a section the navigator comes back with its banner.
        ExpandableListView drawer = main.findViewById(R.id.navigationmenu);
        drawer.expandGroup(0);
        // Expanding group 0 first makes flat position 1 its first child, which opens a section.
        drawer.performItemClick(null, 1, 0);
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        TestApp.waitUntil(() -> rv.getAdapter() instanceof RVAdapterNaslovnaRubrike);
        TestApp.waitUntilLoaded(main);
        main.findViewById(R.id.btnSearch).performClick();
        View sectionBanner = main.findViewById(R.id.adManagerAdView);
        TestApp.waitUntil(() -> sectionBanner.getVisibility() == View.INVISIBLE);
        main.findViewById(R.id.btnSearch).performClick();
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertNavigator(main, View.VISIBLE);
        assertEquals(View.VISIBLE, sectionBanner.getVisibility());
        // The banner now shows the section's ad unit rather than the front page's.
        assertEquals("/1234/politika_vodoravni", ((TextView) sectionBanner).getText().toString());
    }

    @Test
    public void queryShowsResultsPageByPageThenNoMore() throws Exception {
        MainActivity main = TestApp.launch();
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        // The first page holds 12 results plus the footer row, 13 in all.
        search(main, "grad", 13);
        // The toast counts every hit, 14, not just the 12 shown.
        String expected = main.getString(R.string.pronadjeno) + " 14 " + main.getString(R.string.rezultata);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        // The Latin query goes out through lat2cir, so "grad" is sent as "град".
        assertEquals("град", request(main).getPretraga());
        assertTrue(rv.getLayoutManager() instanceof FlexboxLayoutManager);
        assertEquals(13, rv.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            assertNotNull(((ImageView) row(rv, i).findViewById(R.id.ivSlikaVijesti)).getDrawable());
        }
        // The footer's cl3 part is visible, so its load button can be tapped.
        assertEquals(View.VISIBLE, row(rv, 12).findViewById(R.id.cl3).getVisibility());

        row(rv, 12).findViewById(R.id.btnOsvjeziVijesti).performClick();
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        // Page 2 with limit 12 brings the remaining 2 of 14, so the list grows to 14 results plus
        // the footer, 15 rows.
        TestApp.waitUntil(() -> rv.getAdapter().getItemCount() == 15 && !pull.isRefreshing());
        assertEquals(2, (int) request(main).getStrana());
        assertEquals(12, (int) request(main).getLimit());
        assertNotNull(((ImageView) row(rv, 13).findViewById(R.id.ivSlikaVijesti)).getDrawable());
        assertEquals(View.VISIBLE, row(rv, 14).findViewById(R.id.cl3).getVisibility());

        row(rv, 14).findViewById(R.id.btnOsvjeziVijesti).performClick();
        // With all 14 shown, a third tap shows the no-more dialog and adds no rows.
        assertEquals(main.getString(R.string.nema_vise_vijesti), message(ShadowDialog.getLatestDialog()));
        assertEquals(15, rv.getAdapter().getItemCount());
    }

    @Test
    public void queryWithoutHitsKeepsTheListAndSaysSo() throws Exception {
        MainActivity main = TestApp.launch();
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        RecyclerView.Adapter<?> before = rv.getAdapter();
        int rows = before.getItemCount();
        // The latest dialog is kept so the wait below can spot a new one.
        Dialog old = ShadowDialog.getLatestDialog();
        ((SearchView) main.findViewById(R.id.searchView1)).setQuery("zanzibar", true);
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != old);
        assertEquals(main.getString(R.string.ne_postoje_rezultati_pretrage), message(ShadowDialog.getLatestDialog()));
        // The old adapter stays, as the same object with the same row count.
        assertSame(before, rv.getAdapter());
        assertEquals(rows, rv.getAdapter().getItemCount());
    }

    @Test
    public void resultRowOpensTheArticleAndPullDoesNothing() throws Exception {
        MainActivity main = TestApp.launch();
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        // "beograd" matches 5 articles, as the server test below shows, so there are 6 rows with
        // the footer.
        search(main, "beograd", 6);
        row(rv, 1).findViewById(R.id.cvItem).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VijestPrikazActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 is the second hit, article 143, whose id travels in the extra "VIJEST_ID".
        assertEquals(143, started.getIntExtra("VIJEST_ID", 0));

        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        Dialog old = ShadowDialog.getLatestDialog();
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        assertFalse(pull.isRefreshing());
        assertSame(old, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lat2cirTakesDigraphsFirstAndKeepsCase() {
        // Case follows the first letter of each match: "Lj" and "LJ" both give Љ, and only a
        // lowercase start gives a lowercase letter.
        assertEquals("Љубљана", StringsToStrings.lat2cir("Ljubljana"));
        assertEquals("ЉУБЉАНА", StringsToStrings.lat2cir("LJUBLJANA"));
        assertEquals("Њемачка ЊЕГОШ", StringsToStrings.lat2cir("Njemačka NJEGOŠ"));
        assertEquals("џем Џеп ЏЕП", StringsToStrings.lat2cir("džem Džep DŽEP"));
        assertEquals("шећер ђак ЖИЦА", StringsToStrings.lat2cir("šećer đak ŽICA"));
        // Digits, punctuation and letters already in Cyrillic pass through, while "god" still
        // becomes "год".
        assertEquals("2024. год, 50% (?!) Београд", StringsToStrings.lat2cir("2024. god, 50% (?!) Београд"));
    }

    @Test
    public void standInSearchMatchesAcrossScriptsAndCase() throws Exception {
        TestApp.startServer();
        JsonObject beograd = post("{\"pretraga\":\"БЕОГРАД\"}");
        // "БЕОГРАД" in capitals matches 5 articles, the first being 149.
        assertEquals(5, beograd.get("rezultat").getAsInt());
        assertEquals(149, beograd.getAsJsonArray("sadrzaj").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(125, only(post("{\"pretraga\":\"Демофест\"}")));
        assertEquals(140, only(post("{\"pretraga\":\"БАЊАЛУЧАНИ\"}")));
        assertEquals(102, only(post("{\"pretraga\":\"аутобуске\"}")));
        JsonObject nema = post("{\"pretraga\":\"Занзибар\"}");
        // With no hits the count is JSON null rather than 0, and the list is empty.
        assertTrue(nema.get("rezultat").isJsonNull());
        assertEquals(0, nema.getAsJsonArray("sadrzaj").size());
    }

    /** Submits the query and waits for the rows of its first page and the footer. */
    private static void search(MainActivity main, String query, int rows) {
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        ((SearchView) main.findViewById(R.id.searchView1)).setQuery(query, true);
        // Waits for the results adapter, the expected row count and the end of refreshing, which
        // together mark a finished first page.
        TestApp.waitUntil(() -> rv.getAdapter() instanceof RVAdapterNaslovnaRubrike && rv.getAdapter().getItemCount() == rows && !pull.isRefreshing());
    }

    private static PretragaRequest request(MainActivity main) {
        return ReflectionHelpers.getField(main, "pretragaRequest");
    }

    private static void assertNavigator(MainActivity main, int visibility) {
        for (int id : NAVIGATOR) {
            assertEquals(visibility, main.findViewById(id).getVisibility());
        }
    }

    private static int only(JsonObject answer) {
        // Fails unless exactly one article matched, then returns its id.
        assertEquals(1, answer.get("rezultat").getAsInt());
        return answer.getAsJsonArray("sadrzaj").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static JsonObject post(String body) throws Exception {
        // The raw answer bytes are decoded as UTF-8 before parsing, so Cyrillic text survives.
        return JsonParser.parseString(new String(TestApp.post("pretraga", body), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
