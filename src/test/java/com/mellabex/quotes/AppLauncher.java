/*
 * Drives one cold start of the app under Robolectric and prints what a user would see, using the
 * helpers of BackendTest. It resolves the launcher from the package manager instead of naming it,
 * so the output follows the manifest. It then casts the launcher to CustomDrawerActivity for the
 * page lookups. Each step waits with idleUntil for network results to reach the main looper before
 * it reads views.
 */
package com.mellabex.quotes;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mellabex.quotes.Activities.CustomDrawerActivity;
import com.mellabex.quotes.fargments.MotivationalQuoteFragment;
import com.mellabex.quotes.fargments.OtherFragment;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test (surefire runs it only when named: mvn -q test -Dtest=AppLauncher). It
 * starts the launcher activity as the manifest names it, against the stand-in backend, prints the
 * language dialog of a first start, picks the first language as a user would, then prints the
 * quotes page's tiles and the other page's titles.
 */
public class AppLauncher extends BackendTest {
    /** Keeps the app's request log (OkHttp at body level) out of what the start prints. */
    private static final Logger HTTP_LOG = Logger.getLogger(OkHttpClient.class.getName());

    @Test
    public void start() throws Exception {
        // Set at run time so body-level request logs do not mix into the printed output. The
        // static field keeps the logger reachable, since java.util.logging holds loggers weakly
        // and a collected logger would lose this level.
        HTTP_LOG.setLevel(Level.WARNING);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so both pager pages are in the fragment manager
        // when it returns.
        CustomDrawerActivity activity = (CustomDrawerActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());

        // A fresh start has no stored language, so the dialog that appears is the language
        // chooser.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_language);
        idleUntil(() -> languages.getAdapter() != null);
        System.out.println("Language dialog:");
        for (int i = 0; i < languages.getAdapter().getItemCount(); i++) {
            System.out.println("  " + ((TextView) rowView(languages, i, R.id.title)).getText());
        }
        System.out.println("Picked " + ((TextView) rowView(languages, 0, R.id.title)).getText());
        // Tapping the first row stores its language and loads the quotes page, which the next wait
        // observes.
        languages.findViewHolderForAdapterPosition(0).itemView.performClick();

        RecyclerView tiles = page(activity, MotivationalQuoteFragment.class).getView().findViewById(R.id.recycler_view);
        idleUntil(() -> tiles.getAdapter() != null);
        System.out.println("Quotes page: " + tiles.getAdapter().getItemCount() + " tiles");

        // The second page's list is read only after switching to that page and waiting for both
        // its view and its adapter.
        CustomDrawerActivity.viewPager.setCurrentItem(1);
        idleUntil(() -> page(activity, OtherFragment.class).getView() != null
                && ((RecyclerView) page(activity, OtherFragment.class).getView().findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView categories = page(activity, OtherFragment.class).getView().findViewById(R.id.recycler_view);
        System.out.println("Other page:");
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            System.out.println("  " + ((TextView) rowView(categories, i, R.id.title)).getText());
        }
    }
}
