/*
 * Inflates the sheet layout, sizes it as a bottom sheet with the bottom slide animation, and gives
 * the property list to the property view once, at construction. Nothing reloads it later, so a
 * changed list needs a new dialog.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizePropertyInfo
import com.meldelor.coin.client.databinding.DialogProductsPropertyBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Bottom sheet with the full property list of a product; the product page shows only the first
 * three rows and opens this sheet for the rest. The list here is never cut and cannot open
 * another sheet.
 */
class ProductsPropertyDialog(
    activity: AppCompatActivity,
    propertyList: List<CoinRecognizePropertyInfo>,
) : BaseDialog(activity) {

    private val binding = DialogProductsPropertyBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.7f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnSafeClick { dismiss() }
        // The list from the constructor is passed on as given; this class does not filter or
        // reorder it.
        binding.dialogPropertyView.setData(propertyList, false)
    }
}
