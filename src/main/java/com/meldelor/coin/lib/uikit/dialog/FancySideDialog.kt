/*
 * Side dialog with the fixed fancy_dialog_side layout and the Fancy_Side_Dialog style. Its
 * SafeAreaLayout gets status bar padding only when safeAreaEnabled is set.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.view.View
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.common.SafeAreaLayout

open class FancySideDialog protected constructor() : FancyDialog(null) {
    
    private var safeAreaEnabled = false
    private var safeAreaLayout: SafeAreaLayout? = null
    
    /**
     * Clears the SafeAreaLayout reference taken in onViewCreated.
     */
    override fun onDismiss() {
        super.onDismiss()
        safeAreaLayout = null
    }

    override fun onInitContentViewContainer(dialogView: View): View? {
        return dialogView.findViewById(R.id.fancyInternalDialogContentLayout)
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        safeAreaLayout = dialogView.findViewById(R.id.fancyInternalSafeAreaLayout)
        safeAreaLayout?.setStatusBarPadding(safeAreaEnabled)
    }

    /**
     * Final, so subclasses cannot swap out the layout in which the content and safe area IDs are
     * looked up.
     */
    final override fun onCreateRootView(): Int {
        return R.layout.fancy_dialog_side
    }

    override fun onInitDialogStyle(): Int {
        return R.style.Fancy_Side_Dialog
    }
}
