/*
 * Wraps Glide requests as Kotlin extension functions. Most of them take an ImageView receiver,
 * build a RequestOptions or transformation for one case (no caching, placeholder and error image,
 * blur, rotation or rounded corners) and load the model straight into the view. The bitmap helpers
 * instead load into a SimpleTarget and pass the decoded Bitmap to caller callbacks, so the view
 * changes only where a callback body sets it. The helpers at the end choose between earlier ones:
 * a placeholder id of 0 or an empty url picks the plainer path.
 */
package com.meldelor.coin.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Turns off both disk and memory caching, so every call decodes resId again instead of reusing an
 * earlier result.
 */
fun ImageView.loadResourceNoMemoryCache(resId: Int) {
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)

    Glide.with(context)
        .load(resId)
        .apply(requestOptions)
        .into(this)
}

//<editor-fold desc="加载图片的封装的方法">
fun ImageView.loadUrl(url: String?) {
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadUrlWithPlaceholder(url: String?, @DrawableRes placeholderRes: Int) {
    // The same drawable serves as the placeholder while loading and as the error image, so it
    // stays in place when the load fails.
    val requestOptions = RequestOptions()
        .placeholder(placeholderRes)
        .error(placeholderRes)
    Glide.with(context)
        .load(url)
        .apply(requestOptions)
        .into(this)
}
fun ImageView.loadBitmapWithFallback(
    url: String?,
    @DrawableRes placeholderRes: Int,
    success: ((Bitmap?) -> Unit)
) {
    val requestOptions = RequestOptions()
        .placeholder(placeholderRes)
        .error(placeholderRes)
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(requestOptions)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The callback runs before the view shows the bitmap.
                success.invoke(resource)
                setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                setImageResource(placeholderRes)
                // Passing null lets the caller tell a failure from a success, after the view has
                // already been reset to placeholderRes.
                success.invoke(null)
            }
        })
}

fun ImageView.loadBitmapCallback(url: String?, success: ((Bitmap) -> Unit)) {
    Glide.with(this)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            // On failure this only calls super, so the caller gets no callback when the load
            // fails.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                success.invoke(resource)
            }
        })
}

fun String.fetchBitmapForActivity(
    activity: AppCompatActivity,
    success: ((Bitmap) -> Unit),
    failed: (() -> Unit)
) {
    // The receiver string is the model, and the request follows the activity's lifecycle; success
    // gets the bitmap and failed runs on error.
    Glide.with(activity)
        .asBitmap()
        .load(this@fetchBitmapForActivity)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                success.invoke(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                failed.invoke()
            }
        })
}

fun ImageView.loadBlurred(model: Any?) {
    Glide.with(context)
        .load(model)
        .apply(RequestOptions.bitmapTransform(HcBlurTransformation(15, 8)))
        .into(this)
}

fun ImageView.loadLightBlurred(model: Any?) {
    Glide.with(context)
        .load(model)
        .apply(RequestOptions.bitmapTransform(HcBlurTransformation(8, 4)))
        .into(this)
}

fun ImageView.loadAsGif(@DrawableRes resourceId: Int) {
    Glide.with(context)
        .asGif()
        .load(resourceId)
        .into(this)
}

fun ImageView.loadRotated(model: Any?, angle: Int) {
    Glide.with(context)
        .load(model)
        .apply(RequestOptions.bitmapTransform(Rotate(angle)))
        .into(this)
}

fun ImageView.loadRounded(
    model: Any?,
    radius: Int,
    @DrawableRes placeholder: Int = 0
) {
    // 1. 创建 RequestOptions 实例，并设置占位图
    val requestOptions = if (placeholder != 0) {
        RequestOptions()
            .placeholder(placeholder)
            .error(placeholder)
    } else {
        RequestOptions() // 如果没有占位图，传入空的 RequestOptions
    }

    Glide.with(context)
        .load(model)
        .apply(requestOptions) // 2. 应用设置好的占位图选项
        .transform(RoundedCorners(radius)) // 3. 继续应用其他变换
        .into(this) // 4. 加载到 ImageView
}
//</editor-fold>

/**
 * One-argument form loads like loadUrl; with a placeholder it loads like loadUrlWithPlaceholder,
 * so that drawable also shows on failure.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholderRes: Int = 0) {
    // 0 acts as the no-placeholder value, as it does in loadRounded.
    if (placeholderRes == 0) loadUrl(url) else loadUrlWithPlaceholder(url, placeholderRes)
}

/**
 * Same as loadBitmapCallback: only a successful load calls success.
 */
fun ImageView.loadBitmap(url: String?, success: ((Bitmap) -> Unit)) = loadBitmapCallback(url, success)

/**
 * An empty url shows defaultRes at once; otherwise defaultRes is the placeholder and the failure
 * image while url loads.
 */
fun loadUrlOrDefault(imageView: ImageView, url: String?, @DrawableRes defaultRes: Int) {
    // A null or empty url skips Glide entirely and sets defaultRes at once.
    if (url.isNullOrEmpty()) {
        imageView.setImageResource(defaultRes)
    } else {
        imageView.loadUrlWithPlaceholder(url, defaultRes)
    }
}
