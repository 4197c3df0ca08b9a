/*
 * Covers three secondary screens. The FAQ list fills asynchronously, shows three entries with
 * their HTML answers rendered as plain text, and pressing back returns to the main screen. The
 * support screen pre-fills the address stored in preferences, and its button starts a chooser
 * wrapping an ACTION_SEND mail built from the typed subject and body. The sticker screen is only
 * checked to have set some content.
 */
package com.mellabex.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mellabex.quotes.Activities.CustomDrawerActivity;
import com.mellabex.quotes.Activities.FAQActivity;
import com.mellabex.quotes.Activities.StickerAvtivity;
import com.mellabex.quotes.Activities.SupportActivity;
import com.mellabex.quotes.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OtherScreensTest extends BackendTest {

    @Test
    public void faqListsEntriesReversedWithHtmlRendered() throws Exception {
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only the adapter's presence is awaited, and the count is checked right after. This
        // requires the adapter to be attached together with all three entries, not filled later.
        assertTrue(idleUntil(() -> list.getAdapter() != null));
        assertEquals(3, list.getAdapter().getItemCount());
        // The expected titles assume the rows appear in the reverse of the faq answer's order. Row
        // 0 is the last entry and row 2 the first.
        assertEquals("Who makes the quotes?", ((TextView) rowView(list, 0, R.id.title)).getText().toString());
        // The answer's markup must come out as plain text with a real line break. A raw HTML
        // string would fail this comparison.
        assertEquals("Writers & designers.\nWrite to support@quotes.example with ideas.",
                ((TextView) rowView(list, 0, R.id.ans)).getText().toString());
        assertEquals("How do I save a quote?", ((TextView) rowView(list, 2, R.id.title)).getText().toString());
    }

    @Test
    public void faqBackGoesToTheMainScreen() {
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        // Back must explicitly start CustomDrawerActivity and finish the FAQ screen, not just pop
        // back.
        activity.onBackPressed();
        assertEquals(CustomDrawerActivity.class.getName(), startedIntent(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void supportSendsTheTypedMailToTheStoredAddress() {
        // The stored address must appear in editText when the screen is created, so it is read
        // from preferences during setup.
        PreferenceHelper.putString("support_email", "support@quotes.example");
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        assertEquals("support@quotes.example", ((TextView) activity.findViewById(R.id.editText)).getText().toString());
        ((EditText) activity.findViewById(R.id.editText2)).setText("Hello");
        ((EditText) activity.findViewById(R.id.editText3)).setText("More quotes, please.");
        activity.findViewById(R.id.button).performClick();

        // The started intent is a chooser whose EXTRA_INTENT holds the real mail intent.
        // getParcelableExtra with a Class argument needs API 33 or later in the Robolectric SDK.
        Intent mail = startedIntent(activity).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL is a String array, and the stored address must be its first element.
        assertEquals("support@quotes.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More quotes, please.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void stickerScreenOpensItsLayout() {
        StickerAvtivity activity = Robolectric.buildActivity(StickerAvtivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This only proves that some layout was set, not which one.
        assertFalse(content.getChildCount() == 0);
    }
}
