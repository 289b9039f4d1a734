// Stand-in for the Audience Network SDK: the callbacks of a rewarded video ad.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoClosed();

    void onRewardedVideoCompleted();
}
