/*
 * Drives the popup that tapping a verb row opens and checks the Fav table of verbs.db after each
 * choice. popupOf taps a row and returns the newest popup's list. assertAlert checks the latest
 * SweetAlertDialog's type and translated text. The first test covers the owner line, a duplicate
 * add that is refused, and removal. The second checks that the favourites menu item lists only
 * rows in Fav, in title order.
 */
package com.welberen.stackapps;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.*;

/** A row's popup adds to or removes from Fav; the menu's favourites item lists only Fav. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesTest {
    static String tr(String key) throws Exception {
        return main._translator._translate(key);
    }

    /**
     * Each tap opens a new popup, so repeated calls return different lists.
     */
    static ListView popupOf(main m, String title) throws Exception {
        AppRun.tap(m, title);
        AppRun.settle(50);
        return AppRun.popup();
    }

    static void assertAlert(int type, String key) throws Exception {
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(type, d.getAlertType());
        assertEquals(tr(key), d.getContentText());
    }

    @Test
    public void rowPopupShowsTheOwnerAndAddsOnceAndRemoves() throws Exception {
        AppRun.startServer();
        // The verb is added with owner "Sam" before the app loads its list. Its popup then starts
        // with the owner line, the translated prefix followed by the owner.
        AppRun.api("api/v2/u/verbformsdictionary?op=add", "title=abide&pastsimple=abode&pastpariciple=abode&owner=Sam");
        main m = AppRun.startApp();
        assertEquals(List.of(tr("imedit33") + "Sam", tr("imedit12")), AppRun.items(popupOf(m, "abide")));

        // Both popups are opened before either is used, so the second add, from the first popup,
        // is a duplicate.
        ListView first = popupOf(m, "arise"), second = popupOf(m, "arise");
        // A verb added with no owner gets no owner line, only the add item.
        assertEquals(List.of(tr("imedit12")), AppRun.items(second));
        AppRun.choose(second, tr("imedit12"));
        AppRun.settle(50);
        assertAlert(SweetAlertDialog.SUCCESS_TYPE, "imedit14");
        assertEquals(List.of("arise|arose|arisen"), AppRun.query("SELECT title,past,pastpa FROM Fav"));
        AppRun.choose(first, tr("imedit12"));
        AppRun.settle(50);
        // The duplicate raises the error alert and leaves one row.
        assertAlert(SweetAlertDialog.ERROR_TYPE, "imedit15");
        assertEquals(1, AppRun.query("SELECT title FROM Fav").size());

        // Once the verb is in Fav, a new popup offers the remove item; choose throws if it is
        // missing.
        AppRun.choose(popupOf(m, "arise"), tr("imedit16"));
        AppRun.settle(50);
        assertAlert(SweetAlertDialog.SUCCESS_TYPE, "imedit17");
        assertEquals(List.of(), AppRun.query("SELECT title FROM Fav"));
    }

    @Test
    public void favouritesMenuItemListsOnlyTheFavRows() throws Exception {
        main m = AppRun.startApp();
        AppRun.choose(popupOf(m, "bite"), tr("imedit12"));
        AppRun.choose(popupOf(m, "be"), tr("imedit12"));
        AppRun.settle(50);
        AppRun.menu(m, "imedit10");
        AppRun.settleUntil(() -> AppRun.rows(m).size() == 2);
        // Rows come back in title order regardless of the order they were added.
        assertEquals(List.of("be|was/were|been", "bite|bit|bitten"), AppRun.rows(m));
    }
}
