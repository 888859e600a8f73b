/*
 * Keeps a process-wide table from action name to handler class, so a handler can be looked up by
 * name and instantiated later.
 */
package com.meldelor.coin.lib.webview.javascript

import com.meldelor.coin.lib.util.route.WptRouterUtil
import com.meldelor.coin.lib.util.route.provider.IWebViewProvider

import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

object JavascriptActionManger {

    private val actionMap = LinkedHashMap<String, Class<out JavascriptAction<*>>>()

    @JvmStatic
    fun registerAction(actionName: String, classOfAction: Class<out JavascriptAction<*>>) {
        // Registering a name again replaces the earlier class.
        actionMap[actionName] = classOfAction
    }

    fun getClassOfAction(actionName: String): Class<out JavascriptAction<*>>? {
        // 确保所有扩展插件准备好， 这里是兜底逻辑，多调用一次也没事
        if (actionMap.isEmpty()) {
            WptRouterUtil.getService(IWebViewProvider::class.java)?.clearWebViewCache()
        }
        // Returns null for a name that was never registered, including when the provider service
        // is absent.
        return actionMap[actionName]
    }
}
