/*
 * Opens the add-verb dialog from the search bar's menu. It then walks the dialog's view tree to
 * find the four input fields by their translated hints and the insert button by its translated
 * label. submit fills the fields, taps insert, lets the app run briefly and returns the latest
 * toast. The test sends invalid inputs that each expect one translated message, then a valid verb
 * that must produce the success alert, close the dialog and be written by the server.
 */
package com.welberen.stackapps;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.*;

/** The menu's add item opens the add-verb dialog; each rule toasts; a valid verb reaches the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddVerbTest {
    /**
     * Keys are translation keys; a field is stored under the key whose translation equals its
     * hint. This makes the lookup independent of the order of the views.
     */
    final Map<String, EditText> fields = new HashMap<>(); // by hint key
    Button insert;

    /**
     * Depth-first over the whole tree. A later match for the same key or label overwrites an
     * earlier one.
     */
    void collect(View v) throws Exception {
        if (v instanceof EditText)
            for (String k : new String[]{"imedit19", "imedit20", "imedit21", "imedit22"})
                if (main._translator._translate(k).equals(String.valueOf(((EditText) v).getHint()))) fields.put(k, (EditText) v);
        if (v instanceof Button && ((TextView) v).getText().toString().equals(main._translator._translate("imedit18"))) insert = (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i));
    }

    // Fills infinitive, past simple, past participle and owner, taps the insert button; returns the toast (null if none).
    String submit(String inf, String past, String pp, String owner) throws Exception {
        fields.get("imedit19").setText(inf);
        fields.get("imedit20").setText(past);
        fields.get("imedit21").setText(pp);
        fields.get("imedit22").setText(owner);
        // Resetting first makes a submit that raises no toast return null instead of an earlier
        // toast's text.
        ShadowToast.reset();
        insert.performClick();
        // Gives the click handler, any request it starts and the resulting toast time to run.
        AppRun.settle(50);
        return ShadowToast.getTextOfLatestToast();
    }

    static String tr(String key) throws Exception {
        return main._translator._translate(key);
    }

    @Test
    public void eachRuleToastsAndAValidVerbIsSentToTheServer() throws Exception {
        main m = AppRun.startApp();
        AppRun.menu(m, "imedit18");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        collect(d.getWindow().getDecorView());
        assertEquals(4, fields.size());
        assertNotNull(insert);

        // Each case trips one message: all fields empty, an empty infinitive with other forms
        // filled, a leading underscore, an owner of 51 characters, and a capitalised infinitive.
        assertEquals(tr("imedit25"), submit("", "", "", ""));
        assertEquals(tr("imedit26"), submit("", "a", "arisen", ""));
        assertEquals(tr("imedit27"), submit("_arise", "arose", "arisen", ""));
        assertEquals(tr("imedit28"), submit("abide", "abode", "abode", "x".repeat(51)));
        assertEquals(tr("imedit30"), submit("Arise", "arose", "arisen", ""));
        // No rejected submit closes the dialog.
        assertTrue(d.isShowing());

        // No toast here: an underscore inside a form and spaces, a dot and a digit in the owner
        // are all accepted.
        assertNull(submit("abide", "abode", "abode_1", "Sam O. 2"));
        // The success alert appears only after the server replies, so the test waits for it
        // instead of settling once.
        AppRun.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alert.getAlertType());
        assertEquals(tr("imedit24"), alert.getContentText());
        assertFalse(d.isShowing());
        // The server appends one tab-separated line per added verb, ending in a newline.
        assertEquals("abide\tabode\tabode_1\tSam O. 2\n", Files.readString(AppRun.serverData.resolve("added-verbs.tsv")));
    }
}
