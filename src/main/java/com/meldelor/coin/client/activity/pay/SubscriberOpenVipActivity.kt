/*
 * Hosts a subscription paywall. initData asks CoinPayViewModel for the Google subscription
 * product. Each product the LiveData delivers is stored in productBean, and once any required
 * Google sign-in is done, a SubscriberVipFragment or SubscriberVipFragmentV3 is placed in
 * flContent. initView sets up two buttons: Cancel, which for ad users arriving from the
 * subscription guide stays disabled through a stored countdown, and Restore, which forwards to
 * whichever of those fragments is showing. Back presses are swallowed, so Cancel is the activity's
 * own way out, and on that path fromSubGuide and the flag set by markPurchased decide whether
 * language settings open first.
 */
package com.meldelor.coin.client.activity.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.language.CountryLanguageSettingActivityV2
import com.meldelor.coin.client.databinding.ActivitySubscriberOpenVipBinding
import com.meldelor.coin.client.fragment.pay.SubscriberVipFragment
import com.meldelor.coin.client.fragment.pay.SubscriberVipFragmentV3
import com.meldelor.coin.client.util.ReportManager
import com.meldelor.coin.client.util.subscriber.StickingPointSubManager
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.setMargins
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.startCountDown
import com.meldelor.coin.extensions.toPx
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil
import kotlin.math.roundToInt

class SubscriberOpenVipActivity : BaseActivity<CoinPayViewModel, ActivitySubscriberOpenVipBinding>() {
    /**
     * Written only by the product observer in initData, and stays null until the first non-null
     * product arrives.
     */
    var productBean: GoogleSubscribeProductBean? = null
        private set

    /** The product last delivered by CoinPayViewModel.googleSubProductLiveData, read by the hosted paywall fragments. */
    fun getSubscribeProduct(): GoogleSubscribeProductBean? = productBean

    /**
     * Built lazily, so a GoogleLoginUtil is created only once a product demands sign-in without a
     * valid token.
     */
    private val googleLoginUtil: GoogleLoginUtil by lazy {
        GoogleLoginUtil(getContext2())
    }

