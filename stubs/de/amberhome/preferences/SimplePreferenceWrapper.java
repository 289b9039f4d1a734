// Stand-in for the B4A AppCompat preferences library: SimplePreferenceWrapper, a plain clickable androidx Preference.
package de.amberhome.preferences;

public class SimplePreferenceWrapper extends PreferenceWrapper {
}
