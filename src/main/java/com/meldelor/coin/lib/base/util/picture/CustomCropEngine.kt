/*
 * Crop engine for the picture selector. When cropping starts, it builds a UCrop request from the
 * source and destination URIs, attaches a Glide-backed image loader, and launches the crop screen
 * for the given fragment. The loader is an anonymous UCropImageEngine whose two overloads either
 * fill an ImageView or decode a size-bounded Bitmap for a callback. Both overloads skip loading
 * when the context fails ActivityCompatHelper's validity check.
 */
package com.meldelor.coin.lib.base.util.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

class CustomCropEngine : CropFileEngine {

    /**
     * srcUri, destinationUri and fragment.activity are force-unwrapped, so a null in any of them
     * throws NullPointerException before any crop screen opens.
     */
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSources: ArrayList<String>?,
        requestCode: Int
    ) {
        val options = UCrop.of(srcUri!!, destinationUri!!, dataSources)
        options.setImageEngine(object : UCropImageEngine {
            override fun loadImage(
                context: Context,
                url: String,
                imageView: ImageView
            ) {
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return
                }
                // This load is always requested at a fixed 180x180 size, whatever the ImageView's
                // dimensions.
                Glide.with(context).load(url).override(180, 180).into(imageView)
            }

            override fun loadImage(
                context: Context,
                url: Uri,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return
                }
                // The maxWidth and maxHeight values from UCrop bound the decoded Bitmap size.
                Glide.with(context)
                    .asBitmap()
                    .override(maxWidth, maxHeight)
                    .load(url)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap?>?
                        ) {
                            // On success, the decoded Bitmap goes to the callback.
                            call?.onCall(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // 加载被清除时的逻辑，可以不处理
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // On failure, the callback receives null, so it must handle both
                            // outcomes.
                            call?.onCall(null)
                        }
                    })
            }
        })
        // requestCode is passed through so that the crop result is delivered back to this
        // fragment.
        options.start(fragment.activity!!, fragment, requestCode)
    }
}
