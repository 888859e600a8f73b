/*
 * Serves as the base for ViewPager2 pages hosted inside a fragment, with item ids equal to
 * positions, so that findFragment can fetch a created page from the host's childFragmentManager by
 * the adapter's tag.
 */
package com.meldelor.coin.client.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * fragmentStateAdapter 只支持 childFragmentManager
 */

abstract class BaseVp2PagerStateFragmentAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun findFragment(position: Int): Fragment? {
        val itemId = getItemId(position)
        // FragmentStateAdapter 以 "f" + itemId 作为 fragment 的 tag
        return fragment.childFragmentManager.findFragmentByTag("f$itemId")
    }
}
