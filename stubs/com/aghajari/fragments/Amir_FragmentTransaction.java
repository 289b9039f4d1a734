// Stand-in for the B4A Amir_Fragment library: Amir_FragmentTransaction over an androidx FragmentTransaction of the activity.
package com.aghajari.fragments;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Amir_FragmentTransaction extends AbsObjectWrapper<FragmentTransaction> {

    public void Initialize(BA ba) {
        setObject(Amir_FragmentManager.activityOf(ba).getSupportFragmentManager().beginTransaction());
    }

    // Puts the fragment's view into the container view (given an id if it has none), without a back stack entry.
    public void Replace4(View container, androidx.fragment.app.Fragment fragment, String tag) {
        if (container.getId() == View.NO_ID)
            container.setId(View.generateViewId());
        getObject().replace(container.getId(), fragment, tag);
    }

    public void Remove(androidx.fragment.app.Fragment fragment) {
        getObject().remove(fragment);
    }

    public void Show(androidx.fragment.app.Fragment fragment) {
        getObject().show(fragment);
    }

    public void Commit() {
        getObject().commit();
    }
}
