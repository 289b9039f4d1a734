// Stand-in for the B4A Amir_RecyclerView plugins: Amir_RVRefreshLayout, pull to refresh around a list on androidx SwipeRefreshLayout.
package com.aghajari.rvplugins;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;

public class Amir_RVRefreshLayout extends ViewWrapper<SwipeRefreshLayout> {
    private View target;
    private Integer color;
    private float strokeDip;
    private String prefix;
    private boolean refreshing;

    public Builder Initializer(BA ba, String eventName, View target) {
        return new Builder(ba, eventName, target);
    }

    public class Builder {
        private final BA ba;
        private final String eventName;

        Builder(BA ba, String eventName, View t) {
            this.ba = ba;
            this.eventName = eventName;
            target = t;
        }

        public Builder DefaultRefreshView() {
            return this;
        }

        public Builder Color(int c) {
            color = c;
            return this;
        }

        public Builder StrokeWidth(int dip) {
            strokeDip = dip;
            return this;
        }

        public Amir_RVRefreshLayout Build() {
            Initialize(ba, eventName);
            return Amir_RVRefreshLayout.this;
        }
    }

    // The layout takes the target's place (and layout) in its parent and holds the target.
    @Override
    protected SwipeRefreshLayout newView(Context context) {
        SwipeRefreshLayout s = new SwipeRefreshLayout(context);
        if (color != null)
            s.setColorSchemeColors(color);
        if (strokeDip > 0) {
            try {
                Field f = SwipeRefreshLayout.class.getDeclaredField("mProgress");
                f.setAccessible(true);
                ((CircularProgressDrawable) f.get(s)).setStrokeWidth(strokeDip * context.getResources().getDisplayMetrics().density);
            } catch (ReflectiveOperationException e) {
                BA.LogError(e.toString());
            }
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(s, index, lp);
        }
        s.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return s;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        prefix = eventName.toLowerCase(BA.cul) + "_";
        getObject().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                started();
            }
        });
    }

    private void started() {
        if (refreshing)
            return;
        refreshing = true;
        ba.raiseEvent(getObject(), prefix + "onrefreshing");
    }

    // Refreshing started from code raises <prefix>_onrefreshing like a pull does.
    public void setRefreshing(boolean b) {
        getObject().setRefreshing(b);
        if (b)
            started();
        else
            refreshing = false;
    }

    // SwipeRefreshLayout draws one style, the floating spinner, which is style 0.
    public void setStyle(int style) {
    }

    public void setRefreshTargetOffset(int offset) {
        getObject().setProgressViewEndTarget(false, offset);
    }
}
