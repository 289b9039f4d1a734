/*
 * Runs a service that receives Firebase Cloud Messaging traffic and posts Android notifications,
 * alongside a set of sample notification builders. A broadcast receiver starts the service and
 * carries the original intent along as an extra. onCreate sets up the shared process BA once, and
 * onStartCommand raises service_create and then service_start. service_start hands the intent to
 * messageWrapper, whose events reach subs prefixed "fm", such as _fm_messagearrived. The static
 * fields processBA, messageWrapper and logoBitmap are shared by every static sub, and
 * _process_globals must create the wrappers before service_create initializes messageWrapper.
 * Three notification demos run as resumable state machines that sleep between updates of a single
 * notification ID.
 */
package com.welberen.stackapps;

import My.VariousUtilities.bitmaputilities;
import My.VariousUtilities.generalutilities;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.IBinder;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class firebasemessaging extends Service {
	/**
	 * Receiver that turns every broadcast it gets into a start of this service; a non-null
	 * received intent travels inside the "b4a_internal_intent" extra, and a null one starts the
	 * service with no extra at all.
	 */
	public static class firebasemessaging_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			Intent in = new Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * The live service instance, set in onCreate and cleared in onDestroy; static subs such as
     * _service_start and _fm_messagearrived reach instance state only through it, so they depend
     * on the service existing.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Process-wide BA shared by all static subs here; the first onCreate creates it and later
	 * instances reuse it, skipping the setup block.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}

    /**
     * Created by _process_globals, then initialized with the "fm" prefix by _service_create or, if
     * still uninitialized, by _subscribetotopics.
     */
    public static FirebaseNotificationsService.FirebaseMessageWrapper messageWrapper = null;
    public static B4XViewWrapper.XUI xui = null;
    /**
     * Small icon used by most builders here; the animated demo also resizes it to 24 dip as its
     * frame source.
     */
    public static CanvasWrapper.BitmapWrapper logoBitmap = null;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public contactus _contactus = null;
public settings _settings = null;
public helper _helper = null;
public dbutils _dbutils = null;
public imagepicker _imagepicker = null;
public preferences _preferences = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

@Override
public void onCreate() {
super.onCreate();
mostCurrent = this;
// One-time process setup: it runs only while processBA is still null, so a recreated service keeps
// the existing BA and its state.
if (processBA == null) {
processBA = new BA(this, null, null, "com.welberen.stackapps", "com.welberen.stackapps.firebasemessaging");
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "SHELL", false);
}
try {
// Calls main.initializeProcessGlobals by reflection so every module's globals exist before any
// event runs; any failure is rethrown unchecked and aborts creation.
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
} catch (Exception e) {
throw new RuntimeException(e);
}
// Indexes this class's subs by name; handleStart later looks up "service_start" in that table.
processBA.loadHtSubs(getClass());
ServiceHelper.init();
}
// A new helper is made per instance even when processBA survived, so foreground handling targets
// the current service object.
_service = new ServiceHelper(this);
processBA.service = this;
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.firebasemessaging", processBA, _service, Common.Density);
}
// service_create is raised here only when the starter is ready; otherwise the queued runnable in
// onStartCommand raises it, which keeps service_create ahead of service_start on both paths.
if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
processBA.setActivityPaused(false);
BA.LogInfo("*** Service (firebasemessaging) Create ***");
processBA.raiseEvent(null, "service_create");
}
processBA.runHook("oncreate", this, null);
}

@Override
public void onStart(Intent intent, int startId) {
// Legacy entry point, forwarded with zero flags and start id.
onStartCommand(intent, 0, 0);
}

@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
// When the starter is ready the helper runs handleStart; a false return means nothing ran and the
// start must be queued.
if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
@Override
public void run() {
handleStart(intent);
}
})) {
// The starter service is not ready yet: create and start once it is
ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
@Override
public void run() {
processBA.setActivityPaused(false);
BA.LogInfo("** Service (firebasemessaging) Create **");
processBA.raiseEvent(null, "service_create");
handleStart(intent);
ServiceHelper.StarterHelper.removeWaitForLayout();
}
});
}
// The hook runs on every start, whichever path handled it.
processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
// Not sticky: after the process is killed the system does not restart the service unless new
// start intents arrive.
return Service.START_NOT_STICKY;
}

