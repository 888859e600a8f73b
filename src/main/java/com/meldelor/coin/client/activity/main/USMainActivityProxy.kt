/*
 * Drives the main screen's bottom tab bar and the four content fragments it swaps inside the
 * activity's flContent container. initViews builds four tabs (Home, Transaction, Collection, My)
 * whose positions 0–3 match the cases in showTab. Selecting a tab hides every known fragment,
 * creates the target on first use, and adds it with its position as the tag, or shows it if it was
 * already added. The fragment fields are shared by showTab, registerFragment and the reselect
 * handler, so a fragment registered from outside is reused rather than recreated. Outside callers
 * switch tabs through selectTab, which clears fromTabClick for that call so those switches skip
 * the interstitial ad.
 */
package com.meldelor.coin.client.activity.main

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.databinding.ActivityMainBinding
import com.meldelor.coin.client.fragment.HomeFragment
import com.meldelor.coin.client.fragment.MyFragmentV2
import com.meldelor.coin.client.fragment.collect.CollectMainFragmentV2
import com.meldelor.coin.client.fragment.transaction.TransactionMainFragment
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.google.GoogleAdShowManager
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.base.FancyTabWidget.TabItem
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class USMainActivityProxy(
    val mActivity: MainActivity,
) : IMainActivityProxy {

    /**
     * Read from the activity on each access rather than stored here.
     */
    val binding: ActivityMainBinding
        get() = mActivity.getViewBinding()
    private var homeFragment: HomeFragment? = null
    private var collectFragment: CollectMainFragmentV2? = null
    private var transactionFragment: TransactionMainFragment? = null
    private var myFragment: MyFragmentV2? = null
    /**
     * Set to false only inside selectTab; onItemSelected shows the interstitial ad only while this
     * is true.
     */
    private var fromTabClick = true
    /**
     * Lazy, so the activity's supportFragmentManager is fetched at the first transaction rather
     * than at construction.
     */
    private val fragmentManager: FragmentManager by lazy { mActivity.supportFragmentManager }

    /**
     * Null fields are skipped, so only fragments that were created or registered get hidden.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        homeFragment?.let { transaction.hide(it) }
        transactionFragment?.let { transaction.hide(it) }
        myFragment?.let { transaction.hide(it) }
        collectFragment?.let { transaction.hide(it) }
    }

    private fun initTabs() {
        val tabBar = binding.fancyBottomTabBar

        // Insertion order fixes the positions that showTab and the reselect handler use: 0 Home, 1
        // Transaction, 2 Collection, 3 My.
        val tabs = arrayListOf<TabItem>()
        with(tabBar) {
            tabs += createTabItemWithIcons(
                mActivity.getString(R.string.Home),
                R.drawable.ic_bottombar_home_unselect,
                R.drawable.ic_bottombar_home_select,
            )
            tabs += createTabItemWithIcons(
                mActivity.getString(R.string.Transaction),
                R.drawable.ic_bottombar_transaction_unselect,
                R.drawable.ic_bottombar_transaction_select,
            )
            tabs += createTabItemWithIcons(
                mActivity.getString(R.string.Collection),
                R.drawable.ic_bottombar_collection_unselect,
                R.drawable.ic_bottombar_collection_select,
            )
            tabs += createTabItemWithIcons(
                mActivity.getString(R.string.My),
                R.drawable.ic_bottombar_my_unselect,
                R.drawable.ic_bottombar_my_select,
            )
            setTextColors(
                ContextCompat.getColor(
                    mActivity,
                    R.color.base_color_9aa0b1
                ), ContextCompat.getColor(mActivity, R.color.color_032e96)
            )
        }

        // 首次选中时跳过震动和广告
        var ignoreNextSelect = true

        // The listener captures ignoreNextSelect, so the first onItemSelected after initTabs still
        // switches fragments but returns before vibrating or showing an ad.
        tabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {

            // Tapping the tab that is already selected refreshes its fragment. Each call is
            // wrapped in runCatching, so an exception thrown by the fragment is swallowed. For
            // example, reselecting position 1 calls reloadCurrentTab, or does nothing if no
            // transaction fragment exists yet.
            override fun onItemReselected(tabItem: TabItem, position: Int) {
                super.onItemReselected(tabItem, position)
                WPTLogger.error("tag", "tab重复点击 isFromTabClick = $fromTabClick")
                when (position) {
                    0 -> {
                        runCatching {
                            homeFragment?.finishRefreshSafely()
                        }
                    }

                    1 -> {
                        runCatching {
                            transactionFragment?.reloadCurrentTab()
                        }
                    }

                    2 -> {
                        runCatching {
                            collectFragment?.refreshCurrentFragment()
                        }
                    }

                    3 -> {
                        runCatching {
                            myFragment?.refreshCurrentPage()
                        }
                    }
                }
            }

            // ObjectUtils.isEmpty treats a null or empty label as empty, so that tab is refused;
            // otherwise the base rule decides.
            override fun canSelectItem(tabItem: TabItem, index: Int): Boolean {
                if (ObjectUtils.isEmpty(tabItem.label)) return false
                return super.canSelectItem(tabItem, index)
            }

            override fun onItemSelected(tabItem: TabItem, index: Int) {
                WPTLogger.error("tag", "tab点击 isFromTabClick = $fromTabClick")
                // The fragment switch runs before the first-select check, so the initial selection
                // still displays its fragment.
                showTab(index)

                if (ignoreNextSelect) {
                    ignoreNextSelect = false
                    return
                }

                ShockUtil.vibrate(mActivity)

                // Only for selections that did not come from selectTab: any pending "tabSwitch" ad
                // is cancelled before another one is tried.
                if (fromTabClick) {
                    GoogleAdShowManager.apply {
                        cancelAd("tabSwitch")
                        tryShowInterstitialAd("tabSwitch")
                    }
                }
            }
        })

        // The listener is attached before the tabs are set, so if setting them selects a tab, that
        // selection reaches onItemSelected.
        tabBar.setTabs(tabs)
    }

    /**
     * 切换显示的Tab
     */
    private fun showTab(index: Int) {
        // Any exception from building or committing the transaction is caught, and its stack trace
        // is printed.
        runCatching {
            val transaction = fragmentManager.beginTransaction()

            hideAllFragments(transaction)

            // Each case creates its fragment only while the field is null, so a fragment set
            // earlier by registerFragment is reused. An index outside 0–3 yields null, and the
            // transaction only hides.
            val targetFragment = when (index) {
                0 -> {
                    if (homeFragment == null) {
                        homeFragment = HomeFragment()
                    }
                    homeFragment
                }

                1 -> {
                    if (transactionFragment == null) {
                        transactionFragment = TransactionMainFragment()
                    }
                    transactionFragment
                }

                2 -> {
                    if (collectFragment == null) {
                        collectFragment = CollectMainFragmentV2()
                    }
                    collectFragment
                }

                3 -> {
                    if (myFragment == null) {
                        myFragment = MyFragmentV2()
                    }
                    myFragment.also {
                        setTabsEnabled(false)
                    }
                }

                else -> null
            }

            targetFragment?.let {
                // The tag is the index as a string. For example, the first showTab(2) finds
                // nothing tagged "2" and adds the collection fragment under that tag; later calls
                // find it and only show it.
                if (fragmentManager.findFragmentByTag(index.toString()) == null) {
                    transaction.add(R.id.flContent, it, index.toString())
                } else {
                    transaction.show(it)
                }
            }

            // commit schedules the transaction rather than applying it immediately, so the status
            // bar update below can run before the fragment change takes effect.
            transaction.commit()

            // 切换完成后更新状态栏
            if (index == 0) {
                // On the home tab the fragment sets the status bar itself; every other tab gets a
                // light status bar.
                homeFragment?.updateStatusBar()
            } else {
                StatusBarUtil.makeStatusBarLight(mActivity)
            }

        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun initViews() {
        initTabs()

        Messenger.getInstance().observe(mActivity, 10016, object:
            Observer() {
            override fun onReceive(bundle: Bundle) {
            }
        })
    }

    override fun setTabsEnabled(enable: Boolean) {
    }

    /**
     * Has no effect until a home fragment has been created or registered.
     */
    override fun setHomeVisible(visible: Boolean) {
        homeFragment?.setWithdrawGuideVisible(visible)
    }

    /**
     * Maps caller indices to tab positions: 0 to Home (0), 3 to Collection (2), 4 to Transaction
     * (1), 5 to My (3). Indices 1 and 2, null and any other value do nothing. Index 5 is skipped
     * when My is already selected.
     */
    override fun selectTab(index: Int?) {
        // fromTabClick stays false only for this call, so any selection it triggers skips the ad.
        // It is restored to true afterwards.
        fromTabClick = false
        when (index) {
            0 -> binding.fancyBottomTabBar.selectTab(0)
            1, 2 -> {}
            3 -> binding.fancyBottomTabBar.selectTab(2)
            4 -> binding.fancyBottomTabBar.selectTab(1)
            5 -> {
                if (binding.fancyBottomTabBar.getSelectedPosition() != 3) {
                    binding.fancyBottomTabBar.selectTab(3)
                }
            }
            else -> {}
        }
        fromTabClick = true
    }

    /**
     * Keeps only the first instance of each fragment type and ignores later ones. showTab then
     * reuses the stored instance instead of creating a new one.
     */
    override fun registerFragment(fragment: Fragment) {
        if (fragment is HomeFragment && homeFragment == null) {
            homeFragment = fragment
        }
        if (fragment is TransactionMainFragment && transactionFragment == null) {
            transactionFragment = fragment
        }
        if (fragment is MyFragmentV2 && myFragment == null) {
            myFragment = fragment
        }
        if (fragment is CollectMainFragmentV2 && collectFragment == null) {
            collectFragment = fragment
        }
    }

    /**
     * Returns null until the Collection tab has been shown or a collection fragment has been
     * registered.
     */
    override fun getCollectFragment(): CollectMainFragmentV2? {
        return collectFragment
    }

    /**
     * reloadHome runs only when a home fragment exists.
     */
    override fun refreshHome() {
        homeFragment?.apply {
            reloadHome()
        }
    }

    override fun handleIntent(intent: Intent?) {
    }

}
