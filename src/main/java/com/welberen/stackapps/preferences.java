/*
 * Runs the app's settings screen: an activity that builds a per-process BA runtime, waits until
 * its root layout has a real size, then raises the script events that build a toolbar and a
 * preference list. The startup order is fixed: onCreate, then WaitForLayout, then
 * afterFirstLayout, which runs process globals, then _globals, then activity_create, then resume.
 * Lifecycle callbacks, key presses, menu clicks and permission results go through processBA as
 * named events or hooks. The static underscore handlers reach the live screen only through
 * mostCurrent. Changes are saved in the preference manager under keys such as language, date1,
 * time1 and user_item, and all pop-up alerts share the one _current_sweetdialog field.
 */
package com.welberen.stackapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every static field here is shared by all instances in the process. The static underscore
 * handlers below dereference mostCurrent, so they work only while an instance is current.
 */
public class preferences extends de.amberhome.preferences.AppCompatPreferenceActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is true.
	 */
	public static preferences mostCurrent;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing. A later onCreate finishes
     * it so two copies of this screen do not coexist; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA marked active and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Created by the first onCreate in the process and reused by every later instance, so the
     * loaded subs and the shared state survive activity recreation.
     */
    public static BA processBA;
    BALayout layout;
	/**
	 * Filled through addMenuItem, with the list created on first use; while it is null,
	 * onCreateOptionsMenu returns false and no menu is built.
	 */
	ArrayList<B4AMenuItem> menuItems;

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Stops WaitForLayout from running afterFirstLayout twice; each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create event in the process has been raised; the handler
	 * receives it as _firstrun.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Stays null until afterFirstLayout runs; onResume uses this to tell whether creation has
	 * finished.
	 */
	BA activityBA;
	ActivityWrapper _activity;
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process creates processBA, loads its subs and records the
        // display density scale for later dip conversions.
        if (processBA == null) {
            //Create BA
		    processBA = new BA(this.getApplicationContext(), null, null, "com.welberen.stackapps", "com.welberen.stackapps.preferences");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (preferences).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout raises resume. The shared activity
        // reference is dropped until that method installs the new one.
        processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter service is handled first; only when this returns true is the layout wait
        // posted from here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout until it has been measured, then hands control to afterFirstLayout
	 * exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Quits if layout already finished or if the instance paused and cleared mostCurrent
			// meanwhile.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means Android has not measured the layout yet, so the check repeats
            // every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured pixel size, e.g. a 1080 by 1704 layout gets
			// exactly those numbers as width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity-level BA and ActivityWrapper, then raises globals, create and resume in
	 * that order.
	 */
	private void afterFirstLayout() {
        // An instance replaced by a newer one before its layout was measured does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.welberen.stackapps", "com.welberen.stackapps.preferences");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised once per process, CREATE on every creation, and the
        // wrapper is bound again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.preferences", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals come first and _globals next, because _activity_create calls methods on
		// _toolbar, _actionbar and the other wrappers that _globals creates.
		initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (preferences) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs script code that may make another instance current; if so, this one
		// skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (preferences) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection; it rebuilds the
        // menu with items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override

	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the script has an activity_actionbarhomeclick
            // sub that can handle the click.
            if(processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar appear
				        // in the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches the lowercased sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // android.R.id.home is the action bar's up button; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook may change the menu; returning true always keeps the menu displayable.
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
       // The event is raised only when the script defines the sub, so focus changes cost nothing
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds one menu item's lowercased event name and raises its click event.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises eventName plus _click with the item title as sender, e.g. event mnusave gives
			// the event mnusave_click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class so other modules can refer to this screen.
     */
    public static Class<?> getObject() {
		return preferences.class;
	}
    /**
     * Lazy caches of subExists results: null means not yet checked, and the first key event fills
     * them so later presses skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later a back press is handled in a message posted to the handler rather
		// than inside onKeyDown, and it is always consumed here.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once; a false result lets the default key handling
				// run.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries a key code so the keypress event can run now through runDirectly or later through
	 * run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null result from the event, or true, consumes the key. A false result for back
		 * finishes this screen; false for any other key returns false so the caller falls back to
		 * default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy cache as for keypress, using the activity_keyup sub; a false result lets the
		// default handling run.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity, or on an instance that is no longer
        // current, only reaches super.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the script's pause code runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (preferences) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (preferences) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent; after that the static handlers must not run until
        // onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is only paused, not finishing, is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Nothing is left to finish after destruction, so the reference is cleared.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so the script's resume code runs after
        	// onResume has returned, and ResumeMessage skips it if another instance has become
        	// current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          // The result goes to processBA first for any pending callback; the hook then sees only
          // the request and result codes.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission raises its own activity_permissionresult event; 0 is
    // PackageManager.PERMISSION_GRANTED. For two permissions where only the first was granted, the
    // events carry (p0, true) then (p1, false).
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }

}
    /**
     * Finds the main class from the package name, e.g. com.welberen.stackapps gives
     * com.welberen.stackapps.main, and calls its initializeProcessGlobals. Any failure becomes a
     * RuntimeException, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These wrappers stay null until _globals creates them for the current instance.
 */
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.preferences.PreferenceViewWrapper _preferenceview = null;
public de.amberhome.objects.appcompat.AppCompatBase _appcompatbase = null;
public de.amberhome.preferences.PreferenceManagerWrapper _preferencemanager = null;
public de.amberhome.preferences.SimplePreferenceWrapper _timepreference = null;
public de.amberhome.preferences.SimplePreferenceWrapper _datepreference = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.donmanfred.SweetAlertDialogWrapper _current_sweetdialog = null;
/**
 * References to the app's other modules, which the handlers use for translations, display effects,
 * bitmaps and sign-out.
 */
public b4a.example.dateutils _dateutils = null;
public com.welberen.stackapps.main _main = null;
public com.welberen.stackapps.contactus _contactus = null;
public com.welberen.stackapps.settings _settings = null;
public com.welberen.stackapps.helper _helper = null;
public com.welberen.stackapps.dbutils _dbutils = null;
public com.welberen.stackapps.firebasemessaging _firebasemessaging = null;
public com.welberen.stackapps.imagepicker _imagepicker = null;
public com.welberen.stackapps.starter _starter = null;
public com.welberen.stackapps.httputils2service _httputils2service = null;
/**
 * Shows an about dialog: a red title with the app label and content lines built from the version
 * name and two translated strings.
 */
public static String  _about_preferenceclicked(de.amberhome.preferences.PreferenceWrapper _preference) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _sp2b = null;
anywheresoftware.b4a.objects.CSBuilder _sp3b = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog = null;
try { new uk.co.martinpearman.b4a.text.Html();
_sp2b = new anywheresoftware.b4a.objects.CSBuilder();
_sp2b.Initialize();
 // 0x200e is the left-to-right mark
_sp2b.Size((int) (14)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_OPPOSITE")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0x200e))+"  "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Application.getLabelName()))).Pop();
// The content builder holds two lines, each a red label followed by a gray translated value in a
// slightly larger size.
_sp3b = new anywheresoftware.b4a.objects.CSBuilder();
_sp3b.Initialize();
_sp3b.Size((int) (12)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_OPPOSITE")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : ")).Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0x200e))+"  "+mostCurrent._main._translator._translate("string26"))).Pop();
// Separates the version line from the second line.
_sp3b.Append(BA.ObjectToCharSequence("\n"));
_sp3b.Size((int) (12)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_OPPOSITE")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(" vendor.example : ")).Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0x200e))+"  "+mostCurrent._main._translator._translate("string25"))).Pop();
// The builder's events use the prefix Dialog.
_dialog = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_dialog.Initialize(mostCurrent.activityBA,"Dialog");
// PopAll closes any open styles and gives the finished CharSequence for the title.
_dialog.Title(BA.ObjectToCharSequence(_sp2b.PopAll().getObject()));
_dialog.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf"));
_dialog.TitleColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_dialog.Content(BA.ObjectToCharSequence(_sp3b.PopAll().getObject()));
_dialog.NegativeText(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("string28")));
_dialog.Show();
 } 
       catch (Exception e) {
			// A failure is recorded and logged, not thrown, and the method still returns an empty
			// string.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("434930712",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Closes the screen and then applies the left_right transition through the main module's display
 * utils.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._main._displayutils._setanimation("left_right","left_right1");
return "";
}
/**
 * Builds the screen: a toolbar set as the action bar, with its fonts changed, and below it a panel
 * that hosts the preference view.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _m = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ToolBar");
// The toolbar spans the full width and is 56 dip high at the top of the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setElevation((int) (50));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings")));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(""));
mostCurrent._toolbar.setColor(mostCurrent._main._colorblue);
mostCurrent._toolbar.setTitleTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._toolbar.setPopupTheme(2);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 // give every text view inside the toolbar the app font
{
// Walks every view inside the toolbar, including nested ones.
final anywheresoftware.b4a.BA.IterableList views = mostCurrent._toolbar.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(views.Get(index))));
// Only TextViews get the font and size 13; other views are left unchanged.
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_m = new anywheresoftware.b4a.objects.LabelWrapper();
_m = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject())));
_m.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf"));
_m.setTextSize((float) (13));
 };
 }
};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,BA.ObjectToString(""));
// The panel starts at the action bar height and fills the rest, e.g. 1920 px for 100%y and a 168
// px bar give top 168 and height 1752.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),mostCurrent._appcompatbase.GetMaterialActionBarHeight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._appcompatbase.GetMaterialActionBarHeight(mostCurrent.activityBA)));
// The preference view uses the event prefix PView, so its ready event runs _pview_ready.
mostCurrent._preferenceview.Initialize(mostCurrent.activityBA,"PView",_p.getObject());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _close_dialog_oncancel() throws Exception{
// Dismisses the shared alert, which _logout_dialog_onconfirm re-initializes with the Close_dialog
// prefix.
mostCurrent._current_sweetdialog.dismissWithAnimation();
return "";
}
public static String  _close_dialog_onconfirm() throws Exception{
mostCurrent._current_sweetdialog.dismissWithAnimation();
return "";
}
/**
 * Opens a date picker at the stored date1 value, or at the current time when nothing has been
 * stored.
 */
