/*
 * Checks the main screen end to end against the shared backend: the pager and drawer, the stored
 * settings and banner, and the language chooser and the grid each language fills. It also covers
 * the messages for a failure status, no network and an unreachable backend, answers that arrive
 * after destroy, the language reset, the sound switch, and back on the second page. Each test
 * builds CustomDrawerActivity anew with Robolectric. Where answers come from the network, it waits
 * with idleUntil. The counts and texts asserted are those the backend serves for each language id.
 */
package com.mellabex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mellabex.quotes.Activities.CustomDrawerActivity;
import com.mellabex.quotes.Activities.FAQActivity;
import com.mellabex.quotes.fargments.MotivationalQuoteFragment;
import com.mellabex.quotes.fargments.OtherFragment;
import com.mellabex.quotes.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends BackendTest {

    /**
     * setup drives the activity to resumed, so both pages and their views exist when it returns.
     */
    private static CustomDrawerActivity start() {
        return Robolectric.buildActivity(CustomDrawerActivity.class).setup().get();
    }

    private static RecyclerView quotesGrid(CustomDrawerActivity activity) {
        return page(activity, MotivationalQuoteFragment.class).getView().findViewById(R.id.recycler_view);
    }

    private static int quotesSpinner(CustomDrawerActivity activity) {
        return page(activity, MotivationalQuoteFragment.class).getView().findViewById(R.id.progressbar).getVisibility();
    }

    /**
     * False while the adapter is unset, so it can be polled before the list is filled.
     */
    private static boolean holds(RecyclerView list, int count) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    @Test
    public void launcherStartsWithTwoPagesAndDrawer() {
        CustomDrawerActivity activity = start();
        // page throws when a page is missing, so the next two calls act as assertions.
        assertEquals(2, CustomDrawerActivity.viewPager.getAdapter().getCount());
        page(activity, MotivationalQuoteFragment.class);
        page(activity, OtherFragment.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // No animation, so the drawer counts as open right away.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void settingsAreStoredAndTheBannerShown() throws Exception {
        CustomDrawerActivity activity = start();
        // support_email is polled as the sign that the settings reply has been stored.
        assertTrue(idleUntil(() -> PreferenceHelper.contains("support_email")));
        assertEquals("stub-banner-unit", PreferenceHelper.getString("banner", ""));
        assertEquals("support@quotes.example", PreferenceHelper.getString("support_email", ""));
        LinearLayout banner = page(activity, MotivationalQuoteFragment.class).getView().findViewById(R.id.adView);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void languageDialogListsReversedAndTheChoiceFillsTheGrid() throws Exception {
        CustomDrawerActivity activity = start();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_language);
        // Waits for all three languages; the rows appear in reverse of the backend's order, as the
        // assertion below shows.
        assertTrue(idleUntil(() -> holds(languages, 3)));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) rowView(languages, i, R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Gujarati", "Hindi", "English"), titles);
        // Not cancelable, so the chooser can only be left by picking a language.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        // Taps the middle row, Hindi, whose id is "2"; the grid then fills with that language's 4
        // tiles.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2", PreferenceHelper.getString("langid", ""));
        assertTrue(idleUntil(() -> holds(quotesGrid(activity), 4)));
    }

    @Test
    public void quotesGridShowsTheFirstCategoryOfTheStoredLanguage() throws Exception {
        // A stored language skips the chooser and loads that language's first category, 5 tiles
        // for id "1".
        PreferenceHelper.putString("langid", "1");
        CustomDrawerActivity activity = start();
        assertTrue(idleUntil(() -> holds(quotesGrid(activity), 5)));
    }

    @Test
    public void failureStatusShowsDataNotFound() throws Exception {
        // Language id 99 is answered with a failure status.
        PreferenceHelper.putString("langid", "99");
        start();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Opps,Data not found.", dialogMessage());
    }

    @Test
    public void offlineShowsCheckConnectivityAndSendsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes Utility.isInternetAvailable false, so the message shows during
        // setup without any wait.
        shadowOf(manager).setActiveNetworkInfo(null);
        int before = backend.requests();
        CustomDrawerActivity activity = start();
        assertEquals("Check your Internet Connectivity", dialogMessage());
        // Idles once so that any request about to be sent would have been; the count must not
        // move.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, backend.requests());
        assertEquals(View.GONE, quotesSpinner(activity));
    }

    @Test
    public void unreachableSettingsShowAMessageAndStopTheSpinner() throws Exception {
        // Cut before start, so the very first request, for the settings, fails.
        backendUnreachable();
        CustomDrawerActivity activity = start();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Something went wrong", dialogMessage());
        assertEquals(View.GONE, quotesSpinner(activity));
    }

    @Test
    public void unreachableLanguageListClosesTheChooserWithAMessage() throws Exception {
        PreferenceHelper.putString("langid", "1");
        CustomDrawerActivity activity = start();
        assertTrue(idleUntil(() -> holds(quotesGrid(activity), 5)));
        // The grid loaded first, so only the chooser's language request meets the closed port.
        backendUnreachable();
        page(activity, MotivationalQuoteFragment.class).showlanguage();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(idleUntil(() -> !chooser.isShowing()));
        assertEquals("Something went wrong", dialogMessage());
    }

    @Test
    public void answersAfterTheScreenIsGoneAreDropped() throws Exception {
        PreferenceHelper.putString("langid", "99");
        ActivityController<CustomDrawerActivity> screen = Robolectric.buildActivity(CustomDrawerActivity.class).setup();
        // Views are taken before destroy, since the fragments may be gone afterward; their
        // spinners still have to end hidden once the late answers arrive.
        View quotesBusy = page(screen.get(), MotivationalQuoteFragment.class).getView().findViewById(R.id.progressbar);
        View otherBusy = page(screen.get(), OtherFragment.class).getView().findViewById(R.id.progressbar);
        screen.pause().stop().destroy();
        assertTrue(idleUntil(() -> quotesBusy.getVisibility() == View.GONE && otherBusy.getVisibility() == View.GONE));
    }

    @Test
    public void languageIconForgetsTheLanguageAndRestarts() {
        PreferenceHelper.putString("langid", "1");
        CustomDrawerActivity activity = start();
        // The tap drops langid, starts CustomDrawerActivity again and finishes this instance.
        CustomDrawerActivity.img_lang.performClick();
        assertFalse(PreferenceHelper.contains("langid"));
        assertEquals(CustomDrawerActivity.class.getName(), startedIntent(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundItemSwitchesTheClickSound() {
        CustomDrawerActivity activity = start();
        TextView sound = activity.findViewById(R.id.txt_sound);
        // With nothing stored, the label reads off.
        assertEquals("Sound: off", sound.getText().toString());
        sound.performClick();
        assertTrue(PreferenceHelper.getBoolean("IS_SoundOn", false));
        assertEquals("Sound: on", sound.getText().toString());
        // Turning sound on plays the click at once, so the player is paused here; the next check
        // then sees only a new start.
        CustomDrawerActivity.mp.pause();

        // Back on a different screen plays the shared player, showing that the setting reaches
        // other activities.
        Robolectric.buildActivity(FAQActivity.class).setup().get().onBackPressed();
        assertTrue(CustomDrawerActivity.mp.isPlaying());

        sound.performClick();
        // Default true here, so the assertion needs the flag stored as false rather than absent.
        assertFalse(PreferenceHelper.getBoolean("IS_SoundOn", true));
    }

    @Test
    public void backOnTheSecondPageGoesToTheFirst() throws Exception {
        PreferenceHelper.putString("langid", "1");
        CustomDrawerActivity activity = start();
        CustomDrawerActivity.viewPager.setCurrentItem(1);
        // Waits until the second page is resumed so that it handles the key.
        assertTrue(idleUntil(() -> page(activity, OtherFragment.class).isResumed()));
        // Only a key-up event is sent, straight to the page's view, and it brings the pager back
        // to page 0.
        page(activity, OtherFragment.class).getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(0, CustomDrawerActivity.viewPager.getCurrentItem());
    }
}
