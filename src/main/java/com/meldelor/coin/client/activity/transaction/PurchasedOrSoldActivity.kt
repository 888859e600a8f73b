/*
 * Shows the user's purchased or sold orders in three tabs, chosen by the "order_source" extra that
 * start() puts on the intent. initView reads that extra once into orderSource and uses it for the
 * title, for the right-hand title action and for every tab fragment, so the extra must be set
 * before the activity is created. initData subscribes to Messenger id 10016 and gets pending-order
 * counts from RedPointUtils, which it draws as a badge on the second tab. With any other source
 * value the tabs are still built, but the page gets no title, title action or badge.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateAdapter
import com.meldelor.coin.client.databinding.ActivityPurchasedOrSoldBinding
import com.meldelor.coin.client.dialog.transaction.ShippingHelpGuidePop
import com.meldelor.coin.client.fragment.transaction.PurchasesOrSoldFragment
import com.meldelor.coin.client.util.transaction.RedPointUtils
import com.meldelor.coin.client.viewmodel.transaction.PurchasedViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setRightMargin
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class PurchasedOrSoldActivity : BaseActivity<PurchasedViewModel, ActivityPurchasedOrSoldBinding>() {

    companion object {

        /**
         * Does nothing when activity is null. It opens the page only when LoginUtil reports a
         * valid token; otherwise it starts Google sign-in instead of launching the activity.
         */
        fun start(activity: AppCompatActivity?, source: String) {
            if (null == activity) {
                return
            }
            if (LoginUtil.isTokenValid()) {
                val intent = Intent(activity, PurchasedOrSoldActivity::class.java)
                intent.putExtra("order_source", source)
                activity.startActivity(intent)
            } else {
                val util = GoogleLoginUtil(activity)
                util.signIn { onLoginCallback(it) }
            }
        }

        private fun onLoginCallback(t: Boolean) {}
    }

    private var pagerAdapter: BaseVp2PagerStateAdapter? = null
    /**
     * Expected to be "purchased_order" or "sold_order", because every branch below compares
     * against these literals. Any other value, including null when the extra is missing, matches
     * neither branch.
     */
    private var orderSource: String? = null  /*点击的是Purchases还是Sold*/

    /*点击进入deliveyAddress*/
    private fun openDeliveryAddress(v: View) {
        DeliveryAddressActivity.start(this)
    }

    // 点击进入帮助文档
    private fun openShippingHelp(v: View) {
        // Wired only on the sold page, as the click handler of the right title icon.
        JumpPageUtil.openWebPage(this, "https://w.shop.example/introduce/help")
    }


    /**
     * Builds a new pop on each call and anchors it to the given icon with no offset. initView
     * calls it once, after a 200 ms delay, on the sold page only.
     */
    private fun showShippingHelpPop(activity: PurchasedOrSoldActivity, anchor: ImageView) {
        val pop = ShippingHelpGuidePop(activity).build()
        pop.showAt(anchor, 0, 0)
    }

    /**
     * 刷新红点显示
     */
    private fun updateRedPoints() {
        // 根据当前页面来源更新对应红点
        if ("purchased_order" == orderSource) {
            // Both branches badge tab index 1, the second tab, whose fragment uses the "underway"
            // filter. For example, 3 pending orders show the text "3", and a count of 0 or less
            // clears the badge. A null or unknown source leaves the badge untouched.
            val count = RedPointUtils.getPurchasesPendingOrderCount()
            if (count > 0) {
                binding.purchasedSoldTabBar.setPointStyle(1, PointStyle.TEXT)
                binding.purchasedSoldTabBar.setPointText(1, count.toString())
            } else {
                binding.purchasedSoldTabBar.setPointStyle(1, PointStyle.NONE)
            }
        } else if ("sold_order" == orderSource) {
            val count = RedPointUtils.getSoldPendingOrderCount()
            if (count > 0) {
                binding.purchasedSoldTabBar.setPointStyle(1, PointStyle.TEXT)
                binding.purchasedSoldTabBar.setPointText(1, count.toString())
            } else {
                binding.purchasedSoldTabBar.setPointStyle(1, PointStyle.NONE)
            }
        }
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    override fun initView() {
        // Labels are resolved in the same order as the fragments added below, so pager position n
        // and tabTextList[n] describe the same tab.
        val tabTextList = listOf(
            R.string.All_Orders, R.string.In_progress, R.string.Completed
        ).map { getString(it) }

        //设置title和一些基础配置
        orderSource = intent.getStringExtra("order_source")

        if ("purchased_order" == orderSource) {
            setActivityTitle(getString(R.string.Purchases))
            setRightTitleColor(Color.parseColor("#FF032E96"))
            setRightTitleOperation(getString(R.string.Address), this::openDeliveryAddress)
        } else if ("sold_order" == orderSource) {
            setActivityTitle(getString(R.string.Sold))
            setRightIconOperation(R.drawable.ic_tips_yiwen_back, rightIconOnClick = this::openShippingHelp)

            //加入Pop逻辑
            val anchor = binding.purchasedSoldTitle.ivOperationRight
            // The anchor is the right title icon set by setRightIconOperation just above, so the
            // margin and the pop both apply to the help icon.
            anchor.setRightMargin(8.dpToPx())
            // Posted on the anchor with a 200 ms delay rather than shown directly, so it runs
            // after initView has returned.
            anchor.postDelayedTask(200L) { this@PurchasedOrSoldActivity.showShippingHelpPop(this@PurchasedOrSoldActivity, anchor) }
        }

        //设置ViewPager2与adapter
        pagerAdapter = BaseVp2PagerStateAdapter(this)
        // Fragments are added in the order all, underway, finish. The tab labels and the red point
        // index 1 depend on this order, so any reordering here must be matched in both places.
        pagerAdapter!!.addFragment(PurchasesOrSoldFragment.newInstance(orderSource, "all"))
        pagerAdapter?.addFragment(PurchasesOrSoldFragment.newInstance(orderSource, "underway"))
        pagerAdapter?.addFragment(PurchasesOrSoldFragment.newInstance(orderSource, "finish"))
        binding.purchasedSoldViewPager.adapter = pagerAdapter

        //配置FancyTabWidget，绑定viewpager2
        val tabBar = binding.purchasedSoldTabBar
        tabBar.setTabMode(1)
        tabBar.setTextColors(
            Color.parseColor("#656979"), Color.parseColor("#040a23")
        )
        tabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
        // getPageTitle indexes tabTextList directly, so the adapter must not hold more pages than
        // the three labels.
        tabBar.setUpWithViewPager2(
            binding.purchasedSoldViewPager,
            object : FancyTabWidget.ViewPager2PageTitleGenerator {
                override fun getPageTitle(position: Int): String {
                    return tabTextList[position]
                }
            })
        tabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
            override fun onItemSelected(tab: FancyTabWidget.TabItem, index: Int) {
            }
        })
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // The observer is tied to this activity as its lifecycle owner. It re-runs updateRedPoints
        // each time id 10016 is dispatched and ignores the bundle content.
        Messenger.getInstance()
            .observe(this, 10016, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    this@PurchasedOrSoldActivity.updateRedPoints()
                }
            })

        // 初始化时同步一次红点，实际控制交给 RedPointUtils
        updateRedPoints()
        // Called after the observer is registered, so any 10016 dispatch this call causes already
        // reaches this page.
        RedPointUtils.updateRedPoint()
    }

}
