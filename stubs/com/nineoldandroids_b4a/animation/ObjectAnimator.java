// Stand-in for the B4A NineOldAndroids library: ObjectAnimator on the framework property animator, raising <event>_end.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ObjectAnimator extends AbsObjectWrapper<android.animation.ObjectAnimator> {

    public void InitializeFloat(final BA ba, Object target, String property, float from, float to, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul) + "_end";
        final android.animation.ObjectAnimator a = android.animation.ObjectAnimator.ofFloat(target, property, from, to);
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ba.raiseEvent(a, ev);
            }
        });
        setObject(a);
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    public void Start() {
        getObject().start();
    }

    public void Reverse() {
        getObject().reverse();
    }
}
