/*
 * Sends each log message to OkHttp's Platform logger at level 5, with no throwable.
 */
package com.meldelor.coin.lib.httpx.jianhao;

import okhttp3.internal.platform.Platform;

class WarnPlatformLogger implements LoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Platform.get().log(message, 5, null);
    }
}
