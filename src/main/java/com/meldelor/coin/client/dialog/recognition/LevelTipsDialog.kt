/*
 * Builds the whole dialog at construction: the property initializer inflates the layout, then the
 * init block installs it as content, positions and sizes the window, and wires the close icon.
 */
package com.meldelor.coin.client.dialog.recognition

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.databinding.DialogLevelTipsBinding
import com.meldelor.coin.extensions.setOnClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * 等级提示弹窗，从底部弹出，点击外部或关闭按钮消失
 */
class LevelTipsDialog(private val activity: FragmentActivity) : BaseDialog(activity) {
    /**
     * Initialized before the init block runs, so init and the close handler can both use it.
     */
    private var binding = DialogLevelTipsBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1.0f, 0.8f)
        setCanceledOnTouchOutside(true)
        bindCloseButton()
    }

    private fun bindCloseButton() {
        binding.ivClose.setOnClick {
            dismiss()
        }
    }

}
