/*
 * Checks the verb list's search bar against expected rows computed straight from the Parameters
 * table with an SQL LIKE query. tapSearchBar locates the bar's tap target relative to the icon
 * glyph, and the same tap both opens and closes the bar. The test types, clears and retypes text
 * in the EditText that appears, comparing AppRun.rows with the query result. It finally closes the
 * bar and expects the full list back, the box gone from the tree and its text emptied.
 */
package com.welberen.stackapps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;

/** The search bar narrows the verb list to the verbs whose forms hold the text; clearing or closing restores it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    // The bar's tap target: the clickable, textless label beside the visible more-icon (host bar or open toolbar).
    static void tapSearchBar(Activity a) {
        // Anchors on the TextView showing the icon glyph and searches its parent, so the lookup
        // works in either bar layout.
        ViewGroup bar = (ViewGroup) AppRun.find(a, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("\uE5D4")).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            // The target is the sibling with no text that accepts clicks; if none exists the
            // method fails with an AssertionError.
            if (v instanceof TextView && ((TextView) v).getText().length() == 0 && v.isClickable()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no search tap target");
    }

    @Test
    public void typingNarrowsTheListAndClearingOrClosingRestoresIt() throws Exception {
        main m = AppRun.startApp();
        List<String> all = AppRun.rows(m);
        // The three forms are joined with commas so a single pattern matches any of them; ORDER BY
        // rowid fixes the order that the ordered list comparisons expect.
        String like = "SELECT title,past,pastpa FROM Parameters WHERE title||','||past||','||pastpa LIKE ? ORDER BY rowid";
        List<String> ought = AppRun.query(like, "%ought%");
        // The bounds guarantee that "ought" matches several verbs but not all, so the filter
        // visibly narrows the list.
        assertTrue(ought.toString(), ought.size() > 2 && ought.size() < all.size());

        assertNull(AppRun.find(m, v -> v instanceof EditText));
        tapSearchBar(m);
        AppRun.settle(100);
        EditText box = (EditText) AppRun.find(m, v -> v instanceof EditText);
        assertEquals(main._translator._translate("imedit32"), box.getHint().toString());
        // Uppercase input must give the same rows as the lowercase pattern, since SQLite's LIKE
        // ignores case for ASCII letters.
        box.setText("OUGHT");
        AppRun.settle(100);
        assertEquals(ought, AppRun.rows(m));
        box.setText("");
        AppRun.settle(100);
        assertEquals(all, AppRun.rows(m));

        box.setText("ought");
        AppRun.settle(100);
        assertEquals(ought, AppRun.rows(m));
        // Tapping the same target again closes the bar while text is still in it; the 400 ms
        // settle leaves time for closing.
        tapSearchBar(m);
        AppRun.settle(400);
        assertEquals(all, AppRun.rows(m));
        assertNull(AppRun.find(m, v -> v instanceof EditText));
        // Closing the bar also empties the old box, so reopening starts from a blank search.
        assertEquals("", box.getText().toString());
    }
}
