// Stand-in for the B4A AppCompat library: ACEditTextWrapper, the runtime's EditTextWrapper over an AppCompatEditText.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class ACEditTextWrapper extends EditTextWrapper {
    @Override
    protected EditText newView(Context context) {
        return new AppCompatEditText(context);
    }

    // Wrap False scrolls long lines sideways instead of breaking them.
    public void setWrap(boolean wrap) {
        getObject().setHorizontallyScrolling(!wrap);
    }
}
