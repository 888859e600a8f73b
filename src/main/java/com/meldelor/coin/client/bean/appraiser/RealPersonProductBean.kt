/*
 * Groups product items into standard, express and expert lists beside discounted standard entries
 * and a last selected item; every property is nullable and defaults to null.
 */
package com.meldelor.coin.client.bean.appraiser

data class RealPersonProductBean(
    var standard : MutableList<RealPersonProductItemBean>? = null,
    var express : MutableList<RealPersonProductItemBean>? = null,
    var expert : MutableList<RealPersonProductItemBean>? = null,
    var standardDiscountedArr:MutableList<RealPersonProductArr>? = null,
    var openRetention:String? = null,
    var lastSelect:RealPersonProductItemBean? = null,
    var showExpand : Boolean? = null,
)
