/*
 * Adapts TabLayout's selection callbacks so that subclasses only receive non-null tabs: each final
 * override drops a null tab and forwards any other to the matching abstract handler.
 */
package com.meldelor.coin.lib.uikit.common

import com.google.android.material.tabs.TabLayout

abstract class SafeOnTabSelectedListener : TabLayout.OnTabSelectedListener {
    abstract fun handleSelected(tab: TabLayout.Tab)
    abstract fun handleUnselected(tab: TabLayout.Tab)
    abstract fun handleReselected(tab: TabLayout.Tab)

    final override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            handleSelected(it)
        }
    }

    final override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            handleUnselected(it)
        }
    }

    final override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            handleReselected(it)
        }
    }
}
