/*
 * Lists the user's posted goods in two tabs, on sale and discontinued, each a
 * PublishGoodsListFragment created with "1" or "2" inside a ViewPager2 linked to a FancyTabWidget.
 * start passes a type extra, and the value "refresh" shows a toast when the screen opens. The dot
 * on the discontinued tab follows RedPointUtils.hasPostedRedPoint: it is read once in initData and
 * read again whenever Messenger delivers message 10016 to this activity. Selecting that tab clears
 * the dot, and the public methods let other code change the selected tab or the first tab's title.
 */
package com.meldelor.coin.client.activity.transaction.products

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.databinding.ActivityPublishGoodsListBinding
import com.meldelor.coin.client.fragment.transaction.PublishGoodsListFragment
import com.meldelor.coin.client.util.transaction.RedPointUtils
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class PublishGoodsListActivity :
    BaseActivity<BaseViewModel, ActivityPublishGoodsListBinding>() {

    /**
     * Index 0 is the on-sale title and index 1 the discontinued title. This order must match
     * createFragment, because the title generator and updateTabTitle index into this list.
     */
    private val tabTitles = mutableListOf<String>()
    private var pagerAdapter: BaseVp2PagerStateActivityAdapter? = null

    companion object {

        /**
         * A null context starts nothing; the default empty type, like any value other than
         * "refresh", shows no toast.
         */
        fun start(context: Context?, type: String? = "") {
            context?.let {
                val intent = Intent(it, PublishGoodsListActivity::class.java)
                intent.putExtra("type", type)
                it.startActivity(intent)
            }
        }
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Posted))
        tabTitles.add(getString(R.string.On_sale))
        tabTitles.add(getString(R.string.Discontinued))
        if ("refresh" == intent.getStringExtra("type")) {
            FancyToast.showWithDuration(
                this,
                getString(R.string.Product_exposure_has_increased),
                true
            )
        }


        pagerAdapter = object : BaseVp2PagerStateActivityAdapter(this) {
            // This count is fixed at 2 to match the two entries added to tabTitles, so
            // getPageTitle never reads past the list.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    PublishGoodsListFragment.newInstance("1")
                } else {
                    PublishGoodsListFragment.newInstance("2")
                }
            }
        }
        binding.viewPage2.adapter = pagerAdapter
        binding.fancyTabBar.setTabMode(1)
        binding.fancyTabBar
            .setTextColors(
                Color.parseColor("#656979"),
                Color.parseColor("#040a23")
            )
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
        binding.fancyTabBar.setUpWithViewPager2(
            binding.viewPage2, object : FancyTabWidget.ViewPager2PageTitleGenerator {
                override fun getPageTitle(position: Int): String {
                    return tabTitles[position]
                }
            }
        )
        binding.fancyTabBar.setOnTabSelectedListener(object:
            FancyTabWidget.OnTabSelectedListener(){
            override fun onItemSelected(
                tabItem: FancyTabWidget.TabItem,
                position: Int
            ) {
                // Opening the discontinued tab clears its dot and hides the discontinued tip of the
                // on-sale fragment at index 0, which is not the page being shown. findFragment can
                // return null if that page has not been created, and then the tip is left alone.
                if (position == 1){
                    //已下架
                    hideRedPoint()
                    val listFragment =  pagerAdapter?.findFragment(0) as? PublishGoodsListFragment
                    listFragment?.hideDiscontinuedTip()
                }
            }

        })
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // Observed with this activity as owner; the bundle is ignored and each message just reads
        // the dot state again.
        Messenger.getInstance().observe(this, 10016, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                updateRedPoint()
            }
        })
        // The dot is set from the current state right away instead of waiting for the first
        // message.
        updateRedPoint()
        RedPointUtils.updateRedPoint()
    }

    /**
     * Index 1 is the discontinued tab; DOT and NONE are the only two states used here.
     */
    private fun updateRedPoint(){
        if (RedPointUtils.hasPostedRedPoint()){
            binding.fancyTabBar.setPointStyle(1, PointStyle.DOT)
        }else{
            binding.fancyTabBar.setPointStyle(1, PointStyle.NONE)
        }
    }

    /**
     * Unlike updateRedPoint this does not check RedPointUtils, so the dot can come back on the
     * next 10016 message if hasPostedRedPoint is still true.
     */
    fun hideRedPoint() {
        binding.fancyTabBar.setPointStyle(1, PointStyle.NONE)
    }

    fun selectTab(position: Int) {
        binding.fancyTabBar.selectTab(position)
    }

    /**
     * Both the backing list and the widget are updated, so a later title lookup for position 0
     * stays consistent with what is shown.
     */
    fun updateTabTitle(tabText: String) {
        tabTitles[0] = tabText
        binding.fancyTabBar.setTabText(0, tabText)
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

}
