/*
 * Builds an animated search bar that overlays a host toolbar panel and passes the user's input on
 * to an owning screen. `_initialize` creates the views: the full-screen background panel, the
 * white toolbar, the morph button, the edit text, the voice label and its popup menu. Search
 * clicks toggle between showing and hiding. Showing runs search state 0, animates the morph button
 * and opens the keyboard. Hiding runs state 1 and morphs the button back, and after a 150 ms timer
 * state 2 restores the host bar. Edit-text events are forwarded to the owner, a suggestion
 * recycler slides under the toolbar from `_entrylist`, and `_buildsearchurl` records the search
 * term in the database and builds the request URL.
 */
package com.welberen.stackapps;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.aghajari.rv.Amir_RecyclerView;
import com.nineoldandroids_b4a.animation.ObjectAnimator;

import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.donmanfred.MorphButtonWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance per search bar; it must be set up through `_initialize` before any event or helper
 * method runs, because nearly every method uses `ba` and the views created there.
 */
public class searchbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: the sub-name-to-method table is filled by reflection on the first
     * `innerInitialize` and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public ActivityWrapper _activity = null;
    /**
     * Only ever holds the empty wrapper made in `_class_globals`; `_setsearchstate` sends it to
     * back and unfreezes its layout.
     */
    public Amir_RecyclerView _searchresultsview = null;
    public PanelWrapper _backgroundpanel = null;
    public PanelWrapper _toolbarpanel = null;
    /**
     * The panel passed to `_initialize` that shows the closed bar; it is hidden while the toolbar
     * is visible.
     */
    public PanelWrapper _hostpanel = null;
    /**
     * Parent of `_hostpanel`, sent to back whenever the search opens or starts closing.
     */
    public PanelWrapper _rootpanel = null;
    public LabelWrapper _menuicon = null;
    public MorphButtonWrapper _menu = null;
    public LabelWrapper _voice = null;
    public LabelWrapper _menuvoice = null;
    public ACEditTextWrapper _edittext = null;
    public ImageViewWrapper _logo = null;
    public LabelWrapper _dividerline = null;
    public LabelWrapper _dimback = null;
    public Amir_RecyclerView _rv = null;
    /**
     * Rows shown by the recycler; each item is a map with `Icon` and `Name` keys read in
     * `_rv_onbindviewholder`.
     */
    public List _entrylist = null;
    /**
     * After `_resetentries` this is the freshly built list, while `_entrylist` holds copies of its
     * items, so clearing `_entrylist` later leaves this list untouched.
     */
    public List _entrylist2 = null;
    public int _entrycount = 0;
    /**
     * Set by `_animatesuggestions` and read in `_anim_end` to decide whether the finished
     * animation was a show or a hide.
     */
    public boolean _menuopened = false;
    /**
     * Becomes true only when a show animation of the suggestions ends. Until then a background
     * click or keyboard close does not hide the bar.
     */
    public boolean _searchopened = false;
    /**
     * Expected to be a `child_home` once `_initialize` has run; the casts in the edit-text and
     * popup handlers fail on the placeholder object set in `_class_globals`.
     */
    public Object _owner = null;
    public ACPopupMenuWrapper _popupmenu = null;
    public dateutils _dateutils = null;
    public main _main = null;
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
     * Creates the `BA` context only once per instance, then runs `_class_globals` so every field
     * is reset before `_initialize` builds views.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.searchbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Shell mode calls `_class_globals` directly by reflection; otherwise it is raised as an
        // event through `ba`.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", searchbar.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Coroutine behind `_showsearchbar`: the `state` field records where `resume` continues after
     * a `Sleep`.
     */
    public static class ResumableSub_ShowSearchBar extends BA.ResumableSub {
        searchbar parent;
        IME _ime = null;

        public ResumableSub_ShowSearchBar(searchbar parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // Opens the search UI first, so the edit text is visible before the
                        // keyboard is requested.
                        parent._setsearchstate(0);
                        break;
                    case 1:
                        this.state = 4;
                        // Animates the morph button to its second state only if it is at its
                        // first, so a repeated show does not re-run the animation.
                        if (parent._menu.getState().equals(parent._menu.getMorphStates()[0])) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._menu.setStateAnimated(parent._menu.getMorphStates()[1]);
                        break;
                    case 4:
                        this.state = -1;
                        _ime = new IME();
                        _ime.Initialize("");
                        // `Sleep(0)` returns control to the message loop; the coroutine resumes at
                        // state 5 on a later pass, after the view changes above have been
                        // processed.
                        Common.Sleep(ba, this, 0);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = -1;
                        _ime.ShowKeyboard(parent._edittext.getObject());
                        break;
                }
            }
        }
    }

    /**
     * Coroutine for every morph-button state change: it waits one 150 ms timer tick, matching the
     * 150 ms dim fade in `_setsearchstate`, then finishes closing if the button went back to its
     * first state.
     */
    public static class ResumableSub_Menu_onstatechanged extends BA.ResumableSub {
        searchbar parent;
        Object _changedto;
        boolean _animated;
        Timer _timerback = null;

        public ResumableSub_Menu_onstatechanged(searchbar parent, Object _changedto, boolean _animated) {
            this.parent = parent;
            this._changedto = _changedto;
            this._animated = _animated;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // A new timer is created for each state change, so two quick changes each
                        // wait their own tick.
                        _timerback = new Timer();
                        _timerback.Initialize(ba, "tback", 150L);
                        _timerback.setEnabled(true);
                        // Execution pauses here until the `tback` timer raises `tback_tick`, then
                        // continues at state 5.
                        Common.WaitFor("tback_tick", ba, this, _timerback);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        // Stops the timer after its first tick so it does not keep firing.
                        _timerback.setEnabled(false);
                        break;
                    case 1:
                        this.state = 4;
                        // Only a change back to the first morph state (the one `_hidesearchbar`
                        // requests) completes the close with state 2. A change to the second state
                        // ends without action.
                        if (_changedto.equals(parent._menu.getMorphStates()[0])) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        parent._setsearchstate(2);
                        break;
                    case 4:
                        this.state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Runs when the `anim` animator from `_animatesuggestions` ends. A hide leaves the recycler
     * invisible; a show marks the search as open.
     */
    public String _anim_end() throws Exception {
        if (!_menuopened) {
            _rv.setVisible(false);
        } else {
            _searchopened = true;
        }
        return "";
    }

    /**
     * Click on the full-screen background panel: closes the search only when `_searchopened` is
     * set.
     */
    public String _background_click() throws Exception {
        if (_searchopened) {
            _hidesearchbar();
        }
        return "";
    }

    /**
     * Resets all view fields to fresh, uninitialized wrappers and the state flags to false; it
     * runs from `innerInitialize` before `_initviews` initializes the views.
     */
    public String _class_globals() throws Exception {
        _activity = new ActivityWrapper();
        _searchresultsview = new Amir_RecyclerView();
        _backgroundpanel = new PanelWrapper();
        _toolbarpanel = new PanelWrapper();
        _hostpanel = new PanelWrapper();
        _rootpanel = new PanelWrapper();
        _menuicon = new LabelWrapper();
        _menu = new MorphButtonWrapper();
        _voice = new LabelWrapper();
        _menuvoice = new LabelWrapper();
        _edittext = new ACEditTextWrapper();
        _logo = new ImageViewWrapper();
        _dividerline = new LabelWrapper();
        _dimback = new LabelWrapper();
        _rv = new Amir_RecyclerView();
        _entrylist = new List();
        _entrylist2 = new List();
        _entrycount = 0;
        _menuopened = false;
        _searchopened = false;
        _owner = new Object();
        _popupmenu = new ACPopupMenuWrapper();
        return "";
    }

    /**
     * Passes the Enter key straight to the owner's `EditText_EnterPressed`; exceptions here are
     * not caught.
     */
    public String _edittext_enterpressed() throws Exception {
        Common.LogImpl("438469633", "EditText_EnterPressed", 0);
        Common.CallSubNew(ba, (child_home) _owner, "EditText_EnterPressed");
        return "";
    }

    /**
     * Forwards each text change with old and new text to the owner. Any error there is logged and
     * swallowed so typing continues.
     */
    public String _edittext_textchanged(String _oldtext, String _newtext) throws Exception {
        try {
            Common.CallSubNew3(ba, (child_home) _owner, "EditText_TextChanged", _oldtext, _newtext);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("438338569", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts closing: it clears the flag, hides the keyboard and runs state 1, then morphs the
     * button back. That morph raises `Menu_onstatechanged`, which runs state 2 after its timer.
     */
    public String _hidesearchbar() throws Exception {
        _searchopened = false;
        IME _ime = new IME();
        _ime.Initialize("");
        _ime.HideKeyboard(ba);
        _setsearchstate(1);
        if (_menu.getState().equals(_menu.getMorphStates()[1])) {
            _menu.setStateAnimated(_menu.getMorphStates()[0]);
        }
        // The text is cleared last, after the views have been switched to the closing state.
        _edittext.setText(BA.ObjectToCharSequence(""));
        return "";
    }

    /**
     * A new keyboard-area height equal to the full screen height means the keyboard has closed.
     * For example, on a 1920 px tall screen, a change from 1200 to 1920 hides an open search bar.
     */
    public String _ime_heightchanged(int _newheight, int _oldheight) throws Exception {
        if (_newheight == Common.PerYToCurrent(100.0F, ba) && _searchopened) {
            _hidesearchbar();
        }
        return "";
    }

    /**
     * The call order matters: `innerInitialize` creates `ba`, which `_initviews` needs, and
     * `_owner` is only set after the views exist.
     */
    public String _initialize(BA _ba, PanelWrapper _panel, PanelWrapper _hostpanel1, Object _owner1) throws Exception {
        innerInitialize(_ba);
        // Wraps the given panel as an activity, so views added to `_activity` (the background
        // panel) go into that panel.
        _activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _panel.getObject());
        _initviews(_hostpanel1);
        _owner = _owner1;
        return "";
    }

    /**
     * Builds every view once, with positions in pixels from `DipToCurrent` and percent-of-screen
     * helpers. Any exception is logged and stops the remaining setup, leaving the later views
     * uninitialized.
     */
    public String _initviews(PanelWrapper _panel) throws Exception {
        try {
            // The event prefix `background` routes clicks to `_background_click`. The panel starts
            // disabled and hidden until search state 0 enables it.
            _backgroundpanel.Initialize(ba, "background");
            _backgroundpanel.setEnabled(false);
            _backgroundpanel.setVisible(false);
            _activity.AddView(_backgroundpanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
            // Fully transparent white, so the panel catches clicks without hiding what lies
            // beneath it.
            _backgroundpanel.setColor(Colors.ARGB(0, 255, 255, 255));
            _backgroundpanel.setElevation(Common.DipToCurrent(8));

            _toolbarpanel.Initialize(ba, "");
            int _padding = Common.DipToCurrent(8);
            // wider side padding in landscape
            if (Common.PerXToCurrent(100.0F, ba) > Common.PerYToCurrent(100.0F, ba)) {
                _padding = Common.DipToCurrent(16);
            }
            // Toolbar sits 8 dip from the top, 48 dip high, with equal side padding. For example,
            // a 360 dip wide portrait screen gives an 8 dip left edge and a width of 360 − 16 =
            // 344 dip.
            _backgroundpanel.AddView(_toolbarpanel.getObject(), _padding, Common.DipToCurrent(8),
                    Common.PerXToCurrent(100.0F, ba) - _padding * 2, Common.DipToCurrent(48));
            _toolbarpanel.setVisible(false);
            // panel which contains the search bar, and its parent
            _hostpanel = _panel;
            _rootpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _hostpanel.getParent());

            GradientDrawable _grad = new GradientDrawable();
            _grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"),
                    new int[] {Colors.White, Colors.White});
            _grad.setCornerRadius(Common.DipToCurrent(2));
            _toolbarpanel.setBackground(_grad.getObject());
            _toolbarpanel.setElevation(Common.DipToCurrent(2));

            _dividerline.Initialize(ba, "");
            _dividerline.setColor(Colors.LightGray);
            _dividerline.setVisible(false);
            // Placed on the bottom 1 dip of the toolbar; it reads the toolbar's size after the
            // `AddView` call above has given it 48 dip of height.
            _toolbarpanel.AddView(_dividerline.getObject(), 0, _toolbarpanel.getHeight() - Common.DipToCurrent(1),
                    _toolbarpanel.getWidth(), Common.DipToCurrent(1));

            _menuicon = new LabelWrapper();
            // Icon label on the host panel, covering its left 64×48 dip.
            _menuicon.Initialize(ba, "MenuClick");
            _menuicon.setTextColor(Colors.DarkGray);
            _menuicon.setText(BA.ObjectToCharSequence(Common.Chr(59574)));
            _menuicon.setTextSize(22.0F);
            _menuicon.setTypeface(TypefaceWrapper.LoadFromAssets("MaterialIcons.ttf"));
            _menuicon.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
            _panel.AddView(_menuicon.getObject(), 0, 0, Common.DipToCurrent(64), Common.DipToCurrent(48));

            // The morph button raises `Menu_onstatechanged` through the `Menu` prefix, and the two
            // drawables named below set its animations in each direction.
            _menu.Initialize(ba, "Menu");
            _menu.setStartDrawable("ic_drawer_to_arrow");
            _menu.setEndDrawable("ic_arrow_to_drawer");
            _toolbarpanel.AddView(_menu.getObject(), Common.DipToCurrent(21), Common.DipToCurrent(12),
                    Common.DipToCurrent(24), Common.DipToCurrent(24));

            LabelWrapper _searchclick = new LabelWrapper();
            _searchclick.Initialize(ba, "SearchClick");
            // Invisible label over the morph button's area on the toolbar; taps there go to
            // `_searchclick_click` and toggle the search off.
            _toolbarpanel.AddView(_searchclick.getObject(), 0, 0, Common.DipToCurrent(64), Common.DipToCurrent(48));

            ImageViewWrapper _imageview1 = new ImageViewWrapper();
            _imageview1.Initialize(ba, "");
            // The logo is decoded at a reduced sample size of about 200×48 dip, so a large asset
            // is not loaded at full size.
            CanvasWrapper.BitmapWrapper _logobitmap = Common.LoadBitmapSample(File.getDirAssets(), "logo.png",
                    Common.DipToCurrent(200), Common.DipToCurrent(48));
            // Width keeps the bitmap's aspect ratio at a 24 dip height. For example, a 400×100 px
            // bitmap with 24 dip = 72 px gives 400 × 72 / 100 = 288 px. The product is an int, and
            // the double result is truncated.
            _panel.AddView(_imageview1.getObject(), Common.DipToCurrent(64), Common.DipToCurrent(12),
                    (int) ((double) (_logobitmap.getWidth() * Common.DipToCurrent(24)) / _logobitmap.getHeight()),
                    Common.DipToCurrent(24));
            _imageview1.SetBackgroundImageNew(_logobitmap.getObject());
            _imageview1.setGravity(Gravity.FILL);

            LabelWrapper _searchclck = new LabelWrapper();
            _searchclck.Initialize(ba, "SearchClick");
            // Invisible label over the rest of the host bar, right of the menu icon, so a tap
            // anywhere there opens the search.
            _panel.AddView(_searchclck.getObject(), Common.DipToCurrent(64), 0,
                    _panel.getWidth() - Common.DipToCurrent(62), Common.DipToCurrent(48));

            _logo.Initialize(ba, "");
            // A second copy of the logo sits on the toolbar at the same position as the host-bar
            // logo, so the bars look the same while switching.
            _toolbarpanel.AddView(_logo.getObject(), Common.DipToCurrent(64), Common.DipToCurrent(12),
                    (int) ((double) (_logobitmap.getWidth() * Common.DipToCurrent(24)) / _logobitmap.getHeight()),
                    Common.DipToCurrent(24));
            _logo.SetBackgroundImageNew(_logobitmap.getObject());
            _logo.setGravity(Gravity.FILL);

            _edittext.Initialize(ba, "EditText");
            _edittext.setTypeface(TypefaceWrapper.LoadFromAssets("DroidKufi-Regular.ttf"));
            // Hint text comes from the app translator under key `imedit32`.
            _edittext.setHint(main._translator._translate("imedit32"));
            _edittext.setHintColor(Colors.Gray);
            _edittext.setTextColor(Colors.Black);
            _edittext.setColor(Colors.Transparent);
            _edittext.setSingleLine(true);
            _edittext.setTextSize(12.0F);
            IME _ime = new IME();
            // The `ime` prefix plus `AddHeightChangedEvent` route keyboard height changes to
            // `_ime_heightchanged`.
            _ime.Initialize("ime");
            _ime.AddHeightChangedEvent(ba);
            // Width is taken from the host panel, not the toolbar, leaving room for `_menuvoice`
            // on the right.
            _toolbarpanel.AddView(_edittext.getObject(), Common.DipToCurrent(62), 0,
                    _panel.getWidth() - Common.DipToCurrent(70), Common.DipToCurrent(48));
            JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _edittext.getObject());
            // IME_FLAG_NO_EXTRACT_UI: no full screen keyboard editor in landscape
            _jo.RunMethod("setImeOptions", new Object[] {268435456});

            _dimback.Initialize(ba, "");
            // Black at alpha 125 of 255, about half opacity, covering the whole screen inside the
            // background panel.
            _dimback.setColor(Colors.ARGB(125, 0, 0, 0));
            _dimback.setVisible(false);
            _backgroundpanel.AddView(_dimback.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));

            _voice.Initialize(ba, "Voice");
            _voice.setTextColor(Colors.DarkGray);
            _voice.setText(BA.ObjectToCharSequence(Common.Chr(58836)));
            _voice.setTextSize(22.0F);
            _voice.setTypeface(TypefaceWrapper.getMATERIALICONS());
            _voice.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
            // Placed on the host panel's rightmost 48 dip and brought to front so the search-click
            // label does not cover it.
            _panel.AddView(_voice.getObject(), _panel.getWidth() - Common.DipToCurrent(48), 0,
                    Common.DipToCurrent(48), Common.DipToCurrent(48));
            _voice.BringToFront();

            // The popup is anchored to `_voice`. The ids 0–3 given below are the values
            // `_popupmenu_itemclicked` switches on.
            _popupmenu.Initialize2(ba, "Popupmenu", _voice.getObject(), "ToolbarMenu");
            // Each item icon is a glyph from the Material Icons font drawn to a 32×32 dip bitmap
            // in `main._iconcolor`.
            _popupmenu.AddMenuItem(0, BA.ObjectToCharSequence(main._translator._translate("imedit8")),
                    helper._todrawable(ba, helper._texttobitmap(ba, BA.ObjectToString(Common.Chr(58837)), 25.0F,
                            (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
                            main._iconcolor, new int[] {Common.DipToCurrent(32), Common.DipToCurrent(32)})).getObject());
            _popupmenu.AddMenuItem(1, BA.ObjectToCharSequence(main._translator._translate("imedit18")),
                    helper._todrawable(ba, helper._texttobitmap(ba, BA.ObjectToString(Common.Chr(57669)), 25.0F,
                            (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
                            main._iconcolor, new int[] {Common.DipToCurrent(32), Common.DipToCurrent(32)})).getObject());
            _popupmenu.AddMenuItem(2, BA.ObjectToCharSequence(main._translator._translate("imedit10")),
                    helper._todrawable(ba, helper._texttobitmap(ba, BA.ObjectToString(Common.Chr(59518)), 25.0F,
                            (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
                            main._iconcolor, new int[] {Common.DipToCurrent(32), Common.DipToCurrent(32)})).getObject());
            _popupmenu.AddMenuItem(3, BA.ObjectToCharSequence(main._translator._translate("Settings")),
                    helper._todrawable(ba, helper._texttobitmap(ba, BA.ObjectToString(Common.Chr(59576)), 25.0F,
                            (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
                            main._iconcolor, new int[] {Common.DipToCurrent(32), Common.DipToCurrent(32)})).getObject());

            _menuvoice.Initialize(ba, "MenuVoice");
            _menuvoice.setTextColor(Colors.DarkGray);
            _menuvoice.setText(BA.ObjectToCharSequence(Common.Chr(58836)));
            _menuvoice.setTextSize(22.0F);
            // tag 0: a click calls Voice_Click
            _menuvoice.setTag(0);
            _menuvoice.setTypeface(TypefaceWrapper.getMATERIALICONS());
            _menuvoice.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
            // Same right-edge slot as `_voice`, but on the toolbar, so it stays reachable while
            // the search bar is shown.
            _toolbarpanel.AddView(_menuvoice.getObject(), _panel.getWidth() - Common.DipToCurrent(48), 0,
                    Common.DipToCurrent(48), Common.DipToCurrent(48));
            _menuvoice.BringToFront();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("437290105", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Builds the suggestion list once: it is vertical, the same width and position as the toolbar,
     * and 56 dip tall per entry in `_entrylist` at the time of the call. The `RV` prefix routes
     * its item count, create and bind callbacks to the `_rv_` methods below.
     */
    public String _initrecycler() throws Exception {
        _rv.Initializer(ba, "RV").ListView().Vertical().Build();
        _backgroundpanel.AddView(_rv.getObject(), _toolbarpanel.getLeft(), _toolbarpanel.getTop(), _toolbarpanel.getWidth(),
                Common.DipToCurrent(56) * _entrylist.getSize());
        // The toolbar is brought back in front so the list is hidden behind it until
        // `_animatesuggestions` slides it down.
        _toolbarpanel.BringToFront();
        _rv.setVisible(false);
        _rv.DefaultAdapter();
        AppCompatBase _appcompat = new AppCompatBase();
        // Both get the same 8 dip elevation, so the list and toolbar cast matching shadows.
        _appcompat.SetElevation(_rv.getObject(), Common.DipToCurrent(8));
        _appcompat.SetElevation(_toolbarpanel.getObject(), Common.DipToCurrent(8));
        return "";
    }

    /**
     * Starts a new coroutine per state change; control returns here at its first wait, before the
     * timer fires.
     */
    public void _menu_onstatechanged(Object _changedto, boolean _animated) throws Exception {
        new ResumableSub_Menu_onstatechanged(this, _changedto, _animated).resume(ba, null);
    }

    /**
     * Target of the `tback` timer; the wait in `Menu_onstatechanged` resumes on this event.
     */
    public void _tback_tick() throws Exception {
    }

    public String _menuvoice_click() throws Exception {
        // `switchObjectToInt` gives the tag's index among 0 and 1, or −1 if it matches neither, so
        // any other tag does nothing.
        switch (BA.switchObjectToInt(_menuvoice.getTag(), 0, 1)) {
            case 0: {
                _voice_click();
                break;
            }
            case 1: {
                // Tag 1 resets the label to a glyph, sets the tag back to 0 and clears the search
                // text.
                _menuvoice.setText(BA.ObjectToCharSequence(Common.Chr(58141)));
                _menuvoice.setTag(0);
                _edittext.setText(BA.ObjectToCharSequence(""));
                break;
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Dispatches on the ids set in `_initviews`: 0 starts the owner's refresh indicator and closes
     * the menu, 1 and 2 call subs on the owner, and 3 opens the settings activity. Other ids and
     * any error (logged) leave the UI unchanged.
     */
    public String _popupmenu_itemclicked(ACMenuItemWrapper _item) throws Exception {
        try {
            child_home _home = (child_home) _owner;
            if (_item.getId() == 0) {
                _home._refreshlayout.setRefreshing(true);
                _popupmenu.Close();
            } else if (_item.getId() == 1) {
                Common.CallSubNew(ba, _home, "addnewverb");
            } else if (_item.getId() == 2) {
                Common.CallSubNew(ba, _home, "get_fromfav");
            } else if (_item.getId() == 3) {
                Common.StartActivity(ba, settings.getObject());
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("438731806", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Slides the list along Y between 0 and the toolbar's height over 100 ms. For example, a 48
     * dip toolbar at 3× density moves it 144 px. `Reverse` plays the slide back toward 0, and
     * either direction ends in `_anim_end`.
     */
    public String _animatesuggestions(boolean _show) throws Exception {
        // Recorded before the animation starts, so `_anim_end` sees which direction ran.
        _menuopened = _show;
        ObjectAnimator _rvslider = new ObjectAnimator();
        _rvslider.InitializeFloat(ba, _rv.getObject(), "translationY", 0.0F, _toolbarpanel.getHeight(), "anim");
        _rvslider.setDuration(100L);
        if (!_show) {
            _rvslider.Reverse();
        } else {
            _rvslider.Start();
        }
        return "";
    }

    /**
     * The recycler exists only after `_resetentries`, so calls made before then are ignored.
     */
    public String _refresh_data() throws Exception {
        if (_rv.IsInitialized()) {
            _rv.getAdapter2().NotifyDataSetChanged();
        }
        return "";
    }

    /**
     * Every row's click overlay raises this via the `Ripple` prefix; it wraps the sender and only
     * writes a log line.
     */
    public String _ripple_click() throws Exception {
        LabelWrapper _btn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
        Common.LogImpl("438076418", "Ripple_Click", 0);
        return "";
    }

    /**
     * The list reads its row count straight from `_entrylist`, so changes show after
     * `_refresh_data`.
     */
    public int _rv_getitemcount() throws Exception {
        return _entrylist.getSize();
    }

    public String _rv_onbindviewholder(PanelWrapper _holder, int _position) throws Exception {
        // A new white background is set on every bind, because recycled holders would otherwise
        // keep the rounded corners set for an earlier last row.
        GradientDrawable _grad = new GradientDrawable();
        _grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"),
                new int[] {Colors.White, Colors.White});
        _holder.setBackground(_grad.getObject());
        // round the bottom corners of the last row
        if (_position + 1 == _entrylist.getSize()) {
            ConcreteViewWrapper _rr = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _holder.getObject());
            // The eight values are x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so this rounds only the bottom two corners by 2 dip.
            _setcornerradii(_rr, 0.0F, 0.0F, 0.0F, 0.0F, Common.DipToCurrent(2), Common.DipToCurrent(2),
                    Common.DipToCurrent(2), Common.DipToCurrent(2));
        }
        Map _mm = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _entrylist.Get(_position));
        LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _holder.GetView(0).getObject());
        _l.setText(BA.ObjectToCharSequence(_mm.Get("Icon")));
        LabelWrapper _exampletext = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _holder.GetView(1).getObject());
        _exampletext.setText(BA.ObjectToCharSequence(_mm.Get("Name")));
        LabelWrapper _backlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _holder.GetView(2).getObject());
        // The overlay label's tag keeps the row's name text.
        _backlabel.setTag(_exampletext.getText());
        _holder.setHeight(Common.DipToCurrent(56));
        _holder.setWidth(_toolbarpanel.getWidth());
        return "";
    }

    /**
     * Lays out one 56 dip row: a 64 dip icon column, single-line text that ends in an ellipsis and
     * fills the rest, and a full-width click overlay added last so it lies on top.
     */
    public String _rv_oncreateviewholder(PanelWrapper _panel, int _viewtype) throws Exception {
        LabelWrapper _icon = new LabelWrapper();
        _icon.Initialize(ba, "");
        _icon.setTextColor(Colors.Gray);
        _icon.setTextSize(24.0F);
        _icon.setTypeface(TypefaceWrapper.LoadFromAssets("MaterialIcons.ttf"));
        _icon.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        _panel.AddView(_icon.getObject(), 0, 0, Common.DipToCurrent(64), Common.DipToCurrent(56));

        LabelWrapper _exampletext = new LabelWrapper();
        _exampletext.Initialize(ba, "");
        _exampletext.setTextSize(14.0F);
        _exampletext.setTextColor(Colors.Black);
        _exampletext.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        _exampletext.setSingleLine(true);
        _exampletext.setEllipsize("END");
        _panel.AddView(_exampletext.getObject(), Common.DipToCurrent(64), 0,
                _toolbarpanel.getWidth() - Common.DipToCurrent(64), Common.DipToCurrent(56));

        LabelWrapper _rippleview = new LabelWrapper();
        _rippleview.Initialize(ba, "Ripple");
        _panel.AddView(_rippleview.getObject(), 0, 0, _toolbarpanel.getWidth(), Common.DipToCurrent(56));
        AppCompatBase _appcompat = new AppCompatBase();
        _appcompat.SetClickEffect(ba, _rippleview.getObject(), false);
        return "";
    }

    /**
     * Toggles on the toolbar's visibility rather than `_searchopened`, so a tap works even before
     * the suggestion animation has finished.
     */
    public String _searchclick_click() throws Exception {
        if (_toolbarpanel.getVisible()) {
            _hidesearchbar();
        } else {
            _showsearchbar();
        }
        return "";
    }

    /**
     * Applies eight corner radius values through reflection on the view's current background, so
     * the background must already be a drawable with `setCornerRadii`, as set in
     * `_rv_onbindviewholder`.
     */
    public String _setcornerradii(ConcreteViewWrapper _v, float _tl, float _tr, float _br, float _bl, float _l, float _t,
            float _r, float _b) throws Exception {
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getBackground());
        if (_v.getBackground() instanceof Drawable || _v.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
            _jo.RunMethod("setCornerRadii", new Object[] {new float[] {_tl, _tr, _br, _bl, _l, _t, _r, _b}});
        }
        return "";
    }

    /**
     * Resets the suggestions to one entry with an icon and an empty name, creating the recycler
     * first if needed, and leaves `_entrycount` at 1.
     */
    public String _resetentries() throws Exception {
        if (!_rv.IsInitialized()) {
            _initrecycler();
        }
        List _list = new List();
        _list.Initialize();
        _list.Add(Common.createMap(new Object[] {"Icon", Common.Chr(59571), "Name", ""}).getObject());
        if (!_entrylist.IsInitialized()) {
            // `_entrylist` is initialized here if `_class_globals` left it uninitialized, since
            // `Clear` and `AddAll` need an initialized list.
            _entrylist.Initialize();
        }
        _entrylist2 = _list;
        _entrylist.Clear();
        _entrylist.AddAll(_list);
        _entrycount = _entrylist.getSize();
        return "";
    }

    /**
     * Search state machine. 0 opens: the toolbar shows and the host bar hides. 1 starts closing:
     * the logo returns and the edit text hides, but the toolbar stays. 2 finishes closing: the
     * toolbar and background hide and the host bar shows again. State 2 is reached only
     * from Menu_onstatechanged, after the morph button is back at state 0.
     */
    public String _setsearchstate(int _state) throws Exception {
        if (_state == 0) {
            _logo.setVisible(false);
            _backgroundpanel.setEnabled(true);
            _backgroundpanel.setVisible(true);
            _edittext.setVisible(true);
            _rootpanel.SendToBack();
            _searchresultsview.SendToBack();
            _toolbarpanel.BringToFront();
            _backgroundpanel.BringToFront();
            _toolbarpanel.setVisible(true);
            _dividerline.setVisible(true);
            // Must follow the toolbar visibility change above: it shows the host bar exactly when
            // the toolbar is hidden, so here the host bar hides.
            _hostpanel.setVisible(Common.Not(_toolbarpanel.getVisible()));
            _dimback.BringToFront();
            // Fades the dim layer to hidden over 150 ms.
            _dimback.SetVisibleAnimated(150, false);
        } else if (_state == 1) {
            _backgroundpanel.setEnabled(true);
            _backgroundpanel.setVisible(true);
            _logo.setVisible(true);
            _backgroundpanel.BringToFront();
            _dimback.SetVisibleAnimated(150, false);
            _edittext.setVisible(false);
            _rootpanel.SendToBack();
            _searchresultsview.SendToBack();
        } else if (_state == 2) {
            _toolbarpanel.BringToFront();
            _backgroundpanel.setEnabled(false);
            _backgroundpanel.setVisible(false);
            _toolbarpanel.setVisible(false);
            _dividerline.setVisible(false);
            // The toolbar was hidden just above, so the host bar becomes visible again.
            _hostpanel.setVisible(Common.Not(_toolbarpanel.getVisible()));
            _dimback.BringToFront();
            _logo.setVisible(false);
            // The edit text is made visible again and the logo hidden, so the next state 0 starts
            // from the same view state.
            _edittext.setVisible(true);
            _searchresultsview.setLayoutFrozen(false);
        }
        return "";
    }

    /**
     * Returns once the coroutine first sleeps; the keyboard is shown on its later resume.
     */
    public void _showsearchbar() throws Exception {
        new ResumableSub_ShowSearchBar(this).resume(ba, null);
    }

    /**
     * Adds the title to `recentsearch` with the current time only when no row with that title
     * exists, then builds the request URL. For example, title `run` with API preference `key `
     * gives base URL + `api/v1/services?op=get&ttitle=` + encoded `run` + `&v=` + encoded
     * `keyget`. Any failure is logged and returns an empty string.
     */
    public String _buildsearchurl(String _title) throws Exception {
        String _url;
        try {
            SQL.CursorWrapper _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    main._cur_db.ExecQuery2("SELECT * FROM recentsearch WHERE title = ?", new String[] {String.valueOf(_title)}));
            // remember the search term once
            if (_cur.getRowCount() == 0) {
                main._cur_db.ExecNonQuery2("INSERT INTO recentsearch VALUES(?,?)",
                        Common.ArrayToList(new Object[] {_title, DateTime.getNow()}));
            }
            _cur.Close();
            _url = main._baseurl + "api/v1/services?op=get&ttitle=" + main._stringutils._encode(_title) + "&v="
                    + main._stringutils._encode(main._preferencemanager.GetString("API").trim() + "get");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("438535180", BA.ObjectToString(Common.LastException(ba)), 0);
            _url = "";
        }
        return _url;
    }

    /**
     * Opens the popup built in `_initviews`, anchored on the voice label.
     */
    public String _voice_click() throws Exception {
        _popupmenu.Show();
        return "";
    }

    /**
     * Fast dispatch for the two edit-text events by upper-case name, after storing the sender for
     * `Sender` lookups. Any other name returns `SubNotFound`.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "EDITTEXT_ENTERPRESSED")) {
            return _edittext_enterpressed();
        }
        if (BA.fastSubCompare(sub, "EDITTEXT_TEXTCHANGED")) {
            return _edittext_textchanged((String) args[0], (String) args[1]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
