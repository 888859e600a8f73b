/*
 * Converts density-independent pixels to pixels; at density 2.0, 8dp gives 16f, unrounded.
 */
package com.meldelor.coin.lib.util

import android.content.Context
import android.util.TypedValue

object DpUtil {

    /** [dp] converted to pixels with the context's display density. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
