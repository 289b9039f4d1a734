// Stand-in for the StartApp SDK: a native-ad load that yields as many blank ads as asked, telling its listener on the main looper.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences prefs, AdEventListener listener) {
        // Never fails, unlike the real SDK, which fetches ads over the network.
        deliver(() -> {
            ads.clear();
            int size = prefs.imageSize.size;
            for (int i = 0; i < prefs.adsNumber; i++)
                ads.add(new NativeAdDetails(prefs.autoBitmapDownload ? Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888) : null));
        }, listener);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