@Override
public void onTaskRemoved(Intent intent) {
super.onTaskRemoved(intent);
}

private void handleStart(Intent intent) {
BA.LogInfo("** Service (firebasemessaging) Start **");
// A missing service_start sub makes the start a silent no-op.
Method startSub = processBA.htSubs.get("service_start");
if (startSub != null) {
// The sub's parameter count picks the call form: with a parameter it gets an IntentWrapper built
// by handleStartIntent, without one it is raised bare.
if (startSub.getParameterTypes().length > 0) {
IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
processBA.raiseEvent(null, "service_start", iw);
} else {
processBA.raiseEvent(null, "service_start");
}
}
}

@Override
public void onDestroy() {
super.onDestroy();
BA.LogInfo("** Service (firebasemessaging) Destroy **");
// service_destroy is raised before the references are cleared, so the sub still runs while
// processBA.service points at this instance.
processBA.raiseEvent(null, "service_destroy");
processBA.service = null;
mostCurrent = null;
// Mirrors setActivityPaused(false) from creation now that the instance is gone.
processBA.setActivityPaused(true);
processBA.runHook("ondestroy", this, null);
}

@Override
public IBinder onBind(Intent intent) {
return null;
}

/**
 * Passes a null parent because the resumable sub uses only static state; resume runs synchronously
 * until the first Sleep.
 */
public static void  _animated_notification() throws Exception{
ResumableSub_Animated_Notification rsub = new ResumableSub_Animated_Notification(null);
rsub.resume(processBA, null);
}
/**
 * Ten-frame spinning icon: state 0 builds a 24x24 dip canvas and a 24 dip copy of logoBitmap, 1
 * sets up the loop, 5 tests it, 3 draws a frame and sleeps, 7 and 6 resume and increment, and 4
 * releases the canvas.
 */
