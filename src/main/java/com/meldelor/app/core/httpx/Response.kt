/*
 * Result of one Request, built only through the factories because the constructor is private;
 * failures carry the server code, message and raw serviceData.
 */
package com.meldelor.app.core.httpx

import androidx.annotation.Keep

@Keep
class Response<out T> private constructor(
    val isSuccess: Boolean,
    val data: T?,
    val code: Int,
    val msg: String,
    val serviceData: String?
) {
    companion object {
        fun <T> failure(code: Int, msg: String, data: T?, serviceData: String? = null): Response<T> {
            return Response(false, data, code, msg, serviceData)
        }

        fun <T> success(data: T, code: Int): Response<T> {
            return Response(true, data, code, "", null)
        }
    }
}
