/*
 * Helpers that let content draw behind the system bars and then move views back out of them using
 * the system bar insets. Each apply method installs a window insets listener on a view, which
 * replaces any listener already on that view. The listener returns the insets unchanged, so
 * children still receive them.
 */
package com.meldelor.coin.lib.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object EdgeToEdgeUtil {
    fun enableEdgeToEdge(activity: ComponentActivity?) {
        activity ?: return
        activity.enableEdgeToEdge()
    }

    fun setLightStatusBarAppearance(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    fun applyEdgeToEdge(insetsView: View, topInset: Boolean, usePadding: Boolean = true) {
        ViewCompat.setOnApplyWindowInsetsListener(insetsView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            if (usePadding) {
                // Example with bars left 0, top 63, right 0, bottom 126: topInset true gives
                // padding 0, 0, 0, 126, and false gives 0, 63, 0, 126.
                insetsView.setPadding(
                        systemBars.left,
                        if (topInset) 0 else systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                )
            } else {
                // 使用 margin
                val layoutParam = insetsView.layoutParams as? ViewGroup.MarginLayoutParams
                // In this branch topInset true gives a top margin equal to systemBars.top (63 in
                // that example), and false gives 0. Views whose layout params are not
                // MarginLayoutParams are left unchanged.
                layoutParam?.setMargins(
                        systemBars.left,
                        if (topInset) systemBars.top else 0,
                        systemBars.right,
                        systemBars.bottom
                )
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // margins take effect.
                if (layoutParam != null) insetsView.layoutParams = layoutParam
            }

            insets
        }
    }

    /**
     * Applies the system bar insets as left, right and bottom margins.
     */
    fun applyInsets(insetsView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(insetsView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val layoutParam = insetsView.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParam?.setMargins(
                    systemBars.left,
                    0,
                    systemBars.right,
                    systemBars.bottom
            )
            if (layoutParam != null) insetsView.layoutParams = layoutParam
            insets
        }
    }

    fun applyToActivity(activity: Activity, topInset: Boolean, backgroundColor: Int? = null) {
        // Uses the padding form on the activity's content frame and returns quietly if the frame
        // is not found. With no color given, the background comes from the color_f8f9fa resource.
        val contentView = activity.findViewById<View>(android.R.id.content) ?: return
        applyEdgeToEdge(contentView, topInset)

        if (backgroundColor == null) {
            contentView.setBackgroundColor(
                    ContextCompat.getColor(
                            activity,
                            R.color.color_f8f9fa
                    )
            )
        } else {
            contentView.setBackgroundColor(backgroundColor)
        }
    }
}
