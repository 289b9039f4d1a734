/*
 * Loads StartApp native ads and copies the first one into title, description, rating,
 * install-count and image views supplied by the B4A caller. Initialize stores those views and a
 * lowercase event prefix in fields, starts the SDK and requests ads; the listener reads the fields
 * back when the load completes. On success it raises one prefix_addloaded event and registers the
 * panel for ad clicks; on failure it only logs.
 */
package lanraria.com;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Iterator;

@BA.ShortName("StartAppNative")
@BA.ActivityObject
public class startappnative {
    private BA bridge;
    private StartAppNativeAd startAppNativeAd;
    /**
     * Set by Initialize and read by the load listener, which gives each view the loaded ad as its
     * tag.
     */
    private TextView TheTitle,TheDescription,TheRating,Thedownloads; 
    private ImageView TheMainImage;
    private Button TheInstallButton;
    private String eventName;
    
    public void  Initialize(final BA ba, String AppID, String EventName, final ViewGroup panel, boolean enableReturnAds, int Howmanyads, boolean autoloadads, boolean testmode, final TextView TheTitlex, final TextView TheDescriptionx, final TextView tinstalls, final TextView TheRatingx,Button TheInstallButtonx,ImageView TheMainImagex) {
        TheDescription = TheDescriptionx;
        TheTitle = TheTitlex;
        TheMainImage  = TheMainImagex;
        TheRating = TheRatingx;
        TheInstallButton= TheInstallButtonx;
        Thedownloads = tinstalls;
        eventName = EventName.toLowerCase(BA.cul);
        bridge =ba;
        
        // enableReturnAds is passed straight through as the SDK's return-ads switch.
        StartAppSDK.init(ba.activity, AppID,enableReturnAds);
        startAppNativeAd = new StartAppNativeAd(ba.activity);
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
        .setAdsNumber(Howmanyads)                // Number of native ads to load
        .setAutoBitmapDownload(autoloadads)         // Retrieve Images object (Bitmap).
        .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE340X340);	// Load images in size 340x340.

        
        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Reads the startAppNativeAd field at callback time, so it sees whatever instance
                // the most recent Initialize stored.
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); 
                // Only the first ad fills the views even when more were requested; the others are
                // only logged below.
                NativeAdDetails ss = ads.get(0);
                TextViewWrapper ttitle = new TextViewWrapper();
                ttitle.setObject(TheTitle);
                ttitle.setText(ss.getTitle());
                // Tagging each view with the ad lets B4A code get the ad details back from any of
                // these views.
                ttitle.setTag(ss);
                TextViewWrapper tdesc = new TextViewWrapper();
                tdesc.setObject(TheDescription);
                tdesc.setText(ss.getDescription());
                tdesc.setTag(ss);
                TextViewWrapper tTheRating = new TextViewWrapper();
                tTheRating.setObject(TheRating);
                // The float rating is boxed and handed to the wrapper to display as text.
                tTheRating.setText(Float.valueOf(ss.getRating()));
                tTheRating.setTag(ss);
                TextViewWrapper tdownloads = new TextViewWrapper();
                tdownloads.setObject(Thedownloads);
                tdownloads.setText(ss.getInstalls());
                tdownloads.setTag(ss);
                ImageViewWrapper mainimg = new ImageViewWrapper();
                mainimg.setObject(TheMainImage);
                mainimg.setBitmap(ss.getImageBitmap());
                mainimg.setTag(ss);
                ButtonWrapper downloadbtn = new ButtonWrapper();
                // The install button keeps its own text; it only gets the ad as its tag.
                downloadbtn.setObject(TheInstallButton);
                downloadbtn.setTag(ss);
                BA.Log(ss.getImageUrl());
                // With prefix "native" the event is "native_addloaded" and carries the ad, the
                // wrapped install button and the description.
                bridge.raiseEvent2(null, true, eventName+"_addloaded" , false,ss,downloadbtn,ss.getDescription());
                // Registration follows the event, so taps on the panel are reported to the SDK as
                // clicks on this ad.
                ss.registerViewForInteraction(panel);
                Iterator<NativeAdDetails> iterator = ads.iterator();
                while (iterator.hasNext()) {
                    BA.Log(iterator.next().toString());
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // No event is raised on failure, so B4A code only learns of it from the log.
                BA.Log("MyApplication Error while loading Ad");
            }
        };
        startAppNativeAd.loadAd(nativePrefs, adListener);
        

        
    }
    public void SendClick(NativeAdDetails x){
        
    }
}
