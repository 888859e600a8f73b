/*
 * Applies or clears a single-color tint on a view's background or an ImageView's image through the
 * AndroidX compat helpers, and does nothing when the view is null.
 */
package com.meldelor.coin.lib.uikit.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

object TintUtil {
    fun setTint(view: View?, color: Int) {
        view?.let {
            // SRC_IN keeps the background's alpha shape and replaces its colors with the tint.
            // ColorStateList.valueOf uses one color for every state.
            ViewCompat.setBackgroundTintMode(it, PorterDuff.Mode.SRC_IN)
            ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(color))
        }
    }

    fun clearTint(view: View?) {
        view?.apply { ViewCompat.setBackgroundTintList(this, null) }
    }

    fun setImageTint(view: ImageView?, color: Int) {
        setImageTintWithMode(view, color, PorterDuff.Mode.SRC_IN)
    }

    fun setImageTintWithMode(view: ImageView?, color: Int, mode: PorterDuff.Mode) {
        view?.apply {
            ImageViewCompat.setImageTintMode(this, mode)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
        }
    }
}
