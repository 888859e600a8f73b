// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads;

/** Why an ad request failed. */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every request gets here: there is no ad service to ask. */
    static LoadAdError unavailable() {
        return new LoadAdError(AdRequest.ERROR_CODE_INTERNAL_ERROR,
                "Mobile Ads are not available in this build.", MobileAds.ERROR_DOMAIN);
    }
}
