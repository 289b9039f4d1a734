// Stand-in for the B4A AppCompat library: ACMenuItemWrapper, a menu item passed to click events.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public ACMenuItemWrapper(MenuItem item) {
        setObject(item);
    }

    public int getId() {
        return getObject().getItemId();
    }

    public String getTitle() {
        return String.valueOf(getObject().getTitle());
    }

    public boolean getCheckable() {
        return getObject().isCheckable();
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }
}
