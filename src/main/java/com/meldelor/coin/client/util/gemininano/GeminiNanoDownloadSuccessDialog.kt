/*
 * A bottom-sheet dialog that is shown at most once per install. Its wording depends on the
 * download-enabled flag that GeminiNanoDownloadTipsDialog.startDownload stores. showIfNeeded
 * checks for a live top AppCompatActivity, then checks and sets a one-time flag in LocalStore
 * before building the dialog. Confirm, close and touches outside the dialog all only dismiss it.
 */
package com.meldelor.coin.client.util.gemininano

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogGeminiNanoDownloadSuccessBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class GeminiNanoDownloadSuccessDialog(private val activity: AppCompatActivity): BaseDialog(activity) {
    private val binding: DialogGeminiNanoDownloadSuccessBinding by lazy {
        inflateBinding()
    }
    companion object {
        // Shown only once on the current top activity
        fun showIfNeeded() {
            // Returns quietly when there is no top activity or it is not an AppCompatActivity, and
            // the flag stays unset so a later call can still show the dialog.
            val activity = ActivityUtils.getTopActivity() as? AppCompatActivity ?: return
            if (activity.isFinishing) return
            val localStore = LocalStore.defaultStore
            if (localStore.getBool("sp_gemini_nano_download_success_tips", false)) return
            // The flag is saved before show() runs, so if showing fails the dialog is still never
            // offered again.
            localStore.putBool("sp_gemini_nano_download_success_tips", true)
            GeminiNanoDownloadSuccessDialog(activity).show()
        }
    }


    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.run {
            setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        }
        setCanceledOnTouchOutside(true)
        binding.tvConfirm.setOnSafeClick(::onConfirmClicked)
        binding.ivClose.setOnSafeClick(::onCloseClicked)
        val localStore = LocalStore.defaultStore
        // True only after the user tapped download in GeminiNanoDownloadTipsDialog. In that case
        // the text reports a finished install. Otherwise it describes Gemini Nano and the button
        // says Enable, but that button still only dismisses the dialog.
        if (localStore.getBool("sp_gemini_nano_download_enable", false)){
            binding.tvDownloadTips.text = activity.getString(R.string.You_have_successfully_installed_the_system_level_AI_engine_You_can_now_experience_faster_and_more_natural_offline_intelligence)
            binding.tvConfirm.text = activity.getString(R.string.Confirm)
        }else{
            binding.tvDownloadTips.text = activity.getString(R.string.Your_device_supports_Google_s_new_AI_service_Gemini_Nano_It_is_an_AI_model_that_runs_locally_When_enabled_Gemini_can_provide_offline_AI_capabilities_in_translation_scenarios_without_network_connectivity)
            binding.tvConfirm.text = activity.getString(R.string.Enable)
        }


    }

    private fun onConfirmClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun inflateBinding(): DialogGeminiNanoDownloadSuccessBinding {
        return DialogGeminiNanoDownloadSuccessBinding.inflate(LayoutInflater.from(activity))
    }

}
