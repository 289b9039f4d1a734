/*
 * Android service that starts first in the process: onCreate builds the shared BA runtime once,
 * registers this class's subs, and raises service_create. That event runs a resumable state
 * machine which writes defaults for missing preferences and initializes the auth, social, ads and
 * file-provider objects made in _process_globals. It then waits for a consent result and polls
 * until main is no longer paused before calling its ConsentStateAvailable. Broadcasts reach the
 * service through starter_BR, and start requests go through handleStart to the service_start sub.
 */
package com.welberen.stackapps;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{
	/**
	 * Turns any broadcast into a start request for starter, carrying the received intent as the
	 * extra "b4a_internal_intent" so the service side can recover it.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, true, BA.class);
		}

	}
    /**
     * Set to the newest instance in each onCreate.
     */
    static starter mostCurrent;
	/**
	 * Shared by every sub in this class; created only on the first onCreate in the process and
	 * reused by later service instances.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check keeps process-wide setup (globals, sub table, ServiceHelper init) to once
        // per process, even if Android recreates the service.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.welberen.stackapps", "com.welberen.stackapps.starter");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		
        try {
            // Calls initializeProcessGlobals on the app's main class by reflection; any failure is
            // rethrown unchecked, so the service cannot start half-initialized.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
		}
        // Fills processBA.htSubs from this class; raiseEvent and handleStart look subs up there,
        // so this must run before service_create is raised.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raised on every creation, not just the first, so Service_Create's state machine runs
        // again with each new service instance.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns false, the start is queued with addWaitForLayout instead; that
    	// runnable raises service_create again before handleStart, then removes itself from the
    	// wait list.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if Android kills the process, the service is not restarted until a new
		// start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent intent) {
        super.onTaskRemoved(intent);
        if (true) {
        	processBA.raiseEvent(null, "service_taskremoved");
            
        }
    }
    /**
     * Raises service_start only if such a sub was registered. A sub with parameters gets an
     * IntentWrapper built from the intent, and one without gets no arguments. _service_start below
     * takes one, so the first path applies.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        // No service_destroy event is raised here, so _service_destroy is not reached from this
        // path.
        super.onDestroy();
        if (true) {
            BA.LogInfo("** Service (starter) Destroy (ignored)**");
        }
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consentmanager = null;
public static anywheresoftware.b4a.objects.FirebaseAuthWrapper _firebaseauth = null;
public static anywheresoftware.b4x.objects.FacebookSdkWrapper _facebooksdk = null;
public static boolean _loadedflag = false;
public static anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobileads = null;
public b4a.example.dateutils _dateutils = null;
public static ahatranslate _translator = null;
public com.welberen.stackapps.main _main = null;
public com.welberen.stackapps.contactus _contactus = null;
public com.welberen.stackapps.settings _settings = null;
public com.welberen.stackapps.helper _helper = null;
public com.welberen.stackapps.dbutils _dbutils = null;
public com.welberen.stackapps.firebasemessaging _firebasemessaging = null;
public com.welberen.stackapps.imagepicker _imagepicker = null;
public com.welberen.stackapps.preferences _preferences = null;
public com.welberen.stackapps.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
public static fileprovider _fileprovider = null;
 //END OF globals
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Gives true for every error, whatever the exception or stack trace.
return true;
}
/**
 * Handler for the "auth" prefix passed to FirebaseAuth Initialize; logs the user's name, uid and
 * email around the call to _set_state.
 */
public static String  _auth_signedin(anywheresoftware.b4a.objects.FirebaseAuthWrapper.FirebaseUserWrapper _user) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("442074113","SignedIn: "+_user.getDisplayName(),0);
_set_state(_user);
anywheresoftware.b4a.keywords.Common.LogImpl("442074115",_user.getUid(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("442074116",_user.getEmail(),0);
return "";
}
/**
 * Body of Service_Create as a state machine: each Sleep or Wait For stores the next state in state
 * and returns; the next resume call continues from there.
 */
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(com.welberen.stackapps.starter parent) {
this.parent = parent;
}
com.welberen.stackapps.starter parent;
de.amberhome.preferences.PreferenceManagerWrapper  _manager = null;
anywheresoftware.b4a.objects.collections.Map _sett = null;
boolean _success = false;

// State machine: Sleep and Wait For leave resume() and continue later at the state set before returning.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// parent is null when built by _service_create; this still works because _translator is static and
// Java resolves it without reading the reference.
parent._translator._initialize(processBA);
_manager = new de.amberhome.preferences.PreferenceManagerWrapper();
_sett = new anywheresoftware.b4a.objects.collections.Map();
// Snapshot of saved preferences taken once; each check below reads this map, so values written by
// SetString or SetBoolean in this pass are not re-read.
_sett = _manager.GetAll();
if (true) break;

// Each key pair works the same way. Example: if "API" is absent, state 1 goes to 3, which writes
// the default and moves to 4. If it is present, state 1 moves straight to 4, leaving the stored
// value untouched.
case 1:
this.state = 4;
if (_sett.Get((Object)("API"))== null) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_manager.SetString("API","YOUR_API_KEY");
 if (true) break;

case 4:
this.state = 7;
if (_sett.Get((Object)("language"))== null) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_manager.SetString("language","العربية");
 if (true) break;

case 7:
this.state = 10;
if (_sett.Get((Object)("p"))== null) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_manager.SetString("p","0");
 if (true) break;

case 10:
this.state = 13;
if (_sett.Get((Object)("update"))== null) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_manager.SetBoolean("update",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 13:
this.state = 16;
if (_sett.Get((Object)("notification"))== null) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_manager.SetBoolean("notification",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 16:
this.state = 19;
if (_sett.Get((Object)("notificationmute"))== null) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_manager.SetBoolean("notificationmute",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 22;
if (_sett.Get((Object)("user_item"))== null) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_manager.SetString("user_item","0");
 if (true) break;

case 22:
this.state = 25;
if (_sett.Get((Object)("user_country"))== null) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_manager.SetString("user_country","0");
 if (true) break;

case 25:
this.state = 28;
if (_sett.Get((Object)("app_settings"))== null) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_manager.SetString("app_settings","0");
 if (true) break;

case 28:
this.state = 29;
// Sleep(0) yields to the message loop once; resume then enters state 37 before the SDK objects are
// initialized.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,0);
this.state = 37;
return;

case 37:
this.state = 29;
parent._firebaseauth.Initialize(processBA,"auth");
parent._facebooksdk.Initialize();
parent._mobileads.Initialize();
parent._fileprovider._initialize(processBA);
// Delayed call, so SubscribeToTopics runs later from the message queue, not inline here.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
parent._consentmanager.Initialize(processBA,"consent");
parent._consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("YOUR_ADMOB_PUBLISHER_ID")}));
// Suspends until consent_infoupdated fires for the "consent" prefix set above; its boolean result
// arrives in result[0] at state 38.
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 38;
return;

case 38:
this.state = 29;
// _success stays false if the wait never sets it, and state 29 then logs LastException as the
// consent error.
_success = (Boolean) result[0];
;
 if (true) break;

case 29:
this.state = 32;
// On false, state 31 logs the error first. Both branches then go to state 32, so the consent state
// and EEA flag are always logged.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.LogImpl("441746491","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),0);
 if (true) break;

case 32:
this.state = 33;
anywheresoftware.b4a.keywords.Common.LogImpl("441746493","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._consentmanager.getConsentState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("441746494","EU: "+BA.ObjectToString(parent._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 33:
// Wait until main is no longer paused
this.state = 36;
// Polling loop: while main is paused, state 35 sleeps 100 ms and state 39 returns to 33. Example:
// if main resumes after 250 ms, there are three sleeps before state 36.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(parent.mostCurrent._main.getObject()))) {
this.state = 35;
}
if (true) break;

case 35:
this.state = 33;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 39;
return;

case 39:
this.state = 33;
;
 if (true) break;

case 36:
// State -1 ends the machine: after this call the next loop pass returns.
this.state = -1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._main.getObject()),"ConsentStateAvailable");
if (true) break;

            }
        }
    }
}
public static String  _login_errordialog_oncancel() throws Exception{
de.donmanfred.SweetAlertDialogWrapper _sd = null;
_sd = new de.donmanfred.SweetAlertDialogWrapper();
// Sender is the dialog that raised the event; wrapping it allows dismissWithAnimation on it. The
// three handlers below do the same for their own events.
_sd = (de.donmanfred.SweetAlertDialogWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.donmanfred.SweetAlertDialogWrapper(), (cn.pedant.SweetAlert.SweetAlertDialog)(anywheresoftware.b4a.keywords.Common.Sender(processBA)));
_sd.dismissWithAnimation();
return "";
}
public static String  _login_errordialog_onconfirm() throws Exception{
de.donmanfred.SweetAlertDialogWrapper _sd = null;
_sd = new de.donmanfred.SweetAlertDialogWrapper();
_sd = (de.donmanfred.SweetAlertDialogWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.donmanfred.SweetAlertDialogWrapper(), (cn.pedant.SweetAlert.SweetAlertDialog)(anywheresoftware.b4a.keywords.Common.Sender(processBA)));
_sd.dismissWithAnimation();
return "";
}
public static String  _login_logged_oncancel() throws Exception{
de.donmanfred.SweetAlertDialogWrapper _sd = null;
_sd = new de.donmanfred.SweetAlertDialogWrapper();
_sd = (de.donmanfred.SweetAlertDialogWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.donmanfred.SweetAlertDialogWrapper(), (cn.pedant.SweetAlert.SweetAlertDialog)(anywheresoftware.b4a.keywords.Common.Sender(processBA)));
_sd.dismissWithAnimation();
return "";
}
public static String  _login_logged_onconfirm() throws Exception{
de.donmanfred.SweetAlertDialogWrapper _sd = null;
_sd = new de.donmanfred.SweetAlertDialogWrapper();
_sd = (de.donmanfred.SweetAlertDialogWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.donmanfred.SweetAlertDialogWrapper(), (cn.pedant.SweetAlert.SweetAlertDialog)(anywheresoftware.b4a.keywords.Common.Sender(processBA)));
_sd.dismissWithAnimation();
return "";
}
/**
 * Creates the static objects that Service_Create initializes; they must exist before state 0 calls
 * _translator._initialize.
 */
public static String  _process_globals() throws Exception{
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_firebaseauth = new anywheresoftware.b4a.objects.FirebaseAuthWrapper();
_facebooksdk = new anywheresoftware.b4x.objects.FacebookSdkWrapper();
_loadedflag = anywheresoftware.b4a.keywords.Common.False;
_mobileads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_translator = new ahatranslate();
_fileprovider = new fileprovider();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_create() throws Exception{
// Starts the machine at state 0; it runs until its first Sleep, then returns while later steps
// continue from the message loop.
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
// Target of the Wait For in Service_Create.
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _set_state(anywheresoftware.b4a.objects.FirebaseAuthWrapper.FirebaseUserWrapper _user) throws Exception{
return "";
}
}
