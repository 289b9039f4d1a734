// Stand-in for the B4A AppCompat preferences library: PreferenceWrapper, an androidx Preference raising
// <event>_preferencechanged(Preference, NewValue) and <event>_preferenceclicked(Preference).
package de.amberhome.preferences;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PreferenceWrapper extends AbsObjectWrapper<Preference> {
    // Sets up p and adds it to group; the default value is set first, so a stored value wins over it.
    static <W extends PreferenceWrapper> W add(final W w, final BA ba, PreferenceGroup group, final Preference p, String key,
            String eventName, CharSequence title, CharSequence summary, Object defaultValue) {
        final String ev = eventName.toLowerCase(BA.cul);
        if (key.length() > 0)
            p.setKey(key);
        else
            p.setPersistent(false);
        p.setTitle(title);
        if (summary != null)
            p.setSummary(summary);
        p.setDefaultValue(defaultValue);
        p.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                ba.raiseEvent(p, ev + "_preferencechanged", w, newValue);
                return true;
            }
        });
        p.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ba.raiseEvent(p, ev + "_preferenceclicked", w);
                return false;
            }
        });
        w.setObject(p);
        group.addPreference(p);
        return w;
    }

    static Drawable toDrawable(Preference p, Object icon) {
        if (icon instanceof Bitmap)
            return new BitmapDrawable(p.getContext().getResources(), (Bitmap) icon);
        return (Drawable) icon;
    }

    public void setSummary(CharSequence summary) {
        getObject().setSummary(summary);
    }

    public void setIcon(Object icon) {
        getObject().setIcon(toDrawable(getObject(), icon));
    }
}
