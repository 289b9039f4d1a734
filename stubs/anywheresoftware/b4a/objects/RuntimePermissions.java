// Stand-in for the B4A runtime: RuntimePermissions (Check, CheckAndRequest raising activity_permissionresult, safe external dir).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return ContextCompat.checkSelfPermission(BA.applicationContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // A granted permission is answered at once; otherwise the activity asks and its shell raises the result.
    public void CheckAndRequest(BA ba, String permission) {
        Activity a = ViewWrapper.activityOf(ba);
        if (Check(permission) || a == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[]{permission, Check(permission)});
            return;
        }
        ActivityCompat.requestPermissions(a, new String[]{permission}, 1);
    }

    public String GetSafeDirDefaultExternal(String subFolder) {
        File f = BA.applicationContext.getExternalFilesDir(subFolder);
        if (f == null)
            f = new File(BA.applicationContext.getFilesDir(), subFolder);
        f.mkdirs();
        return f.getAbsolutePath();
    }
}
