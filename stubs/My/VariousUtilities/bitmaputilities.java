// Stand-in for the B4A VariousUtilities library: bitmaputilities, draws an icon-font glyph into a bitmap.
package My.VariousUtilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class bitmaputilities extends B4AClass.ImplB4AClass {
    public String _initialize(BA _ba) {
        ba = _ba;
        return "";
    }

    // The text in Material Icons (materialIcons true) or FontAwesome, size in dip, in a bitmap just large enough for it.
    public CanvasWrapper.BitmapWrapper _texttobitmap(String text, boolean materialIcons, float size, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(materialIcons ? TypefaceWrapper.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME());
        p.setTextSize(size * BALayout.getDeviceScale());
        p.setColor(color);
        Paint.FontMetrics fm = p.getFontMetrics();
        int w = Math.max(1, (int) Math.ceil(p.measureText(text)));
        int h = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawText(text, 0, -fm.ascent, p);
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
    }
}
