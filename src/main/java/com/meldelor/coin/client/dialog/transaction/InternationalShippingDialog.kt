/*
 * Centered confirmation dialog for booking the goods identified by uri. Submit asks the
 * activity-scoped ProductsDetailViewModel to book and closes at once; that view model is shared
 * with anything else that gets it from the same activity. Close only dismisses, and the dialog
 * neither waits for nor shows the booking result.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.client.databinding.DialogInternationalShippingBinding
import com.meldelor.coin.client.viewmodel.transaction.products.ProductsDetailViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class InternationalShippingDialog(
    private val activity: AppCompatActivity,
    private var uri: String
): BaseDialog(activity) {

    /**
     * Declared above init so it is inflated before the init block uses it; Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    private var binding: DialogInternationalShippingBinding = DialogInternationalShippingBinding.inflate(LayoutInflater.from(activity))

    private val viewModel by lazy {
        ViewModelProvider(activity)[ProductsDetailViewModel::class.java]
    }

    init {
        setContentView(binding.root)
        
        setGravityAndWidth(Gravity.CENTER, 286.dpToPx().toFloat())
        setCanceledOnTouchOutside(true)
        bindListeners()
    }

    fun bindListeners() {
        binding.dialogClose.setOnSafeClick {
            dismiss()
        }

        binding.dialogSubmit.setOnSafeClick {
            viewModel.goodsBooking(uri)
            dismiss()
        }
    }
}
