/*
 * Holds one contribution entry's display data; each field is a nullable, mutable string defaulting
 * to null.
 */
package com.meldelor.coin.client.bean.community

data class ContributeItemBean(
    var contributionTypeText: String? = null, // 贡献类型
    var img: String? = null, // 图片地址
    var score: String? = null, // 分数
    var title: String? = null, // 描述
    var statusText: String? = null, // 状态文本
    var statusTextType: String? = null, // 状态类型
)
