// Stand-in for the StartApp SDK: what every ad is; a stand-in ad has no error to report.
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public abstract class Ad {
    public String getErrorMessage() {
        return null;
    }

    protected void deliver(Runnable load, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            load.run();
            if (listener != null) listener.onReceiveAd(this);
        });
    }
}
