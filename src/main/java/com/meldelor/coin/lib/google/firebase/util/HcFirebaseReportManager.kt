/*
 * Sends the device's FCM registration token and Firebase report results to the server.
 * fetchFcmToken asks Firebase Messaging for the token and, once the task succeeds, hands it to
 * uploadFcmToken. That builds a Service request on a new MainScope, with the token, Android ID and
 * advertising ID as form fields. reportFirebaseSuccess posts a GoogleReportBean through the same
 * Service chain. Both chains swap in HttpX.syncRetrofit, pass a skip check that always returns
 * false, and attach response hooks that do nothing.
 */
package com.meldelor.coin.lib.google.firebase.util

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.lib.google.firebase.bean.GoogleReportBean
import com.meldelor.coin.lib.google.firebase.service.FirebaseService
import com.meldelor.coin.lib.logger.WPTLogger
import kotlinx.coroutines.MainScope
import retrofit2.Retrofit

object HcFirebaseReportManager {

    /**
     * Ignores the Retrofit it receives and supplies HttpX.syncRetrofit in its place.
     */
    private fun provideFcmRetrofit(retrofit: Retrofit): Retrofit = HttpX.syncRetrofit

    /**
     * Returns false for every response.
     */
    private fun shouldIgnoreFailure(response: Response<*>): Boolean = false

    private fun onFcmTokenResponse(response: Response<*>) = Unit

    fun uploadFcmToken(token : String?) {
        Service(
            FirebaseService::class.java,
            MainScope()
        )
            .setInitRetrofit { retrofit ->
                provideFcmRetrofit(retrofit)
            }
            .request { _, service ->
                // 在请求协程中收集设备标识，避免在调用线程上获取广告id
                val map = HashMap<String, Any?>().apply {
                    put("token", token)
                    put("android_id", GoogleUtilV2.androidId)
                    // The advertising id may be null when Play Services is unavailable or the
                    // lookup throws; it is then sent empty (a form field cannot be null).
                    put("gaid", GoogleUtilV2.getAdvertisingId() ?: "")
                }
                service.uploadFcmToken(map)
            }
            .setSkipWhen { response ->
                shouldIgnoreFailure(response)
            }
            .setOnPrepare { response ->
                onFcmTokenResponse(response)
            }
            .request()
    }

    private fun provideReportRetrofit(retrofit: Retrofit): Retrofit = HttpX.syncRetrofit

    private fun shouldIgnoreReportFailure(response: Response<*>): Boolean = false

    private fun onReportResponse(response: Response<*>) = Unit

    /**
     * Runs the same Service chain as uploadFcmToken, but the no-op hook is attached through
     * setOnSuccess rather than setOnPrepare.
     */
    fun reportFirebaseSuccess(googleReportBean: GoogleReportBean) {
        Service(
            FirebaseService::class.java,
            MainScope()
        )
            .setInitRetrofit { retrofit ->
                provideReportRetrofit(retrofit)
            }
            .request { _, service -> service.reportSuccess(googleReportBean) }
            .setSkipWhen { response ->
                shouldIgnoreReportFailure(response)
            }
            .setOnSuccess { response ->
                onReportResponse(response)
            }
            .request()
    }

    fun fetchFcmToken() {
        // The listener fires once the token task completes, whether it succeeded or failed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenFetched(task)
        }
    }

    private fun onFcmTokenFetched(task: Task<String>) {
        // A failed task is logged with its exception, and nothing is uploaded.
        if (!task.isSuccessful) {
            WPTLogger.warn("TAG", "Fetching FCM registration token failed" + task.exception)
            return
        }

        // Get new FCM registration token
        val token = task.result
        WPTLogger.debug("TAG", "TestActivity  new token: $token")

        // Each successful fetch triggers a new upload request.
        uploadFcmToken(token)
    }
}
