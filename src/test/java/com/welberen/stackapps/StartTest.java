/*
 * Starts the app once and checks that four server-provided verbs appear as consecutive screen
 * texts, printing all texts and a screenshot path for inspection.
 */
package com.welberen.stackapps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;

/** The start: the starter writes its defaults, main builds the home screen with the server's verbs. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void startShowsTheServersVerbs() throws Exception {
        main m = AppRun.startApp();
        List<String> texts = AppRun.texts(m);
        System.out.println("Screen texts: " + texts);
        System.out.println("Screenshot: " + AppRun.screenshot(m, "main").getAbsolutePath());
        // Takes four texts starting at the first "arise". If "arise" is absent, indexOf gives -1
        // and subList throws instead of failing the comparison.
        assertEquals(List.of("arise", "arose", "arisen", "awake"), texts.subList(texts.indexOf("arise"), texts.indexOf("arise") + 4));
    }
}
