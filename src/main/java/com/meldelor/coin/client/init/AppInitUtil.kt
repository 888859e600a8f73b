/*
 * Runs the app's start-up setup from an Application in one fixed order: config cache, an app-open
 * analytics event, activity and process lifecycle observers, the utility library, the HTTP layer,
 * usage-duration tracking, trace and crash reporting, MMKV, and finally a config request. Trace
 * and the crash tracker each get an uploader that sends the file at the given path as a multipart
 * "file" part through the synchronous Retrofit instance. The uploader returns the URL from the
 * response, or null when anything throws.
 */
package com.meldelor.coin.client.init

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import com.blankj.utilcode.util.Utils
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.coin.client.util.AppUseDuration
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.lib.base.service.FileService
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.httpx.jianhao.HttpXInit
import com.meldelor.coin.lib.util.AppBackgroundObserver
import com.meldelor.coin.lib.util.MyActivityLifecycleCallbacks
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.tencent.mmkv.MMKV
import com.brabenor.wpt.lib.trace.Trace
import com.brabenor.wpt.lib.trace.TraceUploader
import com.brabenor.wpt.lib.trace.crash.CrashTracker
import com.brabenor.wpt.lib.trace.crash.UserInfo

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object AppInitUtil {

    fun init(baseApplication: Application) {
        // config
        AppCacheManager.instance.init(baseApplication)

        // google analytics
        FirebaseAnalyticsUtil.reportAppOpen()

        // 监听activity 声明周期
        baseApplication.registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks.getInstance())

        // 监听app在前后台的状态
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppBackgroundObserver())

        Utils.init(baseApplication)

        HttpXInit.init()

        AppUseDuration.listenerAppDuration()

        // trace 配置
        Trace.init(object : TraceUploader {
            // Returns null on any Throwable instead of propagating it, so the caller sees a failed
            // upload as a missing URL.
            override suspend fun upload(path: String, function: Function1<Int, Unit>): String? {
                return try {
                    val file = File(path)
                    // toMediaTypeOrNull returns null for a string it cannot parse, in which case
                    // the body is sent without a content type.
                    val body = file.asRequestBody("file/*".toMediaTypeOrNull())
                    val part = MultipartBody.Part.createFormData("file", file.name, body)
                    val response = HttpX.syncRetrofit
                        .create(FileService::class.java)
                        .uploadSingleFileFromTrace(part)
                    // A null response also yields a null URL.
                    response?.url
                } catch (e: Throwable) {
                    null
                }
            }
        })

        // Tracking and uploading are switched on before start so the tracker is active from its
        // first run.
        CrashTracker.setTrackEnabled(true)
        CrashTracker.setUploadEnabled(true)
        CrashTracker.start(
            baseApplication,
            object : UserInfo() {
                // The user code is a getter, so the anonymous id is read each time the tracker
                // asks rather than fixed at start-up.
                override val userCode: String get() {
                    return UserInfoStore.getAnonymousUaidUri()
                }
            },
            object : TraceUploader {
                // Same upload steps as the trace uploader, but sent to the crash-tracker endpoint.
                override suspend fun upload(
                    path: String,
                    function: Function1<Int, Unit>
                ): String? {
                    return try {
                        val file = File(path)
                        val body = file.asRequestBody("file/*".toMediaTypeOrNull())
                        val part = MultipartBody.Part.createFormData("file", file.name, body)
                        val response = HttpX.syncRetrofit
                            .create(FileService::class.java)
                            .uploadSingleFileFromCrashTracker(part)
                        response?.url
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
        )

        // Initializes MMKV only when no root directory is set yet; runCatching discards a failure
        // so start-up carries on.
        if (MMKV.getRootDir() == null) {
            kotlin.runCatching {
                MMKV.initialize(baseApplication)
            }
        }
        // Requested last, after the HTTP layer and MMKV have been set up above.
        AppCacheManager.instance.requestConfig()
    }
}
