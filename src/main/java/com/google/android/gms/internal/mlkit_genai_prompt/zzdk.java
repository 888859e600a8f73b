/*
 * Builder for zzdm options: the client, download callback and feature must all be set before c()
 * builds the result, and otherwise c() throws an IllegalStateException naming each missing one.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Objects;

final class zzdk extends zzdy {
    // AiCore client
    private zzav a;
    // download callback
    private zzbh b;
    // feature
    private zzbb c;

    @Override
    public final zzdy a(zzbh downloadCallback) {
        // Null is not rejected here; it shows up in c() as a missing downloadCallback.
        this.b = downloadCallback;
        return this;
    }

    @Override
    public final zzdy b(zzbb feature) {
        this.c = Objects.requireNonNull(feature, "Null feature");
        return this;
    }

    @Override
    public final zzdz c() {
        if (this.a != null &&
            this.b != null &&
            this.c != null) {
            return new zzdm(this.a, this.b, this.c, null);
        }
        StringBuilder sb = new StringBuilder();
        if (this.a == null) {
            sb.append(" aiCoreClient");
        }
        if (this.b == null) {
            sb.append(" downloadCallback");
        }
        if (this.c == null) {
            sb.append(" feature");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    /**
     * The client setter is package-private and not part of zzdy, so only code in this package can
     * supply it.
     */
    final zzdy d(zzav aiCoreClient) {
        this.a = Objects.requireNonNull(aiCoreClient, "Null aiCoreClient");
        return this;
    }
}
