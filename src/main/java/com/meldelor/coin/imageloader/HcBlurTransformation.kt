/*
 * Provides a Glide BitmapTransformation that shrinks an ARGB_8888 bitmap by sampling and blurs the
 * smaller copy with FastBlur. equals, hashCode and updateDiskCacheKey all derive from radius and
 * sampling, so Glide caches results for different settings separately. transform returns null
 * instead of throwing whenever it cannot produce a result.
 */
package com.meldelor.coin.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur
import java.security.MessageDigest

class HcBlurTransformation @JvmOverloads constructor(
    private val radius: Int,
    private val sampling: Int = DEFAULT_DOWN_SAMPLING
) : BitmapTransformation() {

    companion object {
        private const val VERSION = 1
        private const val ID = "jp.wasabeef.glide.transformations.HcBlurTransformation.$VERSION"
        private const val DEFAULT_DOWN_SAMPLING: Int = 1
        private const val MAX_RADIUS: Int = 25
    }

    /**
     * The no-argument form uses radius 25 with no downsampling.
     */
    constructor() : this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING)

    override fun equals(other: Any?): Boolean {
        if (other is HcBlurTransformation) {
            return other.radius == radius && other.sampling == sampling
        }
        return false
    }

    override fun hashCode(): Int {
        // Equal radius and sampling give equal hashes, which matches equals; for example, radius
        // 15 with sampling 8 adds 15000 + 80 to the ID hash.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    override fun transform(
        context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        try {
            if (toTransform.isRecycled) return null
            val width = toTransform.width
            val height = toTransform.height
            // These are integer divisions: a 400x300 source with sampling 8 gives a 50x37 bitmap.
            val scaledWidth = width / sampling
            val scaledHeight = height / sampling
            // 仅处理 ARGB_8888 格式
            if (toTransform.config != Bitmap.Config.ARGB_8888) {
                return null
            }
            val bitmap = pool[scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888]
            if (bitmap.isRecycled) return null
            bitmap.density = toTransform.density
            val canvas = Canvas(bitmap)
            // Scaling the canvas by 1/sampling lets the full-size source be drawn at the origin
            // into the smaller bitmap, and the filter flag smooths the downscale.
            canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
            val paint = Paint()
            paint.flags = Paint.FILTER_BITMAP_FLAG
            canvas.drawBitmap(toTransform, 0f, 0f, paint)
            // The blur runs on the shrunk copy, so it works on fewer pixels than the source has.
            return FastBlur.blur(bitmap, radius, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text joins ID, radius and sampling, so changing either setting changes the disk
        // cache key.
        messageDigest.update((ID + radius + sampling).toByteArray(Key.CHARSET))
    }

    override fun toString(): String {
        return "HcBlurTransformation(radius=$radius, sampling=$sampling)"
    }
}
