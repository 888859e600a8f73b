package com.meldelor.coin.lib.uikit.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

/**
 * TabLayout that can veto tab selection through TabSelectableListener.
 */
class FancyInternalTabLayout : TabLayout {

    private var tabSelectableListener: TabSelectableListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A null tab, or no listener, counts as selectable, so the default behaviour is unchanged.
     */
    private fun shouldSelectTab(tab: TabLayout.Tab?): Boolean = tab?.let {
        tabSelectableListener?.isTabSelectable(it) ?: true
    } ?: true

    /**
     * A vetoed selection is dropped entirely. The indicator and the selected tab both stay as they
     * were.
     */
    override fun selectTab(tab: TabLayout.Tab?, updateIndicator: Boolean) {
        if (shouldSelectTab(tab)) {
            super.selectTab(tab, updateIndicator)
        }
    }

    fun setTabSelectableListener(tabSelectableListener: TabSelectableListener) {
        this.tabSelectableListener = tabSelectableListener
    }

    /**
     * Tab selectable listener
     */
    interface TabSelectableListener {
        /**
         * Called when tab needs to determine if it can be selected.
         *
         *
         * @param tab which wants to be selected.
         * @return A boolean value to indicate that tab can be selected.
         */
        fun isTabSelectable(tab: TabLayout.Tab): Boolean
    }
}
