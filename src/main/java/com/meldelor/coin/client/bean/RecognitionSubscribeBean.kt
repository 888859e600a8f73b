/*
 * Mutable data holder of five nullable banner fields, each null by default.
 */
package com.meldelor.coin.client.bean

data class RecognitionSubscribeBean(
    var bannerText: String? = null,
    var bannerType: Int? = null,
    var replaceText: String? = null,
    var scrollbarType: String? = null,
    var generalBannerImgUrl: String? = null
) {
    /**
     * Compile-time Int constants with the values 0, 1 and 3.
     */
    companion object {
        const val ZONE=0
        const val ONE=1
        const val THREE=3
    }
}
