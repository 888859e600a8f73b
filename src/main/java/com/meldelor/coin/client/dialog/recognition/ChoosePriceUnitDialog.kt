/*
 * A bottom-sheet wheel picker for choosing one CurrencyBean. setCurrencies fills the wheel with
 * each bean's currency label and keeps the list. On submit, the wheel's current index is mapped
 * back into that same list and handed to onSelected, and then the dialog closes.
 */
package com.meldelor.coin.client.dialog.recognition

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CurrencyBean
import com.meldelor.coin.client.databinding.DialogPriceUnitChooseBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class ChoosePriceUnitDialog(
    private val mContext: AppCompatActivity,
    private var onSelected: ((CurrencyBean) -> Unit)?
) : BaseDialog(mContext) {
    private val binding: DialogPriceUnitChooseBinding by lazy {
        DialogPriceUnitChooseBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Kept so that the submitted wheel index can be mapped back to a bean; the wheel labels and
     * this list share the same indices.
     */
    private var currencies: List<CurrencyBean>? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        binding.priceUnitWl.setCyclic(false)
        binding.priceUnitClose.setOnSafeClick { dismiss() }
        binding.priceUnitSubmit.setOnSafeClick {
            val index = binding.priceUnitWl.currentItem
            val list = currencies
            // Guards against a null list and an out-of-range index, as on a submit before
            // setCurrencies or with an empty list; the dialog still dismisses, but without a
            // callback.
            if (list != null && index in list.indices) {
                onSelected?.invoke(list[index])
            }
            dismiss()
        }
    }

    fun setCurrencies(list: List<CurrencyBean>?, selectedIndex: Int) {
        currencies = list
        // A null currency becomes an empty label, so the indices stay aligned with the list; a
        // null list gives an empty wheel.
        val labels = list?.map { it.currency.orEmpty() } ?: arrayListOf()
        binding.priceUnitWl.adapter = ArrayWheelAdapter(labels)
        binding.priceUnitWl.currentItem = selectedIndex
    }
}
