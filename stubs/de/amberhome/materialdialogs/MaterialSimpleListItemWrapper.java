// Stand-in for the B4A MaterialDialogs library: MaterialSimpleListItemWrapper, an item of a simple list dialog (only an event parameter type here).
package de.amberhome.materialdialogs;

public class MaterialSimpleListItemWrapper {
}
