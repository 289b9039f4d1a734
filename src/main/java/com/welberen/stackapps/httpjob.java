/*
 * Holds one HTTP request and its result. The caller configures it through _download, _poststring
 * or _postmultipart, each of which fills _req and posts the job to httputils2service. The service
 * later calls _complete, which stores the outcome in _success, _body and _errormessage and then
 * raises jobdone on _target. _initialize must run before a send method so that the target is set.
 */
package com.welberen.stackapps;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * One HTTP request. httputils2service sends it on a background thread; when it ends, JobDone(job)
 * is raised on the target module with the job as the sender.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.welberen.stackapps.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.welberen.stackapps.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
/**
 * A new HttpRequest is created per job in _class_globals, so jobs never share request settings.
 */
public HttpRequest _req = null;
/**
 * _body holds the raw response bytes until _clear drops them; _getstring decodes them.
 */
public byte[] _body = null;

public String  _class_globals() throws Exception{
_success = false;
_errormessage = "";
_req = new HttpRequest();
_body = null;
return "";
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
return "";
}
// The request is sent on a later pass of the main loop, so changes made to it right after this call still apply.
private void send(String _method,String _link,String _contenttype,byte[] _data) {
_req.Method = _method;
_req.Url = _link;
_req.ContentType = _contenttype;
_req.Body = _data;
// This also returns before any network work starts; the service is called from the main thread's
// handler.
BA.handler.post(new Runnable() {
public void run() {
httputils2service._submitjob(httpjob.this);
}
});
}
public String  _download(String _link) throws Exception{
send("GET", _link, null, null);
return "";
}
public String  _poststring(String _link,String _text,String _contenttype) throws Exception{
// The text is always sent as UTF-8 bytes, whatever charset _contenttype names.
send("POST", _link, _contenttype, _text.getBytes("UTF-8"));
return "";
}
// A multipart/form-data POST of the name/value pairs and the files (List of _multipartfiledata).
public String  _postmultipart(String _link,Map _namevalues,List _files) throws Exception{
// This boundary string is used for every part and repeated in the Content-Type header, so the
// server can split the body.
String _boundary = "---------------------------1461124740692";
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
String _eol = "\r\n";
if (_namevalues != null && _namevalues.IsInitialized()) {
for (java.util.Map.Entry<?, ?> _e : _namevalues.getObject().entrySet()) {
// Each name/value pair becomes one part: a header line, a blank line, the value, then CRLF.
_out.write(("--" + _boundary + _eol + "Content-Disposition: form-data; name=\"" + _e.getKey() + "\"" + _eol + _eol + BA.ObjectToString(_e.getValue()) + _eol).getBytes("UTF-8"));
}
}
if (_files != null && _files.IsInitialized()) {
for (int _i = 0; _i < _files.getSize(); _i++) {
_multipartfiledata _fd = (_multipartfiledata) _files.Get(_i);
_out.write(("--" + _boundary + _eol + "Content-Disposition: form-data; name=\"" + _fd.KeyName + "\"; filename=\"" + _fd.FileName + "\"" + _eol + "Content-Type: " + _fd.ContentType + _eol + _eol).getBytes("UTF-8"));
// Each file is read whole into memory and placed in the body between its part header and a closing
// CRLF.
_out.write(java.nio.file.Files.readAllBytes(new java.io.File(_fd.Dir, _fd.FileName).toPath()));
_out.write(_eol.getBytes("UTF-8"));
}
}
// The closing boundary, with two trailing dashes, ends the multipart body.
_out.write(("--" + _boundary + "--" + _eol).getBytes("UTF-8"));
send("POST", _link, "multipart/form-data; boundary=" + _boundary, _out.toByteArray());
return "";
}
public HttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
// A job with no body, not yet completed or already cleared, reads as "".
return _body == null ? "" : new String(_body, "UTF-8");
}
// The body of the answer, as text.
public String  _getresponse() throws Exception{
return _getstring();
}
public String  _clear() throws Exception{
_body = null;
return "";
}
// Called by httputils2service on the main thread when the request has ended.
public String  _complete(boolean _ok,byte[] _data,String _error) throws Exception{
// The results are stored before jobdone is raised, so the handler can read them from the job.
_success = _ok;
_body = _data;
_errormessage = _error;
helper._raiseon(ba, _target, "jobdone", this, this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public static class HttpRequest {
public String Method = "GET";
public String Url = "";
public String ContentType = null;
public byte[] Body = null;
/**
 * Timeout is in milliseconds, with a default of 30 seconds.
 */
public int Timeout = 30000;
public void setTimeout(int _ms) {
Timeout = _ms;
}
}
public static class _multipartfiledata{
public boolean IsInitialized;
public String KeyName;
public String Dir;
public String FileName;
public String ContentType;
public void Initialize() {
// Initialize sets every text field to "", so a part built without further settings has an empty
// name, folder and type.
IsInitialized = true;
KeyName = "";
Dir = "";
FileName = "";
ContentType = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
}
