/*
 * Hosts a contact form that sends a message and any cached images to a server. The activity runs
 * on the B4A runtime. onCreate reuses or creates a process-wide BA, sets an empty BALayout and
 * polls with WaitForLayout until the layout has a width; afterFirstLayout then builds the
 * per-activity BA, resets globals and raises activity_create and activity_resume. The static
 * underscore methods with matching names handle those events, and all of them act on the shared
 * static mostCurrent instance. _buildlayout builds the views, img1 opens the image picker, and the
 * send button runs a resumable state machine. That state machine posts the form and files from the
 * internal cache's toupload folder and shows a progress dialog until the parse_crm callback
 * replaces it with a success dialog.
 */
package com.welberen.stackapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.donmanfred.SweetAlertDialogWrapper;

import ir.aghajari.retrofitglide.Amir_GlideTransformation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implementing B4AActivity lets the runtime reach this activity through the BA objects, for
 * example to add menu items before the options menu is built.
 */
public class contactus extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that every static event handler uses. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. WaitForLayout, afterFirstLayout and ResumeMessage compare
	 * against it so callbacks left over from a replaced instance do nothing.
	 */
	public static contactus mostCurrent;
	/**
	 * onCreate resets this to false. WaitForLayout sets it to true once it has run
	 * afterFirstLayout, so any later run of that runnable returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised; it is passed as
	 * that event's first-time flag and then cleared, so later recreations pass false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, when onCreate finds it null, and kept across activity recreation.
	 * It carries hooks, events, sub lookups and the paused flag for every instance.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout builds it. onResume uses that null to tell the first start,
     * which afterFirstLayout resumes itself, from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu; while it is null no items are
     * added and the menu is reported as absent.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Because this constant is true, onCreate always sets the window's full-screen flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate on an
     * existing processBA finishes it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the process
     * unpaused.
     */
    public static boolean dontPause;
/**
 * Null means not yet looked up. onKeyDown and onKeyUp each ask processBA once whether the handler
 * exists and then reuse the cached answer.
 */
private Boolean onKeySubExist, onKeyUpSubExist;

public Common __c = null;
 /**
  * These view wrappers are replaced by fresh, uninitialized ones in _globals and are initialized
  * and placed by _buildlayout; a handler that runs before that sees null or uninitialized
  * wrappers.
  */
 public PanelWrapper _headerpanel = null; 
