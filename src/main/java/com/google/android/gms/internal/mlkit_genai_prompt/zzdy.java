/*
 * Abstract builder for zzdz: a and b set the zzbh and zzbb, and c builds the result.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class zzdy {
    zzdy() {
    }

    public abstract zzdy a(zzbh listener);

    public abstract zzdy b(zzbb feature);

    public abstract zzdz c();
}
