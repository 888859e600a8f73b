/*
 * Shows prize details as swipeable tabs over a ViewPager2. initView wires the adapter and the tab
 * bar to the mutable tabs list and then requests the data. The prizeDetail observer refills that
 * list, refreshes the pager and selects the tab whose key equals the prizeInfo extra. The
 * companion start opens the screen only when the login token is valid.
 */
package com.meldelor.coin.client.activity.transaction.blindbox

import com.meldelor.coin.client.bean.transation.blindbox.PrizeInfo
import com.meldelor.coin.client.bean.transation.blindbox.PrizeDetailsBean
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.bean.transation.blindbox.TabPrizeBean
import com.meldelor.coin.client.databinding.ActivityPrizeDetailsBinding
import com.meldelor.coin.client.fragment.transaction.blindbox.PrizeDetailFragment
import com.meldelor.coin.client.viewmodel.transaction.blindbox.BlindBoxInfoViewModel
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class PrizeDetailsActivity :
    BaseActivity<BlindBoxInfoViewModel, ActivityPrizeDetailsBinding>() {

    /**
     * Both the adapter and the tab title generator read this list directly, so it must be refilled
     * before notifying the adapter.
     */
    private val tabs = mutableListOf<TabPrizeBean>()
    private var prizeInfo: String? = null
    private var pagerAdapter: BaseVp2PagerStateActivityAdapter? = null

    override fun initView() {
        setActivityTitle(getString(R.string.Prize_Details))
        prizeInfo = intent?.getStringExtra("prizeInfo")
        val lotUri = intent?.getStringExtra("lotUri")

        pagerAdapter = object : BaseVp2PagerStateActivityAdapter(this@PrizeDetailsActivity) {
            override fun createFragment(position: Int): Fragment {
                // A tab without prizeInfo still gets a fragment, built from an empty PrizeInfo().
                return PrizeDetailFragment.newInstance(tabs[position].prizeInfo ?: PrizeInfo())
            }

            // The count is read live from tabs, so it changes only after notifyDataSetChanged.
            override fun getItemCount(): Int = tabs.size
        }

        // Keeps up to three pages on each side of the current one attached.
        binding.prizeDetailViewPager.offscreenPageLimit = 3
        binding.prizeDetailViewPager.adapter = pagerAdapter
        binding.prizeDetailTabBar.setTabMode(1)
        binding.prizeDetailTabBar.setTextColors(
            Color.parseColor("#656979"),
            Color.parseColor("#040a23")
        )
        binding.prizeDetailTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
        binding.prizeDetailTabBar.setUpWithViewPager2(
            binding.prizeDetailViewPager,
            object : FancyTabWidget.ViewPager2PageTitleGenerator {
                override fun getPageTitle(position: Int): String {
                    return tabs[position].title.orEmpty()
                }
            })

        // Both values may be null when the extras are missing.
        viewModel.loadPrizeDetail(prizeInfo, lotUri)
    }

    override fun initData() {
        viewModel.prizeDetail.observe(this) {
            // Clearing first keeps a repeated emission from appending duplicate tabs.
            tabs.clear()
            (it as? PrizeDetailsBean)?.list?.let(tabs::addAll)
            pagerAdapter?.notifyDataSetChanged()
            // Tabs are matched by key; for example, keys [a, b, c] with prizeInfo "b" give index
            // 1, and with no match indexOf returns -1.
            val index = tabs.map { tab -> tab.key }.indexOf(prizeInfo)
            binding.prizeDetailViewPager.setCurrentItem(index)
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun isBindEnglish(): Boolean = true

    companion object {
        /**
         * With a null activity nothing happens.
         */
        fun start(activity: AppCompatActivity?, prizeInfo: String?, lotUri: String) {
            activity ?: return
            if (LoginUtil.isTokenValid()) {
                activity.startActivity(
                    Intent(activity, PrizeDetailsActivity::class.java).apply {
                        putExtra("prizeInfo", prizeInfo)
                        putExtra("lotUri", lotUri)
                    }
                )
            } else {
                // The sign-in callback is empty, so the screen is not opened after signing in and
                // start must be called again.
                GoogleLoginUtil(activity).signIn { }
            }
        }
    }
}
