// Stand-in for the B4A AppCompat library: ACSwitchCompatWrapper, a SwitchCompat raising <prefix>_checkedchange.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACSwitchCompatWrapper extends ViewWrapper<SwitchCompat> {
    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = eventName.toLowerCase(BA.cul);
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                ba.raiseEvent(b, ev + "_checkedchange", checked);
            }
        });
    }

    @Override
    protected SwitchCompat newView(Context context) {
        return new SwitchCompat(context);
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }
}
