/*
 * Centered, fixed-width text dialog with an optional title, body text, a close icon and up to two
 * buttons. Setters return the dialog so they can be chained before show. Each button setter hides
 * its button when the text is empty, and on tap it runs the optional listener and then dismisses.
 * The right button starts selected with white text.
 */
package com.meldelor.coin.client.dialog.base

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogCommonTextBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setLeftMargin
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CommonTextDialog(
    private val activity: AppCompatActivity
) : BaseDialog(activity) {

    private val binding by lazy {
        DialogCommonTextBinding.inflate(LayoutInflater.from(activity))
    }

    init {
        setContentView(binding.root)
        // The width is 286 dp converted to pixels.
        setGravityAndWidth(
            Gravity.CENTER,
            286f.dpToPx().toFloat()
        )
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)

        binding.tvRightBtn.isSelected = true
        binding.tvRightBtn.setTextColor(Color.WHITE)

        binding.ivClose.setOnSafeClick {
            dismiss()
        }
    }

    /**
     * 左按钮（仅文案）
     * 文案为空则隐藏，关闭弹窗
     */
    fun setLeftButton(
        text: String?,
        clickListener: (() -> Unit)? = null
    ): CommonTextDialog {
        binding.tvLeftBtn.visibility =
            if (ObjectUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
        binding.tvLeftBtn.text = text
        // clickListener is optional; with null the tap only dismisses. The listener runs before
        // dismiss, so it executes while the dialog is still showing.
        binding.tvLeftBtn.setOnSafeClick {
            clickListener?.invoke()
            dismiss()
        }
        return this
    }

    /**
     * 右按钮（仅文案）
     * 文案为空则隐藏，关闭弹窗
     */
    fun setRightButton(
        text: String?,
        clickListener: (() -> Unit)? = null
    ): CommonTextDialog {
        binding.tvRightBtn.visibility =
            if (ObjectUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
        binding.tvRightBtn.text = text
        binding.tvRightBtn.setOnSafeClick {
            clickListener?.invoke()
            dismiss()
        }
        return this
    }

    /**
     * 右按钮左外边距置为 0
     */
    fun showRightButton(): CommonTextDialog {
        // Only the margin changes here; visibility still follows setRightButton.
        binding.tvRightBtn.setLeftMargin(0)
        return this
    }

    /**
     * 设置文案
     */
    fun setContentText(text: CharSequence?): CommonTextDialog {
        // Visibility is forced on even for null or empty text, unlike the buttons, which hide on
        // empty text.
        binding.tvContent.isVisible = true
        binding.tvContent.text = text
        return this
    }

    /**
     * Returns Unit, so it cannot sit inside a setter chain and must be called on the dialog
     * separately.
     */
    fun centerContent(){
        binding.tvContent.gravity = Gravity.CENTER
    }

    /**
     * 设置标题栏
     */

    fun setTitleText(text: CharSequence?): CommonTextDialog {
        // Like the content, the title becomes visible whatever text is passed.
        binding.tvTitle.isVisible = true
        binding.tvTitle.text = text
        return this
    }

    /**
     * 显示或隐藏 关闭按钮
     */
    fun setCloseVisible(visible: Boolean) {
        // Hiding uses INVISIBLE, so the close icon keeps its space in the layout. This method also
        // returns Unit and cannot be chained.
        if (visible){
            binding.ivClose.visibility = View.VISIBLE
        }else{
            binding.ivClose.visibility = View.INVISIBLE
        }
    }
}
