/*
 * Carries one resource entry as mutable string fields, each nullable and null by default.
 */
package com.meldelor.coin.client.bean.resource

data class ResourceBean(
    var imgUrl: String? = null,
    var name: String? = null,
    var uniqKey: String? = null,
    var url: String? = null,
    var resourceType: String? = null,
    var reportScene: String? = null,
    var scene: String? = null,
    var sourceId: String? = null
) {
    /**
     * Known resourceType values; the field is a plain String and is not checked against them.
     */
    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_BANNER = "banner"
        const val TYPE_POPUP = "popup"
    }
}
