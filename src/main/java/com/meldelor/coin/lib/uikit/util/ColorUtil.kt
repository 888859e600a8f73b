package com.meldelor.coin.lib.uikit.util

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal object ColorUtil {

    private val evaluatorLazy = lazy {
        ArgbEvaluator()
    }

    private fun Float.toFixed(): Int {
        return (this + 0.5f).toInt()
    }

    private fun buildColor(
        alpha: Float,
        red: Float,
        green: Float,
        blue: Float,
    ): Int {
        // Each channel is scaled to 0..255 and rounded, e.g. alpha 0.5 gives 128 in the top byte;
        // inputs outside 0..1 spill into neighbouring bytes.
        return (alpha * 255f).toFixed() shl 24 or
                ((red * 255f).toFixed() shl 16) or
                ((green * 255f).toFixed() shl 8) or
                (blue * 255f).toFixed()
    }

    /**
     * Transform a color to halftone or custom alpha.
     *
     * @param alpha Alpha in range 0 ~ 1.
     * @param oldColor Origin color.
     * @return Transformed color with changed alpha.
     */
    fun withAlpha(alpha: Float, oldColor: Int): Int {
        // Only the RGB bytes are kept; the old alpha byte is replaced entirely by the new alpha.
        val oldRed = ((oldColor shr 16) and 0xff).toFloat()
        val oldGreen = ((oldColor shr 8) and 0xff).toFloat()
        val oldBlue = (oldColor and 0xff).toFloat()
        return buildColor(
            alpha,
            oldRed / 255f,
            oldGreen / 255f,
            oldBlue / 255f,
        )
    }

    /**
     * Transform a color from integer res.
     *
     * @param context Android Context
     * @param colorRes integer res (from R)
     * @return Parsed color int
     */
    fun getColorResource(context: Context?, @ColorRes colorRes: Int): Int {
        // A null context returns black straight out of the function; a missing resource is caught
        // and also yields black.
        return runCatching {
            ContextCompat.getColor(
                context ?: return Color.BLACK,
                colorRes,
            )
        }.getOrElse { Color.BLACK }
    }

    /**
     * Safely parse a color string to int.
     */
    fun parseColorSafe(colorString: String): Int {
        // Color.parseColor throws on unknown formats, so any bad string falls back to black.
        return runCatching {
            Color.parseColor(colorString)
        }.getOrElse { Color.BLACK }
    }
}
