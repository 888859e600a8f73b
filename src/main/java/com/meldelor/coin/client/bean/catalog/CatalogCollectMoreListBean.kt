/*
 * Holds one page of further entries for a coin name, together with the page value and an end flag.
 * Its setters are private.
 */
package com.meldelor.coin.client.bean.catalog

class CatalogCollectMoreListBean {
    var page: String? = null
        private set

    var coinName: String? = null
        private set
    var list: List<CatalogCollectMoreListItemBean>? = null
        private set
    var isEnd: Boolean? = null
        private set
}
