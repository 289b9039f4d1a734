// Stand-in for the B4A AppCompat library: ACActionBar, the activity's support action bar.
package de.amberhome.objects.appcompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACActionBar extends AbsObjectWrapper<ActionBar> {
    public void Initialize(BA ba) {
        setObject(((AppCompatActivity) ba.activity).getSupportActionBar());
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void setShowUpIndicator(boolean show) {
        getObject().setDisplayHomeAsUpEnabled(show);
    }
}
