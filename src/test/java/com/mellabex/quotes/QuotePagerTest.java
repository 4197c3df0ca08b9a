/*
 * Tests SingleImageActivity, the swipeable pager of motivational quotes. It is opened from the
 * home grid with the tapped position as a String. A heart tap adds or removes the row's URL in the
 * "Liked" preference list. Download writes into MotivationalQuotes/DownloadQuotes and reports
 * through a "done" or "error" toast, and share sends a content URI from the app's FileProvider.
 * pagerAt stores language "1", builds the pager at a position and waits until five quotes are
 * bound.
 */
package com.mellabex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mellabex.quotes.Activities.CustomDrawerActivity;
import com.mellabex.quotes.Activities.SingleImageActivity;
import com.mellabex.quotes.adapter.SingleInfoImageAdapter;
import com.mellabex.quotes.fargments.MotivationalQuoteFragment;
import com.mellabex.quotes.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class QuotePagerTest extends BackendTest {
    /**
     * The images at positions 0 and 1 of the pager. The heart test shows that row 1 acts on
     * SECOND.
     */
    private static final String FIRST = "http://quotes-api.example/images/en_success_1.png";
    private static final String SECOND = "http://quotes-api.example/images/en_success_2.png";

    private static SingleImageActivity pagerAt(String position) throws Exception {
        PreferenceHelper.putString("langid", "1");
        Intent intent = new Intent().putExtra("position", position);
        SingleImageActivity activity = Robolectric.buildActivity(SingleImageActivity.class, intent).setup().get();
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        // Robolectric does not start the activity from the grid's intent, so the test builds it
        // itself and waits for the asynchronous load.
        assertTrue(idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 5));
        return activity;
    }

    @Test
    public void tileOpensThePagerThereToLikeDownloadAndShare() throws Exception {
        PreferenceHelper.putString("langid", "1");
        CustomDrawerActivity main = Robolectric.buildActivity(CustomDrawerActivity.class).setup().get();
        // The grid is read right after setup with no wait, so the home page's fragment must
        // already have a view by then.
        RecyclerView grid = page(main, MotivationalQuoteFragment.class).getView().findViewById(R.id.recycler_view);
        rowView(grid, 1, R.id.description).performClick();
        Intent opened = startedIntent(main);
        assertEquals(SingleImageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("position"));

        SingleImageActivity activity = pagerAt("1");
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        // The pager must end with position 1 as its first visible item. That scroll can land after
        // binding, hence the wait.
        assertTrue(idleUntil(() -> ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition() == 1));

        // The first tap must leave Liked exactly equal to [SECOND], and the second tap must empty
        // it again. The heart therefore toggles on that row's own URL.
        rowView(pager, 1, R.id.fav_btn).performClick();
        assertEquals(Collections.singletonList(SECOND), PreferenceHelper.getArrayList("Liked", new ArrayList<String>()));
        rowView(pager, 1, R.id.fav_btn).performClick();
        assertTrue(PreferenceHelper.getArrayList("Liked", new ArrayList<String>()).isEmpty());

        // The download finishes on a background thread. The "done" toast marks completion, after
        // which exactly one non-empty file must exist.
        rowView(pager, 1, R.id.download_image).performClick();
        assertTrue(idleUntil(() -> "done".equals(ShadowToast.getTextOfLatestToast())));
        File folder = new File(Environment.getExternalStorageDirectory(), "MotivationalQuotes/DownloadQuotes");
        assertEquals(1, folder.listFiles().length);
        assertTrue(folder.listFiles()[0].length() > 0);
        ((SingleInfoImageAdapter) pager.getAdapter()).saveQuotes(FIRST);
        // A direct save of FIRST adds a second file beside the one already downloaded.
        assertTrue(idleUntil(() -> folder.listFiles().length == 2));

        rowView(pager, 1, R.id.share_image).performClick();
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] chooser = new Intent[1];
        assertTrue(idleUntil(() -> (chooser[0] = startedIntent(activity)) != null));
        // The share intent sits inside the chooser's EXTRA_INTENT, and its EXTRA_STREAM must be a
        // URI under the app's FileProvider authority.
        Uri shared = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("com.mellabex.quotes.fileprovider", shared.getAuthority());
    }

    @Test
    public void aRowReusedForAnUnlikedQuoteShowsItUnliked() throws Exception {
        // Only SECOND starts liked. After the helper's tap, two liked URLs must remain.
        PreferenceHelper.putArrayList("Liked", new ArrayList<>(Collections.singletonList(SECOND)));
        tapHeartOfARowReused(pagerAt("0").findViewById(R.id.recyclerView));
        assertEquals(2, PreferenceHelper.getArrayList("Liked", new ArrayList<String>()).size());
    }

    @Test
    public void downloadOfAMissingImageToastsError() throws Exception {
        SingleImageActivity activity = pagerAt("0");
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        ((SingleInfoImageAdapter) pager.getAdapter()).saveQuotes("http://quotes-api.example/images/missing.png");
        // A URL with no image behind it must end with the "error" toast instead of "done".
        assertTrue(idleUntil(() -> "error".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void likingTwiceThenUnlikingLeavesNone() throws Exception {
        SingleImageActivity activity = pagerAt("0");
        // Liking the same URL twice keeps a single entry. One unlike then empties the list, so no
        // duplicate is left behind.
        activity.LikedViewListClicked(SECOND);
        activity.LikedViewListClicked(SECOND);
        assertEquals(1, PreferenceHelper.getArrayList("Liked", new ArrayList<String>()).size());
        activity.UnLikedViewListClicked(SECOND);
        assertTrue(PreferenceHelper.getArrayList("Liked", new ArrayList<String>()).isEmpty());
    }
}