public static String  _date_preferenceclicked(de.amberhome.preferences.PreferenceWrapper _preference) throws Exception{
de.donmanfred.DatePickerDialogWrapper _datepicker1 = null;
long _finmilli = 0L;
_datepicker1 = new de.donmanfred.DatePickerDialogWrapper();
_finmilli = 0L;
_finmilli = mostCurrent._preferencemanager.GetLong2("date1",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 // the picker expects a zero-based month
_datepicker1.Initialize(mostCurrent.activityBA,"DatePicker",anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_finmilli),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_finmilli)-1),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_finmilli));
_datepicker1.show("1");
return "";
}
/**
 * Picking March gives _month 2, which is stored as month 3. The result is saved as date1, shown as
 * the date preference summary and logged.
 */
public static String  _datepicker_ondateset(int _year,int _month,int _dayofmonth) throws Exception{
long _fulldate = 0L;
_fulldate = 0L;
_fulldate = mostCurrent._dateutils._setdate(mostCurrent.activityBA,_year,(int) (_month+1),_dayofmonth);
mostCurrent._preferencemanager.SetLong("date1",_fulldate);
mostCurrent._datepreference.setSummary(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_fulldate)));
anywheresoftware.b4a.keywords.Common.LogImpl("434340871","Selected Date: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_fulldate),0);
return "";
}
public static String  _dependency_preferenceclicked(de.amberhome.preferences.PreferenceWrapper _preference) throws Exception{
return "";
}
/**
 * Runs when the edit preference creates its text box, and restricts the allowed input.
 */
