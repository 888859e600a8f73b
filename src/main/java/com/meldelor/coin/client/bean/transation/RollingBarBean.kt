package com.meldelor.coin.client.bean.transation

/**
 * 首页收藏品广播滚动实体类
 */
data class RollingBarBean(
    var icon: String? = null,
    var text: String? = null,
)
