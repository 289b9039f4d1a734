// Stand-in for the B4A MaterialDrawer library: IconicsWrapper. The icon fonts it registers are not needed here:
// the drawer items take their icons as bitmaps.
package de.donmanfred;

import anywheresoftware.b4a.BA;

public class IconicsWrapper {
    public void Initialize(BA ba, String eventName) {
    }
}
