/*
 * Shows a list of appraisers whose data comes from the view model's appraisalList. Each loaded
 * bean splits two ways: its tagList fills a bubble row that scrolls by itself, and its list fills
 * a vertical expert list. Tapping an expert opens that person's detail screen. The auto-scroll is
 * a runnable that a main-looper Handler posts again and again. It starts one second after a
 * non-empty tag list arrives and stops only when onDestroyView removes its callbacks.
 */
package com.meldelor.coin.client.fragment.applyservice

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.client.activity.appraisal.AppraisalUserDetailActivity
import com.meldelor.coin.client.adapter.pay.BubbleAdapter
import com.meldelor.coin.client.adapter.pay.CoinExpertAdapter
import com.meldelor.coin.client.bean.appraiser.IdentificationPersonListBean
import com.meldelor.coin.client.databinding.FragmentRealPersonAppraisalListBinding
import com.meldelor.coin.client.viewmodel.applyservice.RealPersonAppraisalListViewModel
import com.meldelor.coin.lib.base.fragment.BaseFragment

class RealPersonAppraisalListFragment :
    BaseFragment<RealPersonAppraisalListViewModel, FragmentRealPersonAppraisalListBinding>() {
    /**
     * The adapter is created lazily on first use, whether in initView or when data arrives, and
     * the same instance is kept for the fragment's lifetime.
     */
    private val bubbleAdapter: BubbleAdapter by lazy { createBubbleAdapter() }
    /**
     * This is nullable because it is built in initView. Calls made through ?. before then do
     * nothing.
     */
    private var expertAdapter: CoinExpertAdapter? = null
    /**
     * The Handler is bound to the main looper, so the scroll runnable always touches views on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each run scrolls once and then schedules itself again. The loop therefore continues until
     * its callbacks are removed.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val layoutManager = binding.rvBubble.layoutManager
            // With any other kind of layout manager the scroll is skipped, but the runnable still
            // reposts itself.
            if (layoutManager is LinearLayoutManager) {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()

                // 每 20ms 平移 5px，即大约 250px/s
                binding.rvBubble.smoothScrollBy(5, 0)
            }
            handler.postDelayed(this, 20)
        }
    }

    override fun initData() {
        // The observer is tied to this fragment's lifecycle. Each emission replaces the data in
        // both adapters.
        viewModel.appraisalList.observe(this) { onPersonListLoaded(it) }
        viewModel.loadData()
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.rvBubble.adapter = bubbleAdapter
        binding.rvExpert.layoutManager = LinearLayoutManager(getHostActivity())
        // The !! throws if the fragment has no host activity when initView runs.
        expertAdapter = CoinExpertAdapter(getHostActivity()!!, mutableListOf())
        binding.rvExpert.adapter = expertAdapter
        expertAdapter?.setOnItemClickListener { adapter, view, position ->
            onExpertItemClick(adapter, view, position)
        }
    }

    private fun createBubbleAdapter(): BubbleAdapter {
        return BubbleAdapter()
    }


    /**
     * A null bean is ignored and the current data stays. A null or empty tagList does not start
     * scrolling, but a loop started by an earlier load keeps running.
     */
    private fun onPersonListLoaded(bean: IdentificationPersonListBean?) {
        bean?.run {
            bubbleAdapter.setNewData(tagList)
            expertAdapter?.setNewData(list)
            if (!tagList.isNullOrEmpty()) {
                startAutoScroll()
            }
        }
    }

    private fun onExpertItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item ends the click without navigating.
        val bean = expertAdapter?.getItem(position) ?: return
        AppraisalUserDetailActivity.start(getHostActivity(), bean)
    }

    private fun startAutoScroll() {
        // Removing the runnable first stops repeated loads from stacking loops. Two loops would
        // move 10px every 20ms instead of 5px.
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, 1000)
    }

    private fun onBackClick(view: View) {
        getHostActivity()?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops the loop so it cannot reach the binding after the view is gone.
        handler.removeCallbacks(autoScrollRunnable)
    }
}
