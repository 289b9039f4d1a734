// Stand-in for the B4A AppCompat library: ACEditTextWrapper, an AppCompatEditText raising <prefix>_textchanged / _enterpressed.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACEditTextWrapper extends TextViewWrapper<AppCompatEditText> {
    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = eventName.toLowerCase(BA.cul);
        final AppCompatEditText e = getObject();
        e.addTextChangedListener(new TextWatcher() {
            private String old = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                old = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                ba.raiseEvent(e, ev + "_textchanged", old, s.toString());
            }
        });
        e.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                ba.raiseEvent(e, ev + "_enterpressed");
                return false;
            }
        });
    }

    @Override
    protected AppCompatEditText newView(Context context) {
        return new AppCompatEditText(context);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    // Wrap False scrolls long lines sideways instead of breaking them.
    public void setWrap(boolean wrap) {
        getObject().setHorizontallyScrolling(!wrap);
    }
}
