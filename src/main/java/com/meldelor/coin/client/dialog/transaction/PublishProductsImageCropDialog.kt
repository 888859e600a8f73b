/*
 * Loads both image paths into their views and waits for one of two buttons. Each button stores the
 * matching crop type if the tick is on, then reports its result through the callback and closes.
 * The tick state lives only in this dialog instance and is never read back from the store here.
 */
package com.meldelor.coin.client.dialog.transaction

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogPublishProductsImageCropBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

/**
 * Offers the automatically cropped first image of a listing next to the image as picked. The
 * callback gets [RESULT_CROP] when the cropped image is chosen and [RESULT_ORIGINAL] when the
 * picked image is kept; closing the dialog calls nothing.
 *
 * With "do not remind again" ticked the choice is remembered under
 * sp_publish_products_image_crop_type, which the publish page reads before the next check:
 * 2 applies the crop without asking, 1 skips the check.
 */
class PublishProductsImageCropDialog(
    context: Context,
    originalPath: String?,
    croppedPath: String?,
    private val callback: (Int) -> Unit,
) : BaseDialog(context) {

    private val binding = DialogPublishProductsImageCropBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts unticked on every new dialog; tapping the row flips this flag and the icon's selected
     * state together.
     */
    private var doNotRemindAgain = false

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        // A touch outside does not close the dialog, so it ends only through a button or the close
        // icon.
        setCanceledOnTouchOutside(false)

        binding.ivOriginal.loadImage(originalPath)
        binding.ivCropComplete.loadImage(croppedPath)
        binding.ivDoNotRemindAgain.isSelected = doNotRemindAgain

        binding.ivClose.setOnSafeClick { dismiss() }
        binding.llDoNotRemindAgain.setOnSafeClick {
            doNotRemindAgain = !doNotRemindAgain
            binding.ivDoNotRemindAgain.isSelected = doNotRemindAgain
        }
        binding.tvSubmitCrop.setOnSafeClick {
            // The setting is written before the callback runs, so any code the callback triggers
            // already finds the stored value.
            remember(CROP_TYPE_ALWAYS_CROP)
            callback(RESULT_CROP)
            dismiss()
        }
        binding.tvSubmitOriginal.setOnSafeClick {
            remember(CROP_TYPE_NEVER_CROP)
            callback(RESULT_ORIGINAL)
            dismiss()
        }
    }

    /**
     * Writes only while the tick is on; when it is off, an earlier stored choice stays as it was.
     * For example, ticking and then choosing the picked image stores 1 (CROP_TYPE_NEVER_CROP).
     */
    private fun remember(cropType: Int) {
        if (doNotRemindAgain) {
            LocalStore.getDefault().putInt(KEY_CROP_TYPE, cropType)
        }
    }

    companion object {
        /**
         * The callback values (0 and 1) are separate from the stored crop types (1 and 2), so
         * RESULT_CROP and CROP_TYPE_NEVER_CROP share the value 1 but mean different things.
         */
        const val RESULT_ORIGINAL = 0
        const val RESULT_CROP = 1

        private const val KEY_CROP_TYPE = "sp_publish_products_image_crop_type"
        private const val CROP_TYPE_NEVER_CROP = 1
        private const val CROP_TYPE_ALWAYS_CROP = 2
    }
}
