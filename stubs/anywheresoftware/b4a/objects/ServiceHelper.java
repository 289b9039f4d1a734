// Stand-in for the B4A runtime: ServiceHelper; StarterHelper holds activities/services back until the starter service's onCreate has run (it calls context.startService; under Robolectric a test must create and start the starter itself).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    // Services here are started with startService, never in automatic foreground mode: nothing to set up.
    public static void init() {
    }

    @SuppressWarnings("deprecation")
    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

        // True when the starter has been created; else the starter is started and wl runs once it is.
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean dontWait) {
            if (startStarter(activity))
                return true;
            addWaitForLayout(wl);
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean dontWait) {
            return startStarter(processBA.context);
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        // The waiting runnables were handed over (and removed) by runWaitForLayouts.
        public static void removeWaitForLayout() {
        }

        // Called by the starter service at the end of onCreate.
        public static void runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
            context.startService(intent);
        }

        // The original intent of a receiver start travels as the "b4a_internal_intent" extra.
        @SuppressWarnings("deprecation")
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        private static boolean startStarter(Context context) {
            if (starterCreated)
                return true;
            try {
                context.startService(new Intent(context, Class.forName(BA.packageName + ".starter")));
                return false;
            } catch (ClassNotFoundException e) {
                starterCreated = true;
                return true;
            }
        }
    }
}
