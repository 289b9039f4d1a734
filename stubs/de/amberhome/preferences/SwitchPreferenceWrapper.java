// Stand-in for the B4A AppCompat preferences library: SwitchPreferenceWrapper, an androidx SwitchPreferenceCompat.
package de.amberhome.preferences;

public class SwitchPreferenceWrapper extends PreferenceWrapper {
}
