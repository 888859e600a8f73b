/*
 * Final class that overrides only equals and hashCode; zzsu maps it to zzmh.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zztm {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
