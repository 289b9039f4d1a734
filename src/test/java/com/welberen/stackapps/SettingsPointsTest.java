/*
 * Checks the points row's two-step choice. The first dialog offers two options and picking the
 * second closes it and opens a second dialog with two amounts. Picking an amount closes that
 * dialog without opening a third. Default preferences must be unchanged and the settings screen
 * still shown.
 */
package com.welberen.stackapps;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.*;

/** The points row's two-step choice dialogs; the second choice closes its dialog and nothing is bought or stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsPointsTest {
    @Test
    public void pointsRowShowsTheTwoChoiceDialogs() throws Exception {
        settings s = SettingsRun.open();
        // Takes a snapshot of every default preference so the end of the test can prove nothing
        // was stored.
        java.util.Map<String, ?> before = SettingsRun.prefs().getAll();
        SettingsRun.tap(s, SettingsRun.POINTS);
        AlertDialog first = SettingsRun.dialog();
        assertEquals("النقاط", SettingsRun.texts(first).get(0));
        assertEquals(List.of("اكسب نقاطاً", "اشترِ نقاطاً"), SettingsRun.items(first));
        SettingsRun.pick(first, 1);
        assertFalse(first.isShowing());
        AlertDialog second = SettingsRun.dialog();
        assertTrue(second.isShowing());
        assertEquals("النقاط", SettingsRun.texts(second).get(0));
        assertEquals(List.of("100 نقطة", "500 نقطة"), SettingsRun.items(second));

        SettingsRun.pick(second, 0);
        assertFalse(second.isShowing());
        // Only the two dialogs were ever shown.
        assertEquals("no third dialog", 2, ShadowDialog.getShownDialogs().size());
        // Both snapshots come from the same default preferences file, so equal maps mean no key
        // was added, changed or removed.
        assertEquals(before, SettingsRun.prefs().getAll());
        assertTrue(AppRun.texts(s).contains("النقاط"));
    }
}
