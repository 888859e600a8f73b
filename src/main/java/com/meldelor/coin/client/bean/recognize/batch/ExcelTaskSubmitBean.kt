/*
 * Carries a task result: a list of per-sheet items plus an overall error message, state and uri,
 * all nullable and defaulting to null.
 */
package com.meldelor.coin.client.bean.recognize.batch

import com.meldelor.coin.lib.httpx.jianhao.ServerMessage

data class ExcelTaskSubmitBean(
    val sheets: List<TaskSheetsItemBean>? = null,
    val errorMsg: String? = null,
    val state: String? = null,
    val uri: String? = null,
): ServerMessage()
