/*
 * An Android screen for picking images to upload. It has a camera tab that lists photos saved in
 * the starter's file-provider folder, and a gallery tab that pages through the device's media
 * store 25 rows at a time. The lifecycle methods drive a shared BA event runtime: onCreate waits
 * for the first measured layout, afterFirstLayout raises globals and activity_create, and later
 * callbacks are forwarded as named events to the static underscore-prefixed subs. Those subs reach
 * the screen through mostCurrent, so they need a live current instance. The nested resumable subs
 * are state machines that stop at Sleep or WaitFor and later continue from the stored state,
 * ending by copying the chosen files into the toupload folder of the internal cache.
 */
package com.welberen.stackapps;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.aghajari.fragments.Amir_Fragment;
import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RecyclerView;
import com.aghajari.rvplugins.Amir_RVMultiSelection;

import de.amberhome.objects.PageContainerWrapper;
import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.objects.ViewPagerWrapper;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.donmanfred.SweetAlertDialogWrapper;

import flm.media.browser.MediaBrowser;

import ir.aghajari.animation.animation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A single live instance is kept in mostCurrent. The static fields are shared by every instance in
 * the process. The instance fields are recreated by _globals each time an instance is created.
 */
public class imagepicker extends AppCompatActivity implements B4AActivity {
    /**
     * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
     * sub reads the UI through it, so the subs require it to be non-null when they run.
     */
    public static imagepicker mostCurrent;
    /**
     * False until WaitForLayout sees a non-zero layout width. Once it is true, the poll stops and
     * afterFirstLayout is not started again.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag and cleared right after, so later instances
     * in the same process receive false.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide event runtime created by the first onCreate. Later instances reuse it together
     * with the subs it loaded.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing. A later onCreate finishes that
     * instance through it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up activity_keypress; null means the lookup has not happened yet.
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public static MediaBrowser _mediabrowser = null;
    public static Amir_Fragment _fragment = null;
    public static Amir_RVMultiSelection _multiselection = null;
    public static Amir_RVAdapter _adapter = null;
    /**
     * -1 means no single selection. The multiselection start, stop and change events reset it to
     * -1.
     */
    public static int _selectedindex = 0;
    public static _typinfo _typeinfo = null;
    public static Amir_RVMultiSelection _cameramultiselection = null;
    public static Amir_RVAdapter _cameraadapter = null;
    public static int _cameraselectedindex = 0;
    /**
     * Proxy built by JavaObject.CreateEvent in _startcameraactivity and handed to
     * startActivityForResult as the listener for the camera result.
     */
    public static Object _activityresultevent = null;
    /**
     * Name of the file inside the file-provider root that the camera is asked to write. _ion_event
     * checks for it, re-saves its image and deletes it.
     */
    public static String _tempimagepath = "";
    public static CanvasWrapper.BitmapWrapper _bitmap = null;
    /**
     * Limits read by the selection checks. _cameralimit counts photos without the add tile,
     * _gallerylimit caps gallery selections, and _maxselection caps both together;
     * _process_globals sets each to 1.
     */
    public static int _cameralimit = 0;
    public static int _gallerylimit = 0;
    public static int _maxselection = 0;
    /**
     * Gallery paging: _current_locator is the LIMIT offset of the next query and _next_locator the
     * offset after it. Each load moves both forward by _pagesize.
     */
    public static int _pagesize = 0;
    public static int _current_locator = 0;
    public static int _next_locator = 0;

