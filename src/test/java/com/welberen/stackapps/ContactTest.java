/*
 * Reaches the contact screen by following the activity intents, building settings and then
 * contactus from them. It checks the screen's texts and header colour. An empty message must raise
 * an error alert, send nothing and leave the screen open. A message must be posted together with a
 * file waiting in the cache's upload folder, stored by the server, and acknowledged by a success
 * alert that closes the screen when confirmed.
 */
package com.welberen.stackapps;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The contact screen, opened from the settings screen's contacts row (footer tab 1, then the row). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContactTest {
    @Test
    public void emptyMessageIsRefusedAndAMessageWithItsFilesIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.startApp();
        // Tab index 0 is the footer's first tab.
        main.mostCurrent._footermenu._tabs[0].performClick();
        AppRun.settle(300);
        // Robolectric only records started activities, so settings is built from the recorded
        // intent.
        settings s = Robolectric.buildActivity(settings.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppRun.settle(100);
        // Taps the contacts row, found by its translated text.
        AppRun.tap(s, t("Settings92"));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(contactus.class.getName(), i.getComponent().getClassName());
        contactus c = Robolectric.buildActivity(contactus.class, i).setup().get();
        AppRun.settle(100);
        assertTrue(AppRun.texts(c).containsAll(java.util.List.of(t("Settings92"), t("Settings94"))));
        // The header behind the toolbar shows the theme colour (the white title stays readable).
        View root = c.getWindow().getDecorView();
        // Renders the window into a bitmap. The pixel tested sits two pixels from the right edge,
        // a twelfth of the way down.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        assertEquals(main._colorblue, b.getPixel(root.getWidth() - 2, root.getHeight() / 12));

        // An empty message: the error alert, nothing sent, the screen stays.
        Path crm = AppRun.serverData.resolve("crm");
        AppRun.tap(c, t("Settings94"));
        AppRun.settle(200);
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, d.getAlertType());
        assertEquals(t("Settings99"), d.getContentText());
        d.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // A long settle lets the dismissal finish before the dialog and activity state are
        // checked.
        AppRun.settle(1000);
        assertFalse(d.isShowing());
        assertFalse(c.isFinishing());
        assertFalse(Files.exists(crm));

        // A message with a picked image waiting in the upload folder: posted, stored with the file, success alert.
        File up = new File(app.getCacheDir(), "toupload");
        up.mkdirs();
        // Whatever bytes are written here must come back unchanged in the server's stored copy.
        byte[] jpg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(new File(up, "shot.jpg").toPath(), jpg);
        ((EditText) AppRun.find(c, v -> v instanceof EditText)).setText("Please add the verb slay");
        AppRun.tap(c, t("Settings94"));
        // Expects the message to be the first the server stored in this data directory.
        Path msg = crm.resolve("000001").resolve("message.json");
        // Waits for a new dialog that replaces the error alert and is a success alert.
        AppRun.settleUntil(() -> ShadowDialog.getLatestDialog() != d
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        String json = Files.readString(msg);
        // The message text is stored wrapped in a paragraph element.
        assertTrue(json, json.contains("<p>Please add the verb slay</p>"));
        assertTrue(json, json.contains("\"files\":[\"shot.jpg\"]"));
        assertArrayEquals(jpg, Files.readAllBytes(msg.resolveSibling("shot.jpg")));
        // A progress alert must have been shown at some point while posting.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(x -> x instanceof SweetAlertDialog
                && ((SweetAlertDialog) x).getAlertType() == SweetAlertDialog.PROGRESS_TYPE));
        SweetAlertDialog ok = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(t("Settings95"), ok.getContentText());
        ok.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        AppRun.settle(1000);
        // Confirming the success alert finishes the contact screen.
        assertTrue(c.isFinishing());
    }

    private static String t(String key) throws Exception {
        return main._translator._translate(key);
    }
}