public ACToolbarDarkWrapper _toolbar = null; 
public ACActionBar _actionbar = null; 
public ImageViewWrapper _headericon = null; 
public LabelWrapper _loginlabel = null; 
public PanelWrapper _contentpanel = null; 
public LabelWrapper _titlelabel = null; 
public LabelWrapper _subtitlelabel = null; 
public LabelWrapper _footerlabel = null; 
public SweetAlertDialogWrapper _alertdialog = null; 
public PanelWrapper _formpanel = null; 
public ACEditTextWrapper _descriptionfield = null; 
public ImageViewWrapper _img1 = null; 
public ImageViewWrapper _img2 = null; 
public ImageViewWrapper _img3 = null; 
public ButtonWrapper _sendbutton = null; 
public ScrollViewWrapper _scrollview = null; 
public dateutils _dateutils = null; 
public main _mainmodule = null; 
public settings _settingsmodule = null; 
public helper _helper = null; 
public dbutils _dbutils = null; 
public firebasemessaging _fcmservice = null; 
public imagepicker _imagepicker = null; 
public preferences _preferencesmodule = null; 
public starter _startermodule = null; 
public httputils2service _httpservice = null; 

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads the subs of this class and
		// records the display density once. A later creation finishes a still-living earlier
		// instance instead, so at most one instance stays open through this path.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.welberen.stackapps", "com.welberen.stackapps.contactus");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (contactus).");
				p.finish();
			}
		}
        // The process counts as paused from here until afterFirstLayout calls
        // setActivityPaused(false) after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
       
		// Clears the shared link to the old activity BA; afterFirstLayout sets it again with a
		// weak reference to the new one.
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Must be reset before the new WaitForLayout runs, or a true left by an earlier instance
        // would make it return without creating this one.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait runnable is posted here, 5 ms later, only when the starter helper returns true;
        // otherwise this method leaves the scheduling to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
	 * the measured size and calls afterFirstLayout on the current instance exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a pause, so a poll that fires while the activity is paused
			// stops instead of creating views.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable re-posts
			// itself and tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params fixes the root at its
			// first measured size before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity runtime objects, runs the globals and raises create and then resume,
	 * in that order.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welberen.stackapps", "com.welberen.stackapps.contactus");
        
        // Shared only weakly, so the process-wide BA does not keep this activity's BA alive after
        // the activity goes away.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter at 0 for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL, on the first creation only, then CREATE with
        // the BA objects and the activity wrapper, which is then reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.contactus", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must run before activity_create. _buildlayout
        // calls Initialize on the wrappers that _globals creates, and on null wrappers those calls
        // would fail.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (contactus) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event has been raised with the old value, so the first
		// creation sees true and later ones see false.
		isFirst = false;
		// The create handler can finish the activity or another instance can replace it; in that
		// case no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (contactus) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform to rebuild the options menu so items added during activity_create are
        // shown. Reflection errors are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Called through the runtime while the activity is being created; items are kept in insertion
	 * order and turned into menu entries by onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button of the platform action bar is enabled only when an
            // activity_actionbarhomeclick handler exists; any reflection failure is printed and
            // menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true owns the menu, and the collected items are then not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		// Each collected item becomes a menu entry with its title and, when present, its icon.
		// Items marked addToBar get show-as-action value 1, the platform's show-if-room flag.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture, so an item whose eventName
			// is Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	} 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the home (up) item is raised as activity_actionbarhomeclick and consumed.
        // Any other id goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored and true is always returned, so the menu is always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
	}
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a tap on a collected menu item into the item's click event.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the callback target class when the send flow creates its restful request.
     */
    public static Class<?> getObject() {
		return contactus.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key. Otherwise, when an activity_keypress handler
        // exists, Back on API 18+ is deferred and consumed at once, and every other key is handled
        // synchronously and consumed only if the handler does not return false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup runs on the first key press only and its answer is cached for later presses.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The deferred Back press is handled by a posted HandleKeyDelayed after onKeyDown has
			// returned, so the platform never sees it regardless of the handler's answer.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
			}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False on Back finishes the activity and
			// still counts as handled. False on any other key returns false so the default
			// handling runs; for example, false on a volume key reaches super.onKeyDown.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy, one-time lookup as for key presses, but for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Only an explicit false from the handler lets the key-up reach the default handling.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the intent that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built the wrapper reports nothing.
        if (_activity == null)
            return;
        // A replaced instance pausing late must not report its pause as the current one's.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (contactus) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (contactus) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // static handlers and queued runnables see no current activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if it is still alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the resume message is posted so that ResumeMessage's identity
        // check passes for this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised here, so it runs after onResume returns and
        	// only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            contactus mc = mostCurrent;
			// If another resume or a pause happened in between, this message is stale and does
			// nothing.
			if (mc == null || mc != activity.get())
				return;
			// Un-pausing here undoes the setActivityPaused(true) done in onPause.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (contactus) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
            
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first, which can deliver it to a waiting caller. The hook
		// then gets only the request and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event that _globals handles, which replaces every view wrapper with a new
	 * one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission in the result raises its own activity_permissionresult event; the loop
    // expects grantResults to be as long as permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // 0 is the platform's granted value. For example, two permissions with results 0 and -1
        // raise (first, true) and then (second, false).
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        // Raised through the cross-thread entry so the handler runs on the runtime's event path.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }

}
/**
 * Calls the main module's initializeProcessGlobals by reflection, using the application's package
 * name.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        // Any lookup or invocation failure is rethrown unchecked, so creation stops at this point.
        throw new RuntimeException(e);
    }
}
/**
 * Handles activity_create: sets a light gray RGB(250,250,250) background, lets the helper prepare
 * the activity and then builds all views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.RGB((int) (250),(int) (250),(int) (250)));
mostCurrent._helper._prepareactivity(mostCurrent.activityBA);
_buildlayout();
return "";
}
/**
 * The pause event needs no work on this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs the permission flow as a resumable sub with no parent instance, starting it at once and
 * returning it wrapped so a caller could wait for it.
 */
