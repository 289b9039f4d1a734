// Stand-in for the B4A runtime: Phone, with PhoneVibrate (needs android.permission.VIBRATE).
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneVibrate {
        public void Vibrate(BA ba, long timeMs) {
            ((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(timeMs);
        }
    }
}
