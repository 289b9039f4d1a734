// Stand-in for the B4A AppCompat library: ACToolbarDarkWrapper, an androidx Toolbar with the dark overlay.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewGroupWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarDarkWrapper extends ViewWrapper<Toolbar> {
    private String ev;

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        ev = eventName.toLowerCase(BA.cul);
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    @Override
    protected Toolbar newView(Context context) {
        return new Toolbar(new ContextThemeWrapper(context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
    }

    public void SetAsActionBar(BA ba) {
        ((AppCompatActivity) ba.activity).setSupportActionBar(getObject());
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    public void setSubTitle(CharSequence subtitle) {
        getObject().setSubtitle(subtitle);
    }

    public void setTitleTextColor(int color) {
        getObject().setTitleTextColor(color);
    }

    // 1 = light popup menus, 2 = dark ones; any other value is a theme resource.
    public void setPopupTheme(int theme) {
        getObject().setPopupTheme(theme == 1 ? androidx.appcompat.R.style.ThemeOverlay_AppCompat_Light
                : theme == 2 ? androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark : theme);
    }

    // Raises <prefix>_navigationitemclick and <prefix>_menuitemclick(ACMenuItemWrapper).
    public void InitMenuListener() {
        final Toolbar t = getObject();
        t.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(t, ev + "_navigationitemclick");
            }
        });
        t.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ba.raiseEvent(t, ev + "_menuitemclick", new ACMenuItemWrapper(item));
                return true;
            }
        });
    }

    public BA.IterableList GetAllViewsRecursive() {
        return AbsObjectWrapper.ConvertToWrapper(new ViewGroupWrapper<Toolbar>(), getObject()).GetAllViewsRecursive();
    }
}
