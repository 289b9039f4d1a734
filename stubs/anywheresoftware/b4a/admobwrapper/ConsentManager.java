// Stand-in for the B4A FirebaseAdMob consent manager: the location is unknown, and the form shows nothing and collects no choice.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
    public static final String STATE_UNKNOWN = "UNKNOWN";
    private BA ba;
    private String eventName;
    private String state = STATE_UNKNOWN;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void RequestInfoUpdate(List publisherIds) {
        ba.raiseEventFromUI(this, eventName + "_infoupdated", true);
    }

    public String getConsentState() {
        return state;
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        // Fixed true here, where the real manager answers from the consent server's reply.
        return true;
    }

    public void ShowConsentForm(BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
        ba.raiseEventFromUI(this, eventName + "_formresult", true, false);
    }
}
