/*
 * Downloads an image by URL, saves it as a local JPEG, uploads it to the CDN, and then requests
 * OCR results, giving up after 15 seconds. The result is also cached in ocrResultMap under the
 * source URL, where the crawler callbacks later attach to it.
 */
package com.meldelor.coin.client.util.detect

import com.bumptech.glide.Glide
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.coin.lib.base.service.FileService
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.detect.BoxCoinOcrRecognizeUtil.BoxRecognizeResultBean
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.ImageUtil
import com.meldelor.coin.lib.util.file.FileUtil
import kotlinx.coroutines.withTimeout

internal suspend fun BoxCoinOcrRecognizeUtil.crawlOcrResult(
    url: String,
    coinService: CoinService,
    isCoin: Boolean) : HashMap<String, Any> {
    
    // CENTER_INSIDE with override(400) only scales down and keeps the aspect ratio, so a 1600x1200
    // image loads as 400x300.
    val requestOptions = RequestOptions().override(400).downsample(DownsampleStrategy.CENTER_INSIDE).diskCacheStrategy(DiskCacheStrategy.ALL)
    // submit().get() blocks until loading finishes, so this must not run on the main thread.
    val bitmap = Glide.with(ContextHolder.getApplication())
        .asBitmap()
        .apply(requestOptions)
        .load(url)
        .submit()
        .get()

    val savedPath = ImageUtil.saveJpeg(
        ContextHolder.getApplication(),
        bitmap,
        FileUtil.createRecognizeFile().absolutePath,
        false
    )

    val type = if (isCoin) "coin" else "note"
    val upload = uploadImageToCdn(HttpX.syncRetrofit.create(FileService::class.java), savedPath!!, "identify", type)!!
    
    return withTimeout(15000L) {
        requestOcrCrawlerResult(coinService, upload)
    }.apply {
        ocrResultMap[url] = BoxRecognizeResultBean(ocrResult = HashMap(this))
    }
}
