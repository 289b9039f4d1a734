/*
 * Drives a settings screen in a RecyclerView: it holds a list of _settingsitem records, builds and
 * binds one row per item, and turns taps and switch changes into stored preferences, dialogs or
 * activity starts. _initialize must run first; it sets up the runtime object, runs _class_globals
 * to create the fields and type codes, takes the item list and creates the adapter whose
 * "Settings" prefix routes its callbacks to the _settings_* handlers. A row's position travels as
 * a tag on its switch or on the dialog it opens. The _acswitch_* and _dialog_* handlers use that
 * tag to get the item back from the list and branch on its Type. A language change is saved first,
 * and the translator and main activity are reloaded after a one-tick sleep.
 */
package com.welberen.stackapps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class settingsadapter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; the first instance fills it in innerInitialize and
     * later instances pass the cached map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA once and then runs _class_globals. The globals step runs on every
     * call, so calling it again resets all fields to fresh objects while keeping the same BA.
     */
    private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4a.BA(ba, this, htSubs, "com.welberen.stackapps.settingsadapter");
            // Only the first instance pays for loading the handler table by reflection; afterwards
            // the map is handed to the BA constructor above.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked directly by reflection; otherwise it is raised
        // as the "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba))
			this.getClass().getMethod("_class_globals", com.welberen.stackapps.settingsadapter.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Reached from the clickable span built in the about dialog (Clickable with "aboutclick"). The tag
 * is ignored, and an ACTION_VIEW intent hands the fixed address to whichever app handles it.
 */
public String  _aboutclick_click(Object _tag) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://www.devstudio.example");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(_i.getObject()));
return "";
}
public String  _acswitch_checkedchange(boolean _checked) throws Exception{
de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswitch = null;
_settingsitem _si = null;
_acswitch = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
// Every row's switch shares the "AcSwitch" event name, so Sender is the only way to tell which
// switch raised the event.
_acswitch = (de.amberhome.objects.appcompat.ACSwitchCompatWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.objects.appcompat.ACSwitchCompatWrapper(), (androidx.appcompat.widget.SwitchCompat)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// the switch tag holds the position of its settings item
_si = (_settingsitem)(getSettingsItems().Get((int)(BA.ObjectToNumber(_acswitch.getTag()))));
// Each switch type maps to one preference key, the same key _settings_onbindviewholder reads to
// set the switch state: autoupdate to "update", notification to "notification", sound to
// "notificationmute". Other types write nothing.
if (_si.Type==_type_autoupdate) { 
_preferencemanager.SetBoolean("update",_checked);
 };
if (_si.Type==_type_notification) { 
_preferencemanager.SetBoolean("notification",_checked);
};
if (_si.Type==_type_sound) { 
_preferencemanager.SetBoolean("notificationmute",_checked);
 };
return "";
}
/**
 * The type codes are compared with ==, so each must stay distinct. They are not contiguous: 0 to
 * 5, 100, 200 and 400. _settingsitem.Initialize leaves Type at 0, the same as _type_autoupdate, so
 * an item whose Type is never set acts as the auto-update row.
 */
public String  _class_globals() throws Exception{
// Runs on every innerInitialize call, so the list, adapter and dialogs are replaced with new,
// uninitialised objects each time.
_recyclerview = new com.aghajari.rv.Amir_RecyclerView();
_pointschoice = 0;
_current_sweetdialog = new de.donmanfred.SweetAlertDialogWrapper();
_alertdialog = new de.donmanfred.SweetAlertDialogWrapper();
_settingsitems = new anywheresoftware.b4a.objects.collections.List();
_rvadapter = new com.aghajari.rv.Amir_RVAdapter();
_concreteview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_preferencemanager = new de.amberhome.preferences.PreferenceManagerWrapper();
_type_autoupdate = (int) (0);
_type_points = (int) (100);
_type_signin = (int) (200);
_type_language = (int) (1);
_type_notification = (int) (2);
_type_sound = (int) (3);
_type_privacy = (int) (400);
_type_contacts = (int) (4);
_type_about = (int) (5);
_dialog = new de.amberhome.materialdialogs.MaterialDialogWrapper();
_billingmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
return "";
}
/**
 * The success dialog shown after logout is created with the event name "Close_dialog", so its
 * buttons land here. Both handlers dismiss it and notify the adapter that position 1 changed, so
 * that row is rebound.
 */
public String  _close_dialog_oncancel() throws Exception{
_current_sweetdialog.dismissWithAnimation();
_rvadapter.getAdapterData().NotifyDataItemChanged((int) (1));
return "";
}
public String  _close_dialog_onconfirm() throws Exception{
try { 
// The dismiss is skipped if the dialog object was never initialised. Any exception in this block
// is logged through LastException and not rethrown.
if (_current_sweetdialog.IsInitialized()) { 
_current_sweetdialog.dismissWithAnimation();};
_rvadapter.getAdapterData().NotifyDataItemChanged((int) (1));
 }catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("441484298",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _custominputrule_inputchanged(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _input) throws Exception{
// The comparison is case-insensitive: "HeLLo" lowercases to "hello", so the positive button is
// disabled. Any other text re-enables it and restores the hint.
if (_input.toLowerCase().equals("hello")) { 
_dialog.setContent(BA.ObjectToCharSequence("I told you not to type that!"));
_dialog.EnableActionButton(_dialog.ACTION_POSITIVE,anywheresoftware.b4a.keywords.Common.False);
 }else {
_dialog.setContent(BA.ObjectToCharSequence("Don't type the word hello"));
_dialog.EnableActionButton(_dialog.ACTION_POSITIVE,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _customviewdialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
if (_action.equals(_dialog.ACTION_POSITIVE)) { 
};
return "";
}
/**
 * Only logs the panel's measured size; nothing is added to the custom view.
 */
public String  _customviewdialog_customviewready(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,anywheresoftware.b4a.objects.PanelWrapper _customview,int _removetoken) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("440042497","Size: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_customview.getWidth()))+" x "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_customview.getHeight())),0);
return "";
}
public String  _customviewdialog2_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
return "";
}
public String  _customviewdialog2_customviewready(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,anywheresoftware.b4a.objects.PanelWrapper _customview,int _removetoken) throws Exception{
// Fills the dialog's custom panel from the "customdialoglayout" layout file.
_customview.LoadLayout("customdialoglayout",ba);
return "";
}
public String  _dialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
// switchObjectToInt gives the position of _action among the three constants (0 positive, 1
// negative, 2 neutral) or -1, which matches no case. The about and privacy dialogs are built with
// event name "Dialog", so their negative buttons arrive here.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEGATIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("439583747","Positive Button pressed",0);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("439583749","Negative Button pressed",0);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("439583751","Neutral Button pressed",0);
 break; }
}
;
// Logged after the switch, so it runs for every action, including one that matched no case.
anywheresoftware.b4a.keywords.Common.LogImpl("439583754","CheckBox: "+BA.ObjectToString(_dialog.getPromptCheckBoxChecked()),0);
return "";
}
public String  _dialog_inputchanged(de.amberhome.materialdialogs.MaterialDialogWrapper _md, String _text) throws Exception{
return "";
}
/**
 * Receives item taps from dialogs built with event name "Dialog" and ItemsCallback, which are the
 * points dialog and its follow-up. The work is done in a resumable sub because the language branch
 * has to Sleep.
 */
public void  _dialog_itemselected(final de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,final int _index,final String _text) throws Exception{
ResumableSub_Dialog_ItemSelected rsub = new ResumableSub_Dialog_ItemSelected(this,_dialog,_index,_text);
rsub.resume(ba, null);
}
/**
 * The handler in resumable form. Each case is one step, and state holds the next step. A break
 * loops back into the switch, while a return suspends until the runtime calls resume again; state
 * -1 ends it.
 */
public static class ResumableSub_Dialog_ItemSelected extends BA.ResumableSub {
public ResumableSub_Dialog_ItemSelected(com.welberen.stackapps.settingsadapter parent,de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _index,String _text) {
this.parent = parent;
this._dialog = _dialog;
this._index = _index;
this._text = _text;
}
com.welberen.stackapps.settingsadapter parent;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog;
int _index;
String _text;
/**
 * Locals are fields so they survive the suspension between resume calls.
 */
com.welberen.stackapps.settingsadapter._settingsitem _si = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _cr = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _crdialog = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The dialog's tag is the row position set with Tag when the dialog was built, so this yields the
// item that opened it.
_si = (com.welberen.stackapps.settingsadapter._settingsitem)(parent.getSettingsItems().Get((int)(BA.ObjectToNumber(_dialog.getTag()))));
if (true) break;

case 1:
// The next step defaults to 4; only a language item detours through step 3.
this.state = 4;
if (_si.Type==parent._type_language) { 
this.state = 3;
};
if (true) break;

case 3:
this.state = 4;
parent._preferencemanager.SetString("language",_text);
// Sleep schedules a later resume and returns at once. That is why state is set to 20 before
// returning; the saved language is applied only when resume runs again.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,1);
this.state = 20;
return;

case 4:
this.state = 19;
// Only a points item enters the branch at 6; every other type skips straight to the final step 19.
if (_si.Type==parent._type_points) { 
this.state = 6;
};
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// The selected text is matched against the translated labels, so the translator must return the
// same strings that filled the dialog. Text matching neither label (a pick in the follow-up dialog) only
// dismisses that dialog.
if ((_text).equals(parent._main._translator._translate("string53"))) { 
this.state = 9;
}else if((_text).equals(parent._main._translator._translate("string54"))) { 
this.state = 11;
}else {
this.state = 19;
};
 if (true) break;

case 9:
this.state = 12;
// The first label of the points dialog sets _pointschoice to 0 and the second sets it to 1; both
// then continue at step 12.
parent._pointschoice = (int) (0);
 if (true) break;

case 11:
this.state = 12;
parent._pointschoice = (int) (1);
 if (true) break;

case 12:
this.state = 13;
// Closes the first dialog before the follow-up is built and shown.
_dialog.Dismiss();
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
// The follow-up also uses event name "Dialog" and gets the same tag below. Its picks therefore
// come back into _dialog_itemselected as the same points item, fail both label tests in step 7,
// and go to step 19.
_cr.Initialize(ba,"Dialog");
_cr.Title(BA.ObjectToCharSequence(_cs.Initialize().Color(parent._main._colorblue).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf")).Size((int) (13)).Append(BA.ObjectToCharSequence(parent._main._translator._translate("string52"))).PopAll().getObject()));
_cr.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-regular.ttf"));
_cr.TitleColor(parent._main._colorblue);
_cr.Cancelable(anywheresoftware.b4a.keywords.Common.True);
_cr.ItemsCallback();
_cr.Items((CharSequence[])(new String[]{parent._main._translator._translate("string55"),parent._main._translator._translate("string56")}));
_cr.Tag((Object)(_dialog.getTag()));
if (true) break;

case 13:
this.state = 18;
// The gravity follows the stored current language: "ar" aligns title, content and items to the
// end, and anything else aligns them to the start.
if (parent._main._currentlanguage.equals("ar")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_cr.ContentGravity(_cr.GRAVITY_END);
_cr.ItemsGravity(_cr.GRAVITY_END);
_cr.TitleGravity(_cr.GRAVITY_END);
 if (true) break;

case 17:
this.state = 18;
_cr.ContentGravity(_cr.GRAVITY_START);
_cr.ItemsGravity(_cr.GRAVITY_START);
_cr.TitleGravity(_cr.GRAVITY_START);
 if (true) break;

case 18:
this.state = 19;
_crdialog = _cr.Build();
_crdialog.Show();
if (true) break;

case 19:
this.state = -1;
// Every path ends here: it dismisses the dialog that raised the event and logs the index and text.
_dialog.Dismiss();
anywheresoftware.b4a.keywords.Common.LogImpl("439714884","Item Selected: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index))+" : "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_text)),0);
if (true) break;

case 20:
// Runs after the sleep. It reinitialises the translator, reads the new language code from the
// "curlang" key, reloads helper's language and queues main's Activity_Create with False. Control
// then returns to step 4, where a language item fails the points test and finishes in step 19.
this.state = 4;
parent._main._translator._initialize(ba);
parent._main._currentlanguage = parent._main._translator._translate("curlang");
parent._helper._reloadlanguage(ba);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(parent._main.getObject()),"Activity_Create",(Object)(anywheresoftware.b4a.keywords.Common.False));
 if (true) break;

            }
        }
    }
}
public String  _dialog_oncancel(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("441091073","Dialog canceled",0);
return "";
}
public String  _dialog_ondismiss(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("441156609","Dialog dismissed",0);
return "";
}
public String  _dialog_onshow(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("441025537","Dialog opened",0);
return "";
}
public String  _dialog_promptcheckchanged(boolean _ischecked) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("439649281","Checkbox changed: "+BA.ObjectToString(_ischecked),0);
return "";
}
/**
 * Receives picks from the language dialog, which uses ItemsCallbackSingleChoice. _text is the
 * picked label and is stored unchanged under "language".
 */
