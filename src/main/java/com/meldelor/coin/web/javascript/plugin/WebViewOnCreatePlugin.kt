/*
 * Reports the host screen's lifecycle to the loaded page by calling the JavaScript function
 * wptOnPageStatusChange with a sceneType: 0 on create, 1 on resume, 2 on pause and 4 on destroy.
 * It sends 3 when the app goes to the background and 5 when it returns. syncLoad captures the
 * container's activity and WebView, then registers the observers. The lifecycle observer adds the
 * background observer on ON_CREATE and removes it on ON_DESTROY, so the two stay paired.
 */
package com.meldelor.coin.web.javascript.plugin

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meldelor.coin.lib.util.AppBackgroundUtil
import com.meldelor.coin.lib.webview.container.WebViewContainer
import com.meldelor.coin.lib.webview.plugin.Plugin
import com.meldelor.coin.lib.webview.util.NativeCallBackUtils
import org.json.JSONObject

class WebViewOnCreatePlugin(container: WebViewContainer<*>?) : Plugin(container) {
	private var mContext: AppCompatActivity? = null
	private var mWebView: WebView? = null
	
	private fun lifeCycleH5Page(eventName: String, view: WebView?) {
	}
	
	private fun registerLifeCycleH5Page(context: AppCompatActivity?, view: WebView?) {
		val action = "lifeCycleOnRestart"
		// This is registered even when context is null, because it comes before the early return.
		container?.registerOnRestartAction(action) {
			// A restart is labelled by whether the whole app is in the background at that moment.
			if (!AppBackgroundUtil.isBackground()) {
				lifeCycleH5Page("actRestart", view)
			} else {
				lifeCycleH5Page("homeRestart", view)
			}
		}
		// Without an activity there is no lifecycle to watch, so only the restart action is set
		// up.
		if (context == null) {
			return
		}
		// The same instance is passed to addObserver and removeObserver, so the removal matches
		// the registration.
		val observer: AppBackgroundUtil.Observer = object : AppBackgroundUtil.Observer {
			override fun onChange(isBackground: Boolean) {
				if (isBackground) {
					// The script goes to container?.webView at the moment of the event, not to the
					// view captured by syncLoad.
					container?.webView?.loadUrl(NativeCallBackUtils.getCallJSUrl("wptOnPageStatusChange", mapOf("sceneType" to 3)))
				} else {
					container?.webView?.loadUrl(NativeCallBackUtils.getCallJSUrl("wptOnPageStatusChange", mapOf("sceneType" to 5)))
				}
			}
		}
		// androidx replays lifecycle events up to the current state when an observer is added. A
		// page that loads into an activity that is already resumed still receives sceneType 0 and
		// then 1, and the background observer is still added.
		context.lifecycle?.addObserver(object : LifecycleEventObserver {
			override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
				when (event) {
					Lifecycle.Event.ON_CREATE -> {
						AppBackgroundUtil.addObserver(observer)
						container?.webView?.loadUrl(NativeCallBackUtils.getCallJSUrl("wptOnPageStatusChange", mapOf("sceneType" to 0)))
					}

					Lifecycle.Event.ON_RESUME -> {
						container?.webView?.loadUrl(NativeCallBackUtils.getCallJSUrl("wptOnPageStatusChange", mapOf("sceneType" to 1)))
					}

					Lifecycle.Event.ON_PAUSE -> {
						container?.webView?.loadUrl(NativeCallBackUtils.getCallJSUrl("wptOnPageStatusChange", mapOf("sceneType" to 2)))
					}
					Lifecycle.Event.ON_DESTROY ->{
						// Destroy is reported before the background observer is removed, so no
						// background change is sent after sceneType 4.
						container?.webView?.loadUrl(NativeCallBackUtils.getCallJSUrl("wptOnPageStatusChange", mapOf("sceneType" to 4)))
						AppBackgroundUtil.removeObserver(observer)
					}
					else -> {}
				}
			}
		})
	}
	
	
	override fun syncLoad(param: JSONObject): JSONObject {
		// Each syncLoad call registers new observers without removing earlier ones, so a second
		// call makes every event fire twice.
		mContext = container?.containerActivity
		mWebView = container?.webView
		registerLifeCycleH5Page(mContext, mWebView)
		return super.syncLoad(param)
	}
}
