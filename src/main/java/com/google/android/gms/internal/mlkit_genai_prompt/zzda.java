/*
 * Future callback that completes a completer with the source future's outcome, turning failures
 * into zzba errors, and then removes its pending failure runnable from the zzdb signal.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;
import java.util.concurrent.CancellationException;

final class zzda implements zzgs {
    final CallbackToFutureAdapter.Completer a;
    final Runnable b;
    final zzdb c;

    zzda(zzdb failureSignal, CallbackToFutureAdapter.Completer completer, Runnable runnable) {
        this.a = completer;
        this.b = runnable;
        Objects.requireNonNull(failureSignal);
        this.c = failureSignal;
    }

    @Override
    public final void a(Object obj) {
        // Completion comes first; if the signal already failed the completer, this set has no
        // effect.
        this.a.set(obj);
        zzdb.c(this.c, this.b);
    }

    @Override
    public final void b(Throwable th) {
        // Failures map as follows: a zzba passes through, a cancellation becomes code 7, and
        // anything else becomes code 0 wrapping the cause.
        if (th instanceof zzba) {
            this.a.setException(th);
        } else if (th instanceof CancellationException) {
            this.a.setException(zzba.b(7, "Operation was cancelled.", th));
        } else {
            this.a.setException(zzba.b(0, "AiCore request could not be completed.", th));
        }
        zzdb.c(this.c, this.b);
    }
}
