// Stand-in for the B4A date/time picker library: TimePickerDialogWrapper over the framework TimePickerDialog,
// raising <prefix>_ontimeset(HourOfDay, Minute, Second).
package de.donmanfred;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TimePickerDialogWrapper extends AbsObjectWrapper<TimePickerDialog> {
    public void Initialize(final BA ba, String eventName, int hour, int minute, boolean is24Hour) {
        final String ev = eventName.toLowerCase(BA.cul);
        setObject(new TimePickerDialog(ba.context, new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int h, int m) {
                ba.raiseEvent(getObject(), ev + "_ontimeset", h, m, 0);
            }
        }, hour, minute, is24Hour));
    }

    // tag names the dialog in the original fragment-based picker; a plain dialog needs none.
    public void show(String tag) {
        getObject().show();
    }
}
