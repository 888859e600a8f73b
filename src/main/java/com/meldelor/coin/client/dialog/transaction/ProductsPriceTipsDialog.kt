/*
 * Builds a centred tip around one text view and closes it in one of three ways: the timer that
 * show posts on the root view, a tap on the root, or a touch outside. Every close runs through
 * dismiss, which cancels the pending timer first, so no callback is left queued on the root once
 * the dialog has gone.
 */
package com.meldelor.coin.client.dialog.transaction

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.databinding.DialogProductsPriceTipsBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Toast-styled tip shown when a price input hits a limit (maximum or minimum listing price, the
 * collection value cap): the message sits in the middle of the screen and the dialog closes by
 * itself after a short time, on a tap, or on a touch outside.
 */
class ProductsPriceTipsDialog(context: Context, private val tips: CharSequence?) : BaseDialog(context) {

    private val binding = DialogProductsPriceTipsBinding.inflate(LayoutInflater.from(context))

    /**
     * Checks isShowing because the runnable can still fire after the dialog was closed some other
     * way; in that case it does nothing.
     */
    private val autoDismiss = Runnable {
        if (isShowing) dismiss()
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.8f)
        // Like a toast, the page behind is not dimmed.
        window?.setDimAmount(0f)
        setCanceledOnTouchOutside(true)
        binding.toastTextView.text = tips
        binding.flRootView.setOnSafeClick { dismiss() }
    }

    override fun show() {
        super.show()
        // Every show restarts the timer, so a tip shown again stays for the full duration.
        binding.root.removeCallbacks(autoDismiss)
        binding.root.postDelayed(autoDismiss, SHOW_DURATION_MS)
    }

    override fun dismiss() {
        binding.root.removeCallbacks(autoDismiss)
        super.dismiss()
    }

    companion object {
        /**
         * 2000 ms, two seconds per showing.
         */
        private const val SHOW_DURATION_MS = 2000L
    }
}
