// Stand-in for the B4A Amir_RecyclerView plugins: Amir_ShaimmerView, a placeholder panel with a light band sweeping across it.
package com.aghajari.rvplugins;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class Amir_ShaimmerView extends AbsObjectWrapper<ViewGroup> {

    // The panel is placed at (left, top) with the given size.
    public void Initialize(BA ba, int left, int top, int width, int height) {
        Shimmer s = new Shimmer(ba.context);
        s.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        setObject(s);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void setShimmerAngle(int degrees) {
        ((Shimmer) getObject()).angle = degrees;
    }

    // The band's width as a fraction of the panel's width.
    public void setShimmerMaskWidth(float fraction) {
        ((Shimmer) getObject()).maskWidth = fraction;
    }

    public void setShimmerColor(int color) {
        ((Shimmer) getObject()).color = color;
    }

    static class Shimmer extends FrameLayout {
        float angle = 20, maskWidth = 0.5f, progress;
        int color = Color.WHITE;
        private final Paint paint = new Paint();
        private final Matrix matrix = new Matrix();
        private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        Shimmer(Context context) {
            super(context);
            setWillNotDraw(false);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator a) {
                    progress = (Float) a.getAnimatedValue();
                    invalidate();
                }
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            animator.cancel();
            super.onDetachedFromWindow();
        }

        // The band is the shimmer color at a quarter of its alpha, fading out to both sides.
        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int w = getWidth(), h = getHeight();
            if (w == 0 || h == 0)
                return;
            float band = Math.max(1f, w * maskWidth);
            int mid = Color.argb(Color.alpha(color) / 4, Color.red(color), Color.green(color), Color.blue(color));
            LinearGradient g = new LinearGradient(0, 0, band, 0, new int[] {0, mid, 0}, null, Shader.TileMode.CLAMP);
            matrix.setRotate(angle, band / 2, h / 2f);
            matrix.postTranslate(-band + progress * (w + 2 * band), 0);
            g.setLocalMatrix(matrix);
            paint.setShader(g);
            canvas.drawRect(0, 0, w, h, paint);
        }
    }
}
