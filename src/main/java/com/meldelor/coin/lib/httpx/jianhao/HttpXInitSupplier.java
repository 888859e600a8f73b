package com.meldelor.coin.lib.httpx.jianhao;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 that builds a Retrofit from HttpXInit.newRetrofitBuilder() each time it is invoked.
 */
public final class HttpXInitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return HttpXInit.INSTANCE.newRetrofitBuilder().build();
    }
}
