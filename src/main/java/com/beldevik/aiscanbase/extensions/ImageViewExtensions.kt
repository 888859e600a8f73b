/*
 * Loads a URL into an ImageView with Glide, using options taken from a Configuration that the
 * caller's lambda fills in. loadImage starts the request, and applyConfig turns each setting into
 * request options. It then copies every bitmap transformation onto animated WebP drawables and
 * only then starts the load into the view. Later applies can override earlier ones, so the order
 * of the steps decides which setting wins.
 */
package com.beldevik.aiscanbase.extensions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImage(url: String?, config: Configuration.() -> Unit = {}) {
    val requestBuilder = Glide.with(this)
        .load(url)

    applyConfig(this, requestBuilder, config)
}

private fun applyConfig(
    imageView: ImageView, requestBuilder: RequestBuilder<Drawable?>, config: Configuration.() -> Unit
) {
    val configuration = Configuration()
    configuration.config()

    if (configuration.isCrossFade) {
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
    }

    if (configuration.isCenterCrop) {
        requestBuilder.apply(RequestOptions.centerCropTransform())
    }

    // Both dimensions must be set; a single one is ignored.
    if (configuration.overrideWidth != null && configuration.overrideHeight != null) {
        requestBuilder.apply(
            RequestOptions.overrideOf(
                configuration.overrideWidth!!,
                configuration.overrideHeight!!
            )
        )
    }

    // Applied after the width/height pair, so a positive overrideSize replaces it.
    if (configuration.overrideSize > 0) {
        requestBuilder.apply(RequestOptions.overrideOf(configuration.overrideSize))
    }

    if (configuration.placeholderResId > 0) {
        requestBuilder.apply(RequestOptions.placeholderOf(configuration.placeholderResId))
    }

    if (configuration.cornerRadius > 0) {
        // A bitmapTransform replaces the centerCropTransform applied above, so centre crop is put
        // into the same MultiTransformation, where it runs before the corners are rounded.
        if (configuration.isCenterCrop) {
            requestBuilder.apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(configuration.cornerRadius))
                )
            )
        } else {
            requestBuilder.apply(RequestOptions.bitmapTransform(RoundedCorners(configuration.cornerRadius)))
        }
    }

    // Runs on every call; when left unchanged, it requests ARGB_8888.
    requestBuilder.apply(RequestOptions().format(configuration.decodeFormat))

    // Caller-supplied options are applied last, so they can override any setting above.
    for (requestOptions in configuration.requestOptions) {
        requestBuilder.apply(requestOptions)
    }

    // Apply the bitmap transformations to animated WebP images as well
    for ((key, value) in requestBuilder.transformations) {
        // Only entries keyed by Bitmap are wrapped, which is what lets the cast treat the value as
        // a bitmap transformation; on an exception the trace is printed and the load still goes
        // ahead.
        if (key == Bitmap::class.java) {
            try {
                requestBuilder.transform(
                    WebpDrawable::class.java, WebpDrawableTransformation(
                        value as Transformation<Bitmap?>
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Starts the load with everything configured above.
    requestBuilder.into(imageView)
}
