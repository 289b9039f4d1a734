// Stand-in for the B4A runtime: EditTextWrapper, an EditText raising <ev>_textchanged(old, new), <ev>_enterpressed and <ev>_focuschanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = eventName.toLowerCase(BA.cul);
        final EditText v = getObject();
        if (ba.subExists(ev + "_textchanged"))
            v.addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ba.raiseEvent(v, ev + "_textchanged", old, s.toString());
                }

                public void afterTextChanged(Editable s) {
                }
            });
        if (ba.subExists(ev + "_enterpressed"))
            v.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView t, int actionId, KeyEvent e) {
                    if (e != null && e.getAction() != KeyEvent.ACTION_DOWN)
                        return true;
                    ba.raiseEvent(v, ev + "_enterpressed");
                    return false;
                }
            });
        if (ba.subExists(ev + "_focuschanged"))
            v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View view, boolean hasFocus) {
                    ba.raiseEvent(v, ev + "_focuschanged", hasFocus);
                }
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
