/*
 * Shows a help popup below an anchor view at most until its first dismissal. build must run before
 * showAt, because build sets the size, content, transparent background and outside-touch
 * dismissal. showAt returns early once a LocalStore flag is set, and dismiss sets that flag after
 * every close. Once the popup is closed in any way, later showAt calls do nothing.
 */
package com.meldelor.coin.client.dialog.transaction

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogShippingHelpGuideBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.lib.localstore.LocalStore

class ShippingHelpGuidePop(private val context: Context) : PopupWindow(context) {
    private val bindingLazy = lazy {
        DialogShippingHelpGuideBinding.inflate(LayoutInflater.from(context))
    }

    private val binding get() = bindingLazy.value

    /**
     * The width is 222 dp converted to pixels, and the height wraps the content.
     */
    private var width = 222.dpToPx()
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * When this is null or empty, build leaves the layout's own text in the popContent view.
     */
    private var text: CharSequence? = null

    fun build(): ShippingHelpGuidePop {
        this.apply {
            setWidth(width)
            setHeight(height)

            // A focusable popup receives key events, so the back key can close it and that also
            // records the flag.
            isFocusable = true

            if (ObjectUtils.isNotEmpty(text)) {
                binding.popContent.text = text
            }

            contentView = binding.root

            // 设置背景，不然触摸其他区域不能dismiss
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 动画样式
            animationStyle = R.style.Base_Dialog_Center

            // 设置外部可触摸
            isOutsideTouchable = true
        }

        return this
    }

    /**
     * The flag is written after every dismissal path, including an outside touch and the back key,
     * not only an explicit call.
     */
    override fun dismiss() {
        super.dismiss()
        LocalStore.defaultStore.putBool("sp_shipping_guide_helper_pop_show", true)
    }

    /**
     * The offsets are passed through unchanged, and the default END gravity aligns the popup to
     * the anchor's end edge.
     */
    fun showAt(anchor: View, xOff: Int, yOff: Int, gravity: Int = Gravity.END) {
        if (LocalStore.defaultStore.getBool("sp_shipping_guide_helper_pop_show", false)) {
            return
        }

        PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, gravity)
    }
}
