// Stand-in for the B4A runtime: CanvasWrapper (drawing on a view's background bitmap), BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    private View target;
    private Canvas canvas;

    // The view's current background is drawn into a bitmap of the view's size, which becomes the new background.
    public void Initialize(View view) {
        target = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bmp);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bmp));
    }

    /**
     * Every line invalidates the target view here, so it shows at once; in B4A drawing shows only
     * after the view is invalidated.
     */
    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, p);
        target.invalidate();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float r = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * r;
                height = b.getHeight() * r;
            }
            BitmapWrapper w = new BitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
            return w;
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    /**
     * Only wraps a Rect here; B4A's Rect also has Initialize and the Left, Top, Right and Bottom
     * properties.
     */
    public static class RectWrapper extends AbsObjectWrapper<Rect> {
    }
}
