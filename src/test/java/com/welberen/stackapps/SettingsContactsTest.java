/*
 * Checks that tapping the contacts row of the settings screen starts contactus, as recorded by the
 * application shadow.
 */
package com.welberen.stackapps;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The contacts row opens the contact screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsContactsTest {
    @Test
    public void contactsRowOpensTheContactScreen() throws Exception {
        settings s = SettingsRun.open();
        SettingsRun.tap(s, SettingsRun.CONTACTS);
        // The row's click starts an activity, which the application shadow records as the next
        // started one.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(contactus.class.getName(), i.getComponent().getClassName());
    }
}
