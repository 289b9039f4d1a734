// Stand-in for the B4A FirebaseAdMob library: a banner (an empty frame) whose load raises <prefix>_receivead on the main looper.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final String SIZE_BANNER = "BANNER";
    private BA adBA;
    private String eventName;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        this.adBA = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new FrameLayout(ba.context));
        super.innerInitialize(ba, this.eventName, true);
    }

    public void LoadAdWithBuilder(AdRequest.Builder builder) {
        // Raises receivead without requesting any ad, unlike the real banner, which loads one and
        // can fail.
        adBA.raiseEventFromUI(getObject(), eventName + "_receivead");
    }

    public static class InterstitialAdWrapper {
        public void Show() {
        }
    }

    public static class MobileAdsWrapper {
        public void Initialize() {
        }
    }
}
