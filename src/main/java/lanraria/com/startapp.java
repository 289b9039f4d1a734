/*
 * Wraps the StartApp SDK as a B4A activity object that shows rewarded video, full-page and
 * offer-wall ads and adds banners to a panel. Initialize must run first: it stores the BA whose
 * activity every later ad is created on, and the lowercase event prefix every callback uses. Each
 * Show method builds a fresh StartAppAd, loads it in one mode, shows it as soon as it arrives and
 * reports the stages to B4A as events named prefix plus suffix. Load failures raise a separate
 * event carrying the SDK's error message and are also logged.
 */
package lanraria.com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

@BA.ShortName("StartApp")
@BA.Version(1.0f)
@BA.ActivityObject
public class startapp {
    private StartAppAd startAppAd;
    private View bannerView;
    private Button buttonLoad;
    private ProgressBar progressBar;
    private StartAppNativeAd startAppNativeAd;
    private RelativeLayout adContainer;
    /**
     * Set by Initialize; eventName is stored lowercased so that every event name built from it is
     * fully lowercase.
     */
    private String APP_ID = "",eventName;
    private final String TAG = "";
    private BA ba;
    
    public void Initialize(final BA ba,String APP_ID, String EventName){
        this.ba = ba;
        this.APP_ID = APP_ID;
        this.eventName = EventName.toLowerCase(BA.cul);
        // The third argument turns on StartApp's return ads for this app id.
        StartAppSDK.init(this.ba.activity, APP_ID, true);
    }
    /**
     * Events are raised through the ba passed to this call, while the ad itself is bound to the
     * activity stored by Initialize.
     */
    public void ShowVideoAd(final BA ba){
        final StartAppAd rewardedVideo = new StartAppAd(this.ba.activity);

        // Set VideoListener. Will be triggered when the video is completely watched.
        rewardedVideo.setVideoListener(new VideoListener() {
        	@Override
        	public void onVideoCompleted() {
        		// toLowerCase binds to the suffix literal only, which is enough because eventName
        		// is already lowercase; with prefix "ads" this raises "ads_onvideocompleted".
        		ba.raiseEvent(this, eventName+"_onVideoCompleted".toLowerCase() );
        	}
        });
        
        // Load the video ad.
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                // Show rewarded video ad on load.
                @Override
                public void onReceiveAd(Ad ad) {
                    ba.raiseEvent(this, eventName+"_onReceiveAd".toLowerCase() );
                    // Showing right after the load event means each ShowVideoAd call both loads
                    // and plays one new ad, with no separate show step.
                    rewardedVideo.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    // The error message is passed as the event's single argument, so the B4A
                    // handler learns why the load failed.
                    ba.raiseEvent2(null, true, eventName.toLowerCase()+"_onFailedToReceiveAd".toLowerCase(), false,ad.getErrorMessage());
                    BA.Log("Failed to load rewarded video with reason:" + ad.getErrorMessage());
                }
            });
    }
    public void ShowFullScreenAd(final BA ba){
        final StartAppAd fullPageAd = new StartAppAd(this.ba.activity);
        // Same load-then-show flow as the video path, but showAd takes a display listener that
        // forwards the hidden, displayed, clicked and not-displayed stages as events.
        fullPageAd.loadAd(StartAppAd.AdMode.FULLPAGE, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    ba.raiseEvent(this, eventName+"_onReceiveAd".toLowerCase() );
                    fullPageAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adHidden".toLowerCase() );
                        }
                        @Override
                        public void adDisplayed(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adDisplayed".toLowerCase() );
                        }
                        @Override
                        public void adClicked(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adClicked".toLowerCase() );
                        }
                        @Override
                        public void adNotDisplayed(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adNotDisplayed".toLowerCase() );
                        }
                    });
                }
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    ba.raiseEvent2(null, true, eventName.toLowerCase()+"_onFailedToReceiveAd".toLowerCase(), false,ad.getErrorMessage());
                    BA.Log("Failed to load rewarded video with reason:" + ad.getErrorMessage());
                }
            });
    }
    public void ShowOfferWall(final BA ba){
        
        final StartAppAd offerWallAd = new StartAppAd(this.ba.activity);
        
        // Mirrors ShowFullScreenAd with the offer-wall mode and the same event names, so handlers
        // cannot tell the two apart by name.
        offerWallAd.loadAd(StartAppAd.AdMode.OFFERWALL, new AdEventListener()
            {
                @Override
                public void onReceiveAd(Ad ad) {
                    ba.raiseEvent(this, eventName+"_onReceiveAd".toLowerCase() );
                    offerWallAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adHidden".toLowerCase() );
                        }
                        @Override
                        public void adDisplayed(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adDisplayed".toLowerCase() );
                        }
                        @Override
                        public void adClicked(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adClicked".toLowerCase() );
                        }
                        @Override
                        public void adNotDisplayed(Ad thisad) {
                            ba.raiseEvent(this, eventName+"_adNotDisplayed".toLowerCase() );
                        }
                    });
                }
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    ba.raiseEvent2(null, true, eventName.toLowerCase()+"_onFailedToReceiveAd".toLowerCase(), false,ad.getErrorMessage());
                    BA.Log("Failed to load rewarded video with reason:" + ad.getErrorMessage());
                }
            });
        
        
        
    }
    /**
     * The banner is created on the activity from Initialize and placed in the given panel; every
     * call adds another banner.
     */
    public void ShowBanner(final BA ba,ViewGroup panel){
        
        Banner startAppBanner = new Banner(this.ba.activity);
        	RelativeLayout.LayoutParams bannerParameters =
        	    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        	// Full width, content height, centered and pinned to the bottom; these rules take
        	// effect when the panel lays out its children as a RelativeLayout.
        	bannerParameters.addRule(RelativeLayout.CENTER_IN_PARENT);
        	bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	// Only the most recently added banner is kept in bannerView.
        	bannerView = startAppBanner;
        	panel.addView(startAppBanner, bannerParameters);
        
    }
    
}
