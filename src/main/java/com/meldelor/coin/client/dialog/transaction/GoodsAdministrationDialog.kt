/*
 * Bottom sheet with three choices. Cancel only closes the dialog, while the price-reduction row
 * and the edit button each run their callback and then dismiss. Both callbacks are non-null, so
 * they are invoked without a null check.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogGoodsAdministrationBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class GoodsAdministrationDialog(
    private val activity: AppCompatActivity,
    private val priceReductionCallback: () -> Unit,
    private val editCallback: () -> Unit
) : BaseDialog(activity) {

    private val binding by lazy {
        DialogGoodsAdministrationBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)

        setCanceledOnTouchOutside(true)
        binding.tvCancel.setOnSafeClick { dismiss() }
        // The callback runs before dismiss, so a callback that opens another dialog does so while
        // this one is still on screen.
        binding.llPriceReduction.setOnSafeClick {
            priceReductionCallback.invoke()
            dismiss()
        }
        binding.tvEdit.setOnSafeClick {
            editCallback.invoke()
            dismiss()
        }
    }

}
