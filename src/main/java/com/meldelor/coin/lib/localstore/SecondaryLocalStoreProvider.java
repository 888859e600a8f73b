package com.meldelor.coin.lib.localstore;

import kotlin.jvm.functions.Function0;

/**
 * Calls LocalStore.getDefault() again on each invoke.
 */
public final class SecondaryLocalStoreProvider implements Function0 {

    @Override
    public final Object invoke() {
        return LocalStore.getDefault();
    }
}
