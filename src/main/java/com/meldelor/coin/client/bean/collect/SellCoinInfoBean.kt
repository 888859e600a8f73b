/*
 * Groups the sale details of one coin: its identity, physical attributes, image list, and
 * suggested price and postage.
 */
package com.meldelor.coin.client.bean.collect

/**
 * As a data class, its equals and copy cover all sixteen properties, each nullable and defaulting
 * to null.
 */
data class SellCoinInfoBean(
    var coinId: String? = null,
    var country: String? = null,
    var diameter: String? = null,
    var goodsSaleMaxPrice: Int? = null,
    var imgList: ArrayList<String>? = null,
    var metal: String? = null,
    var recommendPostage : String? = null,
    var recommendPrice: String? = null,
    var title: String? = null,
    var uniqUri : String? = null,
    var variety: String? = null,
    var weight: String? = null,
    var year: String? = null,
    var denomination: String? = null,
    var size: String? = null,
    var isCoin: String? = null,
    )
