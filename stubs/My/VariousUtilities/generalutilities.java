// Stand-in for the B4A VariousUtilities library: generalutilities, the app's package name and its push topic.
package My.VariousUtilities;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class generalutilities extends B4AClass.ImplB4AClass {
    public String _getpackagename() {
        return BA.applicationContext.getPackageName();
    }

    // The app's push topic is its package name.
    public String _messagetopic() {
        return _getpackagename();
    }
}