public static Common.ResumableSubWrapper _activity_permissionresult(String _permission,boolean _result) throws Exception{
ResumableSub_activity_PermissionResult rsub = new ResumableSub_activity_PermissionResult(null,_permission,_result);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_activity_PermissionResult extends BA.ResumableSub {
public ResumableSub_activity_PermissionResult(contactus parent,String _permission,boolean _result) {
this.parent = parent;
this._permission = _permission;
this._result = _result;
}
contactus parent;
String _permission;
boolean _result;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The path runs 0 to 1, then to 3 when the permission was denied or straight to 4 when it was
    // granted, then to -1, which returns from the sub. For example, a denied permission goes 0, 1,
    // 3, 4, -1 and shows one toast.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// A granted permission needs no action, so only a false result takes the toast state.
if (!_result) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// tell the user the permission was denied
Common.ToastMessageShow(BA.ObjectToCharSequence(contactus.mostCurrent._mainmodule._translator._translate("Settings66")),true);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Handles activity_resume, including the first resume raised from afterFirstLayout after the views
 * exist.
 */
public static String  _activity_resume() throws Exception{
try {
// show the picked images waiting in the upload cache
List _fileslist = new List();
// The folder may hold any number of files; with none, the loop does not run and img1 keeps its
// icon.
_fileslist = File.ListFiles(File.getDirInternalCache()+"/toupload");
final int _size = _fileslist.getSize();
for (int _i = 0; _i < _size; _i++) {
String _nf = BA.ObjectToString(_fileslist.Get(_i));
// Each file is loaded as a bitmap sampled to img1's current size and set on img1, so with several
// files the one listed last is shown.
mostCurrent._img1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirInternalCache()+"/toupload",_nf,mostCurrent._img1.getWidth(),mostCurrent._img1.getHeight()).getObject()));
 }
 } 
       catch (Exception e) {
			// Any failure, such as a listing or decoding error, is stored as the last exception
			// and logged, and the resume still completes.
			processBA.setLastException(e);
Common.LogImpl("48388619",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Close_dialog is the prefix used for the progress and success dialogs, so cancelling or
 * confirming either one closes the dialog and the activity.
 */
public static String  _close_dialog_oncancel() throws Exception{
mostCurrent._alertdialog.dismissWithAnimation();
mostCurrent._activity.Finish();
return "";
}
public static String  _close_dialog_onconfirm() throws Exception{
mostCurrent._alertdialog.dismissWithAnimation();
mostCurrent._activity.Finish();
return "";
}
/**
 * Close_dialog2 is the prefix of the empty-message error dialog; its handlers only close the
 * dialog so the user stays on the form.
 */
public static String  _close_dialog2_oncancel() throws Exception{
mostCurrent._alertdialog.dismissWithAnimation();
return "";
}
public static String  _close_dialog2_onconfirm() throws Exception{
mostCurrent._alertdialog.dismissWithAnimation();
return "";
}
/**
 * Dismissing the error dialog also just closes it.
 */
public static String  _close_dialog2_ondismiss() throws Exception{
mostCurrent._alertdialog.dismissWithAnimation();
return "";
}
/**
 * Handles dismiss events raised under the Close prefix, closing the dialog and then the activity.
 */
public static String  _close_ondismiss() throws Exception{
mostCurrent._alertdialog.dismissWithAnimation();
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised on every afterFirstLayout, so a recreated activity gets new, uninitialized wrappers and
 * never reuses views of the previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._headerpanel = new PanelWrapper();
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._headericon = new ImageViewWrapper();
mostCurrent._loginlabel = new LabelWrapper();
mostCurrent._contentpanel = new PanelWrapper();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._subtitlelabel = new LabelWrapper();
mostCurrent._footerlabel = new LabelWrapper();
mostCurrent._alertdialog = new SweetAlertDialogWrapper();
mostCurrent._formpanel = new PanelWrapper();
mostCurrent._descriptionfield = new ACEditTextWrapper();
mostCurrent._img1 = new ImageViewWrapper();
mostCurrent._img2 = new ImageViewWrapper();
mostCurrent._img3 = new ImageViewWrapper();
mostCurrent._sendbutton = new ButtonWrapper();
mostCurrent._scrollview = new ScrollViewWrapper();
return "";
}
/**
 * Limits the picker to one camera shot and one selection, then starts it; the activity's resume
 * then reloads img1 from the upload cache.
 */
public static String  _img1_click() throws Exception{
mostCurrent._imagepicker._cameralimit = (int) (1);
mostCurrent._imagepicker._maxselection = (int) (1);
// The picker module is started as an activity through processBA.
Common.StartActivity(processBA,(Object)(mostCurrent._imagepicker.getObject()));
return "";
}
/**
 * Builds every view in a fixed order, because later positions are computed from the sizes and
 * positions of views added earlier.
 */
public static String  _buildlayout() throws Exception{
ConcreteViewWrapper _c = null;
LabelWrapper _lb = null;
GradientDrawable _clr = null;
CanvasWrapper _mycanvas = null;
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ToolBar");
// The toolbar spans the full width at the top and is 56 dip tall.
mostCurrent._activity.AddView((View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
// The toolbar takes the action bar's place, so the wrapper initialized next and the up indicator
// act on it.
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setElevation((float) (1));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._mainmodule._translator._translate("Settings92")));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(""));
mostCurrent._toolbar.setColor(mostCurrent._mainmodule._colorblue);
mostCurrent._toolbar.setTitleTextColor(Colors.White);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._actionbar.setShowUpIndicator(true);
_clr = new GradientDrawable();
// Both gradient stops use the same blue, so the fill is solid; the gradient serves only as a shape
// with rounded corners.
_clr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._mainmodule._colorblue,mostCurrent._mainmodule._colorblue});
_clr.setCornerRadius(Common.DipToCurrent((int) (25)));
mostCurrent._toolbar.setBackground(_clr.getObject());
// The helper is given zero for the first four radii and 25 dip for the last four.
mostCurrent._helper._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._toolbar.getObject())),(float) (0),(float) (0),(float) (0),(float) (0),(float) (Common.DipToCurrent((int) (25))),(float) (Common.DipToCurrent((int) (25))),(float) (Common.DipToCurrent((int) (25))),(float) (Common.DipToCurrent((int) (25))));
mostCurrent._toolbar.setElevation((float) (Common.DipToCurrent((int) (0))));
mostCurrent._toolbar.InitMenuListener();
_c = new ConcreteViewWrapper();
{
// Walks every descendant of the toolbar and gives each TextView among them, such as the title and
// subtitle, the regular Kufi font at size 12.
final BA.IterableList group16 = mostCurrent._toolbar.GetAllViewsRecursive();
final int groupLen16 = group16.getSize();
for (int index16 = 0;index16 < groupLen16 ;index16++){
// Each child is wrapped so its underlying object can be type-checked.
_c = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group16.Get(index16)));
// restyle the toolbar's text views
if (_c.getObjectOrNull() instanceof TextView) { 
_lb = new LabelWrapper();
_lb.setObject((TextView)(_c.getObject()));
_lb.setTypeface(TypefaceWrapper.LoadFromAssets("droidkufi-regular.ttf"));
_lb.setTextSize((float) (12));
 };
 }
};
mostCurrent._scrollview.Initialize2(mostCurrent.activityBA,Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"scrollview");
mostCurrent._activity.AddView((View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._headerpanel.Initialize(mostCurrent.activityBA,"");
// The header's height is 60% of the screen width, not the height; on a 400 px wide screen it is
// 240 px tall.
mostCurrent._scrollview.getPanel().AddView((View)(mostCurrent._headerpanel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA));
_clr = new GradientDrawable();
_clr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TR_BL"),new int[]{mostCurrent._mainmodule._colorblue,mostCurrent._mainmodule._colorblue});
mostCurrent._headerpanel.setBackground(_clr.getObject());
// Only the last two radii, 25% of the screen width each, are non-zero, which rounds the header on
// the side the helper maps them to.
mostCurrent._helper._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._headerpanel.getObject())),(float) (0),(float) (0),(float) (0),(float) (0),(float) (0),(float) (0),(float) (Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),(float) (Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
mostCurrent._headericon.Initialize(mostCurrent.activityBA,"UserImage");
// A 100 dip square centred horizontally: on a 1080 px header at density 3, left is 540 - 150 = 390
// px. Its top sits 5 dip below the toolbar, at 61 dip.
mostCurrent._scrollview.getPanel().AddView((View)(mostCurrent._headericon.getObject()),(int) ((mostCurrent._headerpanel.getWidth()/(double)2)-Common.DipToCurrent((int) (50))),(int) (mostCurrent._toolbar.getHeight()+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
mostCurrent._helper._setviewoutline(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._headericon.getObject())),(float) (1));
new Amir_GlideTransformation();
// The icon image is a glyph from the FontAwesome typeface, drawn by the helper at size 28 in the
// secondary color into a 50 dip square bitmap.
mostCurrent._headericon.setBitmap((android.graphics.Bitmap)(mostCurrent._helper._texttobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (61832))),(float) (28),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (android.graphics.Typeface)(TypefaceWrapper.getFONTAWESOME()))),mostCurrent._mainmodule._secondarycolor,new int[]{Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50))}).getObject()));
mostCurrent._headericon.setGravity(Gravity.FILL);
mostCurrent._contentpanel.Initialize(mostCurrent.activityBA,"");
// The content panel starts at the icon's vertical middle, so the icon overlaps its top edge. With
// the icon at 61 dip and 100 dip tall, the panel starts at 111 dip; it is inset 5% of the width on
// each side and is 70% of the screen height tall.
mostCurrent._scrollview.getPanel().AddView((View)(mostCurrent._contentpanel.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) ((mostCurrent._headericon.getTop()+mostCurrent._headericon.getHeight()/(double)2)),mostCurrent._headerpanel.getWidth()-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
_clr = new GradientDrawable();
_clr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{Colors.White,Colors.White});
_clr.setCornerRadius(Common.DipToCurrent((int) (10)));
mostCurrent._contentpanel.setBackground(_clr.getObject());
// keep the panel's original top position
mostCurrent._contentpanel.setTag((Object)(mostCurrent._contentpanel.getTop()));
// Elevation lifts the panel off the header, which is why the icon is brought to the front on the
// next line.
mostCurrent._contentpanel.setElevation((float) (1));
// Without this call the elevated panel would draw over the lower half of the icon.
mostCurrent._headericon.BringToFront();
mostCurrent._loginlabel.Initialize(mostCurrent.activityBA,"loginLabel");
mostCurrent._loginlabel.setTextSize((float) (14));
mostCurrent._loginlabel.setText(BA.ObjectToCharSequence(mostCurrent._mainmodule._translator._translate("app_name")));
mostCurrent._loginlabel.setTextColor(Colors.Black);
mostCurrent._loginlabel.setGravity(Gravity.CENTER);
mostCurrent._loginlabel.setTypeface(TypefaceWrapper.LoadFromAssets("droidkufi-bold.ttf"));
mostCurrent._loginlabel.setPadding(new int[]{Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5))});
mostCurrent._loginlabel.BringToFront();
// The title sits 50 dip down inside the content panel and is 40 dip tall, so its bottom is at 90
// dip.
mostCurrent._contentpanel.AddView((View)(mostCurrent._loginlabel.getObject()),(int) (0),Common.DipToCurrent((int) (50)),mostCurrent._contentpanel.getWidth(),Common.DipToCurrent((int) (40)));
_mycanvas = new CanvasWrapper();
// The line is drawn on the panel's background canvas at the title's bottom plus 13 dip, 103 dip,
// and is 1 dip thick. It runs across the full screen width and is clipped to the panel.
_mycanvas.Initialize((View)(mostCurrent._contentpanel.getObject()));
// separator line under the title label
_mycanvas.DrawLine((float) (0),(float) (mostCurrent._loginlabel.getTop()+mostCurrent._loginlabel.getHeight()+Common.DipToCurrent((int) (13))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(float) (mostCurrent._loginlabel.getTop()+mostCurrent._loginlabel.getHeight()+Common.DipToCurrent((int) (13))),Colors.RGB((int) (230),(int) (230),(int) (230)),Common.DipToCurrent((int) (1)));
// The message field starts at the title's bottom plus 20 dip, 110 dip, is 100 dip tall and is
// inset 10 dip on each side.
mostCurrent._descriptionfield.Initialize(mostCurrent.activityBA,"Description");
mostCurrent._descriptionfield.setTypeface(TypefaceWrapper.LoadFromAssets("droidKufi-regular.ttf"));
mostCurrent._descriptionfield.setHint(mostCurrent._mainmodule._translator._translate("Settings93"));
mostCurrent._descriptionfield.setHintColor(Colors.Gray);
mostCurrent._descriptionfield.setTextColor(Colors.DarkGray);
mostCurrent._descriptionfield.setColor(Colors.Transparent);
mostCurrent._descriptionfield.setTextSize((float) (12));
// Wrapping plus multi-line mode lets the text flow onto several lines inside the fixed 100 dip
// height.
mostCurrent._descriptionfield.setWrap(true);
mostCurrent._descriptionfield.setSingleLine(false);
mostCurrent._descriptionfield.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10))});
mostCurrent._helper._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._descriptionfield.getObject())),(float) (5),(float) (30),Colors.RGB((int) (245),(int) (245),(int) (245)),Colors.White);
// Both branches place the field the same way; only the text gravity changes, top-right for Arabic
// and top-left otherwise.
if ((mostCurrent._mainmodule._currentlanguage).equals("ar")) { 
mostCurrent._descriptionfield.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
mostCurrent._contentpanel.AddView((View)(mostCurrent._descriptionfield.getObject()),Common.DipToCurrent((int) (10)),(int) (mostCurrent._loginlabel.getTop()+mostCurrent._loginlabel.getHeight()+Common.DipToCurrent((int) (20))),(int) (mostCurrent._contentpanel.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (100)));
 }else {
mostCurrent._descriptionfield.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
mostCurrent._contentpanel.AddView((View)(mostCurrent._descriptionfield.getObject()),Common.DipToCurrent((int) (10)),(int) (mostCurrent._loginlabel.getTop()+mostCurrent._loginlabel.getHeight()+Common.DipToCurrent((int) (20))),(int) (mostCurrent._contentpanel.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (100)));
 };
