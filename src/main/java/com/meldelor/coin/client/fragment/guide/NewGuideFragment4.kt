/*
 * A guide page that pulses its continue button with an endlessly repeating scale animation above a
 * looping banner of comments, and moves the host guide activity to its next step when the button
 * is tapped. initView wires the click and the banner, while initData starts the animator and keeps
 * it in a field. Both onDestroyView and onDestroy cancel it, and any exception from cancelling is
 * printed and not rethrown.
 */
package com.meldelor.coin.client.fragment.guide

import android.animation.ObjectAnimator
import android.view.View
import com.meldelor.coin.client.activity.guide.NewGuideActivity
import com.meldelor.coin.client.adapter.banner.BannerCommentAdapter
import com.meldelor.coin.client.databinding.FragmentNewGuide4Binding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.view.AnimationUtil

class NewGuideFragment4 : BaseFragment<BaseViewModel, FragmentNewGuide4Binding>() {

    private var animator: ObjectAnimator? = null

    private fun stopAnimator() {
        runCatching {
            animator?.cancel()
        }.onFailure { it.printStackTrace() }
    }

    private fun onContinueClicked(view: View) {
        // Only a NewGuideActivity host is told to advance; under any other host, or when detached,
        // the tap does nothing.
        when (val act = activity) {
            is NewGuideActivity -> act.goNext()
        }
    }

    override fun initData() {
        animator = AnimationUtil.playScaleDownUpInfinite(binding.btnContinue)
    }

    override fun initView() {
        binding.btnContinue.setOnSafeClick { onContinueClicked(it) }
        // The banner advances every 8000 ms, and its adapter is null if the fragment has no
        // activity yet.
        binding.bannerComment
            .setAdapter(activity?.let { BannerCommentAdapter(it) })
            .addBannerLifecycleObserver(this)
            .setLoopTime(8000L)
            .setBannerGalleryEffect(14, 12)
    }

    override fun onDestroyView() {
        stopAnimator()
        super.onDestroyView()
    }

    override fun onDestroy() {
        stopAnimator()
        super.onDestroy()
    }

}
