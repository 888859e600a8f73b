/*
 * Builds Request objects for one Retrofit service interface in a given scope, starting from
 * HttpX.defaultRetrofit passed through an optional transform.
 */
package com.meldelor.app.core.httpx

import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

class Service<T>(
    private val clazz: Class<T>,
    private val scope: CoroutineScope
) {

    private var initRetrofit: (retrofit: Retrofit) -> Retrofit = { retrofit ->
        retrofit
    }

    fun <R> request(block: suspend (CoroutineScope, T) -> R): Request<T, R> {
        // defaultRetrofit is read on each call, so a later setRetrofit affects only Requests built
        // afterwards.
        return Request(initRetrofit(HttpX.defaultRetrofit), clazz, scope, block)
    }

    /**
     * Form for callers that need only the service, not the scope.
     */
    @JvmName("requestWithService")
    fun <R> request(block: suspend (T) -> R): Request<T, R> {
        // Adapts the block by ignoring the scope argument.
        return request { _, service -> block(service) }
    }

    fun setInitRetrofit(initRetrofit: (retrofit: Retrofit) -> Retrofit): Service<T> {
        this.initRetrofit = initRetrofit
        return this
    }
}
