/*
 * Checks the verb list against the server's answer and the Parameters cache in verbs.db. Online,
 * the list must match the server's title-ordered data, be striped by row, be stored in Parameters
 * and count one load in the "updated" preference. Offline, the list must come from Parameters,
 * ordered by title. Reloads by pulling the list or from the menu must show newly added server
 * verbs. The counter rises by one per load until a fifth load resets it to 0.
 */
package com.welberen.stackapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The verb list online (title order, stripes, Parameters, load_ad), offline from Parameters, and reload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeListTest {
    /**
     * The field names in these queries must match the server's, including "pastpariciple".
     */
    static final String ALL = "api/v2/verbformsdictionary?op=getall&sortby=title&sortorder=ASC", ADD = "api/v2/u/verbformsdictionary?op=add";

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlineListShowsTheServersVerbsInTitleOrderStripedAndStoresThem() throws Exception {
        main m = AppRun.startApp();
        // Each data entry has a title plus fields.pastsimple.value and fields.pastpariciple.value;
        // the loop rebuilds rows in the same "a|b|c" form as rows().
        JSONArray data = new JSONObject(AppRun.api(ALL, null)).getJSONArray("data");
        List<String> server = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject v = data.getJSONObject(i), f = v.getJSONObject("fields");
            server.add(v.getString("title") + "|" + f.getJSONObject("pastsimple").getString("value") + "|" + f.getJSONObject("pastpariciple").getString("value"));
        }
        // Parameters must hold the server's list in the same order, by rowid.
        assertEquals(server, AppRun.query("SELECT title,past,pastpa FROM Parameters ORDER BY rowid"));
        List<String> rows = AppRun.rows(m);
        assertTrue(rows.toString(), rows.size() > 10);
        // Only rows laid out on screen are read, so they are compared with a prefix of the
        // server's list.
        assertEquals(server.subList(0, rows.size()), rows);
        List<String> titles = new ArrayList<>();
        for (String r : rows) titles.add(r.substring(0, r.indexOf('|')));
        List<String> sorted = new ArrayList<>(titles);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, titles);
        // Picks the RecyclerView with an adapter and more than three children, so the four rows
        // below exist.
        RecyclerView rv = (RecyclerView) AppRun.find(m, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getChildCount() > 3);
        for (int i = 0; i < 4; i++)
            for (int c = 0; c < 3; c++) {
                View label = ((ViewGroup) rv.getChildAt(i)).getChildAt(c);
                int fill = ((GradientDrawable) label.getBackground()).getColor().getDefaultColor();
                // Even rows are filled white and odd rows with the second colour, e.g. row 1
                // expects 0xFF80BBF6, in all three columns.
                assertEquals("row " + i, i % 2 == 0 ? 0xFFFFFFFF : 0xFF80BBF6, fill);
            }
        // The initial load is the only one so far.
        assertEquals(1, prefs().getInt("updated", 0));
    }

    @Test
    public void offlineLoadShowsTheRowsCachedInParameters() throws Exception {
        main m = AppRun.startApp();
        int cached = AppRun.query("SELECT title FROM Parameters").size();
        // A row inserted straight into the cache through the app's database handle, with a null
        // fourth column. It can appear only if the offline load reads Parameters.
        main._cur_db.ExecNonQuery2("INSERT INTO Parameters VALUES (?,?,?,?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"alight", "alit", "alit", null}));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppRun.menu(m, "imedit8");
        AppRun.settleUntil(() -> AppRun.rows(m).contains("alight|alit|alit"));
        List<String> rows = AppRun.rows(m);
        // Offline rows come in title order, compared as a prefix because only laid-out rows are
        // read.
        assertEquals(AppRun.query("SELECT title,past,pastpa FROM Parameters ORDER BY title").subList(0, rows.size()), rows);
        // The offline load leaves Parameters unchanged, with the inserted row still present.
        assertEquals(cached + 1, AppRun.query("SELECT title FROM Parameters").size());
    }

    @Test
    public void pullAndMenuRefreshReloadTheServersVerbsAndEveryFifthLoadAsksForAnAd() throws Exception {
        ShadowView.setUseRealDrawTraversals(true); // the spinner's animation ends, and starts the refresh, only when drawn
        main m = AppRun.startApp();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) AppRun.find(m, v -> v instanceof SwipeRefreshLayout);
        // Added before the pull; "abide" sorts before "arise", so it becomes the first row.
        AppRun.api(ADD, "title=abide&pastsimple=abode&pastpariciple=abode&owner=");
        pull(m, swipe);
        AppRun.settleUntil(() -> AppRun.rows(m).get(0).equals("abide|abode|abode"));
        // Waits for the refresh to end before the next reload.
        AppRun.settleUntil(() -> !swipe.isRefreshing());
        AppRun.api(ADD, "title=ache&pastsimple=ached&pastpariciple=ached&owner=");
        AppRun.menu(m, "imedit8");
        // "ache" sorts between "abide" and "arise", so it becomes the second row.
        AppRun.settleUntil(() -> AppRun.rows(m).get(1).equals("ache|ached|ached"));
        assertEquals(3, AppRun.query("SELECT title FROM Parameters WHERE title IN ('abide','ache','arise')").size());
        AppRun.settle(100);
        // Loads so far: start, pull and menu, so the counter is 3.
        assertEquals(3, prefs().getInt("updated", 0));
        AppRun.menu(m, "imedit8");
        AppRun.settleUntil(() -> !swipe.isRefreshing());
        AppRun.settle(100);
        assertEquals(4, prefs().getInt("updated", 0));
        AppRun.menu(m, "imedit8");
        // A fifth load resets the counter to 0.
        AppRun.settleUntil(() -> prefs().getInt("updated", -1) == 0);
    }

    // A finger drags the list down by 800 px.
    static void pull(main m, SwipeRefreshLayout s) throws Exception {
        // Starts 50 px below the layout's top, centred. Ten moves of 80 px, 20 ms apart, reach 800
        // px, and the finger lifts there.
        int[] at = new int[2];
        s.getLocationInWindow(at);
        float x = at[0] + s.getWidth() / 2f, y = at[1] + 50;
        long t = SystemClock.uptimeMillis();
        m.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) m.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 80 * i, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 800, 0));
    }
}