public static String  _edit_edittextcreated(anywheresoftware.b4a.objects.EditTextWrapper _edittext) throws Exception{
 // signed decimal number input
_edittext.setInputType((int) (12290));
return "";
}
/**
 * Logs the change and shows the new value as the preference summary.
 */
public static String  _edit_preferencechanged(de.amberhome.preferences.PreferenceWrapper _preference,Object _newvalue) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("434537473","Preference Changed",0);
_preference.setSummary(BA.ObjectToCharSequence(_newvalue));
return "";
}
/**
 * Both exit dialog buttons only dismiss the shared alert.
 */
public static String  _exit_dialog_oncancel() throws Exception{
mostCurrent._current_sweetdialog.dismissWithAnimation();
return "";
}
public static String  _exit_dialog_onconfirm() throws Exception{
mostCurrent._current_sweetdialog.dismissWithAnimation();
return "";
}
/**
 * Each run replaces the wrappers on the current instance with new, uninitialized objects, so
 * nothing from a previous instance carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._preferenceview = new de.amberhome.preferences.PreferenceViewWrapper();
mostCurrent._appcompatbase = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._preferencemanager = new de.amberhome.preferences.PreferenceManagerWrapper();
mostCurrent._timepreference = new de.amberhome.preferences.SimplePreferenceWrapper();
mostCurrent._datepreference = new de.amberhome.preferences.SimplePreferenceWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._current_sweetdialog = new de.donmanfred.SweetAlertDialogWrapper();
return "";
}
/**
 * Saves the chosen language, re-initializes the translator, reads curlang into main, reloads the
 * helper's texts, then queues main's recreation and closes this screen.
 */
