// Stand-in for the B4A Amir_Fragment library: Amir_FragmentManager over the activity's androidx FragmentManager.
package com.aghajari.fragments;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.List;

public class Amir_FragmentManager extends AbsObjectWrapper<FragmentManager> {

    public void Initialize(BA ba) {
        setObject(activityOf(ba).getSupportFragmentManager());
    }

    static FragmentActivity activityOf(BA ba) {
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA.activityBA != null) {
            BA b = ba.sharedProcessBA.activityBA.get();
            a = b == null ? null : b.activity;
        }
        return (FragmentActivity) a;
    }

    public List<androidx.fragment.app.Fragment> getFragments() {
        return getObject().getFragments();
    }

    // An uninitialized wrapper when no fragment has the tag.
    public Amir_Fragment FindFragmentByTag(String tag) {
        Amir_Fragment f = new Amir_Fragment();
        f.setObject(getObject().findFragmentByTag(tag));
        return f;
    }

    public int getBackStackEntryCount() {
        return getObject().getBackStackEntryCount();
    }

    public void PopBackStack() {
        getObject().popBackStack();
    }
}
