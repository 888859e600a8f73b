/*
 * Turns a deep link, either a custom hcoin link or a web URL, into a screen launch. handleJumpUrl
 * parses the link into a route path, reports the click through reportPushClick, then starts the
 * activity for that path and passes query parameters as arguments. Links with no usable path fall
 * back to the jumpPath, jumpType and jumpLimit query parameters. Those either open a web page or
 * send a decoded link back into handleJumpUrl. Web targets that have a scheme and host open only
 * when CoinConfigStore.isWhitelistedHost accepts them. Reporting depends on
 * MessagingService.getPendingJumpType(), which this code reads but never sets.
 */
package com.meldelor.coin.client.util.page

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.AppraisalResultDetailsActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.activity.NotificationsActivity
import com.meldelor.coin.client.activity.catalog.CatalogActivity
import com.meldelor.coin.client.activity.catalog.CatalogDetailActivity
import com.meldelor.coin.client.activity.coinpromotion.CoinPromotionActivity
import com.meldelor.coin.client.activity.collect.CollectionActivity
import com.meldelor.coin.client.activity.pay.CoinRecognitionOpenVipActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.suggest.FeedbackListActivity
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.activity.transaction.blindbox.MyPrizesActivity
import com.meldelor.coin.client.activity.transaction.category.ProductsSearchResultActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.activity.transaction.products.PublishGoodsListActivity
import com.meldelor.coin.client.activity.transaction.products.PublishProductsActivity
import com.meldelor.coin.client.activity.user.UserBalanceActivity
import com.meldelor.coin.client.activity.user.UserMessageActivity
import com.meldelor.coin.client.util.ReportManager
import com.meldelor.coin.client.util.firebase.MessagingService
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.URLUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.messenger.Messenger
import java.net.URLDecoder

/**
 * Holds no fields. Results depend only on the arguments and on global stores it reads or writes,
 * such as MessagingService, CoinConfigStore and ReportConfigUtil.
 */
object MainJumpPageUtil {

    /**
     * Sends attribution for a link opened from a push. Pending jump types 2, 3 and 6 each send
     * mtp, the raw link and its parsed query parameters to ReportManager.ascribeMatch. Any other
     * type reports nothing.
     */
    private fun reportPushClick(deepLink: String?, jumpPathFlag: String?) {
        when(MessagingService.getPendingJumpType()) {
            2 -> {
                val params = hashMapOf(
                    "mtp" to MessagingService.getPendingJumpType().toString(),
                    "link" to deepLink,
                    "params" to URLUtil.parseParams(deepLink)
                )
                ReportManager.ascribeMatch(params)
            }
            3 -> {
                // For type 3, mtp is the literal "3", which is the same string toString() gives in
                // the other two branches.
                val params = hashMapOf(
                    "mtp" to "3",
                    "link" to deepLink,
                    "params" to URLUtil.parseParams(deepLink)
                )
                ReportManager.ascribeMatch(params)
            }
            6 -> {
                val params = hashMapOf(
                    "mtp" to MessagingService.getPendingJumpType().toString(),
                    "link" to deepLink,
                    "params" to URLUtil.parseParams(deepLink)
                )
                ReportManager.ascribeMatch(params)
            }
        }
        // This check is separate from the when above. Type 6 produces both the attribution and
        // this app_push click event, with jumpPathFlag set to the resolved path, for example
        // "/catalog".
        if (MessagingService.getPendingJumpType() == 6) {
            AppReportManager.appReportClick("420002", "", "app_push", jumpPathFlag)
        }
    }

