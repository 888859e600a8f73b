/*
 * When the given Lottie animation ends, hides its view. If the share button is visible, it then
 * shows a guide image loaded from a drawable resource and hides it again two seconds later.
 */
package com.meldelor.coin.client.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.meldelor.coin.client.R
import android.widget.ImageView
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache

class RareAnimationEndListener(
    private val view: LottieAnimationView, private val activity: CoinRecognitionResultActivity
) : AnimatorListenerAdapter() {

    /**
     * Looks the view up again on each call and returns null if the activity has no such view, so
     * callers use safe calls.
     */
    private fun shareGuideGif(activity: CoinRecognitionResultActivity): ImageView? =
        activity.findViewById(R.id.ivShareGuideGif)

    private fun hideShareGuideGif(activity: CoinRecognitionResultActivity) {
        shareGuideGif(activity)?.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        if (activity.findViewById<View>(R.id.ivShare)?.visibility == View.VISIBLE) {
            shareGuideGif(activity)?.visibility = View.VISIBLE
            shareGuideGif(activity)?.loadResourceNoMemoryCache(R.drawable.ic_share_guide_gif)
            // Scheduled through the Lottie view with a 2000 ms delay, and the guide view is looked
            // up again when the task runs.
            view.postDelayedTask(2_000L) {
                hideShareGuideGif(activity)
            }
        }
    }

}
