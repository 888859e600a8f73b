/*
 * Holds one recorded log entry as preformatted time, tag and message text.
 */
package com.meldelor.coin.lib.logger

class LogItem(
    val createTime: String,
    val tag: String,
    val message: String
)
