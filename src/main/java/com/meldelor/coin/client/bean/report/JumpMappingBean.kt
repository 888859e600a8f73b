package com.meldelor.coin.client.bean.report

/**
 * 静默态跳转拦截实体类
 * */
data class JumpMappingBean(
    val image: String? = null,
    val jumpUrl: String? = null
)
