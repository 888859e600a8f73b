/*
 * Pairs an optional list of product items with optional tag strings.
 */
package com.meldelor.coin.client.bean.appraiser

data class IdentificationPersonListBean(
    val list: List<RealPersonProductItemBean>? = null,
    val tagList: List<String>? = null
)
