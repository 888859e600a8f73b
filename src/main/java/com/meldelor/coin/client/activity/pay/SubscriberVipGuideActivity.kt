/*
 * Shows the subscription guide paywall. initData requests the Google subscription product as a
 * guide visit, and each delivered product is stored in productBean before a
 * SubscribeVipGuideFragment replaces the content of flContent. Cancel is always locked behind a
 * fixed 3-second countdown and then closes the page, first opening language settings unless
 * markFromSubGuide was called. Back presses are swallowed, finish returns RESULT_OK with the
 * dialog_exit animation, and onDestroy records the show time with StickingPointSubManager.
 */
package com.meldelor.coin.client.activity.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.language.CountryLanguageSettingActivityV2
import com.meldelor.coin.client.databinding.ActivitySubscriberOpenVipBinding
import com.meldelor.coin.client.fragment.pay.SubscribeVipGuideFragment
import com.meldelor.coin.client.util.ReportManager
import com.meldelor.coin.client.util.subscriber.StickingPointSubManager
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.setMargins
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.startCountDown
import com.meldelor.coin.extensions.toPx
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil
import kotlin.math.roundToInt

class SubscriberVipGuideActivity : BaseActivity<CoinPayViewModel, ActivitySubscriberOpenVipBinding>() {
    /**
     * Set by the product observer in initData before the guide fragment is created, so it is
     * non-null whenever that fragment is showing.
     */
    var productBean: GoogleSubscribeProductBean? = null
        private set

    /**
     * Stays false unless markFromSubGuide is called; unlike SubscriberOpenVipActivity, this page
     * never reads it from the intent.
     */
    private var fromSubGuide = false


    override fun initView() {
        AppReportManager.appReportClick("1022", sourceId)
        val isAdUser = LocalStore.getDefault().getBool("sp_is_ad_user", false)
        // These fixed values are only logged; the countdown below hardcodes 3 seconds and always
        // shows the digits.
        val closeButtonDelay = 3
        val closeButtonStyle = 3
        WPTLogger.error(
            "tag--initViews",
            "isAdUser = $isAdUser, closeButtonDelay = $closeButtonDelay, closeButtonStyle = $closeButtonStyle"
        )
        binding.tvCancel.setEnabled(false)
        binding.tvCancel.setText(3.toString())
        // Runs on every launch regardless of isAdUser, keeping Cancel disabled for about 3 seconds
        // with the same round-to-nearest label as the open-VIP page, until the finish callback
        // re-enables it.
        startCountDown(
            3 * 1000L,
            1000L,
            { _, millisUntilFinished ->

                val seconds = ((millisUntilFinished as Long) / 1000.0).roundToInt()
                // 根据剩余的秒数变灰并设置
                binding.tvCancel.setEnabled(false)
                binding.tvCancel.setText(seconds.toString())
            },
            {
                binding.tvCancel.setEnabled(true)
                binding.tvCancel.setText(getString(R.string.Cancel))
            }
        )
        // Set on every launch, since this page always delays Cancel.
        LocalStore.getDefault().putBool("sp_is_sub_delay_show_cancel_btn", true)

        binding.tvCancel.setOnSafeClick {
            ReportManager.reportClick("subscriptions", "closeBtn", "close")
            AppReportManager.appReportClick("410013")

            // The check is the reverse of the open-VIP page: language settings open only while
            // markFromSubGuide has not been called.
            if (!fromSubGuide) {
                CountryLanguageSettingActivityV2.launch(getContext2())
            }
            finish()
        }
        binding.tvRestore.setOnSafeClick {
            (supportFragmentManager.findFragmentById(com.meldelor.coin.client.R.id.flContent))?.let {
                if (it is SubscribeVipGuideFragment)
                    it.restorePurchases()
            }
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        binding.tvCancel.setMargins(4.toPx(), StatusBarUtil.getStatusBarHeight(this), 0, 0)
        binding.tvRestore.setMargins(4.toPx(), StatusBarUtil.getStatusBarHeight(this), 0, 0)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }


    fun markFromSubGuide(){
        this.fromSubGuide = true
    }


    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
        // Runs after super.finish() so closing uses dialog_exit; the result code is RESULT_OK
        // however the page is left.
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    override fun initData() {
        // Every non-null product replaces the guide fragment, and that fragment gets an empty
        // argument bundle rather than the type, scrollbar or guide extras.
        viewModel.googleSubProductLiveData.observe(this) {
            it?.let { productBean ->
                this.productBean = productBean
                val fragment = SubscribeVipGuideFragment()
                fragment.arguments = Bundle()

                FragmentUtil.replaceFragment(
                    supportFragmentManager,
                    com.meldelor.coin.client.R.id.flContent,
                    fragment,
                    false,
                    "SubscriberVipFragment"
                )
            }
        }
        // Always requests as a guide visit, with false for the first argument, true for the guide
        // flag and "1" as the third, leaving the fourth parameter at its default.
        viewModel.getGoogleSubProduct(false, true, "1")
    }

    /**
     * The back key is ignored, so Cancel is this page's own exit.
     */
    override fun onBackPressed() {
        // Nothing
        // Super is not called.
    }

    override fun onDestroy() {
        super.onDestroy()
        StickingPointSubManager.updateLastShowTime()
    }

    companion object {
        fun start(activity: AppCompatActivity?) {
            // A null activity is ignored.
            if (activity == null) return
            val intent = Intent(activity, SubscriberVipGuideActivity::class.java)
            activity.startActivity(intent)
            // Passing 0, 0 opens the page with no transition animation, unlike
            // SubscriberOpenVipActivity.start.
            activity.overridePendingTransition(0, 0)
        }
    }
}
