/*
 * Shows a centered promotion dialog whose view button opens jumpUrl through JumpPageUtil and then
 * closes. With a null or empty jumpUrl, the button does nothing and the dialog stays open. The
 * close button and an outside touch dismiss it.
 */
package com.meldelor.coin.client.dialog.transaction.blindbox

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogBlindBoxSaleBinding
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class BlindBoxSaleDialog(private val activity: AppCompatActivity, private var jumpUrl: String?) : BaseDialog(activity) {
    private val bindingLazy = lazy {
        DialogBlindBoxSaleBinding.inflate(LayoutInflater.from(activity))
    }

    private val binding get() = bindingLazy.value

    init {
        setContentView(binding.root)
        // The width is 320 dp converted to pixels and then to a Float.
        setGravityAndWidth(Gravity.CENTER, 320f.dpToPx().toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)

        binding.viewButton.setOnSafeClick {
            if (ObjectUtils.isEmpty(jumpUrl)) {
                return@setOnSafeClick
            }

            // The `!!` is reached only after the emptiness check has ruled out null.
            JumpPageUtil.instance.openWebPage(activity, jumpUrl!!)
            dismiss()
        }

        binding.viewClose.setOnSafeClick {
            dismiss()
        }
    }
}
