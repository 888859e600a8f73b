// Stand-in for uCrop (io.github.lucksiege:ucrop fork of com.yalantis:ucrop), which is not served here.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/** Loads images for the crop screens (the app plugs in its own loader, e.g. Glide). */
public interface UCropImageEngine {

    /** Shows the image at {@code url} in {@code imageView}. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Decodes the image at {@code url}, at most maxWidth x maxHeight, into a bitmap. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        /** The result, or null when loading failed. */
        void onCall(T data);
    }
}
