/*
 * Runs the starter service against the test server, then checks its preference defaults. It then
 * builds main and waits for server content before checking the push topic, the consent log line
 * and the home screen layout. Two values are written before the service runs, to show that
 * existing values are left alone. collect flattens the whole view tree, so the layout checks can
 * search any view however deeply it is nested.
 */
package com.welberen.stackapps;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The starter's defaults (kept where set), the push topic, the consent form; main's home screen parts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StarterTest {
    @Test
    public void starterWritesMissingDefaultsThenMainBuildsTheHomeScreen() throws Exception {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // These must still read "7" and false after the starter writes its defaults.
        p.edit().putString("p", "7").putBoolean("notificationmute", false).commit();
        AppRun.startServer();
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        assertEquals("YOUR_API_KEY", p.getString("API", null));
        assertEquals("العربية", p.getString("language", null));
        assertEquals("7", p.getString("p", null));
        assertFalse(p.getBoolean("notificationmute", true));
        assertTrue(p.getBoolean("update", false) && p.getBoolean("notification", false));
        // Each of these three keys defaults to the string "0".
        for (String key : new String[]{"user_item", "user_country", "app_settings"}) assertEquals(key, "0", p.getString(key, null));

        main m = Robolectric.buildActivity(main.class).setup().get();
        // Waits until a server verb is shown, then settles a further 300 ms before the topic and
        // consent checks.
        AppRun.settleUntil(() -> AppRun.texts(m).contains("arisen"));
        AppRun.settle(300);
        // The topic subscription is read from the "topics" set in the "firebase_messaging"
        // preferences; the empty-set default makes a missing key fail.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("firebase_messaging", 0)
                .getStringSet("topics", java.util.Set.of()).contains("com.welberen.stackapps"));
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Consent form result: UNKNOWN")));

        List<String> t = AppRun.texts(m);
        int row = t.indexOf("arise");
        // The three column headings come just before the first verb. A missing "arise" gives row
        // -1, and subList(-4, -1) throws.
        assertEquals(List.of("المصدر", "الماضي البسيط", "التصريف الثالث"), t.subList(row - 3, row));
        assertTrue("footer", t.subList(row, t.size()).containsAll(List.of("الإعدادات", "المفضلة", "بحث", "الأفعال")));
        List<View> all = new ArrayList<>();
        collect(m.getWindow().getDecorView(), all);
        assertTrue(all.stream().anyMatch(v -> v instanceof EditText && "ابحث عن فعل".contentEquals(((EditText) v).getHint())));
        // The banner is matched as an exact FrameLayout (subclasses excluded), 50 dp high (100 px
        // at xhdpi's density 2), as wide as the window and flush with its parent's bottom.
        int dp50 = Math.round(50 * m.getResources().getDisplayMetrics().density);
        View root = m.getWindow().getDecorView();
        assertTrue("banner", all.stream().anyMatch(v -> v.getClass() == android.widget.FrameLayout.class
                && v.getHeight() == dp50 && v.getWidth() == root.getWidth() && v.getBottom() == ((View) v.getParent()).getHeight()));
        DrawerLayout drawer = (DrawerLayout) all.stream().filter(v -> v instanceof DrawerLayout).findFirst().orElseThrow();
        // Exactly two children, with the start-side drawer closed at start.
        assertEquals(2, drawer.getChildCount());
        assertFalse(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
    }

    /**
     * Depth-first, parent before children, adding every view including the root.
     */
    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
