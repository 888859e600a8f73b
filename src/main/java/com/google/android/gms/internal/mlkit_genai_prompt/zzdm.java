/*
 * Immutable options value holding a client, a download callback and a feature; zzdk's c() builds
 * it after null-checking all three.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzdm extends zzdz {
    // AiCore client
    private final zzav a;
    // download callback
    private final zzbh b;
    // feature
    private final zzbb c;

    zzdm(zzav aiCoreClient, zzbh downloadCallback, zzbb feature, zzdl extra) {
        this.a = aiCoreClient;
        this.b = downloadCallback;
        this.c = feature;
    }

    @Override
    final zzav a() {
        return this.a;
    }

    @Override
    final zzbb b() {
        return this.c;
    }

    @Override
    final zzbh c() {
        return this.b;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzdz) {
            zzdz options = (zzdz) o;
            // Compares field by field through zzdz's accessors; c() returns the callback and b()
            // the feature, so each pairing here is matched by meaning, not by letter.
            if (this.a.equals(options.a()) && this.b.equals(options.c()) && this.c.equals(options.b())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 1000003 mix in the order client, callback, feature; every field must be
        // non-null, which zzdk ensures.
        return ((((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode()) * 1000003) ^ this.c.hashCode();
    }

    @Override
    public final String toString() {
        String feature = this.c.toString();
        return "LlmServiceOptions{aiCoreClient=" + this.a.toString() + ", downloadCallback=" + this.b.toString() + ", feature=" + feature + "}";
    }
}