public void  _dialog_singlechoiceitemselected(final de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,final int _index,final String _text) throws Exception{
ResumableSub_Dialog_SingleChoiceItemSelected rsub = new ResumableSub_Dialog_SingleChoiceItemSelected(this,_dialog,_index,_text);
rsub.resume(ba, null);
}
public static class ResumableSub_Dialog_SingleChoiceItemSelected extends BA.ResumableSub {
public ResumableSub_Dialog_SingleChoiceItemSelected(com.welberen.stackapps.settingsadapter parent,de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _index,String _text) {
this.parent = parent;
this._dialog = _dialog;
this._index = _index;
this._text = _text;
}
com.welberen.stackapps.settingsadapter parent;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog;
int _index;
String _text;
com.welberen.stackapps.settingsadapter._settingsitem _si = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("439780353","Item Selected: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index))+" : "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_text)),0);
_si = (com.welberen.stackapps.settingsadapter._settingsitem)(parent.getSettingsItems().Get((int)(BA.ObjectToNumber(_dialog.getTag()))));
if (true) break;

case 1:
this.state = 4;
if (_si.Type==parent._type_language) { 
this.state = 3;
};
if (true) break;

case 3:
this.state = 4;
parent._preferencemanager.SetString("language",_text);
// Same suspension as in the item-selected sub: state 5 is set before returning so the reload runs
// on the next resume.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,1);
this.state = 5;
return;

case 4:
// A non-language item, or a language item after the reload, ends here without dismissing anything.
this.state = -1;
if (true) break;

case 5:
// After the sleep this reloads the translator and language as in the item-selected path, but it
// queues main's Activity_ReCreate instead of Activity_Create.
this.state = 4;
parent._main._translator._initialize(ba);
parent._main._currentlanguage = parent._main._translator._translate("curlang");
parent._helper._reloadlanguage(ba);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(parent._main.getObject()),"Activity_ReCreate");
 if (true) break;

            }
        }
    }
}
public String  _dialogmanager_colorselected(de.amberhome.materialdialogs.ColorChooserDialogWrapper _md,int _color) throws Exception{
// The dialogmanager handlers only log what was chosen.
anywheresoftware.b4a.keywords.Common.LogImpl("440763393","Color Selected: "+BA.NumberToString(_color),0);
return "";
}
public String  _dialogmanager_fileselected(de.amberhome.materialdialogs.FileChooserDialogWrapper _md, String _path, String _file) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("440632321","Path: "+_path,0);
anywheresoftware.b4a.keywords.Common.LogImpl("440632322","File: "+_file,0);
return "";
}
public String  _dialogmanager_folderselected(de.amberhome.materialdialogs.FolderChooserDialogWrapper _md, String _path, String _name) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("440697857","Path: "+_path,0);
anywheresoftware.b4a.keywords.Common.LogImpl("440697858","Name: "+_name,0);
return "";
}
public com.aghajari.rv.Amir_RVAdapter  getAdapter() throws Exception{
return _rvadapter;
}
/**
 * Handlers turn a position tag back into a _settingsitem through this list, so its indexes must
 * match the positions the adapter shows.
 */
