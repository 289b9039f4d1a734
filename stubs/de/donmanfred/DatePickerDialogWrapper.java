// Stand-in for the B4A date/time picker library: DatePickerDialogWrapper over the framework DatePickerDialog,
// raising <prefix>_ondateset(Year, Month (0-based), DayOfMonth).
package de.donmanfred;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DatePickerDialogWrapper extends AbsObjectWrapper<DatePickerDialog> {
    public void Initialize(final BA ba, String eventName, int year, int month, int day) {
        final String ev = eventName.toLowerCase(BA.cul);
        setObject(new DatePickerDialog(ba.context, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int y, int m, int d) {
                ba.raiseEvent(getObject(), ev + "_ondateset", y, m, d);
            }
        }, year, month, day));
    }

    // tag names the dialog in the original fragment-based picker; a plain dialog needs none.
    public void show(String tag) {
        getObject().show();
    }
}
