/*
 * Shows a bottom dialog that lists payment methods under a price header and, on submit, passes the
 * selected method to the caller's callback. The items list is the same object the adapter is built
 * with. setItems refills it and then preselects the first entry, and item clicks keep selectedItem
 * and the adapter highlight in step. setPrice, setOnConfirmListener and setItems each return the
 * dialog, so they can be chained before show().
 */
package com.meldelor.coin.client.dialog.pay

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.pay.PayMethodAdapter
import com.meldelor.coin.client.bean.pay.PayMethodBean
import com.meldelor.coin.client.bean.pay.PayMethodItemBean
import com.meldelor.coin.client.databinding.DialogPayMethodBinding
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class PayMethodDialog(
    private val activity: AppCompatActivity
) : BaseDialog(activity) {

    private val binding by lazy { DialogPayMethodBinding.inflate(LayoutInflater.from(context)) }

    private var onConfirm: ((PayMethodItemBean?) -> Unit)? = null

    /**
     * Changed in place and never replaced, so the adapter keeps working on this same list object.
     */
    private val items = mutableListOf<PayMethodItemBean>()
    private var selectedItem: PayMethodItemBean? = null

    private val adapter by lazy { PayMethodAdapter(activity, items) }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        initViews()
        setupItemClick()
    }

    private fun setupItemClick() {
        adapter.setOnItemClickListener { _, _, position ->
            selectedItem = items.getOrNull(position)
            adapter.selectItem(position)
        }
    }

    private fun initViews() = binding.run {
        dialogClose.setOnSafeClick {
            dismiss()
        }

        dialogPayMethodRv.setLinearLayoutManager(activity)
        dialogPayMethodRv.adapter = adapter

        dialogPaySubmit.setOnSafeClick {
            // Gets the last clicked or preselected item. This is null when setItems was given an
            // empty or null list.
            onConfirm?.invoke(selectedItem)
            dismiss()
        }
    }

    fun setPrice(bean: PayMethodBean?) = apply {
        // A null bean leaves the current price text unchanged.
        bean ?: return@apply
        // The currency symbol is sized to 30 (the true flag makes the unit dp), and showPrice is
        // appended after it at the view's own size.
        binding.dialogPrice.text = SpannableStringBuilder()
            .append(
                bean.currencySymbol.toString()
                    .applySpans(AbsoluteSizeSpan(30, true))
            )
            .append(bean.showPrice)
    }

    fun setOnConfirmListener(block: ((PayMethodItemBean?) -> Unit)?) = apply {
        this.onConfirm = block
    }

    fun setItems(data: List<PayMethodItemBean>?) = apply {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }

        adapter.setNewData(items)
        selectedItem = items.getOrNull(0)
        // 当前列表选择第一项
        adapter.selectItem(0)
    }
}