public anywheresoftware.b4a.objects.collections.List  getSettingsItems() throws Exception{
return _settingsitems;
}
/**
 * Must be called before any other member. innerInitialize builds the BA and runs _class_globals,
 * which creates the list and adapter objects that the next two lines initialise.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
innerInitialize(ba);
_settingsitems.Initialize2(_list);
// The "Settings" event prefix is what routes the adapter's callbacks to the _settings_* handlers
// in this class.
_rvadapter.Initialize(this.ba,"Settings",_rvadapter.LOOP_NEVER);
return "";
}
// binds the adapter to the given recycler view and keeps a reference to it
public String  _attachtorecyclerview(com.aghajari.rv.Amir_RecyclerView _view) throws Exception{
// getObject unwraps the adapter to the platform RecyclerView.Adapter that setAdapter takes.
_view.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(getAdapter().getObject()));
_recyclerview = _view;
return "";
}
public String  _logout_dialog_oncancel() throws Exception{
// Cancelling the logout warning only closes it; nothing stored is touched.
_current_sweetdialog.dismissWithAnimation();
return "";
}
public String  _logout_dialog_onconfirm() throws Exception{
anywheresoftware.b4a.objects.collections.List _user_info = null;
// The warning dialog is dismissed before the try, so it closes even if the sign-out steps throw.
_current_sweetdialog.dismissWithAnimation();
try { 
_user_info = new anywheresoftware.b4a.objects.collections.List();
_user_info.Initialize();
// Replaces the stored "user_item" value with an empty list.
_preferencemanager.SetList("user_item",_user_info);
// Signs out of both sign-in providers held by _starter.
_starter._firebaseauth.SignOutFromGoogle();
_starter._facebooksdk.SignOut();
// Re-initialises the shared dialog object under the "Close_dialog" event, so the success dialog's
// buttons reach _close_dialog_* instead of the logout handlers.
_current_sweetdialog.Initialize(ba,"Close_dialog");
_current_sweetdialog.setAlertType(_current_sweetdialog.getTypeSuccess());
_current_sweetdialog.withContentText(_main._translator._translate("string23"));
_current_sweetdialog.withTitleText(_main._translator._translate("string21"));
_current_sweetdialog.withConfirmText(_main._translator._translate("string28"));
_current_sweetdialog.show();
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("441353234",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _longpressdialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
if (_action.equals(_dialog.ACTION_NEUTRAL)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("440370178","Neutral",0);
 };
return "";
}
public String  _longpressdialog_itemlongselected(de.amberhome.materialdialogs.MaterialDialogWrapper _md,int _index,String _item) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("440435714","LongpPress",0);
// RemoveItem drops the entry at _index from the dialog's own items. For example, a long press on
// index 1 of [A,B,C] leaves [A,C], which NotifyItemsChanged then redraws.
_md.RemoveItem(_index);
anywheresoftware.b4a.keywords.Common.LogImpl("440435716","Nach Remove",0);
_md.NotifyItemsChanged();
anywheresoftware.b4a.keywords.Common.LogImpl("440435718","Nach Notify",0);
return "";
}
public String  _longpressdialog_itemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _md, int _index, String _text) throws Exception{
// Only logs the pick; the dialog stays open.
anywheresoftware.b4a.keywords.Common.LogImpl("440304641","Item Selected: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_index))+" : "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_text)),0);
return "";
}
public String  _multichoicedialog_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
int _index = 0;
_settingsitem _si = null;
// The tag is read before the switch, so an untagged dialog fails here for any action.
_si = (_settingsitem)(getSettingsItems().Get((int)(BA.ObjectToNumber(_dialog.getTag()))));
switch (BA.switchObjectToInt(_action,_dialog.ACTION_POSITIVE,_dialog.ACTION_NEUTRAL)) {
case 0: {
_dialog.Dismiss();
if (_si.Type==_type_notification) { 
{
final int step6 = 1;
final int limit6 = (int) (_dialog.getSelectedIndices().getSize()-1);
_index = (int) (0) ;
for (;_index <= limit6 ;_index = _index + step6 ) {
 }
};
 }break; }
case 1: {
// The neutral action clears every checked entry and leaves the dialog open.
_dialog.ClearSelectedIndices();
 break; }
}
;
return "";
}
/**
 * Rewrites both notification preferences from the current selection. With items [A,B] and _items
 * [B], index 0 is not found and sets "notification" false, and index 1 is found and sets
 * "notificationmute" true. Items past index 1 are visited but write nothing.
 */
