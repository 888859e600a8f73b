/*
 * Defines a full-width bottom login prompt whose submit button runs the caller's callback and then
 * dismisses. A static entry waits half a second on the main thread, then shows the prompt over the
 * top activity if the stored token is not valid.
 */
package com.meldelor.coin.client.dialog.recognition

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.meldelor.coin.client.databinding.DialogLoginTipsBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class LoginTipsDialog(
    mContext: FragmentActivity,
    callback: () -> Unit
) : BaseDialog(mContext) {
    private val activity = mContext
    /**
     * Inflated at construction so the init block can attach the root view and wire the clicks.
     */
    private var binding = DialogLoginTipsBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        // 设置底部弹出
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        // 点击空白处可取消
        setCanceledOnTouchOutside(true)

        binding.ivClose.setOnSafeClick {
            dismiss()
        }
        binding.tvSubmit.setOnSafeClick {
            callback()
            dismiss()
        }
    }

    companion object {
        /**
         * 延迟0.5秒后在主线程检查登录状态并显示登录提示弹窗
         */
        fun showDelayed() {
            // Posting to the main looper lets this be called from any thread; the check runs after
            // the delay, against whichever activity is on top by then.
            Handler(Looper.getMainLooper()).postDelayed({ showIfNotLoggedIn() }, 500)
        }

        /**
         * 若当前未登录，弹出登录提示弹窗
         */
        private fun showIfNotLoggedIn() {
            // Only an AppCompatActivity that is neither finishing nor destroyed can host the
            // dialog; in any other case nothing is shown.
            val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            try {
                if (!LoginUtil.isTokenValid()) {
                    // The callback is empty here, so submit only dismisses, and any exception from
                    // the token check or show is swallowed.
                    LoginTipsDialog(activity) { }.show()
                }
            } catch (e: Throwable) {
                // 忽略异常
            }
        }
    }
}
