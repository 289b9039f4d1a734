// Stand-in for the B4A Amir_Fragment library: Amir_Fragment, the wrapper of a fragment whose view is a panel and whose events go to <tag>_*.
package com.aghajari.fragments;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Amir_Fragment extends AbsObjectWrapper<androidx.fragment.app.Fragment> {

    // Events go to <tag>_oncreateview(Panel), <tag>_onviewcreated(Panel), <tag>_onresume... There are no
    // designer layouts here, so the panel starts empty whatever the layout argument.
    public void Initialize(BA ba, String tag, String layout) {
        Fragment f = new Fragment();
        f.ba = ba;
        f.prefix = tag.toLowerCase(BA.cul) + "_";
        setObject(f);
    }

    @SuppressWarnings("deprecation")
    public void setRetainInstance(boolean retain) {
        getObject().setRetainInstance(retain);
    }

    public androidx.fragment.app.Fragment getFragment() {
        return getObject();
    }

    public String getTagName() {
        String t = getObject().getTag();
        return t == null ? "" : t;
    }

    // The manager the fragment is added to, or the activity's manager before that.
    public Amir_FragmentManager getFragmentManager() {
        Amir_FragmentManager m = new Amir_FragmentManager();
        androidx.fragment.app.Fragment f = getObject();
        if (f.isAdded())
            m.setObject(f.getParentFragmentManager());
        else
            m.Initialize(((Fragment) f).ba);
        return m;
    }
}
