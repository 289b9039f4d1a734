/*
 * Stateless static helpers shared by the app's modules. They read the preferences (the API key and
 * the stored user, parsed from JSON when needed), check connectivity, and draw glyphs and round
 * crops into bitmaps. They also restyle view backgrounds and outlines, load images with Glide, and
 * raise subs on other modules. _raiseon is the common route that asbottommenu and httpjob use to
 * deliver their events.
 */
package com.welberen.stackapps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import de.amberhome.preferences.PreferenceManagerWrapper;

public class helper {
public static String  _process_globals() throws Exception{
return "";
}
// Walks nested maps by a "/"-separated path; null when a step is missing or not a map.
public static Object  _getpathvalue(BA _ba,Object _map,String _path) throws Exception{
Object _cur = _map;
for (String _key : _path.split("/")) {
// B4A wrappers are unwrapped at each step, so wrapped and plain maps can be nested in any mix.
// Example: "name/userid" on {name: {userid: 7}} returns 7.
if (_cur instanceof AbsObjectWrapper) _cur = ((AbsObjectWrapper<?>) _cur).getObjectOrNull();
if (!(_cur instanceof java.util.Map)) return null;
_cur = ((java.util.Map<?, ?>) _cur).get(_key);
}
return _cur;
}
// The API key the starter stores in the "API" preference.
public static String  _getkey(BA _ba,String _name) throws Exception{
// The name is uppercased, so "api" and "API" read the same preference.
return new PreferenceManagerWrapper().GetString(_name.toUpperCase(BA.cul));
}
// A value of the stored user (first entry of the "user_item" list) by a "/" path; "" when there is none.
public static String  _getsetting(BA _ba,String _path) throws Exception{
Object _user = new PreferenceManagerWrapper().GetAll().Get("user_item");
if (_user instanceof AbsObjectWrapper) _user = ((AbsObjectWrapper<?>) _user).getObjectOrNull();
if (_user instanceof java.util.Collection) {
java.util.Collection<?> _c = (java.util.Collection<?>) _user;
// The user may be stored as a list, of which only the first entry is used, or as a single value.
_user = _c.isEmpty() ? null : _c.iterator().next();
}
// A string that starts with "{" is parsed as a JSON object before the path lookup; any other
// string fails the map check and gives "".
if (_user instanceof String && ((String) _user).trim().startsWith("{")) {
JSONParser _parser = new JSONParser();
_parser.Initialize((String) _user);
_user = _parser.NextObject().getObject();
}
Object _value = _getpathvalue(_ba, _user, _path);
return _value == null ? "" : BA.ObjectToString(_value);
}
public static boolean  _isloggedin(BA _ba) throws Exception{
// "Logged in" means the stored user has a non-empty name/userid.
return _getsetting(_ba, "name/userid").length() > 0;
}
public static boolean  _isnetworkavailable(BA _ba) throws Exception{
ConnectivityManager _cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
// getActiveNetworkInfo can be null when there is no network, which counts as unavailable.
NetworkInfo _ni = _cm == null ? null : _cm.getActiveNetworkInfo();
return _ni != null && _ni.isConnected();
}
// Called after the translator was reloaded; nothing here keeps language-dependent state.
public static String  _reloadlanguage(BA _ba) throws Exception{
return "";
}
// The glyph drawn centred with the typeface in a transparent bitmap of the given size.
public static CanvasWrapper.BitmapWrapper  _texttobitmap(BA _ba,String _glyph,float _size,TypefaceWrapper _typeface,int _color,int[] _wh) throws Exception{
// Each side is at least 1 pixel, because createBitmap rejects a zero width or height.
Bitmap _bmp = Bitmap.createBitmap(Math.max(1, _wh[0]), Math.max(1, _wh[1]), Bitmap.Config.ARGB_8888);
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
_paint.setTypeface(_typeface.getObject());
// _size is in dip: DipToCurrent(100) * _size / 100 scales it by the screen density while keeping
// fractions.
_paint.setTextSize(Common.DipToCurrent(100) * _size / 100f);
_paint.setColor(_color);
_paint.setTextAlign(Paint.Align.CENTER);
Paint.FontMetrics _fm = _paint.getFontMetrics();
// ascent is negative and descent positive, so subtracting their mean centres the glyph vertically.
// Example: ascent -30 and descent 10 move the baseline 10 pixels below the middle.
new Canvas(_bmp).drawText(_glyph, _bmp.getWidth() / 2f, _bmp.getHeight() / 2f - (_fm.ascent + _fm.descent) / 2f, _paint);
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _bmp);
}
public static AbsObjectWrapper<Drawable>  _todrawable(BA _ba,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
AbsObjectWrapper<Drawable> _d = new AbsObjectWrapper<Drawable>() {};
_d.setObject(new BitmapDrawable(BA.applicationContext.getResources(), _bmp.getObject()));
return _d;
}
public static CanvasWrapper.BitmapWrapper  _getcirclebitmap(BA _ba,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
Bitmap _src = _bmp.getObject();
// The largest centred square is cut out. Example: a 300x200 image gives d = 200, shifted 50 pixels
// left, so the middle columns 50..250 are kept.
int _d = Math.min(_src.getWidth(), _src.getHeight());
Bitmap _out = Bitmap.createBitmap(_d, _d, Bitmap.Config.ARGB_8888);
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
BitmapShader _shader = new BitmapShader(_src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
android.graphics.Matrix _m = new android.graphics.Matrix();
_m.setTranslate(-(_src.getWidth() - _d) / 2f, -(_src.getHeight() - _d) / 2f);
_shader.setLocalMatrix(_m);
_paint.setShader(_shader);
// Only the circle is painted, so the corners of the square stay transparent.
new Canvas(_out).drawCircle(_d / 2f, _d / 2f, _d / 2f, _paint);
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _out);
}
// The glyph as the edit text's start icon (right in right-to-left mode).
public static String  _seticon(BA _ba,EditTextWrapper _edit,String _glyph,TypefaceWrapper _typeface,int _size,int _color) throws Exception{
TextView _tv = _edit.getObject();
// The bitmap is 8dip larger than the glyph size, so the glyph is not cut at the edges.
int _px = Common.DipToCurrent(_size + 8);
Drawable _d = new BitmapDrawable(_tv.getResources(), _texttobitmap(_ba, _glyph, _size, _typeface, _color, new int[]{_px, _px}).getObject());
_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(_d, null, null, null);
_tv.setCompoundDrawablePadding(Common.DipToCurrent(6));
return "";
}
/**
 * This finds the view's current fill so that a new shape keeps it. A gradient gives its first
 * colour, and an unknown background gives 0, which is transparent.
 */
