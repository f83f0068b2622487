/*
 * Checks the front page twice. One test does a full launch and reads the drawer groups, the list
 * rows and the banner the screen ends up showing. The other builds RVAdapterNaslovna straight from
 * articles that differ only in their section, to pin down the view type of each position without
 * any activity.
 */
package ba.blicnet.glassrpske;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ba.blicnet.glassrpske.adapter.RVAdapterNaslovna;
import ba.blicnet.glassrpske.model.response.NaslovnaMyClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaslovnaTest {

    @Test
    public void launcherOpensTheFrontPage() throws Exception {
        MainActivity main = TestApp.launch();
        // After a launch on a fresh database the static dark mode holds "2", the default that the
        // settings tests also read from storage.
        assertEquals("2", MainActivity.darkMode);

        ExpandableListAdapter drawer = ((ExpandableListView) main.findViewById(R.id.navigationmenu)).getExpandableListAdapter();
        List<String> grupe = new ArrayList<>();
        for (int i = 0; i < drawer.getGroupCount(); i++) {
            grupe.add(((TextView) drawer.getGroupView(i, false, null, null).findViewById(R.id.submenu)).getText().toString());
        }
        assertEquals(Arrays.asList("Politika", "Ekonomija", "Sport", "Kultura", "Podešavanja"), grupe);

        // 7 rows without a header, then Politika, Ekonomija, Sport, Fudbal and Kultura with a
        // header and 4 rows each, then the footer.
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // That is 7 + 5 × (1 + 4) + 1 = 33 positions.
        assertEquals(33, adapter.getItemCount());
        // A 60000 px tall list lets all 33 rows be laid out, so findViewHolderForAdapterPosition
        // finds a holder for each; a row left off screen would give null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
        assertEquals("Košarkašice Srbije slavile u Beogradu", text(rv, 0, R.id.title));
        // Headers fall every five positions from 7: Politika at 7, Ekonomija at 12, Sport at 17
        // and Fudbal at 22.
        assertEquals("Sport", text(rv, 17, R.id.section_title));
        assertEquals("Fudbal", text(rv, 22, R.id.section_title));
        for (int position = 0; position < 32; position++) {
            // Type 0 rows are section headers and have no image to check; the loop stops before
            // 32, the footer.
            if (adapter.getItemViewType(position) != 0) {
                ImageView image = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
                assertNotNull("slika " + position, ((BitmapDrawable) image.getDrawable()).getBitmap());
            }
        }
        assertNotNull(rv.findViewHolderForAdapterPosition(32).itemView.findViewById(R.id.footerImpresum));
        assertEquals("/1234/naslovna_vodoravni", ((TextView) main.findViewById(R.id.adManagerAdView)).getText().toString());
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsFollowTheSections() {
        ArrayList<NaslovnaMyClass> vijesti = new ArrayList<>();
        for (String rubrika : new String[]{"", "", "A", "A", "A", "B", "A"}) {
            vijesti.add(new NaslovnaMyClass(rubrika, 1, 1, "", "", "", "", "", "", "", "", "", "", null, "", "", null, null));
        }
        // Nulls for the other arguments leave only counting and typing under test.
        RVAdapterNaslovna adapter = new RVAdapterNaslovna(null, vijesti, null);
        // featured, medium, header A, featured, medium, list, header B, featured, header A,
        // featured, footer
        int[] ocekivano = {1, 2, 0, 1, 2, 3, 0, 1, 0, 1, 4};
        // Seven articles, three headers (A, B, then A again after B) and the footer make 11
        // positions; inside a section the types run featured, medium, then list.
        assertEquals(ocekivano.length, adapter.getItemCount());
        for (int position = 0; position < ocekivano.length; position++) {
            assertEquals("red " + position, ocekivano[position], adapter.getItemViewType(position));
        }
        // With a null list the adapter still counts one position, the footer.
        assertEquals(1, new RVAdapterNaslovna(null, null, null).getItemCount());
    }
}
