// Stand-in for the Audience Network SDK: what the interstitial and the rewarded video share; a load tells its listener on the main looper, showing shows nothing.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class FullScreenAd implements Ad {
    private boolean loaded, destroyed;

    void load(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /**
     * Shows nothing and fires no display callbacks, unlike the real SDK's full-screen ads.
     */
    public void show() {
    }
}
