/*
 * Retrofit service and helper that stream a response body to disk. DownloadTask executes
 * DownLoadService and passes the response to download. That step copies the body in 1 KB chunks
 * into a sibling .temp file, renames it onto the target, and posts progress, success or failure to
 * the callback through the given Handler. Both streams are closed in the finally block.
 */
package com.meldelor.coin.lib.httpx.jianhao;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class RetrofitDownload {

    public interface DownLoadService {
        @GET
        @Streaming
        Call<ResponseBody> downloadStream(@Url String fileUrl);
    }

    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(long currentLength, long totalLength);

        void onFailure(Throwable throwable);
    }

    static void download(final Handler handler, final Response<ResponseBody> response, final File file, final DownloadCallback callback) {
        downloadToFile(handler, response, file, callback);
    }

    private static void downloadToFile(final Handler handler, Response<ResponseBody> response, final File file, final DownloadCallback callback) {
        file.getParentFile().mkdirs();
        // Writing to a .temp sibling and renaming at the end means the target name appears only
        // once the copy has finished; e.g. /a/b.apk is first written as /a/b.apk.temp.
        final File temp = new File(file.getAbsolutePath() + ".temp");

        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // contentLength is -1 when the server sends no length, and that value reaches
            // onProgress unchanged.
            final long sum = response.body().contentLength();
            fos = new FileOutputStream(temp);
            long tempSum = 0;
            long lastTime = 0;

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // off and now are final copies, so the posted Runnable sees this chunk's values.
                // lastTime starts at 0, so the first chunk is always reported; after that, with
                // chunks at 150 and 250 ms past the last report, only the 250 ms one posts.
                final long off = tempSum += len;
                final long now = System.currentTimeMillis();
                // progress is reported at most every 200 ms
                if (callback != null && (now - lastTime > 200)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(off, sum);
                        }
                    });
                    lastTime = now;
                }
            }
            // A failed rename is reported as onFailure with a bare Exception, and the .temp file
            // is left in place.
            boolean ok = temp.renameTo(file);
            if (callback != null) {
                if (ok) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new Exception());
                        }
                    });
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
