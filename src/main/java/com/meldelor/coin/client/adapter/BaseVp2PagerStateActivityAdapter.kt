/*
 * Serves as the base for ViewPager2 pages hosted by an activity, with item ids equal to positions,
 * so that findFragment can fetch a created page from the activity's supportFragmentManager by its
 * adapter tag.
 */
package com.meldelor.coin.client.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseVp2PagerStateActivityAdapter(private val activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun findFragment(position: Int): Fragment? {
        val itemId = getItemId(position)
        // FragmentStateAdapter 以 "f" + itemId 作为 fragment 的 tag
        return activity.supportFragmentManager.findFragmentByTag("f$itemId")
    }
}
