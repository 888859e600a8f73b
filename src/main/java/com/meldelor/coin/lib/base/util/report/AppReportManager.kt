/*
 * Sends analytics reports to the server without returning anything to the caller. Each method
 * builds its own Service over ReportService with a fresh MainScope and the HttpX sync Retrofit
 * instance, and posts its arguments. Most methods pack their arguments into a map tagged with a
 * "type" value (residence, visit, click or other) and send it to the generic report endpoint.
 * appReportPostList instead posts a list of URIs to the trade-report endpoint.
 */
package com.meldelor.coin.lib.base.util.report

import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.lib.logger.WPTLogger
import kotlinx.coroutines.MainScope

object AppReportManager {

    /**
     * Wraps the list under the single key "uris" and posts it to the trade-report endpoint, with
     * no "type" tag.
     */
    fun appReportPostList(uriList: MutableList<String>) {
        // Every call creates a new Service and a new MainScope; nothing in this object keeps or
        // cancels them afterwards.
        Service(ReportService::class.java, MainScope())
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.postTradeReport(hashMapOf("uris" to uriList))
            }
            .setSkipWhen { false }
            .setOnPrepare { }
            .request()
    }

    /**
     * Tags the report as "residence"; a null sourceId or extendParams is still put into the map as
     * a null value rather than left out.
     */
    fun appReportResidence(reportId: String, sourceId: String? = null, extendParams: MutableMap<String, Any?>? = null) {
        Service(ReportService::class.java, MainScope())
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.postReport(
                    hashMapOf(
                        "type" to "residence",
                        "reportId" to reportId,
                        "sourceId" to sourceId,
                        "extendParams" to extendParams
                    )
                )
            }
            .setSkipWhen { false }
            .setOnPrepare { }
            .request()
    }

    /**
     * Visit report; unlike appReportClick it carries no mixed or relationId fields.
     */
    fun appReportVisit(
        reportId: String,
        sourceId: String? = null,
        scene: String? = null,
        extendParams: MutableMap<String, Any?>? = null
    ) {
        Service(ReportService::class.java, MainScope())
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                val map = hashMapOf(
                    "type" to "visit",
                    "reportId" to reportId,
                    "sourceId" to sourceId,
                    "scene" to scene,
                    "extendParams" to extendParams
                )
                service.postReport(map)
                // The log runs only after the suspending postReport returns normally, so a post
                // that throws is not logged here.
                WPTLogger.debug("AppReportManager", "appReportVisit: $map")
            }
            .setSkipWhen { false }
            .setOnPrepare { }
            .request()
    }

    /**
     * Sends a visit carrying only the "mixed" string in place of sourceId, scene and extendParams.
     * The map is typed explicitly as <String, Any?> because, with only String values, it would be
     * inferred as HashMap<String, String?>, and HashMap's invariance would keep that from matching
     * postReport's parameter.
     */
    fun appReportVisitFromMixed(reportId: String, mixed: String?) {
        Service(ReportService::class.java, MainScope())
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                val map = hashMapOf<String, Any?>(
                    "type" to "visit",
                    "reportId" to reportId,
                    "mixed" to mixed
                )
                service.postReport(map)
                WPTLogger.debug("AppReportManager", "appReportVisitFromMixed: $map")
            }
            .setSkipWhen { false }
            .setOnPrepare { }
            .request()
    }

    /**
     * Covers the widest set of fields; each optional argument defaults to null and is kept as a
     * null entry in the map.
     */
    fun appReportClick(
        reportId: String,
        sourceId: String? = null,
        scene: String? = null,
        mixed: String? = null,
        relationId: String? = null,
        extendParams: MutableMap<String, Any?>? = null
    ) {
        Service(ReportService::class.java, MainScope())
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                val map = hashMapOf(
                    "type" to "click",
                    "reportId" to reportId,
                    "sourceId" to sourceId,
                    "scene" to scene,
                    "mixed" to mixed,
                    "relationId" to relationId,
                    "extendParams" to extendParams
                )
                service.postReport(map)
                WPTLogger.debug("AppReportManager", "appReportClick: $map")
            }
            .setSkipWhen { false }
            .setOnPrepare { }
            .request()
    }

    /**
     * Same fields as appReportClick but tagged "other", and posted without a debug log.
     */
    fun appReportOther(
        reportId: String,
        sourceId: String? = null,
        scene: String? = null,
        mixed: String? = null,
        relationId: String? = null,
        extendParams: MutableMap<String, Any?>? = null
    ) {
        Service(ReportService::class.java, MainScope())
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, service ->
                service.postReport(
                    hashMapOf(
                        "type" to "other",
                        "reportId" to reportId,
                        "sourceId" to sourceId,
                        "scene" to scene,
                        "mixed" to mixed,
                        "relationId" to relationId,
                        "extendParams" to extendParams
                    )
                )
            }
            .setSkipWhen { false }
            .setOnPrepare { }
            .request()
    }

}
