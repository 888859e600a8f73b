/*
 * Maps a URL's ending, ignoring case, to one of seven lowercase extensions, else an empty string.
 */
package com.meldelor.coin.lib.downloader

object FileType {
    /**
     * 根据 url 获取文件类型
     *
     */
    fun extensionFor(url: String) = when {
        // Only the URL's final characters count, so "a.jpg?x=1" gets "".
        url.endsWith(".jpg", true) -> ".jpg"
        url.endsWith(".jpeg", true) -> ".jpeg"
        url.endsWith(".png", true) -> ".png"
        url.endsWith(".mp4", true) -> ".mp4"
        url.endsWith(".mov", true) -> ".mov"
        url.endsWith(".webp", true) -> ".webp"
        url.endsWith(".gif", true) -> ".gif"
        else -> ""
    }
}
