/*
 * Base class for tests that start the app's screens under Robolectric and let its requests reach
 * one StubBackend shared by every test. Before each test, the JVM proxy properties point HTTP at
 * that backend. After each test, Glide, the FileProvider root cache and the proxy are reset so no
 * state carries into the next test. The static helpers find pages, rows and dialogs. They also
 * step the main looper until a condition holds, because the app's answers arrive from background
 * threads.
 */
package com.mellabex.quotes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellabex.quotes.utils.ApiHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubs.backend.StubBackend;

/**
 * Runs the app under Robolectric against the stand-in backend: one backend for the whole run,
 * reached through the JVM's proxy setting, as the app's host names stay.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * Started once when the class loads and never stopped, so its request count grows across
     * tests; compare counts before and after rather than against zero.
     */
    protected static final StubBackend backend = StubBackend.start();

    @Before
    public void pointAtBackend() {
        // Plain HTTP goes through this proxy, so requests keep their own host names yet land on
        // the local backend.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        // Gives every data source, such as the click sound CustomDrawerActivity loads in onCreate,
        // a 100 ms duration and no preparation delay, so the shadow player can prepare and play
        // it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void reset() throws Exception {
        // Clears Glide's singleton so the next test builds it against its own application.
        Glide.tearDown();
        // FileProvider keeps its roots for the process, but each test has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Points the app at a port where nothing listens, and drops the connections it keeps open. */
    protected static void backendUnreachable() throws Exception {
        // Binding port 0 picks a free port; closing the socket at once leaves that port with no
        // listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        // The app keeps one Retrofit in a static field. Its pooled keep-alive connections would
        // still reach the backend despite the new port, so they are evicted.
        Field cached = ApiHandler.class.getDeclaredField("retrofit");
        cached.setAccessible(true);
        Retrofit retrofit = (Retrofit) cached.get(null);
        if (retrofit != null) {
            ((OkHttpClient) retrofit.callFactory()).connectionPool().evictAll();
        }
    }

    /** Binds one row to the second item, then reuses it for the first as scrolling does, and taps its heart. */
    @SuppressWarnings("unchecked")
    protected static void tapHeartOfARowReused(RecyclerView pager) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(pager, 0);
        // The second binding is the one the tap has to act on; a listener that kept the first
        // binding's item would touch item 1.
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.fav_btn).performClick();
    }

    /** The main screen's page of that type. */
    protected static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type and throws rather than returning null, so a
        // missing page fails the test at once.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The next intent that the activity started, if any not yet taken. */
    protected static Intent startedIntent(Activity activity) {
        // Each call consumes one intent; it returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** A view of the row at that position, once the list has laid it out. */
    protected static <T extends View> T rowView(RecyclerView list, int position, int id) throws InterruptedException {
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Lets the main looper run until the condition holds, for ten seconds at most. */
    protected static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the ten seconds. Each round runs queued main-thread work, then
        // sleeps so background threads can post more. A false result means time ran out.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return false;
    }
}
