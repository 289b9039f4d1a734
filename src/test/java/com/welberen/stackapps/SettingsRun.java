/*
 * Reaches the settings screen as a user would and offers small helpers to drive it. open() starts
 * the app, taps footer tab 0, and takes main's intent off the application shadow. It then pauses
 * main by hand and builds settings from that intent, keeping main in home so tests can later
 * resume it. Rows are fetched by adapter position from the RecyclerView, and dialogs are read as
 * the latest shown dialog. texts() collects visible non-empty texts depth first, in tree order.
 */
package com.welberen.stackapps;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen reached as a user reaches it: footer tab 1 on the started app; main pauses, settings starts from main's intent. */
final class SettingsRun {
    // Row positions as the settings activity lists them.
    static final int POINTS = 0, SIGNIN = 1, UPDATE = 2, NOTIFY = 3, SOUND = 4, LANGUAGE = 5, CONTACTS = 6, PRIVACY = 7, ABOUT = 8;

    /**
     * Set by every open() call, so it always refers to the main instance behind the settings
     * screen opened last.
     */
    static main home;

    static settings open() throws Exception {
        main m = home = AppRun.startApp();
        m._footermenu._tabs[0].performClick();
        AppRun.settle(300);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(settings.class.getName(), i.getComponent().getClassName());
        // Main is paused by hand so that a later resume, as in the language test, runs its resume
        // path.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(m);
        settings s = Robolectric.buildActivity(settings.class, i).setup().get();
        AppRun.settle(100);
        return s;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static View row(settings s, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a row
        // off screen makes this throw a NullPointerException.
        return ((RecyclerView) s._rv.getObject()).findViewHolderForAdapterPosition(pos).itemView;
    }

    static void tap(settings s, int pos) throws Exception {
        row(s, pos).performClick();
        AppRun.settle(100);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps item i of the dialog's list. */
    static void pick(AlertDialog d, int i) throws Exception {
        ListView lv = d.getListView();
        // Renders the item's view and passes it along with position and id, so the dialog's click
        // listener sees an ordinary item tap.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        AppRun.settle(100);
    }

    static List<String> items(AlertDialog d) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's items through toString, in list order.
        for (int i = 0; i < d.getListView().getAdapter().getCount(); i++) out.add(d.getListView().getAdapter().getItem(i).toString());
        return out;
    }

    /** The dialog's visible texts (title, message, buttons), outer spaces and marks trimmed. */
    static List<String> texts(Dialog d) {
        List<String> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Skipping a view that is not visible also skips its whole subtree, so hidden buttons and
        // titles are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts are kept; left-to-right marks are removed and outer spaces trimmed
        // before comparison.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString().replace("\u200e", "").trim());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static String asset(String name) throws Exception {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // Reads the whole asset as UTF-8 so Arabic and English text compare correctly.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
