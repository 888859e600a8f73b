/*
 * On a certificate error, asks the user in a dialog whether to continue, then proceeds or cancels
 * through the handler to match the answer.
 */
package com.meldelor.coin.lib.webview.action.impl

import android.content.DialogInterface
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.meldelor.coin.lib.webview.action.OnReceivedSslErrorAction

class OnReceivedSslErrorActionImpl : OnReceivedSslErrorAction() {

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        val context = view?.context
        if (context == null) {
            // 无法询问用户时不信任出错的证书
            handler?.cancel()
            return
        }
        // Only the two buttons call the handler, so the decision is made when one is tapped, after
        // this method has already returned.
        val builder = AlertDialog.Builder(context)
        builder.setMessage("SSL认证失败，是否继续访问？")
            .setPositiveButton("确定") { _: DialogInterface?, _: Int ->
                handler?.proceed()
            }.setNegativeButton("取消") { _: DialogInterface?, _: Int ->
                handler?.cancel()
            }
        val dialog = builder.create()
        dialog.show()
    }

}
