/*
 * Checks that a push message turns into a notification. The starter service is created first, as
 * at process start. Then firebasemessaging is started with an intent carrying "ttitle" and "tbody"
 * extras. The test expects exactly one posted notification with a prefixed title, the body text
 * and auto-cancel set. Its content intent must be an activity PendingIntent aimed at main.
 */
package com.welberen.stackapps;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A message delivered to the firebasemessaging service posts a notification that opens main. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {
    @Test
    public void messagePostsANotificationOpeningMain() throws Exception {
        // Creates the starter service and sends it one start command before any message arrives.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);  // the process starts with the starter
        AppRun.settle(100);
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent(app, firebasemessaging.class).putExtra("ttitle", "go, went, gone").putExtra("tbody", "A new verb was added");
        Robolectric.buildService(firebasemessaging.class, message).create().startCommand(0, 1);
        AppRun.settle(100);
        java.util.List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification, so the message is not posted twice.
        assertEquals(1, all.size());
        Notification n = all.get(0);
        // The title is the message's "ttitle" with a fixed prefix and colon in front of it.
        assertEquals("الأفعال الشاذة: go, went, gone", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new verb was added", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel means tapping the notification also dismisses it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(main.class.getName(), tap.getComponent().getClassName());
        // The tap must open an activity, not start a service or send a broadcast.
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
    }
}
