/*
 * Records which goods rows of a RecyclerView have become visible and hands them to a
 * ListExposureReportHelper for one-time reporting. attachListeners hooks two paths: scrolling and
 * child attachment. Each path runs checkItemExposure on a row, which maps the row view to a
 * SaleGoodsBean through the TransactionGoodsListAdapter and adds it as pending, keyed by its uri.
 * Sending happens only once scrolling becomes idle, through the helper's debounced flush.
 */
package com.meldelor.coin.client.util.report.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.adapter.transaction.TransactionGoodsListAdapter
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.extensions.postDelayedTask

/*
    列表商品的曝光埋点上报
*/
class PostListReportHelper(mContext: Context, recyclerView: RecyclerView?) {
    private var exposureHelper = ListExposureReportHelper<Any>()
    private val context: Context = mContext
    val recyclerView: RecyclerView? = recyclerView

    private fun checkItemExposure(view: RecyclerView?, itemView: View?){
        reportItemExposure(view, itemView)
    }
    private fun getExposureHelper() = exposureHelper

    private fun reportItemExposure(list: RecyclerView?, itemView: View?) {
        try{
            //业务埋点:过滤出不可见的条目
            if (!isExposed(itemView, 0)) {
                return
            }
            val adapter = list?.adapter
            val transactionListAdapter = adapter as? TransactionGoodsListAdapter?:return
            // Adapter positions count header views, so headerLayoutCount is subtracted to index
            // the adapter's data; a row at position 3 under 1 header is item 2.
            val childAdapterPosition = list.getChildAdapterPosition(itemView!!) - transactionListAdapter.headerLayoutCount
            val item = transactionListAdapter.getItem(childAdapterPosition) as? SaleGoodsBean
            val uri =  item?.uri
            // Rows whose item is not a SaleGoodsBean are skipped, and any exception thrown while
            // mapping a row is swallowed.
            val iWatermark = item?:return
            exposureHelper.log("可见 position = $childAdapterPosition ,headerLayoutCount = ${transactionListAdapter.headerLayoutCount}, uri = $uri")
            exposureHelper.addPendingEntry("${iWatermark.uri}", iWatermark)
        }catch (e:Throwable){
        }
    }

    /**
     * 判断当前view 是否可见
     */
    private fun isViewVisible(view: View?, outRect: Rect): Boolean {
        if (view == null) {
            return false
        }
        val rootView = view.rootView ?: return false
        // Returns false when the root holds no content view; otherwise getLocalVisibleRect
        // decides, and it also fills outRect with the visible part.
        val contentView = rootView.findViewById<View>(Window.ID_ANDROID_CONTENT) ?: return false
        return view.getLocalVisibleRect(outRect)
    }

    /**
     * 当前view可见部分占view的百分比不小于threshold;threshold为0时只判断是否可见
     */
    private fun isExposed(view: View?, threshold: Int): Boolean {
        if (view == null) {
            return false
        }
        // A threshold of 0 needs only some visible part, while any other value is compared with
        // getVisiblePercent.
        if (threshold == 0) {
            val outRect = Rect()
            return isViewVisible(view, outRect)
        }
        return getVisiblePercent(view) >= threshold
    }

    /**
     * 不超过 0-100
     */
    private fun getVisiblePercent(view: View): Int {
        val outRect = Rect()
        return if (isViewVisible(view, outRect)) {
            val overallViewHeight = view.height
            val percentHeight: Int
            val hResult = outRect.top
            // A positive top means the view is clipped above: with height 200 and top 50, the
            // share is (200-50)*100/200 = 75. Otherwise a bottom between 1 and the height gives
            // the share visible from the top, and any other value counts as 100.
            percentHeight = if (hResult > 0) (overallViewHeight - hResult) * 100 / overallViewHeight else {
                val hResult2 = outRect.bottom
                if (1 <= hResult2 && hResult2 < overallViewHeight) {
                    hResult2 * 100 / overallViewHeight
                } else {
                    100
                }
            }
            val overallViewWidth = view.width
            val percentWidth: Int
            val wResult = outRect.left
            percentWidth = if (wResult > 0) (overallViewWidth - wResult) * 100 / overallViewWidth else {
                val wResult2 = outRect.right
                if (1 <= wResult2 && wResult2 < overallViewWidth) {
                    wResult2 * 100 / overallViewWidth
                } else {
                    100
                }
            }
            // The two shares are multiplied and scaled back to 0-100, so 75 for height and 80 for
            // width give 75*80/100 = 60.
            percentHeight * percentWidth / 100
        } else {
            0
        }
    }

    /**
     * 滚动状态变化时检测列表当前子view 的曝光情况,停止滚动后上报
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Every attached child is checked on each state change, not only at rest, so rows
            // passed over during scrolling can also be recorded.
            val childCount = recyclerView.childCount
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                checkItemExposure(recyclerView,child)
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                getExposureHelper().scheduleFlush()
            }
        }
    }

    /**
     * 界面滑入可见时候,判断是否需要上报曝光数据
     */
    fun attachListeners() {
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The check is deferred through postDelayedTask with 300 rather than run at attach
                // time. This path only adds pending entries, and they are sent by a later flush,
                // such as the one scheduled after scrolling stops.
                recyclerView.postDelayedTask(300){
                    checkItemExposure(recyclerView, view)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }
}
