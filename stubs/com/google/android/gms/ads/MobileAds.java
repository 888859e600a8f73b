// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/**
 * Entry point of the Mobile Ads SDK. There is no ad service in this build: initialisation
 * completes with no mediation adapter, so none is ever READY, and every ad request fails.
 */
public final class MobileAds {

    static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static volatile InitializationStatus initializationStatus;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final InitializationStatus status = new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        initializationStatus = status;
        if (listener != null) {
            postToMain(() -> listener.onInitializationComplete(status));
        }
    }

    /** The status after {@link #initialize}, or null before it. */
    public static InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
