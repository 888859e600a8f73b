/*
 * Download callback that, on success, renames the downloaded file after the URL's last path
 * segment. Error and progress events simply defer to the base callback.
 */
package com.meldelor.coin.lib.util

import com.blankj.utilcode.util.FileUtils
import com.meldelor.coin.lib.downloader.Downloader
import com.meldelor.coin.lib.downloader.Result

class DownloadFileCallback internal constructor(private val url: String):
    Downloader.Callback() {
    override fun onError(error: String) {
        super.onError(error)
    }

    override fun onProgress(progress: Int) {
        super.onProgress(progress)
    }

    override fun onSuccess(result: Result) {
        // Any exception from the rename is caught and dropped.
        try {
            FileUtils.rename(result.filePath, ResourceFileUtil.getFileNameFromUrl(url))
        }catch (e:Throwable){
        }
    }
}