public boolean  _multichoicedialog_multichoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _md,anywheresoftware.b4a.objects.collections.List _indices,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
int _index = 0;
try { 
{
final int step3 = 1;
final int limit3 = (int) (_md.getItems().getSize()-1);
_index = (int) (0) ;
for (;_index <= limit3 ;_index = _index + step3 ) {
// index 0 is the notification item, index 1 the mute item
if (_items.IndexOf(_md.getItems().Get(_index)) > -1) { 
if (_index==0) { 
_preferencemanager.SetBoolean("notification",anywheresoftware.b4a.keywords.Common.True);
 };
if (_index==1) { 
_preferencemanager.SetBoolean("notificationmute",anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (_index==0) { 
_preferencemanager.SetBoolean("notification",anywheresoftware.b4a.keywords.Common.False);
 };
if (_index==1) { 
_preferencemanager.SetBoolean("notificationmute",anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }
};
 } 
       catch (Exception e201) {
			ba.setLastException(e201);
anywheresoftware.b4a.keywords.Common.LogImpl("439845920",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Returns True even when the loop above threw and logged an exception.
return anywheresoftware.b4a.keywords.Common.True;
}
public boolean  _multichoicelimitmax_multichoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _md,anywheresoftware.b4a.objects.collections.List _indices,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
boolean _success = false;
// Accepts at most two checked entries: two indices give true, three give false.
_success = _indices.getSize()<=2;
anywheresoftware.b4a.keywords.Common.Not(_success);
return _success;
}
public boolean  _multichoicelimitmin_multichoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _md,anywheresoftware.b4a.objects.collections.List _indices,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
boolean _success = false;
// Accepts at least one checked entry: an empty selection gives false.
_success = _indices.getSize()>=1;
anywheresoftware.b4a.keywords.Common.Not(_success);
return _success;
}
public String  _progtimer_tick() throws Exception{
return "";
}
public int  _settings_getitemcount() throws Exception{
// The row count is simply the size of the item list, so adding or removing items needs an adapter
// notify to show.
return getSettingsItems().getSize();
}
/**
 * Fills a recycled row from the item at _position. An exception is logged and leaves the row
 * partly filled.
 */
public String  _settings_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh, int _position) throws Exception{
com.welberen.stackapps.settingsadapter._settingsitem _si = null;
anywheresoftware.b4a.objects.LabelWrapper _acicon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _subtitle = null;
de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswitch = null;
de.amberhome.objects.appcompat.AppCompatBase _a = null;
try { 
_si = (_settingsitem)(getSettingsItems().Get(_position));
_acicon = new anywheresoftware.b4a.objects.LabelWrapper();
// GetView indices follow the AddView order in _settings_oncreateviewholder: 0 icon, 1 title, 2
// subtitle, 3 switch. Changing that order breaks these casts.
_acicon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (1)).getObject()));
_subtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_subtitle = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_vh.GetView((int) (2)).getObject()));
_acswitch = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
_acswitch = (de.amberhome.objects.appcompat.ACSwitchCompatWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.objects.appcompat.ACSwitchCompatWrapper(), (androidx.appcompat.widget.SwitchCompat)(_vh.GetView((int) (3)).getObject()));
// Icon is a single char drawn in the MATERIALICONS typeface set at creation, so it must be a glyph
// of that font.
_acicon.setText(BA.ObjectToCharSequence(_si.Icon));
_acicon.setTextColor(_si.IconColor);
_title.setText(BA.ObjectToCharSequence(_si.Title));
_subtitle.setText(BA.ObjectToCharSequence(_si.Subtitle));
// The position tag is what _acswitch_checkedchange uses to find this row's item.
_acswitch.setTag((Object)(_position));
// Holders are reused for other positions, so the switch is hidden first and shown again only for
// the three switch types. Otherwise a recycled holder could keep the switch of a previous row.
_acswitch.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_si.Type==_type_autoupdate) { 
_acswitch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_acswitch.setChecked(_preferencemanager.GetBoolean("update"));
 };
