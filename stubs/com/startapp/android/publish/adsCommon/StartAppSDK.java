// Stand-in for the StartApp SDK: its start-up, which has nothing to set up here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
