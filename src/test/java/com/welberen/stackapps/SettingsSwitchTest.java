/*
 * Checks the three preference switches on the settings list, each reached as its row's fourth
 * child view. For each it asserts which rows show it, its starting state, and the stored value
 * after a click. "notification" is forced to false before the screen opens, so the starting checks
 * show that the switch follows the stored value rather than a default.
 */
package com.welberen.stackapps;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/** The auto-update, notification and sound rows show and store update, notification and notificationmute. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsSwitchTest {
    /**
     * Assumes index 3 of the row's ViewGroup is the switch; if the row layout changes, the cast
     * fails or another view is picked.
     */
    static SwitchCompat sw(settings s, int pos) {
        return (SwitchCompat) ((ViewGroup) SettingsRun.row(s, pos)).getChildAt(3);
    }

    @Test
    public void switchRowsShowAndStoreTheirPreference() throws Exception {
        AppRun.startApp();
        SettingsRun.prefs().edit().putBoolean("notification", false).commit();
        settings s = SettingsRun.open();
        // All nine rows are checked, so a switch shown on any other row also fails.
        for (int pos = 0; pos < 9; pos++)
            assertEquals("switch shown on row " + pos, pos == SettingsRun.UPDATE || pos == SettingsRun.NOTIFY || pos == SettingsRun.SOUND,
                    sw(s, pos).getVisibility() == View.VISIBLE);
        assertTrue(sw(s, SettingsRun.UPDATE).isChecked());
        assertFalse(sw(s, SettingsRun.NOTIFY).isChecked());
        assertTrue(sw(s, SettingsRun.SOUND).isChecked());

        sw(s, SettingsRun.UPDATE).performClick();
        sw(s, SettingsRun.NOTIFY).performClick();
        sw(s, SettingsRun.SOUND).performClick();
        AppRun.settle(100);
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written also fails.
        assertFalse(SettingsRun.prefs().getBoolean("update", true));
        assertTrue(SettingsRun.prefs().getBoolean("notification", false));
        assertFalse(SettingsRun.prefs().getBoolean("notificationmute", true));

        // A tap on a switch row itself changes nothing.
        SettingsRun.tap(s, SettingsRun.NOTIFY);
        assertTrue(SettingsRun.prefs().getBoolean("notification", false));
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
