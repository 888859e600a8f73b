/*
 * Holds one subscription price phase: display text, an ISO 8601 billing period code such as P1M,
 * and the amount in micros.
 */
package com.meldelor.coin.lib.google.pay.bean

data class LocalFormatSubBean(var formattedPrice: String? = null,
                              var billingPeriod: String? = null,
                              var priceAmountMicros: Long? = null) {
    /**
     * Maps a period code to a Chinese label, using the first-period form when isIntro is true;
     * e.g. P1M gives 首月 for an intro price and 月 otherwise, while P7D always gives 7天 and unknown
     * codes come back unchanged.
     */
    private fun periodToText(period: String, isIntro: Boolean): String {
        return when (period) {
            "P7D" -> "7天"
            "P1W" -> if (isIntro) "首周" else "周"
            "P1M" -> if (isIntro) "首月" else "月"
            "P1Y" -> if (isIntro) "首年" else "年"
            else -> period
        }
    }
}
