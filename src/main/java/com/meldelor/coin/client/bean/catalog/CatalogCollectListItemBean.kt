/*
 * Mutable holder for one collected entry: its identifiers, name, count, front and back images and
 * its isVr text, all nullable.
 */
package com.meldelor.coin.client.bean.catalog

class CatalogCollectListItemBean {
    var collectUri: String? = null
    var name: String? = null
    var isVr: String? = null

    var collectNum: Long? = null
    var frontImg: String? = null
    var backImg: String? = null
    var uniqUri: String? = null
}
