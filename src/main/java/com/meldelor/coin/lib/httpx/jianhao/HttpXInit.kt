/*
 * Builds and shares one Retrofit instance for the app and installs a global response handler into
 * HttpX. The shared OkHttpClient carries logging, Chucker, header and server-time interceptors
 * plus fixed timeouts. The public builders derive variants from it. init sets the HttpX handler
 * and then hands HttpX the shared Retrofit, which forces it to be created.
 */
package com.meldelor.coin.lib.httpx.jianhao

import android.app.Activity
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.httpx.Interceptor
import com.meldelor.coin.lib.httpx.retrofit.WPTConverterFactory
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.MyActivityLifecycleCallbacks
import com.meldelor.coin.lib.util.route.WptRouterUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object HttpXInit {
    /**
     * With SYNCHRONIZED mode, the first caller on any thread builds the instance and later callers
     * reuse it. The base URL and context read at that moment stay fixed for the life of the
     * process.
     */
    private val lazyRetrofit: Lazy<Retrofit> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createRetrofit() }

    private fun getLazyRetrofit(): Retrofit = lazyRetrofit.value

    private fun createRetrofit(): Retrofit {
        val builder = OkHttpClient.Builder()

        // 添加自定义拦截器
        builder.addInterceptor(LoggingInterceptor(LoggingInterceptor.LoggingLevel.URL_BODY))
        builder.addInterceptor(ChuckerInterceptor(ContextHolder.get()))
        // OkHttp runs application interceptors in the order they are added, so logging and Chucker
        // see the request before these headers are set.
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(ServerTimeInterceptor())

        // 设置超时时间
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
        // Connect and read are limited to 30 s each; write and the whole call are limited to 60 s.
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.callTimeout(60000L, TimeUnit.MILLISECONDS)

        // 创建 Retrofit
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(WPTConverterFactory.createDefault())
            .baseUrl(ConfigCenter.instance.getApiBaseUrl())
            .build()
    }

    /**
     * 获取Retrofit.Builder对象
     * 当你需要自定义OkHttpClient时，请使用这个API
     */
    fun newRetrofitBuilder(): Retrofit.Builder {
        // The builder starts as a copy of the shared client, converter and base URL, so changes
        // affect only the new Retrofit.
        return getLazyRetrofit().newBuilder()
    }

    /**
     * 获取带自定义超时时间的Retrofit对象
     * 当你只需要自定义OkHttpClient的超时时间时，请使用这个API
     * @param connectTimeout 连接超时时间
     * @param readTimeout 读取超时时间
     * @param writeTimeout 写入超时时间
     * @param callTimeout 请求超时时间
     **/
    fun newRetrofitWithTimeouts(
        baseUrl: String,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        callTimeout: Long
    ): Retrofit? {
        // Returns null only if the shared call factory is not an OkHttpClient.
        val originalClient =
            getLazyRetrofit().callFactory() as? OkHttpClient ?: return null
        // The derived client keeps all four interceptors and the shared connection pool; only the
        // timeouts differ. For example, (url, 5000, 10000, 10000, 15000) gives 5 s connect, 10 s
        // read and write, and a 15 s call.
        val newClient = originalClient.newBuilder()
            .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
            .build()

        return getLazyRetrofit().newBuilder()
            .client(newClient)
            .baseUrl(baseUrl)
            .build()
    }

    fun init() {
        HttpX.interceptor = object : Interceptor {
            override fun handleResponse(response: Response<*>, showToast: Boolean): Boolean {
                // Code 0 and any code other than 900 return false. Only 900 returns true. Other
                // codes also show response.msg when the toast flag is set.
                when (response.code) {
                    0 -> {

                    }

                    900 -> {
                        // Logs out before navigating; topActivity is null when no current activity
                        // reference is held.
                        LoginUtil.logout()
                        val topActivity: Activity? =
                            MyActivityLifecycleCallbacks.getInstance()
                                .currentActivityReference?.get()
                        WptRouterUtil.newRouter("/client/CoinUserCenterActivity")
                            .navigate(topActivity)
                        return true
                    }

                    else -> {
                        if (showToast) {
                            // Any exception from showing the toast is caught and dropped, so the
                            // handler still returns false.
                            runCatching {
                                FancyToast.show(ContextHolder.get(), response.msg)
                            }

                        }
                    }
                }
                return false
            }
        }
        // The handler is assigned first, then this call forces the lazy Retrofit to be built.
        HttpX.setRetrofit(getLazyRetrofit())
    }
}
