/*
 * Holds two nullable, mutable lists of ResourceBean, both null by default.
 */
package com.meldelor.coin.client.bean.resource

data class ResourceBitsBean(
    var list: List<ResourceBean>? = null,
    var subscribeList: List<ResourceBean>? = null
)
