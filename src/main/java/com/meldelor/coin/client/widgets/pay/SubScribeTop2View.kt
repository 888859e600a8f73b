/*
 * Shows a horizontally scrolling, looping banner of subscription items. bindSubType must run
 * first: it builds the adapter around the shared dataList and starts auto-scrolling. setData then
 * refills that same list and refreshes the adapter; calling setData before bindSubType only fills
 * the list.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.subscribe.SubscriptionListBean
import com.meldelor.coin.client.databinding.ViewSubscribeTop2Binding
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.RecyclerViewAutoScrollUtil
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager

class SubScribeTop2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs){

    private val dataList = mutableListOf<SubscriptionListBean>()

    private val binding = ViewSubscribeTop2Binding.bind(
        View.inflate(context, R.layout.view_subscribe_top2,this)
    )

    private var adapter : BaseSimpleAdapter<SubscriptionListBean, BaseViewHolder>?= null

    /**
     * planId decides whether each item's time label is shown. The adapter captures it, so using a
     * different value takes another call, which builds a new adapter.
     */
    fun bindSubType(planId:Int?){
        binding.banner.setReversedLinearLayoutManager(
            ContextHolder.get(),
            RecyclerView.HORIZONTAL,
            false
        )
        // checkNotNull throws IllegalStateException when getActivity returns null, so the view
        // must sit in an activity context.
        adapter = object : BaseSimpleAdapter<SubscriptionListBean, BaseViewHolder>(
            checkNotNull(context.getActivity()), R.layout.item_view_subscriber, dataList) {

            // Practically endless item count so the banner can scroll in a loop
            override fun getItemCount(): Int {
                return if(ObjectUtils.isNotEmpty(dataList)){
                    Int.MAX_VALUE
                }else{
                    0
                }
            }

            override fun getItemViewType(position: Int): Int {
                // The position is folded back into the range of headers plus data. An empty range
                // is replaced by 1 so that the modulo never divides by zero.
                return super.getItemViewType(position % (headerLayoutCount + data.size).let {
                    if (it <= 0) {
                        return@let 1
                    }
                    return@let it

                })
            }

            override fun convertItem(
                helper: BaseViewHolder,
                item: SubscriptionListBean
            ) {
                helper.getView<ImageView>(R.id.itemBannerImg)?.loadUrl(item?.imageUrl)
                // The time label is hidden only when planId is 2.
                helper.setGone(R.id.itemBannerTime,planId == 2)
                helper.setText(R.id.itemBannerTime,item?.timeString)
                helper.setText(R.id.itemBannerTitle,item?.titleString)
            }

            override fun getItem(position: Int): SubscriptionListBean {
                // Maps the very large position back onto the real list: with 3 items, position 7
                // gives index 1.
                val index: Int = position % data.size
                return data.elementAt(index)
            }
        }
        binding.banner.adapter = adapter
        RecyclerViewAutoScrollUtil(
            checkNotNull(context.getActivity()),
            binding.banner
        )
    }

    fun setData(data:List<SubscriptionListBean>?){
        dataList.clear()
        // A null argument throws NullPointerException. Any earlier items are dropped before the
        // new ones are added.
        dataList.addAll(data!!)
        adapter?.notifyDataSetChanged()
    }
}
