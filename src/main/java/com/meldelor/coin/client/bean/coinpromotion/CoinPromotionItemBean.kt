/*
 * Promotion list entry whose showType selects its view type in a multi-type adapter, with optional
 * images and commodities.
 */
package com.meldelor.coin.client.bean.coinpromotion

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CoinPromotionItemBean(
   val showType : Int? = null,
   val title : String? = null,
   val subTitle : String? = null,
   val imgList : List<String>? = null,
   val itemTitle : String? = null,
   val discountDesc : String? = null,
   val itemList : List<CoinPromotionItemCommodityBean>? = null
): MultiItemEntity {

   override fun getItemType(): Int {
      // A null showType falls back to type 1.
      return showType ?: 1
   }
}
