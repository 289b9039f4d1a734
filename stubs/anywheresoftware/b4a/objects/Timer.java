// Stand-in for the B4A runtime: Timer, raising <ev>_tick on the main looper every Interval ms while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private Runnable tick;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (tick != null)
            BA.handler.removeCallbacks(tick);
        tick = null;
        if (!enabled)
            return;
        tick = new Runnable() {
            public void run() {
                if (tick != this)
                    return;
                BA.handler.postDelayed(this, interval);
                ba.raiseEvent(Timer.this, event);
            }
        };
        BA.handler.postDelayed(tick, interval);
    }
}
