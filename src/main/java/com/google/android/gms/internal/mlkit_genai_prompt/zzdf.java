/*
 * Immutable model reply holding non-null text, a float score and an int stop reason, comparable
 * with any zzdp through its accessors.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Objects;

final class zzdf extends zzdp {
    // text
    private final String a;
    // score
    private final float b;
    // stop reason
    private final int c;

    zzdf(String text, float score, int stopReason) {
        // A null text fails here with a NullPointerException, so equals and hashCode can call
        // methods on it freely.
        this.a = Objects.requireNonNull(text, "Null text");
        this.b = score;
        this.c = stopReason;
    }

    @Override
    public final float a() {
        return this.b;
    }

    @Override
    public final int b() {
        return this.c;
    }

    @Override
    public final String c() {
        return this.a;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Scores compare by their bit patterns, so NaN equals NaN while 0.0f and -0.0f differ,
        // which matches the hash below.
        return (o instanceof zzdp) &&
            this.a.equals(((zzdp) o).c()) &&
            Float.floatToIntBits(this.b) == Float.floatToIntBits(((zzdp) o).a()) &&
            this.c == ((zzdp) o).b();
    }

    @Override
    public final int hashCode() {
        return ((((this.a.hashCode() ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.b)) * 1000003) ^ this.c;
    }

    @Override
    public final String toString() {
        return "LlmReply{text=" + this.a + ", score=" + this.b + ", stopReason=" + this.c + "}";
    }
}
