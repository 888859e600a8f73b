/*
 * Shows a two-column grid of products in a bottom dialog and forwards the pay action to a callback
 * set by the caller. setProducts fills the products list, preselects the product flagged default,
 * and brings the adapter highlight and the pay bar in line with that choice. A grid tap repeats
 * the same three steps for the tapped cell. updatePayButton takes its label and product id from
 * the selected product, preferring the formatted price that GooglePriceFormatUtil returns for that
 * id. The string handed to onPay comes from bottomView's pay callback.
 */
package com.meldelor.coin.client.dialog.pay

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.pay.CoinTimesAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductArr
import com.meldelor.coin.client.databinding.DialogRealAppraisalTimesBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setGridLayoutManagerWithOrientation

class RealAppraisalTimesDialog(
    private val activity: AppCompatActivity
) : BaseDialog(activity) {

    private val binding by lazy { DialogRealAppraisalTimesBinding.inflate(LayoutInflater.from(context)) }

    private var onPay: ((String?) -> Unit)? = null

    private val products = mutableListOf<RealPersonProductArr>()

    private var selectedProduct: RealPersonProductArr? = null

    /**
     * The adapter is given this same list object. The cast only makes the element type nullable
     * for the compiler.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy { CoinTimesAdapter(activity, products as MutableList<RealPersonProductArr?>) }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        setupRecyclerView()
        initViews()
    }

    private fun updatePayButton() {
        // With no selection nothing runs, so the bar keeps its previous label and product id.
        selectedProduct?.let { product ->
            binding.bottomView.setPayBtnText(product.unit + product.unitPrice)
            binding.bottomView.setProductId(product.productId)
            val priceBean = GooglePriceFormatUtil.getPriceBean(product.productId)
            val formattedPrice = priceBean?.inAppPrice?.formattedPrice
            // A non-empty formatted price overwrites the fallback label. A null priceBean or a
            // missing inAppPrice leaves the fallback in place.
            if (ObjectUtils.isNotEmpty(formattedPrice)) {
                binding.bottomView.setPayBtnText(formattedPrice)
                binding.bottomView.setProductId(product.productId)
            }
        }
    }

    private fun initViews() {
        binding.chooseTimesClose.setOnSafeClick {
            dismiss()
        }

        binding.bottomView.setPayClickCallback {
            onPay?.invoke(it)
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition(position)
            selectedProduct = products.getOrNull(position)
            updatePayButton()
        }
    }

    private fun setupRecyclerView() {
        binding.chooseTimeRv.apply {
            // A grid with two cells per row. The decoration below is given the same column count
            // and 8dp spacing values.
            setGridLayoutManagerWithOrientation(activity, 2, 1)
            setHasFixedSize(true)
            adapter = this@RealAppraisalTimesDialog.adapter
            addItemDecoration(RvGridSpacingItemDecoration(2, 8.dpToPx(), 8.dpToPx(), false))
        }
    }

    fun setOnPayListener(block: ((String?) -> Unit)?) {
        this.onPay = block
    }

    /**
     * With null data the list, the adapter and the selection are all cleared.
     */
    fun setProducts(data: List<RealPersonProductArr>?) {
        products.clear()
        if (data != null) {
            products.addAll(data)
            adapter.setNewData(products)

            // Preselect the product marked as default
            selectedProduct = products.firstOrNull { it.default }
            // If no product is flagged, selectedProduct is null and indexOf returns -1. Nothing is
            // then highlighted, and updatePayButton leaves the bar unchanged.
            adapter.selectPosition(products.indexOf(selectedProduct))
            updatePayButton()
        } else {
            // Null data still resets the adapter with the now empty list and clears the highlight,
            // so a stale selection cannot be paid for.
            adapter.setNewData(products)
            selectedProduct = null
            adapter.selectPosition(-1)
        }
    }
}
