// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads;

/** The main image or video of a native ad. */
public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
