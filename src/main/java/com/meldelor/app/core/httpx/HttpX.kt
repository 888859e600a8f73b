/*
 * Keeps the Retrofit instances and the response interceptor shared by every Request. Service hands
 * defaultRetrofit, set through setRetrofit, to each Request; syncRetrofit and timeoutRetrofit are
 * built on first access from ConfigCenter's base URL and then reused.
 */
package com.meldelor.app.core.httpx

import com.meldelor.coin.lib.ConfigCenter
import com.meldelor.coin.lib.httpx.Interceptor
import com.meldelor.coin.lib.httpx.jianhao.HttpXInit
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit

object HttpX {
    /**
     * Must be set through setRetrofit before Service.request reads it, or access throws.
     */
    lateinit var defaultRetrofit: Retrofit
    /**
     * Consulted on the main thread after each call; true ends that Request before its callbacks,
     * and this default returns false.
     */
    var interceptor:com.meldelor.coin.lib.httpx.Interceptor = object : com.meldelor.coin.lib.httpx.Interceptor{
        override fun handleResponse(response: Response<*>, skip: Boolean): Boolean {
            return false
        }
    }
    private val syncRetrofitLazy: Lazy<Retrofit> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { createDefaultRetrofit() }
    private val timeoutRetrofitLazy: Lazy<Retrofit> = lazy {
        createTimeoutRetrofit()
    }
    private fun createDefaultRetrofit(): Retrofit {
        return HttpXInit.newRetrofitBuilder()
            .baseUrl(ConfigCenter.instance.getIdentifyApiUrl())
            .build()
    }
    private fun createTimeoutRetrofit(): Retrofit {
        val timeout = 300_000L
        // Falls back to syncRetrofit when the builder returns null, so both lazy values can hold
        // the same instance.
        return HttpXInit.newRetrofitWithTimeouts(
            baseUrl = ConfigCenter.instance.getIdentifyApiUrl(),
            readTimeout = timeout,
            writeTimeout = timeout,
            connectTimeout = timeout,
            callTimeout = timeout
        ) ?: syncRetrofit
    }
    val   syncRetrofit: Retrofit
        get() {
            return syncRetrofitLazy.value
        }
    val   timeoutRetrofit: Retrofit
        get() {
            return timeoutRetrofitLazy.value
        }
    /**
     * 设置默认的 Retrofit
     */
    fun setRetrofit(retrofit: Retrofit) {
        defaultRetrofit = retrofit
    }
}
