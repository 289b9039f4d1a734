/*
 * Checks the preferences activity end to end. It first taps main's drawer settings item and proves
 * that the tap only changes the selection and starts nothing. It then builds the screen directly
 * with an intent from main. On that screen it checks the row texts, the about dialog, logout with
 * cancel and confirm against a seeded stored user, the up arrow closing the screen, and a language
 * change to English that main picks up. open(), logout() and listIn() are shared helpers, and t()
 * resolves expected texts in the current language.
 */
package com.welberen.stackapps;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The preferences screen. Its only start, main's drawer item, raises its click under a blanked event name, so
 * the test shows that the tap starts nothing and then starts the screen with the intent main's StartActivity would send.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreferencesTest {
    @Test
    public void listsAboutLogoutBackAndLanguageRebuildsMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        main m = AppRun.startApp();
        // The drawer object is a view tree, so the first ListView found inside it by a depth-first
        // walk is taken as the menu list.
        ListView drawer = listIn(main.mostCurrent._drawer.getObject());
        int pos = 0;
        while (!AppRun.texts(drawer.getAdapter().getView(pos, null, drawer)).contains(t("Settings"))) pos++;
        drawer.performItemClick(drawer.getAdapter().getView(pos, null, drawer), pos, pos);
        AppRun.settle(500);
        // The drawer records the item's id even though no activity is started, which the next line
        // confirms.
        assertEquals(10001L, main.mostCurrent._drawer.getCurrentSelection());
        assertNull(shadowOf(app).getNextStartedActivity());

        preferences p = open(m);
        // The exact ordered list of visible texts; "string24" is expected twice, so both
        // occurrences must be present.
        assertEquals(List.of(t("Settings"), t("Settings1"), t("Settings2"), t("Settings4"), t("Settings28"), t("Settings29"),
                t("Settings5"), t("Settings6"), t("string21"), t("string22"), t("string24"), t("string24")), AppRun.texts(p));

        // About: the dialog with the app's label and version; its close button dismisses it.
        AppRun.tap(p, t("string24"));
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = String.join("\n", AppRun.texts(about.getWindow().getDecorView()));
        // The dialog texts are joined into one string so that label, version prefix and the
        // string26 text can be found anywhere in it; the joined text also serves as the failure
        // message.
        assertTrue(shown, shown.contains(app.getString(R.string.app_name)) && shown.contains("1.0 : ") && shown.contains(t("string26")));
        assertEquals(t("string28"), about.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle(100);
        assertFalse(about.isShowing());

        // Logout asks; cancel keeps the user, confirm clears it and shows the success alert.
        anywheresoftware.b4a.objects.collections.List user = new anywheresoftware.b4a.objects.collections.List();
        user.Initialize();
        // The stored user is a one-element list holding a JSON string, and getsetting reads
        // "name/userid" as a path into it, giving "42".
        user.Add("{\"name\":{\"userid\":\"42\"}}");
        new de.amberhome.preferences.PreferenceManagerWrapper().SetList("user_item", user);
        assertEquals("42", helper._getsetting(null, "name/userid"));
        SweetAlertDialog ask = logout(p);
        ask.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        AppRun.settle(1000);
        assertEquals("42", helper._getsetting(null, "name/userid"));
        logout(p).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        AppRun.settle(1000);
        // After confirm the setting reads as an empty string rather than null, so the stored user
        // has been cleared.
        assertEquals("", helper._getsetting(null, "name/userid"));
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
        assertEquals(t("string23"), done.getContentText());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        AppRun.settle(1000);
        assertFalse(done.isShowing());

        // Back (the toolbar's up arrow) closes the screen.
        AppRun.find(p, v -> v instanceof ImageButton).performClick();
        AppRun.settle(100);
        assertTrue(p.isFinishing());

        // Language: choosing English stores it, closes the screen and main rebuilds in English.
        p = open(m);
        AppRun.tap(p, t("Settings28"));
        AppRun.settle(200);
        ListView langs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is English in the language list; a null view is passed because only the
        // position and id matter here.
        langs.performItemClick(null, 1, 1);
        AppRun.settle(500);
        assertEquals("English", PreferenceManager.getDefaultSharedPreferences(app).getString("language", ""));
        assertTrue(p.isFinishing());
        // Main rebuilds asynchronously after the language change, so the test waits until the
        // English headers and a verb row appear.
        AppRun.settleUntil(() -> AppRun.texts(m).containsAll(List.of("Infinitive", "Past simple", "Past participle", "arisen")));
    }

    private static preferences open(main m) throws Exception {
        // Builds the screen with an intent from main's context, which stands in for the drawer
        // route that starts nothing.
        preferences p = Robolectric.buildActivity(preferences.class, new Intent(m, preferences.class)).setup().get();
        AppRun.settle(500);
        return p;
    }

    /**
     * Taps the logout row and checks the warning alert's type and text before handing it back for
     * a button click.
     */
    private static SweetAlertDialog logout(preferences p) throws Exception {
        AppRun.tap(p, t("string21"));
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, d.getAlertType());
        assertEquals(t("string27"), d.getContentText());
        return d;
    }

    /**
     * Depth-first search that returns the first ListView at or under v, or null when there is
     * none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView r = listIn(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    private static String t(String key) throws Exception {
        return main._translator._translate(key);
    }
}
