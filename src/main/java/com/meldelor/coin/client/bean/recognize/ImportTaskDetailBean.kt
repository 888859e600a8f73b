/*
 * Holds one import task's state in nullable fields, all null by default; counts, percent and time
 * are kept as strings, not numbers.
 */
package com.meldelor.coin.client.bean.recognize

import com.meldelor.coin.client.bean.recognize.batch.TaskSheetsItemBean

/**
 * Only bottomTitle and partialFailedTitle are var, so they alone can change after construction;
 * sheets nests TaskSheetsItemBean entries.
 */
data class ImportTaskDetailBean(
    val processingCount: String? = null,
    val uri: String? = null,
    val status: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val highlight: String? = null,
    var bottomTitle: String? = null,
    var partialFailedTitle: String? = null,
    val sheets: List<TaskSheetsItemBean>? = null,
    val percent: String? = null,
    val taskType: String? = null,
    val createTime: String? = null,
    val setUri: String? = null,
    val setName: String? = null,
    val errorMsg: String? = null,
    val failCount: String? = null
)
