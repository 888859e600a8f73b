/*
 * Mutable wish-list entry holding good details, its own goods list, and a wish type and uri, all
 * defaulting to null.
 */
package com.meldelor.coin.client.bean.catalog.wishlist

class WishListItemBean {
    var cover: String? = null
    var goodsList: List<WishGoodItemBean>? = null
    var goodsUri: String? = null
    var price: String? = null
    var saleState: String? = null
    var title: String? = null
    var trend: String? = null
    var uniqUri: String? = null
    var wishType: String? = null
    var wishUri: String? = null
}
