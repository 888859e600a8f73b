/*
 * Holds two nullable strings, both null by default.
 */
package com.meldelor.coin.client.bean.recognize

data class TaskTipsBean(
    val text: String? = null,
    val highlight: String? = null//高亮词汇
)
