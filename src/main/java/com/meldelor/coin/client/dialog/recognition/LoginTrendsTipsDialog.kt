/*
 * Shows a bottom login prompt that cannot be closed by an outside touch or the back key. It closes
 * through the close icon, which notifies the caller first, or when the Google sign-in started from
 * it runs its callback.
 */
package com.meldelor.coin.client.dialog.recognition

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.databinding.DialogLoginTrendsTipsBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class LoginTrendsTipsDialog(
    mContext: AppCompatActivity,
    private val onCloseClickListener: () -> Unit,
) : BaseDialog(mContext) {
    private val activity: AppCompatActivity = mContext
    private var binding = DialogLoginTrendsTipsBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        // 设置底部弹出
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        // 点击空白处不可取消
        setCanceledOnTouchOutside(false)
        // setCancelable(false) also blocks the back key, which setCanceledOnTouchOutside(false)
        // alone does not.
        setCancelable(false)

        binding.ivClose.setOnSafeClick {
            onCloseClickListener()
            dismiss()
        }

        binding.flGoogleLogin.setOnSafeClick {
            // dismiss runs inside the sign-in callback, so the dialog stays open while sign-in is
            // in progress.
            GoogleLoginUtil(activity).signIn {
                dismiss()
            }
        }
    }
}
