/*
 * title has no default, so callers must pass it, though it may be null.
 */
package com.meldelor.coin.client.bean.transation

data class BlindBoxDetail(
    var title:String?, // 标题
    var imgUrl:String? = null  // 图片
)
