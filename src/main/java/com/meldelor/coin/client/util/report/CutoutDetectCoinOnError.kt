package com.meldelor.coin.client.util.report

internal object CutoutDetectCoinOnError : (Throwable?) -> Unit {
    /**
     * Errors are ignored here; the continuation is not resumed by this handler.
     */
    override fun invoke(p1: Throwable?) {
        // 识别错误不做处理
    }
}
