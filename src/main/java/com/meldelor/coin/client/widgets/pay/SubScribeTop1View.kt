/*
 * Plays a looping Lottie animation as soon as the view is created, loading it from an asset folder
 * named by a string resource. Setup runs inside runCatching, so a missing asset or any other
 * exception leaves the view without animation instead of failing inflation. The release method
 * stops playback, and nothing in this class calls it.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewSubscribeTop1Binding
import com.meldelor.coin.lib.util.ContextHolder

class SubScribeTop1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs){

    private val binding = ViewSubscribeTop1Binding.bind(
        View.inflate(context,R.layout.view_subscribe_top1,this)
    )

    init {
        runCatching {
            binding.lottieAnimationView.setFailureListener { onLottieFailure(it) }
            // Any earlier animation is cancelled and progress is reset to 0, so the new
            // composition starts from its first frame and then repeats without limit.
            binding.lottieAnimationView.cancelAnimation()
            binding.lottieAnimationView.setImageAssetsFolder(
                ContextHolder.get().getString(R.string.base_lottie_folder) + "/images/"
            )
            binding.lottieAnimationView.setAnimation(
                ContextHolder.get().getString(R.string.base_lottie_folder) + "/iapCoin.json"
            )
            binding.lottieAnimationView.progress = 0f
            binding.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            binding.lottieAnimationView.playAnimation()
        }
    }

    private fun onLottieFailure(throwable: Throwable) { }

    fun release(){
        runCatching {
            if(binding.lottieAnimationView.isAnimating){
                binding.lottieAnimationView.cancelAnimation()
            }
        }
    }
}
