package ba.blicnet.glassrpske;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaslovnaTest {

    @Test
    public void launcherOpensTheFrontPage() throws Exception {
        MainActivity main = TestApp.launch();
        assertEquals("2", MainActivity.darkMode);

        ExpandableListView drawer = main.findViewById(R.id.navigationmenu);
        assertEquals(5, drawer.getExpandableListAdapter().getGroupCount());

        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertNotNull(((ImageView) first.itemView.findViewById(R.id.image)).getDrawable());
        TextView banner = main.findViewById(R.id.adManagerAdView);
        assertTrue(banner.getText().toString().contains("naslovna"));
    }
}
