/*
 * Defines a hook that takes an HTTP-layer response and a toast flag and returns a Boolean.
 */
package com.meldelor.coin.lib.httpx

import com.meldelor.app.core.httpx.Response

interface Interceptor {
    /**
     * 用于处理业务层统一错误
     */
    fun handleResponse(response: Response<*>, defaultToast: Boolean): Boolean
}