if (_si.Type==_type_notification) { 
_acswitch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_acswitch.setChecked(_preferencemanager.GetBoolean("notification"));
};
if (_si.Type==_type_sound) { 
_acswitch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_acswitch.setChecked(_preferencemanager.GetBoolean("notificationmute"));
 };
// 67dip matches the height of the icon and switch views added at creation.
_vh.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)));
_a = new de.amberhome.objects.appcompat.AppCompatBase();
_a.SetClickEffect(ba,(android.view.View)(_vh.getObject()),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
anywheresoftware.b4a.keywords.Common.LogImpl("439256113",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _settings_onchanged() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("439387137","Settings_onChanged",0);
return "";
}
/**
 * Adds the four child views in a fixed order that _settings_onbindviewholder relies on. The
 * left-to-right or right-to-left placement is decided here from "curlang" and is not revisited
 * when a row is bound.
 */
public String  _settings_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item, int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _acicon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _subtitle = null;
de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswitch = null;
_acicon = new anywheresoftware.b4a.objects.LabelWrapper();
// Empty event name: these labels raise no events.
_acicon.Initialize(ba,"");
// right-to-left layout for Arabic
if (_main._translator._translate("curlang").equals("ar")) { 
// Arabic puts the 76dip icon at the right edge; on a 360dip-wide screen it spans 284 to 360dip.
_item.AddView((android.view.View)(_acicon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)));
 }else {
_item.AddView((android.view.View)(_acicon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)));
 };
