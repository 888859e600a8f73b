/*
 * Nullable price strings, a reference image list and a trendStatus code, all null by default.
 */
package com.meldelor.coin.client.bean.transation

data class PriceComparisonBean(

    var title: String? = null,

    var salePrice: String? = null,

    var referencePrice: String? = null,

    var comparisonPrice: String? = null,

    var referenceImg: List<String>? = null,

    var trendStatus: Int? = null

) {

    /**
     * A null trendStatus, or any value other than 1 or 2, matches neither constant.
     */
    companion object {
        /**
         * 降价
         */
        const val PRICE_DOWN = 1

        /**
         * 涨价
         */
        const val PRICE_UP = 2
    }

}
