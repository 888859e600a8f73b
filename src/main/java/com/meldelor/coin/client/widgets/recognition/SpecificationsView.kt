/*
 * Shows the specifications area of a recognition result as a physical-features block, a vertical
 * list of description properties, or neither. showPhysicalFeatures makes the physical block
 * visible and hands it the result's features. showDescriptions makes the list visible, builds a
 * new DataSource, sets up the list, and then refills and refreshes it. hideContent hides both
 * parts, and neither show method hides the other part.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.CoinResultPropertyListAdapterViewHolder
import com.meldelor.coin.client.bean.CoinRecognizePropertyInfo
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ViewRecognizSpecificationsBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

class SpecificationsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val binding = ViewRecognizSpecificationsBinding.bind(View.inflate(context, R.layout.view_recogniz_specifications, this))

    private val activity: AppCompatActivity? = context.getActivity()


    /**
     * The flag is true only when isCom is true and the category is 2. For example, isCom true with
     * category 1 gives false, and a null bean gives false with null features.
     */
    fun showPhysicalFeatures(bean: CoinRecognizeResultBean?, isCom: Boolean){
        binding.flPhysical.visibility = VISIBLE
        binding.flPhysical.bindPhysical(isCom && bean?.category == 2, bean?.physicalFeaturesInfo)
    }

    fun hideContent(){
        binding.rvDesContent.visibility = GONE
        binding.flPhysical.visibility = GONE
    }

    fun showDescriptions(list: List<CoinRecognizePropertyInfo>?){
        binding.rvDesContent.visibility = VISIBLE
        // The list is bound to a new DataSource on each call, so items from an earlier call are
        // not carried over.
        val dataSource = DataSource()
        binding.rvDesContent.setLinearLayoutManagerWithOrientation(context, RecyclerView.VERTICAL)
        binding.rvDesContent.bindDataSource(dataSource)
        // Each bound row gets its own data and its current layout position.
        binding.rvDesContent.registerItemType(CoinRecognizePropertyInfo::class.java,
            CoinResultPropertyListAdapterViewHolder::class.java,
            R.layout.coin_result_property_list_item_layout){ viewHolder ->
            viewHolder.parseData(viewHolder.data, viewHolder.layoutPosition)
        }

        // Adds a 1dp white divider between rows.
        binding.rvDesContent.addItemDecoration(RvDividerItemDecoration(1.dpToPx(), Color.parseColor("#ffffff")))

        // The list is cleared before items are added, so it shows only this call's entries. A null
        // or empty list leaves it empty, and the !! is reached only after isNotEmpty has ruled out
        // null.
        dataSource.clearItems()
        if (ObjectUtils.isNotEmpty(list)) {
            dataSource.addItems(list!!)
        }
        // Refreshes the adapter so the rows show the cleared and refilled DataSource.
        binding.rvDesContent.refreshAdapter()
    }
}
