// Stand-in for the B4A Amir_Fragment library: the androidx Fragment whose view is a B4A panel and whose lifecycle raises <tag>_* events.
package com.aghajari.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Fragment extends androidx.fragment.app.Fragment {
    BA ba;
    String prefix;

    private Object raise(String event, Object... params) {
        return ba == null ? null : ba.raiseEvent2(this, true, prefix + event, false, params);
    }

    private static PanelWrapper panel(View v) {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        raise("onattach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        raise("oncreate", savedInstanceState);
    }

    // The panel has the container's size when <tag>_oncreateview fills it.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ba == null)
            return null;
        BALayout v = new BALayout(inflater.getContext());
        int w = container == null ? 0 : container.getWidth(), h = container == null ? 0 : container.getHeight();
        if (container != null && container.getLayoutParams() != null && (w == 0 || h == 0)) {
            w = container.getLayoutParams().width;
            h = container.getLayoutParams().height;
        }
        v.setLayoutParams(new BALayout.LayoutParams(0, 0, w, h));
        raise("oncreateview", panel(v));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        raise("onviewcreated", panel(view));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        raise("onviewstaterestored", savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        raise("onstart");
    }

    @Override
    public void onResume() {
        super.onResume();
        raise("onresume");
    }

    @Override
    public void onPause() {
        super.onPause();
        raise("onpause");
    }

    @Override
    public void onStop() {
        super.onStop();
        raise("onstop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        raise("onsaveinstancestate", outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        raise("ondestroyview");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        raise("ondestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        raise("ondetach");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        raise("onhiddenchanged", hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        raise("onconfigurationchanged", newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        raise("onlowmemory");
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        raise("onactivityresult", requestCode, resultCode, AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), data));
    }

    // A sub may return the Animation to play; otherwise the transaction's own animation plays.
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Object r = raise("oncreateanimation", transit, enter, nextAnim);
        return r instanceof Animation ? (Animation) r : super.onCreateAnimation(transit, enter, nextAnim);
    }
}
