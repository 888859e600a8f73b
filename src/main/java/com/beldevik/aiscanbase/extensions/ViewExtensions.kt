/*
 * View helpers for visibility, debounced clicks and image loading; the JvmName lets Java call them
 * as static ViewExtensions methods with the view as first argument.
 */
@file:JvmName("ViewExtensions")

package com.beldevik.aiscanbase.extensions

import android.view.View
import android.widget.ImageView

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Hidden views give up their space (GONE), like setVisibleOrGone.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows or hides a flag/badge view; hidden flags give up their space.
 */
fun View.setFlagVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Clicks within intervalMillis of the last accepted one are dropped.
 */
fun View.setOnDebounceClick(intervalMillis: Long = 800L, onClick: (View) -> Unit) {
    // Setting a listener replaces any earlier click listener on this view, debounced or not.
    setOnClickListener(object : SafeOnClickListener(intervalMillis) {
        override fun onSafeClick(view: View) {
            onClick(view)
        }
    })
}

/**
 * Loads a local path or url with the default loadImage options.
 */
fun ImageView.load(path: String?) {
    // Delegates to loadImage, so a null path is passed there unchanged.
    loadImage(path)
}
