/*
 * Feeds ViewPager2 from an internal fragment list that callers fill with addFragment;
 * createFragment returns the stored instance at that position, and item ids equal positions.
 */
package com.meldelor.coin.client.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

@Deprecated(
    "use BaseVp2PagerStateFragmentAdapter & BaseVp2PagerStateActivityAdapter",
)
class BaseVp2PagerStateAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
        // A position past the list's end throws IndexOutOfBoundsException, so fragments must be
        // added before the pager asks for them.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
