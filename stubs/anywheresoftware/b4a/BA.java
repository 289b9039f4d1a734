// Stand-in for the B4A runtime: BA, the per-module event dispatcher (subs by name, WaitFor, pause queue, activity results).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    // Calls waiting for a module (by class name) to be created or resumed: drained by setActivityPaused(false).
    private static final HashMap<String, ArrayList<Runnable>> waitingForModule = new HashMap<String, ArrayList<Runnable>>();
    private static int nextRequestCode = 1;

    public final Context context;
    public final Activity activity;
    public BALayout vg;
    public Service service;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    private final BA processBA;
    private final HashMap<String, ArrayList<WaitForEntry>> waitFors = new HashMap<String, ArrayList<WaitForEntry>>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        final String className;
        Exception lastException;
        final HashMap<Integer, IOnActivityResult> onActivityResults = new HashMap<Integer, IOnActivityResult>();

        SharedProcessBA(String className) {
            this.className = className;
        }
    }

    private static class WaitForEntry {
        final ResumableSub rs;
        final BA ba;
        final Object filter;

        WaitForEntry(ResumableSub rs, BA ba, Object filter) {
            this.rs = rs;
            this.ba = ba;
            this.filter = filter;
        }
    }

    public static abstract class ResumableSub {
        public int state, catchState;
        public BA waitForBA;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Hide { }
    @Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject { }

    // Activities and services: processBA is null for the module's own process BA, else the activity BA shares it.
    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.eventsTarget = null;
        if (context instanceof Service)
            service = (Service) context;
        applicationContext = (Application) context.getApplicationContext();
        packageName = pkg;
        if (processBA != null) {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            sharedProcessBA = new SharedProcessBA(className);
        }
    }

    // Class modules: events go to the subs of eventsTarget; pause state is the parent's.
    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA == null ? applicationContext : parentBA.context;
        this.activity = parentBA == null ? null : parentBA.activity;
        this.vg = parentBA == null ? null : parentBA.vg;
        this.service = parentBA == null ? null : parentBA.service;
        this.processBA = null;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        if (parentBA != null) {
            sharedProcessBA = parentBA.sharedProcessBA;
        } else {
            sharedProcessBA = new SharedProcessBA(className);
            sharedProcessBA.isActivityPaused = false;
        }
    }

    private BA target() {
        return processBA != null ? processBA : this;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (Modifier.isPublic(m.getModifiers()) && m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        BA t = target();
        sub = sub.toLowerCase(cul);
        return (t.htSubs != null && t.htSubs.containsKey(sub)) || t.waitFors.containsKey(sub);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        if (!allowDuringPause && sharedProcessBA.isActivityPaused)
            return null;
        WaitForEntry w = takeWaitFor(event, sender);
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (w != null) {
                w.rs.resume(w.ba, params);
                return null;
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null)
                return null;
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (Exception e) {
            throw unchecked(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    // Queued while the module is paused, raised when it resumes.
    public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                runWhenResumed(new Runnable() {
                    public void run() {
                        raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
                    }
                });
            }
        });
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs == null ? null : htSubs.get(hook);
        if (m == null)
            return false;
        try {
            return Boolean.TRUE.equals(m.invoke(target, args));
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (Exception e) {
            throw unchecked(e);
        }
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (value)
            return;
        ArrayList<Runnable> waiting = waitingForModule.remove(sharedProcessBA.className);
        if (waiting != null) {
            for (Runnable r : waiting)
                handler.post(r);
        }
    }

    // Runs r now, or when this BA's module is next resumed (or created) if it is paused.
    public void runWhenResumed(Runnable r) {
        if (sharedProcessBA.isActivityPaused)
            queueForModule(sharedProcessBA.className, r);
        else
            r.run();
    }

    public static void queueForModule(String className, Runnable r) {
        ArrayList<Runnable> l = waitingForModule.get(className);
        if (l == null)
            waitingForModule.put(className, l = new ArrayList<Runnable>());
        l.add(r);
    }

    public void addWaitFor(String event, ResumableSub rs, Object senderFilter) {
        BA t = target();
        removeWaitFors(t, rs);
        event = event.toLowerCase(cul);
        ArrayList<WaitForEntry> l = t.waitFors.get(event);
        if (l == null)
            t.waitFors.put(event, l = new ArrayList<WaitForEntry>());
        l.add(new WaitForEntry(rs, this, senderFilter));
    }

    private WaitForEntry takeWaitFor(String event, Object sender) {
        ArrayList<WaitForEntry> l = waitFors.get(event);
        if (l == null)
            return null;
        for (WaitForEntry w : l) {
            Object f = unwrap(w.filter);
            Object s = unwrap(sender);
            if (w.filter == null || f == s || (f != null && f.equals(s))) {
                removeWaitFors(this, w.rs);
                return w;
            }
        }
        return null;
    }

    private static void removeWaitFors(BA t, ResumableSub rs) {
        for (Iterator<ArrayList<WaitForEntry>> it = t.waitFors.values().iterator(); it.hasNext(); ) {
            ArrayList<WaitForEntry> l = it.next();
            for (Iterator<WaitForEntry> i = l.iterator(); i.hasNext(); ) {
                if (i.next().rs == rs)
                    i.remove();
            }
            if (l.isEmpty())
                it.remove();
        }
    }

    public static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    public static RuntimeException unchecked(Throwable t) {
        if (t instanceof RuntimeException)
            return (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        return new RuntimeException(t);
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        Activity a = activity;
        if (a == null && sharedProcessBA.activityBA != null && sharedProcessBA.activityBA.get() != null)
            a = sharedProcessBA.activityBA.get().activity;
        int code = nextRequestCode++;
        sharedProcessBA.onActivityResults.put(code, callback);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        final IOnActivityResult callback = sharedProcessBA.onActivityResults.remove(requestCode);
        if (callback == null)
            return;
        runWhenResumed(new Runnable() {
            public void run() {
                callback.ResultArrived(resultCode, data);
            }
        });
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /**
     * Always false in this stub, whereas the B4A runtime reports true when code runs under its
     * rapid debugger's shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static void Log(String s) {
        Log.i("B4A", String.valueOf(s));
    }

    public static void LogInfo(String s) {
        Log.i("B4A", String.valueOf(s));
    }

    public static void LogError(String s) {
        Log.e("B4A", String.valueOf(s));
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double)
            return NumberToString((double) (Double) o);
        if (o instanceof Float)
            return NumberToString((float) (Float) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e15)
            return Long.toString((long) f);
        return Float.toString(f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        return s.contains(".") ? (long) Double.parseDouble(s) : Long.parseLong(s);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String s) {
        return Enum.valueOf(cls, s);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
                    return i;
            } else if (test != null && test.equals(values[i])) {
                return i;
            }
        }
        return -1;
    }

    // Fields of a B4A type, as "[Name=value, ...]".
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
