// Stand-in for the B4A animation library by Aghajari: plays a zoom in/out view animation.
package ir.aghajari.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class animation {
    private Animation anim;

    public void initialize(Animation a) {
        anim = a;
    }

    public void duration(long ms) {
        anim.setDuration(ms);
    }

    public void play(View v) {
        v.startAnimation(anim);
    }

    public Animations getAnimations() {
        return new Animations();
    }

    public static class Animations {
        public Animation ZoomIn() {
            return zoom(0f, 1f);
        }

        // Ends hidden (scale and alpha 0).
        public Animation ZoomOut() {
            return zoom(1f, 0f);
        }

        private static Animation zoom(float from, float to) {
            AnimationSet s = new AnimationSet(true);
            s.addAnimation(new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            s.addAnimation(new AlphaAnimation(from, to));
            s.setFillAfter(true);
            return s;
        }
    }
}
