/*
 * Decides which image paths Luban compresses: empty or null paths and GIF files, matched
 * case-insensitively, are skipped, and all others are compressed.
 */
package com.meldelor.coin.client.util.detect

import android.text.TextUtils
import top.zibin.luban.CompressionPredicate
import java.util.Locale

object BoxCoinImageCompressPredicate : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) {
            false
        } else {
            !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
        }
    }
}
