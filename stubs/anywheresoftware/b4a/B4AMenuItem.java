// Stand-in for the B4A runtime: an options-menu item of an activity module (the shells read these fields).
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
