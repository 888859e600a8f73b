package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.SystemClock;

import java.util.Objects;

/**
 * Streaming callback feeding responses into the prompt config's sink.
 */
final class zzdq extends zzaa {
    final com.google.mlkit.genai.prompt.zzc t;

    zzdq(zzds request, com.google.mlkit.genai.prompt.zzc promptConfig) {
        this.t = promptConfig;
        Objects.requireNonNull(request);
    }

    // Records the delay to the first response only once, then passes the text on.
    @Override
    public final void o8(int error, String response) {
        com.google.mlkit.genai.prompt.zzc promptConfig = this.t;
        long elapsed = SystemClock.elapsedRealtime() - promptConfig.b;
        // compareAndSet from 0 keeps only the first delay; an elapsed time of exactly 0 would let
        // a later call overwrite it.
        promptConfig.a.compareAndSet(0L, elapsed);
        promptConfig.c.a(response);
    }
}
