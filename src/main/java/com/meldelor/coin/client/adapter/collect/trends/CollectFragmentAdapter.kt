/*
 * Gives a ViewPager one fragment per page type, in the key order of the map passed to
 * initFragments. initFragments must run before the pager queries the adapter, or the lateinit
 * fields throw. instantiateItem and destroyItem keep activeFragments in step with the attached
 * fragments. getItemPosition uses that map to turn a fragment back into its type's current index.
 * Item ids come from the enum ordinal, so each type keeps the same id when pages are reordered.
 */
package com.meldelor.coin.client.adapter.collect.trends

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.meldelor.coin.lib.logger.WPTLogger

class CollectFragmentAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    private lateinit var fragmentMap: Map<PageType, Fragment>
    private lateinit var pageTypes: List<PageType>
    private lateinit var activeFragments: HashMap<PageType, Fragment>

    enum class PageType {
        FIRST, SECOND, THIRD
    }

    private var pageTitles: List<String>? = null

    fun initFragments(
        fragmentFactory : Map<PageType, Fragment>,
        titles: List<String>? = null
    ) {
        fragmentMap = fragmentFactory
        // Page order follows the map's key order. Titles are matched to pages by index in this
        // order.
        pageTypes = fragmentFactory.keys.toList()
        pageTitles = titles
        activeFragments = hashMapOf()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes every entry whose fragment equals the destroyed object.
        activeFragments.entries.removeAll { it.value == obj }
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int = pageTypes.size

    /**
     * FragmentPagerAdapter looks up existing fragments by this id, so a type keeps its fragment
     * even if its position changes.
     */
    override fun getItemId(position: Int): Long = pageTypes[position].ordinal.toLong()

    override fun getItemPosition(obj: Any): Int {
        val type = activeFragments.entries.find { it.value == obj }?.key
        if (type == null){
            WPTLogger.error("tag","getItemPosition type = " + type)
            return POSITION_NONE
        }
        // For example, with keys in the order SECOND, FIRST, the fragment for FIRST reports
        // position 1.
        val newType = if (pageTypes.contains(type)) pageTypes.indexOf(type) else POSITION_NONE
        WPTLogger.error("tag","getItemPosition newType = " + newType)
        return newType
    }



    override fun getPageTitle(position: Int): CharSequence? {
        // Null titles, or an index past the end of the list, give no title.
        return pageTitles?.getOrNull(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        val pageType = pageTypes[position]
        activeFragments[pageType] = fragment
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        val pageType = pageTypes[position]
        // The !! holds because pageTypes is built from this map's keys.
        return fragmentMap[pageType]!!
    }
}
