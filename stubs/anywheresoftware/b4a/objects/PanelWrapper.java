// Stand-in for the B4A runtime: PanelWrapper, a BALayout panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewGroupWrapper<ViewGroup> {
    @Override
    protected ViewGroup newView(Context context) {
        return new BALayout(context);
    }

    // No designer files exist here: inflates the Android XML layout of that name to fill the panel.
    public void LoadLayout(String layoutFile, BA ba) {
        Context c = getObject().getContext();
        int id = c.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", c.getPackageName());
        View v = LayoutInflater.from(c).inflate(id, null, false);
        AddView(v, 0, 0, getWidth(), getHeight());
    }
}
