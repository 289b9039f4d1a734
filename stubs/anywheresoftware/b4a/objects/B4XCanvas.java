// Stand-in for the B4A runtime: B4XCanvas, drawing into a bitmap shown as the target view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private View target;
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect rect;

    public static class B4XRect extends RectF {
        public float getWidth() {
            return width();
        }

        public float getHeight() {
            return height();
        }
    }

    public void Initialize(B4XViewWrapper view) {
        target = (View) view.getObject();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : target.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : target.getHeight();
        bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        rect = new B4XRect();
        rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }

    public B4XRect getTargetRect() {
        return rect;
    }

    public void ClearRect(B4XRect r) {
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(r, p);
    }

    public void DrawBitmapRotated(Bitmap bmp, B4XRect r, float degrees) {
        canvas.save();
        canvas.rotate(degrees, r.centerX(), r.centerY());
        canvas.drawBitmap(bmp, null, r, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        canvas.restore();
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * target.getResources().getDisplayMetrics().scaledDensity);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }

    public void Invalidate() {
        target.invalidate();
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        return b;
    }

    public void Release() {
        canvas = null;
    }
}
