/*
 * Keeps batch-scan file items as JSON under the app's external files subdirectory, reading and
 * writing them with Gson on an IO coroutine scope. The main data file is loaded into an in-memory
 * item list and a set of its file paths. The load runs in the background, so both caches stay null
 * until it finishes. A separate file holds the last batch import; it is written asynchronously and
 * deleted on request. reset drops the caches and starts a fresh load.
 */
package com.meldelor.coin.client.util.recognition

import com.blankj.utilcode.util.FileUtils
import com.meldelor.coin.client.bean.file.BatchFileItemBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.util.file.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 批量扫描本地存储管理类
 * 使用 Gson 读写 JSON 文件
 */
class BatchStorageManager {

    /**
     * The main items file and the last-import file sit side by side in the same directory.
     */
    private val dataFileName = "batch_items_data.json"
    private val lastBatchFileName = "batch_items_data_last.json"

    private val maxItemCount = 1000

    // 使用 SupervisorJob + IO 调度器的协程作用域
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 内存缓存
    private var cachedItems: MutableList<BatchFileItemBean>? = null
    /**
     * This set is built from cachedItems, leaving out items whose filePath is null. It is assigned
     * right after cachedItems in the same coroutine.
     */
    private var cachedFilePaths: Set<String>? = null

    private fun ensureCacheLoaded() {
        if (cachedItems != null) return
        // The load is launched without waiting, so callers can still see null caches right after
        // this returns. A second call made before the first load finishes starts another load.
        scope.launch {
            val items: MutableList<BatchFileItemBean> = readItemsFromFile()
            cachedItems = items
            cachedFilePaths = items.mapNotNull { it.filePath }.toSet()
        }
    }


    /**
     * 获取本地数据文件
     */
    private fun getDataFile(): File {
        val context = ContextHolder.get()
        val rootPath = FileUtil.getExternalFilesSubDir(context)
        return File(rootPath, dataFileName)
    }

    private fun getLastBatchFile(): File {
        val context = ContextHolder.get()
        val rootPath = FileUtil.getExternalFilesSubDir(context)
        return File(rootPath, lastBatchFileName)
    }

    /**
     * 同步方式读取扫描批量文件项 JSON 数据
     */
    private fun readItemsFromFile(): ArrayList<BatchFileItemBean> {
        // A missing file, or any read or parse exception, gives an empty list, so an empty result
        // does not tell whether there was no data or an error.
        return try {
            val file = getDataFile()
            if (!file.exists()) {
                ArrayList()
            } else {
                val startTime = System.currentTimeMillis()
                val list = GsonUtil.fromJsonToList(
                    file.readText(),
                    BatchFileItemBean::class.java
                )
                val endTime = System.currentTimeMillis()
                WPTLogger.error("tag", "BatchStorage: 加载历史${list.size}条记录耗时${endTime-startTime}ms, 线程 = ${Thread.currentThread().name}")
                list
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * 用于保存最后一次批量扫描的导入数据到文件中
     */
    fun saveLastBatchImportDataToFile(items: List<BatchFileItemBean>?) {
        // This returns before the write happens, and errors are only printed.
        scope.launch {
            try {
                val startTime = System.currentTimeMillis()
                val listStr = GsonUtil.toJson(items)
                // If toJson returns null, the !! throws, the catch below prints the error and no
                // file is written.
                getLastBatchFile().writeText(listStr!!)
                val endTime = System.currentTimeMillis()
                WPTLogger.error("tag", "BatchStorage: 保存最后一次的导入数据${items?.size}条记录耗时${endTime-startTime}ms")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onItemsUpdated(items: List<BatchFileItemBean>?) {

    }

    fun deleteLastBatchFile() {
        // Any exception thrown by the delete is swallowed.
        runCatching {
            FileUtils.delete(getLastBatchFile())
        }
    }

    /**
     * 重置内存缓存并重新加载
     */
    internal fun reset() {
        // cachedItems must be cleared first, because ensureCacheLoaded returns early while it is
        // non-null.
        cachedItems = null
        cachedFilePaths = null
        ensureCacheLoaded()
    }
}
