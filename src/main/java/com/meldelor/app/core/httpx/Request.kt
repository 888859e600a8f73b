/*
 * Runs one typed Retrofit call in a coroutine and routes its outcome through configurable hooks.
 * requestJob waits the optional delay on Dispatchers.IO, builds the service proxy, runs apiAction
 * and turns the result or any exception into a Response. Then, on the main thread, filterError,
 * the global HttpX.interceptor, onPrepare and the success or failure hook run in that order, and
 * retryWhen may launch the whole job again. Setters return this so they can be chained before
 * request.
 */
package com.meldelor.app.core.httpx

import com.meldelor.coin.lib.httpx.retrofit.WPTServerException
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.Retrofit

open class Request<T, R>(
    private val retrofit: Retrofit,
    private val clazz: Class<T>,
    private val scope: CoroutineScope,
    private val apiAction: suspend (CoroutineScope, T) -> R,
) {
    private var onPrepare: (Response<R>) -> Unit = {
        defaultOnPrepare(it)
    }
    private var onSuccess: (Response<R>) -> Unit = {
        defaultOnSuccess(it)
    }
    private var onFailure: (Response<R>) -> Unit = {
        defaultOnFailure(it)
    }
    private var filterError: (Response<R>) -> Boolean = {
        defaultFilterError(it)
    }
    private var retryWhen: (Response<R>) -> Boolean = {
        defaultRetryWhen(it)
    }
    /**
     * Its result only becomes the skip flag handed to HttpX.interceptor; it does not stop the
     * callbacks itself.
     */
    private var skipWhen: (Response<R>) -> Boolean = {
        defaultSkipWhen(it)
    }
    /**
     * Delay used for retries only; the first attempt uses the argument given to request or
     * requestJob.
     */
    private var delay:Long = 0
    private fun defaultRetryWhen(resp: Response<R>): Boolean {
        return false
    }

    fun retry(delay:Long = 0,action: (Response<R>) -> Boolean): Request<T, R> {
        this.delay = delay
        retryWhen = action
        return this
    }

    private fun defaultOnSuccess(resp: Response<R>) {

    }

    private fun defaultSkipWhen(resp: Response<R>): Boolean {
        return true

    }

    private fun defaultOnFailure(resp: Response<R>) {

    }

    private fun defaultFilterError(resp: Response<R>): Boolean {
        return false
    }

    private fun defaultOnPrepare(resp: Response<R>) {

    }

    /**
     * 设置成功回调
     */
    fun setOnSuccess(action: (Response<R>) -> Unit): Request<T, R> {
        onSuccess = action
        return this
    }

    /**
     * 设置跳过条件
     */
    fun setSkipWhen(action: (Response<R>) -> Boolean): Request<T, R> {
        skipWhen = action
        return this
    }

    /**
     * 设置失败回调
     */
    fun setOnFailure(action: (Response<R>) -> Unit): Request<T, R> {
        onFailure = action
        return this
    }

    /**
     * 运行
     */
    fun request(delay:Long = 0L) : Unit {
        requestJob(delay)
    }

    fun requestJob(delay:Long = 0L) = scope.launch(Dispatchers.IO) {
        if (delay > 0) {
            kotlinx.coroutines.delay(delay)
        }
        val api = retrofit.create(clazz)
        val resp: Response<R> = try {
            Response.success<R>(apiAction(scope, api), 0)
        } catch (e: WPTServerException) {
            Response.failure(e.code, e.msg ?: "", null, e.data)
        } catch (e: JSONException) {
            Response.failure<R>(-1, "json data exception:${e.message}", null)
        } catch (e: Exception) {
            e.printStackTrace()
            WPTLogger.error("json错误", e.message)
            // Every branch yields code -1 and null data; only timeouts get a distinct message,
            // while unknown hosts and everything else share Network_Error_.
            when {
                e is UnknownHostException -> {
                    Response.failure(-1, ContextHolder.getString(com.meldelor.coin.lib.util.R.string.Network_Error_), null)
                }
                e is SocketTimeoutException || e is TimeoutException -> {
                    Response.failure(-1, ContextHolder.getString(com.meldelor.coin.lib.util.R.string.Request_timed_out_), null)
                }
                else -> {
                    Response.failure(-1, ContextHolder.getString(com.meldelor.coin.lib.util.R.string.Network_Error_), null)
                }
            }

        }
        withContext(Dispatchers.Main) {
            // True drops the response with no callback and no retry.
            if (filterError(resp)) return@withContext
            val skip = skipWhen(resp)
            // With the default hooks skip is true and the interceptor returns false, so processing
            // goes on to onPrepare.
            if(HttpX.interceptor.handleResponse(resp,skip)) return@withContext
            onPrepare(resp)
            if (resp.isSuccess) {
                onSuccess(resp)
            } else {
                onFailure(resp)
            }
            // A true result launches a fresh attempt with the retry delay and the same hooks; each
            // later result is checked again.
            if (retryWhen(resp)){
                request(this@Request.delay)
            }
        }
    }

    /**
     * 设置准备前回调
     */
    fun setOnPrepare(action: (Response<R>) -> Unit): Request<T, R> {
        onPrepare = action
        return this
    }
}
