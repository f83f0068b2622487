package ba.blicnet.glassrpske;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import newsapi.NewsApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its users do: the news API stand-in on a free port of this machine, the
 * launcher, and the activities it opens, with the main looper turned until the screen is ready.
 */
public final class TestApp {

    private static HttpServer server;

    public static void startServer() throws Exception {
        if (server == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            server = NewsApiServer.start(port, Paths.get("stubs/newsapi/vijesti.json"));
            System.setProperty("api.url", "http://localhost:" + port + "/");
        }
    }

    /**
     * Turns the main looper, 20 ms of its clock at a time, so that delayed posts run too, until
     * the condition holds, for at most 30 seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the app asked to start last, created and resumed. */
    public static <T extends android.app.Activity> T startNext(Class<T> type) {
        return startNextController(type).get();
    }

    private static <T extends android.app.Activity> ActivityController<T> startNextController(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The launcher, then the MainActivity it opens, with the front page loaded. */
    public static MainActivity launch() throws Exception {
        return launchController().get();
    }

    /** As launch(), keeping MainActivity's controller for the lifecycle steps the system takes. */
    public static ActivityController<MainActivity> launchController() throws Exception {
        ActivityController<MainActivity> main = start();
        waitUntilLoaded(main.get());
        return main;
    }

    /** The launcher, then the MainActivity it opens, without waiting for anything. */
    public static ActivityController<MainActivity> start() throws Exception {
        startServer();
        // A device has an id, which Robolectric leaves empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Robolectric.buildActivity(SplashActivity.class).setup();
        return startNextController(MainActivity.class);
    }

    /**
     * As a slow network does: the stand-in holds its answers on this path until release, and then
     * gives the menu it gave before (menu true) or fails them with 404.
     */
    public static CountDownLatch hold(String path, boolean menu) throws Exception {
        startServer();
        byte[] answer = menu ? post("meni", "{\"pismo\":\"lat\"}") : null;
        CountDownLatch latch = new CountDownLatch(1);
        server.createContext(path, ex -> {
            try (ex) {
                latch.await();
                ex.sendResponseHeaders(menu ? 200 : 404, menu ? answer.length : -1);
                if (menu) {
                    ex.getResponseBody().write(answer);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        });
        return latch;
    }

    /** Ends a hold: held requests get their answer, and later ones go to the stand-in again. */
    public static void release(String path, CountDownLatch latch) {
        server.removeContext(path);
        latch.countDown();
    }

    /** The stand-in's answer to a POST of body to path. */
    public static byte[] post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        return c.getInputStream().readAllBytes();
    }

    /** Until the list holds rows and no worker is still loading images into them. */
    public static void waitUntilLoaded(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.rvNaslovna);
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1 && !pull.isRefreshing());
    }

    /** Robolectric draws no frames, so the drawer's computeScroll, which a frame calls, is called here. */
    public static void waitForDrawer(Activity a, boolean open) {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START) == open;
        });
    }

    /** Row i of a list, scrolled to and laid out. */
    public static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The message of a dialog, or null when there is none. */
    public static String message(Dialog d) {
        return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether the drawer marks this sub-section as the one shown. */
    public static boolean highlighted(Activity a, int group, int child) {
        ExpandableListView drawer = a.findViewById(R.id.navigationmenu);
        View row = drawer.getExpandableListAdapter().getChildView(group, child, false, null, drawer);
        return ((ColorDrawable) row.getBackground()).getColor() == a.getColor(R.color.statusBarColor);
    }
}
