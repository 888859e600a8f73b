/*
 * Shows a pager of collection pages in one of two modes: coins, which is the default, or notes,
 * used only by the CollectNotesFragment subclass. Coins mode has three pages (All, Custom sets and
 * Official sets) and notes mode has only the first two. initView fills the pager, obtains an
 * activity-scoped CollectSetInfoViewModel and binds the parent CollectMainFragment's coins or
 * notes tab bar. On every resume, syncModelMode asks that ViewModel to load set info for the
 * current mode. This relies on initView having set the ViewModel before onResume runs.
 */
package com.meldelor.coin.client.fragment.collect

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.FragmentCollectCoinsBinding
import com.meldelor.coin.client.fragment.catalog.CatalogCollectionProgressListFragment
import com.meldelor.coin.client.viewmodel.collect.CollectSetInfoViewModel
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel

@Deprecated("")
open class CollectCoinsFragment: BasePage2Fragment<BaseViewModel, FragmentCollectCoinsBinding>(){
    /**
     * This is scoped to the host activity, so other fragments of that activity share it. It stays
     * null when hostActivity is null, and then syncModelMode does nothing.
     */
    private var setInfoViewModel: CollectSetInfoViewModel? = null

    // Every subclass except the notes one shows coins
    private fun isCoinsMode(): Boolean {
        // This base class also counts as coins mode, because only CollectNotesFragment fails the
        // check.
        return this !is CollectNotesFragment
    }
    override fun initData() {

    }

    override fun lazyLoad() {
    }

    override fun initView() {
        val isCoins = isCoinsMode()
        if (isCoins) {
            // Inside this branch isCoinsMode() is true, so both child fragments receive "1".
            binding.viewPager.adapter = BaseVpFragmentAdapter(
                childFragmentManager,
                arrayListOf(
                    CollectionAllFragment.newInstance(if (isCoinsMode()) "1" else "0"),
                    CustomSetsFragment.newInstance(if (isCoinsMode()) "1" else "0"),
                    CatalogCollectionProgressListFragment()
                ), arrayListOf(
                    getString(R.string.All),
                    getString(R.string.Custom_sets),
                    getString(R.string.Official_sets)
                )
            )
        } else {
            // Here the mode is notes, so both children receive "0" and the Official sets page is
            // left out.
            binding.viewPager.adapter = BaseVpFragmentAdapter(
                childFragmentManager,
                arrayListOf(
                    CollectionAllFragment.newInstance(if (isCoinsMode()) "1" else "0"),
                    CustomSetsFragment.newInstance(if (isCoinsMode()) "1" else "0")
                ), arrayListOf(getString(R.string.All), getString(R.string.Custom_sets))
            )
        }
        hostActivity?.let { setInfoViewModel = ViewModelProvider(it)[CollectSetInfoViewModel::class.java] }
        (parentFragment as? CollectMainFragment)?.also {
            // The tab bar is picked by mode. If the parent is not a CollectMainFragment, no tab
            // bar is bound to this pager.
            if (isCoinsMode()) {
                it.getCoinsTabBar().setUpWithViewPager(binding.viewPager)
                it.getCoinsTabBar().setTextColorsWithRefresh(
                    Color.parseColor("#656979"), Color.parseColor("#040A23"), true
                )
                it.getCoinsTabBar().setTabMode(0)
                it.getCoinsTabBar().setTextTypefaces(
                    0, 1, true
                )
            } else {
                it.getNotesTabBar().setUpWithViewPager(binding.viewPager)
                it.getNotesTabBar().setTextColorsWithRefresh(
                    Color.parseColor("#656979"), Color.parseColor("#040A23"), true
                )
                it.getNotesTabBar().setTabMode(0)
                it.getNotesTabBar().setTextTypefaces(
                    0, 1, true
                )
            }
        }

    }

    private fun initListeners() {
    }

    fun syncModelMode() {
        // This passes true for coins and false for notes.
        setInfoViewModel?.loadSetInfo(isCoinsMode())
    }

    override fun onResume() {
        super.onResume()
        // The set info is reloaded on each resume, so the shared ViewModel reflects this
        // fragment's mode again after another page has used it.
        syncModelMode()
    }
}
