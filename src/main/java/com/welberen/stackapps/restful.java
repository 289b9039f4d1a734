/*
 * Builds one httpjob per _execute call from the URL and the request data set beforehand, and picks
 * the request kind from which of _parameters, _files and _formdata are initialized. The job gets
 * this object and the event name; _jobdone takes a finished job, forwards the body to _target or
 * logs the error, and clears the job.
 */
package com.welberen.stackapps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A call to the REST API over httpjob: GET, form POST (_setformdata) or multipart POST
 * (_setparameters/_setfiles). A 2xx answer calls the target's sub named by the event name with the
 * body; a failure is logged.
 */
public class restful extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.restful");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.welberen.stackapps.restful.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public String _eventname = "";
public Object _target = null;
public String _url = "";
public Map _formdata = null;
public Map _parameters = null;
public List _files = null;

public String  _class_globals() throws Exception{
_eventname = "";
_url = "";
// The maps and list made here are not initialized, so _execute sends a GET until a setter supplies
// an initialized one.
_formdata = new Map();
_parameters = new Map();
_files = new List();
return "";
}
public String  _initialize(BA _ba,String _event,Object _module) throws Exception{
innerInitialize(_ba);
_eventname = _event;
_target = _module;
return "";
}
public String  _seturl(String _link) throws Exception{
_url = _link;
return "";
}
public String  _setformdata(Map _fields) throws Exception{
_formdata = _fields;
return "";
}
public String  _setparameters(Map _fields) throws Exception{
_parameters = _fields;
return "";
}
public String  _setfiles(List _list) throws Exception{
_files = _list;
return "";
}
public String  _execute() throws Exception{
httpjob _job = new httpjob();
// A new job per call, so several _execute calls can be in flight at once, each reporting on its
// own.
_job._initialize(ba, _eventname, this);
// Multipart wins: when parameters or files are set, any form data is ignored.
if (_parameters.IsInitialized() || _files.IsInitialized()) {
_job._postmultipart(_url, _parameters, _files);
} else if (_formdata.IsInitialized()) {
StringBuilder _sb = new StringBuilder();
// Each key and value is URL-encoded as UTF-8 and pairs are joined by &: {q: "a b", n: "1&2"} gives
// q=a+b&n=1%262, in the map's iteration order.
for (java.util.Map.Entry<?, ?> _e : _formdata.getObject().entrySet()) {
if (_sb.length() > 0) _sb.append('&');
_sb.append(java.net.URLEncoder.encode(BA.ObjectToString(_e.getKey()), "UTF-8")).append('=').append(java.net.URLEncoder.encode(BA.ObjectToString(_e.getValue()), "UTF-8"));
}
_job._poststring(_url, _sb.toString(), "application/x-www-form-urlencoded");
} else {
_job._download(_url);
}
return "";
}
public String  _jobdone(httpjob _job) throws Exception{
if (_job._success) {
helper._raiseon(ba, _target, _eventname, this, _job._getstring());
} else {
Common.LogImpl("restful", _eventname + ": " + _job._errormessage, 0);
}
// _clear runs on both paths, after the body has been read or the error logged.
_job._clear();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
