/*
 * Groups an appraisal result's details, goods info and share request parameters, all nullable.
 */
package com.meldelor.coin.client.bean

import java.util.HashMap

data class CoinAppraisalResultBean(
    val detail: CoinAppraisalResultDetailsBean? = null,
    val goodsInfo: GoodsInfoBean? = null,
    var shareRequestData: HashMap<String, String>? = null ,// 分享后台接口参数
)
