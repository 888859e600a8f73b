package com.meldelor.coin.lib.util.route.provider

/**
 * Services of the web module that lib code reaches through WptRouterUtil.getService.
 */
interface IWebViewProvider {

    /** Called after a login succeeds, so open web pages pick up the new user. */
    fun refreshWebView()

    /** Called on logout. */
    fun closeWebView()

    /** Called when no web plugin is registered yet. */
    fun openWebView()

    /** Called when no JavaScript action is registered yet. */
    fun clearWebViewCache()
}
