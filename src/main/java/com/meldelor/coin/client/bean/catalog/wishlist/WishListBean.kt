/*
 * Holds a page of wish-list items; fields are read-only outside this class.
 */
package com.meldelor.coin.client.bean.catalog.wishlist

class WishListBean {
    var isEnd: Boolean? = null
        private set

    var list: List<WishListItemBean>? = null
        private set

    var page: String? = null
        private set
}
