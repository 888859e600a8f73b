/*
 * Base for overridable WebView callback actions, holding the hook that runs the default behaviour.
 */
package com.meldelor.coin.lib.webview.action

open class BaseAction<T> {

    internal lateinit var superAction: SuperAction<T>

}
