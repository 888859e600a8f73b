/*
 * Wraps an optional list of strings, so null and empty lists stay distinct.
 */
package com.meldelor.coin.client.bean.community

data class JudgmentReasonListBean(
    val list: List<String>? = null
)
