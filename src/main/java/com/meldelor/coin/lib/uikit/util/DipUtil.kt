package com.meldelor.coin.lib.uikit.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DimenRes

object DipUtil {

    /**
     * Transform dp value to pixel.
     *
     * @param context Android Context
     * @param dpValue Dp value
     * @return Transformed pixel value
     */
    fun dpToPx(context: Context?, dpValue: Float): Int {
        // Without display metrics the dp value is returned unscaled; the result is truncated, e.g.
        // 1.5dp at density 2 gives 3px.
        return runCatching {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context?.resources?.displayMetrics ?: return dpValue.toInt(),
            ).toInt()
        }.getOrElse { dpValue.toInt() }
    }

    /**
     * Reads a dimension resource as whole pixels.
     *
     * @param context Android Context
     * @param dimenRes dimension res (from R)
     * @return Pixel size of the resource
     */
    fun getDimensionPixelSize(context: Context, @DimenRes dimenRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimenRes)
    }
}
