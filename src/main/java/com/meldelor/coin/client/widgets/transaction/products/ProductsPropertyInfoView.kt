/*
 * Shows a list of property name/value rows in a RecyclerView. When a dialog is allowed and there
 * are more than three properties, it trims the list to three and shows an arrow and a click area
 * that open a dialog with the full list. setData rebuilds the layout manager and adapter on every
 * call, so it can be called again with new data. Both setData and the dialog need the view's
 * context to be an AppCompatActivity, because the stored activity is dereferenced with !!.
 */
package com.meldelor.coin.client.widgets.transaction.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.CoinRecognizePropertyInfo
import com.meldelor.coin.client.databinding.ViewProductsDetailListBinding
import com.meldelor.coin.client.dialog.transaction.ProductsPropertyDialog
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager

class ProductsPropertyInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewProductsDetailListBinding

    private var activity: AppCompatActivity? = null

    init {
        binding = ViewProductsDetailListBinding.bind(View.inflate(context, R.layout.view_products_detail_list, this))

        activity = context as? AppCompatActivity
    }

    private fun showPropertyDialog(propertyList: List<CoinRecognizePropertyInfo>) {
        ProductsPropertyDialog(activity!!, propertyList).show()
    }

    fun setData(propertyList: List<CoinRecognizePropertyInfo>, canOpenDialog: Boolean, initHolder: ((BaseViewHolder) -> Unit)? = null) {
        // Example: with canOpenDialog true and five properties, the list shows the first three.
        // With canOpenDialog false, all five are shown and no arrow appears.
        val finalList = if (canOpenDialog && propertyList.size > 3) {
            propertyList.subList(0, 3)
        } else {
            propertyList
        }

        binding.rvDesContentContainer.isVisible = finalList.isNotEmpty()
        binding.rvDesContent.setReversedLinearLayoutManager(activity!!, orientation = RecyclerView.VERTICAL, reverseLayout = false)

        binding.rvDesContent.adapter = object : BaseSimpleAdapter<CoinRecognizePropertyInfo, BaseViewHolder>(
            activity!!,
            R.layout.item_products_detail_des,
            finalList
        ) {
            override fun convertItem(
                helper: BaseViewHolder,
                item: CoinRecognizePropertyInfo
            ) {

                helper.setText(R.id.tvDesName, item.property)
                    .setText(R.id.tvDesValue, item.value)

                // Runs after the name and value are set, so the caller's hook can restyle or
                // override them on each row.
                initHolder?.invoke(helper)
            }
        }

        if (canOpenDialog) {
            binding.rvDesContentArrow.isVisible = propertyList.size > 3
            binding.rvClickView.isVisible = propertyList.size > 3
        } else {
            binding.rvDesContentArrow.isVisible = false
            binding.rvClickView.isVisible = false
        }

        // The listener is attached on every call but can only be tapped while rvClickView is
        // visible. It passes the untrimmed propertyList, so the dialog lists every property, not
        // just the three shown.
        binding.rvClickView.setOnSafeClick {
            showPropertyDialog(propertyList)
        }
    }

    fun setRvBackground(color: Int) {
        binding.rvDesContent.setBackgroundColor(color)
    }
}
