/*
 * Takes a newly chosen image and passes it to the result screen's view model, together with the
 * current collect URI. The constructor flag decides whether the image fills the first or the
 * second image slot.
 */
package com.meldelor.coin.client.activity

import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.client.viewmodel.CoinRecognitionResultViewModel
import com.meldelor.coin.lib.base.util.ImageChooser

class ChangeImageCameraCallback(
    private val isFirstSlot: Boolean,
    private val activity: CoinRecognitionResultActivity
) :  ImageChooser.ChooseMediaCallback {

    override fun onMediaChosen(list: List<String>) {
        // Only the first list entry is used, and an empty list passes null for that slot. In each
        // branch the slot that is not chosen gets null.
        if (isFirstSlot) {
            resultViewModel().replaceImageTwo(
                resultViewModel(),
                activity.recognizeResult?.collectInfo?.collectUri,
                list.getOrNull(0),
                null
            )
        } else {
            resultViewModel().replaceImageTwo(
                resultViewModel(),
                activity.recognizeResult?.collectInfo?.collectUri,
                null,
                list.getOrNull(0)
            )
        }
    }

    /**
     * Each call builds a provider scoped to the activity, which returns the same stored view model
     * instance, so the receiver and the first argument are one object.
     */
    private fun resultViewModel(): CoinRecognitionResultViewModel =
        ViewModelProvider(activity)[CoinRecognitionResultViewModel::class.java]
}
