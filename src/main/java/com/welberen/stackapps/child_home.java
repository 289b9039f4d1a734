/*
 * Shows a three-column list of verbs (infinitive, past simple, past participle) that the user can
 * search, mark as favourites or extend by sending a new verb to a web service. _initialize opens
 * the local verbs.db and creates the fragment. When the fragment's view is created, _buildviews
 * lays out the screen and _loadverbs runs: online it downloads the whole list and stores it in the
 * Parameters table, offline it reads that table back. Both paths fill _mainitems, which every
 * recycler callback reads, and _allitems, which the search filter restores from. Favourites live
 * in a Fav table that the row popup reads and writes, and alert dialogs report each outcome.
 */
package com.welberen.stackapps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Subs are reached by name, through callSub or the shared htSubs table. The event prefix given to
 * each Initialize call (Main, Close_dialog, insert, Thread1, Thread2, SQL and others) decides
 * which sub below handles that object's events.
 */
public class child_home extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the name-to-method table is loaded by the first instance and then shared by every
     * later one.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context once per instance, then runs class_globals. That has to happen before
     * any other sub runs, because class_globals creates every wrapper field the subs use.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.child_home");
            // Only the first instance pays for loading the sub table by reflection; later
            // instances pass the cached table straight into the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA context. Either way the fields are populated before innerInitialize
        // returns.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.welberen.stackapps.child_home.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the add-verb dialog. insert_click closes it with a positive response once a new verb
 * passes validation and is not already stored.
 */
public flm.b4a.betterdialogs.BetterDialogs _custom_dialogs = null;
/**
 * The four edit fields are shared by two subs: _addnewverb re-initializes them each time the
 * dialog opens, and insert_click reads and validates their text.
 */
public EditTextWrapper _owneredit = null;
public EditTextWrapper _pastparticipleedit = null;
public EditTextWrapper _pastsimpleedit = null;
public EditTextWrapper _infinitiveedit = null;
/**
 * _initialize opens this on verbs.db. Every query here, synchronous or asynchronous, goes through
 * this one connection.
 */
public anywheresoftware.b4a.sql.SQL _database = null;
/**
 * Pull-to-refresh wrapper around _recycler_main. Its indicator is turned off from several places:
 * insert_intodb, get_fromdb, _thread2_ended, Main_onChanged and Main_onRefreshComplete.
 */
public com.aghajari.rvplugins.Amir_RVRefreshLayout _refreshlayout = null;
public anywheresoftware.b4a.objects.PanelWrapper _headerpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _subheaderpanel = null;
public com.welberen.stackapps.searchbar _searchbar = null;
/**
 * _thread1 runs insert_intodb and _thread2 runs get_fromdb, both through RunOnGuiThread. Their
 * Thread1 and Thread2 prefixes route the Ended events to _thread1_ended and _thread2_ended, and
 * _loadverbs interrupts both before starting a new load.
 */
public anywheresoftware.b4a.agraham.threading.Threading _thread1 = null;
public anywheresoftware.b4a.agraham.threading.Threading _thread2 = null;
public com.aghajari.fragments.Amir_FragmentManager _amir_fragmentmanager1 = null;
public com.aghajari.fragments.Amir_Fragment _fragment = null;
public anywheresoftware.b4a.objects.PanelWrapper _parentpanel = null;
/**
 * _rootpanel is the panel handed over by Home_onCreateView. _buildviews lays out every other view
 * inside it, so it must be assigned before that call.
 */
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public ir.aghajari.retrofitglide.Amir_GlideTransformation _glidetransform = null;
public com.aghajari.rvplugins.Amir_RVHeader _rvheader = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _titlepanel = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public com.welberen.stackapps.restful _restfulclient = null;
/**
 * _recycler_main is the list this class builds and fills. Its event prefix Main routes the adapter
 * and refresh callbacks to the Main_* subs.
 */
public com.aghajari.rv.Amir_RecyclerView _recycler_main = null;
public com.aghajari.rv.Amir_RecyclerView _recycler_category = null;
public com.aghajari.rv.Amir_RecyclerView _recycler_viewing = null;
public com.aghajari.rv.Amir_RecyclerView _recycler_new = null;
public anywheresoftware.b4a.objects.collections.List _mainitems = null;
public anywheresoftware.b4a.objects.collections.List _allitems = null;
public int _over_allheight = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
/**
 * One dialog wrapper is reused for every result message. Each use re-initializes it with the
 * Close_dialog prefix, so its confirm and cancel events go to the two Close_dialog subs, which
 * dismiss it.
 */
public de.donmanfred.SweetAlertDialogWrapper _alertdialog = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Supplies the translator for all user-facing text, plus the blue colour, base URL, current
 * language and preference manager.
 */
public com.welberen.stackapps.main _mainmodule = null;
public com.welberen.stackapps.contactus _contactus = null;
public com.welberen.stackapps.settings _settings = null;
public com.welberen.stackapps.helper _helper = null;
public com.welberen.stackapps.dbutils _dbutils = null;
public com.welberen.stackapps.firebasemessaging _firebasemessaging = null;
public com.welberen.stackapps.imagepicker _imagepicker = null;
public com.welberen.stackapps.preferences _preferences = null;
public com.welberen.stackapps.starter _starter = null;
public com.welberen.stackapps.httputils2service _httputils = null;
/**
 * Adds the tapped verb to Fav unless a row with the same title is already there, then shows an
 * error dialog or a success dialog. The title test is an exact, case-sensitive match, so "Go" and
 * "go" count as different entries.
 */
