/*
 * Runs paged media-store queries off the main thread for a subclass that supplies the URI,
 * columns, sort order and per-row handling. loadMore and refresh launch in the caller's scope.
 * Each query reads up to pageSize rows starting at offset pageIndex * pageSize and hands every row
 * to handleRow. It then updates pageIndex and isComplete and reports isComplete on the main
 * dispatcher. contentResolver must be set before the first load.
 */
package com.meldelor.coin.client.util.gallery.imagepicker

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.brabenor.wpt.lib.trace.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class MediaPoolBaseManager {
    companion object {
        private const val TAG = "MediaPoolBaseManager"
    }

    /**
     * Must be assigned before loadMore or refresh run; reading a lateinit property before
     * assignment throws.
     */
    lateinit var contentResolver: ContentResolver
    /**
     * Zero-based page counter. It advances only after a full page, so the next offset is pageIndex
     * * pageSize.
     */
    var pageIndex = 0
    abstract val contentUri: Uri
    abstract val sortColumn: String
    abstract val sortDirection: Int
    abstract val projection: Array<String>
    var pageSize: Int = 150
        private set

    var isComplete = false//true代表没有更多了
    /**
     * Passed as the SQL selection in both query branches. It has a private setter and this class
     * never assigns it, so it stays null and no rows are filtered.
     */
    var selection: String? = null
        private set

    abstract fun handleRow(cursor: Cursor, onEntityLoad: ((cursor: Cursor) -> Unit)?)

    // 在给定作用域中加载下一页
    fun loadMore(scope: CoroutineScope, onEntityLoad: ((cursor: Cursor) -> Unit)?, onLoadComplete: ((isComplete: Boolean) -> Unit)?) {
        scope.launch {
            loadMoreMedia(onEntityLoad, onLoadComplete)
        }
    }

    // 在给定作用域中从第一页重新加载
    fun refresh(scope: CoroutineScope, onEntityLoad: ((cursor: Cursor) -> Unit)?, onLoadComplete: ((isComplete: Boolean) -> Unit)?) {
        scope.launch {
            refreshMedia(onEntityLoad, onLoadComplete)
        }
    }

    private suspend fun loadMoreMedia(onEntityLoad: ((cursor: Cursor) -> Unit)?,onLoadComplete: ((isComplete:Boolean)->Unit)?){
        TraceLogger.e(TAG, "loadMoreMedia,pageSize:$pageSize,OFFSET:${pageIndex * pageSize}")
        // The query and row loop run on the IO dispatcher, so onEntityLoad is invoked on an IO
        // thread, not the caller's.
        withContext(Dispatchers.IO) {
            var cursor: Cursor? = null
            // From API 30 the paging, sort and selection go into a Bundle of query arguments.
            // Older versions append limit and offset to the sort-order string instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//android11
                TraceLogger.e(TAG, "Android 新版本")
                cursor = contentResolver.query(
                    contentUri, projection,
                    Bundle().apply {
                        // Limit 表示本次查询的最大数量
                        putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)
                        // Offset 表示数据起始位置，这里实现了分页功能
                        putInt(ContentResolver.QUERY_ARG_OFFSET, pageIndex * pageSize)
                        // The sort uses the subclass's single column, in the direction given by
                        // sortDirection.
                        putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(sortColumn)
                        )
                        putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            sortDirection
                        )
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            selection
                        )
                    }, null
                )
            } else {//android10及以下
                TraceLogger.e(TAG, "Android 旧版本")
                // Example: descending order with pageSize 150 and pageIndex 2 gives the order
                // string "<sortColumn> DESC limit 150 offset 300".
                cursor = contentResolver.query(
                    contentUri, projection, selection, null,
                    "$sortColumn ${if (sortDirection == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) "DESC limit" else "ASC limit"} $pageSize offset ${
                        pageIndex * pageSize
                    }"
                );
            }
            cursor?.use {
                // An empty result marks the end without advancing pageIndex.
                if (it.count != 0) {
                    TraceLogger.e(TAG, "加载数量,count:${it.count}")
                    it.moveToFirst()
                    do {
                        // A failure on one row is logged and skipped, so the rest of the page
                        // still loads.
                        try {
                            handleRow(it, onEntityLoad)
                        } catch (e: Exception) {
                            TraceLogger.e(TAG, "加载失败:${e.printStackTrace()}")
                            e.printStackTrace()
                        }
                    } while (it.moveToNext())
                    // The count includes rows that handleRow filtered out. Example: 150 rows keep
                    // isComplete false and move pageIndex from 0 to 1, so the next offset is 150.
                    // 40 rows set isComplete and leave pageIndex unchanged, so a later loadMore
                    // repeats that offset.
                    if (it.count < pageSize) {
                        isComplete = true
                    } else {
                        isComplete = false
                        pageIndex++
                    }
                } else {
                    isComplete = true
                }
                TraceLogger.e(TAG, "加载完毕，pageIndex:${pageIndex}，isComplete:${isComplete}")
                // The completion callback runs on the main dispatcher, after every row of the page
                // has gone through handleRow.
                withContext(Dispatchers.Main) {
                    onLoadComplete?.invoke(isComplete)
                }
                it.close()
            }
        }
    }

    /*
    * 刷新
    * */
    private suspend fun refreshMedia(onEntityLoad: ((cursor: Cursor) -> Unit)?,onLoadComplete: ((isComplete:Boolean)->Unit)?){
        TraceLogger.e(TAG, "refreshMedia")
        // Resetting the page state first makes the query start again at offset 0.
        isComplete = false
        pageIndex = 0
        loadMoreMedia(onEntityLoad, onLoadComplete)
    }
}
