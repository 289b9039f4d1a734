// Stand-in for the StartApp SDK: one native ad, with no content (its image, when asked for, is blank).
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {
    private final Bitmap image;

    NativeAdDetails(Bitmap image) {
        this.image = image;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public float getRating() {
        return 0f;
    }

    public String getInstalls() {
        return "";
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    public String getImageUrl() {
        return "";
    }

    /**
     * Does nothing, whereas the real SDK tracks impressions and clicks on the view.
     */
    public void registerViewForInteraction(View view) {
    }
}
