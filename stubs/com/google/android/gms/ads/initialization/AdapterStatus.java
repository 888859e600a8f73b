// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads.initialization;

/** The state of one mediation adapter. */
public interface AdapterStatus {

    enum State {
        NOT_READY,
        READY,
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
