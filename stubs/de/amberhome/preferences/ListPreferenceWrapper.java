// Stand-in for the B4A AppCompat preferences library: ListPreferenceWrapper, an androidx ListPreference.
package de.amberhome.preferences;

import androidx.preference.ListPreference;

public class ListPreferenceWrapper extends PreferenceWrapper {
    // Mode 0 picks the entry in a dialog, the one mode androidx ListPreference has.
    public void setMenuMode(int mode) {
        // Nonzero modes throw here; the library also offers menu modes.
        if (mode != 0)
            throw new IllegalArgumentException("Only the dialog mode (0) is available.");
    }

    public void setDialogIcon(Object icon) {
        ((ListPreference) getObject()).setDialogIcon(toDrawable(getObject(), icon));
    }
}
