/*
 * Immutable value pairing a service object with the zzdb signal that fires on disconnect, read
 * back through zzby's accessors b() and a(). Equality works against any zzby by comparing both
 * values through those accessors.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Objects;

final class zzcw extends zzby {
    // service
    private final Object a;
    // disconnect signal
    private final zzdb b;

    zzcw(Object service, zzdb disconnectSignal) {
        // Only the service is null-checked; the signal is stored as given.
        this.a = Objects.requireNonNull(service, "Null getService");
        this.b = disconnectSignal;
    }

    @Override
    final zzdb a() {
        return this.b;
    }

    @Override
    final Object b() {
        return this.a;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzby) {
            zzby serviceContext = (zzby) o;
            if (this.a.equals(serviceContext.b()) && this.b.equals(serviceContext.a())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 1000003 multiply-xor mix of the same two fields that equals compares.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }

    @Override
    public final String toString() {
        String service = this.a.toString();
        return "InferenceServiceContext{getService=" + service + ", disconnectSignal=" + this.b.toString() + "}";
    }
}
