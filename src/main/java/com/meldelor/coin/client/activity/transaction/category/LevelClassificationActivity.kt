/*
 * Shows one second-level goods category as a row of tabs over a ViewPager2, with one page for each
 * third-level category passed in the launching intent. initView reads the extras, and initData
 * then copies the level-3 list, builds the pager and selects the tab whose secCategory matches the
 * requested one. The filter state (region, price bounds, sort) lives in activity fields.
 * createFragment reads those fields for new pages, and the filter dialog's confirm callback
 * rewrites them and passes them to pages already built. The search box opens the history screen
 * scoped to the category of the selected tab.
 */
package com.meldelor.coin.client.activity.transaction.category

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryLevel2Bean
import com.meldelor.coin.client.bean.transation.category.GoodsCategoryLevel3Bean
import com.meldelor.coin.client.databinding.ActivityLevelClassificationBinding
import com.meldelor.coin.client.dialog.transaction.FilterRegionsDialog
import com.meldelor.coin.client.fragment.transaction.LevelClassificationFragment
import com.meldelor.coin.extensions.parseDoubleOrZero
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class LevelClassificationActivity : BaseActivity<BaseViewModel, ActivityLevelClassificationBinding>() {
    private var level2Bean: GoodsCategoryLevel2Bean? = null
    private var selectedSecCategory: String? = null
    private var pagerAdapter: BaseVp2PagerStateActivityAdapter? = null
    /**
     * This list is the only source for tab count, titles and page content. It is filled in
     * initData, so setupViewPager must run after it.
     */
    private val level3Beans = mutableListOf<GoodsCategoryLevel3Bean>()
    /**
     * These filter fields start as empty strings and are handed unchanged to every page until the
     * filter dialog is confirmed.
     */
    private var region: String? = ""
    private var minPrice: String? = ""
    private var maxPrice: String? = ""
    private var sortType: String? = ""
    private var filterDialog: FilterRegionsDialog? = null

    companion object {
        /**
         * Nothing is launched when context is null. The extra keys must match the ones initView
         * reads.
         */
        fun start(context: Context?, level2Bean: GoodsCategoryLevel2Bean?, selectedSecCategory: String?) {
            val context = context ?: return
            val intent = Intent(context, LevelClassificationActivity::class.java)
                .putExtra("level2ItemBean", level2Bean)
                .putExtra("selectSecCategory", selectedSecCategory)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        level2Bean = intent?.getParcelableExtra<GoodsCategoryLevel2Bean>("level2ItemBean")
        selectedSecCategory = intent?.getStringExtra("selectSecCategory")
        setActivityTitle(level2Bean?.name)

        binding.searchView.setOnSafeClick {
            // getOrNull yields a null section when the selected position has no matching entry,
            // for example when the list is empty; start accepts that.
            val section =
                level3Beans.getOrNull(binding.fancyTabBar.getSelectedPosition())
            ProductsSearchHistoryActivity.start(this, section)
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // This runs before setupViewPager, because getItemCount and the offscreen limit both read
        // the list size.
        level2Bean?.list?.let { level3Beans.addAll(it) }
        setupViewPager()

        // indexOfFirst gives -1 when no entry matches, and then the default tab stays selected.
        val targetIndex = level3Beans.indexOfFirst { it.secCategory == selectedSecCategory }
        if (targetIndex >= 0) {
            binding.fancyTabBar.selectTab(targetIndex)
        }
    }


    private fun setupViewPager() {
        pagerAdapter = object : BaseVp2PagerStateActivityAdapter(this) {
            override fun getItemCount() = level3Beans.size

            override fun createFragment(position: Int): Fragment {
                val section = level3Beans.getOrNull(position)
                return LevelClassificationFragment.newInstance(
                    section?.secCategory,
                    region,
                    minPrice,
                    maxPrice,
                    sortType
                )
            }
        }

        binding.fancyTabBar.setTabItemMaxWidth(Int.MAX_VALUE)
        // Every tab's page is kept alive, so a filter change is passed on to each page already
        // built.
        binding.viewPager.offscreenPageLimit = level3Beans.size.coerceAtLeast(1)
        binding.viewPager.adapter = pagerAdapter
        binding.fancyTabBar.setUpWithViewPager2(binding.viewPager, object : FancyTabWidget.ViewPager2PageTitleGenerator {
            override fun getPageTitle(position: Int): String {
                return level3Beans.getOrNull(position)?.name ?: ""
            }
        })
        binding.fancyTabBar.setTextColors(Color.parseColor("#656979"), Color.parseColor("#FFFFFF"))
        binding.fancyTabBar.setBackgroundResources(R.drawable.tab_transaction_unselect, R.drawable.tab_transaction_select)
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)

        binding.filterView.setOnSafeClick {
            // The dialog is created on the first click and reused after that, so it is the same
            // dialog instance on every later open.
            if (filterDialog == null) {
                filterDialog = FilterRegionsDialog(this@LevelClassificationActivity)
            }

            filterDialog?.resetFilterCount()
            filterDialog?.show()
            filterDialog?.setOnFilterConfirmListener { region, minPrice, maxPrice, sort ->
                this@LevelClassificationActivity.region = region
                // Prices are stored as whole hundredths. For example, "12.34" becomes 1234, and
                // "12.345" gives 1234.5, which toInt truncates to 1234. An empty input stays "".
                this@LevelClassificationActivity.minPrice =
                    if (ObjectUtils.isEmpty(minPrice)) {
                        ""
                    } else {
                        ((minPrice?.parseDoubleOrZero() ?: 0.0).toBigDecimal().movePointRight(2).toDouble().toInt()).toString()
                    }
                this@LevelClassificationActivity.maxPrice =
                    if (ObjectUtils.isEmpty(maxPrice)) {
                        ""
                    } else {
                        ((maxPrice?.parseDoubleOrZero() ?: 0.0).toBigDecimal().movePointRight(2).toDouble().toInt()).toString()
                    }
                this@LevelClassificationActivity.sortType = sort

                // This is called only after all four fields are set, so each page receives one
                // consistent set of filters.
                refreshSelectedFragment()
            }
            filterDialog?.setOnCountListener {
                // A count of 0 shows the plain label; a count of 3 shows the label followed by
                // "·3".
                if (it == 0)
                    binding.filterView.text = getString(R.string.Filter)
                else
                    binding.filterView.text = "${getString(R.string.Filter)}·${it}"
            }
        }

    }

    private fun refreshSelectedFragment() {
        // Every page already created is updated; a page not yet created gets the current
        // filters through createFragment instead.
        level3Beans.forEachIndexed { index, section ->
            val fragment = pagerAdapter?.findFragment(index)
            if (fragment is LevelClassificationFragment) {
                fragment.updateFilters(section.secCategory, region, minPrice, maxPrice, sortType)
            }
        }
    }
}
