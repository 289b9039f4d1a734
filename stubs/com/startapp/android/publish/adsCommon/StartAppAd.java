// Stand-in for the StartApp SDK: a full-screen ad whose load tells its listener on the main looper; showing shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { FULLPAGE, OFFERWALL, REWARDED_VIDEO }

    public StartAppAd(Context context) {
    }

    /**
     * Ignored, so onVideoCompleted never fires, whereas the real SDK calls it after a rewarded
     * video is watched.
     */
    public void setVideoListener(VideoListener listener) {
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        deliver(() -> { }, listener);
    }

    public boolean showAd() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
        return false;
    }
}