public static class ResumableSub_Animated_Notification extends BA.ResumableSub {
public ResumableSub_Animated_Notification(firebasemessaging parent) {
this.parent = parent;
}
firebasemessaging parent;
int limit6;
int step6;
PanelWrapper _p = null;
B4XCanvas _cvs = null;
B4XViewWrapper.B4XBitmapWrapper _smly = null;
int _i = 0;
nb6 _builder = null;
NotificationWrapper _notification = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (state != -1) {
switch (state) {
case 0:
state = 1;
_p = new PanelWrapper();
// The panel serves only as the canvas target; the size set on the next line fixes the size of the
// bitmaps the canvas creates.
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) B4XViewWrapper.XUI.CreatePanel(processBA, "").getObject());
_p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(24), Common.DipToCurrent(24));
_cvs = new B4XCanvas();
_cvs.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject())));
_smly = new B4XViewWrapper.B4XBitmapWrapper();
_smly = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(logoBitmap.Resize(Common.DipToCurrent(24), Common.DipToCurrent(24), true).getObject()));
break;
case 1:
// for i = 0 to 9
state = 4;
step6 = 1;
limit6 = 9;
_i = 0;
state = 5;
break;
case 3:
state = 6;
_builder = new nb6();
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT");
_builder._onlyalertonce(true);
_cvs.ClearRect(_cvs.getTargetRect());
// The angle is i*40 degrees, so frames run 0, 40, ... 360 for i = 0..9, and the last frame looks
// like the first.
_cvs.DrawBitmapRotated((Bitmap)(_smly.getObject()), _cvs.getTargetRect(), (float) (_i*40));
_cvs.Invalidate();
_builder._smallicon((CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_cvs.CreateBitmap().getObject()))));
_notification = new NotificationWrapper();
_notification = _builder._build("Animated notification", "...", "", getObject());
// Reusing ID 11 replaces the previous frame instead of stacking notifications; onlyalertonce above
// requests an alert for the first post only.
_notification.Notify(11);
// Sleep returns control, and the runtime later calls resume, entering state 7; ten frames at 200
// ms take about two seconds.
Common.Sleep(processBA, this, 200);
state = 7;
return;
case 4:
state = -1;
_cvs.Release();
break;
case 5:
state = 4;
// One test serves both loop directions: with step 1 and limit 9, i = 10 fails and state 4 ends the
// loop.
if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) state = 3;
break;
case 6:
state = 5;
_i = _i + step6;
break;
case 7:
state = 6;
break;
        }
    }
}
}
public static String  _bigpicture_notification() throws Exception{
nb6 _builder = null;
CanvasWrapper.BitmapWrapper _logo = null;
NotificationWrapper _notification = null;
_builder = new nb6();
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT")._smallicon(logoBitmap);
_logo = new CanvasWrapper.BitmapWrapper();
_logo = Common.LoadBitmap(File.getDirAssets(), "logo-02.png");
// The 256 dip resized copy and the full-size original go in as separate arguments; the final true
// keeps the aspect ratio when resizing.
_builder._bigpicturestyle(_logo.Resize(Common.DipToCurrent(256), Common.DipToCurrent(256), true), _logo, "content title", "summary text");
_builder._color(-16732417);
_notification = _builder._build("title", "collapsed content", "tag", getObject());
_notification.Notify(7);
return "";
}
public static String  _bigtext_notification() throws Exception{
nb6 _builder = null;
NotificationWrapper _notification = null;
_builder = new nb6();
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT")._smallicon(logoBitmap);
// The summary text gets a red background span; PopAll closes the open styles before getObject
// takes the result.
_builder._bigtextstyle("content title", new CSBuilder().Initialize().BackgroundColor(Colors.Red).Append(BA.ObjectToCharSequence("summary text")).PopAll().getObject(), "jfwelk fjwlek fjwelkf\nwef jweklffwe jkfjwklegjlkw ejglkw ejglkw ejglkw egjw\neg wlkegj lkwe jglkw ejglkw ejglkwjeg lkweg\nweg kwlegj lkwe gjlkwe gjlwke gjlkwe gjklwe gl\nwe gjklwe gjklw egjlwk egjklwe g\nweg lkweg jlkwe g\nweg\nweg\nwe\ng wejgkl wkelgj welkg jlwek glkwegj wlek gj lwk eg\nwe gklkwle gjlkwe jglkwej glkwejgklwegjw\neg weklgj welkgj wlekgj wlekgj lwkjegw eglk;we\ng\nweg\nwe gklw;e gk;lw ekg;lw egk;lw\n\n gw;lekg;wlegkl;weg\n 111111111111111111111111\n 22222222222222222222222\n 33333333333333333333\n 444444444444444444444444\n 55555555555555");
_notification = _builder._build("title", "collapsed content", "tag", getObject());
_notification.Notify(8);
return "";
}
public static void  _countdown_notification() throws Exception{
ResumableSub_CountDown_Notification rsub = new ResumableSub_CountDown_Notification(null);
rsub.resume(processBA, null);
}
/**
 * Same state layout as the animated demo, but it draws the loop counter as text and removes the
 * notification at the end.
 */
