/*
 * Shows a centered, 286dp-wide dialog that asks the user to confirm deleting one address. It hands
 * the AddressBean given to the constructor back to the caller's delete listener. The constructor
 * inflates the layout and wires the close, agree and cancel buttons. No address fields are written
 * into the view here. Close and cancel only dismiss, and agree calls the listener before
 * dismissing.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.databinding.DialogDeleteAddressBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class DeleteAddressDialog(
    private val activity: AppCompatActivity,
    addressBean: AddressBean
) : BaseDialog(activity) {
    /**
     * Forced by setContentView in init, so the layout is inflated during construction.
     */
    private val binding: DialogDeleteAddressBinding by lazy { inflateBinding() }
    /**
     * While null, the agree button only dismisses the dialog.
     */
    private var onDeleteListener: ((AddressBean) -> Unit)? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 286.dpToPx().toFloat())
        setCanceledOnTouchOutside(true)
        binding.dialogDeleteAddressClose.setOnSafeClick { onCloseClicked(it) }
        // The lambda captures the constructor's bean, so the listener receives that same instance.
        binding.dialogDeleteAgree.setOnSafeClick { onDeleteClicked(addressBean, it) }
        binding.dialogDeleteCancel.setOnSafeClick { onCancelClicked(it) }
    }

    private fun onCloseClicked(it: View) {
        dismiss()
    }

    private fun onDeleteClicked(addressBean: AddressBean, it: View) {
        // The callback runs before dismiss, while the dialog is still showing.
        onDeleteListener?.invoke(addressBean)
        dismiss()
    }

    private fun onCancelClicked(it: View) {
        dismiss()
    }

    private fun inflateBinding(): DialogDeleteAddressBinding {
        return DialogDeleteAddressBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    fun setOnDeleteListener(block: ((AddressBean) -> Unit)?) {
        onDeleteListener = block
    }

    companion object
}
