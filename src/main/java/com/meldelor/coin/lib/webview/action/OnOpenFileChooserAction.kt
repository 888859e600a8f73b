/*
 * Hook for the older file-chooser callback; by default it only runs superAction's default
 * behaviour and returns nothing.
 */
package com.meldelor.coin.lib.webview.action

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.Unit

open class OnOpenFileChooserAction :
    BaseAction<Unit>() {

    open fun openFileChooser(
        callback: ValueCallback<Uri?>?,
        acceptType: String?,
        capture: String?
    ) {
        superAction.callSuper()
    }

}
