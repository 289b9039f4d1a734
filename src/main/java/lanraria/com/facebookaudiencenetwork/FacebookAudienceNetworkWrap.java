/*
 * Exposes Audience Network ads to B4A code through four wrappers: a banner view, an interstitial,
 * a rewarded video and a native ad. Each wrapper follows the same order. Its public Initialize
 * method first calls the init helper, then creates the SDK ad object, stores it with setObject and
 * builds a load config that carries a listener. LoadAd then passes that config to the SDK.
 * Listener callbacks become B4A events named by the lowercased event prefix plus a fixed suffix,
 * and each is raised only when the caller defines a matching sub.
 */
package lanraria.com.facebookaudiencenetwork;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Banner wrapper. Because it extends ViewWrapper, the wrapped object is the AdView built in
 * InitializeBanner2, and getObject returns that view.
 */
@BA.Author("Author:ExampleAuthor")
@BA.ShortName("facebookaudiencenetwork")
@BA.Version(0.30f)
@BA.ActivityObject
public class FacebookAudienceNetworkWrap extends ViewWrapper<AdView> {

    /**
     * These size constants are typed as Object so B4A code can hold one and pass it back as the
     * adSize argument of InitializeBanner.
     */
    public static Object AD_BANNER_HEIGHT_50 = AdSize.BANNER_HEIGHT_50;
    public static Object AD_BANNER_HEIGHT_90 = AdSize.BANNER_HEIGHT_90;
    public static Object AD_RECTANGLE_HEIGHT_250 = AdSize.RECTANGLE_HEIGHT_250;

    /**
     * InitializeBanner2 sets this and LoadAd reads it. It stays null until initialization, so
     * LoadAd must come after InitializeBanner.
     */
    private AdView.AdViewLoadConfig loadAdConfig = null;

    /**
     * Runs the shared initialization helper with the context before any ad object is created, then
     * builds the banner and its listener.
     */
    public final void InitializeBanner(final BA ba, final String Eventname, String PlacementId, final AdSize adSize) {
        AudienceNetworkInitializeHelper.initialize(ba.context);
        InitializeBanner2(ba, Eventname, PlacementId, adSize);

    }

    private void InitializeBanner2(final BA ba, final String Eventname, String PlacementId, final AdSize adSize) {

        // The banner is built on ba.activity, whereas the interstitial, rewarded and native ads
        // below use ba.context.
        final AdView adView = new AdView(ba.activity, PlacementId, adSize);
        // This must happen before any callback arrives, because the listener calls getObject() to
        // pass this AdView as the event sender.
        setObject(adView);
        // The prefix is lowercased with the B4A culture before suffixes are appended. For example,
        // an Eventname of "Banner1" gives "banner1_adloaded" and "banner1_aderror".
        final String eventName = Eventname.toLowerCase(BA.cul);

        com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The subExists check guards each event, so a missing handler sub is skipped
                // rather than raised.
                if (ba.subExists(eventName + "_aderror")) {
                    // Flattens the SDK error into one string argument. For example, code 1001 with
                    // message "No fill" becomes "ErrorCode: 1001, ErrorMessage: No fill".
                    String errorMessage = "ErrorCode: " + adError.getErrorCode() + ", ErrorMessage: " + adError.getErrorMessage();
                    // The event is raised with the wrapped AdView as sender and the error text as
                    // its single parameter.
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_aderror", false, new Object[]{errorMessage});
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This callback and the remaining ones carry no data, so null is passed as the
                // argument array.
                if (ba.subExists(eventName + "_adloaded")) {
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloaded", false, null);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

                if (ba.subExists(eventName + "_adclicked")) {
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adclicked", false, null);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (ba.subExists(eventName + "_adloggingimpression")) {
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloggingimpression", false, null);
                }
            }
        };

        // The listener only takes effect through this config. Nothing is requested until LoadAd
        // hands it to loadAd.
        loadAdConfig = adView.buildLoadAdConfig().withAdListener(listener).build();
    }


    public void LoadAd() {
        // Starts a request with the stored config. The result arrives through the listener as
        // _adloaded or _aderror.
        getObject().loadAd(loadAdConfig);
    }

    public void DestroyAd() {
        // Releases the SDK banner held by this wrapper.
        getObject().destroy();
    }

    /**
     * Interstitial wrapper. It uses the same initialize-then-load order as the banner and adds
     * display and dismissal events plus show and state queries.
     */
    @BA.ShortName("AudienceNetworkInterstitial")
    @BA.ActivityObject
    public static class FacebookAudienceNetworkInterstitialWrap extends AbsObjectWrapper<InterstitialAd> {

        /**
         * Holds the same object that setObject stores. It is used here to build the load config.
         */
        private InterstitialAd interAd;
        private Ad.LoadAdConfig loadAdConfigInter;

