// Stand-in for the B4A runtime: ViewWrapper, the base of the view wrappers (absolute layout, events, common properties).
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, false);
    }

    // Creates the native view (through newView) unless keepOldObject, then wires click and long-click.
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        if (!keepOldObject)
            setObject(newView(ba.context));
        final T v = getObject();
        final String ev = eventName.toLowerCase(BA.cul);
        if (ba.subExists(ev + "_click"))
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(v, ev + "_click");
                }
            });
        if (ba.subExists(ev + "_longclick"))
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent(v, ev + "_longclick");
                    return true;
                }
            });
    }

    protected T newView(Context context) {
        throw new UnsupportedOperationException("This view cannot be created here.");
    }

    static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        if (a != null && a.activity != null)
            return a.activity;
        return ba.context instanceof Activity ? (Activity) ba.context : null;
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, 0, 0);
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public void setTop(int top) {
        if (lp() instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp()).top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
    }

    public void setWidth(int width) {
        lp().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
    }

    public void setHeight(int height) {
        lp().height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = lp();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        }
        lp.width = width;
        lp.height = height;
        getObject().requestLayout();
    }

    public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
        if (duration <= 0 || getObject().getParent() == null) {
            SetLayout(left, top, width, height);
            return;
        }
        final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator an) {
                float f = an.getAnimatedFraction();
                SetLayout(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
                        Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
            }
        });
        a.start();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void SetVisibleAnimated(int duration, final boolean visible) {
        final View v = getObject();
        v.animate().cancel();
        if (visible) {
            if (v.getVisibility() != View.VISIBLE)
                v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1f).setDuration(duration).start();
        } else {
            v.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
                public void run() {
                    v.setVisibility(View.GONE);
                    v.setAlpha(1f);
                }
            }).start();
        }
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    // Keeps the corners of a rounded background; otherwise a plain colour.
    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        if (d instanceof GradientDrawable) {
            ((GradientDrawable) d.mutate()).setColor(color);
            getObject().invalidate();
        } else
            getObject().setBackgroundColor(color);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setPadding(int[] p) {
        getObject().setPadding(p[0], p[1], p[2], p[3]);
    }

    public void setElevation(float e) {
        getObject().setElevation(e);
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void BringToFront() {
        getObject().bringToFront();
        getObject().requestLayout();
    }

    public void SendToBack() {
        View v = getObject();
        ViewGroup p = (ViewGroup) v.getParent();
        if (p != null) {
            p.removeView(v);
            p.addView(v, 0);
        }
    }
}
