/*
 * Builds a bottom navigation bar from plain Android views inside a designer panel, then keeps it
 * sized to that panel. _designercreateview creates every view once and reads the designer
 * properties into fields. layout() positions the views from those fields and the panel size, and
 * runs again whenever the panel size changes or the visible tab count changes. The click listeners
 * update _selected, move the underline through placeUnderline, and then call back into the owning
 * module through helper._raiseon. _initialize must run before _designercreateview so that the
 * callback target is known.
 */
package com.welberen.stackapps;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Bottom bar in the base panel: up to five tabs (icon over text) laid out around a round middle
 * button, with an underline under the selected tab. A tap raises <event>_tab1click to _tab5click
 * or _middlebuttonclick, a long tap on the middle button _middlebuttonlongclick, on the callback
 * module with this bar as the argument.
 */
public class asbottommenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.asbottommenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.welberen.stackapps.asbottommenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String _meventname = "";
public Object _mcallback = null;
public ViewGroup _mbase = null;
public View _bar = null;
public View _underline = null;
public TextView _middlebutton = null;
public LinearLayout[] _tabs = null;
/**
 * _tabcount comes from the designer; _visibletabs can be lowered later, and layout() shows the
 * smaller of the two.
 */
public int _tabcount = 5;
public int _visibletabs = 5;
/**
 * The index of the selected tab; -1 means the middle button is selected, and then the underline is
 * hidden.
 */
public int _selected = 0;
public boolean _middlevisible = true;
public boolean _middleastab = false;
public boolean _underlinevisible = true;
public boolean _underlineanimation = true;
public int _clickcolor = 0;

