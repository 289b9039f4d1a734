// Stand-in for the B4A MaterialDialogs library: FolderChooserDialogWrapper, a folder chooser dialog (only an event parameter type here).
package de.amberhome.materialdialogs;

public class FolderChooserDialogWrapper {
}
