/*
 * Builds the user tab header: a grid of four tabs (bill, posted, sold, purchases) with badges,
 * plus a separate purchased-orders row, and routes taps to the matching activities. Badge state
 * lives in four fields that convertItem reads on each bind. updateBalance and updateCounts set
 * those fields first, then call notifyDataSetChanged to redraw every tab. The grid and its adapter
 * are built only when the context is an AppCompatActivity; otherwise the update methods just store
 * values. setTabListVisible chooses whether the grid or the single purchased row is on screen.
 */
package com.meldelor.coin.client.widgets.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.PurchasedOrSoldActivity
import com.meldelor.coin.client.activity.transaction.products.PublishGoodsListActivity
import com.meldelor.coin.client.activity.user.UserBalanceActivity
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.databinding.ViewMyTabHeaderBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.widget.FancyPoint
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class MyTabHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var binding: ViewMyTabHeaderBinding

    private var activity: AppCompatActivity? = null

    /**
     * Read when the first tab is bound; a null or empty value shows no balance badge.
     */
    private var balanceText: String? = null
    private var showRedPoint: Boolean = false
    /**
     * Kept as a field so the update methods can trigger a rebind. It stays null when the context
     * is not an AppCompatActivity.
     */
    private var adapter: BaseSimpleAdapter<*, *>? = null

    private var soldCount = 0
    private var purchaseCount = 0


    init {
        binding = ViewMyTabHeaderBinding.bind(View.inflate(context, R.layout.view_my_tab_header, this))

        activity = context as? AppCompatActivity
        activity?.apply {
            //tab
            val tabDataList = mutableListOf<TabItemBean>().apply {
                add(TabItemBean(getString(R.string.Bill), R.drawable.ic_user_tab_bill))
                add(TabItemBean(getString(R.string.Posted), R.drawable.ic_user_tab_published))
                add(TabItemBean(getString(R.string.Sold_user), R.drawable.ic_user_tab_soldout))
                add(TabItemBean(getString(R.string.Purchases), R.drawable.ic_user_tab_purchased))
            }
            // Four columns with four tabs puts all the tabs in one row.
            binding.rvTabList.setGridLayoutManager(activity!!, 4)
            adapter = object :
                BaseSimpleAdapter<TabItemBean, BaseViewHolder>(
                    activity!!, R.layout.item_my_header_tab,
                    tabDataList
                ) {
                // Badges depend on position. Tab 0 shows the balance only when balanceText is
                // non-empty, and tab 1 shows a small dot only when showRedPoint is set. Tabs 2 and
                // 3 show their counts as text, or no badge. Tab 0 with no balance and tab 1 with
                // no dot fall through to the last branch, which hides both badge views.
                override fun convertItem(
                    helper: BaseViewHolder,
                    item: TabItemBean
                ) {
                    //余额
                    if (helper.layoutPosition == 0 && ObjectUtils.isNotEmpty(balanceText)) {
                        helper.setGone(R.id.redBalanceTv, true)
                            .setText(R.id.redBalanceTv, balanceText)
                    } else if (helper.layoutPosition == 1 && showRedPoint) {
                        //小圆点
                        helper.getView<FancyPoint>(R.id.redPoint).setPointStyle(
                            PointStyle.DOT_SMALL)
                        helper.setGone(R.id.redPoint, true)
                    } else if (helper.layoutPosition == 2) {
                        //已售出
                        val fpv = helper.getView<FancyPoint>(R.id.redPoint)
                        // Example: soldCount 3 shows "3" on this tab, while 0 or a negative count
                        // shows no badge.
                        if (soldCount > 0) {
                            fpv.setPointStyle(PointStyle.TEXT)
                            fpv.setPointText(soldCount.toString())
                        } else {
                            fpv.setPointStyle(PointStyle.NONE)
                        }
                    } else if (helper.layoutPosition == 3) {
                        //已下单
                        val fpv = helper.getView<FancyPoint>(R.id.redPoint)
                        if (purchaseCount > 0) {
                            fpv.setPointStyle(PointStyle.TEXT)
                            fpv.setPointText(purchaseCount.toString())
                        } else {
                            fpv.setPointStyle(PointStyle.NONE)
                        }
                    } else {
                        helper.setGone(R.id.redBalanceTv, false).setGone(R.id.redPoint, false)
                    }
                    // Name and icon are set for every position, after whichever badge branch ran.
                    helper.setText(R.id.tvTabName, item.name)
                        .setImageResource(R.id.ivTab, item.resId)
                }
            }
            (adapter as BaseSimpleAdapter<*, *>).setOnItemClickListener { _, _, position ->
                onTabItemClick(position)
            }

            binding.rvTabList.adapter = adapter as BaseSimpleAdapter<*, *>?
        }

        //myPurchased
        binding.llMyPurchased.setOnSafeClick {
            openPurchasedOrders()
        }

    }

    //openPurchasedOrders
    private fun openPurchasedOrders() {
        // Uses the same "purchased_order" key as tab 3, so the separate row and the grid tab open
        // the same screen.
        PurchasedOrSoldActivity.start(activity, "purchased_order")
    }


    /**
     * One grid entry: the visible label and the drawable resource id of its icon.
     */
    data class TabItemBean(val name: String, val resId: Int)

    /**
     * Positions follow the order the tabs were added in init. Any other position does nothing.
     */
    private fun onTabItemClick(position: Int) {
        if (position == 0) {
            UserBalanceActivity.start(activity)
        } else if (position == 1) {
            PublishGoodsListActivity.start(activity)
        } else if (position == 2) {
            PurchasedOrSoldActivity.start(activity, "sold_order")
        } else if (position == 3) {
            PurchasedOrSoldActivity.start(activity, "purchased_order")
        }
    }

    fun updateBalance(balance: String?, show: Boolean) {
        this.balanceText = balance
        this.showRedPoint = show
        // Rebinds all tabs, because the balance and dot reach tabs 0 and 1 through the else-if
        // chain in convertItem.
        adapter?.notifyDataSetChanged()
    }

    fun updateCounts(sold: Int, purchase: Int) {
        this.soldCount = sold
        this.purchaseCount = purchase
        // Redraws the sold and purchase badges in the grid. The header's own redPoint below is a
        // separate view outside the grid, so it is set directly. Example: updateCounts(0, 5)
        // clears tab 2's badge and shows "5" on both tab 3 and the header badge.
        adapter?.notifyDataSetChanged()
        //My purchased 数量
        if (purchase > 0) {
            binding.redPoint.setPointStyle(PointStyle.TEXT)
            binding.redPoint.setPointText(purchase.toString())
        } else {
            binding.redPoint.setPointStyle(PointStyle.NONE)
        }
    }

    /**
     * Only true shows the grid and hides the purchased row. False and null both do the reverse, so
     * exactly one of the two is visible after each call.
     */
    fun setTabListVisible(isOrderHidden: Boolean?) {
        if (isOrderHidden == true) {
            binding.rvTabList.visibility = View.VISIBLE
            binding.llMyPurchased.visibility = GONE
        } else {
            binding.rvTabList.visibility = GONE
            binding.llMyPurchased.visibility = View.VISIBLE
        }
    }
}
