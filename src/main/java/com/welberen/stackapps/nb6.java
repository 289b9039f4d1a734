/*
 * Wraps a NotificationCompat.Builder that _initialize creates and that chained calls, each
 * returning this, then configure. Most setters go straight to the builder, but _setdefaults and
 * _customsound also keep their values in fields, because _build reads them together with the id,
 * name and importance to make the channel. _build then sets title, text and a PendingIntent for
 * the given activity class and returns the built notification in a NotificationWrapper.
 */
package com.welberen.stackapps;

import android.net.Uri;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Notification builder over NotificationCompat. The channel (id, name, importance given to
 * _initialize, with the sound and vibration chosen before _build) is created when the notification
 * is built; a tap opens the activity passed to _build.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is made once per instance, while the sub table is loaded once per class and shared by
     * every later instance through the static htSubs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.welberen.stackapps.nb6.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public NotificationCompat.Builder _nbuilder = null;
public String _channelid = "";
public String _channelname = "";
public int _importance = 0;
public boolean _sound = true;
public boolean _vibrate = true;
public boolean _lights = true;
public Uri _soundfile = null;

/**
 * Resets the channel settings to their defaults; _nbuilder is not touched, so it keeps whatever
 * _initialize created.
 */
public String  _class_globals() throws Exception{
_channelid = "";
_channelname = "";
_importance = NotificationManagerCompat.IMPORTANCE_DEFAULT;
_sound = true;
_vibrate = true;
_lights = true;
_soundfile = null;
return "";
}
// _importancelevel is "MIN", "LOW", "DEFAULT" or "HIGH".
public nb6  _initialize(BA _ba,String _id,String _name,String _importancelevel) throws Exception{
innerInitialize(_ba);
_channelid = _id;
_channelname = _name;
// Matching is exact and case-sensitive: "DEFAULT", "high" or any other text all give
// IMPORTANCE_DEFAULT. A null level throws, as any string switch on null does.
switch (_importancelevel) {
case "MIN": _importance = NotificationManagerCompat.IMPORTANCE_MIN; break;
case "LOW": _importance = NotificationManagerCompat.IMPORTANCE_LOW; break;
case "HIGH": _importance = NotificationManagerCompat.IMPORTANCE_HIGH; break;
default: _importance = NotificationManagerCompat.IMPORTANCE_DEFAULT;
}
// Every setter below dereferences _nbuilder, so _initialize must run before them.
_nbuilder = new NotificationCompat.Builder(BA.applicationContext, _id);
// Maps channel importance to the older priority scale: MIN 1, LOW 2, DEFAULT 3 and HIGH 4, minus
// 3, give -2, -1, 0 and 1, which are PRIORITY_MIN through PRIORITY_HIGH.
_nbuilder.setPriority(_importance - 3);
return this;
}
public nb6  _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception{
_nbuilder.setSmallIcon(IconCompat.createWithBitmap(_icon.getObject()));
return this;
}
public nb6  _largeicon(CanvasWrapper.BitmapWrapper _icon) throws Exception{
_nbuilder.setLargeIcon(_icon.getObject());
return this;
}
public nb6  _autocancel(boolean _b) throws Exception{
_nbuilder.setAutoCancel(_b);
return this;
}
public nb6  _onlyalertonce(boolean _b) throws Exception{
_nbuilder.setOnlyAlertOnce(_b);
return this;
}
public nb6  _color(int _clr) throws Exception{
_nbuilder.setColor(_clr);
return this;
}
public nb6  _subtext(Object _text) throws Exception{
_nbuilder.setSubText(BA.ObjectToCharSequence(_text));
return this;
}
public nb6  _number(int _n) throws Exception{
_nbuilder.setNumber(_n);
return this;
}
// "NONE", "SMALL" or "LARGE".
public nb6  _badgeicontype(String _type) throws Exception{
// Only "SMALL" and "LARGE" are recognized; any other text, lower case included, gives
// BADGE_ICON_NONE.
_nbuilder.setBadgeIconType(_type.equals("SMALL") ? NotificationCompat.BADGE_ICON_SMALL : _type.equals("LARGE") ? NotificationCompat.BADGE_ICON_LARGE : NotificationCompat.BADGE_ICON_NONE);
return this;
}
public nb6  _showwhen(long _ticks) throws Exception{
_nbuilder.setWhen(_ticks).setShowWhen(true);
return this;
}
public nb6  _progress(int _value,int _max,boolean _indeterminate) throws Exception{
// The builder takes the maximum first, so the arguments are swapped here; with _indeterminate true
// the value and maximum are not shown as a ratio.
_nbuilder.setProgress(_max, _value, _indeterminate);
return this;
}
public nb6  _setdefaults(boolean _withsound,boolean _withvibrate,boolean _withlights) throws Exception{
_sound = _withsound;
_vibrate = _withvibrate;
_lights = _withlights;
// The three flags are ORed: sound and lights without vibration gives DEFAULT_SOUND |
// DEFAULT_LIGHTS. The booleans are kept as well for the channel that _build creates.
_nbuilder.setDefaults((_withsound ? NotificationCompat.DEFAULT_SOUND : 0) | (_withvibrate ? NotificationCompat.DEFAULT_VIBRATE : 0) | (_withlights ? NotificationCompat.DEFAULT_LIGHTS : 0));
return this;
}
public nb6  _customsound(Object _uri) throws Exception{
// The argument must be a Uri; any other object throws ClassCastException here.
_soundfile = (Uri) _uri;
_nbuilder.setSound(_soundfile);
return this;
}
public nb6  _bigpicturestyle(CanvasWrapper.BitmapWrapper _largeicon,CanvasWrapper.BitmapWrapper _picture,String _contenttitle,String _summarytext) throws Exception{
_nbuilder.setStyle(new NotificationCompat.BigPictureStyle().bigLargeIcon(_largeicon.getObject()).bigPicture(_picture.getObject()).setBigContentTitle(_contenttitle).setSummaryText(_summarytext));
return this;
}
public nb6  _bigtextstyle(String _contenttitle,Object _summarytext,String _bigtext) throws Exception{
_nbuilder.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(_contenttitle).setSummaryText(BA.ObjectToCharSequence(_summarytext)).bigText(_bigtext));
return this;
}
// Creates the channel and builds the notification; tapping it starts _activity (a module class) with the tag.
public NotificationWrapper  _build(Object _title,Object _content,String _tag,Object _activity) throws Exception{
// Vibration and lights come from the fields that _setdefaults last set, true by default.
NotificationChannelCompat.Builder _ch = new NotificationChannelCompat.Builder(_channelid, _importance).setName(_channelname).setVibrationEnabled(_vibrate).setLightsEnabled(_lights);
// A custom sound wins over the sound flag; with no custom sound and _sound false the channel is
// made silent, otherwise it keeps the platform default sound.
if (_soundfile != null) _ch.setSound(_soundfile, new android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION).build());
else if (!_sound) _ch.setSound(null, null);
// Android keeps an existing channel's sound and vibration when a channel with the same id is
// created again, so changes made after the first _build do not reach that channel.
NotificationManagerCompat.from(BA.applicationContext).createNotificationChannel(_ch.build());
// _activity must be a Class object; the intent is explicit for that class.
android.content.Intent _i = new android.content.Intent(BA.applicationContext, (Class<?>) _activity);
_i.putExtra("Notification_Tag", _tag);
_i.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
// FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent; FLAG_IMMUTABLE is added
// only from API 23, where the constant exists.
int _flags = android.app.PendingIntent.FLAG_UPDATE_CURRENT | (android.os.Build.VERSION.SDK_INT >= 23 ? android.app.PendingIntent.FLAG_IMMUTABLE : 0);
_nbuilder.setContentTitle(BA.ObjectToCharSequence(_title)).setContentText(BA.ObjectToCharSequence(_content));
// The tag's hash is the request code, so two builds with the same tag share one PendingIntent
// whose tag extra is updated, while different tags get separate ones unless their hashes collide.
// A null tag throws here.
_nbuilder.setContentIntent(android.app.PendingIntent.getActivity(BA.applicationContext, _tag.hashCode(), _i, _flags));
return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nbuilder.build());
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
