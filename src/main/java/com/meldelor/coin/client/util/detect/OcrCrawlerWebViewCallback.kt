/*
 * Handles crawler WebView callbacks by recording the crawl outcome on the OCR result cached for
 * one URL. If no entry exists for that URL, both callbacks only log.
 */
package com.meldelor.coin.client.util.detect

import com.meldelor.coin.client.bean.recognize.CrawlNodeBean
import com.meldelor.coin.client.util.crawler.CoinCrawlerWebView
import com.meldelor.coin.lib.logger.WPTLogger

class OcrCrawlerWebViewCallback(
    private val util: BoxCoinOcrRecognizeUtil,
    private val url: String
) : CoinCrawlerWebView.Callback {

    override fun onHtmlParsed(html: String?) {
        util.ocrResultMap[url]?.apply {
            thirdPartyId = html
        }
        WPTLogger.error("tag", "OCR爬虫成功 = $html")
        // Timestamps are Unix seconds. A success end node carries the parsed HTML, and a failure
        // node omits it.
        util.ocrResultMap[url]?.endCrawlNode = CrawlNodeBean("end", System.currentTimeMillis() / 1000, html)
    }

    override fun onError(message: String) {
        WPTLogger.error("tag", "OCR爬虫失败 = $message")
        util.ocrResultMap[url]?.endCrawlNode = CrawlNodeBean("end", System.currentTimeMillis() / 1000)
    }
}
