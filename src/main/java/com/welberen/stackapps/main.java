/*
 * This is the app's main screen. It forwards Android lifecycle, key, menu and permission callbacks
 * as named events ("activity_create", "activity_resume", "activity_pause", "activity_keypress" and
 * others) through a process-wide BA dispatcher to the static underscore-prefixed handlers below.
 * Creation has two phases. onCreate installs an empty BALayout and polls until it has a measured
 * size. afterFirstLayout then builds the per-activity BA, runs process globals once and activity
 * globals every time, and raises activity_create. The Activity_Create state machine seeds
 * preferences, fetches remote settings over HTTP, initialises utility objects, and builds the
 * toolbar, home fragment, banner ad, footer and drawer. Static handlers reach views through
 * mostCurrent, so they assume it points at a live, laid-out instance.
 */
package com.welberen.stackapps;

import My.VariousUtilities.batteryutilities;
import My.VariousUtilities.bitmaputilities;
import My.VariousUtilities.contactutilities;
import My.VariousUtilities.dateutilities;
import My.VariousUtilities.displayutilities;
import My.VariousUtilities.generalutilities;
import My.VariousUtilities.installedutilities;
import My.VariousUtilities.mathutilities;
import My.VariousUtilities.sensorutilities;
import My.VariousUtilities.stringutilities;
import My.VariousUtilities.torchutilities;
import My.VariousUtilities.vibrateutilities;

import adr.splashfadelibrary.splashfade;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.aghajari.fragments.Amir_Fragment;
import com.aghajari.fragments.Amir_FragmentManager;
import com.aghajari.fragments.Amir_FragmentTransaction;
import com.aghajari.rv.Amir_RecyclerView;
import com.aghajari.rvplugins.Amir_RVRefreshLayout;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.inforpires.RoundedImageViewWrapper;
import com.nineoldandroids_b4a.animation.ObjectAnimator;

import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.amberhome.preferences.PreferenceManagerWrapper;
import de.donmanfred.DrawerBuilderWrapper;
import de.donmanfred.DrawerWrapper;
import de.donmanfred.ExpandableDrawerItemWrapper;
import de.donmanfred.IconicsWrapper;
import de.donmanfred.PrimaryDrawerItemWrapper;
import de.donmanfred.SectionDrawerItemWrapper;
import de.donmanfred.SweetAlertDialogWrapper;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lanraria.com.facebookaudiencenetwork.FacebookAudienceNetworkWrap;

public class main extends AppCompatActivity implements B4AActivity {
    /**
     * Set by WaitForLayout once the root layout has a non-zero width, and reset to false in every
     * onCreate. Once true, any further poll runnable returns at once, so afterFirstLayout runs at
     * most once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * Cache of the four XOR key arrays used by decodeString. Slots 0 to 2 hold the package name,
     * version name and version code; they are filled on the first call in the process and reused
     * afterwards. Slot 3 depends on the key argument and is rewritten on every call.
     */
    private static byte[][] bb;
    /**
     * When true, onPause still raises activity_pause but keeps the process flagged as active and
     * leaves mostCurrent set. Nothing in this class assigns it.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * The instance that every static handler works on. onCreate and onResume set it, and onPause
     * clears it unless dontPause is set. A handler that runs while the screen is paused therefore
     * sees null.
     */
    public static main mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance, so at most one older copy is closed per creation. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide dispatcher created by the first onCreate in the process and reused by every
     * later instance. Events are matched to handler methods by lowercased name, so an event name
     * such as "footer_tab1click" must match a method like _footer_tab1click.
     */
    public static BA processBA;
    /**
     * True only for the first activity_create in the process. afterFirstLayout passes it as the
     * firsttime argument and clears it right after raising the event, which makes Activity_Create
     * seed default preferences only once.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Process-wide state set in _process_globals. The database object is created there but is only
     * opened in _createtables, so callers must not query it before Activity_Create reaches its
     * UI-building step.
     */
    public static SQL _cur_db = null;
    public static RuntimePermissions _runtimepermissions = null;
    public static Amir_Glide _glide = null;
    public static ahatranslate _translator = null;
    /**
     * Filled from the translator's "curlang" entry in Activity_Create and appended as the last
     * query value of the settings request URL.
     */
    public static String _currentlanguage = "";
    /**
     * Packed ARGB colour ints assigned in _process_globals. _colorblue is the theme colour: it
     * tints the toolbar, the drawer header and icons, and the footer background.
     */
    public static int _colorblue = 0;
    public static int _coloramber = 0;
    public static int _colorgreen = 0;
    public static int _colorteal = 0;
    public static int _colorred = 0;
    public static int _colorlightblue = 0;
    public static int _secondarycolor = 0;
    public static int _buttoncolor = 0;
    public static int _iconcolor = 0;
    public static PreferenceManagerWrapper _preferencemanager = null;
    public static bitmaputilities _bitmaputils = null;
    public static stringutilities _stringutils = null;
    public static sensorutilities _sensorutils = null;
    public static dateutilities _dateutilities = null;
    public static displayutilities _displayutils = null;
    public static vibrateutilities _vibrateutils = null;
    public static batteryutilities _batteryutils = null;
    public static torchutilities _torchutils = null;
    public static contactutilities _contactutils = null;
    public static installedutilities _installedutils = null;
    public static mathutilities _mathutils = null;
    /**
     * Prefix of the settings request that Activity_Create builds by plain string concatenation;
     * _process_globals fills it from decodeString.
     */
    public static String _siteurl = "";
    public static String _apiurl = "";
    public static String _baseurl = "";
    /**
     * Permission name kept while the permission dialog is open, so that
     * _permission_dialog_onconfirm can request the same permission again.
     */
    public static String _current_permission = "";
    public static String _fullscreenadunitid = "";
    public static String _nativeadunitid = "";
    public static String _banneradunitid = "";
    public static String _rewardadunitid = "";
    public static String _interstitialadunitid = "";
    public static boolean _adloaded = false;
    public static long _lastadtime = 0L;
    /**
     * Wrapper around the root BALayout, created in afterFirstLayout. It is null until then, and
     * onPause uses that null to skip pause handling for an instance that never finished creation.
     */
    ActivityWrapper _activity;
    /**
     * Per-instance BA bound to this layout, created in afterFirstLayout. onResume uses its null
     * value to tell a first creation (where resume is raised by afterFirstLayout) from a later
     * return to the screen.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Menu items queued through addMenuItem before the options menu exists. onCreateOptionsMenu
     * copies them into the real Menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of looking up the activity_keypress handler. Null means the lookup has not run
     * yet; onKeyDown fills it on the first key press of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * The caller passed to _request_permissions whose permission was denied. It is either a
     * BALayout, meaning an activity, or another object whose class name is turned into a fragment
     * tag by _permission_dialog_oncancel.
     */
    public Object _current_permission_sender = null;
    public AdViewWrapper _adview = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    /**
     * Created in _globals and initialised in Activity_Create's state 28. _handlebackkey replaces
     * it with a fresh, re-initialised instance each time it runs.
     */
    public Amir_FragmentManager _fragmentmanager = null;
    public asbottommenu _footermenu = null;
    public Amir_RecyclerView _recycler_category = null;
    public Amir_RecyclerView _recycler_viewing = null;
    public Amir_RecyclerView _recycler_new = null;
    public Amir_RecyclerView _recycler_subs = null;
    public Amir_RecyclerView _recycler_top = null;
    public Amir_RecyclerView _recycler_vendors = null;
    public Amir_RecyclerView _recycler_adv = null;
    public PanelWrapper _footerpanel = null;
    public Amir_RecyclerView _item_recycler = null;
    /**
     * Light grey placeholder drawable (RGB 238, 238, 238), prepared in _globals.
     */
    public ColorDrawable _defualt_glider = null;
    public Amir_RVRefreshLayout _refreshlayout = null;
    public ImageViewWrapper _refresh_img = null;
    public IconicsWrapper _iconics = null;
    public XmlLayoutBuilder _xmllayoutbuilder = null;
    public AppCompatBase _appcompatbase = null;
    public TabLayoutWrapper _tablayout = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public ACActionBar _actionbar = null;
    public ACSwitchCompatWrapper _switchcompat = null;
    public LabelWrapper _headerlabel = null;
    public PanelWrapper _navdrawer_header = null;
    public DrawerBuilderWrapper _drawerbuilder = null;
    public DrawerWrapper _drawer = null;
    public PanelWrapper _headerpanel = null;
    public RoundedImageViewWrapper _profilepic = null;
    public PanelWrapper _mainpanel = null;
    public ScrollViewWrapper _scrollview = null;
    public PanelWrapper _contentpanel = null;
    public Amir_RecyclerView _recyclerprimary = null;
    public Amir_RecyclerView _recyclersecondary = null;
    public Amir_RecyclerView _recyclertertiary = null;
    public Amir_RecyclerView _recyclerquaternary = null;
    public List _itemlist = null;
    public ObjectAnimator _animator = null;
    /**
     * One dialog object shared by the exit, error, login and permission prompts. The event prefix
     * passed to Initialize decides which *_onconfirm / *_oncancel pair receives the button
     * presses. Showing a new prompt therefore re-targets the shared object, and only the latest
     * prompt's handlers apply.
     */
    public SweetAlertDialogWrapper _alertdialog = null;
    public dateutils _dateutils = null;
    public contactus _contactus = null;
    public settings _settings = null;
    public helper _helper = null;
    public dbutils _dbutils = null;
    public firebasemessaging _firebasemessaging = null;
    public imagepicker _imagepicker = null;
    public preferences _preferences = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Builds only the empty root layout. The real setup waits in WaitForLayout until the layout
     * has been measured, so views sized in percent of the screen get real dimensions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process creates processBA and registers its handler subs by
        // reflection. Later instances reuse it and close any older instance that paused without
        // finishing and is still held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.welberen.stackapps", "com.welberen.stackapps.main");
            processBA.loadHtSubs(this.getClass());
            // Screen density passed to BALayout so that dip sizes scale. For example, density 2.0
            // turns 100dip into 200 pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The process stays flagged as paused until afterFirstLayout clears the flag and raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous instance's activity-level BA until afterFirstLayout publishes this
        // one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here after 5 ms.
        // Otherwise the runnable is handed to the helper, and this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Runnable that re-posts itself every 5 ms until the root layout has a width. It then pins the
     * layout size and calls afterFirstLayout on whichever instance is current at that moment.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A width of 0 means the layout has not been measured yet, so the poll is re-posted
            // and tried again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured pixel size into the layout params, so they hold fixed values.
            // For example, a 1080 by 1794 pixel measurement becomes params of width 1080 and
            // height 1794.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Second phase of creation. It creates the activity BA and wrapper, runs the global
     * initialisers, raises activity_create, and then raises activity_resume if this instance is
     * still current.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one was still polling; the stale
        // instance stops here.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.welberen.stackapps", "com.welberen.stackapps.main");

