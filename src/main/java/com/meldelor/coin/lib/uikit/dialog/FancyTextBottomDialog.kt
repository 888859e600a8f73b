/*
 * Bottom dialog that shows text with up to two buttons. onViewCreated looks up the views, shows or
 * hides the buttons and divider from hasLeftButton and hasRightButton, and wires clicks to the
 * stored listeners. Unless setThemeColor was already called, it then applies the fancy_theme color
 * read through the hosting FragmentActivity.
 */
package com.meldelor.coin.lib.uikit.dialog

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.button.FancyTextButton
import com.meldelor.coin.lib.uikit.util.ColorUtil

class FancyTextBottomDialog protected constructor() : FancyBottomDialog(null) {

    private var activity: FragmentActivity? = null
    private var contentTextView: TextView? = null
    private var leftListener: FancyDialog.OnDialogButtonClickListener? = null
    private var rightListener: FancyDialog.OnDialogButtonClickListener? = null
    private var hasLeftButton = false
    private var hasRightButton = false
    /**
     * Set by setThemeColor, including the default applied in onViewCreated, so the default color
     * is resolved at most once per instance.
     */
    private var colorSet = false

    override fun setThemeColor(color: Int) {
        super.setThemeColor(color)
        colorSet = true
    }

    /**
     * Only the text view reference is cleared; the cached activity is kept for a later
     * onViewCreated.
     */
    override fun onDismiss() {
        super.onDismiss()
        contentTextView = null
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        contentTextView = dialogView.findViewById(R.id.fancyInternalDialogContentTextView)
        val rightButton = dialogView.findViewById<FancyTextButton>(R.id.fancyInternalDialogContentRightButton)
        val leftButton = dialogView.findViewById<FancyTextButton>(R.id.fancyInternalDialogContentLeftButton)
        val divider = dialogView.findViewById<View>(R.id.fancyInternalDialogContentButtonDivider)
        val buttonLayout = dialogView.findViewById<View>(R.id.fancyInternalDialogContentButtonLayout)
        // The divider shows only when both buttons do. E.g. hasRightButton true and hasLeftButton
        // false keeps the layout and right button visible and hides the divider and left button.
        // With neither flag set, the whole button layout is hidden.
        if (hasRightButton) {
            buttonLayout?.setVisibility(View.VISIBLE)
            rightButton?.setVisibility(View.VISIBLE)
            if (hasLeftButton) {
                divider?.setVisibility(View.VISIBLE)
                leftButton?.setVisibility(View.VISIBLE)
            } else {
                divider?.setVisibility(View.GONE)
                leftButton?.setVisibility(View.GONE)
            }
        } else if (hasLeftButton) {
            buttonLayout?.setVisibility(View.VISIBLE)
            leftButton?.setVisibility(View.VISIBLE)
            divider?.setVisibility(View.GONE)
            rightButton?.setVisibility(View.GONE)
        } else {
            buttonLayout?.setVisibility(View.GONE)
        }
        // Clicks go through the handlers below, which dismiss only when the listener returns true.
        leftButton?.setOnClickListener(View.OnClickListener { view: View? -> onLeftButtonClicked(this) })
        rightButton?.setOnClickListener(View.OnClickListener { view: View? -> onRightButtonClicked(this) })
        if (!colorSet) {
            // The activity is cached, so the context chain is walked at most once.
            if (activity == null) {
                activity = findActivity(dialogView.context)
            }
            setThemeColor(ColorUtil.getColorResource(activity, R.color.fancy_theme))
        }
    }

    private fun onRightButtonClicked(dialog: FancyTextBottomDialog) {
        // A null listener, or one that returns false, leaves the dialog open.
        if (rightListener != null && rightListener!!.onButtonClick()) {
            dialog.dismiss()
        }
    }

    private fun findActivity(context: Context?): FragmentActivity? {
        var current = context
        // Follows baseContext through ContextWrapper layers until it finds a FragmentActivity;
        // returns null when the chain ends without one.
        while (current is ContextWrapper) {
            if (current is FragmentActivity) return current
            current = current.baseContext
        }
        return null
    }

    private fun onLeftButtonClicked(dialog: FancyTextBottomDialog) {
        if (leftListener != null && leftListener!!.onButtonClick()) {
            dialog.dismiss()
        }
    }

    override fun onCreateContentView(): Int {
        return R.layout.fancy_dialog_bottom_text
    }
}
