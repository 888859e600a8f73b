/*
 * Abstract pair exposing a zzaf through a() and a zzfl through b().
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class zzdt {
    zzdt() {
    }

    public abstract zzaf a();

    public abstract zzfl b();
}
