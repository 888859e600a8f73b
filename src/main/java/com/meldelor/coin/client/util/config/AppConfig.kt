/*
 * Holds app-wide settings in one lazily created instance: a random key, a cached first-launch
 * flag, the detect-fail config, and a visit report sent through a Retrofit service. Only the first
 * call to init registers activity lifecycle callbacks. From then on, every resumed activity
 * triggers report uploads. In debug mode, two inspection activities get edge-to-edge layout.
 * isFirstLaunch reads the stored flag once and caches it, markFirstLaunchDone writes that flag,
 * and appReportLaunch sends its report only while isFirstLaunch returns false.
 */
package com.meldelor.coin.client.util.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.bean.DetectFailConfBean
import com.meldelor.coin.client.init.InitActivityLifecycleCallbacks
import com.meldelor.coin.client.util.report.BlurReportUtil
import com.meldelor.coin.client.util.report.DetectReportDelayUtil
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.base.util.report.ReportService
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.RandomUtils
import kotlinx.coroutines.MainScope
import retrofit2.Retrofit

class AppConfig private constructor() {

    companion object {


        /**
         * Kotlin's default lazy mode is synchronized, so createInstance runs once even when
         * several threads read instance together.
         */
        private val instanceLazy = lazy {  createInstance()  }

        private fun createInstance() : AppConfig {
            return AppConfig()
        }

        val instance: AppConfig get() = instanceLazy.value

    }

    private var application: Application? = null
    public var randomKey : String? = null
        private set
    /**
     * Null means the flag has not been read from storage yet; isFirstLaunch fills it on its first
     * successful read.
     */
    private var firstLaunch: Boolean? = null

    fun appReportLaunch(reportId : String,remark : String?){
        // The report is skipped once the stored flag is true, which happens after
        // markFirstLaunchDone has written it.
        if(isFirstLaunch()){
            return
        }
        // Each call builds a new request on MainScope. The body map carries type "visit", the
        // reportId, and a remark that may be null.
        Service(ReportService::class.java,MainScope())
            .setInitRetrofit{ retrofit ->
                httpRetrofit(retrofit)
            }.request { _, service ->
                val property = hashMapOf<String,Any?>().apply {
                    put("type","visit")
                    put("reportId",reportId)
                    put("remark",remark)
                }
                service.postReport(property)
            }.setSkipWhen {
                acceptResponse(it)
            }.setOnPrepare {
                ignoreResponse(it)
            }.requestJob()
    }

    /**
     * This returns false for every response, so the skip condition given to setSkipWhen never
     * holds here.
     */
    private fun acceptResponse(it: Response<*>): Boolean {
        return false
    }

    private fun ignoreResponse(it: Response<*>) {
    }




    /**
     * The Retrofit passed in is ignored, and HttpX.syncRetrofit is returned instead.
     */
    private fun httpRetrofit(retrofit: Retrofit): Retrofit {
        return HttpX.syncRetrofit
    }



    public fun init(application: Application) {

        // Callbacks are registered only when no application is stored yet, so a repeated init call
        // just replaces the stored reference.
        if (this.application == null) {
            application.registerActivityLifecycleCallbacks(object : InitActivityLifecycleCallbacks() {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    super.onActivityCreated(activity, bundle)
                    if(ConfigCenter.instance.isDebugMode()) {
                        if (activity.javaClass.name.equals("com.chuckerteam.chucker.internal.ui.MainActivity")
                            || activity.javaClass.name.equals("com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity")


                        ) {
                            EdgeToEdgeUtil.applyToActivity(activity, false)
                        }
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    super.onActivityResumed(activity)

                    // Every resume starts blur reporting and then uploads any pending detect
                    // reports.
                    BlurReportUtil.startReport()

                    DetectReportDelayUtil.uploadPending()
                }
            })


        }

        this.application = application
    }
    /**
     * 获取失败上报配置
     */
    public var detectFailConf: DetectFailConfBean? = null


    public fun refreshRandomKey() {
        randomKey = RandomUtils.generateRandomId()
    }

    public fun isFirstLaunch(): Boolean {
        if(firstLaunch==null){
            // If the storage read throws, firstLaunch stays null, this call returns false, and the
            // next call tries the read again.
            kotlin.runCatching {
                firstLaunch = LocalStore.defaultStore.getBool("sp_is_first_launch_app",false)
            }
        }

        return firstLaunch?:false
    }

    public fun markFirstLaunchDone() {
        // This writes storage only. If firstLaunch was already cached in this process,
        // isFirstLaunch keeps returning the cached value.
        LocalStore.defaultStore.putBool("sp_is_first_launch_app",true)
    }




}
