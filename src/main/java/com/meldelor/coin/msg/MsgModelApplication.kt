/*
 * Only writes the passed context to the error log under a fixed tag.
 */
package com.meldelor.coin.msg

import android.content.Context
import com.meldelor.coin.lib.logger.WPTLogger

fun initMsgModel(context: Context) {
    val tag = "tag"
    WPTLogger.error(tag, "初始化initMsgModel context = $context")
}
