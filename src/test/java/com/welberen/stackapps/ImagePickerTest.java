/*
 * Drives the image picker on a started app through both storage-permission outcomes. The test
 * first checks that contactus keeps img1 hidden and seeds the cache "toupload" folder with a file.
 * It then opens the picker twice through img1's click sub. In the denied run it checks that the
 * folder is emptied, the permission is asked, a toast shows and the activity finishes, all before
 * the font exception. In the granted run no toast is added, the tab texts show and both pager
 * pages stay empty. Both runs share the application shadow's started-activity queue, which open()
 * drains, and the global toast list.
 */
package com.welberen.stackapps;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image picker. contactus hides img1, its only way in, so the test raises img1's click sub; the picker
 * then runs until its first blanked font name (LoadFromAssets("")) throws while it restyles the tab texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImagePickerTest {
    /**
     * The only permission the picker is expected to request; the same constant is used to deny it
     * in the first run and pre-grant it in the second.
     */
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Test
    public void asksForStorageDenialClosesAndTheTabsStopAtTheBlankedFont() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.startApp();
        Robolectric.buildActivity(contactus.class, new Intent(app, contactus.class)).setup();
        AppRun.settle(100);
        // Proves there is no user tap to reach the picker from here, which is why open() raises
        // the click sub directly.
        assertFalse(contactus.mostCurrent._img1.getObject().isShown());
        File up = new File(app.getCacheDir(), "toupload");
        up.mkdirs();
        // One byte is enough, because only the folder's emptiness is asserted later.
        Files.write(new File(up, "old.jpg").toPath(), new byte[]{1});

        // Denied: the picker empties the upload folder, asks, toasts and finishes, then runs on into the crash.
        imagepicker p = open(app).setup().get();
        AppRun.settle(200);
        // Checked before any permission answer, so the folder is emptied when the picker starts,
        // not when the result arrives.
        assertArrayEquals(new String[0], up.list());
        assertArrayEquals(new String[]{STORAGE}, shadowOf(p).getLastRequestedPermission().requestedPermissions);
        // The denial has to be delivered by hand, because Robolectric only records the request;
        // request code 1 is what this call passes to the activity.
        p.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // After the denial the picker keeps going and restyles the tabs, so the exception comes
        // out of the looper run, not out of the result call.
        assertStopsAtBlankedFont(() -> AppRun.settle(200));
        assertEquals(t("Settings66"), ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());

        // Granted: no prompt, it runs on at once; the toolbar and both tabs show, no page is built (the pager's
        // event name is blanked too), and the choose button is never added.
        shadowOf(app).grantPermissions(STORAGE);
        // ShadowToast keeps earlier toasts, so the current count is the baseline that shows the
        // granted run adds none.
        int toasts = ShadowToast.shownToastCount();
        ActivityController<imagepicker> c = open(app);
        // With the permission already granted, the picker never waits for an answer, so the
        // exception is thrown inside setup(); get() still returns the half-built activity.
        assertStopsAtBlankedFont(c::setup);
        p = c.get();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(p.isFinishing());
        List<String> texts = AppRun.texts(p);
        assertTrue(texts.toString(), texts.containsAll(List.of(t("Settings69"), t("Settings72"), t("Settings73"))));
        // The choose button's text must be absent, since the picker stops before it is added.
        assertFalse(texts.contains(t("Settings74")));
        AppRun.settle(200);
        ViewPager vp = (ViewPager) AppRun.find(p, v -> v instanceof ViewPager);
        // Two children, one per tab, and the loop below checks that each is an empty ViewGroup.
        assertEquals(2, vp.getChildCount());
        for (int i = 0; i < 2; i++) assertEquals(0, ((ViewGroup) vp.getChildAt(i)).getChildCount());
    }

    private static ActivityController<imagepicker> open(Application app) throws Exception {
        // Raises the click sub statically; the resulting intent is then taken off the application
        // shadow's started-activity queue, so each call consumes its own intent.
        contactus._img1_click();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(imagepicker.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(imagepicker.class, i);
    }

    private static void assertStopsAtBlankedFont(org.junit.function.ThrowingRunnable run) {
        RuntimeException e = assertThrows(RuntimeException.class, run);
        // The message must match exactly, including the trailing space left by the empty asset
        // name.
        assertEquals("Font asset not found ", e.getMessage());
    }

    private static String t(String key) throws Exception {
        // Resolves a key through main's translator, so the expected texts follow whatever language
        // is current.
        return main._translator._translate(key);
    }
}
