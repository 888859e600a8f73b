/*
 * Two nullable string fields, both null by default, describing a seller.
 */
package com.meldelor.coin.client.bean.transation

data class PreOrderSellerInfo(

    var headImgUrl: String? = null,

    var nickname: String? = null

)
