// Stand-in for the B4A runtime: TextViewWrapper, the text properties shared by labels, buttons and edit texts.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(Object text) {
        getObject().setText(BA.ObjectToCharSequence(text));
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    public void setEllipsize(String mode) {
        // Takes only TruncateAt names: "NONE" throws here, unlike B4A, where NONE turns truncation
        // off.
        getObject().setEllipsize(TextUtils.TruncateAt.valueOf(mode));
    }
}
