// Stand-in for the B4A runtime: B4XViewWrapper with XUI (panels, fonts) and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    public static class XUI {
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper v = new B4XViewWrapper();
            v.setObject(p.getObject());
            return v;
        }

        public static B4XFont CreateDefaultBoldFont(float size) {
            return new B4XFont(Typeface.DEFAULT_BOLD, size);
        }
    }

    // A typeface with a size in scaled points.
    public static class B4XFont {
        public final Typeface typeface;
        public final float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    /**
     * This class declares no members in this stub, unlike the B4A class, which offers the bitmap's
     * width, height, resizing and cropping.
     */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
