/*
 * Four-page onboarding flow that ends by offering a subscription to users who don't have one.
 * Swiping is turned off on the ViewPager2, so the only way forward is goNext. goNext steps one
 * page at a time using currentPage, which the page-change callback keeps up to date. Each page
 * selection reports its own event, tagged with exp_type "1" for the churn-guide entry and "2"
 * otherwise. On the last page, goNext uses the same flag to choose a subscription screen, unless
 * the user is already subscribed, and then closes the activity.
 */
package com.meldelor.coin.client.activity.guide

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.databinding.ActivityNewGuideBinding
import com.meldelor.coin.client.fragment.guide.NewGuideFragment1
import com.meldelor.coin.client.fragment.guide.NewGuideFragment2
import com.meldelor.coin.client.fragment.guide.NewGuideFragment3
import com.meldelor.coin.client.fragment.guide.NewGuideFragment4
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.util.subscriber.StickingPointSubManager
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class NewGuideActivity : BaseActivity<BaseViewModel, ActivityNewGuideBinding>() {

    /**
     * This is null only when the activity has no intent; a missing extra reads as false. Every
     * check uses == true, so null and false behave the same.
     */
    private var isFromChurnGuide: Boolean? = null


    /**
     * Index of the selected page. Only onPageSelected writes it, and goNext reads it to choose
     * between advancing and finishing.
     */
    private var currentPage = 0

    override fun initView() {
        isFromChurnGuide = intent?.getBooleanExtra("isFromChurnGuide", false)

        WPTLogger.error("tag", "isFromChurnGuide = $isFromChurnGuide")
        val isNewAdStyle = LocalStore.getDefault().getBool("sp_is_ad_user_is_new_style", false)
        // A limit of 4 covers all four pages, so no page's fragment is dropped while paging
        // through.
        binding.viewPage2.offscreenPageLimit = 4
        binding.viewPage2.adapter = object :
            BaseVp2PagerStateActivityAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        NewGuideFragment1()
                    }

                    1 -> {
                        NewGuideFragment2()
                    }

                    2 -> {
                        NewGuideFragment3()
                    }

                    else -> {
                        NewGuideFragment4()
                    }
                }
            }

            override fun getItemCount(): Int {
                return 4
            }

        }

        binding.viewPage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                currentPage = position
                when(position){
                    // Page 0 also reports adStyle: "2" when the new-style flag read earlier in
                    // initView is set, and "1" otherwise.
                    0-> AppReportManager.appReportOther("410007", extendParams = mutableMapOf("adStyle" to (if (isNewAdStyle) "2" else "1"), "exp_type" to (if (isFromChurnGuide == true) "1" else "2")))
                    1-> AppReportManager.appReportOther("410008", extendParams = mutableMapOf("exp_type" to (if (isFromChurnGuide == true) "1" else "2")))
                    2-> AppReportManager.appReportOther("410009", extendParams = mutableMapOf("exp_type" to (if (isFromChurnGuide == true) "1" else "2")))
                    3-> AppReportManager.appReportOther("410010", extendParams = mutableMapOf("exp_type" to (if (isFromChurnGuide == true) "1" else "2")))
                }
            }
        })
        // Page changes happen only through setCurrentItem in goNext.
        binding.viewPage2.isUserInputEnabled = false

    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    /**
     * This is left empty and does not call super, so the back button does nothing on any page.
     */
    override fun onBackPressed() {

    }

    fun goNext() {
        if (currentPage == 3) {
            AppReportManager.appReportClick("410011", extendParams = mutableMapOf("exp_type" to (if (isFromChurnGuide == true) "1" else "2")))
            // Subscribed users skip both subscription screens, and the activity simply closes.
            if (!GoogleBillingStateUtil.isSubscribed()) {
                if (isFromChurnGuide == true) {
                    //打开流失入口
                    ReportConfigUtil.config = "10003"
                    SubscriberOpenVipActivity.start(
                        mContext,
                        6
                    )
                } else {
                    StickingPointSubManager.showForcedSubscriber(this)
                    //直接打开入口
                }
            }
            finish()
            overridePendingTransition(0,0)
        } else {
            // From page 1, for example, this animates to page 2. onPageSelected then sets
            // currentPage to 2 and reports that page's event.
            binding.viewPage2.setCurrentItem(currentPage + 1, true)
        }
    }

    override fun initData() {
        AppCacheManager.instance.bindBilling(this)
    }

    companion object {
        fun start(context: Context?, isFromChurnGuide: Boolean? = null) {
            context?.let {
                val intent = Intent(context, NewGuideActivity::class.java)
                intent.putExtra("isFromChurnGuide", isFromChurnGuide)
                context.startActivity(intent)
            }
            // The churn entry uses dialog_enter_800 and every other call uses anim_enter. Neither
            // is applied unless the context is an AppCompatActivity.
            if (isFromChurnGuide == true) {
                (context as? AppCompatActivity)?.overridePendingTransition(R.anim.dialog_enter_800, 0)
            } else {
                (context as? AppCompatActivity)?.overridePendingTransition(R.anim.anim_enter, 0)
            }
        }
    }
}
