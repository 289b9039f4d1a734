/*
 * Hosts the settings screen as an Android activity that bridges the platform lifecycle to event
 * subs in the same class. onCreate builds or reuses the process-wide processBA and waits for the
 * first layout pass; afterFirstLayout then creates the activity BA, runs the globals and raises
 * activity_create and activity_resume. Pause, resume, key, menu, permission and result callbacks
 * are forwarded to processBA as events and hooks, while static mostCurrent and previousOne track
 * which instance is live. _activity_create fills a vertical list with nine translated rows built
 * by _row and hands it to settingsadapter.
 */
package com.welberen.stackapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.aghajari.rv.Amir_RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class settings extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance events are delivered to; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set.
	 */
	public static settings mostCurrent;
	/**
	 * Shared by all instances; each onCreate resets it to false and WaitForLayout sets it once the
	 * first layout has a size.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
    /**
     * The last instance paused without finishing, held weakly so it can still be collected.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
/**
 * Cached results of subExists for activity_keypress and activity_keyup, filled on the first key
 * event of each kind.
 */
private Boolean onKeySubExist, onKeyUpSubExist;

/**
 * Created in _globals before activity_create runs, and filled by _activity_create.
 */
public Amir_RecyclerView _rv = null;
public settingsadapter _adapter = null;
public main _mainmodule = null;
public helper _helper = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process. On a later create, the instance recorded in
		// onPause is finished so that only one settings stays alive.
		if (processBA == null) {
			// The process BA uses the application context, so it holds no activity; the device
			// scale is read once from the display density.
			processBA = new BA(this.getApplicationContext(), null, null, "com.welberen.stackapps", "com.welberen.stackapps.settings");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has run and raised activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
       
		// The shared activity BA stays unset from here until afterFirstLayout publishes this
		// instance's BA.
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted only when startFromActivity returns true; wl is passed
        // to it either way.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static, so it reads only the static mostCurrent; it runs on BA.handler and completes the
	 * layout for whichever instance is current at that moment.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Repeated or late posts stop here once the layout has been handled or the activity
			// has been paused.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means the first layout pass has not run yet. The check is repeated
			// every 5 ms until the view has a real size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the layout params to the measured size keeps later percent-based layout
			// fixed to this first measurement.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have been created while this one waited for layout; only the
        // current one builds its UI.
        if (this != mostCurrent)
			return;
		// The activity BA is created only after the layout has a size; onResume skips its resume
		// message while it is still null.
		activityBA = new BA(this, layout, processBA, "com.welberen.stackapps", "com.welberen.stackapps.settings");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the id counter shared by ViewWrapper before this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.settings", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before globals, and both before activity_create, because _globals
        // creates the _rv and _adapter that _activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From now on every create reports isFirst = false, until the process restarts and the
		// static fields are reset.
		isFirst = false;
		// The create handler may have started or finished another activity, which replaces
		// mostCurrent. In that case resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// The menu is rebuilt after create, so items added during activity_create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The list is created on first use; items are shown in the order they were added.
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
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists; failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false with no items means no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes on the bar when
			            // there is space.
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Click events are named from the item's event name in lower case, plus "_click".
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
        // The hook may change the menu, but its result is ignored and the menu is always shown.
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
       // The event is raised only when a handler exists, with the focus flag as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the sender; the click always counts as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return settings.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// A null Boolean means the lookup has not been done yet. The result is cached for the life
		// of the instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The back key is handled on a later message and reported as consumed at once, so the
			// default back handling never runs for it here.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				// The runnable carries the key code and calls runDirectly from the handler, so
				// activity_keypress runs after onKeyDown has returned.
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back below API 18, are handled at once, and a false result lets
				// the default handling run.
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
			// The event is raised with _activity as sender and the key code as its only argument.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the handler consumes the key. A false result for the back
			// key finishes the activity; for any other key, it falls back to the default handling.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Only an explicit false from activity_keyup lets the key reach the default handling.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it; only the hook
		// runs, no event is raised.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run, or on an instance that was
        // replaced, raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (settings) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but mostCurrent and the paused flag
        // stay as they are.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is recorded, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on any destroy, even when previousOne refers to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // Every resume makes this instance current again, before anything is posted.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The posted message carries only a weak reference, so it does not keep a replaced
        // instance alive.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // mostCurrent is read once and checked again after logging, because a newer instance
            // can replace it. A stale message then raises nothing.
            settings mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
            
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to processBA first; the hook gets only the request and result codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs this class's globals sub, _globals below, through the event table.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission is raised as its own activity_permissionresult event. A grant result of 0
    // (PERMISSION_GRANTED) becomes true, and anything else becomes false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }

}
public static void initializeProcessGlobals() {
    try {
        // This calls initializeProcessGlobals on the package's main class by reflection. Any
        // failure is rethrown unchecked, so it aborts the activity's creation.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
// One list row per setting; the sign-in row stays at position 1, the row settingsadapter refreshes after a logout.
public static String  _activity_create(boolean _firsttime) throws Exception{
// Reached through the activity_create event raised in afterFirstLayout; the list is built on every
// create, whether or not _firsttime is true.
mostCurrent._activity.setColor(Colors.White);
mostCurrent.setTitle(mostCurrent._mainmodule._translator._translate("Settings"));
// The RecyclerView is set up as a vertical list with event prefix "RV" and then fills the whole
// activity, 100% of width and height.
mostCurrent._rv.Initializer(mostCurrent.activityBA,"RV").ListView().Vertical().Build();
mostCurrent._activity.AddView(mostCurrent._rv.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
List _items = new List();
_items.Initialize();
// The adapter is given the list before the nine rows are added, and is attached to _rv only after
// all of them are in.
mostCurrent._adapter._initialize(mostCurrent.activityBA,_items);
boolean _signedin = mostCurrent._helper._isloggedin(mostCurrent.activityBA);
_items.Add((Object)(_row((char) 0xe8d0,Colors.RGB((int) (255),(int) (160),(int) (0)),"string52","points_sub",mostCurrent._adapter._type_points)));
// The sign-in row's texts follow the login state read above: signed in gives "string21" and
// "string22", otherwise "signin" and "signin_sub".
_items.Add((Object)(_row((char) 0xe853,Colors.RGB((int) (37),(int) (132),(int) (198)),_signedin ? "string21" : "signin",_signedin ? "string22" : "signin_sub",mostCurrent._adapter._type_signin)));
_items.Add((Object)(_row((char) 0xe923,Colors.RGB((int) (67),(int) (160),(int) (71)),"Settings2","Settings4",mostCurrent._adapter._type_autoupdate)));
_items.Add((Object)(_row((char) 0xe7f4,Colors.RGB((int) (229),(int) (57),(int) (53)),"notifications","notifications_sub",mostCurrent._adapter._type_notification)));
_items.Add((Object)(_row((char) 0xe050,Colors.RGB((int) (142),(int) (36),(int) (170)),"Settings5","Settings05",mostCurrent._adapter._type_sound)));
_items.Add((Object)(_row((char) 0xe894,Colors.RGB((int) (0),(int) (137),(int) (123)),"Settings28","Settings29",mostCurrent._adapter._type_language)));
_items.Add((Object)(_row((char) 0xe0d0,Colors.RGB((int) (251),(int) (140),(int) (0)),"Settings92","contacts_sub",mostCurrent._adapter._type_contacts)));
_items.Add((Object)(_row((char) 0xe32a,Colors.RGB((int) (84),(int) (110),(int) (122)),"Settings40","privacy_sub",mostCurrent._adapter._type_privacy)));
_items.Add((Object)(_row((char) 0xe88e,Colors.RGB((int) (57),(int) (73),(int) (171)),"string24","about_sub",mostCurrent._adapter._type_about)));
mostCurrent._adapter._attachtorecyclerview(mostCurrent._rv);
return "";
}
/**
 * Both keys go through the translator, so the row holds translated text and not the key; _type is
 * one of the adapter's _type_ values chosen by the caller.
 */
public static settingsadapter._settingsitem  _row(char _icon,int _iconcolor,String _titlekey,String _subtitlekey,int _type) throws Exception{
settingsadapter._settingsitem _si = new settingsadapter._settingsitem();
_si.Initialize();
_si.Icon = _icon;
_si.IconColor = _iconcolor;
_si.Title = mostCurrent._mainmodule._translator._translate(_titlekey);
_si.Subtitle = mostCurrent._mainmodule._translator._translate(_subtitlekey);
_si.Type = _type;
return _si;
}
public static String  _globals() throws Exception{
// Only _rv and _adapter are created here, new for each activity instance.
mostCurrent._rv = new Amir_RecyclerView();
mostCurrent._adapter = new settingsadapter();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