private static int fillOf(View _v) {
Drawable _bg = _v.getBackground();
if (_bg instanceof ColorDrawable) return ((ColorDrawable) _bg).getColor();
if (_bg instanceof GradientDrawable && ((GradientDrawable) _bg).getColor() != null) return ((GradientDrawable) _bg).getColor().getDefaultColor();
if (_bg instanceof GradientDrawable && ((GradientDrawable) _bg).getColors() != null) return ((GradientDrawable) _bg).getColors()[0];
return 0;
}
private static GradientDrawable shape(int _fill, float _radius, int _strokewidth, int _strokecolor) {
GradientDrawable _g = new GradientDrawable();
_g.setColor(_fill);
_g.setCornerRadius(_radius);
// A width of 0 or less draws no stroke.
if (_strokewidth > 0) _g.setStroke(_strokewidth, _strokecolor);
return _g;
}
// A border of the given width (dip) and colour, with corner radius _radius; the view keeps its fill.
public static String  _setborder(BA _ba,ConcreteViewWrapper _view,float _width,int _radius,int _bordercolor) throws Exception{
View _v = _view.getObject();
// _radius is used as pixels, while _width is converted from dip.
_v.setBackground(shape(fillOf(_v), _radius, Math.round(Common.DipToCurrent(100) * _width / 100f), _bordercolor));
return "";
}
// Corner radii in the order top-left, top-right, bottom-right, bottom-left (x, y pairs); the view keeps its fill.
public static String  _setcornerradii(BA _ba,ConcreteViewWrapper _view,float _r1,float _r2,float _r3,float _r4,float _r5,float _r6,float _r7,float _r8) throws Exception{
View _v = _view.getObject();
GradientDrawable _g = shape(fillOf(_v), 0, 0, 0);
_g.setCornerRadii(new float[]{_r1, _r2, _r3, _r4, _r5, _r6, _r7, _r8});
_v.setBackground(_g);
return "";
}
// Rounded background: stroke width and corner radius in dip, fill and stroke colours.
public static String  _setroundedbackground(BA _ba,ConcreteViewWrapper _view,float _strokewidth,float _radius,int _fill,int _strokecolor) throws Exception{
_view.getObject().setBackground(shape(_fill, Common.DipToCurrent(100) * _radius / 100f, Math.round(Common.DipToCurrent(100) * _strokewidth / 100f), _strokecolor));
return "";
}
// Rounded bordered background: radius in pixels, stroke width in dip.
public static String  _setroundedborder(BA _ba,PanelWrapper _panel,int _fill,int _radius,int _strokewidth,int _strokecolor) throws Exception{
_panel.getObject().setBackground(shape(_fill, _radius, Common.DipToCurrent(_strokewidth), _strokecolor));
return "";
}
// Clips the view to an oval outline (a circle for a square view) when _mode is 1, else to its bounds.
public static String  _setviewoutline(BA _ba,ConcreteViewWrapper _view,float _mode) throws Exception{
// Any mode other than exactly 1 clips to the rectangle.
final boolean _oval = _mode == 1;
View _v = _view.getObject();
_v.setOutlineProvider(new ViewOutlineProvider() {
@Override
public void getOutline(View view, Outline outline) {
if (_oval) outline.setOval(0, 0, view.getWidth(), view.getHeight());
else outline.setRect(0, 0, view.getWidth(), view.getHeight());
}
});
// Without setClipToOutline, the outline would only shape the shadow and would not clip the
// content.
_v.setClipToOutline(true);
return "";
}
// Filled background with a corner radius (dip) that casts a shadow of the given elevation (dip).
public static String  _setshadow(BA _ba,ConcreteViewWrapper _view,float _elevation,float _radius,int _fill,int _shadowcolor) throws Exception{
View _v = _view.getObject();
_v.setBackground(shape(_fill, Common.DipToCurrent(100) * _radius / 100f, 0, 0));
_v.setElevation(Common.DipToCurrent(100) * _elevation / 100f);
// Shadow colour can only be set from API 28; older devices keep the default shadow colour.
if (android.os.Build.VERSION.SDK_INT >= 28) _v.setOutlineSpotShadowColor(_shadowcolor);
return "";
}
// Loads the image file (a path, a name in the shared folder, or a content/file uri) into the view with Glide.
public static String  _setimagefromfile(BA _ba,ImageViewWrapper _img,String _path,Object _placeholder,Object _module,String _scaletype) throws Exception{
ImageView _iv = _img.getObject();
// _scaletype must be an ImageView.ScaleType constant name such as "CENTER_CROP"; valueOf throws
// for any other name.
_iv.setScaleType(ImageView.ScaleType.valueOf(_scaletype));
Object _src;
// Uri schemes are checked first, then absolute paths; any other value is a file name in the
// fileprovider's shared folder.
if (_path.startsWith("content:") || _path.startsWith("file:")) _src = android.net.Uri.parse(_path);
else if (_path.startsWith("/")) _src = new java.io.File(_path);
else _src = new java.io.File(starter._fileprovider._rootdir, _path);
com.bumptech.glide.RequestBuilder<Drawable> _rb = com.bumptech.glide.Glide.with(_iv.getContext()).load(_src);
// A placeholder that is not a Drawable is ignored.
if (_placeholder instanceof Drawable) _rb = _rb.placeholder((Drawable) _placeholder);
_rb.into(_iv);
return "";
}
// Called right after a dialog is shown; the dialogs style themselves, so there is nothing left to do.
public static String  _showdialog(BA _ba) throws Exception{
return "";
}
public static int  _getnavigationheight(BA _ba) throws Exception{
android.content.res.Resources _res = BA.applicationContext.getResources();
int _id = _res.getIdentifier("navigation_bar_height", "dimen", "android");
// getIdentifier returns 0 when the resource does not exist, so the height is 0 then.
return _id > 0 ? _res.getDimensionPixelSize(_id) : 0;
}
// Per-activity setup: the window resizes for the keyboard so form fields stay visible.
public static String  _prepareactivity(BA _ba) throws Exception{
// This is skipped when the BA has no activity, for example in a service.
if (_ba.activity != null) _ba.activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
return "";
}
// The request the banner loads.
public static com.google.android.gms.ads.AdRequest.Builder  _getadrequest(BA _ba) throws Exception{
return new com.google.android.gms.ads.AdRequest.Builder();
}
/**
 * Raises the sub on a module: a class instance through its own BA, an activity or service (given
 * as its class) through its processBA. A sub that does not exist is skipped.
 */
public static Object  _raiseon(BA _ba,Object _module,String _sub,Object _sender,Object _arg) throws Exception{
// _module is either a class instance, or the Class of an activity or service with a static
// processBA field.
BA _mba = _module instanceof anywheresoftware.b4a.B4AClass ? ((anywheresoftware.b4a.B4AClass) _module).getBA()
        : (BA) ((Class<?>) _module).getField("processBA").get(null);
// The sub name is lowercased with BA.cul before the event is raised.
return _mba.raiseEvent2(_sender, true, _sub.toLowerCase(BA.cul), false, _arg);
}
}