    /**
     * Entry point for every jump link. A null or empty url does nothing. A path that matches no
     * route still reports the click but opens no screen. context may be null and is handed
     * unchanged to each launcher.
     */
    fun handleJumpUrl(context: Context?, url: String?) {
        if (url == null) {
            return
        }
        if (ObjectUtils.isEmpty(url)) {
            return
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        var path = uri.path
        if ("hcoin" == scheme && ObjectUtils.isNotEmpty(uri.host) && ObjectUtils.isEmpty(path)) {
            path = uri.host
            if (path != null && !path.startsWith("/")) {
                path = "/$path"
            }
        }
        WPTLogger.error("tag", "最外层: scheme = $scheme path = $path")
        // Only a real route takes this branch. A null, empty or "/" path, such as a bare web link
        // that has only query parameters, goes to the jumpPath handling below.
        if (!ObjectUtils.isEmpty(path) && path != "/") {
            WPTLogger.error("tag", "推送url = $url")
            // The click is reported before routing, so it is counted even when no branch below
            // matches.
            reportPushClick(url, path)
            // When utm_source is present, only utm_source=email with a non-empty hc_tk opens the
            // appraisal detail. Every other case, with or without utm_source, opens MainActivity
            // at index 0 with the optional active parameter.
            if (path == "/home-page") {
                if (url.contains("utm_source")) {
                    val utmSource = URLUtil.getQueryParam(url, "utm_source")
                    val hctk = URLUtil.getQueryParam(url, "hc_tk")
                    WPTLogger.debug("tag", "utmSource = $utmSource, hctk = $hctk")
                    if (utmSource == "email" && ObjectUtils.isNotEmpty(hctk)) {
                        AppraisalResultDetailsActivity.start(context, hctk)
                    } else {
                        var active = URLUtil.getQueryParam(url, "active")
                        MainActivity.launch(context, 0, active)
                    }
                    return
                }
                val active = URLUtil.getQueryParam(url, "active")
                MainActivity.launch(context, 0, active)
            } else if (path == "/appraisal-detail") {
                val hcTkPath = URLUtil.getQueryParam(url, "uri")
                AppraisalResultDetailsActivity.start(context, hcTkPath)
            } else if (path == "/in-app-buy-appraisal") {
                // type picks the purchase screen. "2" opens CoinRecognitionOpenVipActivity, while
                // "1", "4", "5" and "6" open SubscriberOpenVipActivity with 1, 2, 3 and 4. Each
                // branch first sets the shared ReportConfigUtil.config to "33". A missing or other
                // type opens nothing.
                val type = URLUtil.getQueryParam(url, "type")
                if (type != null) {
                    when (type) {
                        "2" -> {
                            ReportConfigUtil.config = "33"
                            CoinRecognitionOpenVipActivity.start(context)
                        }
                        "1" -> {
                            ReportConfigUtil.config = "33"
                            SubscriberOpenVipActivity.start(context, 1)
                        }
                        "4" -> {
                            ReportConfigUtil.config = "33"
                            SubscriberOpenVipActivity.start(context, 2)
                        }
                        "5" -> {
                            ReportConfigUtil.config = "33"
                            SubscriberOpenVipActivity.start(context, 3)
                        }
                        "6" -> {
                            ReportConfigUtil.config = "33"
                            SubscriberOpenVipActivity.start(context, 4)
                        }
                    }
                }
            } else if (path == "/feedback-suggestion-reply") {
                NotificationsActivity.start(context)
            } else if (path == "/catalog") {
                CatalogActivity.start(context)
            } else if (path == "/catalog-detail") {
                val hcTkPath = URLUtil.getQueryParam(url, "uri")
                CatalogDetailActivity.start(context, hcTkPath)
            } else if (path == "/apply-appraisal") {
                val type = URLUtil.getQueryParam(url, "type")
                // The last argument is true only when type is exactly "1", so a missing type gives
                // false.
                ApplyAppraisalActivity.start(context, null, null, type == "1")
            } else if (path == "/trade") {
                // This is index 4 of MainActivity. The home-page route uses index 0 and
                // recognition-collection uses index 5.
                MainActivity.launch(context, 4)
            } else if (path == "/coin-promotion") {
                CoinPromotionActivity.start(context)
            } else if (path == "/trade-goods") {
                val tradeGoodsPath = URLUtil.getQueryParam(url, "uri")
                val topCommentId = URLUtil.getQueryParam(url, "topCommentId")
                val topReplyId = URLUtil.getQueryParam(url, "topReplyId")
                val traceId = URLUtil.getQueryParam(url, "traceId")
                ProductsDetailActivity.start(
                    context, tradeGoodsPath, topCommentId,
                    topReplyId, traceId = traceId
                )
            } else if (path == "/trade-order") {
                val uri = URLUtil.getQueryParam(url, "uri")
                OrderDetailActivity.start(context, uri)
            } else if (path == "/recognition-result") {
                URLUtil.getQueryParam(url, "type")
                val fromType = URLUtil.getQueryParam(url, "fromType")
                val hcTkPath = URLUtil.getQueryParam(url, "uri")
                val collectHctk = URLUtil.getQueryParam(url, "collectUri")
                val traceId = URLUtil.getQueryParam(url, "traceId")
                // fromType chooses the launcher: 1 scan, 3 wish, 5 history, 7 tracking. For 2 or
                // 4, collectUri opens the collection view when present, and otherwise uri opens
                // the older official detail. Any other value opens nothing, and traceId goes to
                // every launcher.
                when (fromType) {
                    "1" -> {
                        CoinRecognitionResultActivity.startFromScan(context, hcTkPath, traceId = traceId)
                    }
                    "2", "4" -> {
                        if (ObjectUtils.isNotEmpty(collectHctk)) {
                            CoinRecognitionResultActivity.startFromCollection(context, collectHctk, traceId = traceId)
                        } else {
                            CoinRecognitionResultActivity.startFromOldOfficialDetail(context, hcTkPath, traceId = traceId)
                        }
                    }
                    "5" -> {
                        CoinRecognitionResultActivity.startFromHistory(context, hcTkPath, traceId = traceId)
                    }
                    "7" -> {
                        CoinRecognitionResultActivity.startFromTracking(context, hcTkPath, traceId = traceId)
                    }
                    "3" -> {
                        CoinRecognitionResultActivity.startFromWish(context, hcTkPath, traceId = traceId)
                    }
                }
            } else if (path == "/bill-list") {
                UserBalanceActivity.start(context)
            } else if (path == "/recognition-collection") {
                //我的收藏列表页
                val type = URLUtil.getQueryParam(url, "type")
                // Type 0 opens MainActivity at index 5 and then posts event 10027 with an empty
                // Bundle through Messenger.postSticky. Type 1 opens CollectionActivity, and other
                // values do nothing.
                if (type == "0") {
                    MainActivity.launch(context, 5)
                    Messenger.getInstance().postSticky(10027, Bundle())
                } else if (type == "1") {
                    CollectionActivity.open(context)
                }
            } else if (path == "/posted-list") {
                val tab = URLUtil.getQueryParam(url, "type")
                PublishGoodsListActivity.start(context, tab)
            } else if (path == "/box-my-prize") {
                MyPrizesActivity.start(context)
            } else if (path == "/activity/blindbox") {
                val blindboxSchemeAndHost = URLUtil.getSchemeAndHost(url)
                // The whole url opens as a web page, and only when its scheme and host can be read
                // and are whitelisted. Otherwise handling stops with no navigation.
                if (ObjectUtils.isEmpty(blindboxSchemeAndHost) ||
                    !CoinConfigStore.isWhitelistedHost(blindboxSchemeAndHost!!)
                ) {
                    return
                }
                JumpPageUtil.openWebPage(context, url)
            } else if (path == "/goods-list-search") { //商品搜索列表页
                val noListSearchKeyword = URLUtil.getQueryParam(url, "goodsName")
                ProductsSearchResultActivity.start(context, keyWord = noListSearchKeyword)
            } else if (path == "/publish-products") {
                val productHctk = URLUtil.getQueryParam(url, "uri")
                val internationalPostage = URLUtil.getQueryParam(url, "internationalPostage")
                // The prefilled form needs both a non-empty uri and internationalPostage=1, and
                // otherwise an empty publish form opens. Only an AppCompatActivity context is
                // passed on, and any other context becomes null.
                if (ObjectUtils.isNotEmpty(productHctk) && internationalPostage == "1") {
                    PublishProductsActivity.startActivity((if (context is AppCompatActivity) context else null),
                        uri = productHctk, internationalPostage = true)
                } else {
                    PublishProductsActivity.startActivity((if (context is AppCompatActivity) context else null))
                }
            } else if (path == "/trade-feedback-info") {
                val noListHctk = URLUtil.getQueryParam(url, "uri")
                FeedbackListActivity.start(context, noListHctk)
            } else if (path == "/group-detail") {
                // This route reads seriesGroupUri instead of the uri parameter that the other
                // detail routes use.
                val hctk = URLUtil.getQueryParam(url, "seriesGroupUri")
                val traceId = URLUtil.getQueryParam(url, "traceId")
                CoinRecognitionResultActivity.startFromIllustration(context, hctk, traceId = traceId)
            } else if (path == "/user-message-list") { //系统消息列表页
                UserMessageActivity.start(context)
            }
        } else {
            // Fallback for links with no route path. jumpPath is the target, jumpType chooses how
            // to open it and jumpLimit gates the web case. Anything thrown in this block is
            // caught, and the link is then dropped with no navigation.
            try {
                val jumpPath = URLUtil.getQueryParam(url, "jumpPath")
                val jumpType = URLUtil.getQueryParam(url, "jumpType")
                val jumpLimit = URLUtil.getQueryParam(url, "jumpLimit")
                // Percent-escapes are decoded as UTF-8, so "%2Fcatalog-detail" becomes
                // "/catalog-detail".
                var jumpPathNew = URLDecoder.decode(jumpPath, "utf-8")
                val jumpPathSchemeAndHost = URLUtil.getSchemeAndHost(jumpPathNew)
                WPTLogger.error("tag", "jumpType = $jumpType ,转换地址 jumpPath = $jumpPathNew jumpLimit = $jumpLimit jumpPathSchemeAndHost = $jumpPathSchemeAndHost")
                // A target with no scheme and host counts as relative and is prefixed with the
                // fixed shop web base. The whitelist check below uses the scheme and host taken
                // before this rewrite, so a relative target is not checked against the whitelist.
                if (jumpPathSchemeAndHost == null && ObjectUtils.isNotEmpty(jumpPathNew)) {
                    //这里还需要拼
                    jumpPathNew = "https://w.shop.example/$jumpPathNew"
                }
                WPTLogger.error("tag", "处理后的jumpPath = $jumpPathNew")
                //如果不为空，表示是http路径，需要判断这个路径host是否在白名单当中
                if (ObjectUtils.isNotEmpty(jumpPathSchemeAndHost)) {
                    if (!CoinConfigStore.isWhitelistedHost(jumpPathSchemeAndHost!!)) {
                        return
                    }
                }
                // jumpType 1 opens the target as a web page when jumpLimit is absent, empty, or
                // one of 0, 1 and 2, and any other jumpLimit opens nothing. jumpType 2 sends the
                // decoded target back through handleJumpUrl, so a nested hcoin link is routed like
                // a direct one. Other types do nothing.
                if (jumpType == "1" && ObjectUtils.isNotEmpty(jumpPathNew)) {
                    if (jumpLimit == "0" || ObjectUtils.isEmpty(jumpLimit) ||
                        jumpLimit == "1" || jumpLimit == "2"
                    ) {
                        JumpPageUtil.openWebPage(context, jumpPathNew)
                        // Here path is null or "/", so a type 6 click event carries that value as
                        // its flag instead of a route.
                        reportPushClick(url, path)
                    }
                } else if (jumpType == "2" && ObjectUtils.isNotEmpty(jumpPathNew)) {
                    //递归
                    handleJumpUrl(context, jumpPathNew)
                }
            } catch (e: Throwable) {

            }
        }
    }
}
