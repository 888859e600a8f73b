/*
 * A bottom-sheet dialog that offers the Gemini Nano download. showIfNeeded shows it at most once
 * per calendar day, and only on Wi-Fi. It passes startDownload as the callback the download button
 * runs. startDownload saves the download-enabled flag, which GeminiNanoDownloadSuccessDialog reads
 * later, dispatches message 10048 through Messenger, and shows a toast.
 */
package com.meldelor.coin.client.util.gemininano

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogGeminiNanoDownloadTipsBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.NetManager
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.messenger.Messenger
import java.util.Date

class GeminiNanoDownloadTipsDialog(
    private val activity: AppCompatActivity,
    private val downloadCallback: () -> Unit
) : BaseDialog(activity) {

    private val binding: DialogGeminiNanoDownloadTipsBinding by lazy {
        inflateBinding()
    }
    companion object {
        /**
         * The Wi-Fi check runs again at tap time because the connection may have dropped since the
         * dialog was shown. In that case the toast says the download will start after Wi-Fi
         * connects.
         */
        private fun startDownload() {
            LocalStore.defaultStore.putBool("sp_gemini_nano_download_enable", true)
            Messenger.getInstance().dispatch(10048, Bundle())
            if (NetManager.isWifiConnected()) {
                FancyToast.showWithDuration(
                    ContextHolder.getApplication(), ContextHolder.getApplication()
                        .getString(R.string.Start_downloading_You_can_check_the_download_progress_on_the_Mine_page), true
                )
            } else {
                FancyToast.showWithDuration(
                    ContextHolder.getApplication(), ContextHolder.getApplication()
                        .getString(R.string.Start_downloading_after_connecting_to_Wi_Fi_You_can_check_the_download_progress_on_the_Mine_page), true
                )
            }
        }

        // Shown at most once per day
        fun showIfNeeded() {
            val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return
            if (activity.isFinishing) return
            val localStore = LocalStore.defaultStore
            val lastDate = localStore
                .getString("sp_gemini_nano_download_tips_dialog_show_time", "")

            // The stored value is compared with today's date string from TimeUtil.dateToString. If
            // the dialog was shown earlier today the strings match and nothing happens. Off Wi-Fi
            // the date is not written, so a later call on Wi-Fi the same day can still show the
            // dialog.
            if (NetManager.isWifiConnected() && lastDate!= TimeUtil.dateToString(Date())){
                // Today's date is saved before show(), so a second call on the same day is skipped
                // even if the user never reacts to the dialog.
                localStore.putString("sp_gemini_nano_download_tips_dialog_show_time", TimeUtil.dateToString(Date()))
                GeminiNanoDownloadTipsDialog(activity) {
                    startDownload()
                }.show()
            }

        }
    }


    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.run {
            setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        }
        setCanceledOnTouchOutside(true)
        binding.tvDownload.setOnSafeClick(::onDownloadClicked)
        binding.ivClose.setOnSafeClick(::onCloseClicked)
    }

    /**
     * The callback runs before dismiss. Closing the dialog, or touching outside it, skips the
     * callback, so no download flag is saved.
     */
    private fun onDownloadClicked(view: View) {
        downloadCallback()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun inflateBinding(): DialogGeminiNanoDownloadTipsBinding {
        return DialogGeminiNanoDownloadTipsBinding.inflate(LayoutInflater.from(activity))
    }
}