public static String  _language_preferencechanged(de.amberhome.preferences.PreferenceWrapper _preference,Object _newvalue) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("434799617","Preference Changed",0);
mostCurrent._preferencemanager.SetString("language",BA.ObjectToString(_newvalue));
mostCurrent._main._translator._initialize(processBA);
mostCurrent._main._currentlanguage = mostCurrent._main._translator._translate("curlang");
mostCurrent._helper._reloadlanguage(mostCurrent.activityBA);
 // rebuild the main activity in the new language
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"Activity_ReCreate");
mostCurrent._activity.Finish();
return "";
}
public static String  _logout_dialog_oncancel() throws Exception{
mostCurrent._current_sweetdialog.dismissWithAnimation();
return "";
}
/**
 * Dismisses the confirmation, clears the stored user_item list, signs out of both sign-in services
 * held by the starter, then shows a success alert.
 */
public static String  _logout_dialog_onconfirm() throws Exception{
anywheresoftware.b4a.objects.collections.List _itemslist = null;
mostCurrent._current_sweetdialog.dismissWithAnimation();
try { _itemslist = new anywheresoftware.b4a.objects.collections.List();
_itemslist.Initialize();
// An empty list is stored rather than the key being removed.
mostCurrent._preferencemanager.SetList("user_item",_itemslist);
mostCurrent._starter._firebaseauth.SignOutFromGoogle();
mostCurrent._starter._facebooksdk.SignOut();
// The same alert object is initialized again with the prefix Close_dialog, so its buttons now go
// to the Close_dialog handlers.
mostCurrent._current_sweetdialog.Initialize(mostCurrent.activityBA,"Close_dialog");
mostCurrent._current_sweetdialog.setAlertType(mostCurrent._current_sweetdialog.getTypeSuccess());
mostCurrent._current_sweetdialog.withContentText(mostCurrent._main._translator._translate("string23"));
mostCurrent._current_sweetdialog.withTitleText(mostCurrent._main._translator._translate("string21"));
mostCurrent._current_sweetdialog.withConfirmText(mostCurrent._main._translator._translate("string28"));
mostCurrent._current_sweetdialog.show();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("435323922",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Shows a warning alert with the prefix logout_dialog, so the confirm and cancel buttons run the
 * two logout_dialog handlers.
 */
public static String  _logout_preferenceclicked(de.amberhome.preferences.PreferenceWrapper _preference) throws Exception{
try { mostCurrent._current_sweetdialog.Initialize(mostCurrent.activityBA,"logout_dialog");
mostCurrent._current_sweetdialog.setAlertType(mostCurrent._current_sweetdialog.getTypeWarning());
mostCurrent._current_sweetdialog.withContentText(mostCurrent._main._translator._translate("string27"));
mostCurrent._current_sweetdialog.withTitleText(mostCurrent._main._translator._translate("string21"));
mostCurrent._current_sweetdialog.withConfirmText(mostCurrent._main._translator._translate("string21"));
mostCurrent._current_sweetdialog.withCancelText(mostCurrent._main._translator._translate("string28"));
mostCurrent._current_sweetdialog.show();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("434865166",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Joins the selected values into the summary, each followed by a space, e.g. [a, b] gives "a b ".
 * An empty list gives limit -1, skips the loop and leaves the summary empty.
 */
public static String  _multi_preferencechanged(de.amberhome.preferences.PreferenceWrapper _preference,anywheresoftware.b4a.objects.collections.List _newvalues) throws Exception{
 int _i = 0;
String _value = "";
String _sb = "";
{
final int step = 1;
final int limit = (int) (_newvalues.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_value = BA.ObjectToString(_newvalues.Get(_i));
_sb = _sb+_value+" ";
anywheresoftware.b4a.keywords.Common.LogImpl("434668549","Value: "+_value,0);
 }
};
_preference.setSummary(BA.ObjectToCharSequence(_sb));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs when the preference view is ready. It adds one category with five entries: switches for
 * autoupdate (default on) and sounds (default off), a language list, and simple logout and about
 * entries.
 */
public static String  _pview_ready(de.amberhome.preferences.PreferenceViewWrapper _preferenceview) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xlb = null;
anywheresoftware.b4a.objects.CSBuilder _sb2 = null;
de.amberhome.preferences.PreferenceCategoryWrapper _category1 = null;
anywheresoftware.b4a.objects.CSBuilder _mltitle = null;
anywheresoftware.b4a.objects.CSBuilder _mlsmy = null;
anywheresoftware.b4a.objects.CSBuilder _mlno = null;
de.amberhome.preferences.SwitchPreferenceWrapper _autoup = null;
anywheresoftware.b4a.objects.CSBuilder _title_lang = null;
anywheresoftware.b4a.objects.CSBuilder _smy_lang = null;
String[] _l1 = null;
de.amberhome.preferences.ListPreferenceWrapper _lang_p = null;
anywheresoftware.b4a.objects.CSBuilder _titlesound = null;
anywheresoftware.b4a.objects.CSBuilder _sumsound = null;
anywheresoftware.b4a.objects.CSBuilder _infosounds = null;
de.amberhome.preferences.SwitchPreferenceWrapper _sounds = null;
anywheresoftware.b4a.objects.CSBuilder _title_logout = null;
anywheresoftware.b4a.objects.CSBuilder _smy_logout = null;
de.amberhome.preferences.SimplePreferenceWrapper _logout = null;
anywheresoftware.b4a.objects.CSBuilder _simytitle = null;
anywheresoftware.b4a.objects.CSBuilder _smy_about = null;
de.amberhome.preferences.SimplePreferenceWrapper _about = null;
anywheresoftware.b4a.keywords.Common.LogImpl("434078721","PView_Ready",0);
_xlb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_sb2 = new anywheresoftware.b4a.objects.CSBuilder();
_sb2.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (16)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_NORMAL")).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings1"))).Pop();
_category1 = new de.amberhome.preferences.PreferenceCategoryWrapper();
// Each CSBuilder is closed with PopAll before its text is passed on, so the open styles end at the
// text's end.
_category1 = _preferenceview.AddCategory(mostCurrent.activityBA,"","",BA.ObjectToCharSequence(_sb2.PopAll().getObject()));
_mltitle = new anywheresoftware.b4a.objects.CSBuilder();
_mltitle.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings2"))).Pop();
_mlsmy = new anywheresoftware.b4a.objects.CSBuilder();
_mlsmy.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (11)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings4"))).Pop();
_mlno = new anywheresoftware.b4a.objects.CSBuilder();
_mlno.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (11)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings2"))).Pop();
_autoup = new de.amberhome.preferences.SwitchPreferenceWrapper();
// The key autoupdate starts as true; the title comes from Settings2 and the two following texts
// from Settings4 and Settings2.
_autoup = _category1.AddSwitchPreference(mostCurrent.activityBA,"autoupdate","autoupdate",BA.ObjectToCharSequence(_mltitle.PopAll().getObject()),BA.ObjectToCharSequence(_mlsmy.PopAll().getObject()),BA.ObjectToCharSequence(_mlno.PopAll().getObject()),anywheresoftware.b4a.keywords.Common.True);
 // icons are glyphs of the icon font
_autoup.setIcon(mostCurrent._main._bitmaputils._texttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf021))),anywheresoftware.b4a.keywords.Common.False,(float) (28),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
_title_lang = new anywheresoftware.b4a.objects.CSBuilder();
_title_lang.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings28"))).Pop();
_smy_lang = new anywheresoftware.b4a.objects.CSBuilder();
_smy_lang.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings29"))).Pop();
// The same array serves as both labels and stored values, so the saved language string is the
// visible label; its first entry is also the default.
_l1 = new String[]{"\u0627\u0644\u0639\u0631\u0628\u064a\u0629","English"};
_lang_p = new de.amberhome.preferences.ListPreferenceWrapper();
_lang_p = _category1.AddListPreference(mostCurrent.activityBA,"language","language",BA.ObjectToCharSequence(_title_lang.PopAll().getObject()),BA.ObjectToCharSequence(_smy_lang.PopAll().getObject()),"\u0627\u0644\u0639\u0631\u0628\u064a\u0629",(CharSequence[])(_l1),(CharSequence[])(_l1));
// The same glyph bitmap is built twice, once for the dialog icon and once for the row icon.
_lang_p.setMenuMode(0);
_lang_p.setDialogIcon(mostCurrent._main._bitmaputils._texttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac))),anywheresoftware.b4a.keywords.Common.False,(float) (28),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
_lang_p.setIcon(mostCurrent._main._bitmaputils._texttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac))),anywheresoftware.b4a.keywords.Common.False,(float) (28),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
_titlesound = new anywheresoftware.b4a.objects.CSBuilder();
_titlesound.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings5"))).Pop();
_sumsound = new anywheresoftware.b4a.objects.CSBuilder();
_sumsound.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings05"))).Pop();
_infosounds = new anywheresoftware.b4a.objects.CSBuilder();
_infosounds.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings6"))).Pop();
_sounds = new de.amberhome.preferences.SwitchPreferenceWrapper();
// The sounds switch defaults to false.
_sounds = _category1.AddSwitchPreference(mostCurrent.activityBA,"sounds","sounds",BA.ObjectToCharSequence(_titlesound.PopAll().getObject()),BA.ObjectToCharSequence(_sumsound.PopAll().getObject()),BA.ObjectToCharSequence(_infosounds.PopAll().getObject()),anywheresoftware.b4a.keywords.Common.False);
_sounds.setIcon(mostCurrent._main._bitmaputils._texttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1c7))),anywheresoftware.b4a.keywords.Common.False,(float) (28),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
_title_logout = new anywheresoftware.b4a.objects.CSBuilder();
_title_logout.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("string21"))).Pop();
_smy_logout = new anywheresoftware.b4a.objects.CSBuilder();
_smy_logout.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("string22"))).Pop();
_logout = new de.amberhome.preferences.SimplePreferenceWrapper();
// The logout entry stores no value; a click runs _logout_preferenceclicked.
_logout = _category1.AddSimplePreference(mostCurrent.activityBA,"logout","logout",BA.ObjectToCharSequence(_title_logout.PopAll().getObject()),BA.ObjectToCharSequence(_smy_logout.PopAll().getObject()),"");
_logout.setIcon(mostCurrent._main._bitmaputils._texttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf235))),anywheresoftware.b4a.keywords.Common.False,(float) (28),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
_simytitle = new anywheresoftware.b4a.objects.CSBuilder();
_simytitle.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("string24"))).Pop();
_smy_about = new anywheresoftware.b4a.objects.CSBuilder();
_smy_about.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Append(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("string24"))).Pop();
_about = new de.amberhome.preferences.SimplePreferenceWrapper();
// Title and summary of the about entry both use string24; a click runs _about_preferenceclicked.
_about = _category1.AddSimplePreference(mostCurrent.activityBA,"about","about",BA.ObjectToCharSequence(_simytitle.PopAll().getObject()),BA.ObjectToCharSequence(_smy_about.PopAll().getObject()),"");
_about.setIcon(mostCurrent._main._bitmaputils._texttobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))),anywheresoftware.b4a.keywords.Common.False,(float) (28),anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
return "";
}
/**
 * Logs the new value and changes nothing else.
 */
