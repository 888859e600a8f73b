/*
 * Swallows any detection error, including null, without side effects.
 */
package com.meldelor.coin.client.util.report

internal object CutoutDetectCoinOnError : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // 识别错误不做处理
    }
}
