package com.meldelor.coin.lib.util.callback

import java.util.HashMap

fun interface ICheckLogin {
    /**
     * Receives the result map, e.g. {"isLogin": "1"}.
     */
    fun callbackParams(params: HashMap<*,*>)

    companion object
}
