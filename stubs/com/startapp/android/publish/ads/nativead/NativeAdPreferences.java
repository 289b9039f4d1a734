// Stand-in for the StartApp SDK: what a native-ad load asks for.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;
    boolean autoBitmapDownload;
    NativeAdBitmapSize imageSize = NativeAdBitmapSize.SIZE340X340;

    /**
     * Only the 340 size exists in this stub, while the StartApp SDK's enum offers several
     * native-ad bitmap sizes.
     */
    public enum NativeAdBitmapSize {
        SIZE340X340(340);

        final int size;

        NativeAdBitmapSize(int size) {
            this.size = size;
        }
    }

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
        this.imageSize = imageSize;
        return this;
    }
}
