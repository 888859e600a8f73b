/*
 * Wraps the default behaviour that each action falls back to through callSuper.
 */
package com.meldelor.coin.lib.webview.action

abstract class SuperAction<T> {

    internal fun callSuper(): T {
        return onCallSuper()
    }

    abstract fun onCallSuper(): T

}
