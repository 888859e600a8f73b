/*
 * Shows a full-width bottom dialog, 55% of the height, that displays the remark text it is given;
 * the close button or a touch outside dismisses it.
 */
package com.meldelor.coin.client.dialog.collect

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogCollectMarkBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CollectMarkDialog(context: AppCompatActivity, text: String?) : BaseDialog(context) {

    /**
     * The lazy block can still read the constructor's context, and the binding is created on its
     * first use in init.
     */
    private val binding by lazy {
        inflateBinding(context)
    }

    init {
        setContentView(binding.root)
        // 设置Gravity对齐方式、宽度、高度
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.55f)
        // 设置动画
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.dialogClose.setOnSafeClick {
            onCloseClick(it)
        }
        // A null remark leaves the field empty.
        binding.collectRemark.setText(text)
    }
    private fun onCloseClick(view: View) {
        dismiss()
    }
    private fun inflateBinding(activity: AppCompatActivity) =
        DialogCollectMarkBinding.inflate(LayoutInflater.from(activity))
}
