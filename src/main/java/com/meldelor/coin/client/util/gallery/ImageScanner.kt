/*
 * Gives each item in a list its list position and its position among the device's images ordered
 * newest first. It queries MediaStore for every image's path, walks the rows counting positions,
 * and records a position only for paths in the list, stopping once all are found. Items whose path
 * never appears get albumIndex -1.
 */
package com.meldelor.coin.client.util.gallery

import android.database.Cursor
import android.provider.MediaStore
import com.meldelor.coin.client.bean.file.BatchFileItemBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder

object ImageScanner {

    private fun selectionClause() =
        "${MediaStore.Images.Media.MIME_TYPE} = ? " + "OR ${MediaStore.Images.Media.MIME_TYPE} = ? " + "OR ${MediaStore.Images.Media.MIME_TYPE} = ? " + "OR ${MediaStore.Images.Media.MIME_TYPE} = ?"

    private fun imageMimeTypes() =
        arrayOf("image/jpeg", "image/png", "image/webp", "image/jpg")


    /**
     * 给图片列表赋予按添加时间重新排序的index
     */
    fun assignImageIndexes(imageList: MutableList<BatchFileItemBean>) {
        WPTLogger.error("tag", "开始 -> 文件路径获取")

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
        )
        val selection = selectionClause()
        val selectionArgs = imageMimeTypes()

        // 创建文件路径到相册位置的映射
        val pathToIndexMap = LinkedHashMap<String, ScanFileInfo>()
        // A set, so duplicate paths in the list count once, which keeps pathCount reachable for
        // the early break.
        val pathList = imageList.map { it.filePath }.toSet()
        val pathCount = pathList.size

        val cursor: Cursor? = ContextHolder.application.contentResolver.query(
            collection, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )

        cursor?.use {
            // position rises for every row, matched or not. Example: if the list holds the 1st and
            // 4th newest images, they get albumIndex 0 and 3, and the scan stops at the 4th row. A
            // row that throws before the increment leaves position unchanged, so later rows shift
            // down by one.
            var position = 0
            var count = 0
            while (it.moveToNext()) {
                try {
                    val filePath = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    val fileInfo = ScanFileInfo(position)

                    if (pathList.contains(filePath)) {
                        pathToIndexMap[filePath] = fileInfo
                        count++
                        if (count >= pathCount) {
                            WPTLogger.error("tag", "已找到所有目标图片，停止查询")
                            break // 找到所有路径，提前退出
                        }
                    }
                    position++
                } catch (e: Throwable) {
                    e.printStackTrace()
                    WPTLogger.error("tag", "文件路径获取失败")
                }
            }
        }

        // index is the item's place in the given list, independent of the scan.
        imageList.forEachIndexed { index, media ->
            // 通过文件路径获取相册索引
            val fileInfo = pathToIndexMap[media.filePath]

            media.index = index
            media.albumIndex = fileInfo?.albumIndex ?: -1 // -1 表示未找到

            if (media.albumIndex == -1) {
                WPTLogger.error("tag", "未找到图片: ${media.filePath}")
            }
        }

        WPTLogger.error("tag", "结束 -> 文件路径获取")
    }


    private data class ScanFileInfo(val albumIndex: Int?)
}
