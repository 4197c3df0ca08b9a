/*
 * Covers the saved-quote screens. The liked grid shows the URLs stored under "Liked". A tap opens
 * LikeFullImageActivity, whose heart unlikes the image and returns to the grid. The chosen URL or
 * file is handed over through the static Utility.shareFile_url and Utility.shareFile, not through
 * intent extras, so the follow-up activities are built with no intent. check runs the same path
 * for the downloaded and created folders: it writes one PNG, opens it from the grid into
 * ShareImageActivity, and expects a content URI from the FileProvider.
 */
package com.mellabex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.mellabex.quotes.Activities.LikeFullImageActivity;
import com.mellabex.quotes.Activities.LikedListActivity;
import com.mellabex.quotes.Activities.ListDownloadedQuoteActivity;
import com.mellabex.quotes.Activities.MyCreationActivity;
import com.mellabex.quotes.Activities.ShareImageActivity;
import com.mellabex.quotes.utils.PreferenceHelper;
import com.mellabex.quotes.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SavedQuotesTest extends BackendTest {
    private static final String FIRST = "http://quotes-api.example/images/en_success_1.png";
    private static final String SECOND = "http://quotes-api.example/images/en_life_1.png";

    @Test
    public void likedListOpensTheImageWhoseUnlikeRemovesIt() throws Exception {
        PreferenceHelper.putArrayList("Liked", new ArrayList<>(Arrays.asList(FIRST, SECOND)));
        LikedListActivity list = Robolectric.buildActivity(LikedListActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.recy_album);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The test does not fix which URL sits in row 0, so either one is accepted. The expected
        // remainder is worked out from whichever was opened.
        rowView(grid, 0, R.id.image).performClick();
        assertEquals(LikeFullImageActivity.class.getName(), startedIntent(list).getComponent().getClassName());
        String opened = Utility.shareFile_url;
        assertTrue(opened.equals(FIRST) || opened.equals(SECOND));

        // No intent is given, so this screen must take its image from Utility.shareFile_url as set
        // by the grid tap.
        LikeFullImageActivity image = Robolectric.buildActivity(LikeFullImageActivity.class).setup().get();
        image.findViewById(R.id.fav_btn).performClick();
        // For example, if FIRST was opened, unliking it must leave [SECOND].
        assertEquals(Collections.singletonList(opened.equals(FIRST) ? SECOND : FIRST),
                PreferenceHelper.getArrayList("Liked", new ArrayList<String>()));
        assertEquals(LikedListActivity.class.getName(), startedIntent(image).getComponent().getClassName());
        assertTrue(image.isFinishing());
    }

    @Test
    public void downloadedAndCreatedQuotesOpenToBeShared() throws Exception {
        // Both screens follow the same flow and differ only in the subfolder they read.
        check(ListDownloadedQuoteActivity.class, "DownloadQuotes");
        check(MyCreationActivity.class, "CreatedQuotes");
    }

    private static void check(Class<? extends Activity> screen, String folderName) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "MotivationalQuotes/" + folderName);
        // The folder may not exist yet, and the file write below would fail without it.
        folder.mkdirs();
        File quote = new File(folder, "quote.png");
        try (FileOutputStream out = new FileOutputStream(quote)) {
            // The copied bytes are a real PNG from the test resources, so the screen has a real
            // image to show.
            out.write(BackendTest.class.getResourceAsStream("/images/en_success_1.png").readAllBytes());
        }
        Activity list = Robolectric.buildActivity(screen).setup().get();
        RecyclerView grid = list.findViewById(R.id.recy_album);
        // Exactly one row is expected, so the folder must hold only the file just written.
        assertEquals(1, grid.getAdapter().getItemCount());
        rowView(grid, 0, R.id.image).performClick();
        assertEquals(ShareImageActivity.class.getName(), startedIntent(list).getComponent().getClassName());
        // The tapped file is passed to ShareImageActivity through the static Utility.shareFile.
        assertEquals(quote.getPath(), Utility.shareFile.getPath());

        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class).setup().get();
        share.findViewById(R.id.quotes_share).performClick();
        Intent chooser = startedIntent(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals("com.mellabex.quotes.fileprovider", uri.getAuthority());
        // The FileProvider must map the file to a content URI whose path keeps the subfolder and
        // the file name.
        assertTrue(uri.getPath().endsWith(folderName + "/quote.png"));
    }
}
