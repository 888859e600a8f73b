/*
 * Contract for a component that receives activity results forwarded to it.
 */
package com.meldelor.coin.lib.webview.action.activity

import android.content.Intent

interface OnActivityResultAction {

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

}
