/*
 * Runs the app inside Robolectric the way the device would. It starts the local API server, then
 * the starter service, then the main activity, and waits until the verb list is filled. settle and
 * settleUntil drive everything asynchronous. They run services the app started, which Robolectric
 * only records, and advance the main looper in small steps. The remaining helpers read the screen
 * (texts, find, rows), act on it (tap, choose, menu), and inspect the app's database, the server's
 * API and a rendered window.
 */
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
    /**
     * Shared by every caller in the JVM; once it is set, startServer returns it without starting
     * another.
     */
    static VerbsApiServer server;
    /**
     * Temporary directory where the server stores what the app sends; tests read files here to see
     * what arrived.
     */
    static java.nio.file.Path serverData;

    static VerbsApiServer startServer() throws Exception {
        // The app's base_url names port 8765; another test JVM may hold it for a while.
        for (int i = 0; server == null; i++) {
            try {
                server = VerbsApiServer.start(8765, serverData = Files.createTempDirectory("verbsapi"));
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
        // The starter service is created and started before main, so whatever it sets up already
        // exists when main is set up.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        try {
            // "arisen" appears only once the verb list shows rows from the server.
            settleUntil(() -> texts(c.get()).contains("arisen"));
        } finally {
            // Printed in finally, so a timeout still shows what the screen held.
            System.out.println("Screen texts: " + texts(c.get()));
        }
        return c.get();
    }

    /** Runs the main looper, the started services and the background requests until the condition holds (or 20 s pass). */
    static void settleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The condition is checked after each settle and before the deadline test, so a final
            // round that succeeds still returns.
            settle(50);
            if (done.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Runs the queued work and what comes due in the next ms milliseconds. */
    static void settle(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Five rounds of ms/5 each; for example, settle(50) advances the looper 10 ms at a time. A
        // service started during a round runs at the start of the next round. One started in the
        // last round waits for the next settle call.
        for (int i = 0; i < 5; i++) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Each recorded intent gets a newly built service that is created and started
                // once.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms / 5));
        }
    }

    /** The texts of the visible views under the activity's window, in drawing order. */
    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts of the visible views under root (e.g. a dialog's window decor view). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible view hides its whole subtree, so its children are never visited.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views with empty text are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first visible view under the activity's window that matches. */
    static View find(Activity a, java.util.function.Predicate<View> p) {
        return find(a.getWindow().getDecorView(), p);
    }

    private static View find(View v, java.util.function.Predicate<View> p) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Parents are tested before their children, so the first match in depth-first order wins.
        if (p.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), p);
                if (r != null) return r;
            }
        return null;
    }

    /** Taps the visible text: clicks the text view or its nearest clickable parent (a list row). */
    static void tap(Activity a, String text) {
        View v = find(a, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(text));
        if (v == null) throw new AssertionError("no visible view shows " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The rows of the verb list on screen, each "infinitive|past simple|past participle". */
    static List<String> rows(Activity a) {
        // Only the RecyclerView using the Amir_RVAdapter adapter counts; other RecyclerViews on
        // screen are ignored.
        ViewGroup rv = (ViewGroup) find(a, v -> v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.aghajari.rv.Amir_RVAdapter.Adapter);
        List<String> out = new ArrayList<>();
        // Reads the attached children only, so the result covers the rows currently laid out, not
        // the whole data set.
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            // The first three children of each row must be TextViews, in column order.
            out.add(((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(1)).getText() + "|" + ((TextView) row.getChildAt(2)).getText());
        }
        return out;
    }

    /** The rows a query on verbs.db returns, columns joined by "|". */
    static List<String> query(String sql, String... args) {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "verbs.db");
        List<String> out = new ArrayList<>();
        // Flag 0 opens the app's own database file read-write, outside the app's own connection.
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(f.getPath(), null, 0);
             android.database.Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                StringBuilder b = new StringBuilder();
                // StringBuilder.append turns a null column into the text "null".
                for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(b.toString());
            }
        }
        return out;
    }

    /** The list of the latest popup menu shown. */
    static android.widget.ListView popup() {
        // The latest popup window's content view is taken to be the menu's list.
        return (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The item titles of a popup menu's list. */
    static List<String> items(android.widget.ListView l) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) out.add(String.valueOf(l.getAdapter().getItem(i)));
        return out;
    }

    /** Taps the popup menu item with this title. */
    static void choose(android.widget.ListView l, String title) {
        int i = items(l).indexOf(title);
        if (i < 0) throw new AssertionError("no popup item " + title + " in " + items(l));
        // Uses child i as the clicked view, which assumes all items are laid out in order.
        l.performItemClick(l.getChildAt(i), i, l.getAdapter().getItemId(i));
    }

    /** Opens the search bar's menu (the visible more-icon) and taps the item titled with the translation key. */
    static void menu(Activity a, String key) throws Exception {
        tap(a, "\uE5D4");
        // Gives the popup time to appear before its list is read.
        settle(50);
        choose(popup(), main._translator._translate(key));
        // Lets the chosen item's handler run before the caller continues.
        settle(50);
    }

    /** A request to the API replacement: GET, or a form POST when form is given. Returns the body. */
    static String api(String path, String form) throws Exception {
        // The path is appended to baseUrl, so it is written without a leading slash, e.g.
        // "api/v2/...".
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // Status codes of 400 and above read the error stream, so error bodies are returned
        // instead of thrown.
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Draws the activity's window into a PNG. */
    static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // The window must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The path is relative to the working directory.
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }
}
