/*
 * Shows the result screen after an appraisal application, filling it from the
 * IdentificationApplyBean and "isCoin" flag passed by start. initView sets up the title bar fade,
 * the email notice and the resource-bit items, and initData reports the visit and starts the
 * billing observer. The subscription state flows through updateSubscriptionUi into isSub, which
 * the submit button reads to choose between opening MainActivity and opening the subscription
 * screen. The email notice is re-evaluated after a Google sign-in, and leaving by back dispatches
 * message 10026.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.appraiser.IdentificationApplyBean
import com.meldelor.coin.client.databinding.ActivityCoinAppraisalSucceedHintBinding
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.util.resource.ResourceBitsUtils
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.uikit.util.ColorUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger

import kotlin.math.max

class AppraisalSucceedHintActivity :
    BaseActivity<ResourceBitsViewModel, ActivityCoinAppraisalSucceedHintBinding>() {

    companion object {
        /**
         * Does nothing when context is null; the two extras are read back by initView
         * ("identificationApplyBean") and the try-again button ("isCoin").
         */
        fun start(context: Context?, isCoin: Boolean, bean: IdentificationApplyBean?) {
            context?.let {
                Intent(it, AppraisalSucceedHintActivity::class.java).apply {
                    putExtra("isCoin", isCoin)
                    putExtra("identificationApplyBean", bean)
                }.run {
                    it.startActivity(this)
                }
            }
        }
    }

    /**
     * Holds the subscription state last passed to updateSubscriptionUi, so the submit button's
     * click picks its route from it.
     */
    private var isSub = false
    /**
     * Stays true until the first non-subscribed render, so the "1020"/"26" report fires at most
     * once per activity instance even when the listener re-renders.
     */
    private var firstPremiumReport = true
    private val resourceBitsUtils by lazy {
        ResourceBitsUtils(this, viewModel)
    }

    private val notificationDialogController by lazy {
        // Built on first access, in initView, and needs the activity's view model to be a
        // CommonNotificationViewModel for the cast to pass.
        NotificationDialogController(this, this, viewModel as CommonNotificationViewModel)
    }

    private fun updateSubscriptionUi(isSubscribed: Boolean) {
        isSub = isSubscribed
        if (isSubscribed) {
            binding.run {
                freeLayout.visibility = View.GONE
                ivViewSubmitHint.visibility = View.GONE
                tvViewSubmit.text = getString(R.string.View_Submission)
            }
        } else {
            binding.run {
                freeLayout.visibility = View.VISIBLE
                ivViewSubmitHint.visibility = View.VISIBLE
                tvViewSubmit.text = getString(R.string.Access_premium_service)
                if (firstPremiumReport) {
                    firstPremiumReport = false
                    AppReportManager.appReportClick("1020", "26")
                }
            }
        }
    }

    private fun initBillingObserver() {
        // Renders the current state right away, then the listener re-reads isSubscribed on each
        // change instead of trusting a passed value.
        updateSubscriptionUi(GoogleBillingStateUtil.isSubscribed())
        GoogleBillingStateUtil.bindSubscribeChangeListener(this) {
            updateSubscriptionUi(GoogleBillingStateUtil.isSubscribed())
        }
    }

    private fun updateEmailNotificationViewState() {
        // With a valid token the add-email button and divider are hidden and the padding is 16dp
        // on every side; otherwise they show and the bottom padding drops to 12dp.
        val des = if (LoginUtil.isTokenValid()) {
            binding.tvEmailNotificationBtn.isGone = true
            binding.tvEmailNotificationDiv.isGone = true
            binding.emailContainer.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
            getString(R.string.After_appraisal_we_ll_send_an_email_to_your_registered_address_Please_check_it_)
        } else {
            binding.tvEmailNotificationBtn.isVisible = true
            binding.tvEmailNotificationDiv.isVisible = true
            binding.emailContainer.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(12))
            getString(R.string.You_have_not_linked_your_email_yet_Click_to_add_one_to_receive_results_)
        }
        binding.tvEmailNotificationDes.text = des
    }

    override fun initView() {
        val bean = intent?.getParcelableExtra<IdentificationApplyBean>("identificationApplyBean")
        // Makes the placeholder as tall as the status bar plus a 44dp title; if the view has no
        // layout params yet, nothing is changed.
        binding.viewPlaceHold.layoutParams = binding.viewPlaceHold.layoutParams?.apply {
            height = StatusBarUtil.getStatusBarHeight(context2) + dpToPx(44)
        }
        binding.ivBack.setOnSafeClick {
            onBackPressed()
        }

        binding.tvDes.text = bean?.successDesc
        binding.contentSv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = 255 - max(0, 255 - scrollY)
            val backgroundColor = ColorUtil.withAlpha(alpha / 255.0f, Color.WHITE)
            binding.clTitle.setBackgroundColor(backgroundColor)
            binding.viewPlace.setBackgroundColor(backgroundColor)
        }

        val recordDes =
            getString(R.string.Open_Meldelor_click_Mine_Appraisal_to_check_anytime_)
        binding.tvRecordDes.text = recordDes

        updateEmailNotificationViewState()
        binding.tvEmailNotificationBtn.setOnSafeClick {
            // The callback re-runs the email check so a sign-in that yields a valid token switches
            // the notice to the registered-address text.
            GoogleLoginUtil(this).signIn {
                updateEmailNotificationViewState()
            }
        }
        resourceBitsUtils.request(true, "identifyApplyResult") {
            binding.freeLayout.setItems(it)
        }

        notificationDialogController.setScene("realPerson")
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        StatusBarUtil.applyStatusBarPadding(context2, binding.clTitle)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        AppReportManager.appReportClick("15")
        initBillingObserver()
        binding.run {
            tvTryAgain.setOnSafeClick {
                // A missing "isCoin" extra falls back to true; finishing keeps this result screen
                // out of the back stack behind the new application.
                ApplyAppraisalActivity.start(this@AppraisalSucceedHintActivity, isCoin = intent.getBooleanExtra("isCoin", true))
                this@AppraisalSucceedHintActivity.finish()
            }
            tvViewSubmit.setOnSafeClick {
                if (isSub) {
                    MainActivity.launch(this@AppraisalSucceedHintActivity, 5)
                    Messenger.getInstance().postSticky(10040, Bundle())
                } else {
                    // Sets the report config to "26", the same code used by the premium report,
                    // before opening the subscription screen.
                    ReportConfigUtil.config = "26"
                    SubscriberOpenVipActivity.start(this@AppraisalSucceedHintActivity, 1)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Dispatched after the default back handling, and also reached from the title back arrow
        // since it calls onBackPressed.
        Messenger.getInstance().dispatch(10026, Bundle())
    }
}
