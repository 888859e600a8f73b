/*
 * Abstract holder of the zzav, zzbb and zzbh that zzdw.p passes to its superclass.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class zzdz {
    zzdz() {
    }

    /**
     * Starts a zzdk with the given zzav and a no-op zzdx listener; the zzbb is left for the caller
     * to set.
     */
    public static zzdy d(zzav options) {
        zzdk builder = new zzdk();
        builder.d(options);
        builder.a(new zzdx());
        return builder;
    }

    abstract zzav a();

    abstract zzbb b();

    abstract zzbh c();
}
