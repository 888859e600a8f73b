/*
 * Bottom dialog that hosts an error-correction view for a scan result and turns the view's two
 * events into the caller's callbacks. Callers set recognizeResult, submitCallback and
 * closeCallback before the view fires an event. Both events dismiss the dialog and then call
 * closeCallback.
 */
package com.meldelor.coin.client.widgets.dialog

import android.view.ViewGroup
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.widgets.CoinScanErrorCorrectView

class CoinScanResultDialog : BaseBottomDialog() {
    var submitCallback: ((String, String) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null
    var recognizeResult: CoinRecognizeResultBean? = null

    private var rootLayout: ViewGroup? = null

    private var errorCorrectView: CoinScanErrorCorrectView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_scan_result_layout
    }

    override fun onContentInflated() {
        super.onContentInflated()
        rootLayout = rootView.findViewById(R.id.cl_root)
        errorCorrectView = rootView.findViewById(R.id.coinScanErrorCorrectView)
        errorCorrectView?.setCoinScanErrorResultListener(object :
            CoinScanErrorCorrectView.CoinScanErrorResultListener {
            override fun onResult(content: String) {
                // The dialog is dismissed first. submitCallback runs only when recognizeResult and
                // its uri are both non-null, e.g. a null result skips the submit, but
                // closeCallback still runs.
                dismiss()
                recognizeResult?.uri?.let { uri ->
                    submitCallback?.invoke(uri, content)
                }
                closeCallback?.invoke()


            }

            // Closing without a result never calls submitCallback.
            override fun close() {
                dismiss()
                closeCallback?.invoke()
            }
        })
    }
}
