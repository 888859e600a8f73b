/*
 * Declares a single-method callback that receives a loosely typed result map.
 */
package com.meldelor.coin.lib.util.callback

import java.util.HashMap

/**
 * description: 支付回调事件
 */
fun interface IPayCallback {
    fun callbackParams(params: HashMap<*,*>)

    companion object
}
