/*
 * Drives the settings screen's sign-in row through a log-out and then a tap while signed out.
 * Dialogs are checked through Robolectric's ShadowDialog, and the stored user is checked through
 * the preference wrapper. A one-user list is seeded under "user_item" before the screen opens, and
 * storedUser reads that same key back after each step. An adapter observer registered just before
 * the confirm click records which rows get refreshed, so only notifications caused by the log-out
 * are seen.
 */
package com.welberen.stackapps;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.objects.collections.Map;
import cn.pedant.SweetAlert.SweetAlertDialog;
import de.amberhome.preferences.PreferenceManagerWrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in row. With a stored user it asks to log out; confirming clears the user, shows the success alert and
 *  refreshes the row. With none it calls main's "int_login", which main lacks: nothing happens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsSignInTest {
    /**
     * Reads "user_item" from all stored preferences; after the log-out the test expects this to
     * equal an empty Java list.
     */
    static Object storedUser() {
        return new PreferenceManagerWrapper().GetAll().Get("user_item");
    }

    @Test
    public void signInRowLogsOutAStoredUser() throws Exception {
        AppRun.startApp();
        // Builds the stored shape: a list holding one map whose "name" entry is itself a map with
        // userid "7". getObject puts the raw maps, not their wrappers, into the outer structures.
        Map name = new Map(), user = new Map();
        name.Initialize();
        name.Put("userid", "7");
        user.Initialize();
        user.Put("name", name.getObject());
        anywheresoftware.b4a.objects.collections.List users = new anywheresoftware.b4a.objects.collections.List();
        users.Initialize();
        users.Add(user.getObject());
        // Written before SettingsRun.open, so the first assertion can already see the row's
        // log-out label.
        new PreferenceManagerWrapper().SetList("user_item", users);

        settings s = SettingsRun.open();
        assertTrue(AppRun.texts(s).contains("تسجيل الخروج"));
        SettingsRun.tap(s, SettingsRun.SIGNIN);
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(SweetAlertDialog.WARNING_TYPE, ask.getAlertType());
        assertEquals(List.of("تسجيل الخروج", "هل تريد تسجيل الخروج؟", "تسجيل الخروج", "إغلاق"),
                List.of(ask.getTitleText(), ask.getContentText(), ask.getConfirmText(), ask.getCancelText()));

        // Collects the start position of every item-range change. It is registered only now, so
        // notifications from building the list or from the first tap are not counted.
        List<Integer> changed = new ArrayList<>();
        ((RecyclerView) s._rv.getObject()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed.add(start);
            }
        });
        // Confirms the warning; the checks below expect the user cleared and a second, success
        // dialog as the latest one.
        ask.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        AppRun.settle(1000);
        assertFalse(ask.isShowing());
        assertEquals(List.of(), storedUser());
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
        assertEquals(List.of("تسجيل الخروج", "تم تسجيل خروجك.", "إغلاق"), List.of(done.getTitleText(), done.getContentText(), done.getConfirmText()));
        // The refresh list is compared only after the success dialog is closed. A second refresh,
        // or one at another position, fails the comparison against the single SIGNIN entry.
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        AppRun.settle(1000);
        assertFalse(done.isShowing());
        assertEquals("sign-in row refreshed", List.of(SettingsRun.SIGNIN), changed);

        // Signed out, the row calls main's missing "int_login": no dialog, no screen, nothing stored.
        SettingsRun.tap(s, SettingsRun.SIGNIN);
        // Two dialogs so far, the warning and the success alert; a third would mean the signed-out
        // tap opened one.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // No intent reached the application, so the signed-out tap started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(List.of(), storedUser());
    }
}
