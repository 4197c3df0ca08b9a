/*
 * Exercises the Other categories flow in Robolectric. The main drawer activity's second page lists
 * categories, and tapping a row opens OtherCategoryListActivity with that category's id. Tapping a
 * tile there opens OtherListFullImageActivity at the tile's position. Each step that loads
 * asynchronously is awaited by polling a condition with idleUntil. pagerAt builds the full-image
 * pager for category "11" directly and returns it only once five rows are bound, so the later
 * tests start from a filled pager.
 */
package com.mellabex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mellabex.quotes.Activities.CustomDrawerActivity;
import com.mellabex.quotes.Activities.OtherCategoryListActivity;
import com.mellabex.quotes.Activities.OtherListFullImageActivity;
import com.mellabex.quotes.adapter.OtherFullImageAdapter;
import com.mellabex.quotes.fargments.OtherFragment;
import com.mellabex.quotes.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class OtherCategoriesTest extends BackendTest {

    /**
     * True only once an adapter is attached and reports exactly count items. The null check comes
     * first so that polling before the asynchronous load sets the adapter yields false instead of
     * throwing.
     */
    private static boolean holds(RecyclerView list, int count) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    }

    private static OtherListFullImageActivity pagerAt(String position) throws Exception {
        // The position travels as a String, the same form the list screen sends (the first test
        // expects "1"). The category id goes under "info_id".
        Intent intent = new Intent().putExtra("position", position).putExtra("info_id", "11");
        OtherListFullImageActivity activity = Robolectric.buildActivity(OtherListFullImageActivity.class, intent).setup().get();
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        // Five is the number of images the tests expect for category "11". The list screen's tiles
        // are checked against the same count.
        assertTrue(idleUntil(() -> holds(pager, 5)));
        return activity;
    }

    @Test
    public void otherPageListsCategoriesAndOpensTheirImages() throws Exception {
        // Stored before the activity is built, so the value is already in place when setup starts
        // any loading.
        PreferenceHelper.putString("langid", "1");
        CustomDrawerActivity main = Robolectric.buildActivity(CustomDrawerActivity.class).setup().get();
        // Selects the second page of the drawer's static pager, where OtherFragment is expected to
        // be.
        CustomDrawerActivity.viewPager.setCurrentItem(1);
        // Waits for both the fragment's view and a three-row category list. The view can be null
        // until the page is created, and the rows arrive only after an asynchronous load.
        assertTrue(idleUntil(() -> page(main, OtherFragment.class).getView() != null
                && holds(page(main, OtherFragment.class).getView().findViewById(R.id.recycler_view), 3)));
        RecyclerView categories = page(main, OtherFragment.class).getView().findViewById(R.id.recycler_view);
        TextView first = rowView(categories, 0, R.id.title);
        assertEquals("Success", first.getText().toString());
        assertEquals("Life", ((TextView) rowView(categories, 1, R.id.title)).getText().toString());
        // The title must carry a typeface set by the app. Both null and Typeface.DEFAULT fail this
        // check.
        assertTrue(first.getTypeface() != null && first.getTypeface() != Typeface.DEFAULT);

        // The click goes to the row's linearlayout rather than the title, so that container is
        // what opens the category.
        rowView(categories, 0, R.id.linearlayout).performClick();
        Intent opened = startedIntent(main);
        assertEquals(OtherCategoryListActivity.class.getName(), opened.getComponent().getClassName());
        // The first category, Success, carries id "11" under the extra "id". The pager later
        // receives the same id as "info_id".
        assertEquals("11", opened.getStringExtra("id"));

        // Robolectric records startActivity calls without launching anything, so the recorded
        // intent is replayed into a newly built activity.
        OtherCategoryListActivity list = Robolectric.buildActivity(OtherCategoryListActivity.class, opened).setup().get();
        RecyclerView tiles = list.findViewById(R.id.recycler_view);
        assertTrue(idleUntil(() -> holds(tiles, 5)));
        rowView(tiles, 1, R.id.main_image).performClick();
        Intent pager = startedIntent(list);
        assertEquals(OtherListFullImageActivity.class.getName(), pager.getComponent().getClassName());
        // Tapping the tile at index 1 must pass "1" as a String, matching what pagerAt sends.
        assertEquals("1", pager.getStringExtra("position"));
        assertEquals("11", pager.getStringExtra("info_id"));
    }

    @Test
    public void pagerRowsKeepTheirOwnHeartAndEachSaveItsFile() throws Exception {
        String second = "http://quotes-api.example/images/en_success_2.png";
        // Only the second image starts in Liked. The helper's tap must leave two URLs, so the
        // tapped row acted on its own quote's unliked state.
        PreferenceHelper.putArrayList("Liked", new ArrayList<>(Collections.singletonList(second)));
        RecyclerView pager = pagerAt("0").findViewById(R.id.recyclerView);
        tapHeartOfARowReused(pager);
        assertEquals(2, PreferenceHelper.getArrayList("Liked", new ArrayList<String>()).size());

        // This is the folder where the pager adapter's saveQuotes writes. The test checks it only
        // by its file count.
        File folder = new File(Environment.getExternalStorageDirectory(), "MotivationalQuotes/DownloadQuotes");
        ((OtherFullImageAdapter) pager.getAdapter()).saveQuotes(second);
        // Each save runs asynchronously and must add its own file. Saving one URL gives one file,
        // and a different URL then gives two, so the file names differ per URL.
        assertTrue(idleUntil(() -> folder.listFiles().length == 1));
        ((OtherFullImageAdapter) pager.getAdapter()).saveQuotes("http://quotes-api.example/images/en_success_3.png");
        assertTrue(idleUntil(() -> folder.listFiles().length == 2));
    }

    @Test
    public void tappingTheImageInThePagerKeepsThePager() throws Exception {
        OtherListFullImageActivity activity = pagerAt("1");
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        // Tapping the description inside the pager must not finish the activity. The list must
        // also still hold its five rows afterwards.
        rowView(pager, 1, R.id.description).performClick();
        assertFalse(activity.isFinishing());
        assertTrue(holds(pager, 5));
    }
}
