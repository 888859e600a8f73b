/*
 * Holds one page of ImportTaskDetailBean items, with page and end flag.
 */
package com.meldelor.coin.client.bean.recognize

data class ImportTaskHistoryListBean(
    val page: String? = null,
    val isEnd: Boolean? = null,
    val list: List<ImportTaskDetailBean>? = null
)
