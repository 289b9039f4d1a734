// Stand-in for the B4A MaterialDialogs library: ColorChooserDialogWrapper, a colour chooser dialog (only an event parameter type here).
package de.amberhome.materialdialogs;

public class ColorChooserDialogWrapper {
}
