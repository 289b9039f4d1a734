// Stand-in for Google Mobile Ads: a content ad, here with no headline, body, logo or images.
package com.google.android.gms.ads.formats;

import java.util.ArrayList;
import java.util.List;

public class NativeContentAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public CharSequence getHeadline() {
        return "";
    }

    public CharSequence getBody() {
        return "";
    }

    public Object getLogo() {
        return null;
    }

    public List<Object> getImages() {
        return new ArrayList<>();
    }
}
