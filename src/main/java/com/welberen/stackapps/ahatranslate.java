/*
 * Loads one key=value text table from the assets, for the language chosen in the preferences, and
 * answers lookups from it. _initialize must run before the first lookup. It sets _curlang and
 * fills _table, and _translate only reads them. Until then _class_globals leaves "ar" and an empty
 * table, so every lookup returns its key.
 */
package com.welberen.stackapps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import de.amberhome.preferences.PreferenceManagerWrapper;

/**
 * The app's texts in the language stored under "language": "English" loads assets/lang-en.txt,
 * any other value (the starter's default is Arabic) lang-ar.txt. Each line of a table is
 * key=value, with \n for a line break. "curlang" gives the language code.
 */
public class ahatranslate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.ahatranslate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.welberen.stackapps.ahatranslate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String _curlang = "";
public java.util.HashMap<String, String> _table = null;

public String  _class_globals() throws Exception{
_curlang = "ar";
_table = new java.util.HashMap<String, String>();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Only the exact value "English" selects "en"; any other stored value gives "ar".
_curlang = new PreferenceManagerWrapper().GetString("language").equals("English") ? "en" : "ar";
for (String _line : Common.File.ReadString(Common.File.getDirAssets(), "lang-" + _curlang + ".txt").split("\n")) {
int _eq = _line.indexOf('=');
// _eq > 0 skips lines without '=' and lines with an empty key. The key is trimmed, but the value
// only loses \r, so CRLF files still work. A later duplicate key overwrites an earlier one.
// Example: title=Hi\nthere, with a literal backslash-n, stores "Hi", a line break, "there".
if (_eq > 0) _table.put(_line.substring(0, _eq).trim(), _line.substring(_eq + 1).replace("\r", "").replace("\\n", "\n"));
}
return "";
}
// The text for the key in the current language; a key the table lacks gives the key itself.
public String  _translate(String _key) throws Exception{
// The "curlang" key is answered before the table is read, so a table entry named curlang is never
// returned.
if (_key.equals("curlang")) return _curlang;
String _text = _table.get(_key);
return _text == null ? _key : _text;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
