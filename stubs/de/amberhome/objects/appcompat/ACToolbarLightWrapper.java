// Stand-in for the B4A AppCompat library: ACToolbarLightWrapper, an androidx Toolbar with the light overlay.
package de.amberhome.objects.appcompat;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    @Override
    protected Toolbar newView(Context context) {
        return new Toolbar(new ContextThemeWrapper(context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_ActionBar));
    }
}
