/*
 * Shows the web page named by the "url" extra in a portrait panel. The panel closes from its close
 * button or from a tap on the area above it. initView reuses a PreloadWebView if one is already
 * the first child of publishGuideLayout and just loads the url into it. Otherwise it creates one,
 * applies WebViewSettingsUtil, makes its background transparent and copies the page title into the
 * title view. start opens the screen with the dialog enter and exit animations.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Intent
import android.content.MutableContextWrapper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityPublishGuideWebBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.webview.preload.PreloadWebView
import com.meldelor.coin.lib.webview.util.WebViewSettingsUtil

class PublishGuideWebActivity : BaseActivity<BaseViewModel, ActivityPublishGuideWebBinding>() {
    override fun initView() {
        ScreenUtils.setPortrait(this)
        binding.publishGuideClose.setOnSafeClick(this::onCloseClick)
        binding.viewTopSpan.setOnSafeClick(this::onTopSpanClick)

        // Only the first child is checked for a view that can be reused.
        val view = binding.publishGuideLayout.getChildAt(0)
        val webView = view as? PreloadWebView

        if (webView == null) {
            // Built on a MutableContextWrapper around this activity and added with -1, -1, which
            // are MATCH_PARENT for width and height.
            val preloadWebView = PreloadWebView(MutableContextWrapper(this), false).apply {
                this@PublishGuideWebActivity.binding.publishGuideLayout.addView(
                    this, -1, -1
                )
            }
            WebViewSettingsUtil.initWebViewSettings(this, false, preloadWebView)

            // Background colour 0 together with alpha 0 lets the layout behind the page show
            // through.
            preloadWebView.setBackgroundColor(0)
            preloadWebView.background.alpha = 0

            val url = intent?.getStringExtra("url")
            url?.let {
                preloadWebView.loadUrl(it.toString())
            }

            preloadWebView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A null or empty title keeps the current title text.
                    if (ObjectUtils.isNotEmpty(title)) {
                        binding.publishGuideTitle.text = title
                    }
                }
            }
        } else {
            // A reused view only gets the url; settings and the chrome client are not applied
            // again here.
            val url = intent?.getStringExtra("url")
            url?.let {
                webView.loadUrl(it.toString())
            }
        }
    }

    private fun onCloseClick(view: View) {
        this.finish()
    }

    private fun onTopSpanClick(view: View) {
        this.finish()
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyEdgeToEdge(this@PublishGuideWebActivity.binding.rootView, true)
    }

    override fun initData() {
    }

    companion object {
        fun start(activity: AppCompatActivity?, url: String?) {
            // A null activity starts nothing.
            activity ?: return
            val intent = Intent(activity, PublishGuideWebActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.dialog_enter, R.anim.dialog_exit
            )
        }
    }
}
