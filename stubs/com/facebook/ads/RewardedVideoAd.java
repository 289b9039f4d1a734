// Stand-in for the Audience Network SDK: a rewarded video, loaded and shown as FullScreenAd does.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {
    /**
     * Ignores both arguments, and completion and close callbacks never fire, unlike the real SDK.
     */
    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoLoadAdConfig buildLoadAdConfig() {
        return new RewardedVideoLoadAdConfig();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config.listener);
    }

    public static class RewardedVideoLoadAdConfig implements Ad.LoadAdConfig {
        private RewardedVideoAdListener listener;

        public RewardedVideoLoadAdConfig withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }
}