        /**
         * Runs the shared initialization helper before the interstitial object is created.
         */
        public final void InitializeInterstitialAd(BA paramBA, final String EventName, final String AdPlacementId) {
            AudienceNetworkInitializeHelper.initialize(paramBA.context);
            InitializeInterstitialAd2(paramBA, EventName, AdPlacementId);

        }

        private void InitializeInterstitialAd2(final BA ba, final String EventName, String PlacementId) {
            // Built on ba.context rather than on the activity.
            interAd = new InterstitialAd(ba.context, PlacementId);
            setObject(interAd);

            // Lowercased prefix. For example, "Inter" yields events such as "inter_addisplayed"
            // and "inter_addismissed".
            final String eventName = EventName.toLowerCase(BA.cul);
            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (ba.subExists(eventName + "_aderror")) {
                        String errorMessage = "ErrorCode: " + adError.getErrorCode() + ", ErrorMessage: " + adError.getErrorMessage();
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_aderror", false, new Object[]{errorMessage});
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ba.subExists(eventName + "_adloaded")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloaded", false, null);

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (ba.subExists(eventName + "_adclicked")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adclicked", false, null);
                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (ba.subExists(eventName + "_adloggingimpression")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloggingimpression", false, null);
                    }
                }

                // This callback and the next are the events beyond the banner set: _addisplayed
                // when the ad is shown and _addismissed when it is closed.
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (ba.subExists(eventName + "_addisplayed")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_addisplayed", false, null);
                    }
                }


                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (ba.subExists(eventName + "_addismissed")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_addismissed", false, null);
                    }
                }

            };
            // The listener is attached only through this config. LoadAd must follow
            // initialization, or the stored config is still null.
            loadAdConfigInter = interAd.buildLoadAdConfig().withAdListener(listener).build();
        }

        public void LoadAd() {
            // The stored config came from interAd's own builder, so the cast to the interstitial
            // config type matches the object built there.
            getObject().loadAd((InterstitialAd.InterstitialLoadAdConfig) loadAdConfigInter);
        }

        /**
         * Returns the SDK's loaded state, so B4A code can check readiness before calling ShowAd.
         */
        public Boolean IsAdLoaded() {
            return getObject().isAdLoaded();
        }

        /**
         * Returns the SDK's invalidated state, which B4A code can test alongside IsAdLoaded before
         * showing.
         */
        public Boolean IsAdInvalidated() {
            return getObject().isAdInvalidated();
        }

        public void DestroyAd() {
            getObject().destroy();
        }

        /**
         * Shows the loaded interstitial. Its display and dismissal come back as _addisplayed and
         * _addismissed.
         */
        public void ShowAd() {
            getObject().show();
        }

    }

    /**
     * Rewarded video wrapper. It follows the interstitial's pattern, but its extra events report
     * the video being closed or completed.
     */
    @BA.ShortName("AudienceNetworkRewardedVideo")
    @BA.ActivityObject
    public static class FacebookAudienceNetworkRewardedVideoWrap extends AbsObjectWrapper<RewardedVideoAd> {

        private RewardedVideoAd rewardedVideoAd;
        private Ad.LoadAdConfig loadAdConfigRewardedVideo;

        public final void InitializeRewardedVideoAd(BA paramBA, final String eventName, final String PlacementId) {
            // Runs the shared initialization helper before the rewarded object is created.
            AudienceNetworkInitializeHelper.initialize(paramBA.context);
            InitializeRewardedVideoAd2(paramBA, eventName, PlacementId);
        }

        private void InitializeRewardedVideoAd2(final BA ba, final String EventName, String PlacementId) {
            // Built on ba.context, and stored with setObject so the listener's getObject() returns
            // it as the event sender.
            rewardedVideoAd = new RewardedVideoAd(ba.context, PlacementId);
            setObject(rewardedVideoAd);

            final String eventName = EventName.toLowerCase(BA.cul);
            RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (ba.subExists(eventName + "_aderror")) {
                        String errorMessage = "ErrorCode: " + adError.getErrorCode() + ", ErrorMessage: " + adError.getErrorMessage();
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_aderror", false, new Object[]{errorMessage});
                    }
                }


                @Override
                public void onAdLoaded(Ad ad) {
                    if (ba.subExists(eventName + "_adloaded")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloaded", false, null);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (ba.subExists(eventName + "_adclicked")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adclicked", false, null);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (ba.subExists(eventName + "_adloggingimpression")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloggingimpression", false, null);
                    }
                }

                // This callback and the next take no Ad argument. They map to
                // _adrewardedvideoclosed and _adrewardedvideocompleted.
                @Override
                public void onRewardedVideoClosed() {
                    if (ba.subExists(eventName + "_adrewardedvideoclosed")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adrewardedvideoclosed", false, null);
                    }
                }

                @Override
                public void onRewardedVideoCompleted() {
                    if (ba.subExists(eventName + "_adrewardedvideocompleted")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adrewardedvideocompleted", false, null);
                    }
                }
            };
            // Connects the listener through the load config that LoadAd later casts and passes to
            // the SDK.
            loadAdConfigRewardedVideo = rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build();
        }


        public void LoadAd() {
            // The config was built from rewardedVideoAd's builder, so the cast matches the object
            // built there.
            getObject().loadAd((RewardedVideoAd.RewardedVideoLoadAdConfig) loadAdConfigRewardedVideo);
        }

        public Boolean IsAdLoaded() {
            return getObject().isAdLoaded();
        }

        public Boolean IsAdInvalidated() {
            return getObject().isAdInvalidated();
        }

        public void DestroyAd() {
            // Releases the SDK rewarded ad held by this wrapper.
            getObject().destroy();
        }

        public void ShowAd() {
            // Shows the loaded video. Closing and completion arrive as the two rewarded events.
            getObject().show();
        }
    }

    /**
     * Native ad wrapper. The caller supplies the views that make up the ad layout, and on load the
     * headline is written into the title view before _adloaded is raised.
     */
    @BA.ShortName("AudienceNetworkNative")
    @BA.ActivityObject
    public static class FacebookAudienceNetworknativeWrap extends AbsObjectWrapper<NativeAd> {

        private NativeAd nativeAd;
        private LinearLayout adView;
        private Ad.LoadAdConfig loadAdConfigNative;
        private MediaView MediaView;
        private TextView adSponsoredLabel;
        private TextView SocialContext;
        private TextView AdBody;
        private LinearLayout AdOptionsView;
        private TextView adTitle;
        private Button CalltoAction;
        private String eventName;
        private BA ba;
        private ImageView adIcon;
        private ViewGroup adPanel;
        private NativeAdLayout nativeAdLayout;

        /**
         * Stores the caller's views first, so they are in place before initialization and before
         * any load callback can read them.
         */
        public final void InitializeNativeAd(BA paramBA, final String EventName, final String PlacementId, ViewGroup adPanel, ImageView adIcon, TextView adTitle, TextView adSponsoredLabel, LinearLayout AdOptionsView,
                                                  MediaView MediaView, TextView SocialContext, TextView AdBody, Button CalltoAction) {
            this.adPanel = adPanel;
            this.adIcon = adIcon;
            this.adTitle = adTitle;
            this.adSponsoredLabel = adSponsoredLabel;
            this.AdOptionsView = AdOptionsView;
            this.MediaView = MediaView;
            this.SocialContext = SocialContext;
            this.AdBody = AdBody;
            this.CalltoAction = CalltoAction;

            AudienceNetworkInitializeHelper.initialize(paramBA.context);
            InitializeNativeAd2(paramBA, EventName, PlacementId);
        }

        private void InitializeNativeAd2(final BA ba, final String EventName, String PlacementId) {
            // This field is also read inside the listener to match incoming callbacks against the
            // current ad.
            nativeAd = new NativeAd(ba.context, PlacementId);

            final String eventName = EventName.toLowerCase(BA.cul);
            setObject(nativeAd);

            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (ba.subExists(eventName + "_aderror")) {
                        String errorMessage = "ErrorCode: " + adError.getErrorCode() + ", ErrorMessage: " + adError.getErrorMessage();
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_aderror", false, new Object[]{errorMessage});
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one now held in the field. For
                    // example, if the wrapper was initialized again, a late load of the earlier
                    // NativeAd is dropped without rendering or raising an event.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // Render Ad
                    inflateAd(nativeAd);
                    // Raised after inflateAd, so the handler sees the title already filled.
                    if (ba.subExists(eventName + "_adloaded")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloaded", false, null);

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (ba.subExists(eventName + "_adclicked")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adclicked", false, null);
                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (ba.subExists(eventName + "_adloggingimpression")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_adloggingimpression", false, null);
                    }
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // This suffix is _onmediadownloaded, so the B4A sub must use that exact name,
                    // unlike the _ad-prefixed names of the other events.
                    if (ba.subExists(eventName + "_onmediadownloaded")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_onmediadownloaded", false, null);
                    }
                }
            };
            // LoadAd casts this config back to the native config type built by nativeAd's builder.
            loadAdConfigNative = nativeAd.buildLoadAdConfig().withAdListener(listener).build();
        }

        /**
         * The parameter shadows the field. After the identity check, onAdLoaded passes the same
         * object.
         */
        private void inflateAd(NativeAd nativeAd) {
            // UnRegister any other View
            nativeAd.unregisterView();

            // Wraps adTitle in a B4A TextViewWrapper so the headline is also set as the view's
            // tag, which B4A code can read back.
            TextViewWrapper ttitle = new TextViewWrapper();
            ttitle.setObject(adTitle);
            adTitle.setText(nativeAd.getAdHeadline());
            ttitle.setText(nativeAd.getAdHeadline());
            ttitle.setTag(nativeAd.getAdHeadline());
        }

        public void LoadAd() {
            // Requests a native ad. On success, onAdLoaded renders the title and then raises
            // _adloaded.
            getObject().loadAd((NativeAdBase.NativeLoadAdConfig) loadAdConfigNative);
        }
    }
}
