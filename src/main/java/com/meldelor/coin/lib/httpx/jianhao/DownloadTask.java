/*
 * Runnable that downloads one URL to a file. run builds its own OkHttp client and Retrofit service
 * and runs the streaming GET synchronously on the calling thread. It then hands the response to
 * RetrofitDownload.download, which writes the file and posts the callbacks through handler. The
 * four fields must be set before run, and an exception thrown before that handoff is posted to
 * callback.onFailure on the handler's thread.
 */
package com.meldelor.coin.lib.httpx.jianhao;

import android.os.Handler;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

class DownloadTask implements Runnable {
    String url;
    Handler handler;
    RetrofitDownload.DownloadCallback callback;
    String filePath;
    @Override
    public void run() {
        try {
            OkHttpClient.Builder mBuilder = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .callTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            // Retrofit requires a base URL, but downloadStream passes the full address through
            // @Url, which replaces it for each call.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://baidu.com")
                    .client(mBuilder.build());
            Retrofit retrofit = builder.build();
            RetrofitDownload.DownLoadService service = retrofit.create(RetrofitDownload.DownLoadService.class);
            Call<ResponseBody> requestBodyCall = service.downloadStream(url);
            retrofit2.Response<ResponseBody> response = requestBodyCall.execute();
            File file = new File(filePath);
            RetrofitDownload.download(handler, response, file, callback);
        } catch (final Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        }
    }


}
