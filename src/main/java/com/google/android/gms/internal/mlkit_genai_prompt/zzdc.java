/*
 * Subclass of zzp whose d() override does nothing.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zzdc extends zzp {
    @Override
    public final void d() {
    }
}
