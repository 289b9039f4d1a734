// Stand-in for the B4A runtime: Common, the B4A keywords (Sleep/WaitFor, CallSub*, StartActivity, units, bitmaps, logging).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true, False = false;
    public static Object Null = null;
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final Bit Bit = new Bit();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final B4AApplication Application = new B4AApplication();
    public static final File File = new File();

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void LogImpl(String line, String message, int color) {
        // Ignores line and color, unlike B4A, which passes them on to the IDE's log.
        Log.i("B4A", String.valueOf(message));
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static String SmartStringFormatter(String format, Object value) {
        // Ignores format, unlike B4A's smart strings, which apply it (such as a number or date
        // format), so every value comes out as its plain string.
        return BA.ObjectToString(value);
    }

    public static Map createMap(Object[] data) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < data.length; i += 2)
            m.Put(data[i], data[i + 1]);
        return m;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        BALayout vg = layoutOf(ba);
        int w = vg != null ? vg.getWidth() : metrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        BALayout vg = layoutOf(ba);
        int h = vg != null ? vg.getHeight() : metrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    private static BALayout layoutOf(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a == null ? null : a.vg;
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    // Resumable subs

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                ba.runWhenResumed(new Runnable() {
                    public void run() {
                        resume(rs, ba, null);
                    }
                });
            }
        }, ms);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        Object f = BA.unwrap(senderFilter);
        if (f instanceof BA.ResumableSub)
            ((BA.ResumableSub) f).waitForBA = ba;
        ba.addWaitFor(event, rs, senderFilter);
    }

    // Raises "complete" (sender = rs) where a WaitFor on this sub's wrapper waits, after the caller has returned.
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                if (rs.waitForBA != null)
                    rs.waitForBA.raiseEvent2(rs, true, "complete", false, new Object[] {value});
            }
        });
    }

    private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw BA.unchecked(e);
        }
    }

    // Modules and calls between them

    private static Class<?> moduleClass(Object o) {
        if (o instanceof Class)
            return (Class<?>) o;
        if (o instanceof Activity || o instanceof Service)
            return o.getClass();
        return null;
    }

    private static BA processBAOf(Class<?> c) {
        try {
            return (BA) c.getField("processBA").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean IsPaused(BA mine, Object module) {
        BA b = processBAOf(moduleClass(module));
        return b == null || b.sharedProcessBA.isActivityPaused;
    }

    public static void CallSubDelayed(BA mine, Object component, String sub) {
        callSubDelayed(mine, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA mine, Object component, String sub, Object arg) {
        callSubDelayed(mine, component, sub, new Object[] {arg});
    }

    private static void callSubDelayed(final BA mine, final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                deliver(mine, component, sub.toLowerCase(BA.cul), args);
            }
        });
    }

    // A paused or not yet created module gets the call when it is resumed (created); a service is started first.
    private static void deliver(final BA mine, final Object component, final String sub, final Object[] args) {
        if (component instanceof B4AClass) {
            BA b = ((B4AClass) component).getBA();
            if (b != null)
                b.raiseEvent2(mine.eventsTarget, true, sub, false, args);
            return;
        }
        Class<?> c = moduleClass(component);
        if (c == null)
            return;
        BA b = processBAOf(c);
        if (b == null || b.sharedProcessBA.isActivityPaused) {
            if (Service.class.isAssignableFrom(c))
                StartService(mine, c);
            BA.queueForModule(c.getName(), new Runnable() {
                public void run() {
                    deliver(mine, component, sub, args);
                }
            });
            return;
        }
        b.raiseEvent2(mine.eventsTarget, true, sub, false, args);
    }

    public static Object CallSubNew(BA mine, Object component, String sub) {
        return callSub(mine, component, sub, new Object[0]);
    }

    public static Object CallSubNew3(BA mine, Object component, String sub, Object arg1, Object arg2) {
        return callSub(mine, component, sub, new Object[] {arg1, arg2});
    }

    private static Object callSub(BA mine, Object component, String sub, Object[] args) {
        sub = sub.toLowerCase(BA.cul);
        if (component instanceof B4AClass) {
            BA b = ((B4AClass) component).getBA();
            return b == null ? null : b.raiseEvent2(mine.eventsTarget, true, sub, false, args);
        }
        Class<?> c = moduleClass(component);
        BA b = c == null ? null : processBAOf(c);
        return b == null ? null : b.raiseEvent2(mine.eventsTarget, false, sub, false, args);
    }

    public static void StartActivity(BA mine, Object activity) {
        Intent i = intentFor(activity);
        Activity current = mine.activity;
        if (current == null && mine.sharedProcessBA.activityBA != null && mine.sharedProcessBA.activityBA.get() != null)
            current = mine.sharedProcessBA.activityBA.get().activity;
        Context ctx = current;
        if (ctx == null) {
            ctx = BA.applicationContext;
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(i);
    }

    public static void StartService(BA mine, Object service) {
        BA.applicationContext.startService(intentFor(service));
    }

    // An Intent (or IntentWrapper) as given; else an intent for a module class, module instance or class name.
    private static Intent intentFor(Object target) {
        Object o = BA.unwrap(target);
        if (o instanceof Intent)
            return (Intent) o;
        Class<?> c = moduleClass(o);
        if (c == null) {
            String s = String.valueOf(o);
            try {
                c = Class.forName(s.contains(".") ? s : BA.packageName + "." + s.toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        return new Intent(BA.applicationContext, c);
    }

    // Bitmaps from a folder, or from the app's assets (lower-cased name) when dir is File.DirAssets

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
        return wrap(decode(dir, file, 1));
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream in = open(dir, file);
        try {
            BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
        float r = maxWidth <= 0 || maxHeight <= 0 ? 1 : Math.max((float) o.outWidth / maxWidth, (float) o.outHeight / maxHeight);
        return wrap(decode(dir, file, Math.max(1, (int) r)));
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspectRatio) throws IOException {
        Bitmap b = decode(dir, file, 1);
        float sx = (float) width / b.getWidth(), sy = (float) height / b.getHeight();
        if (keepAspectRatio)
            sx = sy = Math.min(sx, sy);
        return wrap(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * sx)), Math.max(1, Math.round(b.getHeight() * sy)), true));
    }

    private static InputStream open(String dir, String file) throws IOException {
        if (dir.equals(File.getDirAssets()))
            return BA.applicationContext.getAssets().open(file.toLowerCase(BA.cul));
        return new FileInputStream(new java.io.File(dir, file));
    }

    private static Bitmap decode(String dir, String file, int sample) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        InputStream in = open(dir, file);
        try {
            Bitmap b = BitmapFactory.decodeStream(in, null, o);
            if (b == null)
                throw new IOException("Error loading bitmap: " + file);
            return b;
        } finally {
            in.close();
        }
    }

    private static CanvasWrapper.BitmapWrapper wrap(Bitmap b) {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }
}
