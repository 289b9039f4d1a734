// Stand-in for the B4A runtime: Colors keyword (named ARGB colours, RGB and ARGB).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, DarkGray = 0xFF444444, Gray = 0xFF888888, LightGray = 0xFFCCCCCC,
            White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00, Blue = 0xFF0000FF, Yellow = 0xFFFFFF00,
            Magenta = 0xFFFF00FF, Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return ARGB(255, r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
