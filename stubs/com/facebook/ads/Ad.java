// Stand-in for the Audience Network SDK: what every ad is, and the config its load takes.
package com.facebook.ads;

/**
 * Declares no methods, unlike the Audience Network Ad interface, which declares loadAd and
 * destroy.
 */
public interface Ad {
    interface LoadAdConfig {
    }
}
