// Stand-in for the Audience Network SDK: an interstitial, loaded and shown as FullScreenAd does.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {
    /**
     * Ignores both arguments, whereas the real SDK loads for the given placement ID.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load(config.listener);
    }

    public static class InterstitialLoadAdConfig implements Ad.LoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
