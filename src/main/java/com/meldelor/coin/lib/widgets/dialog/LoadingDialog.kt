/*
 * Shows a loading dialog that can't be closed by tapping outside and dims the screen only
 * slightly. showWithTip sets the text and hides the tip view when the string is null or empty.
 */
package com.meldelor.coin.lib.widgets.dialog

import android.content.Context
import android.view.LayoutInflater
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.util.StringUtil
import com.meldelor.coin.lib.widgets.databinding.WidgetDialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog(context) {

    private val binding: WidgetDialogLoadingBinding

    init {
        binding = WidgetDialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.1f)
    }

    fun showWithTip(tip: String) {
        binding.tvTip.text = tip
        binding.tvTip.setVisibleOrGone(!StringUtil.isNullOrEmpty(tip))
        show()
    }
}
