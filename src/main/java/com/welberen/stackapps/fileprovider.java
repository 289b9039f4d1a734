/*
 * Prepares a "shared" folder under the app's internal files folder and turns names in it into
 * content Uris that other apps can open. _initialize must run first: it sets _rootdir and creates
 * the folder, and _getfileuri and helper._setimagefromfile resolve names against _rootdir.
 */
package com.welberen.stackapps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The folder shared with other apps through the manifest's FileProvider (authority
 * <package>.provider, path "shared/" under the internal files folder), and content Uris for its files.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.welberen.stackapps.fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String _rootdir = "";

public String  _class_globals() throws Exception{
_rootdir = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_rootdir = Common.File.getDirInternal() + "/shared";
// The folder is created here so that files written into it and their Uris work on a fresh install.
Common.File.MakeDir(Common.File.getDirInternal(), "shared");
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The authority must match the manifest's provider. FileProvider throws IllegalArgumentException
// for a file outside the folders the provider declares.
return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext, BA.applicationContext.getPackageName() + ".provider", new java.io.File(_rootdir, _filename));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
