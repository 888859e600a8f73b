/*
 * Two read-only fields, then three var fields that may be reassigned after construction.
 */
package com.meldelor.coin.client.bean.community

data class ThreadApplyCheckBean(
    val canApply: Boolean? = null,
    val message: String? = null,
    var android_appraiseUri: String? = null,
    var android_imgs: ArrayList<String>? = null,
    var isCoin: Int? = null
)
