// Stand-in for the B4A MorphButton library: MorphButtonWrapper, an image view that morphs between two states
// with animated drawables, raising <prefix>_onstatechanged(ChangedTo, Animated).
package de.donmanfred;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class MorphButtonWrapper extends ViewWrapper<AppCompatImageView> {
    public enum MorphState { START, END }

    private String ev;
    private MorphState state = MorphState.START;
    private Drawable start, end;

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        ev = eventName.toLowerCase(BA.cul);
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    @Override
    protected AppCompatImageView newView(Context context) {
        return new AppCompatImageView(context);
    }

    private Drawable drawable(String name) {
        Context c = getObject().getContext();
        int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(c, id);
    }

    // The start drawable morphs START to END; it is shown in state START.
    public void setStartDrawable(String name) {
        start = drawable(name);
        if (state == MorphState.START)
            getObject().setImageDrawable(start);
    }

    // The end drawable morphs END back to START; it is shown in state END.
    public void setEndDrawable(String name) {
        end = drawable(name);
        if (state == MorphState.END)
            getObject().setImageDrawable(end);
    }

    public MorphState[] getMorphStates() {
        return MorphState.values();
    }

    public MorphState getState() {
        return state;
    }

    public void setStateAnimated(MorphState to) {
        if (to == state)
            return;
        Drawable d = state == MorphState.START ? start : end;
        state = to;
        getObject().setImageDrawable(d);
        if (d instanceof Animatable)
            ((Animatable) d).start();
        ba.raiseEvent(getObject(), ev + "_onstatechanged", to, true);
    }
}
