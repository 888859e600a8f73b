/*
 * Maps the bridge method names that page scripts call onto the native action classes that handle
 * them. Every key shares one prefix and ends in the method name, and each is paired with a class
 * rather than an instance. The keys are plain strings, so a typo goes unnoticed at compile time.
 * execute has to run before any page uses the bridge, and initWebViewModel calls it at startup.
 */
package com.meldelor.coin.web.javascript

import com.meldelor.coin.lib.webview.javascript.JavascriptActionManger
import com.meldelor.coin.web.javascript.action.AnnualReportShareAction
import com.meldelor.coin.web.javascript.action.AnnualShareNative2025Action
import com.meldelor.coin.web.javascript.action.BackWebViewAction
import com.meldelor.coin.web.javascript.action.BlindBoxPayAction
import com.meldelor.coin.web.javascript.action.CheckLoginAction
import com.meldelor.coin.web.javascript.action.CloseWebViewAction
import com.meldelor.coin.web.javascript.action.GetAppInfoAction
import com.meldelor.coin.web.javascript.action.NewWPTWebViewTitleAction
import com.meldelor.coin.web.javascript.action.PlayVideoAction
import com.meldelor.coin.web.javascript.action.UpdateStatusBarStyleAction
import com.meldelor.coin.web.javascript.action.WebViewJumpNativeAction
import com.meldelor.coin.web.javascript.action.WptCopyToClipboardAction

/**
 * Key names do not always match the class names. performPayment goes to BlindBoxPayAction,
 * setNavigationTitle goes to NewWPTWebViewTitleAction, and jumpToNativePage goes to
 * WebViewJumpNativeAction. Search by key when you trace a call coming from a page.
 */
class JavascriptActionInit {
    /**
     * Each call adds one pairing to the manager. Both share actions route to the app module
     * provider, but through different open methods.
     */
    fun execute() {

        //关闭页面
        JavascriptActionManger.registerAction("bridgeJsCallNative:dismissWebPage", CloseWebViewAction::class.java)
        //跳转页面
        JavascriptActionManger.registerAction("bridgeJsCallNative:jumpToNativePage", WebViewJumpNativeAction::class.java)
        //分享年报
        JavascriptActionManger.registerAction("bridgeJsCallNative:annualReportShare", AnnualReportShareAction::class.java)
        //获取App信息
        JavascriptActionManger.registerAction("bridgeJsCallNative:getAppInfo", GetAppInfoAction::class.java)
        //设置标题
        JavascriptActionManger.registerAction("bridgeJsCallNative:setNavigationTitle", NewWPTWebViewTitleAction::class.java)
        //播放视频
        JavascriptActionManger.registerAction("bridgeJsCallNative:playVideo", PlayVideoAction::class.java)
        //支付
        JavascriptActionManger.registerAction("bridgeJsCallNative:performPayment", BlindBoxPayAction::class.java)
        //分享
        JavascriptActionManger.registerAction("bridgeJsCallNative:annualShareNative2025", AnnualShareNative2025Action::class.java)
        //登录状态
        JavascriptActionManger.registerAction("bridgeJsCallNative:checkLogin", CheckLoginAction::class.java)
        //返回
        JavascriptActionManger.registerAction("bridgeJsCallNative:backWebView", BackWebViewAction::class.java)
        //状态栏样式
        JavascriptActionManger.registerAction("bridgeJsCallNative:updateStatusBarStyle", UpdateStatusBarStyleAction::class.java)
        //复制
        JavascriptActionManger.registerAction("bridgeJsCallNative:wptCopyToClipboard", WptCopyToClipboardAction::class.java)
    }
}