public String  _add_tofav(anywheresoftware.b4a.objects.collections.Map _mmyitem) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
try {
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT title FROM Fav WHERE title = ?",new String[]{BA.ObjectToString(_helper._getpathvalue(ba,_mmyitem.getObject(),"title"))})));
// The cursor is only used for its row count, so it is closed in both branches before the dialog is
// built.
if (_cursor1.getRowCount()>0) { 
_cursor1.Close();
_alertdialog.Initialize(ba,"Close_dialog");
_alertdialog.setAlertType(_alertdialog.getTypeError());
_alertdialog.withContentText(_mainmodule._translator._translate("imedit15"));
_alertdialog.withConfirmText(_mainmodule._translator._translate("OK"));
_alertdialog.withTitleText("");
_alertdialog.showCancelButton(anywheresoftware.b4a.keywords.Common.False);
_alertdialog.show();
 }else {
_cursor1.Close();
// The insert names no columns, so the four values must stay in the order title, past simple, past
// participle, owner. That matches the column order _loadverbs passes when it creates the Fav
// table.
_database.ExecNonQuery2("INSERT INTO Fav VALUES(?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_helper._getpathvalue(ba,_mmyitem.getObject(),"title")),BA.ObjectToString(_helper._getpathvalue(ba,_mmyitem.getObject(),"fields/pastsimple/value")),BA.ObjectToString(_helper._getpathvalue(ba,_mmyitem.getObject(),"fields/pastpariciple/value")),BA.ObjectToString(_helper._getpathvalue(ba,_mmyitem.getObject(),"fields/owner/value"))}));
_alertdialog.Initialize(ba,"Close_dialog");
_alertdialog.setAlertType(_alertdialog.getTypeSuccess());
_alertdialog.withContentText(_mainmodule._translator._translate("imedit14"));
_alertdialog.withConfirmText(_mainmodule._translator._translate("OK"));
_alertdialog.withTitleText("");
_alertdialog.showCancelButton(anywheresoftware.b4a.keywords.Common.False);
_alertdialog.show();
 };
 } 
       catch (Exception e) {
			// Any failure is recorded as LastException, logged with the sub name and swallowed, so
			// no dialog appears in that case.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("47798814",":::Add_tofav:::"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds and shows the custom dialog for proposing a new verb. The four edit fields are stacked in
 * a panel, each 45dip tall with 5dip between them, starting 10dip from the top. Their tops
 * therefore fall at 10, 60, 110 and 160dip, and the insert button sits 15dip below the last field,
 * at 220dip. The button's event prefix, insert, routes presses to insert_click.
 */
public String  _addnewverb() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _bnrp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colord = null;
anywheresoftware.b4a.objects.ButtonWrapper _btninsert = null;
flm.b4a.betterdialogs.BetterDialogs.CustomDlgParams _cst = null;
_bnrp = new anywheresoftware.b4a.objects.PanelWrapper();
_bnrp.Initialize(ba,"");
// Re-initializing the shared fields gives each opening of the dialog fresh, empty views. Their
// event prefixes differ from EditText, so typing here never raises EditText_TextChanged and never
// triggers the list filter.
_owneredit.Initialize(ba,"owner");
_pastparticipleedit.Initialize(ba,"Pastparticiple");
_pastsimpleedit.Initialize(ba,"Pastsimple");
_infinitiveedit.Initialize(ba,"Infinitive");
_infinitiveedit.setHint(_mainmodule._translator._translate("imedit19"));
_infinitiveedit.setTextSize((float) (13));
_infinitiveedit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_infinitiveedit.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_infinitiveedit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_colord = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colord.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (2),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The icon character is drawn in the Material Icons typeface at size 20 in light gray. The three
// verb fields use the same glyph; the owner field uses a different one.
_helper._seticon(ba,_infinitiveedit,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3c9))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_infinitiveedit.setColor((int) (0xfff1f1f1));
_pastsimpleedit.setHint(_mainmodule._translator._translate("imedit20"));
_pastsimpleedit.setTextSize((float) (13));
_pastsimpleedit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_pastsimpleedit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_pastsimpleedit.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_helper._seticon(ba,_pastsimpleedit,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3c9))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_pastsimpleedit.setColor((int) (0xfff1f1f1));
_pastparticipleedit.setHint(_mainmodule._translator._translate("imedit21"));
_pastparticipleedit.setTextSize((float) (13));
_pastparticipleedit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_pastparticipleedit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_pastparticipleedit.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_helper._seticon(ba,_pastparticipleedit,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe3c9))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_pastparticipleedit.setColor((int) (0xfff1f1f1));
_owneredit.setHint(_mainmodule._translator._translate("imedit22"));
_owneredit.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_owneredit.setTextSize((float) (13));
_owneredit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_owneredit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_helper._seticon(ba,_owneredit,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8a6))),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (20),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_owneredit.setColor((int) (0xfff1f1f1));
_btninsert = new anywheresoftware.b4a.objects.ButtonWrapper();
_btninsert.Initialize(ba,"insert");
_btninsert.setText(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit18")));
_btninsert.setTextSize((float) (13));
_btninsert.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btninsert.setColor(_mainmodule._colorblue);
// Each field is 80%x minus 20dip wide at a 10dip left margin, so it sits centred in the 80%x
// dialog body with 10dip on each side. Each later field takes its top from the previous field's
// top plus height plus 5dip, so the AddView order matters.
_bnrp.AddView((android.view.View)(_infinitiveedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_bnrp.AddView((android.view.View)(_pastsimpleedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_infinitiveedit.getTop()+_infinitiveedit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_bnrp.AddView((android.view.View)(_pastparticipleedit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_pastsimpleedit.getTop()+_pastsimpleedit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_bnrp.AddView((android.view.View)(_owneredit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_pastparticipleedit.getTop()+_pastparticipleedit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The button starts at 10%x and is 60%x wide, which centres it inside the 80%x body. On a 1000 px
// wide screen the body is 800 px and the button spans 100 to 700 px.
_bnrp.AddView((android.view.View)(_btninsert.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),(int) (_owneredit.getTop()+_owneredit.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Tapping outside the dialog closes it without going through insert_click.
_custom_dialogs.CanceledOnTouchOutside = anywheresoftware.b4a.keywords.Common.True;
_cst = new flm.b4a.betterdialogs.BetterDialogs.CustomDlgParams();
_cst.Initialize();
_cst.setTitle(_mainmodule._translator._translate("imedit18"));
_cst.setBackground(anywheresoftware.b4a.keywords.Common.Colors.White);
// Height and width are both 80%x, so the body is square in either orientation, and the stacked
// fields plus button (about 265dip) must fit inside it.
_cst.setBodyHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba));
_cst.setBodyWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba));
_cst.setCancelButton(_mainmodule._translator._translate("close"));
_cst.setDialogBody(_bnrp.getObject());
_cst.setMarginHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// CD2 is the event prefix for the dialog's result. The cancel button closes it with the translated
// "close" label.
_custom_dialogs.CustomDialog(_cst,"CD2",ba);
return "";
}
/**
 * Creates every wrapper field with a fresh, uninitialized object. innerInitialize runs it before
 * anything else, because the other subs call methods on these fields.
 */
public String  _class_globals() throws Exception{
_custom_dialogs = new flm.b4a.betterdialogs.BetterDialogs();
_owneredit = new EditTextWrapper();
_pastparticipleedit = new EditTextWrapper();
_pastsimpleedit = new EditTextWrapper();
_infinitiveedit = new EditTextWrapper();
_database = new anywheresoftware.b4a.sql.SQL();
_refreshlayout = new com.aghajari.rvplugins.Amir_RVRefreshLayout();
_headerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_subheaderpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_searchbar = new com.welberen.stackapps.searchbar();
_thread1 = new anywheresoftware.b4a.agraham.threading.Threading();
_thread2 = new anywheresoftware.b4a.agraham.threading.Threading();
_amir_fragmentmanager1 = new com.aghajari.fragments.Amir_FragmentManager();
_fragment = new com.aghajari.fragments.Amir_Fragment();
_parentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_glidetransform = new ir.aghajari.retrofitglide.Amir_GlideTransformation();
_rvheader = new com.aghajari.rvplugins.Amir_RVHeader();
_titlepanel = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
_actionbar = new de.amberhome.objects.appcompat.ACActionBar();
_restfulclient = new com.welberen.stackapps.restful();
_recycler_main = new com.aghajari.rv.Amir_RecyclerView();
_recycler_category = new com.aghajari.rv.Amir_RecyclerView();
_recycler_viewing = new com.aghajari.rv.Amir_RecyclerView();
_recycler_new = new com.aghajari.rv.Amir_RecyclerView();
// The rows and popups read from _mainitems. _allitems keeps the unfiltered
// copy that the search filter restores from.
_mainitems = new anywheresoftware.b4a.objects.collections.List();
_mainitems.Initialize();
_allitems = new anywheresoftware.b4a.objects.collections.List();
_allitems.Initialize();
_over_allheight = (int) (0);
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_alertdialog = new de.donmanfred.SweetAlertDialogWrapper();
return "";
}
/**
 * Cancel and confirm both simply dismiss with the animation. The dialogs here hide the cancel
 * button, so confirm is the usual way they close.
 */
public String  _close_dialog_oncancel() throws Exception{
_alertdialog.dismissWithAnimation();
return "";
}
/**
 * Every alert in this class uses the Close_dialog prefix, so this one sub closes all of them.
 */
public String  _close_dialog_onconfirm() throws Exception{
_alertdialog.dismissWithAnimation();
return "";
}
/**
 * Turns the indicator on without starting a load; loading starts from Main_onRefreshing or
 * _loadverbs.
 */
public String  _startrefreshing() throws Exception{
_refreshlayout.setRefreshing(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only logs. Pressing Enter runs no search, because filtering already happens on every text
 * change.
 */
public String  _edittext_enterpressed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("47733249","EditText_EnterPressed",0);
return "";
}
/**
 * Rebuilds _mainitems from _allitems on every change of the search text. The list is cleared and
 * refilled in place rather than replaced, so the object the adapter reads stays the same. Empty
 * text restores every item. For example, typing "wen" keeps an item whose forsearch value is
 * "go,went,gone".
 */
public String  _edittext_textchanged(String _oldtext,String _newtext) throws Exception{
try {
_mainitems.Clear();
if (_newtext.length()==0) { 
_mainitems.AddAll(_allitems);
_recycler_main.getAdapter2().NotifyDataSetChanged();
 }else {
// Non-empty text keeps only the _allitems entries whose "forsearch" field contains the text.
_mainitems.AddAll((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), _recycler_main.getUtils().FilterSearchList("forsearch",(java.util.List) _allitems.getObject()).SkipLowerCase().Contains(BA.ObjectToCharSequence(_newtext))));
 };
_recycler_main.DefaultAdapter();
_recycler_main.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e) {
			// A failure is logged and swallowed. If it happens in the filter step, _mainitems
			// stays empty until the next text change.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("47667736",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Starts the resumable load of the Parameters table. The call returns at the first Sleep, before
 * any rows are read, so callers must not expect the lists to be filled on return.
 */
public void  _get_fromdb(final String _s) throws Exception{
ResumableSub_get_fromdb rsub = new ResumableSub_get_fromdb(this,_s);
rsub.resume(ba, null);
}
// Reloads the verb lists from the local Parameters table.
public static class ResumableSub_get_fromdb extends BA.ResumableSub {
/**
 * The resumable keeps the owning instance in parent, because the lists, views and database all
 * belong to it. _s is stored exactly as the caller passed it.
 */
public ResumableSub_get_fromdb(com.welberen.stackapps.child_home parent,String _s) {
this.parent = parent;
this._s = _s;
}
com.welberen.stackapps.child_home parent;
String _s;
/**
 * Holds the query object returned by ExecQueryAsync. Wait For uses it as a sender filter, so only
 * the completion event of this particular query resumes the sub.
 */
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;

/**
 * Each call to resume runs the loop from the saved state until a Sleep or Wait For returns; state
 * -1 means the sub has finished. On a later resume, result carries the awaited event's arguments.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

// Enters the try block: catchState 15 sends any exception to the logging step, and state 16 is the
// exit reached after either path.
case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
// Scrolling to the top and replacing both lists with new empty ones, then notifying, clears the
// screen before reading starts.
parent._recycler_main.ScrollToPosition((int) (0));
parent._mainitems.Initialize();
parent._allitems.Initialize();
parent._recycler_main.getAdapter2().NotifyDataSetChanged();
// Sleep(0) returns control to the message loop so the emptied list is drawn before the query
// starts. The sub comes back in state 17.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 17;
return;
case 17:
this.state = 4;
// The query runs in the background with rows sorted by title. The SQL prefix makes its completion
// raise SQL_QueryComplete, which the Wait For below catches.
_senderfilter = parent._database.ExecQueryAsync(ba,"SQL","SELECT title,past,pastpa,owner FROM Parameters ORDER BY title ASC",(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 18;
return;
case 18:
this.state = 4;
// Wait For delivers the event's arguments in order: the success flag first, then the result set.
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
if (true) break;

case 4:
this.state = 13;
// On failure the branch goes to state 12, which logs LastException without touching the result
// set.
if (_success) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// State 7 is the loop head. Each successful NextRow moves to state 9 to add the row, which returns
// here; when rows run out, state 10 closes the result set.
if (_rs.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 7;
// forsearch joins the three forms with commas, so one substring test covers all of them. For
// example, title go, past went and pastpa gone give "go,went,gone".
parent._mainitems.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("forsearch"),(Object)(_rs.GetString("title")+","+_rs.GetString("past")+","+_rs.GetString("pastpa")),(Object)("title"),(Object)(_rs.GetString("title")),(Object)("fields"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pastsimple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("past"))}).getObject()),(Object)("pastpariciple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("pastpa"))}).getObject())}).getObject())}).getObject()));
// The same values are built into a second, separate map for _allitems, so the filter's copy is a
// different object from the entry shown in the list.
parent._allitems.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("forsearch"),(Object)(_rs.GetString("title")+","+_rs.GetString("past")+","+_rs.GetString("pastpa")),(Object)("title"),(Object)(_rs.GetString("title")),(Object)("fields"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pastsimple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("past"))}).getObject()),(Object)("pastpariciple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("pastpa"))}).getObject())}).getObject())}).getObject()));
// Notifying after each row lets the list grow on screen as rows arrive.
parent._recycler_main.getAdapter2().NotifyDataSetChanged();
if (true) break;

case 10:
this.state = 13;
_rs.Close();
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("47536659",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

// Both the success path and the failure path reach this state, so the final notify and the
// indicator stop happen either way.
case 13:
this.state = 16;
parent._recycler_main.getAdapter2().NotifyDataSetChanged();
parent._refreshlayout.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

// catchState is reset to 0 first, so an exception inside the handler itself is rethrown instead of
// looping back here.
case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("47536665",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState 0 means no enclosing try, so the exception leaves resume. Otherwise it is
            // recorded as LastException and the loop continues at the handler state.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * ExecQueryAsync with the SQL prefix raises this event, and the resumable subs receive it through
 * Wait For. That is why the body is empty.
 */
public void  _sql_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _qrs) throws Exception{
}
/**
 * Starts the resumable load of the Fav table. Like _get_fromdb, it returns to the caller at the
 * first Sleep.
 */
public void  _get_fromfav() throws Exception{
ResumableSub_get_fromfav rsub = new ResumableSub_get_fromfav(this);
rsub.resume(ba, null);
}
// Reloads the verb lists from the Fav table.
public static class ResumableSub_get_fromfav extends BA.ResumableSub {
public ResumableSub_get_fromfav(com.welberen.stackapps.child_home parent) {
this.parent = parent;
}
com.welberen.stackapps.child_home parent;
Object _senderfilter = null;
boolean _success = false;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
parent._recycler_main.ScrollToPosition((int) (0));
parent._mainitems.Initialize();
parent._allitems.Initialize();
parent._recycler_main.getAdapter2().NotifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 17;
return;
case 17:
this.state = 4;
// Follows the same steps as get_fromdb but reads Fav, again sorted by title.
_senderfilter = parent._database.ExecQueryAsync(ba,"SQL","SELECT title,past,pastpa,owner FROM Fav ORDER BY title ASC",(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("sql_querycomplete", ba, this, _senderfilter);
this.state = 18;
return;
case 18:
this.state = 4;
_success = (Boolean) result[0];
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) result[1];
if (true) break;

case 4:
this.state = 13;
if (_success) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (_rs.NextRow()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 7;
// Logs each favourite title as it is read.
anywheresoftware.b4a.keywords.Common.LogImpl("47929868",_rs.GetString("title"),0);
// The maps built from Fav rows get no owner entry, the same as those built in get_fromdb.
parent._mainitems.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("title"),(Object)(_rs.GetString("title")),(Object)("fields"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pastsimple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("past"))}).getObject()),(Object)("pastpariciple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("pastpa"))}).getObject())}).getObject())}).getObject()));
parent._allitems.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("title"),(Object)(_rs.GetString("title")),(Object)("fields"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("pastsimple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("past"))}).getObject()),(Object)("pastpariciple"),(Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("value"),(Object)(_rs.GetString("pastpa"))}).getObject())}).getObject())}).getObject()));
parent._recycler_main.getAdapter2().NotifyDataSetChanged();
if (true) break;

case 10:
this.state = 13;
_rs.Close();
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("47929876",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

// Unlike get_fromdb, this state neither stops the refresh indicator nor notifies the adapter a
// final time.
case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("47929881",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
// Rebuilds the tables and downloads the verb list when online, otherwise loads it from the local database.
public String  _loadverbs() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mymap1 = null;
anywheresoftware.b4a.objects.collections.Map _mymap2 = null;
anywheresoftware.b4a.objects.collections.Map _mymap3 = null;
com.welberen.stackapps.restful _restful1 = null;
// Counts loads in the "updated" preference, so a stored 4 becomes 5. This runs before the try
// block, so an error here leaves the sub.
_mainmodule._preferencemanager.SetInt("updated",(int) (_mainmodule._preferencemanager.GetInt("updated")+1));
try {
_thread1.Interrupt();
_thread2.Interrupt();
if (_helper._isnetworkavailable(ba)) { 
// Only the online path drops Parameters. Offline, the previously stored list survives and
// get_fromdb can show it.
_dbutils._droptable(ba,_database,"Parameters");
_mymap1 = new anywheresoftware.b4a.objects.collections.Map();
_mymap1.Initialize();
_mymap1.Put((Object)("title"),(Object)(_dbutils._db_text));
_mymap1.Put((Object)("past"),(Object)(_dbutils._db_text));
_mymap1.Put((Object)("pastpa"),(Object)(_dbutils._db_text));
_mymap1.Put((Object)("owner"),(Object)(_dbutils._db_text));
// Every column is created as text except time in recentsearch, which is an integer. The title,
// past, pastpa, owner order given here is the order the unnamed-column inserts in add_tofav and
// insert_intodb rely on.
_dbutils._createtable(ba,_database,"Parameters",_mymap1,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_mymap2 = new anywheresoftware.b4a.objects.collections.Map();
_mymap2.Initialize();
_mymap2.Put((Object)("title"),(Object)(_dbutils._db_text));
_mymap2.Put((Object)("past"),(Object)(_dbutils._db_text));
_mymap2.Put((Object)("pastpa"),(Object)(_dbutils._db_text));
_mymap2.Put((Object)("owner"),(Object)(_dbutils._db_text));
_dbutils._createtable(ba,_database,"Fav",_mymap2,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_mymap3 = new anywheresoftware.b4a.objects.collections.Map();
_mymap3.Initialize();
_mymap3.Put((Object)("title"),(Object)(_dbutils._db_text));
_mymap3.Put((Object)("time"),(Object)(_dbutils._db_integer));
_dbutils._createtable(ba,_database,"recentsearch",_mymap3,"");
_restful1 = new com.welberen.stackapps.restful();
// parse_Verbs is the callback name, so the downloaded response body arrives at _parse_verbs.
_restful1._initialize(ba,"parse_Verbs",this);
// The request asks for every verb, sorted by title ascending, and appends the API key supplied by
// the helper.
_restful1._seturl(_mainmodule._baseurl+"api/v2/verbformsdictionary?op=getall&sortby=title&sortorder=ASC&apikey="+_helper._getkey(ba,"api"));
_restful1._execute();
 }else {
// Offline, get_fromdb runs through _thread2. When it ends, _thread2_ended stops the indicator and
// notifies the adapter.
_thread2.RunOnGuiThread("get_fromdb",(Object[]) new String[]{"22"});
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("47143475",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Called when an image request finishes. It resumes the activity's enter transition that
 * Home_onViewCreated postponed. Returning false lets Glide deliver the resource to its target as
 * usual.
 */
public boolean  _glide_onresourceready(Object _resource,Object _model,String _target,boolean _isfirstresource) throws Exception{
JavaObject _jo = null;
anywheresoftware.b4a.keywords.Common.Sender(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("47077890",_target,0);
anywheresoftware.b4a.keywords.Common.LogImpl("47077891",BA.ObjectToString(_resource),0);
_jo = new JavaObject();
_jo.InitializeContext(ba);
_jo.RunMethod("startPostponedEnterTransition",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return false;
}
/**
 * The Home_* subs receive the lifecycle events of the fragment created with the home tag. Most of
 * them only log the event name in green.
 */
public String  _home_onactivityresult(int _requestcode,int _resultcode,anywheresoftware.b4a.objects.IntentWrapper _data) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44325377","Home_onActivityResult",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onattach() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43932161","Home_onAttach",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onconfigurationchanged(Object _newconfig) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44456449","Home_onConfigurationChanged",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_oncreate(Object _savedstate) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43604481","Home_onCreate",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public Object  _home_oncreateanimation(int _transit,boolean _enter,int _nextanim) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44587521","Home_onCreateAnimation",anywheresoftware.b4a.keywords.Common.Colors.Green);
return null;
}
public String  _home_oncreatelayout(Object _savedstate,String _mytag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43866625","Home_onCreateLayout",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * Receives the fragment's top panel, keeps it as _rootpanel and builds the screen inside it.
 * _buildviews reads _rootpanel's size, so the assignment must come first.
 */
public String  _home_oncreateview(anywheresoftware.b4a.objects.PanelWrapper _viewtop) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
anywheresoftware.b4a.keywords.Common.LogImpl("43670017","Home_onCreateView",anywheresoftware.b4a.keywords.Common.Colors.Green);
_rootpanel = _viewtop;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _viewtop.getObject();
// Reflection attaches a click listener to the top panel with the Parent prefix, so taps on its
// empty areas raise Parent_Click.
_reflection.SetOnClickListener(ba,"Parent_Click");
_viewtop.setWidth(_rootpanel.getWidth());
_viewtop.setHeight(_rootpanel.getHeight());
_viewtop.setTop((int) (0));
_viewtop.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_buildviews();
return "";
}
public String  _home_ondestroy() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44718593","Home_onDestroy",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_ondestroyview() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44784129","Home_onDestroyView",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_ondetach() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44653057","Home_onDetach",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onhiddenchanged(boolean _hidden) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44521985","Home_onHiddenChanged",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onlayoutcreated(Object _savedstate,String _mytag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44259841","Home_onLayoutCreated",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onlowmemory() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44849665","Home_onLowMemory",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onpause() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44063233","Home_onPause",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onresume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44128769","Home_onResume",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onsaveinstancestate(Object _outstate) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44915201","Home_onSaveInstanceState",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onstart() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44194305","Home_onStart",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public String  _home_onstop() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43997697","Home_onStop",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * Postpones the activity's enter transition until the Glide callback starts it again, then starts
 * the first load of the verb list.
 */
public String  _home_onviewcreated(anywheresoftware.b4a.objects.PanelWrapper _contentview) throws Exception{
JavaObject _jo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("43735553","Home_onViewCreated",anywheresoftware.b4a.keywords.Common.Colors.Green);
_jo = new JavaObject();
_jo.InitializeContext(ba);
_jo.RunMethod("postponeEnterTransition",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_loadverbs();
return "";
}
public String  _home_onviewstaterestored(Object _savedstate) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44390913","Home_onViewStateRestored",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * Must be called once before any other sub. innerInitialize creates the BA context and the
 * globals, then the fragment, database, threads and fragment manager are set up. The panel
 * argument is only stored in _parentpanel.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
com.aghajari.fragments.Amir_Fragment _newfragment = null;
innerInitialize(_ba);
_parentpanel = _panel;
_newfragment = new com.aghajari.fragments.Amir_Fragment();
// The fragment is created with the tag "home", so its lifecycle events arrive in the Home_* subs
// above.
_newfragment.Initialize(ba,"home","");
_fragment = _newfragment;
// Retaining the instance keeps this fragment object across configuration changes instead of
// recreating it.
_fragment.setRetainInstance(anywheresoftware.b4a.keywords.Common.True);
// The true argument creates verbs.db in the internal folder when it does not exist yet.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"verbs.db",anywheresoftware.b4a.keywords.Common.True);
_thread1.Initialise(ba,"Thread1");
_thread2.Initialise(ba,"Thread2");
_amir_fragmentmanager1.Initialize(ba);
return "";
}
/**
 * Lays out the screen in two parts: a 100dip blue header holding the search box and the three
 * column titles, and the list below it. It then wires the search bar and pull-to-refresh to that
 * list. _rootpanel must already be set.
 */
public String  _buildviews() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_infinitive = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_simplepast = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_pastparticiple = null;
anywheresoftware.b4a.objects.PanelWrapper _search_panel = null;
int _padding = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grad = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_headerpanel.Initialize(ba,"");
_headerpanel.setColor(_mainmodule._colorblue);
_rootpanel.AddView((android.view.View)(_headerpanel.getObject()),(int) (0),(int) (0),_rootpanel.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// A grid with one column makes each item a full-width row.
_recycler_main.Initializer(ba,"Main").GridView((int) (1)).Build();
_recycler_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Layout direction 1 is right-to-left and 0 is left-to-right, so Arabic mirrors the column order.
if ((_mainmodule._currentlanguage).equals("ar")) { 
_recycler_main.setLayoutDirection((int) (1));
 }else {
_recycler_main.setLayoutDirection((int) (0));
 };
// The list starts 100dip down, directly below the header.
_rootpanel.AddView((android.view.View)(_recycler_main.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),_rootpanel.getWidth(),_rootpanel.getHeight());
_recycler_main.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_recycler_main.DefaultAdapter().getObject()));
// With the data observer enabled, adapter changes raise Main_onChanged, which stops the refresh
// indicator.
_recycler_main.DefaultAdapter().EnableAdapterDataObserver();
_subheaderpanel.Initialize(ba,"");
_headerpanel.AddView((android.view.View)(_subheaderpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_subheaderpanel.setColor(_mainmodule._colorblue);
_search_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_search_panel.Initialize(ba,"");
// Padding is 8dip in portrait and 16dip when the screen is wider than tall, and the search box
// spans the width minus padding on both sides. For example, 16dip padding on a 1920 px screen at
// density 2 gives a 1920 − 64 = 1856 px box.
_padding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_padding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16));
 };
_subheaderpanel.AddView((android.view.View)(_search_panel.getObject()),_padding,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_padding*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_grad = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
_grad.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_search_panel.setBackground(_grad.getObject());
_search_panel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The search bar is built inside the header and the search panel with this instance as its owner.
// Its results view is then set to the same list that this class fills.
_searchbar._initialize(ba,_headerpanel,_search_panel,this);
_searchbar._searchresultsview = _recycler_main;
// The refresh layout wraps the list with the same Main prefix, so pull-to-refresh events also
// arrive in the Main_* subs.
_refreshlayout.Initializer(ba,"Main",(android.view.View)(_recycler_main.getObject())).DefaultRefreshView().Color(_mainmodule._colorblue).StrokeWidth((int) (3)).Build();
_refreshlayout.setStyle((int) (0));
// The 100dip target offset equals the header height, so the indicator settles just below the
// header.
_refreshlayout.setRefreshTargetOffset(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Each column title uses the bold font from assets at size 12. PopAll closes any style still open
// before the text is assigned.
_cs.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf")).Size((int) (12)).Append(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit3"))).Pop();
_lbl_infinitive = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_infinitive.Initialize(ba,"Infinitive");
_lbl_infinitive.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl_infinitive.setTextColor(_mainmodule._colorblue);
_lbl_infinitive.setTextSize((float) (12));
_lbl_infinitive.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lbl_infinitive.setText(BA.ObjectToCharSequence(_cs.PopAll().getObject()));
_lbl_infinitive.setColor((int) (-1776412));
// The three title cells are each 100%x/3 wide, sit just under the 65dip sub-header and are 40dip
// tall. Each cell's left is the previous cell's left plus its width, for example 0, 360 and 720 px
// on a 1080 px screen, which lines them up with the row columns.
_headerpanel.AddView((android.view.View)(_lbl_infinitive.getObject()),(int) (0),(int) (_subheaderpanel.getTop()+_subheaderpanel.getHeight()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/3.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_helper._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl_infinitive.getObject()))),(float) (1),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf")).Size((int) (12)).Append(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit4"))).Pop();
_lbl_simplepast = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_simplepast.Initialize(ba,"pastSimple");
_lbl_simplepast.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl_simplepast.setTextColor(_mainmodule._colorblue);
_lbl_simplepast.setTextSize((float) (12));
_lbl_simplepast.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lbl_simplepast.setText(BA.ObjectToCharSequence(_cs.PopAll().getObject()));
_lbl_simplepast.setColor((int) (-1776412));
_headerpanel.AddView((android.view.View)(_lbl_simplepast.getObject()),(int) (_lbl_infinitive.getLeft()+_lbl_infinitive.getWidth()),(int) (_subheaderpanel.getTop()+_subheaderpanel.getHeight()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/3.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_helper._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl_simplepast.getObject()))),(float) (1),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf")).Size((int) (12)).Append(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit5"))).Pop();
_lbl_pastparticiple = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_pastparticiple.Initialize(ba,"pastParticiple");
_lbl_pastparticiple.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl_pastparticiple.setTextColor(_mainmodule._colorblue);
_lbl_pastparticiple.setTextSize((float) (12));
_lbl_pastparticiple.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_lbl_pastparticiple.setText(BA.ObjectToCharSequence(_cs.PopAll().getObject()));
_lbl_pastparticiple.setColor((int) (-1776412));
_headerpanel.AddView((android.view.View)(_lbl_pastparticiple.getObject()),(int) (_lbl_simplepast.getLeft()+_lbl_simplepast.getWidth()),(int) (_subheaderpanel.getTop()+_subheaderpanel.getHeight()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/3.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_helper._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl_pastparticiple.getObject()))),(float) (1),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
return "";
}
/**
 * Validates the four fields, rejects an infinitive already in Parameters, then sends the new verb
 * to the add endpoint and closes the dialog. Checks run in the order past participle, past simple,
 * infinitive, so only the first failing field gets a toast.
 */
public String  _insert_click() throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m1 = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m2 = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m3 = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m4 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.Map _mymap1 = null;
com.welberen.stackapps.restful _restful1 = null;
// Each verb form must be 2 to 20 letters, digits or underscores, with no underscore at either end
// and never two in a row. For example, "gone" passes, while "a" and "go__ne" fail.
_m1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(?=.{2,20}$)(?![_])(?!.*[_]{2})[\\p{L}\\d_]+(?<![_])$",_pastparticipleedit.getText());
_m2 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(?=.{2,20}$)(?![_])(?!.*[_]{2})[\\p{L}\\d_]+(?<![_])$",_pastsimpleedit.getText());
_m3 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(?=.{2,20}$)(?![_])(?!.*[_]{2})[\\p{L}\\d_]+(?<![_])$",_infinitiveedit.getText());
// The owner pattern allows up to 50 characters from its character class, under the same underscore
// rules.
_m4 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(?=.{0,50}$)(?![_])(?!.*[_]{2})[\\p{L}\\d_@.-1234567890 ]+(?<![_])$",_owneredit.getText());
if (_m1.Find()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit25")),anywheresoftware.b4a.keywords.Common.False);
 }else if (_m2.Find()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit26")),anywheresoftware.b4a.keywords.Common.False);
 }else if (_m3.Find()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit27")),anywheresoftware.b4a.keywords.Common.False);
 }else {
// The owner is optional. An empty owner skips its pattern; a non-empty owner that fails it stops
// here with its own toast.
if ((_owneredit.getText()).equals("") == false && _m4.Find()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit28")),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
if ((_pastparticipleedit.getText()).equals("") == false && (_pastsimpleedit.getText()).equals("") == false && (_infinitiveedit.getText()).equals("") == false) { 
// The duplicate check ignores case and surrounding spaces: " Go " is compared as "go" against
// LOWER(title), so a stored "GO" blocks it.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT title FROM Parameters WHERE LOWER(title) = ?",new String[]{_infinitiveedit.getText().toLowerCase().trim()})));
if (_cursor.getRowCount()>0) { 
_cursor.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit30")),anywheresoftware.b4a.keywords.Common.False);
 }else {
_cursor.Close();
// The dialog closes before the request is sent, so the result of the request is shown later by
// verb_added in a separate alert.
_custom_dialogs.CloseDialog(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE);
_mymap1 = new anywheresoftware.b4a.objects.collections.Map();
_mymap1.Initialize();
// Values are trimmed and sent under the form keys owner, title, pastsimple and pastpariciple. The
// new verb is not written to any local table here.
_mymap1.Put((Object)("owner"),(Object)(_owneredit.getText().trim()));
_mymap1.Put((Object)("title"),(Object)(_infinitiveedit.getText().trim()));
_mymap1.Put((Object)("pastsimple"),(Object)(_pastsimpleedit.getText().trim()));
_mymap1.Put((Object)("pastpariciple"),(Object)(_pastparticipleedit.getText().trim()));
_restful1 = new com.welberen.stackapps.restful();
// verb_added is the callback that receives the response once the request finishes.
_restful1._initialize(ba,"verb_added",this);
_restful1._seturl((_mainmodule._baseurl+"api/v2/u/verbformsdictionary?op=add&apikey="+_helper._getkey(ba,"api")));
_restful1._setformdata(_mymap1);
_restful1._execute();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit29")),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Starts the resumable insert of the downloaded list. It runs straight through the loop and
 * commit, up to the Sleep after the commit.
 */
public void  _insert_intodb(final anywheresoftware.b4a.objects.collections.List _contentlistx) throws Exception{
ResumableSub_insert_intodb rsub = new ResumableSub_insert_intodb(this,_contentlistx);
rsub.resume(ba, null);
}
// Stores the downloaded verbs in the Parameters table inside one transaction.
public static class ResumableSub_insert_intodb extends BA.ResumableSub {
/**
 * The resumable keeps the list it was handed and the owning instance, whose database and views it
 * uses.
 */
public ResumableSub_insert_intodb(com.welberen.stackapps.child_home parent,anywheresoftware.b4a.objects.collections.List _contentlistx) {
this.parent = parent;
this._contentlistx = _contentlistx;
}
com.welberen.stackapps.child_home parent;
anywheresoftware.b4a.objects.collections.List _contentlistx;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// All rows are inserted inside one transaction, so either they are all committed or, if an insert
// fails, state 9 ends the transaction uncommitted and logs the failure.
parent._database.BeginTransaction();
if (true) break;

case 4:
this.state = 7;
// _colroot starts as an empty map and is replaced by each element in turn as the loop runs.
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group3 = _contentlistx;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 11;
if (true) break;

case 6:
this.state = 12;
// Values are read by slash paths from the server's item maps and passed unconverted, in the column
// order title, past, pastpa, owner.
parent._database.ExecNonQuery2("INSERT INTO Parameters VALUES (?,?,?,?) ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._helper._getpathvalue(ba,_colroot.getObject(),"title"),parent._helper._getpathvalue(ba,_colroot.getObject(),"fields/pastsimple/value"),parent._helper._getpathvalue(ba,_colroot.getObject(),"fields/pastpariciple/value"),parent._helper._getpathvalue(ba,_colroot.getObject(),"fields/owner/value")}));
 if (true) break;

case 7:
this.state = 10;
// After the commit, the list is notified and the indicator stopped. The lists already hold the
// items parse_verbs added, so the notify shows them.
parent._database.TransactionSuccessful();
parent._database.EndTransaction();
parent._recycler_main.getAdapter2().NotifyDataSetChanged();
parent._refreshlayout.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
// The 10 ms Sleep lets the UI update before Main's load_ad is called in state 13.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 13;
return;
case 13:
this.state = 10;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(parent._mainmodule.getObject()),"load_ad");
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
parent._database.EndTransaction();
anywheresoftware.b4a.keywords.Common.LogImpl("47405584",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

// This is the loop head. While index3 is below the length read at loop start, it converts item
// index3 to a map and goes to state 6; state 12 increments index3 and returns here. An empty list
// goes straight to the commit in state 7.
case 11:
this.state = 7;
if (index3 < groupLen3) {
this.state = 6;
_colroot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group3.Get(index3)));}
if (true) break;

case 12:
this.state = 11;
index3++;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * The divider callbacks return zero or false, so rows get no dividers.
 */
public int  _main_dividercolor(int _position) throws Exception{
return 0;
}
public int  _main_dividerleftmargin(int _position) throws Exception{
return 0;
}
public int  _main_dividerrightmargin(int _position) throws Exception{
return 0;
}
public int  _main_dividertopmargin(int _position) throws Exception{
return 0;
}
public boolean  _main_dividervisibility(int _position) throws Exception{
return false;
}
/**
 * The count comes from _mainitems, the same list Main_onBindViewHolder indexes, so the two stay in
 * step when the filter rebuilds it.
 */
public int  _main_getitemcount() throws Exception{
return _mainitems.getSize();
}
public String  _main_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
return "";
}
public int  _main_getitemviewtype(int _position) throws Exception{
return 0;
}
/**
 * Fills the three labels of a recycled row from the item at the given position and colours them by
 * position.
 */
public String  _main_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
int _rowcolor = 0;
anywheresoftware.b4a.objects.LabelWrapper _infinitive = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpastsimple = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpastparticiple = null;
anywheresoftware.b4a.objects.collections.Map _myitem = null;
try {
// Rows alternate by parity: positions 0, 2 and 4 are white, and 1, 3 and 5 are light blue.
if (_position%2==0) { 
_rowcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 }else {
_rowcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (187),(int) (246));
 };
// Children 0, 1 and 2 are the infinitive, past simple and past participle labels, in the order
// Main_onCreateViewHolder adds them. Changing that order would swap the columns.
_infinitive = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (0)).getObject()));
_lblpastsimple = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (1)).getObject()));
_lblpastparticiple = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (2)).getObject()));
_myitem = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mainitems.Get(_position)));
// The infinitive is read directly from the title key, while the two past forms are read by path
// under fields.
_infinitive.setText(BA.ObjectToCharSequence(_myitem.Get((Object)("title"))));
_infinitive.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_infinitive.setEllipsize("END");
_infinitive.setColor(_rowcolor);
_helper._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_infinitive.getObject()))),(float) (1),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lblpastsimple.setText(BA.ObjectToCharSequence(_helper._getpathvalue(ba,_myitem.getObject(),"fields/pastsimple/value")));
_lblpastsimple.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lblpastsimple.setEllipsize("END");
_lblpastsimple.setColor(_rowcolor);
_helper._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblpastsimple.getObject()))),(float) (1),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lblpastparticiple.setText(BA.ObjectToCharSequence(_helper._getpathvalue(ba,_myitem.getObject(),"fields/pastpariciple/value")));
_lblpastparticiple.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lblpastparticiple.setEllipsize("END");
_lblpastparticiple.setColor(_rowcolor);
_helper._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblpastparticiple.getObject()))),(float) (1),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 } 
       catch (Exception e) {
			// An error is logged by message only, and the row keeps whatever the recycled holder
			// showed before.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("45242923",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Raised by the data observer enabled in _buildviews, so every adapter notify stops the refresh
 * indicator.
 */
public String  _main_onchanged() throws Exception{
_refreshlayout.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Returns the placeholder view the recycler's shimmer uses while loading: a white panel with 4dip
 * corners, 238 by 120dip, with no elevation.
 */
public com.aghajari.rvplugins.Amir_ShaimmerView  _main_oncreateshimmer(int _viewtype) throws Exception{
com.aghajari.rvplugins.Amir_ShaimmerView _shimmer = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.PanelWrapper _mycardview1 = null;
_shimmer = new com.aghajari.rvplugins.Amir_ShaimmerView();
_shimmer.Initialize(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (238)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_shimmer.setBackground(_gd.getObject());
_shimmer.setShimmerAngle((int) (20));
_shimmer.setShimmerMaskWidth((float) (0.7));
_shimmer.setShimmerColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mycardview1 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_shimmer.getObject()));
_mycardview1.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
return _shimmer;
}
/**
 * Builds the row layout once per holder: a white panel 100%x wide and 32dip tall holding three
 * labels, each a third of the width. For example, a 1080 px row gives labels at 0, 360 and 720 px,
 * each 360 px wide.
 */
public String  _main_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _myholder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _infinitive = null;
anywheresoftware.b4a.objects.LabelWrapper _pastsimple = null;
anywheresoftware.b4a.objects.LabelWrapper _pastparticiple = null;
de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
_myholder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_myholder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_infinitive = new anywheresoftware.b4a.objects.LabelWrapper();
_infinitive.Initialize(ba,"Infinitive");
_infinitive.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_infinitive.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_infinitive.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf"));
_infinitive.setTextSize((float) (11));
_myholder.AddView((android.view.View)(_infinitive.getObject()),(int) (0),(int) (0),(int) (_myholder.getWidth()/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_infinitive.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_pastsimple = new anywheresoftware.b4a.objects.LabelWrapper();
_pastsimple.Initialize(ba,"pastSimple");
_pastsimple.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_pastsimple.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_pastsimple.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf"));
_pastsimple.setTextSize((float) (11));
_myholder.AddView((android.view.View)(_pastsimple.getObject()),(int) (_infinitive.getLeft()+_infinitive.getWidth()),(int) (0),(int) (_myholder.getWidth()/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_pastsimple.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_pastparticiple = new anywheresoftware.b4a.objects.LabelWrapper();
_pastparticiple.Initialize(ba,"pastParticiple");
_pastparticiple.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_pastparticiple.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_pastparticiple.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf"));
_pastparticiple.setTextSize((float) (11));
_myholder.AddView((android.view.View)(_pastparticiple.getObject()),(int) (_pastsimple.getLeft()+_pastsimple.getWidth()),(int) (0),(int) (_myholder.getWidth()/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_pastparticiple.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))});
_appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
// Adds a touch click effect to the whole row, since clicks are handled per row in
// Main_onItemClick.
_appcompat.SetClickEffect(ba,(android.view.View)(_myholder.getObject()),anywheresoftware.b4a.keywords.Common.True);
_myholder.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Adds a tinted image placeholder 120dip tall, inset 6dip on each side.
 */
public String  _main_oncreateviews(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _pic1 = null;
_pic1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pic1.Initialize(ba,"SectionIcon");
_pic1.setColor((int) (0x16000000));
_holder.AddView((android.view.View)(_pic1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
return "";
}
/**
 * Shows a popup on the tapped row. It offers an owner entry when the item's owner path is
 * non-null, then either remove-from-favourites or add-to-favourites depending on whether Fav holds
 * the title. Each entry's id is the row position, which popup_itemclicked uses to find the item
 * again, so _mainitems must not change between showing the popup and choosing an entry.
 */
public String  _main_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _myholder,int _position) throws Exception{
de.amberhome.objects.appcompat.ACPopupMenuWrapper _popup = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
try {
_popup = new de.amberhome.objects.appcompat.ACPopupMenuWrapper();
_mymap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mainitems.Get(_position)));
_popup.Initialize2(ba,"PopUp",_myholder.getObject(),"myPopupMenuStyle");
if (_helper._getpathvalue(ba,_mymap.getObject(),"fields/owner/value")!= null) { 
_popup.AddMenuItem(_position,BA.ObjectToCharSequence((_mainmodule._translator._translate("imedit33")+BA.ObjectToString(_helper._getpathvalue(ba,_mymap.getObject(),"fields/owner/value")))),_helper._todrawable(ba,_helper._texttobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe03b))),(float) (25),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),_mainmodule._colorblue,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))})).getObject());
 };
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT title FROM Fav WHERE title = ?",new String[]{BA.ObjectToString(_helper._getpathvalue(ba,_mymap.getObject(),"title"))})));
// The membership test is an exact title match, and the label chosen here decides which action
// popup_itemclicked takes.
if (_cursor1.getRowCount()>0) { 
_popup.AddMenuItem(_position,BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit16")),_helper._todrawable(ba,_helper._texttobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))),(float) (25),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),_mainmodule._colorblue,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))})).getObject());
 }else {
_popup.AddMenuItem(_position,BA.ObjectToCharSequence(_mainmodule._translator._translate("imedit12")),_helper._todrawable(ba,_helper._texttobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))),(float) (25),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),_mainmodule._colorblue,new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))})).getObject());
 };
