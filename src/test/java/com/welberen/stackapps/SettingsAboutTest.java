/*
 * Checks the settings about dialog and privacy dialog in the default Arabic setup, using
 * SettingsRun to open the screen and read dialogs. The about message must carry exactly one
 * clickable span over the developer name, and clicking it must start an ACTION_VIEW intent. The
 * privacy dialog's message must equal the Arabic privacy asset. Each dialog is closed with its
 * negative button and must no longer show.
 */
package com.welberen.stackapps;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The about dialog (label, version, the developer link) and the privacy dialog in the current language (Arabic here). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsAboutTest {
    @Test
    public void aboutAndPrivacyDialogs() throws Exception {
        settings s = SettingsRun.open();
        SettingsRun.tap(s, SettingsRun.ABOUT);
        AlertDialog about = SettingsRun.dialog();
        // The version and developer lines arrive as one message TextView, joined by a newline.
        assertEquals(List.of("Irregular Verbs", "Version : 1.0\nDeveloped by :  devstudio.example", "إغلاق"), SettingsRun.texts(about));

        TextView message = about.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] link = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        // The span starts at the leading space, so the clickable text includes that space.
        assertEquals(" devstudio.example", text.subSequence(text.getSpanStart(link[0]), text.getSpanEnd(link[0])).toString());
        link[0].onClick(message);
        // Clicking the span starts a view intent, which the application shadow records.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.devstudio.example", view.getDataString());
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle(100);
        assertFalse(about.isShowing());

        SettingsRun.tap(s, SettingsRun.PRIVACY);
        AlertDialog privacy = SettingsRun.dialog();
        // The asset is trimmed because texts() trims every TextView it reads.
        assertEquals(List.of("سياسة الخصوصية", SettingsRun.asset("privacy-ar.dat").trim(), "أوافق"), SettingsRun.texts(privacy));
        privacy.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle(100);
        assertFalse(privacy.isShowing());
    }
}
