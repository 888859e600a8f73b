/*
 * Runs a three-tab bottom bar (home, catalog, collection) for MainActivity and swaps the matching
 * fragment into the content container when a tab is picked. initViews builds the tabs and their
 * listener, and each selection ends in showFragment. showFragment hides every cached fragment in
 * one transaction, then adds or shows the chosen one, creating it on first use and caching it in
 * the three fields. registerFragment lets fragments that already exist fill those fields first, so
 * later selections reuse them. Several interface methods here do nothing or return null.
 */
package com.meldelor.coin.client.activity.main

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.databinding.ActivityMainBinding
import com.meldelor.coin.client.fragment.HomeFragmentV2
import com.meldelor.coin.client.fragment.catalog.CatalogFragment
import com.meldelor.coin.client.fragment.collect.CollectMainFragment
import com.meldelor.coin.client.fragment.collect.CollectMainFragmentV2
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.util.StatusBarUtil

@Deprecated("")
class OthersMainActivityProxy(private val activity: MainActivity) : IMainActivityProxy {
    /**
     * The activity's supportFragmentManager is read only on first use, which is the first
     * transaction begun in showFragment.
     */
    private val fragmentManagerLazy: Lazy<FragmentManager> = lazy { activity.supportFragmentManager }
    /**
     * Read from the activity on every access rather than stored in this object.
     */
    val binding: ActivityMainBinding get() = activity.getViewBinding()
    private val fragmentManager: FragmentManager
        get() = fragmentManagerLazy.value
    /**
     * The fragment caches start null and are filled by registerFragment or by showFragment; once
     * set, they are reused for every later selection of their tab.
     */
    private var homeFragment: HomeFragmentV2? = null
    private var collectFragment: CollectMainFragment? = null
    private var catalogFragment: CatalogFragment? = null

    override fun initViews() {
        initTabLayout()
    }

    override fun setTabsEnabled(enable: Boolean) {}

    override fun setHomeVisible(visible: Boolean) {}

    override fun refreshHome() {}

    override fun getCollectFragment(): CollectMainFragmentV2? = null

    /**
     * Only the first fragment of each type is kept, and later ones of the same type are ignored.
     * Fragments of any other type fall through the when unchanged.
     */
    override fun registerFragment(fragment: Fragment) {
        when (fragment) {
            is HomeFragmentV2 -> if (null == homeFragment) {
                homeFragment = fragment
            }

            is CollectMainFragment -> if (null == collectFragment) {
                collectFragment = fragment
            }

            is CatalogFragment -> if (null == catalogFragment) {
                catalogFragment = fragment
            }
        }
    }

    /**
     * Maps outside indices to bar positions: 0 and 1 pass through, and 3 becomes position 2. Null,
     * 2 and every other value select nothing.
     */
    override fun selectTab(integer: Int?) {
        if (integer == 0) {
            binding.fancyBottomTabBar.selectTab(0)
        } else if (integer == 1) {
            binding.fancyBottomTabBar.selectTab(1)
        } else if (integer == 3) {
            //此处只有3个tab，选中最后一个
            binding.fancyBottomTabBar.selectTab(2)
        }
    }

    /**
     * Example: with the catalog tab (position 1) selected, show=true still clears the dot.
     * Whenever the dot is cleared, "sp_collect_tab_show_red_dot" is stored as false; showing the
     * dot writes nothing.
     */
    fun updateCollectRedDot(show: Boolean) {
        val showRedDot = if (isCatalogTabSelected()) {
            false
        } else {
            show
        }
        if (showRedDot) {
            binding.fancyBottomTabBar.setPointStyle(2, PointStyle.DOT)
        } else {
            LocalStore.getDefault().putBool("sp_collect_tab_show_red_dot", false)
            binding.fancyBottomTabBar.setPointStyle(2, PointStyle.NONE)
        }
    }

