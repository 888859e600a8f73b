/*
 * Failure signal shared by many futures: a() wraps a future so that the wrapper fails with an
 * error from zzey once d() fires, unless the source settles first. Pending runnables sit in a list
 * guarded by a lock.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class zzdb {
    // guards b and c
    private final Object a = new Object();
    // pending failure runnables
    private final List b = new ArrayList();
    // set once the signal has fired
    private boolean c;

    /**
     * Removing an absent runnable is allowed only after firing, because d() clears the list;
     * before that it throws zzez.
     */
    static void c(zzdb failureSignal, Runnable runnable) {
        synchronized (failureSignal.a) {
            if (!failureSignal.b.remove(runnable)) {
                if (!failureSignal.c) {
                    throw new zzez();
                }
            }
        }
    }

    final ListenableFuture a(ListenableFuture future, zzey errorSource) {
        zzdb failureSignal = this;
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.addCancellationListener(new zzcx(future), zzhk.b());
            Runnable runnable = new zzcy(completer, errorSource);
            synchronized (failureSignal.a) {
                if (failureSignal.c) {
                    // Already fired: fail the wrapper at once instead of queuing.
                    runnable.run();
                } else {
                    failureSignal.b.add(runnable);
                }
            }
            zzgu.g(future, new zzda(failureSignal, completer, runnable), zzhk.b());
            return "FailureSignal.propagate";
        });
    }

    final void d() {
        List listenersCopy;
        synchronized (this.a) {
            this.c = true;
            List listeners = this.b;
            listenersCopy = zzfl.t(listeners);
            listeners.clear();
        }
        // The runnables run on a snapshot after the lock is released, so c() or a() called from
        // them finds the flag set and the list empty.
        int size = listenersCopy.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) listenersCopy.get(i)).run();
        }
    }
}