_cursor1.Close();
_popup.Show();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("45767200",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _main_onitemlongclick(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
return "";
}
public String  _main_onloadanimation(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
return "";
}
public String  _main_onpulltorefresh() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46881281","MSGS_onPullToRefresh",0);
return "";
}
/**
 * Completion only logs and turns the indicator off.
 */
public String  _main_onrefreshcomplete() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46619137","MSGS_onRefreshComplete",0);
_refreshlayout.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Pulling down starts the full reload through _loadverbs. The indicator is turned off by whichever
 * path finishes that load.
 */
public String  _main_onrefreshing() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46815745","MSGS_onRefreshing",0);
_loadverbs();
return "";
}
public String  _main_onrefreshstart() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46553601","MSGS_onRefreshStart",0);
return "";
}
public String  _main_onreleasetorefresh() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46946817","MSGS_onReleaseToRefresh",0);
return "";
}
public String  _main_onreset() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46750209","MSGS_onReset",0);
return "";
}
public String  _main_onscrolled(int _dx,int _dy) throws Exception{
return "";
}
public String  _main_onshimmerclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46225922","Category_onShimmerClick (Parent As Panel,Position As Int)",0);
return "";
}
public String  _main_onshimmerlongclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46291457","Category_onShimmerLongClick (Parent As Panel,Position As Int)",0);
return "";
}
public String  _main_onsnap(int _selectposition) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46094849",BA.NumberToString(_selectposition),0);
return "";
}
/**
 * Receives the response body, replaces both lists with the items under "data", and hands
 * _mainitems to insert_intodb through _thread1. Each map object is added to both lists, so the
 * filter copy and the shown list share their entries.
 */
