/*
 * Single-method interface whose implementer answers with a Boolean whether to intercept.
 */
package com.meldelor.coin.lib.base.listener

interface OnGoogleAdInterceptListener {
    fun shouldIntercept(): Boolean
}
