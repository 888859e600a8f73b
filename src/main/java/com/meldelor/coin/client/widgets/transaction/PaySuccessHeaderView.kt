/*
 * Header shown after a payment, with a home button and a second button whose label and target
 * depend on the outcome given to setPaymentStatus. The home and check-order actions finish the
 * host activity after launching their screen, while the add-address action leaves it open.
 */
package com.meldelor.coin.client.widgets.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.transaction.AddedAddressActivityV2
import com.meldelor.coin.client.activity.transaction.PurchasedOrSoldActivity
import com.meldelor.coin.client.databinding.ViewPaySuccessHeaderBinding
import com.meldelor.coin.extensions.setOnSafeClick

class PaySuccessHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewPaySuccessHeaderBinding =
        ViewPaySuccessHeaderBinding.bind(View.inflate(context, R.layout.view_pay_success_header, this))

    /**
     * This is null unless the view's context is itself an AppCompatActivity; in that case the
     * string lookups yield null text and every finish call is skipped.
     */
    private val activity = context as? AppCompatActivity

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.paySuccessGoHome.setOnSafeClick {
            MainActivity.launch(activity, 0)
            activity?.finish()
        }
        // This is the default handler for the second button; setPaymentStatus replaces it each
        // time it is called.
        binding.paySuccessGoOrder.setOnSafeClick {
            PurchasedOrSoldActivity.start(activity, "purchased_order")
            activity?.finish()
        }
    }

    fun setPaymentStatus(address: String?, success: Boolean) {
        if (success) {
            binding.paySuccessTip.text = activity?.getString(R.string.Payment_successful)
            binding.paySuccessGoOrder.text = activity?.getString(R.string.Check_order)
            binding.paySuccessGoOrder.setOnSafeClick {
                PurchasedOrSoldActivity.start(activity, "purchased_order")
                activity?.finish()
            }
        } else {
            binding.paySuccessTip.text = activity?.getString(R.string.Address_not_provided)
            binding.paySuccessGoOrder.text = activity?.getString(R.string.Add_Address)
            // On failure the button opens the address screen with the given address and does not
            // finish the activity.
            binding.paySuccessGoOrder.setOnSafeClick {
                AddedAddressActivityV2.launch(activity, address)
            }
        }
    }
}
