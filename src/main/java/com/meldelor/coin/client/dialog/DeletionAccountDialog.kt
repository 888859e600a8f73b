/*
 * Asks the user to confirm account deletion in a full-screen, bottom-anchored, non-cancelable
 * dialog with a dimmed background. The tvUnderstand row works as a toggle whose selected state is
 * copied onto tvDelete. tvDelete calls onConfirm and dismisses only while it is selected. The
 * close icon dismisses without confirming.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.dialog.FancyCenterDialog

class DeletionAccountDialog protected constructor(activity: FragmentActivity?) :
    FancyCenterDialog(activity) {

    /**
     * Must be assigned before a selected tvDelete is tapped; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onConfirm: () -> Unit


    override fun onCreateRootView(): Int {
        return R.layout.dialog_deletion_account
    }

    override fun onInitWindow(window: Window?) {
        super.onInitWindow(window)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            this.dimAmount = 0.5f
            this.gravity = Gravity.BOTTOM
        }
        // Back presses and outside taps are ignored, so the dialog closes itself only through the
        // close icon or the confirm path.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        dialogView.findViewById<View>(R.id.ic_close)?.setOnSafeClick {
            dismiss()
        }

        val tvDelete = dialogView.findViewById<View>(R.id.tvDelete)
        val tvUnderstand = dialogView.findViewById<View>(R.id.tvUnderstand)

        // A plain click listener, so every tap flips both views together.
        tvUnderstand?.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            tvDelete?.isSelected = view.isSelected
        }

        tvDelete?.setOnSafeClick { view ->
            if (view.isSelected) {
                onConfirm()
                dismiss()
            }
        }

    }

}
