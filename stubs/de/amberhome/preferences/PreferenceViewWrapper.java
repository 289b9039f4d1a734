// Stand-in for the B4A AppCompat preferences library: PreferenceViewWrapper, an androidx PreferenceFragmentCompat
// shown inside a panel; raises <prefix>_ready(PreferenceView) once its view exists.
package de.amberhome.preferences;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PreferenceViewWrapper extends AbsObjectWrapper<PreferenceViewWrapper.PreferenceView> {
    public static class PreferenceView extends PreferenceFragmentCompat {
        Runnable onReady;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            Runnable r = onReady;
            onReady = null;
            if (r != null)
                r.run();
        }
    }

    public void Initialize(final BA ba, String eventName, Object parentPanel) {
        final String ev = eventName.toLowerCase(BA.cul);
        ViewGroup parent = (ViewGroup) parentPanel;
        FrameLayout box = new FrameLayout(ba.context);
        box.setId(View.generateViewId());
        ViewGroup.LayoutParams plp = parent.getLayoutParams();
        if (parent instanceof BALayout && plp != null && plp.width > 0 && plp.height > 0)
            parent.addView(box, new BALayout.LayoutParams(0, 0, plp.width, plp.height));
        else
            parent.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PreferenceView f = new PreferenceView();
        f.onReady = new Runnable() {
            public void run() {
                ba.raiseEvent2(getObject(), true, ev + "_ready", false, PreferenceViewWrapper.this);
            }
        };
        setObject(f);
        ((FragmentActivity) ba.activity).getSupportFragmentManager().beginTransaction().replace(box.getId(), f).commit();
    }

    public PreferenceCategoryWrapper AddCategory(BA ba, String key, String eventName, CharSequence title) {
        PreferenceCategory c = new PreferenceCategory(getObject().getPreferenceManager().getContext());
        if (key.length() > 0)
            c.setKey(key);
        c.setTitle(title);
        getObject().getPreferenceScreen().addPreference(c);
        PreferenceCategoryWrapper w = new PreferenceCategoryWrapper();
        w.setObject(c);
        return w;
    }
}
