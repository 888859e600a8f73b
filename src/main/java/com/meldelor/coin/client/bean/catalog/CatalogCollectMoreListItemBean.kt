/*
 * Mutable holder for one further entry with its uri, name, image and isVr text.
 */
package com.meldelor.coin.client.bean.catalog

class CatalogCollectMoreListItemBean {
    var collectUri: String? = null
    var name: String? = null
    var img: String? = null
    var isVr: String? = null
}
