/*
 * Binds the user's prize rows: title, icon, state text, box count, a horizontal strip of goods
 * built with BlindBoxListAdapter, and courier details and certificate images when present. Whether
 * the description or the action button shows depends on the state being ItemPrizeBean.ORDER_PAYED.
 * Taps on the row or on any thumbnail in its strip go to the one callback set through
 * setOnPrizeClickListener.
 */
package com.meldelor.coin.client.adapter.transaction.blindbox

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.blindbox.ItemPrizeBean
import com.meldelor.coin.client.widgets.myprize.MaxNumImageListView
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setClickableSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.util.ScreenUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

class MyPrizesAdapter(
    private val mAppCompatActivity: AppCompatActivity,
    dataList: MutableList<ItemPrizeBean>
) : BaseSimpleAdapter<ItemPrizeBean, BaseViewHolder>(mAppCompatActivity, R.layout.item_my_prizes_list, dataList) {

    /**
     * Null until setOnPrizeClickListener is called; both click paths use a safe call, so taps do
     * nothing before then.
     */
    private var onPrizeClickListener: ((ItemPrizeBean) -> Unit)? = null

    override fun convertItem(helper: BaseViewHolder, item: ItemPrizeBean) {
        helper.setText(R.id.itemBlindBoxName, item.title)

        //盲盒icon
        val blindBoxIcon = helper.getView(R.id.blindBoxIcon) as ImageView
        blindBoxIcon.loadUrl(item.icon)
        //盲盒状态
        helper.setText(R.id.blindBoxState, item.stateText)
        val itemRecyclerView = helper.getView(R.id.itemBlindBoxList) as RecyclerView
        itemRecyclerView.setLinearLayoutManagerWithOrientation(mAppCompatActivity, 0)
        itemRecyclerView.setHasFixedSize(true)
        itemRecyclerView.setItemViewCacheSize(10)
        // Sizing waits for a post so it runs after this bind, once the box-count label set below
        // has its text and has been laid out; reading its width here could give 0.
        itemRecyclerView.post(Runnable {
            val width: Int = helper.getView<View>(R.id.itemBlindBoxSize).getWidth()
            val goodsList = item.goodsList
            if (goodsList != null) {
                // Three thumbnails share the space left after screen padding, the count label, an
                // 18.dp gap and four 8.dp margins; e.g. screen 1080, label 150, with 16.dp, 18.dp
                // and 8.dp at 48, 54 and 24, gives (1080 - 96 - 150 - 54 - 96) / 3 = 228.
                val itemWidth =
                    (ScreenUtil.getScreenWidth(mAppCompatActivity) - 16.dp * 2 - width - 18.dp - 8.dp * 4) / 3
                val itemAdapter = BlindBoxListAdapter(mAppCompatActivity, goodsList)
                itemRecyclerView.adapter = itemAdapter
                itemAdapter.setItemWidth(itemWidth)
                itemAdapter.setOnItemClickListener { adapter, view, position ->
                    onPrizeClickListener?.invoke(item)
                }
            } else {
                // Clearing the adapter keeps a recycled row from showing the previous prize's
                // goods.
                itemRecyclerView.adapter = null
            }
        })
        val coinsNumber = item.coinsNumber
        // A null coinsNumber is shown as 0 in the formatted box count.
        helper.setText(R.id.itemBlindBoxSize, mAppCompatActivity.getString(R.string.format_boxes, coinsNumber?:0))

        // setGone with true shows a view and false hides it, so paid orders hide the description
        // and show the button; other states do the reverse and color replaceText inside text as a
        // span.
        if (item.state == ItemPrizeBean.ORDER_PAYED) {
            helper.setGone(R.id.blindBoxDes, false)
            helper.setGone(R.id.itemBlindBoxBtn, true)
        } else {
            helper.setGone(R.id.blindBoxDes, true)
            helper.setGone(R.id.itemBlindBoxBtn, false)
            helper.getView<TextView>(R.id.blindBoxDes).text = SpannableStringBuilder(item.text).setClickableSpan(
                item.text,
                item.replaceText,
                Color.parseColor("#FFC38242")
            ) {}
        }
        // With no delivery info both blocks are hidden explicitly, since a recycled holder may
        // still show them from an earlier row.
        if (item.deliveryInfo != null
        ) {
            // 查看快递公司
            val company = item.deliveryInfo?.logisticsCompany
            // 查看快递单号
            val number = item.deliveryInfo?.logisticsTrackingNumber
            // 查看发货凭证
            val cert = item.deliveryInfo?.deliveryCertificateImgs
            // 如果有快递公司且有快递单号，显示快递信息；否则隐藏
            if (item.deliveryInfo != null && !company.isNullOrEmpty() && !number.isNullOrEmpty()) {
                helper.setGone(R.id.clKdInfo, true)
                helper.setText(R.id.tvKdCompany, item.deliveryInfo?.logisticsCompany)
                helper.setText(R.id.tvKdNumber, item.deliveryInfo?.logisticsTrackingNumber)
            } else {
                helper.setGone(R.id.clKdInfo, false)
            }

            // 如果有发货凭证，显示凭证列表；否则隐藏
            if (item.deliveryInfo != null && !cert.isNullOrEmpty()) {
                helper.setGone(R.id.clFhInfo, true)
                helper.getView<MaxNumImageListView>(R.id.itemInvoiceImg).setMargin(2.dp)
                helper.getView<MaxNumImageListView>(R.id.itemInvoiceImg)
                    .setImages(item.deliveryInfo?.deliveryCertificateImgs, true)
            } else {
                helper.setGone(R.id.clFhInfo, false)
            }
        } else {
            helper.setGone(R.id.clKdInfo, false)
            helper.setGone(R.id.clFhInfo, false)
        }
        // These child views are registered with the base adapter so their taps reach the outer
        // adapter's item-child click listener instead of the row click below.
        helper.addOnClickListener(R.id.itemBlindBoxBtn)
        helper.addOnClickListener(R.id.tvCopy)
        helper.addOnClickListener(R.id.tvCheck)
        
        // 为item添加点击事件
        helper.itemView.setOnSafeClick {
            onPrizeClickListener?.invoke(item)
        }
    }
    
    /**
     * 设置奖品点击监听器
     */
    fun setOnPrizeClickListener(listener: (ItemPrizeBean) -> Unit) {
        this.onPrizeClickListener = listener
    }
}
