/*
 * Compresses the picked images with Luban, using an ignoreBy threshold of 100, and reports each
 * outcome back to the picture selector as a source-to-path pair. A successful compression reports
 * the absolute path of the compressed file.
 */
package com.meldelor.coin.lib.base.util.picture;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class CustomCompressFileEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                    callback.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                // On failure the source is still answered, with null as its path, so the callback
                // hears once about this source.
                if (callback != null) {
                    callback.onCallback(source, null);
                }
            }
        }).launch();
    }
}
