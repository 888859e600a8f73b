package com.meldelor.coin.extensions

/**
 * 精确到毫秒的时长，Mills指毫秒
 */
internal data class WPTMillsDuration(
    var minus: Int,
    var secs: Int,
    var mills: Int
)
