/*
 * First page of the new-user guide. Its continue button pulses with an endless scale animation and
 * asks the hosting NewGuideActivity to move on. When the app locale is US English, the center
 * image is swapped by country. The animator is started in initData, kept in breathAnimator, and
 * cancelled in both onDestroyView and onDestroy.
 */
package com.meldelor.coin.client.fragment.guide

import android.animation.ObjectAnimator
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.guide.NewGuideActivity
import com.meldelor.coin.client.databinding.FragmentNewGuide1Binding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import java.util.Locale

class NewGuideFragment1 : BaseFragment<BaseViewModel, FragmentNewGuide1Binding>() {

    private var breathAnimator: ObjectAnimator? = null

    override fun initData() {
        breathAnimator = AnimationUtil.playScaleDownUpInfinite(binding.btnContinue)
    }

    override fun initView() {
        binding.btnContinue.setOnSafeClick {
            (activity as? NewGuideActivity)?.goNext()
        }
        // This flag is read from local storage and is false when unset. It only affects countries
        // outside the three listed below.
        val isNewUser = LocalStore.getDefault().getBool(
            "sp_is_ad_user_is_new_style",
            false
        )
        // 多语言
        // 背景为中间大图，根据地区设置不同的图片
        // 前两页国家每个国家一张图；第三页通用
        if (MultiLanguageUtil.getInstance().locale == Locale.US) {
            // The country comes from the system locale, not the app locale, so a device set to
            // Australia gets the Australian image while the app runs in US English. A null locale
            // or country falls to the else branch.
            val systemLocale = MultiLanguageUtil.getInstance()?.getSystemLocale()
            val country = systemLocale?.country?.lowercase()
            val id = when (country) {
                "au" -> R.drawable.bg_new_guide_center_australia_1
                "ca" -> R.drawable.bg_new_guide_center_canada_1
                "gb" -> R.drawable.bg_new_guide_center_uk_1
                else -> {
                    if (isNewUser) R.drawable.bg_new_guide_center_new_1
                    else R.drawable.bg_new_guide_center_1
                }
            }
            binding.ivGuideCenter.loadResourceNoMemoryCache(id)
        }
    }

    /**
     * This runs up to twice, once in each destroy callback, and the try block keeps any error from
     * cancel out of the lifecycle callbacks.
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
