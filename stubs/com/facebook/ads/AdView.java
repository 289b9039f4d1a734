// Stand-in for the Audience Network SDK: a banner, an empty frame whose load tells its listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        // Always reports onAdLoaded and never onError, unlike the real SDK, which fetches an ad
        // and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && config.listener != null) config.listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public static class AdViewLoadConfig implements Ad.LoadAdConfig {
        private AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
