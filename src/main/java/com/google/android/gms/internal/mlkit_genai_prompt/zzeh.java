/*
 * Callable that, when run, reads zzem.d and then returns ContextCompat.g for the stored Context.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

public final class zzeh implements Callable {
    public final Context a;

    public zzeh(Context context) {
        this.a = context;
    }

    @Override
    public final Object call() {
        int ignored = zzem.d;
        return ContextCompat.g(this.a);
    }
}
