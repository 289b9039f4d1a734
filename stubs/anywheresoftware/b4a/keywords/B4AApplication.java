// Stand-in for the B4A runtime: Application keyword (label, version and package of the running app).
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getLabelName() {
        return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
    }

    public static String getVersionName() {
        return info().versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        return info().versionCode;
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    private static PackageInfo info() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
