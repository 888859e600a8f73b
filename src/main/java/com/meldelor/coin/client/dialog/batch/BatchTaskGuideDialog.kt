/*
 * Shows one of two one-time guide dialogs for batch selection, each a Lottie animation above a
 * line of text. The companion functions read a per-guide flag from LocalStore that defaults to
 * true. If it is set, they build the dialog with mode 1 or 2, show it and then store false, so
 * each guide appears only once per store. The init block picks the animation and the text from
 * mode, and the single button only dismisses the dialog.
 */
package com.meldelor.coin.client.dialog.batch

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.DialogBatchTaskGuideBinding
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class BatchTaskGuideDialog(
    private val mContext: AppCompatActivity,
    private val mode: Int
) : BaseDialog(mContext) {

    companion object {
        private const val KEY_IS_SHOW_BATCH_TASK_SCROLL_GUIDE = "sp_is_show_batch_task_scroll_guide"
        private const val KEY_IS_SHOW_BATCH_TASK_QUICK_SELECTION_GUIDE = "sp_is_show_batch_task_quick_selection_guide"
        private const val MSG_DELAY = 3000L

        /**
         * Returns the flag as it was read before showing, so callers learn whether the guide was
         * displayed this time: true on the first call and false on every later call once false has
         * been stored.
         */
        fun showScrollGuide(mContext: AppCompatActivity): Boolean {
            val localStore = LocalStore.defaultStore
            val isShow = localStore.getBool(KEY_IS_SHOW_BATCH_TASK_SCROLL_GUIDE, true)
            if (isShow) {
                BatchTaskGuideDialog(mContext, 1).show()
                localStore.putBool(KEY_IS_SHOW_BATCH_TASK_SCROLL_GUIDE, false)
            }
            return isShow
        }

        fun showQuickSelectionGuide(mContext: AppCompatActivity) {
            val localStore = LocalStore.defaultStore
            val isShow = localStore.getBool(KEY_IS_SHOW_BATCH_TASK_QUICK_SELECTION_GUIDE, true)
            if (isShow) {
                BatchTaskGuideDialog(mContext, 2).show()
                localStore.putBool(KEY_IS_SHOW_BATCH_TASK_QUICK_SELECTION_GUIDE, false)
            }
        }
    }

    /**
     * Inflated on first access, which happens at the setContentView call in init.
     */
    private val binding by lazy {
        DialogBatchTaskGuideBinding.inflate(LayoutInflater.from(mContext))
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.CENTER, 286.dp.toFloat())
        window?.setWindowAnimations(R.style.Fancy_Animation_Center_Dialog)
        setCanceledOnTouchOutside(true)
        // Modes other than 1 and 2 play no animation and leave the layout's text unchanged.
        if (mode == 1) {
            playScrollGuide()
            binding.tvDialogContent.text = mContext.getString(R.string.app_Favorites_pldr_swipe_across_the_screen_to_select_multiple_photos)
            // After 3000 ms the swipe hint is replaced by a second hint, so the scroll guide shows
            // two messages in turn in the same view.
            binding.tvDialogContent.postDelayedTask(MSG_DELAY) {
                binding.tvDialogContent.text = mContext.getString(R.string.app_Favorites_pldr_each_coin_requires_photos_of_both_sides)
            }
        } else if (mode == 2) {
            playQuickSelectionGuide()
            binding.tvDialogContent.text = mContext.getString(R.string.app_Favorites_pldr_select_the_first_and_last_photos_and_all_photos_in_between_will_be_selected_automatically)
        }
        binding.tvConfig.setOnSafeClick {
            dismiss()
        }
    }

    private fun playQuickSelectionGuide() {
        val safeLottieDrawable = binding.lottieView
        // runCatching keeps any exception from setting up or starting the animation from escaping
        // into the dialog's constructor. The failure listener is set before the animation is
        // assigned, so load errors the view reports go to it.
        runCatching {
            safeLottieDrawable.setFailureListener {
            }
            safeLottieDrawable.cancelAnimation()
            safeLottieDrawable.setImageAssetsFolder("lottie/batchTask/quickSelection/images/")
            safeLottieDrawable.setAnimation("lottie/batchTask/quickSelection/data.json")
            // A repeat count of 0 plays the animation once.
            safeLottieDrawable.setRepeatCount(0)
            safeLottieDrawable.playAnimation()
        }
    }

    /**
     * Same sequence as playQuickSelectionGuide, but with the scroll asset folder and JSON.
     */
    private fun playScrollGuide() {
        val safeLottieDrawable = binding.lottieView
        runCatching {
            safeLottieDrawable.setFailureListener {
            }
            safeLottieDrawable.cancelAnimation()
            safeLottieDrawable.setImageAssetsFolder("lottie/batchTask/scroll/images/")
            safeLottieDrawable.setAnimation("lottie/batchTask/scroll/data.json")
            safeLottieDrawable.setRepeatCount(0)
            safeLottieDrawable.playAnimation()
        }
    }
}