_acicon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_acicon.setTextSize((float) (30));
_acicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(ba,"");
if (_main._translator._translate("curlang").equals("ar")) { 
// Arabic title starts at 10+67 = 77dip with width 100%x − 90 − 67dip. On 360dip that is 203dip,
// ending at 280dip, clear of the switch at 0 to 67dip on the left.
_item.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
 }else {
// Left-to-right title starts after the icon at 76dip with width 100%x − 94 − 67dip. On 360dip that
// is 199dip, ending at 275dip, before the switch at 293dip.
_item.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (94))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_title.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
 };
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_title.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_title.setEllipsize("END");
_title.setTextSize((float) (13));
_title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf"));
_subtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_subtitle.Initialize(ba,"");
if (_main._translator._translate("curlang").equals("ar")) { 
// The subtitle sits under the title at 36dip. Its width is 100%x − 90 − 77dip (193dip on 360dip)
// for Arabic and 100%x − 94 − 76dip (190dip) otherwise.
_item.AddView((android.view.View)(_subtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (77)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_subtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
 }else {
_item.AddView((android.view.View)(_subtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (94))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_subtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
 };
_subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_subtitle.setTextSize((float) (11));
_subtitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-regular.ttf"));
_subtitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_subtitle.setEllipsize("END");
_acswitch = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
// Event name "AcSwitch" routes CheckedChange to _acswitch_checkedchange.
_acswitch.Initialize(ba,"AcSwitch");
if (_main._translator._translate("curlang").equals("ar")) { 
_item.AddView((android.view.View)(_acswitch.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)));
 }else {
_item.AddView((android.view.View)(_acswitch.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67)));
 };
// Hidden until binding decides whether this row's type shows a switch.
_acswitch.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Draws the switch above its sibling views in the row panel.
_acswitch.BringToFront();
return "";
}
/**
 * Branches on the tapped item's Type. The type codes are distinct, so at most one of the separate
 * if blocks below runs. Any exception is logged and swallowed.
 */