public String  _class_globals() throws Exception{
_meventname = "";
// Five tab slots always exist, whatever the designer's tab count; layout() hides the unused ones.
_tabs = new LinearLayout[5];
_selected = 0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
/**
 * A property missing from the designer map falls back to _default, so older layouts still load.
 */
private Object prop(Map _props,String _key,Object _default) throws Exception{
Object _v = _props.Get(_key);
return _v == null ? _default : _v;
}
/**
 * Click listeners cannot throw checked exceptions, so a failure while raising the event is
 * rethrown unchecked.
 */
private void raise(String _event) {
try {
helper._raiseon(ba, _mcallback, _meventname + "_" + _event, this, this);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
// Builds the bar in _base (the native panel) from the designer properties.
public String  _designercreateview(Object _base,Map _props) throws Exception{
_mbase = (ViewGroup) _base;
android.content.Context _ctx = _mbase.getContext();
String _modes = BA.ObjectToString(prop(_props, "TabModes", "5Tabs"));
// The first character of TabModes gives the tab count, clamped to 1..5. "3Tabs" gives 3; a value
// that does not start with a digit gives 5.
_tabcount = Math.max(1, Math.min(5, Character.isDigit(_modes.charAt(0)) ? _modes.charAt(0) - '0' : 5));
_visibletabs = _tabcount;
_middlevisible = BA.ObjectToBoolean(prop(_props, "MiddleButtonVisible", true));
_middleastab = BA.ObjectToBoolean(prop(_props, "EnableMiddleButtonAsTab", false));
_underlinevisible = BA.ObjectToBoolean(prop(_props, "UnderlineVisible", true));
_underlineanimation = BA.ObjectToBoolean(prop(_props, "UnderlineAnimation", true));
_clickcolor = (int) BA.ObjectToNumber(prop(_props, "TabClickColor", 0x40FFFFFF));
boolean _textvisible = BA.ObjectToBoolean(prop(_props, "TextVisible", true));
boolean _textonly = BA.ObjectToBoolean(prop(_props, "TextOnly", false));
_bar = new View(_ctx);
_bar.setBackgroundColor((int) BA.ObjectToNumber(prop(_props, "TabBackgroundColor", 0xFF2584C6)));
add(_bar);
// All five tabs are built and added here; layout() later hides those beyond the visible count.
for (int _i = 0; _i < 5; _i++) {
// A final copy of the tab number for the listener; for example, the tab at index 2 raises
// tab3click.
final int _n = _i + 1;
LinearLayout _tab = new LinearLayout(_ctx);
_tab.setOrientation(LinearLayout.VERTICAL);
_tab.setGravity(Gravity.CENTER);
ImageView _icon = new ImageView(_ctx);
_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
_icon.setVisibility(_textonly ? View.GONE : View.VISIBLE);
// The icon must stay child 0 and the text child 1, because icon(), text(), _settabcolor and
// _setimagescale read the children by position.
_tab.addView(_icon, new LinearLayout.LayoutParams(Common.DipToCurrent(28), Common.DipToCurrent(28)));
TextView _text = new TextView(_ctx);
_text.setText(BA.ObjectToString(prop(_props, "Text" + _n, "")));
_text.setTextSize(11);
_text.setTextColor(0xFFFFFFFF);
_text.setGravity(Gravity.CENTER);
_text.setSingleLine(true);
_text.setVisibility(_textvisible ? View.VISIBLE : View.GONE);
_tab.addView(_text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
_tab.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
// Selection is updated before the event is raised, so the handler already sees the new _selected.
select(_n - 1);
raise("tab" + _n + "click");
}
});
_tabs[_i] = _tab;
add(_tab);
}
_underline = new View(_ctx);
_underline.setBackgroundColor((int) BA.ObjectToNumber(prop(_props, "UnderlineColor", 0xFFFFFFFF)));
add(_underline);
_middlebutton = new TextView(_ctx);
_middlebutton.setGravity(Gravity.CENTER);
_middlebutton.setTextColor(0xFF000000);
_middlebutton.setTextSize(12);
GradientDrawable _circle = new GradientDrawable();
_circle.setShape(GradientDrawable.OVAL);
_circle.setColor((int) BA.ObjectToNumber(prop(_props, "MiddleButtonBackgroundColor", 0xFFFFFFFF)));
// With MiddleButtonWave set, the circle becomes the ripple's content, so the oval fill stays and
// the ripple uses _clickcolor.
_middlebutton.setBackground(BA.ObjectToBoolean(prop(_props, "MiddleButtonWave", false)) ? new RippleDrawable(ColorStateList.valueOf(_clickcolor), _circle, null) : _circle);
_middlebutton.setElevation(Common.DipToCurrent(4));
_middlebutton.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
// Without EnableMiddleButtonAsTab, a middle tap leaves the tab selection and underline as they
// were.
if (_middleastab) select(-1);
raise("middlebuttonclick");
}
});
_middlebutton.setOnLongClickListener(new View.OnLongClickListener() {
public boolean onLongClick(View v) {
raise("middlebuttonlongclick");
// Returning true consumes the long press, so no ordinary click follows it.
return true;
}
});
add(_middlebutton);
_mbase.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
// Layout runs again only when the size changes. It is posted so the new positions are applied
// after the current layout pass, not during it.
if (r - l != or - ol || b - t != ob - ot) v.post(new Runnable() {
public void run() {
layout();
}
});
}
});
// The first layout runs right away, before the panel may have been measured; see layout() for the
// size fallback.
layout();
return "";
}
private void add(View _v) {
// Every child starts with zero bounds; place() gives it its real position later.
_mbase.addView(_v, new BALayout.LayoutParams(0, 0, 0, 0));
}
private void place(View _v,int _left,int _top,int _width,int _height) {
BALayout.LayoutParams _lp = (BALayout.LayoutParams) _v.getLayoutParams();
_lp.left = _left;
_lp.top = _top;
_lp.width = _width;
_lp.height = _height;
_v.setLayoutParams(_lp);
}
// Places the bar, the visible tabs around the middle button, and the underline for the base's size.
private void layout() {
// Before the first measure, getWidth() is 0, so the declared width is used. MATCH_PARENT and
// WRAP_CONTENT are negative, so they are clamped to 0.
int _w = _mbase.getWidth() > 0 ? _mbase.getWidth() : Math.max(0, _mbase.getLayoutParams().width);
int _h = _mbase.getHeight() > 0 ? _mbase.getHeight() : Math.max(0, _mbase.getLayoutParams().height);
// The bar is at most 60dip high and sits at the bottom of the panel; any height above it is left
// for the raised middle button.
int _barh = Math.min(_h, Common.DipToCurrent(60));
int _bartop = _h - _barh;
place(_bar, 0, _bartop, _w, _barh);
int _n = Math.min(_visibletabs, _tabcount);
int _slots = _n + (_middlevisible ? 1 : 0);
// With the middle button visible, it takes one slot between the tabs. Example: w = 1000, 4 tabs,
// so slots = 5 and _slotw = 200. _mid = 2, so tabs 0 and 1 sit at 0 and 200, slot 2 is left for
// the button, and tabs 2 and 3 sit at 600 and 800.
int _slotw = _slots == 0 ? _w : _w / _slots;
int _mid = _n / 2;
for (int _i = 0; _i < 5; _i++) {
boolean _shown = _i < _n;
_tabs[_i].setVisibility(_shown ? View.VISIBLE : View.GONE);
if (_shown) place(_tabs[_i], (_middlevisible && _i >= _mid ? _i + 1 : _i) * _slotw, _bartop, _slotw, _barh);
}
int _d = Math.min(Common.DipToCurrent(64), _h);
_middlebutton.setVisibility(_middlevisible ? View.VISIBLE : View.GONE);
// The button is centred horizontally and raised a third of its diameter above the bar's top,
// clamped to the panel's top edge.
place(_middlebutton, (_w - _d) / 2, Math.max(0, _bartop - _d / 3), _d, _d);
// This runs without animation, because only the geometry changed, not the selection.
placeUnderline(false);
}
private void placeUnderline(boolean _animate) {
// The underline is hidden for no selection and for a selected tab that is now hidden, for example
// after _setvisibletabs lowered the count.
if (_selected < 0 || _tabs[_selected].getVisibility() != View.VISIBLE) {
_underline.setVisibility(View.GONE);
return;
}
_underline.setVisibility(_underlinevisible ? View.VISIBLE : View.GONE);
BALayout.LayoutParams _tab = (BALayout.LayoutParams) _tabs[_selected].getLayoutParams();
// The old left position is read before place() moves the underline, so the slide can start from
// where it was.
int _oldleft = ((BALayout.LayoutParams) _underline.getLayoutParams()).left;
int _uh = Common.DipToCurrent(3);
// The underline is half the tab's width, centred, and 3dip high at the tab's bottom. Example: a
// tab with left 600 and width 200 gives left 650 and width 100.
place(_underline, _tab.left + _tab.width / 4, _tab.top + _tab.height - _uh, _tab.width / 2, _uh);
if (_animate && _underlineanimation) {
// The underline jumps to its new place, is shifted back by the distance it moved, and then
// animates that shift to 0 over 200ms.
_underline.setTranslationX(_oldleft - (_tab.left + _tab.width / 4));
_underline.animate().translationX(0).setDuration(200).start();
}
}
private void select(int _index) {
_selected = _index;
placeUnderline(true);
}
public PanelWrapper  _getview() throws Exception{
// This wraps the panel that was passed to _designercreateview, so it is only valid after that
// call.
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _mbase);
}
public String  _setbackgroundcolor(int _color) throws Exception{
_bar.setBackgroundColor(_color);
return "";
}
public String  _setmiddletext(String _text) throws Exception{
_middlebutton.setText(_text);
return "";
}
private void icon(int _index,B4XViewWrapper.B4XBitmapWrapper _bmp) {
((ImageView) _tabs[_index].getChildAt(0)).setImageBitmap(_bmp.getObject());
}
private void text(int _index,String _text) {
((TextView) _tabs[_index].getChildAt(1)).setText(_text);
}
public String  _settab1icon(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
icon(0, _bmp);
return "";
}
public String  _settab2icon(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
icon(1, _bmp);
return "";
}
public String  _settab3icon(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
icon(2, _bmp);
return "";
}
public String  _settab4icon(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
icon(3, _bmp);
return "";
}
public String  _settab5icon(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
icon(4, _bmp);
return "";
}
public String  _settab1text(String _text) throws Exception{
text(0, _text);
return "";
}
public String  _settab2text(String _text) throws Exception{
text(1, _text);
return "";
}
public String  _settab3text(String _text) throws Exception{
text(2, _text);
return "";
}
public String  _settab5text(String _text) throws Exception{
text(4, _text);
return "";
}
// A ripple in the tab click colour when a tab is touched.
public String  _setwaveenabled(boolean _enabled) throws Exception{
// true puts a ripple in _clickcolor on each of the five tabs; false removes the tab backgrounds.
for (LinearLayout _tab : _tabs) _tab.setBackground(_enabled ? new RippleDrawable(ColorStateList.valueOf(_clickcolor), null, null) : null);
return "";
}
// The colour of the tab texts and icons.
public String  _settabcolor(int _color) throws Exception{
for (LinearLayout _tab : _tabs) {
((ImageView) _tab.getChildAt(0)).setColorFilter(_color, PorterDuff.Mode.SRC_IN);
((TextView) _tab.getChildAt(1)).setTextColor(_color);
}
return "";
}
// "Stretch" fills the icon box; anything else keeps the icon's proportions.
public String  _setimagescale(String _scale) throws Exception{
for (LinearLayout _tab : _tabs) ((ImageView) _tab.getChildAt(0)).setScaleType(_scale.equals("Stretch") ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
return "";
}
public String  _setunderlinevisible(boolean _visible) throws Exception{
_underlinevisible = _visible;
placeUnderline(false);
return "";
}
// Shows the first _count tabs.
public String  _setvisibletabs(int _count) throws Exception{
// A count above the designer's tab count is capped by layout().
_visibletabs = _count;
layout();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
