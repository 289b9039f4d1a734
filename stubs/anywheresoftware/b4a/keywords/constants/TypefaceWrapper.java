// Stand-in for the B4A runtime: Typeface keyword; fonts load from the app's assets by lower-cased name and are cached.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface LoadFromAssets(String file) {
        String name = file.toLowerCase(BA.cul);
        Typeface t = cache.get(name);
        if (t == null)
            cache.put(name, t = Typeface.createFromAsset(BA.applicationContext.getAssets(), name));
        return t;
    }

    public static Typeface getMATERIALICONS() {
        return LoadFromAssets("materialicons.ttf");
    }

    public static Typeface getFONTAWESOME() {
        return LoadFromAssets("fontawesome-webfont.ttf");
    }
}
