package com.meldelor.coin.extensions

/**
 * @desc   取消接口
 */
interface Cancelable {
    /**
     * Stops ongoing work; implementations define repeat-call behavior.
     */
    fun cancel()
}
