/*
 * Describes one series entry with its counts, images, country and jump type; counts are strings,
 * not numbers.
 */
package com.meldelor.coin.client.bean.catalog

data class OfficialSeriesItemBean(
    val uri: String ? = null,
    val name: String ? = null,
    val coinNum: String ? = null,
    val ownedNum:String ? = null,
    val countDesc: String ? = null,
    val img: String ? = null,
    val backgroundImg: String ? = null,
    val id: String ? = null,
    val jumpType: String ? = null,
    val country: String ? = null,
) {

   /**
    * Named values for jumpType, detail or list; nothing here makes jumpType match either.
    */
   companion object {
       const val  JUMP_TYPE_DETAIL = "detail"
       const val  JUMP_TYPE_LIST ="list"
   }
}
