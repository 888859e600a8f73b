/*
 * Shared string names for plugins. A name only resolves through WebViewPluginManager if the same
 * string was passed to registerPlugin.
 */
package com.meldelor.coin.lib.webview.plugin

object PluginName {

    const val WEBVIEW_ONCREATE = "plugin-webview-oncreate"

    const val WEB_OPEN_LOGIN_DLG = "web-open-Login-Dlg"

    const val USER_AGENT = "plugin-user-agent"

    const val COOKIE_MANAGER = "plugin-cookie-manager"

    const val CHECK_APP_IS_INSTALL = "check-is-install"

    const val WEBVIEW_ONBACK = "plugin-webview-onback"

    const val USER_INFO = "plugin-user-info"

    const val WEB_FILE_CHOOSER = "WEB-FILE-CHOOSER"

    const val TRANSFORM_URL = "plugin-transform-url"

    const val WPT_APP = "wpt-app"
}
