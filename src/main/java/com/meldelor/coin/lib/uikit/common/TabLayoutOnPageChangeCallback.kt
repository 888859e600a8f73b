package com.meldelor.coin.lib.uikit.common

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import java.lang.ref.WeakReference

class TabLayoutOnPageChangeCallback(tabLayout: TabLayout?) : ViewPager2.OnPageChangeCallback() {
    /**
     * Held weakly so the pager callback does not keep a detached TabLayout alive.
     */
    private var tabLayoutRef: WeakReference<TabLayout>? = WeakReference(tabLayout)
    private var scrollState = 0
    private var previousScrollState = 0

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Both states are kept because text and indicator updates depend on the transition, not
        // only the current state.
        previousScrollState = scrollState
        scrollState = state
        try {
            val refT = tabLayoutRef?.get()
            // Reflection reaches a private TabLayout method; if it is renamed or removed the
            // exception is printed and scroll state is not forwarded.
            val updateViewPagerScrollState = TabLayout::class.java.getDeclaredMethod(
                "updateViewPagerScrollState",
                java.lang.Integer.TYPE
            )
            updateViewPagerScrollState.isAccessible = true
            updateViewPagerScrollState.invoke(refT, scrollState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val tabLayout: TabLayout? = tabLayoutRef?.get()
        if (tabLayout != null) { // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            val updateText =
                scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
            // Update the indicator if we're not settling after being idle; that case is
            // handled by onPageSelected() instead.
            val updateIndicator =
                scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState != ViewPager2.SCROLL_STATE_IDLE
            tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val tabLayout: TabLayout? = tabLayoutRef?.get()
        // The bounds check avoids getTabAt returning null when the pager has more pages than tabs.
        if (tabLayout != null && tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) { // Select the tab, only updating the indicator if we're not being dragged/settled
            // (since onPageScrolled will handle that).
            val updateIndicator = scrollState == ViewPager2.SCROLL_STATE_IDLE || (scrollState
                    == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE)
            tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator)
        }
    }
}
