package com.meldelor.coin.client.util

import android.webkit.WebSettings
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.pay.GoogleReportBean
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.lib.google.firebase.util.HcFirebaseReportManager
import com.meldelor.coin.lib.util.ContextHolder
import kotlinx.coroutines.MainScope

/**
 * Fire-and-forget reports to the API server; results are not handed back and failures are not
 * shown to the user.
 */
object ReportManager {

    private val scope = MainScope()

    /**
     * Page event (app/v1/report): page is the scene, value the element, status the event type.
     */
    fun report(page: String?, value: String?, status: String?) {
        Service(CoinService::class.java, scope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service -> service.getReport(page, value, status, null) }
            .setSkipWhen { false }
            .request()
    }

    fun reportClick(page: String?, element: String?, action: String?) {
        report(page, element, action)
    }

    /**
     * Tells the server that the Firebase events of the bean were logged.
     */
    fun report(bean: GoogleReportBean) {
        HcFirebaseReportManager.reportFirebaseSuccess(
            com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean(
                need = bean.need,
                eventName = bean.eventName,
                event = bean.event
            )
        )
    }

    /**
     * Attribution of a push or deep link open; the browser user agent lets the server match the
     * click.
     */
    fun ascribeMatch(params: Map<String, Any?>) {
        Service(CoinService::class.java, scope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.matchAscribe(WebSettings.getDefaultUserAgent(ContextHolder.getContext()), params)
            }
            .setSkipWhen { false }
            .request()
    }

    fun popupReport(uniqKey: String?, scene: String?) {
        Service(CoinService::class.java, scope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service -> service.reportPopupShown(uniqKey, scene) }
            .setSkipWhen { false }
            .request()
    }

    fun reportUpInstallReferrer(
        referrerUrl: String,
        referrerClickTime: Long,
        appInstallTime: Long,
        instantExperienceLaunched: Boolean
    ) {
        Service(CoinService::class.java, scope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.reportAppLog(
                    referrerUrl,
                    referrerClickTime.toString(),
                    appInstallTime.toString(),
                    if (instantExperienceLaunched) 1 else 0
                )
            }
            .setSkipWhen { false }
            .request()
    }
}
