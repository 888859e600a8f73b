/*
 * Single commodity shown inside a promotion entry; prices and labels are kept as strings, all
 * nullable.
 */
package com.meldelor.coin.client.bean.coinpromotion

data class CoinPromotionItemCommodityBean(
   val img : String? = null,
   val uri : String? = null,
   val title : String? = null,
   val price : String? = null,
   val originPrice : String? = null,
   val discountDesc : String? = null,
   val leftOnly : String? = null
)
