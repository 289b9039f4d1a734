// Stand-in for the B4A VariousUtilities library: displayutilities, sets the transition animations of the current activity.
package My.VariousUtilities;

import android.app.Activity;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class displayutilities extends B4AClass.ImplB4AClass {
    public String _initialize(BA _ba) {
        ba = _ba;
        return "";
    }

    // The anim resources named enterAnim and exitAnim (none when missing) for the activity switch just started.
    public String _setanimation(String enterAnim, String exitAnim) {
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            a = ba.sharedProcessBA.activityBA.get().activity;
        if (a == null)
            return "";
        a.overridePendingTransition(a.getResources().getIdentifier(enterAnim, "anim", a.getPackageName()),
                a.getResources().getIdentifier(exitAnim, "anim", a.getPackageName()));
        return "";
    }
}
