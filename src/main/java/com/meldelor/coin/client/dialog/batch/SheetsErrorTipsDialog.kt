/*
 * Shows a web page in a dialog that uses a bottom-dialog style and its own layout, with the page
 * address passed in the bundle under "originalUrl" by newInstance. onViewCreated runs the base
 * setup first, then applies edge-to-edge insets to the root container and wires the close icon to
 * dismiss.
 */
package com.meldelor.coin.client.dialog.batch

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.web.dialog.CommWebViewDialog

class SheetsErrorTipsDialog(activity: AppCompatActivity?, arguments: Bundle) :
    CommWebViewDialog(activity, arguments) {

    override fun onInitDialogStyle(): Int = R.style.Fancy_Bottom_Dialog

    override fun onCreateRootView(): Int = R.layout.web_dialog_sheets_error_tips

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)

        val clDialogRootView = dialogView.findViewById<View>(R.id.clDialogRootView)
        EdgeToEdgeUtil.applyInsets(clDialogRootView)

        // The safe call skips wiring the close action when the layout has no ivClose view.
        dialogView.findViewById<View>(R.id.ivClose)?.setOnSafeClick(onClick = ::dismissDialog)
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(
            activity: AppCompatActivity?,
            originalUrl: String?
        ): CommWebViewDialog {
            // Only the URL goes into the arguments; the activity is passed straight to the
            // constructor.
            val bundle = Bundle().apply {
                putString("originalUrl", originalUrl)
            }
            return SheetsErrorTipsDialog(activity, bundle)
        }
    }
}
