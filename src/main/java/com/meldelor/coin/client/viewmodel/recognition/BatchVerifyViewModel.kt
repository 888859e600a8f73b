/*
 * Runs a batch import screen: it queries and polls the server for an import task's status, and it
 * submits import tasks from an online document link, a local file picked by Uri, or a file path.
 * Each request is built with Service on CoinService inside viewModelScope, and each result is
 * published to a MutableLiveData field. Each submit method shows loading first and hides it in the
 * same callback that publishes the result. The Uri and file-path submits upload the file to the
 * CDN before the task is submitted.
 */
package com.meldelor.coin.client.viewmodel.recognition

import android.net.Uri
import android.provider.OpenableColumns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.FileUtils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.recognize.batch.ExcelTaskSubmitBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.poller.ImportTaskStatusPoller
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder

/**
 * showLoading and hideLoading come from CommonNotificationViewModel and bracket each submit
 * request.
 */
class BatchVerifyViewModel : CommonNotificationViewModel() {
    companion object


    /**
     * This single poller is shared by startStatusPolling, stopPolling, resumePolling and
     * onCleared, so all four act on the same polling run.
     */
    private val statusPoller = ImportTaskStatusPoller()

    /** 导入任务状态的查询结果 */
    val statusResult = MutableLiveData<Any?>()
    /** 轮询时返回的 Bean */
    val pollingStatus = MutableLiveData<Any?>()
    private val importCheckResult = MutableLiveData<Any?>()
    /** 导入任务通知的结果 */
    val noticeResult = MutableLiveData<Any?>()
    /** 提交本地 Excel 的结果 */
    val localExcelResult = MutableLiveData<Any?>()
    /** 提交在线文档的结果 */
    val onlineDocResult = MutableLiveData<Any?>()
    /** 提交 Google Sheets 文件的结果 */
    val sheetsResult = MutableLiveData<Any?>()


