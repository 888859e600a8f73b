/*
 * Shows a preloaded web page and acts as the listener for third-party payment, handing out one
 * ThirdPayManager. On create, it hides the toolbar and draws under the status bar when the URL
 * path is "/activity/blindbox" or the query has shouldHideStatusBar=1.
 */
package com.meldelor.coin.client.activity.webview

import android.net.Uri
import android.os.Bundle

import androidx.core.view.isVisible

import com.meldelor.coin.client.util.pay.other.IThirdPayListener
import com.meldelor.coin.client.util.pay.other.ThirdPayManager
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.URLUtil
import com.meldelor.coin.lib.webview.preload.PreloadWebViewActivity

class CommonWebViewActivity : PreloadWebViewActivity(), IThirdPayListener {

    private var payManager: ThirdPayManager? = null

    /**
     * Creates and keeps a manager if one is requested before onCreate has assigned it.
     */
    override fun getPayManager(): ThirdPayManager = payManager ?: ThirdPayManager(this).also { payManager = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val originalUrl = getValue<String>("key-original-url")
        // A URL that is null or can't be parsed gives a null path here instead of an exception.
        val uriPath = runCatching { Uri.parse(originalUrl).path }.getOrNull()
        val shouldHideStatusBarValue = URLUtil.getQueryParam(originalUrl, "shouldHideStatusBar")
        if (uriPath == "/activity/blindbox" || shouldHideStatusBarValue == "1") {
            toolbar?.isVisible = false
            EdgeToEdgeUtil.applyToActivity(
                activity = this,
                topInset = false
            )
        }
        // Replaces any manager that getPayManager created earlier.
        payManager = ThirdPayManager(this)
    }
}
