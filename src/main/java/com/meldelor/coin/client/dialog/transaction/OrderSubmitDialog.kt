/*
 * Bottom sheet that confirms an order before submission. The caller fills it with showPayMethod
 * and setPrice and registers an action with setSubmitCallback. The submit button runs that action,
 * if one is set, and then dismisses, while the close button only dismisses. Because binding is
 * inflated in init, the setters can be called before or after show().
 */
package com.meldelor.coin.client.dialog.transaction

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.pay.PayMethodItemBean
import com.meldelor.coin.client.databinding.DialogOrderSubmitBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class OrderSubmitDialog(private val context: Context) : BaseDialog(context) {



    private val binding by lazy {
        DialogOrderSubmitBinding.inflate(LayoutInflater.from(context))
    }

    private var submitCallback: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1.0f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)

        setCanceledOnTouchOutside(true)
        bindListeners()
    }

    private fun bindListeners() {
        binding.dialogSubmitClose.setOnSafeClick {
            dismiss()
        }

        binding.dialogSubmitBtn.setOnSafeClick {
            submitCallback?.invoke()
            dismiss()
        }
        
    }

    /**
     * The pay method name fills both its own label and the format argument of the message text.
     */
    fun showPayMethod(bean: PayMethodItemBean?) {
        binding.ivPayMethod.loadUrl(bean?.icon)
        binding.tvPayMethodName.text = bean?.name
        binding.dialogSubmitMsg.text = context.getString(R.string.The_transaction_has_failed_due_to_your_incomplete_payment_in_PayPal_Please_try_again_,bean?.name)
    }

    fun setSubmitCallback(callback: (() -> Unit)?) {
        submitCallback = callback
    }

    /**
     * For example, price "12.50" gives the Submit_order text, a space, then "12.50".
     */
    fun setPrice(price: String) {
        binding.dialogSubmitBtn.text = context.getString(R.string.Submit_order) + " " + price
    }
}
