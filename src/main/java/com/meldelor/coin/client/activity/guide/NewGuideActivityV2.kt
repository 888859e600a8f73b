/*
 * Single-page subscription guide with a pulsing Continue button. initView reports a view event and
 * makes Continue open SubscriberVipGuideActivity and close this screen. Under the en-US app locale
 * only, it also picks the center image by system country. initData starts an endlessly repeating
 * scale animation, whose handle stays in animator until onDestroy cancels it. Back is ignored, so
 * Continue is the only way out.
 */
package com.meldelor.coin.client.activity.guide

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberVipGuideActivity
import com.meldelor.coin.client.databinding.ActivityNewGuideV2Binding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import android.animation.ObjectAnimator
import java.util.Locale

class NewGuideActivityV2 : BaseActivity<BaseViewModel, ActivityNewGuideV2Binding>() {

    /**
     * Cancels the animation if there is one. Any Throwable from cancel is printed rather than
     * thrown, so onDestroy still reaches super.
     */
    private fun cancelAnimator() {
        try {
            animator?.let {
                it.cancel()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private var animator: ObjectAnimator? = null

    override fun initView() {
        AppReportManager.appReportOther("410012")

        binding.btnContinue.setOnSafeClick {
            ReportConfigUtil.config = "49" // 引导页入口
            SubscriberVipGuideActivity.start(this)
            finish()
        }
        val isNewStyle = LocalStore.getDefault().getBool("sp_is_ad_user_is_new_style",false)
        // Under any other app locale, ivGuideCenter is left untouched.
        if (MultiLanguageUtil.getInstance().locale == Locale.US){
            //区分国家
            val drawableId : Int = when(MultiLanguageUtil.getInstance()?.systemLocale?.country?.lowercase(Locale.ROOT)){
                "ca"->{ R.drawable.bg_new_guide_center_canada_1}
                "au"->{ R.drawable.bg_new_guide_center_australia_1}
                "gb"->{R.drawable.bg_new_guide_center_uk_1}
                else->{if (isNewStyle){R.drawable.bg_new_guide_center_new_1} else R.drawable.bg_new_guide_center_1}
            }
            binding.ivGuideCenter.loadResourceNoMemoryCache(drawableId)
        }
    }
    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun onBackPressed() {

    }

    override fun initData() {
        animator = AnimationUtil.playScaleDownUpInfinite(binding.btnContinue)
    }

    /**
     * The animator is cancelled before super.onDestroy, so the infinite scale animation stops once
     * the screen is destroyed.
     */
    override fun onDestroy() {
        cancelAnimator()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(context, NewGuideActivityV2::class.java)
                context.startActivity(intent)
            }
            (context as? AppCompatActivity)?.overridePendingTransition(R.anim.anim_enter, 0)
        }
    }
}
