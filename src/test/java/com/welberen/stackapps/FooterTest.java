/*
 * Exercises the footer tabs of main against its support FragmentManager. Tab index 1 does nothing
 * until a fragment tagged "favorite" exists, then reveals it. Tab index 3 empties the back stack
 * but keeps fragments added without a back-stack entry. Tab index 0 starts the settings activity
 * while the verb list stays on main.
 */
package com.welberen.stackapps;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Footer tab 1 opens settings, tab 2 shows the "favorite" fragment when there is one, tab 4 pops the back stack. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FooterTest {
    @Test
    public void footerTabs() throws Exception {
        main m = AppRun.startApp();
        View[] tabs = main.mostCurrent._footermenu._tabs;
        FragmentManager fm = m.getSupportFragmentManager();

        tabs[1].performClick();  // no "favorite" fragment: nothing happens
        AppRun.settle(100);
        Fragment fav = new com.aghajari.fragments.Fragment();  // the kind of fragment the app makes
        // Added hidden and without a back-stack entry, so only tab index 1 can reveal it.
        fm.beginTransaction().add(fav, "favorite").hide(fav).commit();
        AppRun.settle(100);
        tabs[1].performClick();
        AppRun.settle(100);
        assertFalse(fav.isHidden());

        for (String tag : new String[]{"a", "b"}) {
            // Each fragment adds one back-stack entry, giving two.
            fm.beginTransaction().add(new Fragment(), tag).addToBackStack(null).commit();
            AppRun.settle(100);
        }
        // Pops every entry: "a" goes, while "favorite" stays because it was never on the back
        // stack.
        tabs[3].performClick();
        AppRun.settle(100);
        assertEquals(0, fm.getBackStackEntryCount());
        assertNull(fm.findFragmentByTag("a"));
        assertNotNull(fm.findFragmentByTag("favorite"));

        // Proves the started activity below comes from tab index 0 and not from an earlier tab.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        tabs[0].performClick();
        AppRun.settle(300);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(settings.class.getName(), started.getComponent().getClassName());
        // main is not finished; its list still shows rows.
        assertTrue(AppRun.texts(m).contains("arisen"));
    }
}
