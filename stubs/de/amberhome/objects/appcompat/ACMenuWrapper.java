// Stand-in for the B4A AppCompat library: ACMenuWrapper, an options menu.
package de.amberhome.objects.appcompat;

import android.view.Menu;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {
    public ACMenuWrapper(Menu menu) {
        setObject(menu);
    }

    public void Clear() {
        getObject().clear();
    }
}
