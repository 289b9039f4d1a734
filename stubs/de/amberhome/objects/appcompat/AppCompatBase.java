// Stand-in for the B4A AppCompat library: AppCompatBase (click ripple, elevation, action bar height).
package de.amberhome.objects.appcompat;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    // Adds the theme's ripple as the view's foreground, so a later background colour keeps it.
    public void SetClickEffect(BA ba, View view, boolean borderless) {
        TypedValue tv = new TypedValue();
        int attr = borderless ? android.R.attr.selectableItemBackgroundBorderless : android.R.attr.selectableItemBackground;
        if (view.getContext().getTheme().resolveAttribute(attr, tv, true) && tv.resourceId != 0)
            view.setForeground(ContextCompat.getDrawable(view.getContext(), tv.resourceId));
    }

    public int GetMaterialActionBarHeight(BA ba) {
        TypedValue tv = new TypedValue();
        if (ba.context.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data, ba.context.getResources().getDisplayMetrics());
        return Math.round(56 * ba.context.getResources().getDisplayMetrics().density);
    }

    public void SetElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
