/*
 * A lazily created singleton that copies text to the clipboard, falling back to ContextHolder's
 * application when no context is given.
 */
package com.meldelor.coin.lib.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardTools private constructor() {

    companion object {
        /**
         * Created on the first getInstance call; lazy's default mode synchronizes that first
         * creation.
         */
        private val sInstance by lazy { ClipboardTools() }

        @JvmStatic
        fun getInstance(): ClipboardTools = sInstance
    }

    /** Puts [text] on the clipboard as plain text; a null context uses the application. */
    fun copyText(context: Context?, text: String?) {
        val ctx = context ?: ContextHolder.getContext()
        // When no ClipboardManager comes back, nothing is copied.
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text is copied as an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