public String  _settings_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _view, int _position) throws Exception{
com.welberen.stackapps.settingsadapter._settingsitem _si = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.CSBuilder _cstitle = null;
anywheresoftware.b4a.objects.CSBuilder _cscontent = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _d = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _d2 = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _d3 = null;
int _index = 0;
_si = (_settingsitem)(getSettingsItems().Get(_position));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
try { 
if (_si.Type==_type_points) { 
_d = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_d.Initialize(ba,"Dialog");
_d.Title(BA.ObjectToCharSequence(_cs.Initialize().Color(_main._colorblue).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf")).Size((int) (13)).Append(BA.ObjectToCharSequence(_main._translator._translate("string52"))).PopAll().getObject()));
_d.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-regular.ttf"));
_d.TitleColor(_main._colorblue);
_d.Cancelable(anywheresoftware.b4a.keywords.Common.True);
_d.ItemsCallback();
_d.Items((CharSequence[])(new String[]{_main._translator._translate("string53"),_main._translator._translate("string54")}));
// The position tag lets _dialog_itemselected find the points item again.
_d.Tag((Object)(_position));
if (_main._currentlanguage.equals("ar")) { 
_d.ContentGravity(_d.GRAVITY_END);
_d.ItemsGravity(_d.GRAVITY_END);
_d.TitleGravity(_d.GRAVITY_END);
 }else {
_d.ContentGravity(_d.GRAVITY_START);
_d.ItemsGravity(_d.GRAVITY_START);
_d.TitleGravity(_d.GRAVITY_START);
 };
_d.Show();
 };
if (_si.Type==_type_contacts) { 
// Contacts opens the contactus activity directly, with no dialog.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_contactus.getObject()));
 };
if (_si.Type==_type_language) { 
// preselect the language that is currently stored
_index = (int) (1);
// The stored "language" value is the label picked in this same dialog, so comparing it with the
// dialog's first literal item selects index 0. Any other stored value, including none, leaves
// index 1 preselected.
if (_preferencemanager.GetString("language").equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")) { 
_index = (int) (0);
 };
_d2 = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_d2.Initialize(ba,"Dialog");
_d2.Title(BA.ObjectToCharSequence(_cs.Initialize().Color(_main._colorblue).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-bold.ttf")).Size((int) (13)).Append(BA.ObjectToCharSequence(_main._translator._translate("Settings28"))).PopAll().getObject()));
_d2.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("droidKufi-regular.ttf"));
_d2.TitleColor(_main._colorblue);
_d2.Cancelable(anywheresoftware.b4a.keywords.Common.True);
_d2.Items((CharSequence[])(new String[]{"\u0627\u0644\u0639\u0631\u0628\u064a\u0629","English"}));
// Single-choice mode sends picks to _dialog_singlechoiceitemselected with the picked label as
// text.
_d2.ItemsCallbackSingleChoice(_index);
_d2.Tag((Object)(_position));
if (_main._currentlanguage.equals("ar")) { 
_d2.ContentGravity(_d2.GRAVITY_END);
_d2.ItemsGravity(_d2.GRAVITY_END);
_d2.TitleGravity(_d2.GRAVITY_END);
 }else {
_d2.ContentGravity(_d2.GRAVITY_START);
_d2.ItemsGravity(_d2.GRAVITY_START);
_d2.TitleGravity(_d2.GRAVITY_START);
 };
_d2.Show();
 };
if (_si.Type==_type_about) { 
new uk.co.martinpearman.b4a.text.Html();
// Chr(8206) is the left-to-right mark
_cstitle = new anywheresoftware.b4a.objects.CSBuilder();
_cstitle.Initialize();
// The title is the app's label name, prefixed with a left-to-right mark and two spaces.
_cstitle.Size((int) (14)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(_main._colorblue).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8206))+"  "+anywheresoftware.b4a.keywords.Common.Application.getLabelName())).Pop();
_cscontent = new anywheresoftware.b4a.objects.CSBuilder();
_cscontent.Initialize();
_cscontent.Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8206))+"Version : ")).Pop().Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(_main._colorblue).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
_cscontent.Append(BA.ObjectToCharSequence("\n"));
// Clickable makes this span raise "aboutclick", which runs _aboutclick_click when the name is
// tapped.
_cscontent.Size((int) (13)).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8206))+"Developed by : ")).Pop().Size((int) (12)).Clickable(ba,"aboutclick","").Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(_main._colorblue).Append(BA.ObjectToCharSequence(" devstudio.example"));
_d = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_d.Initialize(ba,"Dialog");
_d.Title(BA.ObjectToCharSequence(_cstitle.PopAll().getObject()));
_d.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf"));
_d.TitleColor(_main._colorblue);
_d.Content(BA.ObjectToCharSequence(_cscontent.PopAll().getObject()));
// The negative "close" button returns through _dialog_buttonpressed, since the builder uses event
// name "Dialog".
_d.NegativeText(BA.ObjectToCharSequence(_main._translator._translate("close")));
_d.Show();
 };
if (_si.Type==_type_privacy) { 
if (_main._currentlanguage.equals("en")) { 
_cstitle = new anywheresoftware.b4a.objects.CSBuilder();
_cstitle.Initialize();
_cstitle.Size((int) (14)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(_main._colorblue).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8206))+"  "+_main._translator._translate("Settings40"))).Pop();
_cscontent = new anywheresoftware.b4a.objects.CSBuilder();
_cscontent.Initialize();
// The text is read from an asset named from the current language; for "en" that is
// "privacy-en.dat".
_cscontent.Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(_main._colorblue).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"privacy-"+_main._currentlanguage+".dat"))).Pop();
 }else {
_cstitle = new anywheresoftware.b4a.objects.CSBuilder();
_cstitle.Initialize();
// Languages other than "en" get ALIGN_OPPOSITE on both title and body, so the text sits at the
// opposite edge.
_cstitle.Size((int) (14)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_OPPOSITE")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(_main._colorblue).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(8206))+"  "+_main._translator._translate("Settings40"))).Pop();
_cscontent = new anywheresoftware.b4a.objects.CSBuilder();
_cscontent.Initialize();
_cscontent.Size((int) (12)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_OPPOSITE")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf")).Color(_main._colorblue).Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"privacy-"+_main._currentlanguage+".dat"))).Pop();
 };
