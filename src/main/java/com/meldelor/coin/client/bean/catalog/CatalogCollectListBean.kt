/*
 * Holds one page of collected catalog entries with paging state. Every field except showSubTips
 * has a private setter, so other classes can read but not change them.
 */
package com.meldelor.coin.client.bean.catalog

class CatalogCollectListBean {
    var page: String? = null
        private set
    var isEnd: Boolean? = null
        private set
    var catalogUri: String? = null
        private set
    var list: List<CatalogCollectListItemBean>? = null
        private set

    var defaultShow: String? = null
        private set

    var showSubTips: Boolean? = null
}
