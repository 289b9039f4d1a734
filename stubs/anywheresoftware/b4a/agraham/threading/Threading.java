// Stand-in for the B4A Threading library: RunOnGuiThread runs a sub of the owner on the main thread.
package anywheresoftware.b4a.agraham.threading;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import anywheresoftware.b4a.BA;

public class Threading {
    private BA ba;

    public void Initialise(BA ba, String eventName) {
        this.ba = ba;
    }

    // Runs the sub now when called on the main thread; from another thread it waits until the sub has run.
    public boolean RunOnGuiThread(String sub, final Object[] args) throws InterruptedException {
        final String event = sub.toLowerCase(BA.cul);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ba.raiseEvent2(this, true, event, false, args);
            return true;
        }
        final CountDownLatch done = new CountDownLatch(1);
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    ba.raiseEvent2(Threading.this, true, event, false, args);
                } finally {
                    done.countDown();
                }
            }
        });
        done.await();
        return true;
    }

    // Only a thread begun with Start could be interrupted, and the app starts none.
    public void Interrupt() {
    }
}
