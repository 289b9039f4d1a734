// Stand-in for the B4A VariousUtilities library: mathutilities, pixel to dip conversion.
package My.VariousUtilities;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class mathutilities extends B4AClass.ImplB4AClass {
    public String _initialize(BA _ba) {
        ba = _ba;
        return "";
    }

    public int _pxtodp(int px) {
        return Math.round(px / BALayout.getDeviceScale());
    }
}