public static class ResumableSub_CountDown_Notification extends BA.ResumableSub {
public ResumableSub_CountDown_Notification(firebasemessaging parent) {
this.parent = parent;
}
firebasemessaging parent;
int limit5;
int step5;
PanelWrapper _p = null;
B4XCanvas _cvs = null;
int _i = 0;
nb6 _builder = null;
NotificationWrapper _notification = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (state != -1) {
switch (state) {
case 0:
state = 1;
_p = new PanelWrapper();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) B4XViewWrapper.XUI.CreatePanel(processBA, "").getObject());
_p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(24), Common.DipToCurrent(24));
_cvs = new B4XCanvas();
_cvs.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject())));
break;
case 1:
// for i = 10 to 1 step -1
state = 4;
step5 = -1;
limit5 = 1;
_i = 10;
state = 5;
break;
case 3:
state = 6;
_builder = new nb6();
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT");
_builder._onlyalertonce(true);
_cvs.ClearRect(_cvs.getTargetRect());
// The number is centred horizontally with its baseline 5 dip above the bottom edge, in white bold
// size 20.
_cvs.DrawText(processBA, BA.NumberToString(_i), (float) (_cvs.getTargetRect().getWidth()/(double)2), _cvs.getTargetRect().getHeight()-Common.DipToCurrent(5), B4XViewWrapper.XUI.CreateDefaultBoldFont(20.0F), Colors.White, BA.getEnumFromString(Paint.Align.class, "CENTER"));
_cvs.Invalidate();
_builder._smallicon((CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_cvs.CreateBitmap().getObject()))));
_notification = new NotificationWrapper();
_notification = _builder._build("CountDownNotification", "...", "", getObject());
_notification.Notify(2);
Common.Sleep(processBA, this, 600);
state = 7;
return;
case 4:
state = -1;
_cvs.Release();
// After the last frame notification ID 2 is removed; ten steps at 600 ms keep it visible about six
// seconds.
_notification.Cancel(2);
break;
case 5:
state = 4;
// With step -1 and limit 1, i runs 10, 9, ... 1; at i = 0 the test fails and state 4 runs.
if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) state = 3;
break;
case 6:
state = 5;
_i = _i + step5;
break;
case 7:
state = 6;
break;
        }
    }
}
}
/** Returns a content Uri for the given file, shared through the app's FileProvider. */
public static Object _createfileprovideruri(String _dir, String _filename) throws Exception{
// Everything goes through JavaObject reflection: a static FileProvider handle, the current context
// and a new java.io.File(dir, filename).
JavaObject _fileprovider = new JavaObject();
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
JavaObject _file = new JavaObject();
_file.InitializeNewInstance("java.io.File", new Object[]{_dir, _filename});
Object[] _args = new Object[3];
_args[0] = _context.getObject();
// The authority is the package name plus ".provider" and must match a FileProvider declared with
// that authority; getUriForFile throws for files outside the provider's configured paths, and that
// exception reaches the caller.
_args[1] = B4AApplication.getPackageName() + ".provider";
_args[2] = _file.getObject();
return _fileprovider.RunMethod("getUriForFile", _args);
}
public static String  _highpriority_notification() throws Exception{
nb6 _builder = null;
NotificationWrapper _notification = null;
_builder = new nb6();
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "HIGH")._smallicon(logoBitmap);
_notification = _builder._build("Important!!!", "Content", "tag", getObject());
_notification.Notify(9);
return "";
}
public static String  _lowpriority_notification() throws Exception{
nb6 _builder = null;
NotificationWrapper _notification = null;
_builder = new nb6();
// "LOW" importance, and all three setdefaults flags are turned off.
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "LOW")._smallicon(logoBitmap);
_builder._setdefaults(false, false, false);
_notification = _builder._build("Not important...", "Content", "tag", getObject());
_notification.Notify(10);
return "";
}
public static String  _notification_withactions() throws Exception{
return "";
}
public static String  _notification_withcustomsound() throws Exception{
String _smspath = "";
nb6 _builder = null;
NotificationWrapper _notification = null;
// The sound is copied out of the assets into an app-specific external directory so a content Uri
// can be built for it; each call overwrites the previous copy.
_smspath = new RuntimePermissions().GetSafeDirDefaultExternal("shared");
File.Copy(File.getDirAssets(), "shotgun.mp3", _smspath, "shotgun.mp3");
_builder = new nb6();
// Uses "custom sound" as its first argument instead of the "default" used everywhere else, so its
// settings stay separate.
_builder._initialize(processBA, "custom sound", B4AApplication.getLabelName(), "DEFAULT");
_builder._smallicon(Common.LoadBitmapResize(File.getDirAssets(), "smiley.png", Common.DipToCurrent(32), Common.DipToCurrent(32), true));
_builder._setdefaults(false, true, true);
_builder._customsound(_createfileprovideruri(_smspath, "shotgun.mp3"));
_notification = new NotificationWrapper();
_notification = _builder._build("Notification with custom sound", "...", "", getObject());
_notification.Notify(3);
return "";
}
public static void  _notification_withprogress() throws Exception{
ResumableSub_Notification_WithProgress rsub = new ResumableSub_Notification_WithProgress(null);
rsub.resume(processBA, null);
}
/**
 * Progress demo: for i = 1..10 it posts ID 6 showing i of 10, not indeterminate, sleeps 500 ms,
 * and cancels ID 6 after the loop.
 */
