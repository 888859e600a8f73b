/*
 * Wraps a fixed fragment list for a classic ViewPager in which only the current page is resumed,
 * and tracks which pages are live. instantiateItem records each fragment under its position and
 * destroyItem removes it, so getCachedFragment returns the attached instance or null.
 */
package com.meldelor.coin.client.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class BaseVpFragmentAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>?,
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentCache = HashMap<Int, Fragment?>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragmentCache.remove(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping the existing ones.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null titles list, or one shorter than the fragment list, gives a null title.
        return titles?.getOrNull(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        // A non-Fragment object is stored as null through the safe cast.
        fragmentCache[position] = obj as? Fragment
        return obj
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getCachedFragment(position: Int): Fragment? {
        return fragmentCache[position]
    }
}
