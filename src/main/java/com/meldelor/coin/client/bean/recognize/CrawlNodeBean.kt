/*
 * Holds a crawl node label with an optional timestamp and remark, each nullable and null by
 * default.
 */
package com.meldelor.coin.client.bean.recognize

data class CrawlNodeBean(
    val node: String? = null,
    val timestamp: Long? = null,
    val remark: String? = null
)
