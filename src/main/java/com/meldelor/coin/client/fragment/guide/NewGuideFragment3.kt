/*
 * Last guide page, with no localized image. It only pulses the continue button and forwards taps
 * to NewGuideActivity.goNext; the safe cast means a tap does nothing when the fragment sits in
 * another activity.
 */
package com.meldelor.coin.client.fragment.guide

import android.animation.ObjectAnimator
import com.meldelor.coin.client.activity.guide.NewGuideActivity
import com.meldelor.coin.client.databinding.FragmentNewGuide3Binding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.view.AnimationUtil

class NewGuideFragment3 : BaseFragment<BaseViewModel, FragmentNewGuide3Binding>() {

    private var breathAnimator: ObjectAnimator? = null

    override fun initData() {
        breathAnimator = AnimationUtil.playScaleDownUpInfinite(binding.btnContinue)
    }

    override fun initView() {
        binding.btnContinue.setOnSafeClick {
            (activity as? NewGuideActivity)?.goNext()
        }
    }

    /**
     * Called from both destroy callbacks, and errors from cancel are printed rather than thrown.
     */
    private fun cancelAnimator() {
        try {
            breathAnimator?.cancel()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onDestroyView() {
        cancelAnimator()
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancelAnimator()
        super.onDestroy()
    }
}
