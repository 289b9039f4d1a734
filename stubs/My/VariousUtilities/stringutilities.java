// Stand-in for the B4A VariousUtilities library: stringutilities, URL-encoding.
package My.VariousUtilities;

import java.net.URLEncoder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class stringutilities extends B4AClass.ImplB4AClass {
    public String _initialize(BA _ba) {
        ba = _ba;
        return "";
    }

    public String _encode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
