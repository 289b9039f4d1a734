// Stand-in for the B4A AppCompat library: ACPopupMenuWrapper, a popup menu with icons raising <prefix>_itemclicked.
package de.amberhome.objects.appcompat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    private View anchor;

    // styleName names the app's popup menu style resource.
    public void Initialize2(final BA ba, String eventName, Object anchor, String styleName) {
        final String ev = eventName.toLowerCase(BA.cul);
        View v = (View) anchor;
        this.anchor = v;
        int style = v.getResources().getIdentifier(styleName, "style", v.getContext().getPackageName());
        PopupMenu p = new PopupMenu(v.getContext(), v, Gravity.NO_GRAVITY, 0, style);
        if (p.getMenu() instanceof MenuBuilder)
            ((MenuBuilder) p.getMenu()).setOptionalIconsVisible(true);
        p.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ba.raiseEvent(ACPopupMenuWrapper.this, ev + "_itemclicked", new ACMenuItemWrapper(item));
                return true;
            }
        });
        setObject(p);
    }

    public void AddMenuItem(int id, CharSequence title, Object icon) {
        MenuItem mi = getObject().getMenu().add(0, id, getObject().getMenu().size(), title);
        if (icon instanceof Bitmap)
            icon = new BitmapDrawable(anchor.getResources(), (Bitmap) icon);
        if (icon instanceof Drawable)
            mi.setIcon((Drawable) icon);
    }

    public void Show() {
        getObject().show();
    }

    public void Close() {
        getObject().dismiss();
    }
}
