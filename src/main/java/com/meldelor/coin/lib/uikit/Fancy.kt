/*
 * Holds one lazily created shared instance that keeps a list of widgets; addWidget skips a widget
 * already in the list, so each appears at most once, and removeWidget drops it.
 */
package com.meldelor.coin.lib.uikit

import com.meldelor.coin.lib.uikit.base.FancyWidget

import kotlin.Lazy

class Fancy private constructor() {
    companion object {
        private val instanceLazy: Lazy<Fancy> = lazy { Fancy() }

        val instance: Fancy by instanceLazy
    }

    private val widgets: MutableList<FancyWidget> = mutableListOf()

    fun addWidget(widget: FancyWidget) {
        if (!widgets.contains(widget)) {
            widgets.add(widget)
        }
    }

    fun removeWidget(widget: FancyWidget) {
        widgets.remove(widget)
    }
}
