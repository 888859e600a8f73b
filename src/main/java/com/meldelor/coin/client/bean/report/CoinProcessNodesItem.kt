/*
 * Records one quality-check process node as a key with its timestamp.
 */
package com.meldelor.coin.client.bean.report

/**
 * 质检流程埋点
 * */
data class CoinProcessNodesItem(
    val key: String,
    val timestamp: Long
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it.
     */
    var remark: HashMap<String, String>? = null
}
