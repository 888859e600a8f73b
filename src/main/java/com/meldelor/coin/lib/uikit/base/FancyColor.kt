/*
 * Keeps a private enabled flag, false at start, that subclasses can only read.
 */
package com.meldelor.coin.lib.uikit.base

open class FancyColor {
    private var enabled = false
    protected val isEnabled: Boolean get() = enabled
}