_d3 = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_d3.Initialize(ba,"Dialog");
_d3.Title(BA.ObjectToCharSequence(_cstitle.PopAll().getObject()));
_d3.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Bold.ttf"),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("DroidKufi-Regular.ttf"));
_d3.TitleColor(_main._colorblue);
_d3.Content(BA.ObjectToCharSequence(_cscontent.PopAll().getObject()));
_d3.NegativeText(BA.ObjectToCharSequence(_main._translator._translate("agree")));
_d3.Show();
 };
if (_si.Type==_type_signin) { 
// a stored user id means the user is signed in
if (_helper._getsetting(ba,"name/userid").length()>0) { 
// The "logout_dialog" event name sends confirm and cancel to _logout_dialog_onconfirm and
// _logout_dialog_oncancel.
_current_sweetdialog.Initialize(ba,"logout_dialog");
_current_sweetdialog.setAlertType(_current_sweetdialog.getTypeWarning());
_current_sweetdialog.withContentText(_main._translator._translate("string27"));
_current_sweetdialog.withTitleText(_main._translator._translate("string21"));
_current_sweetdialog.withConfirmText(_main._translator._translate("string21"));
_current_sweetdialog.withCancelText(_main._translator._translate("string28"));
_current_sweetdialog.show();
 }else {
// With no stored user id, main's int_login is called instead of showing a dialog.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"int_login");
 };
 };
 } 
       catch (Exception e100) {
			ba.setLastException(e100);
anywheresoftware.b4a.keywords.Common.LogImpl("439321757",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Returns the colour with its HSV value component cut by 20%. Pure blue 0xFF0000FF has V = 1.0,
 * which becomes 0.8, and 255 × 0.8 = 204 gives 0xFF0000CC.
 */
public int  _darkencolor(int _color) throws Exception{
float[] _hsv = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_hsv = new float[3];
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.graphics.Color");
// colorToHSV is static on android.graphics.Color and fills _hsv in place with hue, saturation and
// value.
_jo.RunMethod("colorToHSV",new Object[]{(Object)(_color),(Object)(_hsv)});
// scale the brightness (value) component down by 20%
_hsv[(int) (2)] = (float) (_hsv[(int) (2)]*0.8);
// The one-argument HSVToColor returns a fully opaque colour, so any alpha in the input is lost.
return (int)(BA.ObjectToNumber(_jo.RunMethod("HSVToColor",new Object[]{(Object)(_hsv)})));
}
public String  _simplelistdialog_simpleitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _md, int _index, de.amberhome.materialdialogs.MaterialSimpleListItemWrapper _item) throws Exception{
// Dismisses the dialog on the first pick without looking at the chosen item.
_md.Dismiss();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One row of the settings list. Type must hold one of the _type_* codes for the row to get a
 * switch or a click action.
 */
public static class _settingsitem{
public boolean IsInitialized;
public char Icon;
public int IconColor;
public String Title;
public String Subtitle;
public int Type;
public void Initialize() {
IsInitialized = true;
Icon = '\0';
// IconColor 0 is fully transparent in ARGB, so an item that never sets it draws an invisible icon.
IconColor = 0;
Title = "";
Subtitle = "";
Type = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.aghajari.rv.Amir_RecyclerView _recyclerview = null;
/**
 * Set to 0 or 1 by the first or second label of the points dialog; it stays 0 until a choice is
 * made.
 */
public int _pointschoice = 0;
/**
 * Shared by the logout warning and the success dialog. Each use re-initialises it under its own
 * event name, which decides which handlers its buttons reach.
 */
public de.donmanfred.SweetAlertDialogWrapper _current_sweetdialog = null;
public de.donmanfred.SweetAlertDialogWrapper _alertdialog = null;
/**
 * Holds _settingsitem records in display order; a row's position is its index here.
 */
public anywheresoftware.b4a.objects.collections.List _settingsitems = null;
public com.aghajari.rv.Amir_RVAdapter _rvadapter = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _concreteview = null;
public de.amberhome.preferences.PreferenceManagerWrapper _preferencemanager = null;
public int _type_autoupdate = 0;
public int _type_points = 0;
public int _type_signin = 0;
public int _type_language = 0;
public int _type_notification = 0;
public int _type_sound = 0;
public int _type_privacy = 0;
public int _type_contacts = 0;
public int _type_about = 0;
public de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
public anywheresoftware.b4a.inappbilling3.BillingManager3 _billingmanager = null;
public dateutils _dateutils = null;
/**
 * Supplies the translator, the colour, the current language code and the Activity_Create,
 * Activity_ReCreate and int_login targets used throughout this class.
 */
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
}
