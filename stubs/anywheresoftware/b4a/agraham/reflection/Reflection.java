// Stand-in for the B4A Reflection library: calls on a Target object.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    // A click on the Target view raises sub(ViewTag As Object) on ba.
    public void SetOnClickListener(final BA ba, String sub) {
        final String event = sub.toLowerCase(BA.cul);
        ((View) Target).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(v, event, v.getTag());
            }
        });
    }
}