public static String  _seekbar_preferencechanged(de.amberhome.preferences.PreferenceWrapper _preference,Object _newvalue) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("434734081","New Value: "+BA.ObjectToString(_newvalue),0);
return "";
}
/**
 * Shows the progress as a percentage on the seek bar preference that sent the event, e.g. 40 gives
 * "40 %".
 */
public static String  _seekbar_progresschanged(int _progress,boolean _fromuser) throws Exception{
de.amberhome.preferences.SeekBarPreferenceWrapper _sb = null;
_sb = new de.amberhome.preferences.SeekBarPreferenceWrapper();
_sb = (de.amberhome.preferences.SeekBarPreferenceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.preferences.SeekBarPreferenceWrapper(), (net.xpece.android.support.preference.SeekBarPreference)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_sb.setInfo(BA.ObjectToCharSequence(BA.NumberToString(_progress)+" %"));
return "";
}
/**
 * Opens a time picker at the hour and minute of the stored time1 value, or of the current time
 * when nothing has been stored.
 */
public static String  _time_preferenceclicked(de.amberhome.preferences.PreferenceWrapper _preference) throws Exception{
de.donmanfred.TimePickerDialogWrapper _timepicker1 = null;
long _finmilli = 0L;
_timepicker1 = new de.donmanfred.TimePickerDialogWrapper();
_finmilli = 0L;
_finmilli = mostCurrent._preferencemanager.GetLong2("time1",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_timepicker1.Initialize(mostCurrent.activityBA,"TimePicker",anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_finmilli),anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_finmilli),anywheresoftware.b4a.keywords.Common.True);
_timepicker1.show("1");
return "";
}
/**
 * Picking 14:30:00 stores today's date at 14:30:00 as time1; the time is then shown in the summary
 * and logged.
 */
public static String  _timepicker_ontimeset(int _hourofday,int _minute,int _second) throws Exception{
long _fulltime = 0L;
_fulltime = 0L;
 // the chosen time on today's date
_fulltime = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_hourofday,_minute,_second);
mostCurrent._preferencemanager.SetLong("time1",_fulltime);
mostCurrent._timepreference.setSummary(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Time(_fulltime)));
anywheresoftware.b4a.keywords.Common.LogImpl("434471943","Selected Time: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_fulltime),0);
return "";
}
/**
 * Same behaviour as the action bar home click: close the screen and apply the left_right
 * transition.
 */
public static String  _toolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._main._displayutils._setanimation("left_right","left_right1");
return "";
}
    
    /**
     * Raises activity_resume later, but only for the instance that posted it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The screen was paused, destroyed or replaced before the message ran, so the resume
            // is dropped.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (preferences) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume");
		}
    }
}