    /**
     * 获取批量导入任务状态
     */
    fun requestImportTaskStatus(taskUri: String? = null) {
        // Only the success callback writes statusResult, so a failed query leaves the previous
        // value in place.
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service ->
                service.getImportTaskStatus(taskUri)
            }
            .setOnSuccess {
                statusResult.value = it.data
            }
            .request()
    }

    /**
     * 启动轮询
     * 每5秒查询一次任务状态，当任务状态为 "30" 时停止轮询
     */
    fun startStatusPolling(taskUri: String? = null) {
        // The lambda sends a new status request every 5000 ms.
        statusPoller.startPolling(5000L) {
            Service(CoinService::class.java, viewModelScope)
                .setInitRetrofit { HttpX.syncRetrofit }
                .request { service -> service.getImportTaskStatus(taskUri) }
                .setSkipWhen { false }
                .setOnSuccess {
                    // pollingStatus is set before the status check, so observers also receive the
                    // response that ends the polling.
                    pollingStatus.value = it.data
                    val status = it.data?.taskInfo?.status
                    if (status == "30") {
                        statusPoller.stopPolling()
                    }
                }
                .request()
        }
    }

    /**
     * 暂停状态轮询
     */
    fun stopPolling() {
        // This only pauses the poller, so resumePolling can continue it later.
        statusPoller.pause()
    }

    /**
     * 恢复状态轮询
     */
    fun resumePolling() {
        statusPoller.resume()
    }

    /**
     * 覆盖 onCleared() 方法以便在 ViewModel 销毁时停止轮询
     */
    override fun onCleared() {
        // The poller is stopped before super.onCleared so it does not keep firing requests after
        // the ViewModel and its viewModelScope are gone.
        statusPoller.stopPolling()
        super.onCleared()
    }

    /**
     * 请求 checkCollect，完成后重新查询导入任务状态
     * @param taskUri 任务Uri
     */
    fun requestCheckCollect(taskUri: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service -> service.checkExcelCollect(taskUri) }
            .setSkipWhen { false }
            .setOnPrepare {
                // This status refresh runs from the prepare callback of the checkCollect request
                // and passes a null taskUri, not the taskUri that was checked.
                requestImportTaskStatus()
            }
            .request()
    }

    /**
     * 请求导入任务通知
     */
    fun requestTaskNotice(taskUri: String?) {
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { service -> service.noticeImportTask(taskUri) }
            .setOnSuccess {
                noticeResult.value = it.data
            }
            .request()
    }

    /** 提交在线文档导入任务 */
    fun submitOnlineDocumentImport(url: String) {
        // The loading shown here is hidden only in the setOnPrepare callback below, together with
        // the result write.
        showLoading()
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.timeoutRetrofit }
            .request { service ->
                service.submitExcelTask(
                    hashMapOf(
                        "fileUrl" to url,
                        "taskType" to "3",
                    )
                )
            }
            .setSkipWhen { it.code != 83004 }
            .setOnPrepare {
                // The whole response object is published, not just its data, so observers can read
                // its code, such as the 83004 that setSkipWhen tests.
                onlineDocResult.value = it
                hideLoading()
            }
            .request()
    }

    /** 上传本地 Excel 并提交导入任务 */
    fun submitLocalExcelImport(fileUri: Uri) {
        showLoading()
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.timeoutRetrofit }
            .request { service ->
                val bean = uploadFileUriToCdn(ContextHolder.get(), service, fileUri, "import", "import")
                // 获取文件名
                var fileName: String? = null
                // The display name is read through the content resolver. A null cursor, an empty
                // cursor or a missing DISPLAY_NAME column (index -1) leaves fileName null, and
                // that null is sent as the fileName value. use closes the cursor.
                val cursor = ContextHolder.get().contentResolver
                    .query(fileUri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex != -1) {
                            fileName = it.getString(nameIndex)
                        }
                    }
                }
                WPTLogger.error("tag", "fileName = $fileName")
                // bean.url from the earlier upload becomes fileUrl. taskType is "2" on this path,
                // "3" for online documents and "4" for file paths.
                service.submitExcelTask(
                    hashMapOf(
                        "fileUrl" to bean.url,
                        "taskType" to "2",
                        "fileName" to fileName
                    )
                )
            }
            .setSkipWhen { it.code != 83004 }
            .setOnPrepare {
                localExcelResult.value = it
                hideLoading()
            }
            .request()
    }

    /** 上传 Google Sheets 文件并提交导入任务 */
    fun submitGoogleSheetsImport(filePath: String) {
        showLoading()
        Service(CoinService::class.java, viewModelScope)
            .setInitRetrofit { HttpX.timeoutRetrofit }
            .request { service ->
                val bean = uploadFileToCdn(ContextHolder.get(), service, filePath, "import", "import")
                // FileUtils takes the last path segment, so "/sdcard/Download/list.xlsx" gives
                // "list.xlsx".
                val fileName = FileUtils.getFileName(filePath)
                service.submitExcelTask(
                    hashMapOf(
                        "fileUrl" to bean.url,
                        "taskType" to "4",
                        "fileName" to fileName
                    )
                )
            }
            .setSkipWhen { it.code != 83004 }
            .setOnPrepare {
                sheetsResult.value = it
                hideLoading()
            }
            .request()
    }
}

/**
 * Sends uri, checkType and matchUri as a map to checkImportTaskImage and returns the ServerMessage
 * unchanged.
 */
private suspend fun importTaskCheck(
    service: CoinService,
    uri: String,
    checkType: String,
    matchUri: String,
): ServerMessage {
    return service.checkImportTaskImage(
        hashMapOf(
            "uri" to uri,
            "checkType" to checkType,
            "matchUri" to matchUri
        )
    )
}

/**
 * Wraps taskUri in a single-entry map for confirmExcelSheet and returns the ExcelTaskSubmitBean as
 * received.
 */
private suspend fun sheetConfirmation(service: CoinService, taskUri: String): ExcelTaskSubmitBean {
    return service.confirmExcelSheet(
        hashMapOf(
            "taskUri" to taskUri
        )
    )
}
