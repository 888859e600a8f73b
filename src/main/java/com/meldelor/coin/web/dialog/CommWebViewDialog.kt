/*
 * A dialog built on the preloaded WebView dialog that supplies only its own root layout; all other
 * behavior comes from the base class.
 */
package com.meldelor.coin.web.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.lib.webview.preload.PreloadWebViewDialog
import com.meldelor.coin.web.R

open class CommWebViewDialog(
    activity: AppCompatActivity?,
    arguments: Bundle
) : PreloadWebViewDialog(activity, arguments) {
    override fun onCreateRootView(): Int = R.layout.web_dialog_comm_web

    companion object
}