    /**
     * Only fragments already cached are hidden, and null fields are skipped. This lets the chosen
     * fragment be shown alone afterwards.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        homeFragment?.let {
            transaction.hide(it)
        }
        collectFragment?.let {
            transaction.hide(it)
        }
        catalogFragment?.let {
            transaction.hide(it)
        }
    }

    fun onStart() {}

    override fun handleIntent(intent: Intent?) {}
    /**
     * Tabs are added in the order home (0), catalog (1), collection (2). showFragment's positions,
     * the red dot at index 2 and isCatalogTabSelected all rely on this order. The listener is set
     * before setTabs.
     */
    private fun initTabLayout() {
        binding.fancyBottomTabBar.let {
            val tabItems = ArrayList<FancyTabWidget.TabItem>()
            tabItems.add(
                it.createTabItemWithIcons(
                    activity.getString(com.meldelor.coin.client.R.string.Home),
                    com.meldelor.coin.client.R.drawable.ic_bottombar_home_unselect,
                    com.meldelor.coin.client.R.drawable.ic_bottombar_home_select
                )
            )
            tabItems.add(
                it.createTabItemWithIcons(
                    activity.getString(com.meldelor.coin.client.R.string.Catalog),
                    com.meldelor.coin.client.R.drawable.ic_bottombar_catalog_unselect,
                    com.meldelor.coin.client.R.drawable.ic_bottombar_catalog_select
                )
            )
            tabItems.add(
                it.createTabItemWithIcons(
                    activity.getString(com.meldelor.coin.client.R.string.Collection),
                    com.meldelor.coin.client.R.drawable.ic_bottombar_collection_unselect,
                    com.meldelor.coin.client.R.drawable.ic_bottombar_collection_select
                )
            )

            it.setTextColors(
                ContextCompat.getColor(activity, com.meldelor.coin.client.R.color.color_858896),
                ContextCompat.getColor(activity, com.meldelor.coin.client.R.color.color_032e96)
            )
            it.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
                override fun onItemReselected(tabItem: FancyTabWidget.TabItem, position: Int) {
                    super.onItemReselected(tabItem, position)
                }

                override fun canSelectItem(tabItem: FancyTabWidget.TabItem, position: Int): Boolean {
                    //如果items处的label是空 先阻断点击事件
                    return if (ObjectUtils.isEmpty(tabItem.label)) {
                        false
                    } else {
                        // Tabs with a non-empty label fall back to the widget's default rule.
                        super.canSelectItem(tabItem, position)
                    }
                }

                override fun onItemSelected(tabItem: FancyTabWidget.TabItem, position: Int) {
                    // The tab is marked selected (without a second notification) before its
                    // fragment is shown.
                    it.selectTabWithNotify(position, false)
                    showFragment(position)
                }
            })

            it.setTabs(tabItems)

        }
    }

    /**
     * The position is the tab index from initTabLayout, and the fragment tag is the position as a
     * string. Example: the first time catalog is picked, tag "1" is not found, so the fragment is
     * added to flContent under "1"; later picks find it and only show it. Any other position hides
     * everything and commits with nothing shown. Any Throwable is printed and swallowed, so a
     * failure skips the status bar change.
     */
    private fun showFragment(position: Int) {
        val fragment: BaseFragment<*, *>?
        try {
            val transaction = fragmentManager.beginTransaction()
            hideAllFragments(transaction)
            when (position) {
                0 -> {
                    val currentHomeFragment = homeFragment
                    fragment = currentHomeFragment ?: HomeFragmentV2().also {
                        homeFragment = it
                    }
                }

                1 -> {
                    val currentCatalogFragment = catalogFragment
                    fragment = currentCatalogFragment ?: CatalogFragment().also {
                        catalogFragment = it
                    }
                }

                2 -> {
                    val currentCollectFragment = collectFragment
                    fragment = currentCollectFragment ?: CollectMainFragment().also {
                        collectFragment = it
                    }
                    // Opening the collection tab always clears its red dot and stores the flag as
                    // false.
                    updateCollectRedDot(false)
                }

                else -> fragment = null
            }

            if (null != fragment) {
                // Lookup is by tag in the fragment manager, not by the cached field. This keeps a
                // fragment that is already added from being added a second time.
                if (null == fragmentManager.findFragmentByTag(position.toString())) {
                    transaction.add(
                        com.meldelor.coin.client.R.id.flContent,
                        fragment,
                        position.toString()
                    )
                } else {
                    transaction.show(fragment)
                }
            }

            // commit() schedules the transaction on the main thread instead of running it at once.
            transaction.commit()

            // The home tab gets a dark status bar, and every other position, including unknown
            // ones, gets a light one.
            if (position == 0) {
                StatusBarUtil.makeStatusBarDark(activity)
            } else {
                StatusBarUtil.makeStatusBarLight(activity)
            }
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }

    }

    private fun isCatalogTabSelected(): Boolean {
        // Position 1 is the catalog tab in the order built by initTabLayout.
        return binding.fancyBottomTabBar.getSelectedPosition() == 1
    }
}
