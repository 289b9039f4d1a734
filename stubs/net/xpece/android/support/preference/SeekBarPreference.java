// Stand-in for support-preference (not served): SeekBarPreference, here the androidx SeekBarPreference.
package net.xpece.android.support.preference;

import android.content.Context;

public class SeekBarPreference extends androidx.preference.SeekBarPreference {
    public SeekBarPreference(Context context) {
        super(context);
    }
}
