/*
 * Provides a Dialog base that subclasses extend: a default theme, a helper that places and sizes
 * the window, and keyboard hiding when dismissed. Subclasses can return true from
 * shouldHandleKeyboard to route each touch through KeyboardDisPathTouchUtil before normal
 * dispatch, and can override the empty onClick for their own buttons.
 */
package com.meldelor.coin.lib.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.meldelor.coin.lib.base.util.KeyboardDisPathTouchUtil
import com.meldelor.coin.lib.widgets.R

open class BaseDialog : Dialog, View.OnClickListener {
    constructor(context: Context) : super(context, R.style.CommonDialogStyle)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    open fun shouldHandleKeyboard(): Boolean = false

    /**
     * A height of -1 asks setGravityAndSize for a wrap-content window.
     */
    fun setGravityAndWidth(gravity: Int, width: Float) {
        setGravityAndSize(gravity, width, -1f)
    }

    /**
     * Values above 1 are pixels, others a fraction of the screen: on a 1080 px wide screen width
     * 0.8 gives 864 px and width 600 gives 600 px; height -1 wraps content and 1 fills the parent.
     */
    fun setGravityAndSize(gravity: Int, width: Float, height: Float) {
        val window = this.window!!
        val lp = window.attributes
        lp.gravity = gravity
        if (width > 1) {
            lp.width = width.toInt()
        } else {
            lp.width = (context.resources.displayMetrics.widthPixels * width).toInt()
        }

        if (height > 1) {
            lp.height = height.toInt()
        } else if (height == -1f) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        } else if (height == 1f) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            lp.height = (context.resources.displayMetrics.heightPixels * height).toInt()
        }

        if (gravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.Widget_Dialog_Anim_BottomIn)
        }
        // Assigning the attributes back to the window is what makes the new gravity and size take
        // effect.
        window.attributes = lp
    }

    override fun dismiss() {
        // 收起EditText的软键盘
        val view: View? = currentFocus
        if (view is EditText) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * An exception from either call is caught, and the event is then reported as not handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var superDispatchTouchEvent = false
        try {
            if (shouldHandleKeyboard()) {
                KeyboardDisPathTouchUtil.dispatchTouchEvent(window, ev)
            }
            superDispatchTouchEvent = super.dispatchTouchEvent(ev)
        } catch (e: Exception) {

        }
        return superDispatchTouchEvent
    }

    override fun onClick(v: View) {

    }
}
