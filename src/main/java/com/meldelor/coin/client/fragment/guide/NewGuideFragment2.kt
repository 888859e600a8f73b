/*
 * Second guide page. It works like the first except that its image choice ignores the new-user
 * flag: the continue button pulses and calls NewGuideActivity.goNext. Under a US app locale, the
 * center image is picked from the system locale's country. The animator is cancelled when the view
 * or the fragment is destroyed.
 */
package com.meldelor.coin.client.fragment.guide

import android.animation.ObjectAnimator
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.guide.NewGuideActivity
import com.meldelor.coin.client.databinding.FragmentNewGuide2Binding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import java.util.Locale

class NewGuideFragment2 : BaseFragment<BaseViewModel, FragmentNewGuide2Binding>() {
    private var breathAnimator: ObjectAnimator? = null

    override fun initData() {
        breathAnimator = AnimationUtil.playScaleDownUpInfinite(binding.btnContinue)
    }

    override fun initView() {
        binding.btnContinue.setOnSafeClick {
            (activity as? NewGuideActivity)?.goNext()
        }
        // 多语言
        if (MultiLanguageUtil.getInstance().locale == Locale.US) {
            // The lowercased country codes au, ca and gb each get their own image; any other
            // country, or null, gets the generic second image.
            val systemLocale = MultiLanguageUtil.getInstance()?.getSystemLocale()
            val country = systemLocale?.country?.lowercase()
            val id = when (country) {
                "au" -> R.drawable.bg_new_guide_center_australia_2
                "ca" -> R.drawable.bg_new_guide_center_canada_2
                "gb" -> R.drawable.bg_new_guide_center_uk_2
                else -> R.drawable.bg_new_guide_center_2
            }
            binding.ivGuideCenter.loadResourceNoMemoryCache(id)
        }
    }

    /**
     * Guarded so that a failure while cancelling is only printed and does not interrupt
     * onDestroyView or onDestroy.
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
