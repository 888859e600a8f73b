/*
 * Activity base that turns on edge-to-edge display and owns one LoadingDialog per activity,
 * created in onCreate. showLoading, dismissLoading and setCancelableDialog all act on that
 * lateinit dialog, so calling any of them before onCreate throws, and onDestroy dismisses it if it
 * is still showing.
 */
package com.meldelor.coin.lib.base.activity

import android.os.Bundle
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.dialog.LoadingDialog

/**
 * Define basic public functions in the activity
 */
open class AncestorsActivity : BaseReportActivity() {
    private lateinit var loadingDialog: LoadingDialog
    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtil.enableEdgeToEdge(this)
        loadingDialog = LoadingDialog(this@AncestorsActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog.isShowing) {
            dismissLoading()
        }
    }

    fun setCancelableDialog(cancelable: Boolean) {
        loadingDialog.setCancelable(cancelable)
        loadingDialog.setCanceledOnTouchOutside(cancelable)
    }

    fun showLoading(loadingMsg: String? = null) {
        // A null message is shown as an empty tip.
        loadingDialog.showWithTip(loadingMsg ?: "")
    }
}
