/*
 * Holder whose public final fields a, b and c keep the AtomicLong, long and StreamingCallback
 * passed to the constructor.
 */
package com.google.mlkit.genai.prompt;

import com.google.mlkit.genai.common.StreamingCallback;

import java.util.concurrent.atomic.AtomicLong;

public final class zzc {
    public final AtomicLong a;
    public final long b;
    public final StreamingCallback c;

    public zzc(AtomicLong counter, long value, StreamingCallback callback) {
        this.a = counter;
        this.b = value;
        this.c = callback;
    }
}
