/*
 * Runnable that cancels its future without interrupting; zzdb.a registers it so that cancelling
 * the wrapper also cancels the source.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.common.util.concurrent.ListenableFuture;

public final class zzcx implements Runnable {
    public final ListenableFuture t;

    public zzcx(ListenableFuture future) {
        this.t = future;
    }

    @Override
    public final void run() {
        this.t.cancel(false);
    }
}
