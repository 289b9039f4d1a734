// Stand-in for the B4A runtime: IME, the soft keyboard (show, hide, <ev>_heightchanged(newHeight, oldHeight)).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void ShowKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    public void HideKeyboard(BA ba) {
        Activity a = ViewWrapper.activityOf(ba);
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
    }

    // The window resizes its content frame for the keyboard; a change of the frame's height is raised.
    public void AddHeightChangedEvent(final BA ba) {
        Activity a = ViewWrapper.activityOf(ba);
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final String ev = eventName + "_heightchanged";
        a.findViewById(android.R.id.content).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (b - t != ob - ot && ob - ot > 0)
                    ba.raiseEvent(IME.this, ev, b - t, ob - ot);
            }
        });
    }
}