mostCurrent._img1.Initialize(mostCurrent.activityBA,"img1");
mostCurrent._img1.setPadding(new int[]{Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (4))});
// img1 is 100 dip square, 10 dip below the field at 220 dip. It is right-aligned 10 dip from the
// edge for Arabic and left-aligned 10 dip from the edge otherwise.
if ((mostCurrent._mainmodule._currentlanguage).equals("ar")) { 
mostCurrent._contentpanel.AddView((View)(mostCurrent._img1.getObject()),(int) ((mostCurrent._contentpanel.getWidth()-Common.DipToCurrent((int) (100)))-Common.DipToCurrent((int) (10))),(int) (mostCurrent._descriptionfield.getTop()+mostCurrent._descriptionfield.getHeight()+Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
 }else {
mostCurrent._contentpanel.AddView((View)(mostCurrent._img1.getObject()),Common.DipToCurrent((int) (10)),(int) (mostCurrent._descriptionfield.getTop()+mostCurrent._descriptionfield.getHeight()+Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
 };
// The initial picture is a Material Icons glyph drawn in the main blue into a 32 dip bitmap;
// _activity_resume replaces it with a cached image when one exists.
mostCurrent._img1.setBitmap((android.graphics.Bitmap)(mostCurrent._helper._texttobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (58425))),(float) (35),(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (android.graphics.Typeface)(TypefaceWrapper.getMATERIALICONS()))),mostCurrent._mainmodule._colorblue,new int[]{Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32))}).getObject()));
mostCurrent._helper._setborder(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._img1.getObject())),(float) (3),Colors.Transparent,Colors.LightGray);
// img1 is created and placed but hidden, so it takes no touches until something makes it visible
// again.
mostCurrent._img1.setVisible(false);
mostCurrent._sendbutton.Initialize(mostCurrent.activityBA,"sendButton");
mostCurrent._sendbutton.setTypeface(TypefaceWrapper.LoadFromAssets("droidkufi-bold.ttf"));
mostCurrent._sendbutton.setText(BA.ObjectToCharSequence(mostCurrent._mainmodule._translator._translate("Settings94")));
mostCurrent._sendbutton.setTextColor(Colors.White);
mostCurrent._sendbutton.setTextSize((float) (12));
mostCurrent._sendbutton.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10))});
// Both the fill and the border of the button use the main blue.
mostCurrent._helper._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._sendbutton.getObject())),(float) (5),(float) (30),mostCurrent._mainmodule._colorblue,mostCurrent._mainmodule._colorblue);
mostCurrent._sendbutton.setGravity(Gravity.CENTER);
// The field ends at 210 dip, so the button starts at 260 dip, over the hidden 100 dip image row
// that begins at 220 dip.
mostCurrent._contentpanel.AddView((View)(mostCurrent._sendbutton.getObject()),Common.DipToCurrent((int) (20)),(int) (mostCurrent._descriptionfield.getTop()+mostCurrent._descriptionfield.getHeight()+Common.DipToCurrent((int) (50))),(int) (mostCurrent._contentpanel.getWidth()-Common.DipToCurrent((int) (40))),Common.DipToCurrent((int) (40)));
// Restores the toolbar above the full-screen scroll view that was added after it.
mostCurrent._toolbar.BringToFront();
// The scrollable height ends at the content panel's bottom, for example 111 dip plus 70% of the
// screen height.
mostCurrent._scrollview.getPanel().setHeight((int) (mostCurrent._contentpanel.getTop()+mostCurrent._contentpanel.getHeight()));
return "";
}
public static String  _parse_crm(String _result) throws Exception{
// This is the restful callback named in state 8. It first dismisses the progress dialog, then
// reuses the same wrapper as a success dialog under the Close_dialog prefix, so confirming or
// cancelling it finishes the activity.
mostCurrent._alertdialog.dismissWithAnimation();
mostCurrent._alertdialog.Initialize(mostCurrent.activityBA,"Close_dialog");
mostCurrent._alertdialog.setAlertType(mostCurrent._alertdialog.getTypeSuccess());
mostCurrent._alertdialog.withContentText(mostCurrent._mainmodule._translator._translate("Settings95"));
mostCurrent._alertdialog.withTitleText(mostCurrent._mainmodule._translator._translate("Settings94"));
mostCurrent._alertdialog.withConfirmText(mostCurrent._mainmodule._translator._translate("OK"));
mostCurrent._alertdialog.show();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _emptyhandler() throws Exception{
return "";
}
/**
 * Starts the send flow with no parent instance; it runs synchronously until its first Sleep or
 * until it ends.
 */
public static void  _sendbutton_click() throws Exception{
ResumableSub_sendButton_Click rsub = new ResumableSub_sendButton_Click(null);
rsub.resume(processBA, null);
}
/**
 * The state machine has to keep its loop variables in fields, because resume returns at each Sleep
 * and is called again later.
 */
public static class ResumableSub_sendButton_Click extends BA.ResumableSub {
public ResumableSub_sendButton_Click(contactus parent) {
this.parent = parent;
}
contactus parent;
/**
 * group23, groupLen23 and index23 hold the loop over the cached files between resumes.
 */
BA.IterableList group23;
int groupLen23;
int index23;
Map _reqmap = null;
List _fileslist = null;
List _cachedfiles = null;
List _filestoupload = null;
String _nf = "";
httpjob._multipartfiledata _fd = null;
restful _restful1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The path runs 0, 1, then 3 for an empty message or 4 otherwise. It goes on 4, 5, 9, then 7,
    // 11, 10, 9 once per cached file, and ends at 8, which sends and sets -1. With files a.jpg and
    // b.jpg: 9, 7(a), sleep, 11, 10, 9, 7(b), sleep, 11, 10, 9, 8. With no files, 9 goes straight
    // to 8.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// Only zero-length text is rejected; a message of spaces passes this check.
this.state = 4;
// an empty message is rejected
if (contactus.mostCurrent._descriptionfield.getText().length()<1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Under the Close_dialog2 prefix, closing this error dialog only dismisses it and keeps the form
// open.
contactus.mostCurrent._alertdialog.Initialize(contactus.mostCurrent.activityBA,"Close_dialog2");
contactus.mostCurrent._alertdialog.setAlertType(contactus.mostCurrent._alertdialog.getTypeError());
contactus.mostCurrent._alertdialog.withContentText(contactus.mostCurrent._mainmodule._translator._translate("Settings99"));
contactus.mostCurrent._alertdialog.withTitleText(contactus.mostCurrent._mainmodule._translator._translate("Settings94"));
contactus.mostCurrent._alertdialog.withConfirmText(contactus.mostCurrent._mainmodule._translator._translate("OK"));
contactus.mostCurrent._alertdialog.show();
// Returning here ends the flow; nothing resumes this instance again, so no request is sent.
return;

case 4:
this.state = 5;
// The request parameters are collected into one map that the restful object receives in state 8.
_reqmap = new Map();
_reqmap.Initialize();
// The title is the application's label, and email and phone carry the fixed values given here.
_reqmap.Put((Object)("title"),(Object)(B4AApplication.getLabelName()));
_reqmap.Put((Object)("email"),(Object)("tmp@tmp.com"));
_reqmap.Put((Object)("phone"),(Object)("00000"));
_reqmap.Put((Object)("fcm"),(Object)(contactus.mostCurrent._fcmservice.messageWrapper.getToken()));
// The message is HTML: the app label, a version paragraph and the typed text. Label App, version
// code 5 and name 1.2 with text hi give App<p>Version:5 [1.2]</p><p>hi</p>.
_reqmap.Put((Object)("message"),(Object)(B4AApplication.getLabelName()+"<p>Version:"+BA.NumberToString(B4AApplication.getVersionCode())+" ["+B4AApplication.getVersionName()+"]</p>"+"<p>"+contactus.mostCurrent._descriptionfield.getText()+"</p>"));
_fileslist = new List();
_fileslist.Initialize();
_cachedfiles = new List();
// The folder is created first so it exists before it is listed, even on the first send.
File.MakeDir(File.getDirInternalCache(),"toupload");
// Every file in the folder is attached, including any left from an earlier pick.
_cachedfiles = File.ListFiles(File.getDirInternalCache()+"/toupload");
_filestoupload = new List();
_filestoupload.Initialize();
break;

case 5:
this.state = 8;
// The loop iterates the listed file names directly.
group23 = _cachedfiles;
index23 = 0;
groupLen23 = group23.getSize();
this.state = 9;
break;

case 7:
this.state = 10;
// Each file becomes one multipart entry under the key image, with its directory and name.
_fd = new httpjob._multipartfiledata();
_fd.Initialize();
_fd.KeyName = "image";
_fd.Dir = File.getDirInternalCache()+"/toupload";
_fd.FileName = _nf;
// Every file is sent as image/jpg whatever its actual format.
_fd.ContentType = "image/jpg";
_filestoupload.Add((Object)(_fd));
// A 2 ms Sleep yields to the message loop between files; the flow resumes here in state 11.
Common.Sleep(contactus.mostCurrent.activityBA,this,(int) (2));
this.state = 11;
return;

case 8:
this.state = -1;
_restful1 = new restful();
// parse_crm on this class is named as the callback, which replaces the progress dialog with a
// success dialog.
_restful1._initialize(contactus.mostCurrent.activityBA,"parse_crm",contactus.getObject());
// The request path api/v2/u/crm, with an apikey query parameter, is appended to the main module's
// base URL.
_restful1._seturl(contactus.mostCurrent._mainmodule._baseurl+"api/v2/u/crm?apikey=YOUR_API_KEY");
_restful1._setfiles(_filestoupload);
_restful1._setparameters(_reqmap);
// The request starts before the progress dialog is shown. Because the dialog uses the Close_dialog
// prefix, cancelling it finishes the activity.
_restful1._execute();
contactus.mostCurrent._alertdialog.Initialize(contactus.mostCurrent.activityBA,"Close_dialog");
contactus.mostCurrent._alertdialog.setAlertType(contactus.mostCurrent._alertdialog.getTypeProgress());
contactus.mostCurrent._alertdialog.withContentText(contactus.mostCurrent._mainmodule._translator._translate("BuildingApp"));
contactus.mostCurrent._alertdialog.withTitleText(contactus.mostCurrent._mainmodule._translator._translate("app_name"));
contactus.mostCurrent._alertdialog.withConfirmText(contactus.mostCurrent._mainmodule._translator._translate("OK"));
contactus.mostCurrent._alertdialog.show();
break;

case 9:
this.state = 8;
// While files remain, the name at index23 is read and state 7 adds it; once the index reaches the
// size, state 8 sends.
if (index23 < groupLen23) {
this.state = 7;
_nf = BA.ObjectToString(group23.Get(index23));}
break;

// After each file's Sleep the index moves on and control goes back to the loop test.
case 10:
this.state = 9;
index23++;
break;

case 11:
this.state = 10;
break;
}
}
}
}
/**
 * Tapping the toolbar's navigation (up) icon closes the screen.
 */
public static String  _toolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}

/**
 * Lets a nested scrollable view keep its gesture: a touch down stops ScrollView ancestors from
 * stealing it, and lifting or cancelling gives it back.
 */
public void makeMyScrollSmart(View view) {
view.setOnTouchListener(new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {                
                requestDisallowParentInterceptTouchEvent(v, true);
            } else if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                requestDisallowParentInterceptTouchEvent(v, false);
            }
            // Returning false leaves the touch to the view's own handling, so it still scrolls or
            // clicks.
            return false;
            
        }
});
}

/**
 * Walks up the parent chain and stops at the first parent that is not a View, such as the window
 * root.
 */
private void requestDisallowParentInterceptTouchEvent(View v, Boolean disallowIntercept) {
    while (v.getParent() != null && v.getParent() instanceof View) {
        // Only ScrollView ancestors are told; other parents are just passed through.
        if (v.getParent() instanceof ScrollView) 
             v.getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        v = (View) v.getParent();
    }
}
}