public String  _parse_verbs(String _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mymap10 = null;
int _total = 0;
String _totalperpage = "";
anywheresoftware.b4a.objects.collections.List _itemlist = null;
int _ix = 0;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
try {
_mainitems.Initialize();
_allitems.Initialize();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job);
_mymap10 = _parser.NextObject();
_total = (int) (BA.ObjectToNumber(_mymap10.Get((Object)("total"))));
_totalperpage = BA.ObjectToString(_mymap10.Get((Object)("totalperpage")));
_itemlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mymap10.Get((Object)("data"))));
{
final int step12 = 1;
// The limit is the size minus 1, so three items give indexes 0, 1 and 2, and an empty list gives
// none.
final int limit12 = (int) (_itemlist.getSize()-1);
for (_ix = (int) (0) ; (step12 > 0 && _ix <= limit12) || (step12 < 0 && _ix >= limit12); _ix = ((int)(0 + _ix + step12)) ) {
_colroot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_itemlist.Get(_ix)));
_mainitems.Add((Object)(_colroot.getObject()));
_allitems.Add((Object)(_colroot.getObject()));
 }
};
// The list object itself is passed, so insert_intodb reads _mainitems as it stands when its loop
// runs.
_thread1.RunOnGuiThread("insert_intodb",new Object[]{(Object)(_mainitems)});
 } 
       catch (Exception e) {
			// A parse error is logged in red, and the lists keep whatever was added before the
			// failure.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("47340069","::ParseCategories::"+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
/**
 * Finds the item by the entry id, which Main_onItemClick set to the row position. It then picks
 * the action by comparing the entry title with the translated labels, so the translator must
 * return the same text it gave when the popup was built. The owner entry matches neither label and
 * does nothing.
 */
public String  _popup_itemclicked(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_mymap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mainitems.Get(_item.getId())));
if ((_item.getTitle()).equals(_mainmodule._translator._translate("imedit12"))) { 
_add_tofav(_mymap);
 };
