/*
 * Logs that the wait has started, then delegates to waitOcrResult, passing empty strings when the
 * URL or id is null.
 */
package com.meldelor.coin.client.util.detect

import com.meldelor.coin.client.util.detect.BoxCoinOcrRecognizeUtil.BoxRecognizeResultBean
import com.meldelor.coin.lib.logger.WPTLogger

private suspend fun BoxCoinOcrRecognizeUtil.ocrCrawlerResult(srcUrl : String?, id : String?) : BoxRecognizeResultBean? {
    WPTLogger.error("tag","盒子币 -- 开始等待OCR 爬虫结果")
    return waitOcrResult(srcUrl ?: "", id ?: "")
}
