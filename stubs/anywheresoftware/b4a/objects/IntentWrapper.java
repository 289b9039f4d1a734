// Stand-in for the B4A runtime: IntentWrapper, an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0)
            i.setData(Uri.parse(uri));
        setObject(i);
    }

    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof Parcelable)
            i.putExtra(name, (Parcelable) value);
        else if (value instanceof CharSequence)
            i.putExtra(name, value.toString());
        else
            i.putExtra(name, (Serializable) value);
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }
}
