/*
 * Groups an import task's detail, quota and tips with four per-source process entries; every field
 * defaults to null.
 */
package com.meldelor.coin.client.bean.recognize

data class ImportTaskStatusBean(
    val taskInfo: ImportTaskDetailBean? = null,
    val quota: TaskQuotaBean? = null,
    val tips: TaskTipsBean? = null,
    val imgImport: TaskProcessBean? = null,
    val importSheets: TaskProcessBean? = null,
    val googleDrive: TaskProcessBean? = null,
    val localFile: TaskProcessBean? = null
)
