/*
 * Shows the coin promotion list: it asks the view model for promotion info once in initData and
 * again on every onResume, and the one observer sends each response to applyPromotionData. That
 * method refills the shared goodsItems list with a header item followed by the flattened goods
 * groups. It builds the adapter and footer on the first successful response and only notifies it
 * after that. The adapter's index callback goes to scrollToGroup, which turns a group index into a
 * flat row position. The breathing animation helper is bound to the recycler view in initView and
 * stopped in onDestroy.
 */
package com.meldelor.coin.client.activity.coinpromotion

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.coinpromotion.CoinPromotionAdapter
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionBean
import com.meldelor.coin.client.bean.coinpromotion.CoinPromotionHeaderBean
import com.meldelor.coin.client.databinding.ActivityCoinPromotionBinding
import com.meldelor.coin.client.helper.coinpromotion.BreathingAnimationManager
import com.meldelor.coin.client.util.report.ActivityTimeTracker
import com.meldelor.coin.client.viewmodel.coinpromotion.CoinPromotionViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class CoinPromotionActivity :
    BaseActivity<CoinPromotionViewModel, ActivityCoinPromotionBinding>() {
    /**
     * Nullable so that onDestroy's safe call is a no-op if initView never created the helper.
     */
    private var breathingManager: BreathingAnimationManager? = null
    private var adapter: CoinPromotionAdapter? = null
    /**
     * Handed to the adapter once and refilled in place on each successful response instead of
     * being replaced, so notifyDataSetChanged on the existing adapter reflects the new content.
     */
    private val goodsItems = arrayListOf<MultiItemEntity>()

    override fun initView() {
        AppReportManager.appReportClick("430015", extendParams = mutableMapOf("target" to "coinPromotion"))
        binding.recyclerView.setLinearLayoutManager(context2)
        breathingManager = BreathingAnimationManager(binding.recyclerView)
        // The tracker gets the activity and an event id; the instance is not kept in a field.
        ActivityTimeTracker(this, "430016")
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        // Registered before the first request so that the request's result has an observer to
        // reach.
        viewModel.coinPromotionLiveData.observe(this) { response ->
            applyPromotionData(response)
        }
        viewModel.getCoinPromotionInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        breathingManager?.stopAnimations()
    }

    override fun onResume() {
        super.onResume()
        // Requesting again on each resume refreshes the list when the user comes back to this
        // screen.
        viewModel.getCoinPromotionInfo()
    }

    private fun applyPromotionData(response: Response<CoinPromotionBean>) {
        // A response with null data is dropped, and so is a failed response even with data, so the
        // previous list and background stay as they were.
        val data = response.data ?: return
        if (response.isSuccess) {
            goodsItems.clear()
            // The header always sits at index 0, which the +1 in scrollToGroup relies on.
            val headerItem = CoinPromotionHeaderBean(data.tabList, data.bgImageUrl)
            goodsItems.add(headerItem)
            // goodsList holds groups whose items are appended in order; if it is null, only the
            // header row remains.
            data.goodsList?.forEach { goodsItems.addAll(it) }
            val oldAdapter = adapter
            if (oldAdapter == null) {
                adapter = CoinPromotionAdapter(context2, goodsItems) { index ->
                    scrollToGroup(response, index)
                }
                adapter?.addFooterView(
                    LayoutInflater.from(this)
                        .inflate(
                            R.layout.coin_promotion_item_layout_footer,
                            binding.recyclerView,
                            false
                        )
                )
                binding.recyclerView.adapter = adapter
            } else {
                // Later responses only notify, because the adapter already holds goodsItems and
                // the footer is already attached.
                oldAdapter.notifyDataSetChanged()
            }
            // Fallback when the server sends no colour; Color.parseColor throws
            // IllegalArgumentException on a malformed string.
            val bgColor = data.bgHexColor ?: "#130E0B"
            binding.recyclerView.setBackgroundColor(Color.parseColor(bgColor))
        }
    }

    /**
     * 滚动到指定分组位置
     */
    private fun scrollToGroup(response: Response<CoinPromotionBean>, groupIndex: Int) {
        // 累计该分组之前所有分组的子项数量，再加上位于索引 0 的头部
        val position = response.data?.goodsList
            ?.filterIndexed { index, _ -> index < groupIndex }
            ?.sumOf { it.size }
            ?.plus(1)
            ?: 0

        // Group sizes [3, 2] with groupIndex 1 give position 4, placed 40dp below the top edge.
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(position, dp(40))
    }


    companion object {
        /**
         * A null context does nothing.
         */
        fun start(context: Context?) {
            context?.also { ctx ->
                val intent = Intent(ctx, CoinPromotionActivity::class.java)
                ctx.startActivity(intent)
            }
        }
    }
}
