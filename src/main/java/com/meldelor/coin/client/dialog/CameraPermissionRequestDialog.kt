/*
 * Explains how to grant camera access in system settings, with one key word in each of three
 * instruction lines drawn in a fixed highlight color. The allow button runs the caller's callback
 * and then dismisses. The close icon and a tap outside dismiss without calling the callback.
 */
package com.meldelor.coin.client.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogCameraPermissionRequestLayoutBinding
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class CameraPermissionRequestDialog(
    mActivity: AppCompatActivity,
    private val allowAccessCallback: () -> Unit,
) : BaseDialog(mActivity) {

    private val activity: AppCompatActivity = mActivity

    private val binding = DialogCameraPermissionRequestLayoutBinding.inflate(LayoutInflater.from(mActivity))

    init {
        setContentView(binding.root)

        setGravityAndSize(Gravity.CENTER, 0.76f, -1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)

        setupViews()
    }

    private fun setupViews() {
        binding.ivCloseDialog.setOnSafeClick {
            onCloseClick()
        }

        binding.tvAllowAccessBtn.setOnSafeClick {
            onAllowAccessClick()
        }

        // All three lines use the same helper, and each pairs a full sentence resource with the
        // word to highlight inside it.
        setHighlightedText(binding.tvPermissionDialogContent3, activity.getString(R.string._Open_Settings), activity.getString(R.string.Settings))
        setHighlightedText(binding.tvPermissionDialogContent4, activity.getString(R.string._Tap_Permission), activity.getString(R.string.Permission))
        setHighlightedText(binding.tvPermissionDialogContent5, activity.getString(R.string._Turn_on_Camera_permission), activity.getString(R.string.Camera))
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onAllowAccessClick() {
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        allowAccessCallback()
        dismiss()
    }

    /**
     * Builds a span over the whole sentence and lets setColorSpan color the highlight word; a null
     * view is skipped.
     */
    private fun setHighlightedText(
        textView: TextView?,
        text: String,
        highlightText: String,
    ) {
        textView ?: return
        val spannableStringBuilder = SpannableStringBuilder(text)
        textView.text = spannableStringBuilder.setColorSpan(
            text,
            highlightText,
            Color.parseColor("#CA0E2D")
        )
    }
}
