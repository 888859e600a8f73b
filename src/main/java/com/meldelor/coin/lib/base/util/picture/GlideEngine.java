/*
 * Loads images for the picture selector's screens through Glide, using one shared instance.
 * getInstance creates that instance lazily under a class lock. It checks for null both before and
 * inside the lock, so later calls skip synchronizing.
 */
package com.meldelor.coin.lib.base.util.picture;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells show a placeholder while loading, then are decoded at 200 by 200 pixels and
        // center-cropped, which keeps thumbnails small and uniform.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.ps_ic_placeholder).override(200, 200).centerCrop()).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // maxWidth and maxHeight are not applied; this loads exactly like the three-argument
        // overload.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {

    }

    @Override
    public void resumeRequests(Context context) {

    }
}
