/*
 * Introduces the 3D model feature in a centered dialog whose hint text and background picture
 * depend on isCoin. The views are filled once in init. The only interaction is the cancel view,
 * which dismisses the dialog.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogTake3dHintLayoutBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class Take3dHintDialog(
    mContext: FragmentActivity, private val isCoin: Boolean
) : BaseDialog(mContext) {

    /**
     * Assigned in init before any use, so it can be a plain non-null var without lateinit.
     */
    private var binding: DialogTake3dHintLayoutBinding
    private val activity = mContext

    init {
        binding = DialogTake3dHintLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 0.75f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)
        setupViews()
    }

    private fun setupViews() {
        binding.ivCancel.setOnSafeClick(this::onCloseClicked)
        // True selects the coin text and picture; false selects the banknote versions, so any
        // non-coin item gets the banknote wording.
        if (isCoin) {
            binding.tv3dModelHint.text = activity.getString(R.string._Follow_the_guide_to_take_coin_photos_After_uploading_a_3D_model_will_be_automatically_generated_)
            binding.iv3dModelBg.setImageResource(R.drawable.ic_3d_model_introduction)
        } else {
            binding.tv3dModelHint.text = activity.getString(R.string.Follow_the_guide_to_take_a_picture_of_the_banknote_After_uploading_a_3D_model_will_be_automatically_generated_)
            binding.iv3dModelBg.setImageResource(R.drawable.ic_3d_model_introduction_note)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
