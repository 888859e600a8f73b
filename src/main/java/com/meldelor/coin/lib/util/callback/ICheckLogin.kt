package com.meldelor.coin.lib.util.callback

import java.util.HashMap

interface ICheckLogin {
    /**
     * Receives the callback's parameter map; the key and value types are left open.
     */
    fun callbackParams(params: HashMap<*,*>)

    companion object
}
