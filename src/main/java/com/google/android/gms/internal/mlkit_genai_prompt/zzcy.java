/*
 * Runnable that fails a CallbackToFutureAdapter completer with the Throwable taken from zzey when
 * it runs; zzdb.a queues it until the signal fires.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class zzcy implements Runnable {
    public final CallbackToFutureAdapter.Completer t;
    // supplies the failure to report
    public final zzey x;

    public zzcy(CallbackToFutureAdapter.Completer completer, zzey source) {
        this.t = completer;
        this.x = source;
    }

    @Override
    public final void run() {
        Throwable th = (Throwable) this.x.zza();
        this.t.setException(th);
    }
}
