/*
 * Shows a prize's items in two lists, unsold and sold, from a PrizeInfo passed in the fragment
 * arguments. onCreate restores the PrizeInfo. initView builds one PrizeDetailItemAdapter per list
 * over the fragment's own row lists. initData copies the prize's groups into those lists, hands
 * them to the adapters and hides any section whose list is empty. The adapters must exist before
 * initData runs, or the safe calls skip setNewData.
 */
package com.meldelor.coin.client.fragment.transaction.blindbox

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.adapter.transaction.blindbox.PrizeDetailItemAdapter
import com.meldelor.coin.client.bean.transation.blindbox.ItemDetailBean
import com.meldelor.coin.client.bean.transation.blindbox.PrizeInfo
import com.meldelor.coin.client.databinding.FragmentPrizeDetailBinding
import com.meldelor.coin.client.viewmodel.transaction.blindbox.BlindBoxInfoViewModel
import com.meldelor.coin.extensions.toPx
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class PrizeDetailFragment:
    BasePage2Fragment<BlindBoxInfoViewModel, FragmentPrizeDetailBinding>() {

    private var prizeInfo: PrizeInfo? = null
    private var unsoldAdapter: PrizeDetailItemAdapter? = null
    private var soldAdapter: PrizeDetailItemAdapter? = null
    /**
     * Each row is a whole List of ItemDetailBean, not one item. The adapters are built over these
     * same lists, and initData only appends to them, so running it twice would show every group
     * twice.
     */
    private val unsoldItems = ArrayList<List<ItemDetailBean>>()
    private val soldItems = ArrayList<List<ItemDetailBean>>()

    companion object {
        fun newInstance(prizeInfo: PrizeInfo): PrizeDetailFragment {
            val fragment = PrizeDetailFragment()
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putParcelable("prizeInfo", prizeInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyLoad() {

    }

    override fun initData() {
        prizeInfo?.let {
            // The header image comes from the prize's own icon. The unsold title is set even when
            // the unsold section ends up hidden, while the sold title is set only when its list
            // has items.
            binding.ivUnSoldHeader.loadUrl(it.icon)
            binding.tvUnSoldTitle.setText(it.unsold?.title)
            // 未售物品：unsold
            if (ObjectUtils.isNotEmpty(it.unsold?.list)) {
                binding.llUnSoldContent.setVisibility(View.VISIBLE)
                binding.rvUnSoldList.setVisibility(View.VISIBLE)
                it.unsold?.let{
                    it.list?.let{
                        unsoldItems.addAll(it)
                    }
                }
                unsoldAdapter?.setNewData(unsoldItems)
            } else {
                binding.llUnSoldContent.setVisibility(View.GONE)
                binding.rvUnSoldList.setVisibility(View.GONE)
            }

            if (ObjectUtils.isNotEmpty(it.sold?.list)) {
                binding.tvSoldTitle.setVisibility(View.VISIBLE)
                binding.rvSoldList.setVisibility(View.VISIBLE)
                binding.tvSoldTitle.setText(it.sold?.title)
                it.sold?.let{
                    it.list?.let{
                        soldItems.addAll(it)
                    }
                }
                soldAdapter?.setNewData(soldItems)
            } else {
                binding.tvSoldTitle.setVisibility(View.GONE)
                binding.rvSoldList.setVisibility(View.GONE)
            }
        }
    }

    override fun initView() {
        hostActivity?.let {
            binding.rvSoldList.setLinearLayoutManager(it)
            // The last flag is true for the sold list and false for the unsold one. If
            // hostActivity is null, neither adapter is created or attached, so neither list can
            // show rows.
            soldAdapter = PrizeDetailItemAdapter(it, soldItems, true)
            binding.rvSoldList.adapter = soldAdapter
            binding.rvSoldList.addItemDecoration(RvDividerItemDecoration(12.toPx(), 0))
            binding.rvUnSoldList.setLinearLayoutManager(it)
            unsoldAdapter = PrizeDetailItemAdapter(it, unsoldItems, false)
            binding.rvUnSoldList.adapter = unsoldAdapter
            binding.rvUnSoldList.addItemDecoration(RvDividerItemDecoration(12.toPx(), 0))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments lack this key, prizeInfo stays null and initData fills nothing.
            prizeInfo = it.getParcelable("prizeInfo")
        }
    }
}
