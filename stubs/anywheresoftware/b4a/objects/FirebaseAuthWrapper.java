// Stand-in for the B4A FirebaseAuth library: nobody signs in, so auth_signedin is never raised; signing out works.
package anywheresoftware.b4a.objects;

import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class FirebaseAuthWrapper {
    public void Initialize(BA ba, String eventName) {
    }

    /**
     * This method does nothing in this stub, unlike the B4A library, which signs the user out of
     * Firebase and of Google.
     */
    public void SignOutFromGoogle() {
    }

    public static class FirebaseUserWrapper extends AbsObjectWrapper<Bundle> {
        public String getDisplayName() {
            return getObject().getString("displayName");
        }

        public String getUid() {
            return getObject().getString("uid");
        }

        public String getEmail() {
            return getObject().getString("email");
        }
    }
}
