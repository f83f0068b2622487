package ba.blicnet.glassrpske;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ba.blicnet.glassrpske.TestApp.highlighted;
import static ba.blicnet.glassrpske.TestApp.row;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.blicnet.glassrpske.adapter.RVAdapterNaslovna;
import ba.blicnet.glassrpske.adapter.RVAdapterNaslovnaRubrike;
import ba.blicnet.glassrpske.settings.SettingsMainActivity;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RubrikeTest {

    @Test
    public void frontPageHeaderOpensSectionOrSubSection() throws Exception {
        // launch returns once the front page list has rows and the refresh indicator is off, so
        // its headers can be found.
        MainActivity main = TestApp.launch();
        // Tapping the "Sport" header opens that section: 7 articles plus the footer row make 8.
        header(main, "Sport").performClick();
        waitForRows(main, 8);
        // A section reports "rubrika" and a sub-section reports "podrubrika"; the banner is the
        // section's unit.
        assertEquals("rubrika/sport Naslovna / Sport /1234/sport_vodoravni", shown(main));
        main.findViewById(R.id.tvNavigator1).performClick();
        assertFrontPage(main);
        // A sub-section header adds a third navigator level but keeps the section's banner.
        header(main, "Fudbal").performClick();
        waitForRows(main, 5);
        assertEquals("podrubrika/fudbal Naslovna / Sport / Fudbal /1234/sport_vodoravni", shown(main));
    }

    @Test
    public void drawerOpensGroupsSectionsSubSectionsAndSettings() throws Exception {
        MainActivity main = TestApp.launch();
        ExpandableListView menu = main.findViewById(R.id.navigationmenu);
        main.findViewById(R.id.btnAppMenu).performClick();
        // Robolectric draws no frames, so waitForDrawer scrolls the drawer itself until it is
        // open.
        TestApp.waitForDrawer(main, true);
        // Opening group 0 after group 2 must collapse group 2, leaving only one group expanded.
        tapGroup(menu, 2);
        tapGroup(menu, 0);
        assertTrue(menu.isGroupExpanded(0) && !menu.isGroupExpanded(2));
        tapGroup(menu, 0);
        assertFalse(menu.isGroupExpanded(0));

        // Child 0 of group 0 is Politika: 12 articles plus the footer.
        open(main, 0, 0);
        RecyclerView rv = waitForRows(main, 13);
        // Opening an entry also closes the drawer.
        TestApp.waitForDrawer(main, false);
        assertEquals("rubrika/politika Naslovna / Politika /1234/politika_vodoravni", shown(main));
        assertTrue(highlighted(main, 0, 0) && !highlighted(main, 0, 1));
        assertFooterLast(rv, 13);
        // Rows 0 to 11 are articles; each must have its image loaded and a full date with the
        // time.
        for (int i = 0; i < 12; i++) {
            View row = row(rv, i);
            assertNotNull(((ImageView) row.findViewById(R.id.ivSlikaVijesti)).getDrawable());
            assertTrue(text(row, R.id.tvDatumMali).matches("2024-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }

        open(main, 0, 1);
        View novo = row(waitForRows(main, 50), 0);
        assertEquals("podrubrika/novo Naslovna / Politika / Najnovije /1234/politika_vodoravni", shown(main));
        assertTrue(text(novo, R.id.tvDatumMali).matches("\\d\\d:\\d\\d"));
        // The novo row layout has a small fixed-size image, the other a full-width one.
        assertTrue(novo.findViewById(R.id.ivSlikaVijesti).getLayoutParams().width > 0);
        assertTrue(highlighted(main, 0, 1) && !highlighted(main, 0, 0));

        // Group 2 is collapsed here, so open taps it first; its child 2 has 3 articles.
        open(main, 2, 2);
        waitForRows(main, 4);
        assertEquals("podrubrika/kosarka Naslovna / Sport / Košarka /1234/sport_vodoravni", shown(main));

        // Group 4 starts the settings screen, so the test polls until a start request is recorded
        // before startNext checks its class.
        tapGroup(menu, 4);
        TestApp.waitUntil(() -> org.robolectric.Shadows.shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        assertNotNull(TestApp.startNext(SettingsMainActivity.class));
    }

    @Test
    public void menuLogoAndNavigatorTappedBeforeTheMenuArrives() throws Exception {
        // Menu requests wait on the latch and then get the menu fetched before the hold.
        CountDownLatch meni = TestApp.hold("/meni", true);
        MainActivity main;
        try {
            // start, not launch, so nothing here waits for a load while the menu is held.
            main = TestApp.start().get();
            main.findViewById(R.id.btnAppMenu).performClick();
            TestApp.waitForDrawer(main, true);
            // These wait for the front page that the start loads.
            main.findViewById(R.id.ivAppLogo).performClick();
            main.findViewById(R.id.tvNavigator1).performClick();
        } finally {
            TestApp.release("/meni", meni);
        }
        assertFrontPage(main);
    }

    @Test
    public void loadMoreAppendsPagesWithOneFooterAndNovoHasNoMore() throws Exception {
        MainActivity main = TestApp.launch();
        open(main, 0, 0);
        RecyclerView rv = waitForRows(main, 13);
        // These are page 1's titles, which must survive every later page.
        Set<String> first = titles(rv, 12);
        // The rows that the list has been told of, as it lays them out.
        int[] told = {13};
        // Counting inserts and removals proves the adapter notified the list of each change,
        // rather than only changing its count.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        // Page 2, the last partial page (6 of 30), then an empty page past the end.
        for (int n : new int[]{25, 31, 31}) {
            loadMore(rv);
            waitForRows(main, n);
            assertEquals(n, told[0]);
            assertFooterLast(rv, n);
            Set<String> all = titles(rv, n - 1);
            // n - 1 distinct titles means no article appears twice.
            assertTrue(all.size() == n - 1 && all.containsAll(first));
        }

        // "novo" has one page (strana_broj 1), so asking for more shows the nema_vise_vijesti
        // dialog.
        open(main, 0, 1);
        loadMore(waitForRows(main, 50));
        assertEquals(main.getString(R.string.nema_vise_vijesti), message());
    }

    @Test
    public void anotherSectionOpenedWhileImagesLoadShowsOnlyItsRows() throws Exception {
        MainActivity main = TestApp.launch();
        // Image requests wait on the latch and then fail with 404.
        CountDownLatch slike = TestApp.hold("/slike/", false);
        try {
            open(main, 0, 0);
            // While images are held, the test waits only for the adapter class.
            TestApp.waitUntil(() -> rv(main).getAdapter() instanceof RVAdapterNaslovnaRubrike);
            RecyclerView.Adapter<?> politika = rv(main).getAdapter();
            open(main, 2, 2);
            // Both lists use the same adapter class, so the new one is told apart by identity.
            TestApp.waitUntil(() -> rv(main).getAdapter() instanceof RVAdapterNaslovnaRubrike && rv(main).getAdapter() != politika);
        } finally {
            TestApp.release("/slike/", slike);
        }
        // After the release, Politika's late image answers must not reach the Košarka list: 3
        // articles plus the footer.
        RecyclerView rv = waitForRows(main, 4);
        assertFooterLast(rv, 4);
        assertEquals(3, titles(rv, 3).size());
        assertEquals("podrubrika/kosarka Naslovna / Sport / Košarka /1234/sport_vodoravni", shown(main));
    }

    @Test
    public void navigatorAndLogoGoBack() throws Exception {
        MainActivity main = TestApp.launch();
        open(main, 2, 1);
        waitForRows(main, 5);
        // The third navigator label is the section, one level up from Fudbal.
        main.findViewById(R.id.tvNavigator3).performClick();
        waitForRows(main, 8);
        assertEquals("rubrika/sport Naslovna / Sport /1234/sport_vodoravni", shown(main));
        main.findViewById(R.id.tvNavigator1).performClick();
        assertFrontPage(main);

        // Group 3 child 0 has 6 articles; the logo must return from there too.
        open(main, 3, 0);
        waitForRows(main, 7);
        main.findViewById(R.id.ivAppLogo).performClick();
        assertFrontPage(main);
    }

    @Test
    public void pullToRefreshAsksThenReloads() throws Exception {
        MainActivity main = TestApp.launch();
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        // The RecyclerView stays the same while its adapter is replaced, so adapters are compared.
        RecyclerView rv = rv(main);
        RecyclerView.Adapter<?> frontPage = rv.getAdapter();
        pull(pull, DialogInterface.BUTTON_NEGATIVE);
        // The condition already holds, so this only idles the looper once, letting whatever "No"
        // posted run.
        TestApp.waitUntil(() -> true);
        assertTrue(!pull.isRefreshing() && rv.getAdapter() == frontPage);
        // "Yes" reloads the front page with a new adapter.
        pull(pull, DialogInterface.BUTTON_POSITIVE);
        TestApp.waitUntil(() -> rv.getAdapter() != frontPage);
        assertFrontPage(main);

        open(main, 0, 0);
        Set<String> first = titles(waitForRows(main, 13), 12);
        loadMore(rv);
        waitForRows(main, 25);
        pull(pull, DialogInterface.BUTTON_POSITIVE);
        // A reload of the section: page 1 again, not page 2 once more after the rows shown.
        assertEquals(first, titles(waitForRows(main, 13), 12));
    }

    @Test
    public void standInCountsPages() throws Exception {
        TestApp.startServer();
        // strana_broj/strana_trenutna/strana_prethodna/strana_sljedeca/rows for strana 0 to 4
        String[] politika = {"3/1/0/2/12", "3/1/0/2/12", "3/2/1/3/12", "3/3/2/0/6", "3/4/3/0/0"};
        for (int strana = 0; strana < politika.length; strana++) {
            assertEquals(politika[strana], page("rubrika", "politika", strana, 12));
        }
        // With limit 100, all 49 "novo" rows fit in one page.
        assertEquals("1/1/0/0/49", page("podrubrika", "novo", 1, 100));
    }

    private static String page(String path, String id, int strana, int limit) throws Exception {
        // The id key is built from the path, for example "rubrikaid"; post fails unless the status
        // is 200.
        byte[] answer = TestApp.post(path, String.format("{\"%sid\":\"%s\",\"strana\":%d,\"limit\":%d}", path, id, strana, limit));
        var p = JsonParser.parseString(new String(answer, StandardCharsets.UTF_8)).getAsJsonObject();
        // For example, rubrika politika strana 3 yields "3/3/2/0/6".
        String s = "";
        for (String k : new String[]{"strana_broj", "strana_trenutna", "strana_prethodna", "strana_sljedeca"}) {
            // The JsonElement's toString writes numbers as they appear in the JSON, and a missing
            // key gives "null".
            s += p.get(k) + "/";
        }
        return s + p.getAsJsonArray("sadrzaj").size();
    }

    /** As a swipe does: the indicator shows and the app's listener runs; then the answer. */
    private static void pull(SwipeRefreshLayout pull, int button) {
        // setRefreshing only shows the indicator and does not call the listener, so the listener
        // is read from the private mListener field and run.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // A refresh must ask first, with the zelizte_li_osvjeziti_vijesti message.
        assertEquals(pull.getContext().getString(R.string.zelizte_li_osvjeziti_vijesti), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static void assertFrontPage(MainActivity main) {
        ExpandableListView menu = main.findViewById(R.id.navigationmenu);
        // Waits for the front page adapter first, then for rows and the indicator to go off.
        TestApp.waitUntil(() -> rv(main).getAdapter() instanceof RVAdapterNaslovna);
        TestApp.waitUntilLoaded(main);
        assertEquals("naslovna /1234/naslovna_vodoravni", MainActivity.staPrikazujemo + " " + banner(main));
        // Groups 0 to 3 must be collapsed, with none of their children highlighted.
        for (int g = 0; g < 4; g++) {
            assertFalse(menu.isGroupExpanded(g));
            for (int c = 0; c < menu.getExpandableListAdapter().getChildrenCount(g); c++) {
                assertFalse(highlighted(main, g, c));
            }
        }
    }

    private static RecyclerView rv(MainActivity main) {
        return main.findViewById(R.id.rvNaslovna);
    }

    /** Until the section list holds the given number of rows, footer included. */
    private static RecyclerView waitForRows(MainActivity main, int rows) {
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        // Checking the indicator as well keeps the count from being read mid-load; the adapter
        // class rules out the front page list.
        TestApp.waitUntil(() -> rv(main).getAdapter() instanceof RVAdapterNaslovnaRubrike && rv(main).getAdapter().getItemCount() == rows && !pull.isRefreshing());
        return rv(main);
    }

    private static void assertFooterLast(RecyclerView rv, int rows) {
        for (int i = 0; i < rows; i++) {
            // Every row has cl3, but only the last shows it; the message names the row that fails.
            assertEquals("row " + i, i == rows - 1 ? View.VISIBLE : View.INVISIBLE, row(rv, i).findViewById(R.id.cl3).getVisibility());
        }
    }

    private static void loadMore(RecyclerView rv) {
        // The last row is the footer, which holds the button.
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.btnOsvjeziVijesti).performClick();
    }

    private static Set<String> titles(RecyclerView rv, int rows) {
        // A set, so a repeated title lowers the size that callers compare.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < rows; i++) {
            titles.add(text(row(rv, i), R.id.tvNaslovMali));
        }
        return titles;
    }

    private static View header(MainActivity main, String title) {
        RecyclerView rv = rv(main);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // View type 0 marks header rows, and titles must match exactly.
            if (rv.getAdapter().getItemViewType(i) == 0 && text(row(rv, i), R.id.section_title).equals(title)) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no header " + title);
    }

    private static void tapGroup(ExpandableListView menu, int group) {
        // performItemClick runs the same listener a tap would, using the group's flat position and
        // the group index as id.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
    }

    /** Taps a child in the drawer, after its group unless that is expanded. */
    private static void open(MainActivity main, int group, int child) {
        ExpandableListView menu = main.findViewById(R.id.navigationmenu);
        // Tapping an expanded group would collapse it, so only a collapsed group is tapped first.
        if (!menu.isGroupExpanded(group)) {
            tapGroup(menu, group);
        }
        // The child's flat position is computed after its group has expanded.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
    }

    /** The section asked for, the navigator path and the banner. */
    private static String shown(MainActivity main) {
        String s = MainActivity.rubPodRub + "/" + MainActivity.idRubrike;
        for (int id : new int[]{R.id.tvNavigator1, R.id.tvNavigator2, R.id.tvNavigator3, R.id.tvNavigator4, R.id.tvNavigator5}) {
            s += " " + ((TextView) main.findViewById(id)).getText();
        }
        // Empty labels leave runs of spaces, which are collapsed and trimmed, giving for example
        // "rubrika/sport Naslovna / Sport /1234/sport_vodoravni".
        return s.trim().replaceAll(" +", " ") + " " + banner(main);
    }

    private static String banner(MainActivity main) {
        return ((TextView) main.findViewById(R.id.adManagerAdView)).getText().toString();
    }

    private static String message() {
        // The dialog must be showing, so a dismissed one is not read.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
