/*
 * Mutable holder of set fields, all nullable and null until assigned, so every reader must handle
 * absence.
 */
package com.meldelor.coin.client.bean.collect

class HomeCollectSetBean {
    var coinNum: Int? = null
    var imageUrl: String? = null
    var setUri: String? = null
    var setName: String? = null
    var isCoin: Int? = null
    var updateTime: String? = null
    var valueTotal: Int? = null // 总价值
    var unit: String? = null //单位
    var coinText: String? = null
}