if ((_item.getTitle()).equals(_mainmodule._translator._translate("imedit16"))) { 
_remove_tofav(_mymap);
 };
return "";
}
/**
 * Deletes the Fav rows with this exact title and shows a success dialog. When no such row exists,
 * no dialog appears.
 */
public String  _remove_tofav(anywheresoftware.b4a.objects.collections.Map _mymap) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
try {
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_database.ExecQuery2("SELECT title FROM Fav WHERE title = ?",new String[]{BA.ObjectToString(_helper._getpathvalue(ba,_mymap.getObject(),"title"))})));
if (_cursor1.getRowCount()>0) { 
_database.ExecNonQuery2("DELETE FROM Fav WHERE title = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_helper._getpathvalue(ba,_mymap.getObject(),"title"))}));
_cursor1.Close();
_alertdialog.Initialize(ba,"Close_dialog");
_alertdialog.setAlertType(_alertdialog.getTypeSuccess());
_alertdialog.withContentText(_mainmodule._translator._translate("imedit17"));
_alertdialog.withConfirmText(_mainmodule._translator._translate("OK"));
_alertdialog.withTitleText("");
_alertdialog.showCancelButton(anywheresoftware.b4a.keywords.Common.False);
_alertdialog.show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("47864342",":::Add_tofav:::"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _ripple_click() throws Exception{
return "";
}
/**
 * Only logs the message passed with the Ended event.
 */
public String  _thread1_ended(boolean _success,String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("47471105","Thread1_Ended"+_message,0);
return "";
}
public String  _thread2_ended(boolean _success,String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("47602177","Thread2_Ended"+_message,0);
// Stopping the indicator here ends the refresh when _loadverbs took the offline path.
_refreshlayout.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
_recycler_main.getAdapter2().NotifyDataSetChanged();
return "";
}
public String  _titlebar_click() throws Exception{
return "";
}
/**
 * The toolbar's navigation icon pops the fragment back stack.
 */
public String  _toolbar_navigationitemclick() throws Exception{
_fragment.getFragmentManager().PopBackStack();
return "";
}
/**
 * Shows the success dialog once the add request's callback runs; the response text passed in is
 * not read.
 */
public String  _verb_added(String _job) throws Exception{
_alertdialog.Initialize(ba,"Close_dialog");
_alertdialog.setAlertType(_alertdialog.getTypeSuccess());
_alertdialog.withContentText(_mainmodule._translator._translate("imedit24"));
_alertdialog.withConfirmText(_mainmodule._translator._translate("close"));
_alertdialog.withTitleText("");
_alertdialog.showCancelButton(anywheresoftware.b4a.keywords.Common.False);
_alertdialog.show();
return "";
}
/**
 * Dispatches three subs by name. The sender is stored first so that Sender works inside them; any
 * other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "ADDNEWVERB"))
	return _addnewverb();
if (BA.fastSubCompare(sub, "EDITTEXT_ENTERPRESSED"))
	return _edittext_enterpressed();
if (BA.fastSubCompare(sub, "EDITTEXT_TEXTCHANGED"))
	return _edittext_textchanged((String) args[0], (String) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