    /**
     * Read from the launch intent in initView; it gates the delayed Cancel button and the
     * language-settings launch on close, and it is passed to every product request.
     */
    private var fromSubGuide = false
    private var purchased = false // 该sub页内是否发生过有效购买
    override fun initView() {
        intent?.let {
            fromSubGuide = it.getBooleanExtra("fromSubGuide", false)
        }
        AppReportManager.appReportClick("1022", sourceId)
        val isAdUser = LocalStore.getDefault().getBool("sp_is_ad_user", false)
        val isFromSubGuide = fromSubGuide
        val closeButtonDelay = LocalStore.getDefault().getInt("sp_is_ad_user_close_button_delay", 0)
        val closeButtonStyle = LocalStore.getDefault().getInt("sp_is_ad_user_close_button_style", 0)
        WPTLogger.error(
            "tag--initViews",
            "isAdUser = $isAdUser, isFromSubGuide = $isFromSubGuide, closeButtonDelay = $closeButtonDelay, closeButtonStyle = $closeButtonStyle"
        )
        // The countdown applies only when both are true; every other launch gets an enabled Cancel
        // at once, whatever delay is stored.
        if (isAdUser && isFromSubGuide) {
            // A stored delay of 0, which is also the default when nothing is stored, means no
            // countdown.
            if (closeButtonDelay == 0) {
                binding.tvCancel.isEnabled = true
                binding.tvCancel.text = getString(R.string.Cancel)
            } else {
                // 样式2不显示倒计时数字
                if (closeButtonStyle == 2) {
                    binding.tvCancel.text = ""
                } else {
                    // 数字，会置灰，然后从大到小，让数字变小，开始具体值的时候可是3显示，然后2，然后1
                    binding.tvCancel.text = "$closeButtonDelay"
                }
                binding.tvCancel.isEnabled = false

                // Ticks every 1000 ms over delay × 1000 ms, so with delay 3 Cancel stays disabled
                // for about 3 seconds; in this branch the finish callback is the only place it
                // becomes enabled again.
                startCountDown(
                    closeButtonDelay * 1000L,
                    1000L,
                    { _, millisUntilFinished ->
                        val seconds = ((millisUntilFinished as Long) / 1000.0).roundToInt()
                        // 根据剩余的秒数变灰并设置
                        binding.tvCancel.isEnabled = false
                        if (closeButtonStyle == 2) {
                            binding.tvCancel.text = ""
                        } else {
                            binding.tvCancel.text = "$seconds"
                        }
                    },
                    {
                        binding.tvCancel.isEnabled = true
                        binding.tvCancel.text = getString(R.string.Cancel)
                    }
                )
                // Written only when a countdown actually ran; the immediate-Cancel paths leave
                // this flag untouched.
                LocalStore.getDefault().putBool("sp_is_sub_delay_show_cancel_btn", true)
            }
        } else {
            binding.tvCancel.isEnabled = true
            binding.tvCancel.text = getString(R.string.Cancel)
        }

        binding.tvCancel.setOnSafeClick {
            // A guide visitor who closes without buying is sent on to language settings; after
            // markPurchased, or when not from the guide, Cancel just finishes.
            if (fromSubGuide && !purchased) {
                CountryLanguageSettingActivityV2.launch(getContext2())
            }
            ReportManager.reportClick("subscriptions", "closeBtn", "close")
            finish()
        }
        binding.tvRestore.setOnSafeClick {
            // Restore goes to the fragment currently in flContent; before the product arrives, or
            // with any other fragment there, the tap does nothing.
            val fragment =
                supportFragmentManager.findFragmentById(com.meldelor.coin.client.R.id.flContent)
            if (fragment is SubscriberVipFragment) {
                fragment.restorePurchases()
            } else if (fragment is SubscriberVipFragmentV3) {
                fragment.restorePurchases()
            }
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        // The top margin equals the status bar height so both buttons sit below it once the layout
        // is drawn edge to edge.
        binding.tvCancel.setMargins(4.toPx(), StatusBarUtil.getStatusBarHeight(this), 0, 0)
        binding.tvRestore.setMargins(4.toPx(), StatusBarUtil.getStatusBarHeight(this), 0, 0)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    /**
     * Public so code holding this activity can record a purchase; the flag is read only by the
     * Cancel handler.
     */
    fun markPurchased() {
        this.purchased = true
    }

    override fun finish() {
        // The result is RESULT_OK on every exit, whether or not a purchase happened.
        setResult(Activity.RESULT_OK)
        super.finish()
        // Called after super.finish() so the closing transition uses dialog_exit, pairing with the
        // dialog_enter set in start.
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    override fun initData() {
        // A null intent or a missing extra falls back to type 1.
        val subType = intent?.getIntExtra("subType", 1)?:1
        // Only type 4 sends offer token "1"; every other type sends null.
        val offerToken = when (subType) {
            4 -> "1"
            else -> null
        }
        viewModel.googleSubProductLiveData.observe(this) {
            it?.let { productBean ->
                this.productBean = productBean
                // When the product needs login and the token is not valid, no fragment is shown
                // yet. A successful sign-in repeats the request so this observer runs again, while
                // a failed one leaves the content area empty.
                if (productBean.needLogin == 1 && !LoginUtil.isTokenValid()) {
                    googleLoginUtil.signIn {isLoginSuccess ->
                        if (isLoginSuccess) {
                            viewModel.getGoogleSubProduct(subType == 5, fromSubGuide, if (fromSubGuide) "1" else null, offerToken)
                        }
                    }
                } else {
                    // The V3 layout is used only for type 1 and only when the stored string is
                    // exactly "1"; the default "0" keeps the older fragment.
                    val abTest = LocalStore.getDefault().getString("sp_common_subscription_a_b_test", "0") == "1"
                    if (subType == 1 && abTest) {
                        val fragment = SubscriberVipFragmentV3()
                        // Both branches build identical arguments, and fromSubGuide is read again
                        // from the intent with the same false default as the field.
                        fragment.arguments = Bundle().apply {
                            putInt("subType", subType)
                            putString("scrollbarType", intent?.getStringExtra("scrollbarType"))
                            putBoolean("fromSubGuide", intent?.getBooleanExtra("fromSubGuide",false)?:false)
                        }
                        // Each emission replaces the content under the same tag, so a repeated
                        // product rebuilds the paywall.
                        FragmentUtil.replaceFragment(
                            supportFragmentManager,
                            com.meldelor.coin.client.R.id.flContent,
                            fragment,
                            false,
                            "TagSubscriberVipFragment"
                        )
                    } else {
                        val fragment = SubscriberVipFragment()
                        fragment.arguments = Bundle().apply {
                            putInt("subType", subType)
                            putString("scrollbarType", intent?.getStringExtra("scrollbarType"))
                            putBoolean("fromSubGuide", intent?.getBooleanExtra("fromSubGuide",false)?:false)
                        }
                        FragmentUtil.replaceFragment(
                            supportFragmentManager,
                            com.meldelor.coin.client.R.id.flContent,
                            fragment,
                            false,
                            "TagSubscriberVipFragment"
                        )
                    }
                }

            }
        }
        // Initial request; its result reaches the observer registered above.
        viewModel.getGoogleSubProduct(subType == 5, fromSubGuide, if (fromSubGuide) "1" else null, offerToken)
    }

    /**
     * An empty body that skips super disables the back key, so the page closes only through
     * finish().
     */
    override fun onBackPressed() {
        // Nothing
        // Super is not called.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records the show time on every destruction, whichever way the page was left.
        StickingPointSubManager.updateLastShowTime()
    }

    companion object {

        fun start(context: Context?,
                  subType: Int,
                  scrollbarType: String? = null,
                  fromSubGuide: Boolean = false,
                  ) {
            // A null context starts nothing, and the enter animation below is skipped too because
            // the cast fails.
            context?.let {
                val intent = Intent(context, SubscriberOpenVipActivity::class.java)
                intent.putExtra("subType", subType)
                intent.putExtra("scrollbarType", scrollbarType)
                intent.putExtra("fromSubGuide", fromSubGuide)
                context.startActivity(intent)
            }

            (context as? AppCompatActivity)?.run {
                // Only an AppCompatActivity caller gets the dialog_enter transition; other
                // contexts open with the default one.
                overridePendingTransition(R.anim.dialog_enter, 0)
            }
        }

    }
}