        // Published as a weak reference so process-level code can reach the current activity BA
        // without keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation adds.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // When the runtime reports shell mode, it raises SHELL once per process and CREATE with
        // the objects it needs, then re-initialises the activity wrapper for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals (static fields of this and the other modules) must
        // exist before globals runs and before activity_create, because Activity_Create reads the
        // preference manager, translator and utility objects that they create.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The activity_create handler starts the Activity_Create state machine, which pauses at
        // its first wait. This call returns before the settings download finishes.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have finished this instance or started another one. If
        // mostCurrent has changed, the resume step is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through a reflective call to
        // invalidateOptionsMenu. Any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues an item for the next onCreateOptionsMenu; the list is created lazily on the first
     * add.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * A hook can take over the whole menu. Otherwise each queued item is added with its icon,
     * action-bar flag and click listener. The method returns false when neither path ran, and
     * Android then shows no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, by reflection, only when an
            // activity_actionbarhomeclick handler exists. Failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu})) {
            result = true;
        } else if (menuItems != null) {
            for (B4AMenuItem bmi : menuItems) {
                MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null)
                    mi.setIcon(bmi.drawable);
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (bmi.addToBar) {
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
                            // addToBar go in the action bar when space allows.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
                // the same lowercase form that handler lookup uses.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/home button becomes the activity_actionbarhomeclick event. Every other item falls
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the hook adjust the menu before display. Returning true keeps the menu shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when a handler for it exists, which avoids dispatch work
        // on every focus change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Listener created per menu item; it raises "<eventName>_click" with the item title as sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Class token that CallSubDelayed and StartActivity use to target this module, for example
     * when _activity_keypress queues HandleBackKey.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Key handling runs in this order: the hook, then the activity_keypress handler, then
     * Android's default. On API 18 and later, Back is deferred with a posted HandleKeyDelayed and
     * reported as handled at once. Other keys are dispatched immediately and fall through to the
     * default when the handler returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The handler lookup runs once per instance and is cached.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs activity_keypress either from a posted message (Back) or directly (other keys). When
     * the handler refuses Back, the activity is finished.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts as handled. Example trace: for KEYCODE_BACK, _activity_keypress
            // maps the code to case 0, queues HandleBackKey and returns true, so finish() is not
            // called here. The back behaviour is left to _handlebackkey.
            if (handled == null || handled)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Mirrors onKeyDown without deferral. The activity_keyup handler is looked up once and cached,
     * and a null or true result consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it instead of the launch intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Raises activity_pause, with userclosed equal to isFinishing, for the current instance only.
     * An instance that never built _activity, or that is no longer current, returns before any
     * pause bookkeeping.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Closes any open modal message box before the screen pauses.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Clearing mostCurrent is what makes static handlers see no active screen; dontPause skips
        // both this and the paused flag.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // previousOne is kept only when the instance is not finishing, so the next onCreate can
        // close it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the reference to any older instance; the hook then sees the destroy.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Makes this instance current again. The resume event is posted rather than raised directly,
     * and only after afterFirstLayout has run once.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The post runs activity_resume after this callback returns. ResumeMessage drops it if
            // a different instance has become current in the meantime.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds only a weak reference, so a queued message does not keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Skips the resume when nothing is current or when the current instance is not the one
            // that posted this message.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to processBA, which routes them to any caller waiting on this request
        // code. The hook then receives only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises "globals", which runs _globals to recreate the per-instance view wrappers. This
     * happens on every creation, unlike the once-per-process initialiser.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, and a grant result of 0
        // (PERMISSION_GRANTED) becomes true. For example, two permissions with results [0, -1]
        // give (first, true) and then (second, false).
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * True when any of the five modules (main, contactus, settings, imagepicker, preferences) has
     * a current instance. The single | operator evaluates every check instead of stopping early.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false | mostCurrent != null | contactus.mostCurrent != null | settings.mostCurrent != null;
        return imagepicker.mostCurrent != null | vis | preferences.mostCurrent != null;
    }

    /**
     * Starts the Activity_Create state machine with state 0. Control returns here as soon as the
     * machine reaches its first wait.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
    }

    public static void _jobdone(httpjob _j) throws Exception {
    }

    public static String _activity_createmenu(ACMenuWrapper _menu) throws Exception {
        // Only logs; it returns no menu changes.
        Common.LogImpl("", "Activity_CreateMenu", 0);
        return "";
    }

    /**
     * BA.switchObjectToInt maps Back to case 0 and Menu to case 1. Both are queued with
     * CallSubDelayed, so the drawer or dialog work runs after key dispatch returns. Returning true
     * tells HandleKeyDelayed that the key was consumed.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        Common.LogImpl("", BA.NumberToString(_keycode), 0);
        switch (BA.switchObjectToInt(_keycode, KeyCodes.KEYCODE_BACK, KeyCodes.KEYCODE_MENU)) {
            case 0:
                Common.CallSubDelayed(processBA, getObject(), "HandleBackKey");
                return true;
            case 1:
                Common.CallSubDelayed(processBA, getObject(), "HandleMenuKey");
                return true;
            default:
                return false;
        }
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Shows a toast when the permission was denied. The returned wrapper lets a caller Wait For
     * completion.
     */
    public static Common.ResumableSubWrapper _activity_permissionresult(String _permission, boolean _result) throws Exception {
        ResumableSub_activity_PermissionResult rsub = new ResumableSub_activity_PermissionResult(null, _permission, _result);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Removes fragments that match the tag check, clears every view, and reruns Activity_Create
     * with firsttime false, so stored preferences are not reset. Any exception is stored as the
     * last exception and logged instead of propagating.
     */
    public static String _activity_recreate() throws Exception {
        try {
            List _all_fragment = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    mostCurrent._fragmentmanager.getFragments());
            // With no fragments the limit is -1 and the loop body does not run; with 3 fragments
            // the indexes run 0 to 2.
            int limit = _all_fragment.getSize() - 1;
            for (int _i = 0; _i <= limit; _i++) {
                Amir_Fragment _frm = (Amir_Fragment) AbsObjectWrapper.ConvertToWrapper(new Amir_Fragment(),
                        (Fragment) _all_fragment.Get(_i));
                if (!_frm.getTagName().startsWith("")) {
                    Amir_FragmentTransaction _ft = new Amir_FragmentTransaction();
                    _ft.Initialize(mostCurrent.activityBA);
                    _ft.Remove((com.aghajari.fragments.Fragment) _frm.getFragment());
                    _ft.Commit();
                }
            }
            mostCurrent._activity.RemoveAllViews();
            _activity_create(false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Logged in magenta so ad failures stand out in the log.
     */
    public static String _ad_failedtoreceivead(String _errorcode) throws Exception {
        Common.LogImpl("", "Ad_FailedToReceiveAd:" + _errorcode, Colors.Magenta);
        return "";
    }

    /**
     * Shows the interstitial as soon as it reports loaded; there is no separate trigger.
     */
    public static String _adx_receivead() throws Exception {
        Common.LogImpl("", "Ad_ReceiveAd", Colors.Magenta);
        mostCurrent._interstitialad.Show();
        return "";
    }

    /**
     * Returns a two-entry list: a section divider, then an expanded group holding three primary
     * items with identifiers 10001 to 10003. Each icon is a glyph rendered to a bitmap at size 28
     * in _colorblue. _md_onitemclick dispatches on these identifiers.
     */
    public static List _builddrawer_items() throws Exception {
        SectionDrawerItemWrapper _item_section = new SectionDrawerItemWrapper();
        _item_section.Initialize(processBA, "");
        _item_section.withDivider(true);
        PrimaryDrawerItemWrapper _item_1 = new PrimaryDrawerItemWrapper();
        _item_1.Initialize(processBA, "");
        _item_1.withName(_translator._translate("Settings"));
        _item_1.withIcon(_bitmaputils._texttobitmap(BA.ObjectToString(Common.Chr(59576)), true, 28.0F,
                _colorblue).getObject());
        // _md_onitemclick turns the drawer's current selection into a string and matches it, so
        // 10001 becomes "10001" and selects case 0.
        _item_1.withIdentifier(10001L);
        PrimaryDrawerItemWrapper _item_2 = new PrimaryDrawerItemWrapper();
        _item_2.Initialize(processBA, "");
        _item_2.withName(_translator._translate("menu2"));
        _item_2.withIcon(_bitmaputils._texttobitmap(BA.ObjectToString(Common.Chr(59530)), true, 28.0F,
                _colorblue).getObject());
        _item_2.withIdentifier(10002L);
        PrimaryDrawerItemWrapper _m3 = new PrimaryDrawerItemWrapper();
        _m3.Initialize(processBA, "");
        _m3.withName(_translator._translate("menu3"));
        _m3.withIcon(_bitmaputils._texttobitmap(BA.ObjectToString(Common.Chr(59389)), true, 28.0F,
                _colorblue).getObject());
        _m3.withIdentifier(10003L);
        ExpandableDrawerItemWrapper _item_menu_expandable = new ExpandableDrawerItemWrapper();
        _item_menu_expandable.Initialize(processBA, "");
        _item_menu_expandable.withName(_translator._translate("menu3"));
        List _expandable_items = new List();
        _expandable_items.Initialize();
        // The three items are nested under the expandable group rather than added to the top-level
        // list.
        _expandable_items.Add(_item_1.getObject());
        _expandable_items.Add(_item_2.getObject());
        _expandable_items.Add(_m3.getObject());
        _item_menu_expandable.withSubItems((java.util.List) _expandable_items.getObject());
        _item_menu_expandable.withIsExpanded(true);
        _item_menu_expandable.withTextColor(_colorblue);
        List _drawer_items = new List();
        _drawer_items.Initialize();
        _drawer_items.Add(_item_section.getObject());
        _drawer_items.Add(_item_menu_expandable.getObject());
        return _drawer_items;
    }

    /**
     * Receives the buttons of the error dialog that Activity_Create shows with the "Close_dialog"
     * prefix; both buttons only dismiss it.
     */
    public static String _close_dialog_oncancel() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    public static String _close_dialog_onconfirm() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    /**
     * Starts the consent state machine, which reads the consent manager held by starter.
     */
    public static void _consentstateavailable() throws Exception {
        new ResumableSub_ConsentStateAvailable(null).resume(processBA, null);
    }

    public static void _consent_formresult(boolean _success, boolean _userprefersadfreeoption) throws Exception {
    }

    /**
     * Cancel on the exit prompt only dismisses the dialog, so the screen stays open.
     */
    public static String _exit_dialog_oncancel() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    /**
     * Confirm on the exit prompt dismisses the dialog and then finishes the activity.
     */
    public static String _exit_dialog_onconfirm() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        mostCurrent._activity.Finish();
        return BA.ObjectToString(false);
    }

    public static String _footer_middlebuttonclick(asbottommenu _footer) throws Exception {
        return "";
    }

    public static String _footer_middlebuttonlongclick(asbottommenu _footer) throws Exception {
        return "";
    }

    /**
     * Tab 1 waits 200 ms and then opens the settings activity (see ResumableSub_Footer_Tab1Click).
     */
    public static void _footer_tab1click(asbottommenu _footer) throws Exception {
        new ResumableSub_Footer_Tab1Click(null, _footer).resume(processBA, null);
    }

    public static String _footer_tab2click(asbottommenu _footer) throws Exception {
        // The "favorite" fragment is shown only when the manager finds a fragment with that tag;
        // otherwise the click does nothing.
        if (mostCurrent._fragmentmanager.FindFragmentByTag("favorite").IsInitialized()) {
            Amir_FragmentTransaction _ft = new Amir_FragmentTransaction();
            _ft.Initialize(mostCurrent.activityBA);
            _ft.Show((com.aghajari.fragments.Fragment) mostCurrent._fragmentmanager.FindFragmentByTag("favorite")
                    .getObject());
            _ft.Commit();
        }
        return "";
    }

    public static String _footer_tab3click(asbottommenu _footer) throws Exception {
        return "";
    }

    public static String _footer_tab4click(asbottommenu _footer) throws Exception {
        try {
            // Pops once for each back stack entry counted before the loop. For example, 3 entries
            // give limit 2 and three pops, which unwinds to the base fragment. Errors are logged,
            // not thrown.
            int limit = mostCurrent._fragmentmanager.getBackStackEntryCount() - 1;
            for (int _i = 0; _i <= limit; _i++) {
                mostCurrent._fragmentmanager.PopBackStack();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _footer_tab5click(asbottommenu _footer) throws Exception {
        if (helper._isloggedin(mostCurrent.activityBA)) {
        }
        return "";
    }

    /**
     * Handles the "fullscreen" prefix that _load_ad uses. The sender is the loaded interstitial,
     * which is wrapped and shown at once.
     */
    public static String _fullscreen_adloaded() throws Exception {
        FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap _tempfullscreen =
                (FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap) AbsObjectWrapper.ConvertToWrapper(
                        new FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap(),
                        (InterstitialAd) Common.Sender(mostCurrent.activityBA));
        _tempfullscreen.ShowAd();
        return "";
    }

    /**
     * Runs on each creation through initializeGlobals. It replaces every per-instance wrapper with
     * a fresh, uninitialised object, so no view from a previous instance is reused. It also resets
     * the ad unit ids, _adloaded and _lastadtime. Any handler that touches mostCurrent fields must
     * run after it.
     */
    public static String _globals() throws Exception {
        _current_permission = "";
        mostCurrent._current_permission_sender = new Object();
        _fullscreenadunitid = "";
        _nativeadunitid = "";
        _banneradunitid = "";
        _rewardadunitid = "";
        _interstitialadunitid = "";
        mostCurrent._adview = new AdViewWrapper();
        mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._fragmentmanager = new Amir_FragmentManager();
        mostCurrent._footermenu = new asbottommenu();
        mostCurrent._recycler_category = new Amir_RecyclerView();
        mostCurrent._recycler_viewing = new Amir_RecyclerView();
        mostCurrent._recycler_new = new Amir_RecyclerView();
        mostCurrent._recycler_subs = new Amir_RecyclerView();
        mostCurrent._recycler_top = new Amir_RecyclerView();
        mostCurrent._recycler_top = new Amir_RecyclerView();
        mostCurrent._recycler_vendors = new Amir_RecyclerView();
        mostCurrent._recycler_adv = new Amir_RecyclerView();
        mostCurrent._footerpanel = new PanelWrapper();
        mostCurrent._item_recycler = new Amir_RecyclerView();
        mostCurrent._defualt_glider = new ColorDrawable();
        // The second argument is the corner radius, so the placeholder is a plain grey rectangle.
        mostCurrent._defualt_glider.Initialize(Colors.RGB(238, 238, 238), 0);
        mostCurrent._refreshlayout = new Amir_RVRefreshLayout();
        mostCurrent._refresh_img = new ImageViewWrapper();
        _adloaded = false;
        mostCurrent._iconics = new IconicsWrapper();
        // Unlike most wrappers here, iconics is initialised immediately, bound to this instance's
        // activity BA.
        mostCurrent._iconics.Initialize(mostCurrent.activityBA, "");
        mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
        mostCurrent._appcompatbase = new AppCompatBase();
        mostCurrent._tablayout = new TabLayoutWrapper();
        mostCurrent._toolbar = new ACToolbarDarkWrapper();
        mostCurrent._actionbar = new ACActionBar();
        mostCurrent._switchcompat = new ACSwitchCompatWrapper();
        mostCurrent._headerlabel = new LabelWrapper();
        mostCurrent._navdrawer_header = new PanelWrapper();
        mostCurrent._drawerbuilder = new DrawerBuilderWrapper();
        mostCurrent._drawer = new DrawerWrapper();
        mostCurrent._headerpanel = new PanelWrapper();
        mostCurrent._profilepic = new RoundedImageViewWrapper();
        mostCurrent._mainpanel = new PanelWrapper();
        mostCurrent._scrollview = new ScrollViewWrapper();
        mostCurrent._contentpanel = new PanelWrapper();
        mostCurrent._recyclerprimary = new Amir_RecyclerView();
        mostCurrent._recyclersecondary = new Amir_RecyclerView();
        mostCurrent._recyclertertiary = new Amir_RecyclerView();
        mostCurrent._recyclerquaternary = new Amir_RecyclerView();
        mostCurrent._itemlist = new List();
        mostCurrent._animator = new ObjectAnimator();
        _lastadtime = 0L;
        mostCurrent._alertdialog = new SweetAlertDialogWrapper();
        return "";
    }

    /**
     * Back priority: first pop the fragment back stack, then close an open drawer, then ask
     * whether to exit. A fresh fragment manager is initialised before counting. The string "true"
     * is returned only when an entry was popped.
     */
    public static String _handlebackkey() throws Exception {
        mostCurrent._fragmentmanager = new Amir_FragmentManager();
        mostCurrent._fragmentmanager.Initialize(mostCurrent.activityBA);
        if (mostCurrent._fragmentmanager.getBackStackEntryCount() > 0) {
            mostCurrent._fragmentmanager.PopBackStack();
            return BA.ObjectToString(true);
        } else if (mostCurrent._drawer.IsInitialized() && mostCurrent._drawer.isDrawerOpen()) {
            mostCurrent._drawer.closeDrawer();
        } else {
            // The "exit_dialog" prefix routes the buttons to _exit_dialog_onconfirm, which
            // finishes the activity, and to _exit_dialog_oncancel.
            mostCurrent._alertdialog.Initialize(mostCurrent.activityBA, "exit_dialog");
            mostCurrent._alertdialog.setAlertType(mostCurrent._alertdialog.getTypeWarning());
            mostCurrent._alertdialog.withContentText(_translator._translate("ExitConfi"));
            mostCurrent._alertdialog.withTitleText(_translator._translate("Exit"));
            mostCurrent._alertdialog.withCancelText(_translator._translate(""));
            mostCurrent._alertdialog.withConfirmText(_translator._translate("YES"));
            mostCurrent._alertdialog.show();
        }
        return "";
    }

    /**
     * The Menu key toggles the drawer. Nothing happens until _initdrawer has built it, because the
     * fresh wrapper from _globals is not initialised.
     */
    public static String _handlemenukey() throws Exception {
        if (mostCurrent._drawer.IsInitialized()) {
            if (mostCurrent._drawer.isDrawerOpen()) {
                mostCurrent._drawer.closeDrawer();
            } else {
                mostCurrent._drawer.openDrawer();
            }
        }
        return "";
    }

    /**
     * Opens verbs.db in internal storage, creating it when missing (the true flag), then creates
     * tables through dbutils. Each table's columns come from a map of column name to dbutils type
     * constant.
     */
    public static String _createtables() throws Exception {
        Map _params = null;
        _cur_db.Initialize(File.getDirInternal(), "verbs.db", true);
        _params = new Map();
        _params.Initialize();
        _params.Put("title", dbutils._db_text);
        _params.Put("past", dbutils._db_text);
        _params.Put("pastpa", dbutils._db_text);
        _params.Put("owner", dbutils._db_text);
        dbutils._createtable(mostCurrent.activityBA, _cur_db, "Parameters", _params, BA.ObjectToString(Common.Null));
        _params = new Map();
        _params.Initialize();
        _params.Put("title", dbutils._db_text);
        _params.Put("past", dbutils._db_text);
        _params.Put("pastpa", dbutils._db_text);
        _params.Put("owner", dbutils._db_text);
        dbutils._createtable(mostCurrent.activityBA, _cur_db, "", _params, BA.ObjectToString(Common.Null));
        _params = new Map();
        _params.Initialize();
        // The recentsearch table stores a text title and an integer time value.
        _params.Put("title", dbutils._db_text);
        _params.Put("time", dbutils._db_integer);
        dbutils._createtable(mostCurrent.activityBA, _cur_db, "recentsearch", _params, "");
        _params = new Map();
        _params.Initialize();
        _params.Put("title", dbutils._db_text);
        _params.Put("past", dbutils._db_text);
        _params.Put("pastpa", dbutils._db_text);
        _params.Put("owner", dbutils._db_text);
        dbutils._createtable(mostCurrent.activityBA, _cur_db, "", _params, BA.ObjectToString(Common.Null));
        return "";
    }

    /**
     * Builds the bottom menu from a property map, in the same form as designer properties. The
     * menu sits in a holder panel 100dip tall, flush with the bottom of the screen. Explicit
     * setters then override size, colours, texts, icons and the visible tab count.
     */
    public static String _initfooter() throws Exception {
        Map _params = new Map();
        _params.Initialize();
        _params.Put("TabModes", "5Tabs");
        _params.Put("MiddleButtonVisible", true);
        _params.Put("EnableMiddleButtonAsTab", true);
        _params.Put("MiddleButtonWave", false);
        _params.Put("MiddleButtonBackgroundColor", Colors.Yellow);
        _params.Put("UnderlineVisible", true);
        _params.Put("UnderlineColor", Colors.Yellow);
        _params.Put("UnderlineAnimation", true);
        _params.Put("PartinglineShow", false);
        _params.Put("PartinglineColor", Colors.White);
        _params.Put("TextOnly", false);
        _params.Put("TextVisible", true);
        _params.Put("Text1", "");
        _params.Put("Text2", "");
        _params.Put("Text3", "");
        _params.Put("Text4", "");
        _params.Put("Text5", "");
        _params.Put("EnableBadget1", false);
        _params.Put("EnableBadget2", false);
        _params.Put("EnableBadget3", false);
        _params.Put("EnableBadget4", false);
        _params.Put("EnableBadget5", false);
        _params.Put("BadgetColor1", Colors.Yellow);
        _params.Put("BadgetColor2", Colors.Yellow);
        _params.Put("BadgetColor3", Colors.Yellow);
        _params.Put("BadgetColor4", Colors.Yellow);
        _params.Put("BadgetColor5", Colors.Yellow);
        _params.Put("EnableSelectedPageColor", false);
        _params.Put("SelectedPageColor", Colors.Yellow);
        _params.Put("TabBackgroundColor", Colors.Green);
        _params.Put("TabClickColor", Colors.White);
        PanelWrapper _footerholder = new PanelWrapper();
        _footerholder.Initialize(mostCurrent.activityBA, "");
        // Top is 100%y minus 100dip. For example, on a 1920-pixel-tall screen at density 3, 100dip
        // is 300 pixels, so the top is 1620.
        mostCurrent._activity.AddView(_footerholder.getObject(), 0,
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(100));
        mostCurrent._footermenu._initialize(mostCurrent.activityBA, getObject(), "Footer");
        // The map keys must match the property names the footer reads when it creates its view; a
        // misspelled key falls back to that component's own default.
        mostCurrent._footermenu._designercreateview(_footerholder.getObject(), _params);
        // Position and size are applied to the footer view again after creation, using the same
        // numbers as the holder panel.
        mostCurrent._footermenu._getview()
                .setTop(Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(100));
        mostCurrent._footermenu._getview().setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._footermenu._getview().setHeight(Common.DipToCurrent(100));
        mostCurrent._footermenu._setbackgroundcolor(_colorblue);
        mostCurrent._footermenu._setmiddletext(_translator._translate("string15"));
        // Each tab icon is a glyph bitmap drawn by iconBitmap in white at size 18.
        mostCurrent._footermenu._settab1icon(iconBitmap(Common.Chr(57527), TypefaceWrapper.getMATERIALICONS()));
        mostCurrent._footermenu._settab1text(_translator._translate("string1"));
        mostCurrent._footermenu._settab2icon(iconBitmap(Common.Chr(61461), TypefaceWrapper.getFONTAWESOME()));
        mostCurrent._footermenu._settab2text(_translator._translate("string2"));
        mostCurrent._footermenu._settab3icon(iconBitmap(Common.Chr(61442), TypefaceWrapper.getFONTAWESOME()));
        mostCurrent._footermenu._settab3text(_translator._translate("string3"));
        mostCurrent._footermenu._settab4icon(iconBitmap(Common.Chr(61642), TypefaceWrapper.getFONTAWESOME()));
        mostCurrent._footermenu._settab5text(_translator._translate("string5"));
        mostCurrent._footermenu._settab5icon(iconBitmap(Common.Chr(61447), TypefaceWrapper.getFONTAWESOME()));
        mostCurrent._footermenu._setwaveenabled(true);
        mostCurrent._footermenu._settabcolor(Colors.Black);
        mostCurrent._footermenu._setimagescale("Stretch");
        mostCurrent._footermenu._setunderlinevisible(false);
        mostCurrent._footermenu._settabcolor(Colors.Yellow);
        // Only 4 tabs are made visible, although the properties ask for the five-tab mode.
        mostCurrent._footermenu._setvisibletabs(4);
        return "";
    }

    // White 18-size glyph of the given typeface, drawn in a 32dip square, as a footer tab icon.
    private static B4XViewWrapper.B4XBitmapWrapper iconBitmap(char glyph, android.graphics.Typeface typeface) throws Exception {
        // The typeface is wrapped so the helper can take it. The size array is width and height in
        // pixels; for example, 32dip at density 2 gives a 64 by 64 bitmap.
        TypefaceWrapper font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), typeface);
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                (Bitmap) helper._texttobitmap(mostCurrent.activityBA, BA.ObjectToString(glyph), 18.0F, font, Colors.White,
                        new int[]{Common.DipToCurrent(32), Common.DipToCurrent(32)}).getObject());
    }

    /**
     * Removes the login page fragment when it exists, clears starter._loadedflag, and shows a
     * success dialog. The "Login_logged" prefix routes its buttons to the _login_logged_*
     * handlers. Errors are logged.
     */
    public static String _int_login_logged() throws Exception {
        try {
            if (mostCurrent._fragmentmanager.FindFragmentByTag("loginPage").IsInitialized()) {
                Amir_FragmentTransaction _ft = new Amir_FragmentTransaction();
                _ft.Initialize(mostCurrent.activityBA);
                _ft.Remove((com.aghajari.fragments.Fragment) mostCurrent._fragmentmanager.FindFragmentByTag("loginPage")
                        .getObject());
                _ft.Commit();
            }
            starter._loadedflag = false;
            // A new dialog object is created here instead of re-initialising the shared one.
            mostCurrent._alertdialog = new SweetAlertDialogWrapper();
            mostCurrent._alertdialog.Initialize(mostCurrent.activityBA, "Login_logged");
            mostCurrent._alertdialog.setAlertType(mostCurrent._alertdialog.getTypeSuccess());
            mostCurrent._alertdialog.withContentText(_translator._translate("string19"));
            mostCurrent._alertdialog.withTitleText(_translator._translate("string18"));
            mostCurrent._alertdialog.withConfirmText(_translator._translate(""));
            mostCurrent._alertdialog.show();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Builds the navigation drawer with a coloured header panel and the items from
     * _builddrawer_items, then selects identifier 10002. Activity_Create calls it after
     * _inittoolbar, so the toolbar is already the action bar when the drawer toggle is enabled.
     */
    public static String _initdrawer() throws Exception {
        mostCurrent._headerpanel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._headerpanel.setColor(_colorblue);
        mostCurrent._headerpanel.setTag("headerpanel");
        mostCurrent._profilepic.Initialize(mostCurrent.activityBA, "profilepic");
        mostCurrent._drawerbuilder.Initialize(mostCurrent.activityBA, "");
        mostCurrent._drawerbuilder.withCloseOnClick(true);
        // Clicks close the drawer, and the click event is raised 50 ms later.
        mostCurrent._drawerbuilder.withDelayDrawerClickEvent(50);
        // The width is the screen width minus the action bar height, converted by _pxtodp. For
        // example, 1080 minus 168 gives 912 pixels passed to the conversion.
        mostCurrent._drawerbuilder.withDrawerWidthDp(_mathutils._pxtodp(Common.PerXToCurrent(100.0F,
                mostCurrent.activityBA)
                - mostCurrent._appcompatbase.GetMaterialActionBarHeight(mostCurrent.activityBA)));
        mostCurrent._drawerbuilder.withFullscreen(false);
        mostCurrent._drawerbuilder.withOnDrawerItemClickListener();
        mostCurrent._drawerbuilder.withOnDrawerItemLongClickListener();
        mostCurrent._drawerbuilder.withOnDrawerListener();
        mostCurrent._drawerbuilder.withOnDrawerNavigationListener();
        mostCurrent._drawerbuilder.withActionBarDrawerToggle(true);
        mostCurrent._drawerbuilder.withActionBarDrawerToggleAnimated(true);
        mostCurrent._drawerbuilder.withHeader(mostCurrent._headerpanel.getObject());
        mostCurrent._drawerbuilder.withHeaderHeight(220);
        mostCurrent._drawerbuilder.withHeaderDivider(true);
        mostCurrent._drawerbuilder.withTranslucentStatusBar(false);
        mostCurrent._drawerbuilder.withTranslucentNavigationBarProgrammatically(false);
        mostCurrent._drawerbuilder.withDrawerItems((java.util.List) _builddrawer_items().getObject());
        // build() returns the drawer object, which is wrapped so _handlebackkey, _handlemenukey
        // and the toolbar handler can test and toggle it.
        mostCurrent._drawer = (DrawerWrapper) AbsObjectWrapper.ConvertToWrapper(new DrawerWrapper(),
                mostCurrent._drawerbuilder.build());
        mostCurrent._drawer.deselect();
        // The preselected identifier 10002 is the second entry inside the expandable group.
        mostCurrent._drawer.setSelection(10002L);
        return "";
    }

    /**
     * Loads a full-screen ad only when the network is available and the stored "updated" counter
     * is above 4, then resets the counter to 0. A stored 5 loads an ad and becomes 0; a stored 4
     * does nothing. The "fullscreen" prefix hands the loaded ad to _fullscreen_adloaded.
     */
    public static String _load_ad() throws Exception {
        if (helper._isnetworkavailable(mostCurrent.activityBA) && _preferencemanager.GetInt("updated") > 4) {
            _preferencemanager.SetInt("updated", 0);
            FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap _fbinterstitial = new FacebookAudienceNetworkWrap.FacebookAudienceNetworkInterstitialWrap();
            _fbinterstitial.InitializeInterstitialAd(mostCurrent.activityBA, "fullscreen", _fullscreenadunitid);
            _fbinterstitial.LoadAd();
        }
        return "";
    }

    public static String _loading_onpagechanged(int _oflscroll, int _onwpage) throws Exception {
        // The two values are concatenated with an empty separator. For example, 3 and 12 are
        // logged as "312".
        Common.LogImpl("", BA.NumberToString(_oflscroll) + "" + BA.NumberToString(_onwpage), 0);
        return "";
    }

    /**
     * Starts the native ad state machine, which builds its views only after the loader reports a
     * loaded ad.
     */
    public static void _loadnativead() throws Exception {
        new ResumableSub_LoadNativeAd(null).resume(processBA, null);
    }

    public static void _contentadloaded_event(String _methodname, Object[] _args) throws Exception {
    }

    /**
     * Reuses the shared dialog with the "Login_Errordialog" prefix, whose buttons both only
     * dismiss it.
     */
    public static String _login_error() throws Exception {
        mostCurrent._alertdialog.Initialize(mostCurrent.activityBA, "Login_Errordialog");
        mostCurrent._alertdialog.setAlertType(mostCurrent._alertdialog.getTypeError());
        mostCurrent._alertdialog.withContentText(_translator._translate("server1"));
        mostCurrent._alertdialog.withTitleText(_translator._translate("error"));
        mostCurrent._alertdialog.withConfirmText(_translator._translate(""));
        mostCurrent._alertdialog.show();
        return "";
    }

    public static String _login_errordialog_oncancel() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    public static String _login_errordialog_onconfirm() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    public static String _login_logged_oncancel() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    public static String _login_logged_onconfirm() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    public static String _md_ondrawerclosed() throws Exception {
        Common.LogImpl("", "onDrawerClosed()", 0);
        return "";
    }

    public static String _md_ondraweropened() throws Exception {
        Common.LogImpl("", "onDrawerOpened()", 0);
        return "";
    }

    public static String _md_ondrawerslide(float _slideoffset) throws Exception {
        return "";
    }

    /**
     * Dispatches on the drawer's current selection identifier, not on the click position. "10001"
     * is case 0 and opens the preferences activity with a slide animation; every other identifier
     * is ignored.
     */
    public static String _md_onitemclick(int _position, Object _draweritem) throws Exception {
        Common.LogImpl("", "Clicked:" + BA.NumberToString(_position) + " Iden:"
                + BA.NumberToString(mostCurrent._drawer.getCurrentSelection()), 0);
        switch (BA.switchObjectToInt(BA.NumberToString(mostCurrent._drawer.getCurrentSelection()),
                "10001", "10002", "10003", "10004", "10005", "10006", "10007", "10008", "10009")) {
            case 0: {
                Common.StartActivity(processBA, preferences.getObject());
                _displayutils._setanimation("right_left1", "right_left");
                break;
            }
            default:
                break;
        }
        return "";
    }

    public static String _nativead_adopened() throws Exception {
        Common.LogImpl("", "NativeAd_AdOpened", 0);
        return "";
    }

    public static String _nativead_failedtoreceivead(String _errorcode) throws Exception {
        Common.LogImpl("", "NativeAd_FailedToReceiveAd: " + _errorcode, 0);
        return "";
    }

    /**
     * If the denied caller was an activity layout, that activity is finished. Otherwise its class
     * name is turned into a fragment tag by removing the package name and every dot, and the top
     * back stack entry is popped. For example, if the package name is "a.b", "a.b.child_home"
     * becomes ".child_home" and then "child_home". Errors are logged.
     */
    public static String _permission_dialog_oncancel() throws Exception {
        try {
            mostCurrent._alertdialog.dismissWithAnimation();
            if (mostCurrent._current_permission_sender instanceof BALayout) {
                ActivityWrapper _a = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                        (BALayout) mostCurrent._current_permission_sender);
                _a.Finish();
            } else {
                Reflection _r = new Reflection();
                _r.Target = mostCurrent._current_permission_sender;
                _r.Target = _r.RunMethod("getClass");
                String _subname = BA.ObjectToString(_r.RunMethod("getName"));
                generalutilities _generalutils = new generalutilities();
                Amir_FragmentManager _fragmentmanager = new Amir_FragmentManager();
                _fragmentmanager.Initialize(mostCurrent.activityBA);
                _fragmentmanager.FindFragmentByTag(_subname.replace(_generalutils._getpackagename(), "").replace(".", "")
                        .trim());
                _fragmentmanager.PopBackStack();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _permission_dialog_onconfirm() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        // Requests the stored permission again. The result arrives through
        // activity_permissionresult.
        _runtimepermissions.CheckAndRequest(processBA, _current_permission);
        return "";
    }

    /**
     * Runs each module's process globals once per process, in a fixed order that starts with
     * dateutils and main. The flag is set before the calls, so a failure is rethrown as a
     * RuntimeException once and not retried.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                contactus._process_globals();
                settings._process_globals();
                helper._process_globals();
                dbutils._process_globals();
                firebasemessaging._process_globals();
                imagepicker._process_globals();
                preferences._process_globals();
                starter._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // XORs the bytes in place with the package name, the version name, the version code and a
    // value derived from the key, then decodes them as UTF-8.
    public static String decodeString(byte[] data, int key) throws Exception {
        // The XOR work happens in the instance initializer of an anonymous Runnable, so it runs
        // when the object is constructed; run() itself is empty. The data array is changed in
        // place, so the caller's bytes are consumed, and an empty array yields an empty string.
        new Runnable() {
            {
                int keyPart = key / 4 + 331033;
                if (main.bb == null) {
                    main.bb = new byte[4][];
                    main.bb[0] = BA.packageName.getBytes("UTF8");
                    main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.bb[1].length == 0) {
                        main.bb[1] = "".getBytes("UTF8");
                    }
                    // Only the low byte of the version code is kept. For example, version code 300
                    // becomes 44.
                    main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                // The key part is split into four bytes, most significant byte first.
                main.bb[3] = new byte[]{(byte) (keyPart >>> 24), (byte) (keyPart >>> 16), (byte) (keyPart >>> 8), (byte) keyPart};
                // The four rounds run in order: package name, version name, version code, then key
                // bytes. Each round XORs every data byte once.
                for (int round = 0; round < 4; round++) {
                    int pos = 0;
                    try {
                        for (; pos < data.length; pos++) {
                            // The key repeats through pos modulo its length. A 5-byte input with a
                            // 3-byte key uses key indexes 0, 1, 2, 0, 1.
                            data[pos] ^= main.bb[round][pos % main.bb[round].length];
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {
            }
        };
        return new String(data, "UTF8");
    }

    /**
     * Runs once per process through initializeProcessGlobals. It creates the database, permission,
     * image loader and translator objects, the theme colours and the utility objects, and fills
     * the URL fields. The database is only created here; _createtables opens it.
     */
    public static String _process_globals() throws Exception {
        _cur_db = new SQL();
        _runtimepermissions = new RuntimePermissions();
        _glide = new Amir_Glide();
        _translator = new ahatranslate();
        _currentlanguage = "";
        _colorblue = Colors.RGB(37, 132, 198);
        _coloramber = Colors.RGB(244, 180, 0);
        _colorgreen = Colors.RGB(15, 157, 88);
        _colorteal = Colors.RGB(0, 187, 95);
        _colorred = Colors.RGB(219, 68, 55);
        _colorlightblue = Colors.RGB(66, 133, 244);
        _secondarycolor = Colors.White;
        _buttoncolor = Colors.RGB(21, 101, 192);
        _iconcolor = Colors.RGB(97, 97, 97);
        _preferencemanager = new PreferenceManagerWrapper();
        _bitmaputils = new bitmaputilities();
        _stringutils = new stringutilities();
        _sensorutils = new sensorutilities();
        _dateutilities = new dateutilities();
        _displayutils = new displayutilities();
        _vibrateutils = new vibrateutilities();
        _batteryutils = new batteryutilities();
        _torchutils = new torchutilities();
        _contactutils = new contactutilities();
        _installedutils = new installedutilities();
        _mathutils = new mathutilities();
        _siteurl = decodeString(new byte[]{}, 151629);
        _apiurl = decodeString(new byte[]{}, 434977);
        // Read from a string resource, so it can change without touching this code.
        _baseurl = BA.applicationContext.getString(R.string.base_url);
        return "";
    }

    /**
     * Starts the permission state machine and returns a wrapper the caller can Wait For. It
     * completes with true after re-running an activity caller's Activity_Create, with null when a
     * non-activity caller gets the permission, and with false after showing the denial dialog.
     */
    public static Common.ResumableSubWrapper _request_permissions(String _permission, Object _sender) throws Exception {
        ResumableSub_request_permissions rsub = new ResumableSub_request_permissions(null, _permission, _sender);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static String _setfootervisible(boolean _visible) throws Exception {
        // Hides or shows the footer view built by _initfooter; calling it before _initfooter has
        // run would reach an uninitialised footer.
        mostCurrent._footermenu._getview().setVisible(_visible);
        return "";
    }

    /**
     * Adds a 56dip toolbar across the top and makes it the action bar. It sets the title, colour
     * and up indicator, then hides the toolbar, so its setup exists but it is not visible.
     */
    public static String _inittoolbar() throws Exception {
        mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "ToolBarx");
        mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(56));
        mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
        mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
        mostCurrent._actionbar.setElevation(50);
        mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_translator._translate("string4")));
        mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(""));
        mostCurrent._toolbar.setColor(_colorblue);
        mostCurrent._toolbar.setPopupTheme(2);
        mostCurrent._toolbar.InitMenuListener();
        mostCurrent._actionbar.setShowUpIndicator(true);
        mostCurrent._toolbar.setVisible(false);
        return "";
    }

    public static String _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception {
        Common.LogImpl("", "Menuitem: " + _item.getTitle() + " clicked", 0);
        // Checkable items flip their checked state on every click; other items are only logged.
        if (_item.getCheckable()) {
            _item.setChecked(Common.Not(_item.getChecked()));
        }
        return "";
    }

    /**
     * The toolbar navigation button toggles the drawer. It does nothing until _initdrawer has
     * built the drawer.
     */
    public static String _toolbar_navigationitemclick() throws Exception {
        if (mostCurrent._drawer.IsInitialized()) {
            if (mostCurrent._drawer.isDrawerOpen()) {
                mostCurrent._drawer.closeDrawer();
            } else {
                mostCurrent._drawer.openDrawer();
            }
        }
        return "";
    }

    public static String _videolistener_videocompleted() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Video Completed"), false);
        return "";
    }

    /**
     * Android picks the first row whose states match the view's current states. A pressed view
     * matches row 0 and gets the push colour; an enabled, unpressed view matches row 1 and gets
     * the normal colour.
     */
    public void setTextColorList(final TextView _text, int _normaltextcolor, int _pushtextcolor) {
        ColorStateList list = new ColorStateList(new int[][] {
            new int[] { android.R.attr.state_pressed },    // pushed
            new int[] { android.R.attr.state_enabled },    // enabled
            new int[] { android.R.attr.state_focused, android.R.attr.state_pressed },    // focused and pushed (at the same time)
            new int[] { -android.R.attr.state_enabled },   // disabled
            new int[] {}    // default state
        },
        new int[] {
            _pushtextcolor,
            _normaltextcolor,
            _pushtextcolor,
            _normaltextcolor,
            _normaltextcolor
        }
    );

        _text.setTextColor(list);
    }

    /**
     * Raises activity_createmenu with a menu wrapper when that handler exists. It returns true
     * only when the event was raised without an exception; a failure is logged and reported as
     * false.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        try {
            if (processBA.subExists("activity_createmenu")) {
                processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
                result = true;
            }
        } catch (Exception e) {
            BA.Log(e.toString());
            result = false;
        }
        return result;
    }

    /**
     * Bridges ad callbacks to events prefixed with the lowercased name. For example, "NativeAd"
     * turns a load failure into nativead_failedtoreceivead with the error code as a string.
     * LoadNativeAd creates it by reflection as "<package>.main$MyAdListener" with a single String
     * argument.
     */
    public static class MyAdListener extends AdListener {
        String eventName;

        public MyAdListener(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        @Override
        public void onAdClosed() {
            // Raised through raiseEventFromDifferentThread, so the handler runs through the
            // runtime's event queue rather than inside the ad callback.
            main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false,
                    new Object[]{String.valueOf(errorCode)});
        }

        @Override
        public void onAdLeftApplication() {
            main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
        }

        @Override
        public void onAdOpened() {
            main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adopened", false, null);
        }

        @Override
        public void onAdLoaded() {
            main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
        }
    }

    /**
     * Permission state machine. Locals live in fields, and state numbers mark resume points. State
     * 0 requests and waits, state 11 copies the result, state 1 branches on the grant, and states
     * 4 and 6 handle an activity caller. State 9 stores the caller and shows the denial dialog,
     * and -1 returns null.
     */
    public static class ResumableSub_request_permissions extends BA.ResumableSub {
        boolean _result = false;
        ActivityWrapper _ac = null;
        main parent;
        String _permission;
        Object _senderx;

        public ResumableSub_request_permissions(main parent, String _permission, Object _senderx) {
            this.parent = parent;
            this._permission = _permission;
            this._senderx = _senderx;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    case 0:
                        state = 1;
                        main._runtimepermissions.CheckAndRequest(main.processBA, _permission);
                        // WaitFor registers the wait, and state is set to 11 before the break, so
                        // the next resume starts by copying the event's values.
                        Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                        state = 11;
                        break;
                    case 1:
                        state = 10;
                        if (_result) {
                            state = 3;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        // Only a BALayout caller goes to state 6; any other granted caller goes
                        // through 7 and 10 to the final state and completes with null.
                        if (_senderx instanceof BALayout) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _ac = new ActivityWrapper();
                        _ac = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                                (BALayout) _senderx);
                        // The caller's Activity_Create is queued with firsttime true, so it
                        // rebuilds after the permission is granted.
                        Common.CallSubDelayed2(main.processBA, _senderx,
                                "Activity_Create", true);
                        Common.ReturnFromResumableSub(this, true);
                        break;
                    case 7:
                        state = 10;
                        continue;
                    case 9:
                        state = 10;
                        // The caller and permission are saved so that the "permission_dialog"
                        // confirm and cancel handlers can retry the request or close the caller.
                        main.mostCurrent._current_permission_sender = _senderx;
                        main._current_permission = _permission;
                        main.mostCurrent._alertdialog.Initialize(main.mostCurrent.activityBA, "permission_dialog");
                        main.mostCurrent._alertdialog.setAlertType(main.mostCurrent._alertdialog.getTypeError());
                        main.mostCurrent._alertdialog.withContentText(main._translator._translate("Settings66"));
                        main.mostCurrent._alertdialog.withTitleText(main._translator._translate("error"));
                        main.mostCurrent._alertdialog.withConfirmText(main._translator._translate("Settings65"));
                        main.mostCurrent._alertdialog.withCancelText(main._translator._translate("close"));
                        main.mostCurrent._alertdialog.show();
                        Common.ReturnFromResumableSub(this, false);
                        break;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 1;
                        // The event values arrive in order: result[0] is the permission name and
                        // result[1] is whether it was granted.
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Native ad state machine. State 0 builds an ad loader by reflection and waits for
     * contentadloaded_event. State 9 creates the ad view with headline and body labels. States 1
     * to 7 add the optional logo and the first image. State 8 attaches the ad and adds the view,
     * 200dip tall, at the top of the activity.
     */
    public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
        String _adunitid = "";
        JavaObject _ctxt = null;
        JavaObject _builder = null;
        Object _oncontentadloadedlistener = null;
        JavaObject _listener = null;
        JavaObject _adloader = null;
        JavaObject _adrequestbuilder = null;
        String _methodname = "";
        Object[] _args = null;
        JavaObject _nativecontentad = null;
        JavaObject _nativecontentadview = null;
        PanelWrapper _pnativeadview = null;
        PanelWrapper _content = null;
        LabelWrapper _lbl = null;
        LabelWrapper _lbl2 = null;
        JavaObject _logo = null;
        PanelWrapper _logoview = null;
        List _images = null;
        PanelWrapper _imgview = null;
        JavaObject _image = null;
        main parent;

        public ResumableSub_LoadNativeAd(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _adunitid = "";
                        _ctxt = new JavaObject();
                        _ctxt.InitializeContext(main.processBA);
                        _builder = new JavaObject();
                        _builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",
                                new Object[]{_ctxt.getObject(), _adunitid});
                        // Creates a proxy for the listener interface, which raises
                        // "contentadloaded_event" with the method name and arguments; the WaitFor
                        // below captures it. Replacing "/" with "." turns the string into the
                        // class name form.
                        _oncontentadloadedlistener = _builder.CreateEventFromUI(main.processBA,
                                "com/google/android/gms/ads/formats/NativeContentAd.OnContentAdLoadedListener"
                                .replace("/", "."), "ContentAdLoaded", Common.Null);
                        _builder.RunMethod("forContentAd", new Object[]{_oncontentadloadedlistener});
                        _listener = new JavaObject();
                        // The listener class is found by name, so renaming MyAdListener or its
                        // String constructor would break this lookup.
                        _listener.InitializeNewInstance(B4AApplication.getPackageName() + ".main$MyAdListener",
                                new Object[]{"NativeAd"});
                        _builder.RunMethod("withAdListener", new Object[]{_listener.getObject()});
                        _adloader = new JavaObject();
                        _adloader = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _builder.RunMethod("build", (Object[]) Common.Null));
                        _adrequestbuilder = new JavaObject();
                        _adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder"
                                .replace("/", "."), (Object[]) Common.Null);
                        _adloader.RunMethod("loadAd",
                                new Object[]{_adrequestbuilder.RunMethod("build", (Object[]) Common.Null)});
                        // The break returns to the caller; resumption starts at state 9 with the
                        // event's values.
                        Common.WaitFor("contentadloaded_event", main.processBA, this, null);
                        state = 9;
                        break;
                    case 1:
                        state = 4;
                        // The logo is optional. When the ad provides none, the machine skips
                        // straight to the images.
                        if (_logo.IsInitialized()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("", "adding logo", 0);
                        _logoview = new PanelWrapper();
                        _logoview.Initialize(main.mostCurrent.activityBA, "");
                        _logoview.setBackground((Drawable) _logo.RunMethod("getDrawable", (Object[]) Common.Null));
                        // The logo is placed 200dip from the left at the top of the content panel,
                        // 100dip square.
                        _content.AddView(_logoview.getObject(), Common.DipToCurrent(200), 0,
                                Common.DipToCurrent(100), Common.DipToCurrent(100));
                        _nativecontentadview.RunMethod("setLogoView", new Object[]{_logoview.getObject()});
                        continue;
                    case 4:
                        state = 5;
                        _images = new List();
                        _images = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) _nativecontentad.RunMethod("getImages", (Object[]) Common.Null));
                        continue;
                    case 5:
                        state = 8;
                        // Images are used only when the list exists and is not empty, and only the
                        // first one is shown, 100dip below the logo.
                        if (_images.IsInitialized() && _images.getSize() > 0) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        Common.LogImpl("", "adding image", 0);
                        _imgview = new PanelWrapper();
                        _imgview.Initialize(main.mostCurrent.activityBA, "");
                        _image = new JavaObject();
                        _image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _images.Get(0));
                        _imgview.setBackground((Drawable) _image.RunMethod("getDrawable", (Object[]) Common.Null));
                        _content.AddView(_imgview.getObject(), Common.DipToCurrent(200), Common.DipToCurrent(100),
                                Common.DipToCurrent(100), Common.DipToCurrent(100));
                        _nativecontentadview.RunMethod("setImageView", new Object[]{_imgview.getObject()});
                        continue;
                    case 8:
                        state = -1;
                        // setNativeAd is called last, after the headline, body, logo and image
                        // views are registered.
                        _nativecontentadview.RunMethod("setNativeAd", new Object[]{_nativecontentad.getObject()});
                        main.mostCurrent._activity.AddView(_pnativeadview.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.DipToCurrent(200));
                        continue;
                    case 9:
                        state = 1;
                        // The event delivers the listener method name and its argument array;
                        // args[0] is the loaded ad.
                        _methodname = (String) result[0];
                        _args = (Object[]) result[1];
                        Common.LogImpl("", "ContentAdLoaded_Event", 0);
                        _nativecontentad = new JavaObject();
                        _nativecontentad = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[0]);
                        Common.LogImpl("",
                                BA.ObjectToString(_nativecontentad.RunMethod("getHeadline", (Object[]) Common.Null)), 0);
                        _nativecontentadview = new JavaObject();
                        _nativecontentadview.InitializeNewInstance("com/google/android/gms/ads/formats/NativeContentAdView"
                                .replace("/", "."), new Object[]{_ctxt.getObject()});
                        _pnativeadview = new PanelWrapper();
                        _pnativeadview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) _nativecontentadview.getObject());
                        _content = new PanelWrapper();
                        _content.Initialize(main.mostCurrent.activityBA, "");
                        // The content panel is 300dip square and holds the labels, logo and image.
                        _pnativeadview.AddView(_content.getObject(), 0, 0, Common.DipToCurrent(300),
                                Common.DipToCurrent(300));
                        _lbl = new LabelWrapper();
                        _lbl.Initialize(main.mostCurrent.activityBA, "");
                        _lbl.setText(BA.ObjectToCharSequence(_nativecontentad.RunMethod("getHeadline",
                                (Object[]) Common.Null)));
                        _content.AddView(_lbl.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(10),
                                Common.DipToCurrent(300), Common.DipToCurrent(50));
                        _nativecontentadview.RunMethod("setHeadlineView", new Object[]{_lbl.getObject()});
                        _lbl2 = new LabelWrapper();
                        _lbl2.Initialize(main.mostCurrent.activityBA, "");
                        _lbl2.setText(BA.ObjectToCharSequence(_nativecontentad.RunMethod("getBody",
                                (Object[]) Common.Null)));
                        _content.AddView(_lbl2.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(60),
                                Common.DipToCurrent(300), Common.DipToCurrent(50));
                        _nativecontentadview.RunMethod("setBodyView", new Object[]{_lbl2.getObject()});
                        _logo = new JavaObject();
                        _logo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _nativecontentad.RunMethod("getLogo", (Object[]) Common.Null));
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Tab 1 handler split into two states. It logs, sleeps 200 ms, then starts the settings
     * activity.
     */
    public static class ResumableSub_Footer_Tab1Click extends BA.ResumableSub {
        main parent;
        asbottommenu _footerx;

        public ResumableSub_Footer_Tab1Click(main parent, asbottommenu _footerx) {
            this.parent = parent;
            this._footerx = _footerx;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = -1;
                        Common.LogImpl("", "Tab1Click", 0);
                        // The state is overwritten to 1 after Sleep, and the break returns, so the
                        // timer's resume runs state 1.
                        Common.Sleep(main.mostCurrent.activityBA, this, 200);
                        state = 1;
                        break;
                    case 1:
                        state = -1;
                        Common.StartActivity(main.processBA, settings.getObject());
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Consent state machine. It shows the consent form only when the stored state is unknown and
     * the request location is in the EEA or unknown, then waits for consent_formresult. On success
     * it logs the state and the ad-free choice; on failure it logs the last exception.
     */
    public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
        ConsentManager _consent = null;
        boolean _success = false;
        boolean _userprefersadfreeoption = false;
        main parent;

        public ResumableSub_ConsentStateAvailable(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // The consent manager comes from the starter module, which must have
                        // created it before this event fires.
                        _consent = starter._consentmanager;
                        Common.LogImpl("", "ConsentStateAvailable : "
                                + BA.ObjectToString(_consent.getIsRequestLocationInEeaOrUnknown()), 0);
                        continue;
                    case 1:
                        state = 10;
                        if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN)
                                && _consent.getIsRequestLocationInEeaOrUnknown()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _consent.ShowConsentForm(main.processBA, "https://policy.example/en/privacy.html", true,
                                true, false);
                        Common.WaitFor("consent_formresult", main.processBA, this, null);
                        state = 11;
                        break;
                    case 4:
                        state = 9;
                        if (_success) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        Common.LogImpl("", "Consent form result: " + Common.SmartStringFormatter("", _consent.getConsentState())
                                + ", AdFree: " + Common.SmartStringFormatter("", _userprefersadfreeoption), 0);
                        continue;
                    case 8:
                        state = 9;
                        Common.LogImpl("", "Error: " + Common.SmartStringFormatter("",
                                Common.LastException(main.mostCurrent.activityBA).getObject()), 0);
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 4;
                        // The form result arrives as result[0] (success) and result[1] (whether
                        // ad-free is preferred).
                        _success = (Boolean) result[0];
                        _userprefersadfreeoption = (Boolean) result[1];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Shows a long toast with the translated denial text when a permission is refused; a granted
     * permission just completes.
     */
    public static class ResumableSub_activity_PermissionResult extends BA.ResumableSub {
        main parent;
        String _permission;
        boolean _result;

        public ResumableSub_activity_PermissionResult(main parent, String _permission, boolean _result) {
            this.parent = parent;
            this._permission = _permission;
            this._result = _result;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (!_result) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(main._translator._translate("Settings66")), true);
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Start-up state machine. First run seeds preferences (3). The settings request is sent and
     * awaited (4 and 27), its JSON is parsed and stored or an error is shown (5 to 13), and the
     * job is cleared followed by a zero sleep (14 and 28). Utilities are then initialised, and
     * state 26 builds the whole interface.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        List _user_item = null;
        List _user_country = null;
        List _app_apis = null;
        httpjob _getapi = null;
        JSONParser _parser = null;
        Map _root = null;
        Map _data = null;
        String _status = "";
        String _message = "";
        AdViewWrapper _adview = null;
        Amir_FragmentTransaction _ft = null;
        child_home _homepage = null;
        splashfade _myfade = null;
        main parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(main parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (_firsttime) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // First-run defaults: language and user id "0", empty lists for user
                        // items, countries and APIs, and update and notification flags set to
                        // true.
                        main._preferencemanager.SetString("language", "0");
                        main._preferencemanager.SetString("userid", "0");
                        _user_item = new List();
                        _user_item.Initialize();
                        main._preferencemanager.SetList("user_item", _user_item);
                        _user_country = new List();
                        _user_country.Initialize();
                        main._preferencemanager.SetList("user_country", _user_country);
                        _app_apis = new List();
                        _app_apis.Initialize();
                        main._preferencemanager.SetList("app_apis", _app_apis);
                        main._preferencemanager.SetBoolean("update", true);
                        main._preferencemanager.SetBoolean("notification", true);
                        main._preferencemanager.SetBoolean("notificationmute", true);
                        continue;
                    case 4:
                        state = 5;
                        // The translator is initialised before any _translate call, because the
                        // language code it returns is part of the request URL.
                        main._translator._initialize(main.processBA);
                        main._currentlanguage = main._translator._translate("curlang");
                        _getapi = new httpjob();
                        _getapi._initialize(main.processBA, "GetSettingsAPI", main.getObject());
                        _getapi._download(main._siteurl
                                + "index.php?mact=CustomGS,cntnt01,default,0&showvars=1&cntnt01showvars=title&showtemplate=false&tab=vfd&nl="
                                + main._currentlanguage);
                        // A 30 000 ms request timeout; when it expires the job completes without
                        // success and state 5 skips the parsing.
                        _getapi._getrequest().setTimeout(30000);
                        // The job is passed as the sender filter, so only this job's jobdone
                        // resumes the machine; the job then arrives in result[0] at state 27.
                        Common.WaitFor("jobdone", main.processBA, this, _getapi);
                        state = 27;
                        break;
                    case 5:
                        state = 14;
                        if (_getapi._success) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        _parser = new JSONParser();
                        _parser.Initialize(_getapi._getresponse());
                        _root = new Map();
                        // The response must start with a JSON object. It is read as root, with a
                        // "data" sub-map and "_status" and "_message" strings.
                        _root = _parser.NextObject();
                        _data = new Map();
                        _data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get("data"));
                        _status = BA.ObjectToString(_root.Get("_status"));
                        _message = BA.ObjectToString(_root.Get("_message"));
                        continue;
                    case 8:
                        state = 13;
                        // An empty status means success and stores the raw response as
                        // "app_settings". Any other value shows the error dialog with the
                        // "Close_dialog" prefix.
                        if (_status.equals("")) {
                            state = 10;
                            continue;
                        }
                        state = 12;
                        continue;
                    case 10:
                        state = 13;
                        main._preferencemanager.SetString("app_settings", _getapi._getresponse());
                        continue;
                    case 12:
                        state = 13;
                        main.mostCurrent._alertdialog.Initialize(main.mostCurrent.activityBA, "Close_dialog");
                        main.mostCurrent._alertdialog.setAlertType(main.mostCurrent._alertdialog.getTypeError());
                        main.mostCurrent._alertdialog.withContentText(main._translator._translate("server1"));
                        main.mostCurrent._alertdialog.withTitleText(main._translator._translate("error"));
                        main.mostCurrent._alertdialog.withConfirmText(main._translator._translate(""));
                        main.mostCurrent._alertdialog.show();
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 15;
                        _getapi._clear();
                        // A zero-length sleep returns control to the message loop once before
                        // continuing at state 28.
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 28;
                        break;
                    case 15:
                        state = 20;
                        continue;
                    case 17:
                        state = 20;
                        Common.LogImpl("", BA.ObjectToString(TypefaceWrapper.getFONTAWESOME()), 0);
                        continue;
                    case 20:
                        state = 21;
                        continue;
                    case 21:
                        state = 26;
                        continue;
                    case 23:
                        state = 26;
                        Common.LogImpl("", BA.ObjectToString(TypefaceWrapper.getMATERIALICONS()), 0);
                        continue;
                    case 26: {
                        // The translator is initialised again and the language re-read before the
                        // interface is built.
                        state = -1;
                        main._translator._initialize(main.processBA);
                        main._currentlanguage = main._translator._translate("curlang");
                        main._glide.Initializer(main.processBA).Default();
                        // Opening the database and starting the consent check come before any view
                        // is added.
                        main._createtables();
                        main._consentstateavailable();
                        main._inittoolbar();
                        main.mostCurrent._activity.setColor(Colors.RGB(245, 247, 250));
                        main.mostCurrent._mainpanel.Initialize(main.mostCurrent.activityBA, "MainPanel");
                        // The main panel takes the full width and the screen height minus the
                        // navigation bar height; the home fragment is placed inside it.
                        main.mostCurrent._activity.AddView(main.mostCurrent._mainpanel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA)
                                - helper._getnavigationheight(main.mostCurrent.activityBA));
                        _adview = new AdViewWrapper();
                        // A standard banner, 50dip tall, is added flush with the bottom of the
                        // screen and loaded with the helper's ad request.
                        _adview.Initialize2(main.mostCurrent.activityBA, "", "", AdViewWrapper.SIZE_BANNER);
                        main.mostCurrent._activity.AddView(_adview.getObject(), 0,
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA) - Common.DipToCurrent(50),
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.DipToCurrent(50));
                        _adview.LoadAdWithBuilder(helper._getadrequest(main.mostCurrent.activityBA));
                        _ft = new Amir_FragmentTransaction();
                        _ft.Initialize(main.mostCurrent.activityBA);
                        _homepage = new child_home();
                        _homepage._initialize(main.mostCurrent.activityBA, main.mostCurrent._mainpanel);
                        // The home fragment replaces the contents of the main panel with tag
                        // "home", so later lookups can find it by that tag.
                        _ft.Replace4(main.mostCurrent._mainpanel.getObject(),
                                (com.aghajari.fragments.Fragment) _homepage._fragment.getObject(), "home");
                        _ft.Commit();
                        _myfade = new splashfade();
                        // Footer and drawer come last, so the footer is added above the earlier
                        // views and the drawer can use the toolbar already set as action bar.
                        _initfooter();
                        _initdrawer();
                        continue;
                    }
                    case 27:
                        state = 5;
                        // The finished job object is taken from the event before the success
                        // check.
                        _getapi = (httpjob) result[0];
                        continue;
                    case 28:
                        state = 15;
                        main._banneradunitid = "";
                        main._rewardadunitid = "";
                        main._interstitialadunitid = "";
                        // The fragment manager and every utility object are initialised with the
                        // process BA here, before state 26 builds any view that uses them.
                        main.mostCurrent._fragmentmanager.Initialize(main.mostCurrent.activityBA);
                        main._bitmaputils._initialize(main.processBA);
                        main._stringutils._initialize(main.processBA);
                        main._dateutilities._initialize(main.processBA);
                        main._vibrateutils._initialize(main.processBA);
                        main._batteryutils._initialize(main.processBA);
                        main._torchutils._initialize(main.processBA);
                        main._installedutils._initialize(main.processBA);
                        main._mathutils._initialize(main.processBA);
                        main._sensorutils._initialize(main.processBA);
                        main._contactutils._initialize(main.processBA);
                        main._displayutils._initialize(main.processBA);
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
