/*
 * Full-screen, dimmed dialog built from dialog_trial_codes that the user can close only through
 * its close or copy controls. FancyCenterDialog drives it through onCreateRootView, onInitWindow
 * and onViewCreated. The copy control puts a fixed support address on the clipboard, shows a toast
 * and dismisses.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.uikit.dialog.FancyCenterDialog
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ClipboardTools

class TrialCodesDialog protected constructor() : FancyCenterDialog(null) {
    private var activity: FragmentActivity? = null

    override fun onCreateRootView(): Int {
        return R.layout.dialog_trial_codes
    }

    override fun onInitWindow(window : Window?) {
        super.onInitWindow(window)
        val wm: WindowManager.LayoutParams? = window?.attributes
        wm?.width = WindowManager.LayoutParams.MATCH_PARENT
        wm?.height = WindowManager.LayoutParams.MATCH_PARENT
        wm?.dimAmount = 0.5f
        wm?.gravity = Gravity.CENTER
        // Back press and outside taps are both disabled, so only the two click handlers wired in
        // onViewCreated can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        // The findViewById results are null-checked, so a layout lacking these ids just leaves
        // that control unwired instead of crashing.
        dialogView.findViewById<View>(R.id.icClose)?.setOnSafeClick(this::onCloseClicked)
        dialogView.findViewById<View>(R.id.llCopy)?.setOnSafeClick(this::onCopyClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onCopyClicked(view: View) {
        ClipboardTools.getInstance().copyText(activity , "contact@support.example")
        FancyToast.show(activity, activity?.getString(R.string.Copy_Succeed))
        dismiss()
    }
}
