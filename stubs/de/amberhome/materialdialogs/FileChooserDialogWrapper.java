// Stand-in for the B4A MaterialDialogs library: FileChooserDialogWrapper, a file chooser dialog (only an event parameter type here).
package de.amberhome.materialdialogs;

public class FileChooserDialogWrapper {
}
