/*
 * Bottom-sheet prompt asking the user to turn on notifications, shown through showIfAllowed rather
 * than built directly. showIfAllowed checks the activity, the current permission and the text,
 * then asks NotifyDialogManager, which throttles using timestamps kept in LocalStore. Showing
 * records a show time, the not-now button records a deny time, and confirming starts the
 * permission request.
 */
package com.meldelor.coin.client.dialog.notification

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.notification.CommonNotificationBean
import com.meldelor.coin.client.databinding.DialogNotificationCommonBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.NotificationsUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CommonNotificationDialog(
    mContext: FragmentActivity,
    title: String?,
    content: String?
) : BaseDialog(mContext) {

    private val activity = mContext

    private var binding: DialogNotificationCommonBinding =
        DialogNotificationCommonBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        // The fallback title only applies when the dialog is built directly, since showIfAllowed
        // returns early on an empty title.
        binding.tvTitle.text = title ?: mContext.getString(R.string.Receive_notifications_promptly)
        binding.tvContent.text = content

        binding.tvSubmit.setOnSafeClick(::onConfirmClick)
        binding.tvNotOpen.setOnSafeClick(::onNotNowClick)
    }

    private fun onConfirmClick(view: View) {
        // The request starts before dismiss; its result arrives through the two callbacks, which
        // use the stored activity.
        WPTPermission.requestNotification(activity, ::onPermissionsGranted, ::onPermissionsResult)
        dismiss()
    }

    private fun onNotNowClick(view: View) {
        // Only this button records a deny; closing by touching outside leaves just the show time.
        dismiss()
        NotifyDialogManager.recordDenyTime()
    }

    private fun onPermissionsResult(permissions: List<String>, granted: Boolean) {
        // Settings open only when granted is true, and any exception thrown while opening them is
        // swallowed.
        runCatching {
            if (granted) {
                NotificationsUtil.openNotificationSettings(activity)
            }
        }
    }

    private fun onPermissionsGranted(permissions: List<String>) {

    }

    companion object {

        /**
         * Each guard returns silently: a null activity, notification permission already granted,
         * an empty title or content, or a throttled prompt. The show time is recorded only after
         * show() is called.
         */
        fun showIfAllowed(
            activity: FragmentActivity?,
            title: String?,
            content: String?,
            commonNotificationBean: CommonNotificationBean
        ) {
            if (activity == null) {
                return
            }
            if (WPTPermission.isNotificationGranted(activity)) {
                return
            }
            if (ObjectUtils.isEmpty(title) || ObjectUtils.isEmpty(content)) {
                return
            }
            if (NotifyDialogManager.shouldShow()) {
                CommonNotificationDialog(activity, title, content).show()
                NotifyDialogManager.recordShowTime()
            }
        }

    }


    private object NotifyDialogManager {

        private const val KEY_LAST_SHOW_TIME = "sp_notification_last_show_time"
        private const val KEY_LAST_DENY_TIME = "sp_notification_last_deny_time"

        /**
         * Both timestamps default to 0, so the first call passes both checks. Example: a prompt
         * shown 10 hours ago gives false. Shown 30 hours ago but denied 2 days ago also gives
         * false. Denied 4 days ago and shown 30 hours ago gives true. A zero deny time skips the
         * 3-day rule entirely.
         */
        fun shouldShow(): Boolean {
            val currentTime = System.currentTimeMillis()
            val lastShowTime = LocalStore.defaultStore.getLong(KEY_LAST_SHOW_TIME, 0L)
            val lastDenyTime = LocalStore.defaultStore.getLong(KEY_LAST_DENY_TIME, 0L)

            if (currentTime - lastShowTime < 24 * 3600000L) {
                WPTLogger.error("tag--shouldShowDialog", "less than one day")
                return false
            }

            if (lastDenyTime > 0    // 点击过拒绝
                && currentTime - lastDenyTime < 3 * 24 * 3600000L
            ) {
                WPTLogger.error("tag--shouldShowDialog", "less than 3 days")
                return false
            }
            return true
        }


        fun recordShowTime() {
            LocalStore.defaultStore.putLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis())
        }

        fun recordDenyTime() {
            LocalStore.defaultStore.putLong(KEY_LAST_DENY_TIME, System.currentTimeMillis())
        }


    }

}
