/*
 * Checks that choosing English in the settings language dialog takes effect in order. The choice
 * is stored under "language" and main's current language becomes "en". The privacy dialog then
 * switches to the English asset. Once settings is closed with back and main is paused and resumed
 * by hand, main rebuilds in English exactly once and no Arabic header is left. SettingsRun.home
 * keeps the main instance that settings was opened from.
 */
package com.welberen.stackapps;

import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.*;

/** The language row's dialog stores the choice, the translator reloads and main rebuilds in the new language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsLanguageTest {
    @Test
    public void choosingEnglishReloadsTheTextsAndRebuildsMain() throws Exception {
        settings s = SettingsRun.open();
        main m = SettingsRun.home;
        SettingsRun.tap(s, SettingsRun.LANGUAGE);
        AlertDialog d = SettingsRun.dialog();
        assertEquals("اللغة", SettingsRun.texts(d).get(0));
        assertEquals(List.of("العربية", "English"), SettingsRun.items(d));
        // Position 1 is English, as the items check above shows.
        SettingsRun.pick(d, 1);
        assertFalse(d.isShowing());
        assertEquals("English", SettingsRun.prefs().getString("language", null));
        // The translator's language code changes right away, before main is shown again.
        assertEquals("en", main._currentlanguage);

        // The privacy text now comes in English.
        SettingsRun.tap(s, SettingsRun.PRIVACY);
        AlertDialog privacy = SettingsRun.dialog();
        assertEquals(List.of("Privacy policy", SettingsRun.asset("privacy-en.dat").trim(), "I agree"), SettingsRun.texts(privacy));
        privacy.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();

        // Main, paused behind the settings screen, is rebuilt in English once it is back in front.
        assertTrue(AppRun.texts(m).contains("الأفعال"));
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both down and up are sent, as a real key press delivers them, so settings handles back
        // and finishes.
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(s.isFinishing());
        // The lifecycle is moved by hand: settings pauses and main resumes, and the resume is what
        // triggers the rebuild.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(s);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(m);
        AppRun.settleUntil(() -> AppRun.texts(m).contains("Verbs") && AppRun.texts(m).contains("arisen"));
        List<String> home = AppRun.texts(m);
        // The three column headers must sit next to each other, in this order.
        assertEquals(List.of("Infinitive", "Past simple", "Past participle"), home.subList(home.indexOf("Infinitive"), home.indexOf("Infinitive") + 3));
        // A single "Verbs" proves the old views were replaced rather than built over.
        assertEquals("main rebuilt once, not on top of the old views", 1, java.util.Collections.frequency(home, "Verbs"));
        assertFalse(home.contains("الأفعال"));
    }
}
