/*
 * Abstract reply: a gives the score, b the stop reason and c the text, as zzdf implements them.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class zzdp {
    zzdp() {
    }

    public abstract float a();

    public abstract int b();

    public abstract String c();
}
