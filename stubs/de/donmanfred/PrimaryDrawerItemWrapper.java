// Stand-in for the B4A MaterialDrawer library: PrimaryDrawerItemWrapper, a selectable drawer item.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PrimaryDrawerItemWrapper extends AbsObjectWrapper<DrawerWrapper.Item> {
    public void Initialize(BA ba, String eventName) {
        setObject(new DrawerWrapper.Item());
    }

    public void withName(String name) {
        getObject().name = name;
    }

    // A Bitmap or a Drawable.
    public void withIcon(Object icon) {
        getObject().icon = icon;
    }

    public void withIdentifier(long identifier) {
        getObject().id = identifier;
    }
}
