// Stand-in for the B4A VariousUtilities library: sensorutilities (the sensor helpers); the app only initializes it.
package My.VariousUtilities;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sensorutilities extends B4AClass.ImplB4AClass {
    public String _initialize(BA _ba) {
        ba = _ba;
        return "";
    }
}