public static class ResumableSub_Notification_WithProgress extends BA.ResumableSub {
public ResumableSub_Notification_WithProgress(firebasemessaging parent) {
this.parent = parent;
}
firebasemessaging parent;
int limit2;
int step2;
NotificationWrapper _notif = null;
int _i = 0;
nb6 _builder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (state != -1) {
switch (state) {
case 0:
state = 1;
_notif = new NotificationWrapper();
break;
case 1:
// for i = 1 to 10
state = 4;
step2 = 1;
limit2 = 10;
_i = 1;
state = 5;
break;
case 3:
state = 6;
_builder = new nb6();
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT")._smallicon(logoBitmap);
_builder._progress(_i, 10, false);
_builder._onlyalertonce(true);
_notif = _builder._build("Title", "Content", "tag", getObject());
_notif.Notify(6);
Common.Sleep(processBA, this, 500);
state = 7;
return;
case 4:
state = -1;
_notif.Cancel(6);
break;
case 5:
state = 4;
if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) state = 3;
break;
case 6:
state = 5;
_i = _i + step2;
break;
case 7:
state = 6;
break;
        }
    }
}
}
/**
 * Creates the uninitialized wrappers once per process; _service_create depends on messageWrapper
 * already existing here.
 */
public static String  _process_globals() throws Exception{
messageWrapper = new FirebaseNotificationsService.FirebaseMessageWrapper();
xui = new B4XViewWrapper.XUI();
logoBitmap = new CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The "fm" prefix routes the wrapper's events to subs named fm_..., such as _fm_messagearrived.
messageWrapper.Initialize(processBA, "fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null, _startingintent);
rsub.resume(processBA, null);
}
/**
 * Only an initialized start intent is handed to HandleIntent; either way it then sleeps for zero
 * milliseconds and stops automatic foreground mode.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(firebasemessaging parent, IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
firebasemessaging parent;
IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (state != -1) {
switch (state) {
case 0:
state = 1;
break;

case 1:
this.state = 6;
if (_startingintent.IsInitialized()) {
this.state = 3;
}
break;

case 3:
this.state = 6;
messageWrapper.HandleIntent((Intent)(_startingintent.getObject()));
break;

case 6:
this.state = -1;
// Sleep(0) pushes the foreground stop to a later resume, after the current call chain has
// returned.
Common.Sleep(processBA, this, 0);
this.state = 7;
return;
case 7:
this.state = -1;
mostCurrent._service.StopAutomaticForeground();
break;

        }
    }
}
}
public static String  _simple_notification() throws Exception{
nb6 _builder = null;
NotificationWrapper _notification = null;
_builder = new nb6();
// ID 4 with tag "tag1" is the same pair _fm_messagearrived uses, so each notification replaces the
// other.
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT")._autocancel(true)._smallicon(logoBitmap);
_notification = _builder._build("Title", "Content", "tag1", getObject());
_notification.Notify(4);
return "";
}
public static String  _simple_notificationwithcsbuilderandafewextrafields() throws Exception{
nb6 _builder = null;
CSBuilder _cs = null;
Object _smalldata = null;
Object _largedata = null;
NotificationWrapper _notification = null;
_builder = new nb6();
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "DEFAULT")._autocancel(true)._smallicon(logoBitmap);
_cs = new CSBuilder();
// One CSBuilder is reused; each chain starts with Initialize and ends with PopAll before
// getObject.
_builder._subtext(_cs.Initialize().BackgroundColor(Colors.Yellow).Append(BA.ObjectToCharSequence("Sub text")).PopAll().getObject());
_smalldata = _cs.Initialize().Color(Colors.Green).Append(BA.ObjectToCharSequence("This is the title")).PopAll().getObject();
_largedata = _cs.Initialize().Underline().Bold().Append(BA.ObjectToCharSequence("This is the content.\nThis is the second line")).PopAll().getObject();
_builder._largeicon(Common.LoadBitmapResize(File.getDirAssets(), "logo-02.png", Common.DipToCurrent(256), Common.DipToCurrent(256), true));
_builder._color(Colors.Blue);
// Requests a small badge with a count of 1, and the next line shows the current time as the
// notification time.
_builder._badgeicontype("SMALL")._number(1);
_builder._showwhen(DateTime.getNow());
// The styled CharSequences are passed as title and content objects, not plain strings.
_notification = _builder._build(_smalldata, _largedata, "tag2", getObject());
_notification.Notify(5);
return "";
}
public static String  _subscribetotopics() throws Exception{
generalutilities _gu = null;
try {
_gu = new generalutilities();
// Initializing here lets subscription work even if service_create has not run yet; errors are
// logged, not thrown.
if (!messageWrapper.IsInitialized()) {
messageWrapper.Initialize(processBA, "fm");
}
messageWrapper.SubscribeToTopic(_gu._messagetopic());
}
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("427066383", BA.ObjectToString(Common.LastException(processBA)), 0);
 }
return "";
}
public static String  _update_fcm(String _token) throws Exception{
// The new token is only logged, in yellow.
Common.LogImpl("427328513", _token, Colors.Yellow);
return "";
}
public static String  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _rm) throws Exception{
nb6 _builder = null;
ahatranslate _ahat = null;
NotificationWrapper _notification = null;
bitmaputilities _bup = null;
TypefaceWrapper _materialicons = null;
try {
Common.LogImpl("427197444", "Message arrived", 0);
Common.LogImpl("427197445", "Message data: " + Common.SmartStringFormatter("", _rm.GetData().getObject()), 0);
Common.LogImpl("427197446", "Message : " + Common.SmartStringFormatter("", _rm.getObject()), 0);
_ahat = new ahatranslate();
_ahat._initialize(processBA);
_bup = new bitmaputilities();
_bup._initialize(processBA);
_builder = new nb6();
// "HIGH" importance, and autocancel removes the notification once it is tapped.
_builder._initialize(processBA, "default", B4AApplication.getLabelName(), "HIGH")._autocancel(true);
// Small icon drawn from a Material Icons glyph
_materialicons = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
// The small icon is one character of the Material Icons typeface at size 24, rendered white by
// helper._texttobitmap into a 32x32 dip bitmap.
_builder._smallicon(mostCurrent._helper._texttobitmap(processBA, BA.ObjectToString(Common.Chr(59383)), 24.0F, _materialicons, Colors.White, new int[]{Common.DipToCurrent(32), Common.DipToCurrent(32)}));
// The title is the translated "string42" text plus the data value "ttitle", the content is the
// data value "tbody", and tapping opens main rather than this service.
_notification = _builder._build(_ahat._translate("string42") + BA.ObjectToString(_rm.GetData().Get("ttitle")), _rm.GetData().Get("tbody"), "tag1", mostCurrent._main.getObject());
_notification.Notify(4);
 }
       catch (Exception e10) {
			// Any failure, including a missing data field, is stored as the last exception and
			// logged, so nothing propagates back to the Firebase wrapper.
			processBA.setLastException(e10);
Common.LogImpl("427197462", BA.ObjectToString(Common.LastException(processBA)), 0);
 }
return "";
}
}
