/*
 * Holds nullable banner and bottom-area texts, type codes and display flags; each defaults to
 * null, so an instance can be built with no arguments.
 */
package com.meldelor.coin.client.bean.collect

data class CollectSubscriberBean(
    var bannerText: String? = null,
    var bannerType: Int? = null,
    var bottomButtonText: String? = null,
    var bottomText: String? = null,
    var jumpType: Int? = null,
    var replaceText: String? = null,
    var showBottomBanner: Boolean? = null,
    var showJumpBottomBottom: Boolean? = null,
    var bottomTextNew: String? = null,
)