    public Common __c = null;
    /**
     * Gallery rows as _typinfo records. They are appended one page at a time and read by position
     * in the Viewing callbacks and in Chooseimages.
     */
    public List _imageinfos = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public SweetAlertDialogWrapper _alertdialog = null;
    public Amir_RecyclerView _recycler_items = null;
    public ACActionBar _actionbar = null;
    /**
     * Camera photo file names followed by the string add, which is always appended last and acts
     * as the capture tile. A position in this list is also the tag of that cell's delete label.
     */
    public List _cameraitems = null;
    public Amir_RecyclerView _recycler_itemscamera = null;
    public TabLayoutWrapper _tablayout = null;
    public ViewPagerWrapper _viewpager = null;
    public PageContainerWrapper _pagecontainer = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public contactus _contactus = null;
    public settings _settings = null;
    public helper _helper = null;
    public dbutils _dbutils = null;
    public firebasemessaging _firebasemessaging = null;
    public preferences _preferences = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA, loads its subs and records the
        // screen density. Any later creation instead finishes the instance remembered in
        // previousOne, so only one picker stays alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.welberen.stackapps",
                    "com.welberen.stackapps.imagepicker");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (imagepicker).");
                previous.finish();
            }
        }
        // The runtime stays marked paused, and the shared activityBA stays cleared, until
        // afterFirstLayout builds the activity-level BA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Applies the fullScreen setting before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // WaitForLayout polls until the root layout has been measured. It is posted from here only
        // when the starter helper's call returns true.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance after the first measured layout, and only while this instance is
     * still current. The order matters: activityBA must exist before the activity wrapper, globals
     * must be built before activity_create reads them, and activity_resume comes last, as in a
     * normal create-then-resume sequence.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.welberen.stackapps", "com.welberen.stackapps.imagepicker");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts the numbering of view ids for the views this instance adds.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the SHELL event is raised once per process. CREATE then passes over
            // the runtime objects, and the activity wrapper is rebuilt for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.welberen.stackapps.imagepicker", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Main's process globals are run through reflection on the package name. For example,
            // package com.welberen.stackapps resolves to class com.welberen.stackapps.main.
            initializeProcessGlobals();
            // Raises globals, which runs _globals and creates the lists and views that
            // activity_create uses.
            initializeGlobals();
            BA.LogInfo("** Activity (imagepicker) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because another instance may have become current while activity_create
            // was running.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (imagepicker) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called by reflection, only on API 11 and up, so the
                // menu is rebuilt after creation.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are kept in the order added. onCreateOptionsMenu turns them into real menu entries
        // when the system asks for the menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A hook may build the menu by itself. Otherwise every collected item is added with its
        // icon, an optional action-bar placement and a click listener keyed by its lower-cased
        // event name. Returns true only when the hook handled the menu or the item list exists.
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a home-click sub exists, so
            // onOptionsItemSelected has somewhere to send android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection so the code
                            // still loads on older APIs.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes to activity_actionbarhomeclick, which calls _handlebackkey and
        // finishes the picker. Other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // The event is raised only when the sub exists, so missing handlers cost nothing.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class object used by CallSubDelayed and _currentactivity to locate this activity's subs and
     * fields.
     */
    public static Class<?> getObject() {
        return imagepicker.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order: a hook first, then activity_keypress if it exists, then the default. With the sub
        // present, back on API 18+ is posted and reported handled at once. Other keys are handled
        // synchronously and reach the superclass only when the sub returns false for a key other
        // than back.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled on a later message on API 18+
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A null result from activity_keyup counts as consumed, just like true. Only an explicit
        // false lets the superclass handle the key.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (consumed == null || consumed) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that
        // created the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only for the current, fully created instance. Message boxes are dismissed and
        // activity_pause receives whether the activity is finishing. Unless dontPause is set, the
        // runtime is marked paused and mostCurrent is cleared.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (imagepicker) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (imagepicker) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A paused but unfinished instance is remembered here, so that the next onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mostCurrent is restored first. activity_resume is posted through ResumeMessage only once
        // activityBA exists, because before the first layout afterFirstLayout raises that event
        // itself.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the request code, result code and intent data to processBA, then runs the hook
        // with only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises globals synchronously; the sub it runs here is _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with a flag that is true
        // when the grant result is 0, PERMISSION_GRANTED. The two arrays are read at the same
        // index. The WaitFor in ResumableSub_Activity_Create receives the first of these events.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Any failure to find or call main's method is rethrown unchecked, which stops
            // creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_actionbarhomeclick() throws Exception {
        // The up arrow behaves like back and finishes the picker.
        _handlebackkey();
        return "";
    }

    public static void _activity_create(boolean _firsttime) throws Exception {
        // Starts the resumable create sequence. It returns at the first Sleep or WaitFor and
        // continues when that completes.
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
    }

    public static String _activity_createmenu(ACMenuWrapper _menu) throws Exception {
        // Empties the menu so the toolbar shows no items.
        _menu.Clear();
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back and menu are reported as consumed with true, and their handlers run later through
        // CallSubDelayed. For example, KEYCODE_BACK maps to case 0 and queues HandleBackKey. Any
        // other key returns false so the system handles it.
        Common.LogImpl("", BA.NumberToString(_keycode), 0);
        switch (BA.switchObjectToInt(_keycode, KeyCodes.KEYCODE_BACK, KeyCodes.KEYCODE_MENU)) {
            case 0:
                Common.CallSubDelayed(processBA, getObject(), "HandleBackKey");
                break;
            case 1:
                Common.CallSubDelayed(processBA, getObject(), "HandleMenuKey");
                break;
            default:
                return false;
        }
        return true;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Runs on every resume once the camera grid exists. The list is rebuilt from the files now
        // in the file-provider root, gallery selections are cleared, and the add tile is appended
        // last. For example, two photos give [p1, p2, add] with size 3, and the add tile sits at
        // position 2.
        try {
            if (mostCurrent._recycler_itemscamera.IsInitialized()) {
                mostCurrent._cameraitems.Initialize();
                mostCurrent._cameraitems.Clear();
                List _filelist = new List();
                _filelist = File.ListFiles(mostCurrent._starter._fileprovider._rootdir);
                final int groupLen = _filelist.getSize();
                for (int index = 0; index < groupLen; index++) {
                    String _nf = BA.ObjectToString(_filelist.Get(index));
                    mostCurrent._cameraitems.Add(_nf);
                }
                _multiselection.ClearSelectionItems(true);
                mostCurrent._cameraitems.Add("add");
                mostCurrent._recycler_itemscamera.getAdapter2().NotifyDataSetChanged();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static void _chooseimages_click() throws Exception {
        // Starts the resumable copy described in ResumableSub_Chooseimages_Click.
        new ResumableSub_Chooseimages_Click(null).resume(processBA, null);
    }

    public static String _close_dialog_oncancel() throws Exception {
        // Both dialog buttons only dismiss the error dialog and leave the picker open.
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    public static String _close_dialog_onconfirm() throws Exception {
        mostCurrent._alertdialog.dismissWithAnimation();
        return "";
    }

    public static String _closelabel_click() throws Exception {
        // The sender is a delete label whose tag holds the grid position set in
        // _viewingcamera_onbindviewholder. The matching file is deleted from the file-provider
        // root, the entry at that position is removed and the grid is refreshed. If no file
        // carries that name, nothing changes.
        Common.LogImpl("", "closeLabel_Click", 0);
        try {
            LabelWrapper _label = new LabelWrapper();
            _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(mostCurrent.activityBA));
            // The tag is numeric. For example, tag 0 with items [p1, add] names p1.
            String _itemname = BA.ObjectToString(mostCurrent._cameraitems.Get((int) BA.ObjectToNumber(_label.getTag())));
            List _filelist = new List();
            _filelist = File.ListFiles(mostCurrent._starter._fileprovider._rootdir);
            final int groupLen = _filelist.getSize();
            for (int index = 0; index < groupLen; index++) {
                String _nf = BA.ObjectToString(_filelist.Get(index));
                if (_nf.equals(_itemname)) {
                    File.Delete(mostCurrent._starter._fileprovider._rootdir, _nf);
                    mostCurrent._cameraitems.RemoveAt((int) BA.ObjectToNumber(_label.getTag()));
                    mostCurrent._recycler_itemscamera.getAdapter2().NotifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    // Returns the processBA field of this activity class.
    public static Object _currentactivity() throws Exception {
        JavaObject _jo = new JavaObject();
        // A class prints as class followed by its name, so cutting that prefix gives
        // com.welberen.stackapps.imagepicker for InitializeStatic.
        _jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
        return _jo.GetField("processBA");
    }

    public static String _globals() throws Exception {
        // Creates the instance objects the other subs use. It runs on every activity creation
        // through the globals event, so lists and views start empty for each new instance. Paging
        // restarts as well, at offset 0 with the next offset at 25.
        mostCurrent._imageinfos = new List();
        mostCurrent._toolbar = new ACToolbarDarkWrapper();
        mostCurrent._alertdialog = new SweetAlertDialogWrapper();
        mostCurrent._recycler_items = new Amir_RecyclerView();
        mostCurrent._actionbar = new ACActionBar();
        // Rows per gallery query. With 25, the first load covers rows 0 to 24 and the second
        // covers rows 25 to 49.
        _pagesize = 25;
        _current_locator = 0;
        _next_locator = _pagesize;
        mostCurrent._cameraitems = new List();
        mostCurrent._recycler_itemscamera = new Amir_RecyclerView();
        mostCurrent._tablayout = new TabLayoutWrapper();
        mostCurrent._viewpager = new ViewPagerWrapper();
        mostCurrent._pagecontainer = new PageContainerWrapper();
        return "";
    }

    public static String _handlebackkey() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _handlemenukey() throws Exception {
        return "";
    }

    public static String _setuptoolbar() throws Exception {
        try {
            // Builds a toolbar 100% of the screen wide and 56 dip high at the top, and makes it
            // the action bar with an up indicator. Every TextView inside it is then restyled. Any
            // failure is logged and the rest of the screen is still built.
            mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "ToolBar");
            mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(), 0, 0,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(56));
            mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
            mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
            mostCurrent._actionbar.setElevation(1);
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings69")));
            mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(""));
            mostCurrent._toolbar.setColor(mostCurrent._main._colorblue);
            mostCurrent._toolbar.setPopupTheme(2);
            mostCurrent._toolbar.setTitleTextColor(Colors.White);
            mostCurrent._actionbar.setShowUpIndicator(true);
            mostCurrent._toolbar.setVisible(true);
            mostCurrent._toolbar.InitMenuListener();
            ConcreteViewWrapper _currentview = new ConcreteViewWrapper();
            // Walks all nested views, so the title and subtitle text views get the font, size 14
            // and white text.
            BA.IterableList group = mostCurrent._toolbar.GetAllViewsRecursive();
            final int groupLen = group.getSize();
            for (int index = 0; index < groupLen; index++) {
                _currentview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) group.Get(index));
                if (_currentview.getObjectOrNull() instanceof TextView) {
                    LabelWrapper _label = new LabelWrapper();
                    _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                            (TextView) _currentview.getObject());
                    _label.setTypeface(TypefaceWrapper.LoadFromAssets(""));
                    _label.setTextSize(14.0F);
                    _label.setTextColor(Colors.White);
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    // Result of the camera activity started by _startcameraactivity.
    public static Object _ion_event(String _methodname, Object[] _args) throws Exception {
        // -1 is Activity.RESULT_OK, so a cancelled capture leaves the folder untouched.
        if (_args[0].equals(-1)) {
            try {
                IntentWrapper _result = new IntentWrapper();
                _result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
                // If the camera wrote the full image to the temp file, it is reloaded sampled to
                // screen size and saved again as a JPEG named after the current time in
                // milliseconds, for example 123456.jpg. The temp file is then deleted. Otherwise
                // the small bitmap in the data extra, if present, is saved the same way.
                if (File.Exists(mostCurrent._starter._fileprovider._rootdir, _tempimagepath)) {
                    _bitmap = Common.LoadBitmapSample(mostCurrent._starter._fileprovider._rootdir, _tempimagepath,
                            Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                            Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                    File.OutputStreamWrapper _out = new File.OutputStreamWrapper();
                    _out = File.OpenOutput(mostCurrent._starter._fileprovider._rootdir,
                            BA.NumberToString(DateTime.getNow()) + ".jpg", false);
                    // Quality 100 is the top JPEG setting, so the re-save loses as little as the
                    // format allows.
                    _bitmap.WriteToStream(_out.getObject(), 100,
                            BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
                    _out.Close();
                    File.Delete(mostCurrent._starter._fileprovider._rootdir, _tempimagepath);
                } else if (_result.HasExtra("data")) {
                    // getExtras().get("data") is called by reflection and the result is cast to
                    // Bitmap.
                    JavaObject _jo = new JavaObject();
                    _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
                    _bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                            new CanvasWrapper.BitmapWrapper(),
                            (Bitmap) _jo.RunMethodJO("getExtras", (Object[]) Common.Null)
                                    .RunMethod("get", new Object[]{"data"}));
                    File.OutputStreamWrapper _out = File.OpenOutput(mostCurrent._starter._fileprovider._rootdir,
                            BA.NumberToString(DateTime.getNow()) + ".jpg", false);
                    _bitmap.WriteToStream(_out.getObject(), 100,
                            BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
                    _out.Close();
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
        }
        return Common.Null;
    }

    public static void _loadimagesinrecycler() throws Exception {
        new ResumableSub_loadImagesInforecycler(null).resume(processBA, null);
    }

    public static String _refreshcameraitems() throws Exception {
        try {
            // Acts only once the camera grid exists. The list is emptied and receives a single add
            // tile, so the grid shows only the capture button. The IndexOf check prevents a second
            // add tile.
            if (mostCurrent._recycler_itemscamera.IsInitialized()) {
                mostCurrent._cameraitems.Initialize();
                if (mostCurrent._cameraitems.IndexOf("add") == -1) {
                    mostCurrent._cameraitems.Add("add");
                }
                mostCurrent._recycler_itemscamera.getAdapter2().NotifyDataSetChanged();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        // Runs once per process and builds the helpers shared by all instances. All three limits
        // start at 1, and both selected indexes start at -1, meaning none.
        _mediabrowser = new MediaBrowser();
        _fragment = new Amir_Fragment();
        _multiselection = new Amir_RVMultiSelection();
        _adapter = new Amir_RVAdapter();
        _selectedindex = -1;
        _typeinfo = new _typinfo();
        _cameramultiselection = new Amir_RVMultiSelection();
        _cameraadapter = new Amir_RVAdapter();
        _cameraselectedindex = -1;
        _activityresultevent = new Object();
        _tempimagepath = main.decodeString(new byte[]{}, 302819);
        _bitmap = new CanvasWrapper.BitmapWrapper();
        _cameralimit = 1;
        _gallerylimit = 1;
        _maxselection = 1;
        return "";
    }

    public static String _updateselectionlabel(LabelWrapper _label, int _index) throws Exception {
        // Selected items get the icon glyph on a filled circle in the main blue. Unselected items
        // get empty text on a transparent circle with a 2 dip white ring. The 1000 dip corner
        // radius is larger than any 25 dip label, so the background is drawn as a full circle.
        if (_multiselection.IsSelected(_index)) {
            _label.setText(BA.ObjectToCharSequence(Common.Chr(58826)));
            ColorDrawable _color = new ColorDrawable();
            _color.Initialize(mostCurrent._main._colorblue, Common.DipToCurrent(1000));
            _label.setBackground(_color.getObject());
        } else {
            _label.setText(BA.ObjectToCharSequence(""));
            ColorDrawable _color2 = new ColorDrawable();
            _color2.Initialize2(Colors.Transparent, Common.DipToCurrent(1000), Common.DipToCurrent(2), Colors.White);
            _label.setBackground(_color2.getObject());
        }
        return "";
    }

    public static String _startcameraactivity(IntentWrapper _intent) throws Exception {
        // The activity-result proxy is stored in _activityresultevent and passed with the intent
        // to startActivityForResult on processBA, which is reached through reflection.
        JavaObject _jo = new JavaObject();
        _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _currentactivity());
        _activityresultevent = _jo.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "", Common.Null);
        _jo.RunMethod("startActivityForResult", new Object[]{_activityresultevent, _intent.getObject()});
        return "";
    }

    public static int _viewing_getitemcount() throws Exception {
        // Number of gallery rows loaded so far. It grows by one page each time the grid is
        // scrolled to its end.
        return mostCurrent._imageinfos.getSize();
    }

    public static String _viewing_getitemoffsets(CanvasWrapper.RectWrapper _rect, Object _item, int _position)
            throws Exception {
        return "";
    }

    public static String _viewing_onbindselectionviewholder(Object _item, Object _selectionview, int _position)
            throws Exception {
        // Styles the selection label as a white, size 20, centred icon glyph. Its text and
        // background are set later by _updateselectionlabel.
        LabelWrapper _label = new LabelWrapper();
        _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _selectionview);
        _label.setTextColor(Colors.White);
        _label.setTextSize(20.0F);
        _label.setGravity(Gravity.CENTER);
        _label.setTypeface(TypefaceWrapper.getMATERIALICONS());
        return "";
    }

    public static String _viewing_onbindviewholder(PanelWrapper _viewholder, int _index) throws Exception {
        // Binds one gallery cell. Rows with ID 0 are loaded from the file-provider root, sampled
        // to 30% of the screen width, and wider-than-tall bitmaps are passed through
        // _getcirclebitmap. Other rows go to _setimagefromfile with CENTER_CROP. Errors are logged
        // and the cell is left as it was.
        try {
            _typinfo _info = (_typinfo) mostCurrent._imageinfos.Get(_index);
            ImageViewWrapper _img = new ImageViewWrapper();
            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _viewholder.GetView(0).getObject());
            if (_info.ID == 0) {
                CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
                _bmp = Common.LoadBitmapSample(mostCurrent._starter._fileprovider._rootdir, _info.Location,
                        Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                        Common.PerXToCurrent(30.0F, mostCurrent.activityBA));
                if (_bmp.getWidth() > _bmp.getHeight()) {
                    _img.setBitmap(mostCurrent._helper._getcirclebitmap(mostCurrent.activityBA, _bmp).getObject());
                } else {
                    _img.setBitmap(_bmp.getObject());
                }
                _img.setGravity(Gravity.FILL);
            } else {
                mostCurrent._helper._setimagefromfile(mostCurrent.activityBA, _img, _info.Location, Common.Null,
                        getObject(), "CENTER_CROP");
            }
            _viewholder.setTag(mostCurrent._imageinfos.Get(_index));
            // Setting the height to the width keeps the three-column grid square; for example, a
            // cell 120 px wide becomes 120 px high.
            _viewholder.setHeight(_viewholder.getWidth());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    public static ConcreteViewWrapper _viewing_oncreateselectionviewholder(Object _parent, int _viewtype)
            throws Exception {
        // Adds a hidden 25 dip label near the bottom-right of the cell. The parent width is used
        // for both offsets because cells are square, so a 120 dip cell places it at left and top
        // 88 dip.
        PanelWrapper _p = new PanelWrapper();
        _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _parent);
        LabelWrapper _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "");
        _label.setVisible(false);
        _p.AddView(_label.getObject(), _p.getWidth() - Common.DipToCurrent(32),
                _p.getWidth() - Common.DipToCurrent(32), Common.DipToCurrent(25), Common.DipToCurrent(25));
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _label.getObject());
    }

    public static String _viewing_oncreateviewholder(PanelWrapper _viewholder, int _viewtype) throws Exception {
        // Cell layout: a rounded white border; at index 0 an image view as wide and high as the
        // cell with 4 dip padding; then a full-width, zero-height Ripple label that carries the
        // click effect.
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize2(Colors.White, Common.DipToCurrent(25), 3, Colors.RGB(238, 238, 238));
        mostCurrent._helper._setroundedborder(mostCurrent.activityBA, _viewholder, Colors.White,
                Common.DipToCurrent(5), 2, Colors.RGB(238, 238, 238));
        ImageViewWrapper _img = new ImageViewWrapper();
        _img.Initialize(mostCurrent.activityBA, "");
        _img.setPadding(new int[]{Common.DipToCurrent(4), Common.DipToCurrent(4), Common.DipToCurrent(4),
                Common.DipToCurrent(4)});
        _viewholder.AddView(_img.getObject(), 0, 0, _viewholder.getWidth(), _viewholder.getWidth());
        LabelWrapper _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "Ripple");
        _viewholder.AddView(_label.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0);
        new AppCompatBase().SetClickEffect(mostCurrent.activityBA, _label.getObject(), false);
        return "";
    }

    public static void _viewing_onhideselectionview(Object _item, Object _selectionview, int _position,
            boolean _isfirst) throws Exception {
        // Starts the hide state machine described in ResumableSub_Viewing_onHideSelectionView.
        new ResumableSub_Viewing_onHideSelectionView(null, _item, _selectionview, _position, _isfirst)
                .resume(processBA, null);
    }

    /**
     * Has no body. The timer tick that the hide state machine waits for is raised under this name.
     */
    public static void _t_tick() throws Exception {}

    public static String _viewing_onloadanimation(PanelWrapper _viewholder, int _position) throws Exception {
        return "";
    }

    public static String _viewing_onscrolled(int _velocityx, int _velocityy) throws Exception {
        // Logs scroll progress as a percentage of the scrollable distance. For example, offset 50,
        // extent 200 and range 700 give 100*50/(700-200) = 10.
        try {
            float _offs = mostCurrent._recycler_items.ComputeScrollOffset(false);
            float _extent = mostCurrent._recycler_items.ComputeScrollExtent(false);
            float _range = mostCurrent._recycler_items.ComputeScrollRange(false);
            int _progress = (int) ((double) (100.0F * _offs) / (_range - _extent));
            Common.LogImpl("", BA.NumberToString(_progress) + ":" + BA.NumberToString(_offs) + ":"
                    + BA.NumberToString(_extent) + ":" + BA.NumberToString(_range), 0);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _viewing_onscrolledtoend() throws Exception {
        // Reaching the end loads the next page of 25 rows, so the gallery grows as the user
        // scrolls.
        _loadimagesinrecycler();
        return "";
    }

    public static String _viewing_onscrolledtostart() throws Exception {
        return "";
    }

    public static String _viewing_onscrollstatechanged(int _scrollstate) throws Exception {
        return "";
    }

    public static String _viewing_onselectedchange(Object _item, Object _selectionview, int _position,
            int _selecteditemscount, boolean _isselected, boolean _isall) throws Exception {
        // Enforces _gallerylimit after each change. With the limit at 1, selecting a second
        // picture makes the count 2, shows the limit message and removes that selection again.
        // Otherwise the selected index is reset and the selection views are refreshed.
        if (_multiselection.getSelectedCount() > _gallerylimit) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings70") + " "
                    + BA.NumberToString(_gallerylimit) + " "
                    + mostCurrent._main._translator._translate("Settings71")), false);
            _multiselection.RemoveSelectionItem(_position, true);
        } else {
            _selectedindex = -1;
            _multiselection.NotifiSelectedItems(false);
        }
        return "";
    }

    public static String _viewing_onshowselectionview(Object _item, Object _selectionview, int _position,
            boolean _isfirst) throws Exception {
        // Shows the selection badge in its current state. Only the first show plays the 250 ms
        // zoom-in.
        Common.LogImpl("", "seelected", 0);
        LabelWrapper _label = new LabelWrapper();
        _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _selectionview);
        _updateselectionlabel(_label, _position);
        _label.setVisible(true);
        if (_isfirst) {
            animation _anim = new animation();
            _anim.initialize(_anim.getAnimations().ZoomIn());
            _anim.duration(250L);
            _anim.play(_label.getObject());
        }
        return "";
    }

    public static String _viewing_onsingleselect(Object _item, Object _selectionview, int _position)
            throws Exception {
        return "";
    }

    public static String _viewing_onstartmultiselection() throws Exception {
        // A short 80 ms vibration marks the start of multi-selection.
        _selectedindex = -1;
        Phone.PhoneVibrate _vibrate = new Phone.PhoneVibrate();
        _vibrate.Vibrate(processBA, 80L);
        return "";
    }

    public static String _viewing_onstopmultiselection() throws Exception {
        _selectedindex = -1;
        return "";
    }

    public static int _viewingcamera_getitemcount() throws Exception {
        // Counts the add tile too, so it is one more than the number of photos.
        return mostCurrent._cameraitems.getSize();
    }

    public static String _viewingcamera_getitemoffsets(CanvasWrapper.RectWrapper _rect, Object _item, int _position)
            throws Exception {
        return "";
    }

    public static String _viewingcamera_onbindselectionviewholder(Object _item, Object _selectionview, int _position)
            throws Exception {
        LabelWrapper _label = new LabelWrapper();
        _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _selectionview);
        _label.setTextColor(Colors.White);
        _label.setTextSize(20.0F);
        _label.setGravity(Gravity.CENTER);
        _label.setTypeface(TypefaceWrapper.getMATERIALICONS());
        return "";
    }

    public static String _viewingcamera_onbindviewholder(PanelWrapper _viewholder, int _index) throws Exception {
        // Binds a camera cell. View 0 is the image and view 1 the delete label, in the order
        // _viewingcamera_oncreateviewholder adds them. The label's tag is set to the position so
        // closeLabel_Click knows which entry to remove. The add tile hides the delete label and
        // shows an icon glyph drawn at 32 dip; photo tiles load like rows with ID 0 in the
        // gallery.
        try {
            String _s = BA.ObjectToString(mostCurrent._cameraitems.Get(_index));
            LabelWrapper _lb = new LabelWrapper();
            _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _viewholder.GetView(1).getObject());
            _lb.setTag(_index);
            ImageViewWrapper _img = new ImageViewWrapper();
            _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _viewholder.GetView(0).getObject());
            if (_s.equals("add")) {
                _lb.setVisible(false);
                _img.setBitmap(mostCurrent._helper._texttobitmap(mostCurrent.activityBA,
                        BA.ObjectToString(Common.Chr(58425)), 35.0F,
                        (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.getMATERIALICONS()),
                        mostCurrent._main._colorblue,
                        new int[]{Common.DipToCurrent(32), Common.DipToCurrent(32)}).getObject());
                _img.setGravity(Gravity.CENTER);
            } else {
                _lb.setVisible(true);
                CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
                _bmp = Common.LoadBitmapSample(mostCurrent._starter._fileprovider._rootdir, _s,
                        Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                        Common.PerXToCurrent(30.0F, mostCurrent.activityBA));
                if (_bmp.getWidth() > _bmp.getHeight()) {
                    _img.setBitmap(mostCurrent._helper._getcirclebitmap(mostCurrent.activityBA, _bmp).getObject());
                } else {
                    _img.setBitmap(_bmp.getObject());
                }
                _img.setGravity(Gravity.FILL);
            }
            _viewholder.setTag(mostCurrent._cameraitems.Get(_index));
            _viewholder.setHeight(_viewholder.getWidth());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    public static ConcreteViewWrapper _viewingcamera_oncreateselectionviewholder(Object _parent, int _viewtype)
            throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _parent);
        LabelWrapper _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "");
        _label.setVisible(false);
        _p.AddView(_label.getObject(), _p.getWidth() - Common.DipToCurrent(32),
                _p.getWidth() - Common.DipToCurrent(32), Common.DipToCurrent(25), Common.DipToCurrent(25));
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _label.getObject());
    }

    public static String _viewingcamera_oncreateviewholder(PanelWrapper _viewholder, int _viewtype) throws Exception {
        // The order in which views are added fixes the indexes used when binding: 0 the image, 1 a
        // red round delete label with a close glyph, 2 the Ripple label with the click effect. The
        // delete label's event name closeLabel sends its taps to _closelabel_click.
        ColorDrawable _cd = new ColorDrawable();
        _cd.Initialize2(Colors.White, Common.DipToCurrent(25), 3, Colors.RGB(238, 238, 238));
        ColorDrawable _delete = new ColorDrawable();
        _delete.Initialize2(Colors.Red, Common.DipToCurrent(25), 3, Colors.RGB(238, 238, 238));
        mostCurrent._helper._setroundedborder(mostCurrent.activityBA, _viewholder, Colors.White,
                Common.DipToCurrent(5), 2, Colors.RGB(238, 238, 238));
        ImageViewWrapper _img = new ImageViewWrapper();
        _img.Initialize(mostCurrent.activityBA, "");
        _img.setPadding(new int[]{Common.DipToCurrent(4), Common.DipToCurrent(4), Common.DipToCurrent(4),
                Common.DipToCurrent(4)});
        _viewholder.AddView(_img.getObject(), 0, 0, _viewholder.getWidth(), _viewholder.getWidth());
        LabelWrapper _deletelabel = new LabelWrapper();
        _deletelabel.Initialize(mostCurrent.activityBA, "closeLabel");
        _deletelabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
        _deletelabel.setBackground(_delete.getObject());
        _deletelabel.setText(BA.ObjectToCharSequence(Common.Chr(58829)));
        _deletelabel.setTextColor(Colors.White);
        _deletelabel.setTextSize(15.0F);
        _deletelabel.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        // Placed at the cell width minus 25 dip, so it is flush with the top-right corner; a 120
        // dip cell puts it at 95 dip.
        _viewholder.AddView(_deletelabel.getObject(), _viewholder.getWidth() - Common.DipToCurrent(25), 0,
                Common.DipToCurrent(25), Common.DipToCurrent(25));
        LabelWrapper _label = new LabelWrapper();
        _label.Initialize(mostCurrent.activityBA, "Ripple");
        _viewholder.AddView(_label.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), 0);
        new AppCompatBase().SetClickEffect(mostCurrent.activityBA, _label.getObject(), false);
        return "";
    }

    public static String _viewingcamera_onitemclick(PanelWrapper _viewholder, int _position) throws Exception {
        // If the camera or storage permission is missing, both are requested without waiting for
        // the answer. When the list already holds _cameralimit photos plus the add tile, for
        // example [p1, add] with limit 1, only the limit message is shown. Otherwise a tap on the
        // last position launches the capture intent, and other taps do nothing.
        Common.LogImpl("", "Viewingcamera_onItemClick", 0);
        try {
            if (!mostCurrent._starter._runtimepermissions.Check("android.permission.CAMERA")
                    || !mostCurrent._starter._runtimepermissions.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
                mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA, "android.permission.CAMERA");
                mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (mostCurrent._cameraitems.getSize() >= _cameralimit + 1) {
                Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings70")
                        + " " + BA.NumberToString(_cameralimit) + " "
                        + mostCurrent._main._translator._translate("Settings71")), false);
            } else {
                Common.LogImpl("", BA.NumberToString(_position + 1), 0);
                Common.LogImpl("", BA.NumberToString(mostCurrent._cameraitems.getSize()), 0);
                // the last item is the "add" tile that opens the camera
                if (_position + 1 == mostCurrent._cameraitems.getSize()) {
                    IntentWrapper _i = new IntentWrapper();
                    _i.Initialize("android.media.action.IMAGE_CAPTURE", "");
                    // The output extra, MediaStore.EXTRA_OUTPUT, tells the camera to write the
                    // full image to this URI, which _ion_event later looks for.
                    _i.PutExtra("output", mostCurrent._starter._fileprovider._getfileuri(_tempimagepath));
                    // If the camera cannot be started, a toast is shown and the error is logged
                    // instead of reaching the outer handler.
                    try {
                        _startcameraactivity(_i);
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Camera is not available."), true);
                        Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    }
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _viewingcamera_onitemlongclick(PanelWrapper _viewholder, int _position) throws Exception {
        Common.LogImpl("", "Viewingcamera_onItemLongClick", 0);
        return "";
    }

    public static String _viewingcamera_onloadanimation(PanelWrapper _viewholder, int _position) throws Exception {
        return "";
    }

    public static String _viewingcamera_onscrolled(int _velocityx, int _velocityy) throws Exception {
        try {
            float _offs = mostCurrent._recycler_itemscamera.ComputeScrollOffset(false);
            float _extent = mostCurrent._recycler_itemscamera.ComputeScrollExtent(false);
            float _range = mostCurrent._recycler_itemscamera.ComputeScrollRange(false);
            int _progress = (int) ((double) (100.0F * _offs) / (_range - _extent));
            Common.LogImpl("", BA.NumberToString(_progress) + ":" + BA.NumberToString(_offs) + ":"
                    + BA.NumberToString(_extent) + ":" + BA.NumberToString(_range), 0);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _viewingcamera_onscrolledtoend() throws Exception {
        return "";
    }

    public static String _viewingcamera_onscrolledtostart() throws Exception {
        return "";
    }

    public static String _viewingcamera_onscrollstatechanged(int _scrollstate) throws Exception {
        return "";
    }

    public static String _vp_pagechanged(int _position) throws Exception {
        Common.LogImpl("", "PageChanged: " + BA.NumberToString(_position), 0);
        return "";
    }

    public static String _vp_pagecreated(int _position, PageContainerWrapper.VPage _page) throws Exception {
        Common.LogImpl("", "PageCreated: " + BA.NumberToString(_cameralimit), 0);
        // Builds each tab's grid the first time its page is created: page 1 is the paged gallery
        // and page 0 the camera list. The getAlreadyCreated check stops a re-created page from
        // adding a second recycler.
        try {
            if (!_page.getAlreadyCreated() && _position == 1) {
                mostCurrent._recycler_items.Initializer(mostCurrent.activityBA, "Viewing").GridView(3).Vertical()
                        .Build();
                _page.getPanel().AddView(mostCurrent._recycler_items.getObject(), 0, 0,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _page.getPanel().getHeight());
                // Change animations take 0 ms, so rebinding a cell for a selection update does not
                // cross-fade.
                mostCurrent._recycler_items.getItemAnimatorManager().setChangeDuration(0L);
                _adapter = new Amir_RVAdapter();
                _adapter.Initialize(processBA, "Viewing", _adapter.LOOP_NEVER);
                // Adapter chain: the Amir_RVAdapter raises the Viewing events, the multiselection
                // wraps it, and that wrapper is the adapter the recycler shows. Both use the event
                // prefix Viewing.
                _multiselection.Initialize((RecyclerView.Adapter) _adapter.getObject(), processBA, "Viewing");
                _multiselection.setAutoSetVisible(true);
                _multiselection.setAutoNotifi(true);
                _multiselection.setAutoNotifi2(true);
                _multiselection.setCanStartMultiSelectionWithClick(true);
                _multiselection.setFocusChangeOnSelectionViewClick(true);
                _multiselection.setUnselectWithSelectionViewClick(true);
                _multiselection.setSelectWithSelectionViewClick(true);
                _multiselection.setSelectWhenFocused(false);
                _multiselection.setUnselectWhenFocused(true);
                _multiselection.setStopWhenUnselectItems(false);
                mostCurrent._recycler_items.setAdapter((RecyclerView.Adapter) _multiselection.getObject());
                // The first page is loaded only after the adapter is attached, so the refresh at
                // the end of the load reaches the grid.
                _loadimagesinrecycler();
            }
            if (!_page.getAlreadyCreated() && _position == 0) {
                mostCurrent._recycler_itemscamera.Initializer(mostCurrent.activityBA, "ViewingCamera").GridView(3)
                        .Vertical().Build();
                // The camera grid uses the default adapter, whose callbacks are the ViewingCamera
                // subs. It starts with only the add tile.
                mostCurrent._recycler_itemscamera.setClipToPadding(true);
                mostCurrent._recycler_itemscamera.ItemOffsetsListener(true);
                _page.getPanel().AddView(mostCurrent._recycler_itemscamera.getObject(), 0, 0,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _page.getPanel().getHeight());
                mostCurrent._recycler_itemscamera.DefaultAdapter();
                _refreshcameraitems();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public void setTextColorList(TextView tw, int colornormal1, int colorpressed1) {
        // The first matching state wins. Pressed gives colorpressed1, any other enabled state
        // gives colornormal1, and disabled or stateless views also get colornormal1.
        tw.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_enabled},
                {android.R.attr.state_focused, android.R.attr.state_pressed}, {-android.R.attr.state_enabled},
                new int[0]}, new int[]{colorpressed1, colornormal1, colorpressed1, colornormal1, colornormal1}));
    }

    public boolean _onCreateOptionsMenu(Menu menu) {
        // Raises activity_createmenu with the menu wrapped in an ACMenuWrapper. Returns true only
        // when that sub exists and runs without throwing.
        try {
            if (processBA.subExists("activity_createmenu")) {
                processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
                return true;
            }
            return false;
        } catch (Exception e) {
            BA.Log(e.toString());
            return false;
        }
    }

    /**
     * State machine that hides a selection badge. State 0 refreshes the label and state 1 decides
     * whether to animate. State 3 plays a 250 ms zoom-out and waits for a timer tick, state 5
     * restyles the label, and state 4 ends. Without the animation the path is 0, 1, 4.
     */
    public static class ResumableSub_Viewing_onHideSelectionView extends BA.ResumableSub {
        imagepicker parent;
        Object _item;
        Object _selectionview;
        int _position;
        boolean _isfirst;
        LabelWrapper _label = null;
        animation _anim = null;
        Timer _t = null;
        ColorDrawable _color = null;

        public ResumableSub_Viewing_onHideSelectionView(imagepicker parent, Object _item, Object _selectionview,
                int _position, boolean _isfirst) {
            this.parent = parent;
            this._item = _item;
            this._selectionview = _selectionview;
            this._position = _position;
            this._isfirst = _isfirst;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _label = new LabelWrapper();
                        _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) _selectionview);
                        _updateselectionlabel(_label, _position);
                        continue;
                    case 1:
                        state = 4;
                        if (_isfirst && _label.getVisible()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _anim = new animation();
                        _anim.initialize(_anim.getAnimations().ZoomOut());
                        _anim.duration(250L);
                        _anim.play(_label.getObject());
                        _t = new Timer();
                        _t.Initialize(processBA, "", 250L);
                        _t.setEnabled(true);
                        // Suspends here. The 250 ms timer tick resumes this object in state 5,
                        // after the zoom-out has had its full duration.
                        Common.WaitFor("t_tick", processBA, this, _t);
                        state = 5;
                        break;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 4;
                        // The timer is stopped so it does not tick again. The label then gets
                        // empty text and a blue disc with a 1 dip white ring.
                        _t.setEnabled(false);
                        _label.setText(BA.ObjectToCharSequence(""));
                        _color = new ColorDrawable();
                        _color.Initialize2(mostCurrent._main._colorblue, Common.DipToCurrent(1000),
                                Common.DipToCurrent(1), Colors.White);
                        _label.setBackground(_color.getObject());
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Loads one page of gallery rows. When the recycler is ready it asks the media browser for
     * _pagesize rows from _current_locator, newest first, turns each into a _typinfo, and yields
     * once per row. Any exception while catchState is 19 moves to state 19, which logs it.
     */
    public static class ResumableSub_loadImagesInforecycler extends BA.ResumableSub {
        imagepicker parent;
        Map _m = null;
        int _i = 0;
        _typinfo _info = null;
        Object _objdate = null;
        int step5;
        int limit5;

        public ResumableSub_loadImagesInforecycler(imagepicker parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 20;
                                catchState = 19;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 19;
                                continue;
                            case 4:
                                state = 17;
                                if (mostCurrent._recycler_items.IsInitialized()) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _mediabrowser.Initialize(processBA, "");
                                _m = new Map();
                                // The ordering text becomes, for example, datetaken COLLATE
                                // UNICODE DESC LIMIT 25,25 for the second page: offset first, then
                                // count.
                                _m = _mediabrowser.GetMediaImageList(true,
                                        "datetaken COLLATE UNICODE DESC LIMIT " + BA.NumberToString(_current_locator)
                                                + "," + BA.NumberToString(_pagesize));
                                continue;
                            case 7:
                                state = 16;
                                step5 = 1;
                                // the map holds 7 entries per image
                                limit5 = (int) (_m.getSize() / 7.0 - 1.0);
                                _i = 0;
                                state = 21;
                                continue;
                            case 9:
                                state = 10;
                                _info = new _typinfo();
                                // The ID key is the index on its own, while the other keys append
                                // the index to a name; for example, Location3 is the fourth row's
                                // path.
                                _info.ID = (int) BA.ObjectToNumber(_m.Get("" + BA.NumberToString(_i)));
                                _info.Location = BA.ObjectToString(_m.Get("Location" + BA.NumberToString(_i)));
                                _objdate = _m.Get("DateTaken" + BA.NumberToString(_i));
                                continue;
                            case 10:
                                state = 15;
                                // A missing or negative date is stored as 0.
                                if (_objdate != null && !(BA.ObjectToNumber(_objdate) < 0.0)) {
                                    state = 14;
                                    continue;
                                }
                                state = 12;
                                continue;
                            case 12:
                                state = 15;
                                _info.Date = 0L;
                                continue;
                            case 14:
                                state = 15;
                                _info.Date = BA.ObjectToLongNumber(_objdate);
                                continue;
                            case 15:
                                state = 22;
                                _info.Size = BA.ObjectToLongNumber(_m.Get("Size" + BA.NumberToString(_i)));
                                _info.AnimDone = false;
                                mostCurrent._imageinfos.Add(_info);
                                // Sleep 0 goes back to the message loop after each row and resumes
                                // in state 23, so a page load does not block the UI.
                                Common.Sleep(mostCurrent.activityBA, this, 0);
                                state = 23;
                                break;
                            case 16:
                                state = 17;
                                // The grid is refreshed once, after the whole page has been added.
                                mostCurrent._recycler_items.getAdapter2().NotifyDataSetChanged();
                                continue;
                            case 17:
                                state = 20;
                                // Moves the page window forward: after the first load the offset
                                // is 25 and the next offset 50.
                                _current_locator = _next_locator;
                                _next_locator = _next_locator + _pagesize;
                                continue;
                            case 19:
                                state = 20;
                                catchState = 0;
                                Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 20:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 21:
                                state = 16;
                                // Loop test for i running from 0 up to limit5 in steps of 1.
                                if (step5 > 0 && _i <= limit5 || step5 < 0 && _i >= limit5) {
                                    state = 9;
                                }
                                continue;
                            case 22:
                                state = 21;
                                _i = _i + 0 + step5;
                                continue;
                            case 23:
                                state = 22;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // With no catch target the exception propagates. Otherwise it is stored for
                    // LastException and the machine continues at the catch state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Copies the chosen images into the toupload folder of the internal cache and closes the
     * picker. It first counts camera photos and gallery selections. If their sum is above
     * _maxselection, an error dialog is shown and the sub returns in a state that nothing resumes,
     * so nothing is copied and the picker stays open. Every copy is followed by a Sleep 0.
     */
    public static class ResumableSub_Chooseimages_Click extends BA.ResumableSub {
        imagepicker parent;
        int _cameracounter = 0;
        int _gallerycounter = 0;
        List _listy = null;
        int _i = 0;
        _typinfo _selected = null;
        String _filename = "";
        List _filelist = null;
        String _nf = "";
        BA.IterableList group25;
        int index25;
        int groupLen25;
        int step16;
        int limit16;

        public ResumableSub_Chooseimages_Click(imagepicker parent) {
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
                        // the "add" tile is not a camera image
                        _cameracounter = mostCurrent._cameraitems.getSize() - 1;
                        _gallerycounter = _multiselection.getSelectedItems().getSize();
                        continue;
                    case 1:
                        state = 4;
                        // For example, one camera photo plus one gallery pick gives 2, which is
                        // above the default limit of 1.
                        if (_cameracounter + _gallerycounter > _maxselection) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        mostCurrent._alertdialog.Initialize(mostCurrent.activityBA, "Close_dialog");
                        mostCurrent._alertdialog.setAlertType(mostCurrent._alertdialog.getTypeError());
                        mostCurrent._alertdialog.withContentText(mostCurrent._main._translator._translate("Settings70")
                                + " " + BA.NumberToString(_maxselection)
                                + mostCurrent._main._translator._translate("Settings71") + " "
                                + mostCurrent._main._translator._translate("Settings75"));
                        mostCurrent._alertdialog.withTitleText(mostCurrent._main._translator._translate("error"));
                        mostCurrent._alertdialog.withConfirmText(mostCurrent._main._translator._translate(""));
                        mostCurrent._alertdialog.show();
                        mostCurrent._helper._showdialog(mostCurrent.activityBA);
                        break;
                    case 4:
                        state = 5;
                        _listy = new List();
                        _listy = _multiselection.getSelectedItems();
                        continue;
                    case 5:
                        state = 12;
                        if (_listy.getSize() > 0) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = 11;
                        step16 = 1;
                        limit16 = _listy.getSize() - 1;
                        _i = 0;
                        state = 20;
                        continue;
                    case 10:
                        state = 21;
                        // Selected items are positions in _imageinfos. The copy keeps the file
                        // name, taken after the last slash; for example, /sdcard/DCIM/a.jpg
                        // becomes toupload/a.jpg.
                        _selected = (_typinfo) mostCurrent._imageinfos.Get((int) BA.ObjectToNumber(_listy.Get(_i)));
                        _filename = _selected.Location.substring(_selected.Location.lastIndexOf("/") + 1);
                        File.Copy("", _selected.Location, File.getDirInternalCache() + "/toupload", _filename);
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 22;
                        break;
                    case 11:
                        state = 12;
                        continue;
                    case 12:
                        state = 19;
                        // A size above 1 means at least one photo besides the add tile. Every file
                        // currently in the file-provider root is then copied, whether or not it is
                        // listed.
                        if (mostCurrent._cameraitems.getSize() > 1) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        _filelist = new List();
                        _filelist = File.ListFiles(mostCurrent._starter._fileprovider._rootdir);
                        continue;
                    case 15:
                        state = 18;
                        group25 = _filelist;
                        index25 = 0;
                        groupLen25 = group25.getSize();
                        state = 23;
                        continue;
                    case 17:
                        state = 24;
                        File.Copy(mostCurrent._starter._fileprovider._rootdir, _nf,
                                File.getDirInternalCache() + "/toupload", _nf);
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 25;
                        break;
                    case 18:
                        state = 19;
                        continue;
                    case 19:
                        state = -1;
                        // Reached after both copy steps, or directly when nothing was chosen;
                        // either way the picker closes.
                        mostCurrent._activity.Finish();
                        continue;
                    case 20:
                        state = 11;
                        if (step16 > 0 && _i <= limit16 || step16 < 0 && _i >= limit16) {
                            state = 10;
                        }
                        continue;
                    case 21:
                        state = 20;
                        _i = _i + 0 + step16;
                        continue;
                    case 22:
                        state = 21;
                        continue;
                    case 23:
                        state = 18;
                        if (index25 < groupLen25) {
                            state = 17;
                            _nf = BA.ObjectToString(group25.Get(index25));
                        }
                        continue;
                    case 24:
                        state = 23;
                        index25++;
                        continue;
                    case 25:
                        state = 24;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Create sequence: it clears toupload, resets the lists, builds the toolbar, then asks for
     * READ_EXTERNAL_STORAGE and waits for the answer. It then builds the two-tab pager, restyles
     * texts, collects files left in the file-provider root and adds the bottom Chooseimages
     * button. A denial shows a message and finishes the activity. Errors while clearing toupload
     * go to state 9 and are logged, and later errors propagate.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        imagepicker parent;
        boolean _firsttime;
        List _filelist = null;
        String _nf = "";
        String _permission = "";
        boolean _result = false;
        ConcreteViewWrapper _currentview = null;
        LabelWrapper _label = null;
        ButtonWrapper _chooseimages = null;
        BA.IterableList group4;
        int index4;
        int groupLen4;
        BA.IterableList group41;
        int index41;
        int groupLen41;
        BA.IterableList group49;
        int index49;
        int groupLen49;
        BA.IterableList group57;
        int index57;
        int groupLen57;

        public ResumableSub_Activity_Create(imagepicker parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 10;
                                catchState = 9;
                                state = 3;
                                continue;
                            case 3:
                                // clear files left in the upload folder
                                state = 4;
                                catchState = 9;
                                // The folder is created first so it exists before it is listed.
                                File.MakeDir(File.getDirInternalCache(), "toupload");
                                _filelist = new List();
                                _filelist = File.ListFiles(File.getDirInternalCache() + "/toupload");
                                continue;
                            case 4:
                                state = 7;
                                group4 = _filelist;
                                index4 = 0;
                                groupLen4 = group4.getSize();
                                state = 35;
                                continue;
                            case 6:
                                state = 36;
                                Common.LogImpl("", _nf, 0);
                                File.Delete(File.getDirInternalCache() + "/toupload", _nf);
                                // Waits 10 ms between deletions and resumes in state 37.
                                Common.Sleep(mostCurrent.activityBA, this, 10);
                                state = 37;
                                break;
                            case 7:
                                state = 10;
                                continue;
                            case 9:
                                state = 10;
                                catchState = 0;
                                Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 10:
                                state = 11;
                                catchState = 0;
                                mostCurrent._imageinfos.Initialize();
                                mostCurrent._imageinfos.Clear();
                                mostCurrent._cameraitems.Initialize();
                                mostCurrent._cameraitems.Clear();
                                _setuptoolbar();
                                mostCurrent._main._runtimepermissions.CheckAndRequest(processBA,
                                        "android.permission.READ_EXTERNAL_STORAGE");
                                // Suspends until activity_permissionresult arrives. Its two
                                // values, the permission name and the granted flag, come in result
                                // and are read in state 38.
                                Common.WaitFor("activity_permissionresult", processBA, this, null);
                                state = 38;
                                break;
                            case 11:
                                state = 14;
                                if (!_result) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                Common.ToastMessageShow(BA.ObjectToCharSequence(
                                        mostCurrent._main._translator._translate("Settings66")), true);
                                mostCurrent._activity.Finish();
                                continue;
                            case 14: {
                                state = 15;
                                mostCurrent._tablayout.Initialize(mostCurrent.activityBA, "TabLayout");
                                mostCurrent._tablayout.setTabIndicatorColor(mostCurrent._main._colorblue);
                                mostCurrent._tablayout.setTabGravity(0);
                                mostCurrent._tablayout.setTabMode(1);
                                mostCurrent._tablayout.SetTabTextColors(Colors.Gray, mostCurrent._main._colorblue);
                                mostCurrent._tablayout.setColor(0x0C000000);
                                mostCurrent._activity.AddView(mostCurrent._tablayout.getObject(), 0,
                                        mostCurrent._toolbar.getHeight(), mostCurrent._activity.getWidth(),
                                        Common.DipToCurrent(65));
                                mostCurrent._tablayout.setElevation(2.0F);
                                mostCurrent._pagecontainer.Initialize(mostCurrent.activityBA);
                                // Two pages are added. _vp_pagecreated turns page 0 into the
                                // camera grid and page 1 into the gallery.
                                mostCurrent._pagecontainer.AddPage(mostCurrent.activityBA,
                                        mostCurrent._main._translator._translate("Settings72"));
                                mostCurrent._pagecontainer.AddPage(mostCurrent.activityBA,
                                        mostCurrent._main._translator._translate("Settings73"));
                                mostCurrent._viewpager.Initialize2(mostCurrent.activityBA, mostCurrent._pagecontainer, "");
                                mostCurrent._tablayout.SetViewPager(mostCurrent._viewpager.getObject());
                                // The pager fills the space below the tab bar and toolbar, minus
                                // 60 dip kept for the Chooseimages button. For example, a 1000 px
                                // screen with a 150 px toolbar, 170 px tabs and 60 dip = 160 px
                                // gives 1000 - 170 - 150 - 160 = 520 px.
                                mostCurrent._activity.AddView(mostCurrent._viewpager.getObject(), 0,
                                        mostCurrent._tablayout.getTop() + mostCurrent._tablayout.getHeight(),
                                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                        Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                                                - mostCurrent._tablayout.getHeight()
                                                - mostCurrent._toolbar.getHeight() - Common.DipToCurrent(60));
                                mostCurrent._tablayout.SetTabIcon(0, mostCurrent._helper._todrawable(
                                        mostCurrent.activityBA,
                                        mostCurrent._helper._texttobitmap(mostCurrent.activityBA,
                                                BA.ObjectToString(Common.Chr(58288)), 35.0F,
                                                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(
                                                        new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
                                                mostCurrent._main._colorblue,
                                                new int[]{Common.DipToCurrent(32), Common.DipToCurrent(32)}))
                                        .getObject());
                                mostCurrent._tablayout.SetTabText(0,
                                        BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings72")));
                                mostCurrent._tablayout.SetTabText(1,
                                        BA.ObjectToCharSequence(mostCurrent._main._translator._translate("Settings73")));
                                mostCurrent._tablayout.SetTabIcon(1, mostCurrent._helper._todrawable(
                                        mostCurrent.activityBA,
                                        mostCurrent._helper._texttobitmap(mostCurrent.activityBA,
                                                BA.ObjectToString(Common.Chr(58356)), 35.0F,
                                                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(
                                                        new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
                                                mostCurrent._main._colorblue,
                                                new int[]{Common.DipToCurrent(32), Common.DipToCurrent(32)}))
                                        .getObject());
                                continue;
                            }
                            case 15:
                                state = 22;
                                _currentview = new ConcreteViewWrapper();
                                group41 = mostCurrent._activity.GetAllViewsRecursive();
                                index41 = 0;
                                groupLen41 = group41.getSize();
                                state = 39;
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 21;
                                // Every TextView under the activity, the tab labels included, gets
                                // the font at size 7.
                                if (_currentview.getObjectOrNull() instanceof TextView) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                _label = new LabelWrapper();
                                _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _currentview.getObject());
                                _label.setTypeface(TypefaceWrapper.LoadFromAssets(""));
                                _label.setTextSize(7.0F);
                                continue;
                            case 21:
                                state = 40;
                                continue;
                            case 22:
                                state = 23;
                                // Opens on the gallery tab.
                                mostCurrent._tablayout.SelectTab(1);
                                continue;
                            case 23:
                                state = 30;
                                _currentview = new ConcreteViewWrapper();
                                group49 = mostCurrent._toolbar.GetAllViewsRecursive();
                                index49 = 0;
                                groupLen49 = group49.getSize();
                                state = 41;
                                continue;
                            case 25:
                                state = 26;
                                continue;
                            case 26:
                                state = 29;
                                // Toolbar text views are resized to 13, replacing the 14 set in
                                // _setuptoolbar.
                                if (_currentview.getObjectOrNull() instanceof TextView) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 29;
                                _label = new LabelWrapper();
                                _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _currentview.getObject());
                                _label.setTypeface(TypefaceWrapper.LoadFromAssets(""));
                                _label.setTextSize(13.0F);
                                continue;
                            case 29:
                                state = 42;
                                continue;
                            case 30:
                                state = 31;
                                _filelist = new List();
                                _filelist = File.ListFiles(mostCurrent._starter._fileprovider._rootdir);
                                continue;
                            case 31:
                                state = 34;
                                group57 = _filelist;
                                index57 = 0;
                                groupLen57 = group57.getSize();
                                state = 43;
                                continue;
                            case 33:
                                state = 44;
                                // Each file in the file-provider root is added to the list and
                                // then deleted from disk.
                                mostCurrent._cameraitems.Add(_nf);
                                File.Delete(mostCurrent._starter._fileprovider._rootdir, _nf);
                                Common.Sleep(mostCurrent.activityBA, this, 0);
                                state = 45;
                                break;
                            case 34: {
                                state = -1;
                                // A full-width button, 60 dip high, at the bottom edge. Its event
                                // name sends clicks to _chooseimages_click.
                                _chooseimages = new ButtonWrapper();
                                _chooseimages.Initialize(mostCurrent.activityBA, "Chooseimages");
                                _chooseimages.setTypeface(TypefaceWrapper.LoadFromAssets(""));
                                _chooseimages.setText(BA.ObjectToCharSequence(
                                        mostCurrent._main._translator._translate("Settings74")));
                                _chooseimages.setTextColor(Colors.White);
                                _chooseimages.setTextSize(12.0F);
                                _chooseimages.setPadding(new int[]{Common.DipToCurrent(10), Common.DipToCurrent(10),
                                        Common.DipToCurrent(10), Common.DipToCurrent(10)});
                                mostCurrent._helper._setshadow(mostCurrent.activityBA,
                                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                                                new ConcreteViewWrapper(), (View) _chooseimages.getObject()),
                                        5.0F, 0.0F,
                                        mostCurrent._main._buttoncolor, mostCurrent._main._buttoncolor);
                                _chooseimages.setGravity(Gravity.CENTER);
                                mostCurrent._activity.AddView(_chooseimages.getObject(), 0,
                                        Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(60),
                                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(60));
                                continue;
                            }
                            case 35:
                                state = 7;
                                if (index4 < groupLen4) {
                                    state = 6;
                                    _nf = BA.ObjectToString(group4.Get(index4));
                                }
                                continue;
                            case 36:
                                state = 35;
                                index4++;
                                continue;
                            case 37:
                                state = 36;
                                continue;
                            case 38:
                                state = 11;
                                // result[0] is the permission name and result[1] its granted flag.
                                _permission = (String) result[0];
                                _result = (Boolean) result[1];
                                continue;
                            case 39:
                                state = 22;
                                if (index41 < groupLen41) {
                                    state = 17;
                                    _currentview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                                            new ConcreteViewWrapper(), (View) group41.Get(index41));
                                }
                                continue;
                            case 40:
                                state = 39;
                                index41++;
                                continue;
                            case 41:
                                state = 30;
                                if (index49 < groupLen49) {
                                    state = 25;
                                    _currentview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                                            new ConcreteViewWrapper(), (View) group49.Get(index49));
                                }
                                continue;
                            case 42:
                                state = 41;
                                index49++;
                                continue;
                            case 43:
                                state = 34;
                                if (index57 < groupLen57) {
                                    state = 33;
                                    _nf = BA.ObjectToString(group57.Get(index57));
                                }
                                continue;
                            case 44:
                                state = 43;
                                index57++;
                                continue;
                            case 45:
                                state = 44;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static class _image {
        public boolean IsInitialized;
        public String Name;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * One gallery row: ID from the media query, file path, date taken (0 when missing or
     * negative), size and an animation flag that starts false. An ID of 0 makes the binder load
     * Location from the file-provider root instead of loading it by full path.
     */
    public static class _typinfo {
        public boolean AnimDone;
        public long Date;
        public int ID;
        public boolean IsInitialized;
        public String Legend;
        public String Location;
        public long Size;

        public void Initialize() {
            IsInitialized = true;
            ID = 0;
            Location = "";
            Date = 0L;
            Legend = "";
            Size = 0L;
            AnimDone = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Delivers activity_resume after onResume, but only if the activity that posted it is still
     * current when the message runs. A message left over from a quickly paused instance does
     * nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            imagepicker current = imagepicker.mostCurrent;
            if (current != null && current == activity.get()) {
                imagepicker.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (imagepicker) Resume **");
                if (current == imagepicker.mostCurrent) {
                    imagepicker.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress either immediately through runDirectly or later when posted through
     * run. An explicit false for back finishes the activity, while null or true count as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean consumed = (Boolean) imagepicker.processBA.raiseEvent2(imagepicker.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (consumed != null && !consumed) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    imagepicker.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises the item's event name plus _click from the UI thread, with the item title as sender,
     * and always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            imagepicker.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's root layout has a width. It then pins the
     * layout params to the measured size and runs afterFirstLayout once. It stops without doing
     * anything if no instance is current or the first layout was already handled.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!imagepicker.afterFirstLayout && imagepicker.mostCurrent != null) {
                if (imagepicker.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    imagepicker.mostCurrent.layout.getLayoutParams().height = imagepicker.mostCurrent.layout.getHeight();
                    imagepicker.mostCurrent.layout.getLayoutParams().width = imagepicker.mostCurrent.layout.getWidth();
                    imagepicker.afterFirstLayout = true;
                    imagepicker.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
