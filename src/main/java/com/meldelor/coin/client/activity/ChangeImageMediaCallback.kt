/*
 * Routes images picked in the media chooser into the result view model, choosing slots by how many
 * images came back. The activity's current recognition result supplies the collect URI, and with
 * one image it also decides the slot.
 */
package com.meldelor.coin.client.activity

import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.client.viewmodel.CoinRecognitionResultViewModel
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.util.ImageChooser

class ChangeImageMediaCallback(private val activity: CoinRecognitionResultActivity) :
    ImageChooser.ChooseMediaCallback {

    override fun onMediaChosen(list: List<String>) {
        // Two images fill both slots in order. Any other count apart from one, including an empty
        // list or three images, changes nothing.
        if (list.size == 2) {
            resultViewModel().replaceImageTwo(
                resultViewModel(),
                activity.recognizeResult?.collectInfo?.collectUri,
                list.getOrNull(0),
                list.getOrNull(1)
            )
        } else if (list.size == 1) {
            // With a single new image, the current first image URL picks the slot. If
            // UrlConstants.isDefaultImageUrl accepts that URL, the image goes to the first slot,
            // otherwise to the second.
            val url = activity.recognizeResult?.imgs?.getOrNull(0)
            if (UrlConstants.isDefaultImageUrl(url)) {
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
    }

    private fun resultViewModel(): CoinRecognitionResultViewModel =
        ViewModelProvider(activity)[CoinRecognitionResultViewModel::class.java]
}
