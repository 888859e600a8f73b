/*
 * Opens a web page for a 3D model and offers sharing when share data is passed in. start checks
 * the context and URL, appends a fromApp flag to the URL and adds the isFrom3D extra and the
 * optional share map. onCreate then sets the title from isFrom3D and, when there is a share map,
 * shows a share button. On the first such visit it also shows a tip that hides itself after five
 * seconds.
 */
package com.meldelor.coin.client.activity.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.extensions.startCountDownTask
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.webview.preload.PreloadWebViewActivity

class WebViewActivity : PreloadWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start always sets this extra to true, so the 3D title appears whenever the page was
        // opened through it.
        if (intent?.getBooleanExtra("isFrom3D", false) == true) {
            tv_top_title?.text = "ExampleApp ${getString(R.string._3D_Model)}"
        }
        // When the extra is missing or not a HashMap, the cast gives null and the share setup is
        // skipped.
        val shareRequestData = (intent?.getSerializableExtra("shareRequestData") as? HashMap<String, String>)
        shareRequestData?.also { data ->
            iv_top_more?.setImageResource(R.drawable.ic_share_black)
            iv_top_more?.isVisible = true
            // Taps are limited to one every 2000 ms; each tap writes the same vr_preview_page
            // value into the map and passes a copy typed as HashMap<String, Any>.
            iv_top_more?.setOnSafeClickWithInterval(2000L) {
                data["vr_preview_page"] = "1_android"
                CoinShareUtil.requestShareData(this, HashMap<String, Any>(data))
            }
            // The tip stays hidden once the flag is stored; the flag is only written when the 5000
            // ms countdown finishes, and the tip is hidden at the same moment.
            val show3dModelShareTip = LocalStore.getDefault().getBool("sp_3d_model_share_tip_show", false)
            if (!show3dModelShareTip) {
                shareTip?.isVisible = true
                shareTip?.startCountDownTask(
                    millisInFuture = 5000L,
                    countDownInterval = 1000L,
                    onFinish = {
                        this.shareTip?.isVisible = false
                        LocalStore.getDefault().putBool("sp_3d_model_share_tip_show", true)
                    }
                )
            }
        }
    }

    override fun onInterceptWebTitle(): Boolean {
        return true
    }

    companion object {

        fun start(context: Context?, originalUrl: String?, shareRequestData: HashMap<String, String>?) {
            // A null context or a null or empty URL returns without opening anything.
            context?:return
            if (ObjectUtils.isEmpty(originalUrl)) return

            val intent = Intent(context, WebViewActivity::class.java)
            // The flag is appended with "&" when the URL already has a query, else with "?"; e.g.
            // "a?x=1" becomes "a?x=1&fromApp=ExampleApp".
            val separator = if (originalUrl?.contains("?") == true) "&" else "?"
            intent.putExtra("originalUrl", "$originalUrl${separator}fromApp=ExampleApp")
            intent.putExtra("urlType", "web")
            intent.putExtra("isFrom3D", true)
            shareRequestData?.let {
                intent.putExtra("shareRequestData", it)
            }
            context.startActivity(intent)
        }
    }
}
