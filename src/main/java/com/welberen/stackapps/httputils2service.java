/*
 * Sends HTTP requests for httpjob objects and drives this module's service lifecycle events.
 * _submitjob is static and never touches the service instance: it reads the job's _req, opens an
 * HttpURLConnection, writes any body, reads the response or error stream and posts _job._complete
 * with a success flag, the bytes and an error text. The lifecycle methods share the static
 * processBA with the rest of the process; onCreate builds it once, and onStartCommand raises
 * service_create and service_start either at once or through the starter helper's wait.
 */
package com.welberen.stackapps;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

/**
 * The service behind httpjob: each job's request runs on its own background thread, and the
 * result goes back to the job on the main thread.
 */
public class httputils2service extends Service {
	/**
	 * Created by the first onCreate and kept, being static, across service restarts in the same
	 * process; later onCreate calls only rebind its service field.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return httputils2service.class;
	}

@Override
public void onCreate() {
super.onCreate();
if (processBA == null) {
processBA = new BA(this, null, null, "com.welberen.stackapps", "com.welberen.stackapps.httputils2service");
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "SHELL", false);
}
try {
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
} catch (Exception e) {
throw new RuntimeException(e);
}
processBA.loadHtSubs(getClass());
ServiceHelper.init();
}
_service = new ServiceHelper(this);
processBA.service = this;
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.httputils2service", processBA, _service, Common.Density);
}
// service_create is raised here only when the starter helper allows it; the delayed runnable
// queued in onStartCommand also raises it, just before service_start.
if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
processBA.setActivityPaused(false);
BA.LogInfo("*** Service (httputils2service) Create ***");
processBA.raiseEvent(null, "service_create");
}
processBA.runHook("oncreate", this, null);
}

@Override
public void onStart(Intent intent, int startId) {
onStartCommand(intent, 0, 0);
}

@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
@Override
public void run() {
handleStart(intent);
}
})) {
ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
@Override
public void run() {
processBA.setActivityPaused(false);
BA.LogInfo("** Service (httputils2service) Create **");
processBA.raiseEvent(null, "service_create");
handleStart(intent);
ServiceHelper.StarterHelper.removeWaitForLayout();
}
});
}
processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
// START_NOT_STICKY: if the process is killed after this returns, the system does not recreate the
// service until a new start request arrives.
return android.app.Service.START_NOT_STICKY;
}

@Override
public void onTaskRemoved(Intent intent) {
super.onTaskRemoved(intent);
}

private void handleStart(Intent intent) {
BA.LogInfo("** Service (httputils2service) Start **");
Method startSub = processBA.htSubs.get("service_start");
if (startSub != null) {
// A service_start sub that declares a parameter receives the start intent wrapped; one without
// parameters is called with none.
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
BA.LogInfo("** Service (httputils2service) Destroy **");
processBA.raiseEvent(null, "service_destroy");
processBA.service = null;
processBA.setActivityPaused(true);
processBA.runHook("ondestroy", this, null);
}

@Override
public IBinder onBind(Intent intent) {
return null;
}
public static String  _process_globals() throws Exception{
return "";
}
// Sends the job's request on a background thread. A bad or empty URL ends the job with _success false.
public static String  _submitjob(final httpjob _job) {
Thread _t = new Thread(new Runnable() {
public void run() {
// When any step throws, _ok stays false and the error becomes the exception's text, so _complete
// still runs once for every job.
boolean _ok = false;
byte[] _data = null;
String _error = "";
try {
httpjob.HttpRequest _req = _job._req;
java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_req.Url).openConnection();
_c.setConnectTimeout(_req.Timeout);
_c.setReadTimeout(_req.Timeout);
_c.setRequestMethod(_req.Method);
if (_req.Body != null) {
_c.setDoOutput(true);
if (_req.ContentType != null) _c.setRequestProperty("Content-Type", _req.ContentType);
java.io.OutputStream _os = _c.getOutputStream();
_os.write(_req.Body);
_os.close();
}
int _code = _c.getResponseCode();
// Status codes of 400 and up are read from the error stream, which may be null; an empty array
// then stands for the body.
java.io.InputStream _in = _code < 400 ? _c.getInputStream() : _c.getErrorStream();
_data = _in == null ? new byte[0] : readAll(_in);
// Only 2xx counts as success: 204 / 100 is 2, while 304 gives 3 and yields the error "304 "
// followed by the body decoded as UTF-8.
_ok = _code / 100 == 2;
if (!_ok) _error = _code + " " + new String(_data, "UTF-8");
_c.disconnect();
} catch (Exception e) {
_error = String.valueOf(e);
}
// Final copies are needed because the posted runnable captures them.
final boolean _fok = _ok;
final byte[] _fdata = _data;
final String _ferror = _error;
// The result is posted to BA.handler so _complete runs on that handler's thread; an exception from
// it is rethrown unchecked there.
BA.handler.post(new Runnable() {
public void run() {
try {
_job._complete(_fok, _fdata, _ferror);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
});
// A daemon thread does not keep the VM alive while a request is still waiting.
_t.setDaemon(true);
_t.start();
return "";
}
private static byte[] readAll(java.io.InputStream _in) throws java.io.IOException {
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
byte[] _buf = new byte[8192];
int _n;
while ((_n = _in.read(_buf)) > 0) _out.write(_buf, 0, _n);
_in.close();
return _out.toByteArray();
}
}
