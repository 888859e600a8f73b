// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads;

/** Shared behaviour of this stand-in (not part of the real SDK's surface). */
public final class MobileAdsStandIn {

    private MobileAdsStandIn() {
    }

    /** Reports, on the main thread, that the ad could not be loaded. */
    public static void failLoad(final AdLoadCallback<?> callback) {
        if (callback == null) {
            return;
        }
        final LoadAdError error = LoadAdError.unavailable();
        MobileAds.postToMain(() -> callback.onAdFailedToLoad(error));
    }
}
