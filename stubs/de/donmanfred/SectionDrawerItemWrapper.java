// Stand-in for the B4A MaterialDrawer library: SectionDrawerItemWrapper, a section row of the drawer.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SectionDrawerItemWrapper extends AbsObjectWrapper<DrawerWrapper.Item> {
    public void Initialize(BA ba, String eventName) {
        DrawerWrapper.Item it = new DrawerWrapper.Item();
        it.section = true;
        setObject(it);
    }

    public void withDivider(boolean divider) {
        getObject().divider = divider;
    }
}
