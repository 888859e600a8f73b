/*
 * Returns the last slash-separated segment of a URL; for example, "a/b/c.png" gives "c.png".
 */
package com.meldelor.coin.lib.util

import com.blankj.utilcode.util.ObjectUtils

object ResourceFileUtil {
    fun getFileNameFromUrl(url: String): String {
        val urlArray = url.split("/")
        return if (!ObjectUtils.isEmpty(urlArray)) {
            urlArray[urlArray.size - 1]
        } else {
            url
        }
    }
}
