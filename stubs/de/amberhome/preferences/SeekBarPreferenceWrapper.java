// Stand-in for the B4A AppCompat preferences library: SeekBarPreferenceWrapper over a seek bar preference.
package de.amberhome.preferences;

import anywheresoftware.b4a.AbsObjectWrapper;
import net.xpece.android.support.preference.SeekBarPreference;

public class SeekBarPreferenceWrapper extends AbsObjectWrapper<SeekBarPreference> {
    // The info text is shown as the preference's summary, next to the bar.
    public void setInfo(CharSequence info) {
        getObject().setSummary(info);
    }
}
