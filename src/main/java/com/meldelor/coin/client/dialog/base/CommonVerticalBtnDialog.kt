/*
 * Centered, fixed-width confirm dialog with a title, a message, a close icon, and submit and
 * cancel buttons. Chainable setters fill and style these views. Each button setter hides its
 * button for empty text, and on tap it runs the optional listener and then dismisses. Margin
 * setters act on views as they stand when called, so their order relative to the text setters
 * matters.
 */
package com.meldelor.coin.client.dialog.base

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.databinding.DialogCommonVerticalBtnBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setTopMargin
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CommonVerticalBtnDialog(private val activity: AppCompatActivity) : BaseDialog(activity) {

    private val binding by lazy {
        DialogCommonVerticalBtnBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        setContentView(binding.root)
        // The width is 286 dp converted to pixels. The close icon only dismisses and runs no
        // caller code.
        setGravityAndWidth(
            Gravity.CENTER,
            286.dpToPx().toFloat()
        )
        setCanceledOnTouchOutside(true)
        binding.dialogConfirmClose.setOnSafeClick(::onCloseClick)
    }

    // ---------------------------------------------------------------------------------------------
    // 点击事件
    // ---------------------------------------------------------------------------------------------

    private fun onCancelClick(listener: (() -> Unit)?, view: View) {
        listener?.invoke()
        dismiss()
    }

    private fun onSubmitClick(listener: (() -> Unit)?, view: View) {
        listener?.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // ---------------------------------------------------------------------------------------------
    // 公开便捷方法
    // ---------------------------------------------------------------------------------------------

    fun setTitleTextAndColor(text: CharSequence?, @ColorInt color: Int = "#040A23".toColorInt()): CommonVerticalBtnDialog {
        binding.dialogConfirmTitle.isVisible = true
        binding.dialogConfirmTitle.text = text
        binding.dialogConfirmTitle.setTextColor(color)
        return this
    }

    fun setMsgTextAndColor(
        text: CharSequence?,
        @ColorInt color: Int = "#656979".toColorInt()
    ): CommonVerticalBtnDialog {
        binding.dialogConfirmMsg.isVisible = true
        binding.dialogConfirmMsg.text = text
        binding.dialogConfirmMsg.setTextColor(color)
        return this
    }

    /**
     * size goes to TextView.textSize, which treats the number as scaled pixels.
     */
    fun setMsgTextSize(size: Float): CommonVerticalBtnDialog {
        binding.dialogConfirmMsg.textSize = size
        return this
    }

    fun setTitleTextSize(size: Float): CommonVerticalBtnDialog {
        binding.dialogConfirmTitle.textSize = size
        return this
    }


    fun setSubmitButton(
        text: String?,
        submitListener: (() -> Unit)? = null
    ): CommonVerticalBtnDialog {
        // Null or empty text hides the button with GONE, taking it out of the layout entirely.
        binding.dialogConfirmSubmit.visibility = if (ObjectUtils.isNotEmpty(text)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.dialogConfirmSubmit.text = text
        binding.dialogConfirmSubmit.setOnSafeClick {
            // The view passed by the click is forwarded, and the submitListener captured at this
            // call is used.
            onSubmitClick(submitListener, it)
        }
        return this
    }

    fun setCancelButton(
        text: String?,
        cancelListener: (() -> Unit)? = null
    ): CommonVerticalBtnDialog {
        binding.dialogConfirmCancel.visibility = if (ObjectUtils.isNotEmpty(text)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.dialogConfirmCancel.text = text
        binding.dialogConfirmCancel.setOnSafeClick {
            onCancelClick(cancelListener, it)
        }
        return this
    }

    fun setMsgGravity(gravity: Int): CommonVerticalBtnDialog {
        binding.dialogConfirmMsg.gravity = gravity
        return this
    }

    fun setMsgMargin(margin: Int): CommonVerticalBtnDialog {
        // The margin is applied only if the message is already visible. Call setMsgTextAndColor
        // first; otherwise this has no effect.
        if (binding.dialogConfirmMsg.isVisible) {
            binding.dialogConfirmMsg.setTopMargin(margin)
        }
        return this
    }

    fun setContainerPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): CommonVerticalBtnDialog {
        // Padding values are passed through as given, in pixels, to the outer container.
        binding.dialogDeleteAddressContainer.setPadding(
            left,
            top,
            right,
            bottom
        )
        return this
    }

    fun setBtnContainerMargin(margin: Int): CommonVerticalBtnDialog {
        // margin is applied as the top margin of the button container, whether or not any button
        // is visible.
        binding.dialogConfirmBtnContainer.setTopMargin(margin)
        return this
    }

    fun setBtnContainerPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): CommonVerticalBtnDialog {
        binding.dialogConfirmBtnContainer.setPadding(left, top, right, bottom)
        return this
    }

    /**
     * INVISIBLE keeps the close icon's space, while hideCloseButton uses GONE and frees it.
     */
    fun makeCloseInvisible(): CommonVerticalBtnDialog {
        binding.dialogConfirmClose.visibility = View.INVISIBLE
        return this
    }

    fun hideCloseButton(): CommonVerticalBtnDialog {
        binding.dialogConfirmClose.visibility = View.GONE
        return this
    }
}
