// Stand-in for the B4A runtime: CanvasWrapper (drawing on a view's background bitmap), BitmapWrapper and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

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

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, p);
        target.invalidate();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try {
                setObject(BitmapFactory.decodeStream(in));
            } finally {
                in.close();
            }
        }

        // Decodes with the largest power-of-two subsampling that keeps the bitmap at least maxWidth x maxHeight.
        public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            InputStream in = File.OpenInput(dir, fileName).getObject();
            BitmapFactory.decodeStream(in, null, o);
            in.close();
            int s = 1;
            while (maxWidth > 0 && maxHeight > 0 && o.outWidth / (s * 2) >= maxWidth && o.outHeight / (s * 2) >= maxHeight)
                s *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = s;
            in = File.OpenInput(dir, fileName).getObject();
            try {
                setObject(BitmapFactory.decodeStream(in, null, o));
            } finally {
                in.close();
            }
        }

        public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
            InitializeSample(dir, fileName, width, height);
            setObject(Resize(width, height, keepAspectRatio).getObject());
        }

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

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
    }
}
