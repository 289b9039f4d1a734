// Stand-in for the B4A AppCompat preferences library: PreferenceCategoryWrapper, an androidx PreferenceCategory
// to which the switch, list and simple preferences are added.
package de.amberhome.preferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PreferenceCategoryWrapper extends AbsObjectWrapper<PreferenceCategory> {
    public SwitchPreferenceWrapper AddSwitchPreference(BA ba, String key, String eventName, CharSequence title,
            CharSequence summaryOn, CharSequence summaryOff, boolean defaultValue) {
        SwitchPreferenceCompat p = new SwitchPreferenceCompat(getObject().getContext());
        p.setSummaryOn(summaryOn);
        p.setSummaryOff(summaryOff);
        return PreferenceWrapper.add(new SwitchPreferenceWrapper(), ba, getObject(), p, key, eventName, title, null, defaultValue);
    }

    public ListPreferenceWrapper AddListPreference(BA ba, String key, String eventName, CharSequence title,
            CharSequence summary, String defaultValue, CharSequence[] entries, CharSequence[] values) {
        ListPreference p = new ListPreference(getObject().getContext());
        p.setEntries(entries);
        p.setEntryValues(values);
        p.setDialogTitle(title);
        return PreferenceWrapper.add(new ListPreferenceWrapper(), ba, getObject(), p, key, eventName, title, summary, defaultValue);
    }

    // dependency: key of the preference that must be on for this one to be enabled ("" for none).
    public SimplePreferenceWrapper AddSimplePreference(BA ba, String key, String eventName, CharSequence title,
            CharSequence summary, String dependency) {
        Preference p = new Preference(getObject().getContext());
        SimplePreferenceWrapper w = PreferenceWrapper.add(new SimplePreferenceWrapper(), ba, getObject(), p, key, eventName,
                title, summary, null);
        if (dependency.length() > 0)
            p.setDependency(dependency);
        return w;
    }
}
