/*
 * Shows one category of an illustrated coin catalogue as a list and opens a recognition result
 * page for a tapped item. newInstance stores the category index in the arguments. initView gets an
 * activity-scoped IllustrationViewModel and binds the adapter to the shared items list. initData
 * then observes that view model's info data and refills items from the chosen category on each
 * emission. initData relies on viewModel3 having been set in initView; if it is still null, no
 * observer is registered and the list stays empty.
 */
package com.meldelor.coin.client.fragment.illustration

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.adapter.illustration.IllustratedAdapter
import com.meldelor.coin.client.bean.catalog.IllustrationInfoBean
import com.meldelor.coin.client.bean.catalog.InfoItemBean
import com.meldelor.coin.client.databinding.FragmentIllustratedBinding
import com.meldelor.coin.client.viewmodel.illustration.IllustrationViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setTopMargin
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class IllustratedFragment : BasePage2Fragment<IllustrationViewModel, FragmentIllustratedBinding>() {

    private var adapter: IllustratedAdapter? = null
    private var viewModel3: IllustrationViewModel? = null

    private val items = mutableListOf<InfoItemBean>()

    /**
     * Index 0 maps to circulation, 1 to commemorative and 2 to collector. Any other index, null
     * data or a null list leaves items empty.
     */
    private fun updateItems(categoryPosition: Int, infoData: IllustrationInfoBean?) {
        items.clear()
        when (categoryPosition) {
            0 -> {
                infoData?.circulation?.list?.let {
                    items.addAll(it)
                }
            }
            1 -> {
                infoData?.commemorative?.list?.let {
                    items.addAll(it)
                }
            }
            2 -> {
                infoData?.collector?.list?.let {
                    items.addAll(it)
                }
            }
        }
        // An empty result gets a white background and a 12 dp top margin, while a filled one
        // clears the background and the margin.
        if (items.isEmpty()) {
            binding.rvIllustrated.setBackgroundColor(Color.WHITE)
            binding.rvIllustrated.setTopMargin(12.dp)
        } else {
            binding.rvIllustrated.background = null
            binding.rvIllustrated.setTopMargin(0)
        }
        adapter?.setNewData(items)
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull turns a position outside items into a null item, so a null series uri is
        // passed on instead of throwing.
        val item = items.getOrNull(position)
        CoinRecognitionResultActivity.startFromIllustration(hostActivity, item?.seriesGroupUri)
    }

    override fun initData() {
        // A missing argument falls back to category 0.
        val categoryPosition = arguments?.getInt(SELECTED_POSITION) ?: 0
        viewModel3?.infoData?.observe(this) {
            updateItems(categoryPosition, it)
        }
    }

    override fun initView() {
        hostActivity?.let {
            // Scoping to the activity lets every category page read the same view model instance
            // and the same info data.
            viewModel3 = ViewModelProvider(it).get(IllustrationViewModel::class.java)
        }
        hostActivity?.let { activity ->
            adapter = IllustratedAdapter(activity, items)
            binding.rvIllustrated.setLinearLayoutManager(activity)
            binding.rvIllustrated.adapter = adapter
        }
        adapter?.attachEmptyView(binding.rvIllustrated)
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    /**
     * Left empty because data arrives through the observer registered in initData.
     */
    override fun lazyLoad() {

    }

    companion object {

        private const val SELECTED_POSITION = "selected_position"

        fun newInstance(position: Int): IllustratedFragment {
            val args = Bundle()
            args.putInt(SELECTED_POSITION, position)
            val fragment = IllustratedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
