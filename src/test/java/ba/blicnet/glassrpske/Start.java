package ba.blicnet.glassrpske;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test of a job: the news API stand-in, then the launcher in Robolectric,
 * and what the front page shows once loaded, saved as target/naslovna.png. Run it with
 * mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity main = TestApp.launch();
        // The banner fades in over 1.5 s.
        TestApp.waitUntil(() -> main.findViewById(R.id.adManagerAdView).getAlpha() == 1f);
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/naslovna.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
