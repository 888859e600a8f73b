/*
 * Holds one helper that makes a dialog's window fill the screen.
 */
package com.meldelor.coin.lib.uikit.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * Window set-up shared by the Fancy dialogs.
 */
internal object WindowUtil {

    /**
     * Makes the dialog window fill the screen with a transparent background, so the dialog's own
     * root layout covers everything and receives the taps outside its content.
     */
    fun initWindow(window: Window?) {
        // A null window is ignored.
        window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clearing the decor view's padding keeps the full-screen layout from being inset by it.
        window.decorView.setPadding(0, 0, 0, 0)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
