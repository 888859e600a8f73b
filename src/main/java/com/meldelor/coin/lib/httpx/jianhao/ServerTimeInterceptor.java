/*
 * OkHttp interceptor that reads each response body in full without consuming it, parses a
 * top-level nowTime value and stores it in WPTServerTime. Parse problems are only printed, while
 * errors from the rest of the chain are logged and rethrown.
 */
package com.meldelor.coin.lib.httpx.jianhao;

import android.text.TextUtils;
import android.util.Log;

import com.meldelor.coin.lib.util.serverTime.WPTServerTime;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONObject;

public class ServerTimeInterceptor implements Interceptor {

    private void parseServerTime(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            // A missing nowTime yields 0, which is still stored. A body that is not a JSON object
            // throws and skips the store.
            long serverTime = root.optLong("nowTime", 0L);
            WPTServerTime.getInstance().setServerTime(serverTime);
            Log.e("ServerTimeInterceptor", "serverTime:" + serverTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE);
                // Reading a clone of the fully buffered source leaves the original bytes for
                // whoever reads the body later.
                String responseBody = source.getBuffer().clone().readString(StandardCharsets.UTF_8);
                //解析服务器时间，并同步到WPTServerTime.getInstance()
                parseServerTime(responseBody);
            }
            return response;
        } catch (Exception e) {
            Log.e("ServerTimeInterceptor", "intercept error:" + e.getMessage());
            throw e;
        }
    }
}
