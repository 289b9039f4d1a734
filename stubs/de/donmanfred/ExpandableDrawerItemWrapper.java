// Stand-in for the B4A MaterialDrawer library: ExpandableDrawerItemWrapper, a drawer item that shows or hides its
// sub items when clicked.
package de.donmanfred;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ExpandableDrawerItemWrapper extends AbsObjectWrapper<DrawerWrapper.Item> {
    public void Initialize(BA ba, String eventName) {
        DrawerWrapper.Item it = new DrawerWrapper.Item();
        it.expandable = true;
        setObject(it);
    }

    public void withName(String name) {
        getObject().name = name;
    }

    public void withSubItems(java.util.List<Object> items) {
        getObject().subItems = items;
    }

    public void withIsExpanded(boolean expanded) {
        getObject().expanded = expanded;
    }

    public void withTextColor(int color) {
        getObject().textColor = color;
    }
}
