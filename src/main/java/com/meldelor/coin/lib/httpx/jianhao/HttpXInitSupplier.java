package com.meldelor.coin.lib.httpx.jianhao;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 that returns HttpXInit.getRetrofit() each time it is invoked.
 */
public final class HttpXInitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return HttpXInit.getRetrofit();
    }
}
