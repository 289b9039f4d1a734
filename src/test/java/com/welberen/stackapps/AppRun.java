package com.welberen.stackapps;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import verbsapi.VerbsApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as the host would: the API replacement, the starter service, then main; started services are created and started. */
public final class AppRun {
    static VerbsApiServer server;

    static VerbsApiServer startServer() throws Exception {
        // The app's base_url names port 8765; another test JVM may hold it for a while.
        for (int i = 0; server == null; i++) {
            try {
                server = VerbsApiServer.start(8765, Files.createTempDirectory("verbsapi"));
            } catch (java.net.BindException e) {
                if (i > 600) throw e;
                Thread.sleep(500);
            }
        }
        return server;
    }

    /** Starts the server, the starter service and main, and waits until the verb list shows rows. */
    static main startApp() throws Exception {
        startServer();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        try {
            settleUntil(() -> texts(c.get()).contains("arisen"));
        } finally {
            System.out.println("Screen texts: " + texts(c.get()));
        }
        return c.get();
    }

    /** Runs the main looper, the started services and the background requests until the condition holds (or 20 s pass). */
    static void settleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            settle(50);
            if (done.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Runs the queued work and what comes due in the next ms milliseconds. */
    static void settle(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 5; i++) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms / 5));
        }
    }

    /** The texts of the visible views under the activity's window, in drawing order. */
    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG. */
    static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }
}
