/*
 * Exercises main's key handling by calling onKeyDown directly and then rendering frames, because
 * the drawer only moves during its draw pass. The single test relies on a fixed order. Menu opens
 * and closes the drawer. Menu then back closes it without any dialog. Back pops a pushed
 * back-stack fragment, again without a dialog. With nothing left to close, back shows the exit
 * alert: cancel keeps main running and confirm finishes it. The drawer counts as open when its
 * drawer-only label is among main's visible texts.
 */
package com.welberen.stackapps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.*;

/** The back key pops a fragment, else closes the open drawer, else asks to exit; the menu key toggles the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainKeysTest {
    // Presses the key, then draws frames as a screen would: the drawer slides in its draw pass.
    static void key(main m, int code) throws Exception {
        m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        View root = m.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must already be laid out; a zero
        // width or height would make createBitmap throw.
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten rounds of a 50 ms settle followed by a draw give the drawer animation about 500 ms
        // of frames to finish.
        for (int i = 0; i < 10; i++) {
            AppRun.settle(50);
            root.draw(screen);
        }
    }

    @Test
    public void backAndMenuKeys() throws Exception {
        main m = AppRun.startApp();
        String drawerItem = "المزيد";  // menu3, shown only in the drawer
        assertFalse(AppRun.texts(m).contains(drawerItem));
        key(m, KeyEvent.KEYCODE_MENU);
        assertTrue(AppRun.texts(m).contains(drawerItem));
        key(m, KeyEvent.KEYCODE_MENU);
        assertFalse(AppRun.texts(m).contains(drawerItem));

        key(m, KeyEvent.KEYCODE_MENU);
        // Back with the drawer open must only close it, which is why no dialog may exist
        // afterwards.
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(AppRun.texts(m).contains(drawerItem));
        assertNull(ShadowDialog.getLatestDialog());

        FragmentManager fm = m.getSupportFragmentManager();
        // A bare fragment on the back stack gives back something to pop ahead of the drawer and
        // exit checks.
        fm.beginTransaction().add(new Fragment(), "pushed").addToBackStack(null).commit();
        AppRun.settle(100);
        key(m, KeyEvent.KEYCODE_BACK);
        assertEquals(0, fm.getBackStackEntryCount());
        assertNull(fm.findFragmentByTag("pushed"));
        assertNull(ShadowDialog.getLatestDialog());

        key(m, KeyEvent.KEYCODE_BACK);
        SweetAlertDialog exit = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("خروج", exit.getTitleText());
        assertEquals("هل تريد الخروج من التطبيق؟", exit.getContentText());
        assertEquals(SweetAlertDialog.WARNING_TYPE, exit.getAlertType());
        exit.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        AppRun.settle(1000);
        assertFalse(exit.isShowing());
        assertFalse(m.isFinishing());
        // A verb row still showing after cancel proves main was not torn down.
        assertTrue(AppRun.texts(m).contains("arisen"));

        key(m, KeyEvent.KEYCODE_BACK);
        SweetAlertDialog again = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Each back press builds a fresh dialog, so confirm is clicked on the new one, not on the
        // cancelled one.
        assertNotSame(exit, again);
        again.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.settle(1000);
        assertTrue(m.isFinishing());
    }
}
