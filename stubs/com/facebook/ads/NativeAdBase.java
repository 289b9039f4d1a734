// Stand-in for the Audience Network SDK: a native ad with no content, whose load tells its listener on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always reports onAdLoaded and never onMediaDownloaded or onError, unlike the real
            // SDK.
            if (config.listener != null) config.listener.onAdLoaded(this);
        });
    }

    public void unregisterView() {
    }

    public String getAdHeadline() {
        return "";
    }

    public static class NativeLoadAdConfig implements Ad.LoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
