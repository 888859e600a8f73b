/*
 * Passes each received Bundle to callback, which must be assigned first.
 */
package com.meldelor.coin.messenger

import android.os.Bundle

class CallbackObserver : Observer() {

    lateinit var callback: Function1<Bundle, Unit>

    override fun onReceive(data: Bundle) {
        callback(data)
    }
}
