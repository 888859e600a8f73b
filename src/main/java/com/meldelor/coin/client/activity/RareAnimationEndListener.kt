package com.meldelor.coin.client.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.ViewExtensions
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache

class RareAnimationEndListener(
    private val view: LottieAnimationView, private val activity: CoinRecognitionResultActivity
) : AnimatorListenerAdapter() {

    private fun hideShareGuideGif(activity: CoinRecognitionResultActivity) {
        getBinding(activity).ivShareGuideGif.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        // The Lottie view is hidden whether or not the share guide is shown.
        view.visibility = View.GONE
        // The guide GIF appears only when the share button is visible, then hides itself after 2
        // seconds.
        if (getBinding(activity).ivShare.visibility == View.VISIBLE) {
            getBinding(activity).ivShareGuideGif.visibility = View.VISIBLE
            getBinding(activity).ivShareGuideGif.loadResourceNoMemoryCache(R.drawable.ic_share_guide_gif)
            // The delayed hide is posted on the Lottie view, which is already gone.
            ViewExtensions.postDelayedTask(view, 2_000L) {
                hideShareGuideGif(activity)
            }
        }
    }

}
