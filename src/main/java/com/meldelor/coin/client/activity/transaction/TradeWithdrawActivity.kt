/*
 * Lets the user withdraw a balance to a PayPal account. It loads withdraw info through
 * TradeBillViewModel, then fills the account line, the amount field and the description from it.
 * The submit button is enabled only when both an account and a nonzero amount are present. Three
 * LiveData observers drive the flow: adding an account or completing a withdrawal both call
 * loadWithdrawInfo again, so the screen is refreshed through bindWithdrawInfo. paypalName and
 * paypalEmail are the shared state passed to both dialogs and to the withdraw request.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.PaypalAccountBean
import com.meldelor.coin.client.bean.transation.TradeWithdrawBean
import com.meldelor.coin.client.bean.transation.TradeWithdrawInfoBean
import com.meldelor.coin.client.databinding.ActivityTradeWithdrawBinding
import com.meldelor.coin.client.dialog.transaction.ConfirmWithdrawDialog
import com.meldelor.coin.client.dialog.transaction.WithdrawAccountDialog
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.viewmodel.transaction.TradeBillViewModel
import com.meldelor.coin.extensions.parseDoubleOrZero
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger

class TradeWithdrawActivity : BaseActivity<TradeBillViewModel, ActivityTradeWithdrawBinding>() {

    private var paypalName: String? = null
    private var paypalEmail: String? = null
    /**
     * Created on first access, which in this file happens only in onWithdrawSuccess.
     */
    private val notificationController: NotificationDialogController by lazy {
        NotificationDialogController(this, this, viewModel)
    }

    companion object {
        /**
         * A null context is ignored. No extras are passed, because the page loads its own data.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, TradeWithdrawActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Withdrawable))
        viewModel.loadWithdrawInfo()
        binding.tradeWithdrawAccountContainer.setOnSafeClick(onClick = ::showAccountDialog)
        // Runs before any withdraw info has arrived, so the button's first state comes from
        // whatever the layout holds.
        updateSubmitState()
        binding.tradeWithdrawSubmit.setOnSafeClick(onClick = ::showConfirmWithdraw)
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.withdrawInfo.observe(this, ::bindWithdrawInfo)
        viewModel.paypalAccountResult.observe(this, ::onSubmissionSuccess)
        viewModel.tradeWithdrawResult.observe(this, ::onWithdrawSuccess)
    }

    private fun bindWithdrawInfo(bean: TradeWithdrawInfoBean?) {
        paypalEmail = bean?.paypalEmail
        paypalName = bean?.paypalName
        // The account line shows "email name" only when both parts are non-empty. For example, an
        // email with a null name leaves the line blank, which keeps submit disabled.
        if (ObjectUtils.isEmpty(paypalEmail) || ObjectUtils.isEmpty(paypalName)) {
            binding.tradeWithdrawAccount.text = ""
        } else {
            binding.tradeWithdrawAccount.text = "$paypalEmail $paypalName"
        }
        // Pre-fills the amount field with the maximum withdrawable value from the server.
        binding.tradeWithdrawMoney.setText(bean?.maxMoney)
        WPTLogger.debug("TradeWithdrawActivity", "min = ${bean?.minMoney}, max = ${bean?.maxMoney}")
        val desc = bean?.desc
        val redMark = bean?.redMark
        // SpannableStringBuilder cannot take a null text
        val ssb = SpannableStringBuilder(desc ?: "")
        binding.tradeWithdrawDes.text = ssb.setColorSpan(
            desc,
            redMark,
            Color.parseColor("#1F4886")
        )
        // Recomputed here because the account line and the amount were just replaced.
        updateSubmitState()
    }

    private fun onSubmissionSuccess(it: Any?) {
        FancyToast.show(context2, getString(R.string.Submission_Successful))
        // Reloading lets bindWithdrawInfo pick up the newly added account and refresh the submit
        // state.
        viewModel.loadWithdrawInfo()
    }

    private fun onWithdrawSuccess(it: Any?) {
        WPTLogger.debug("TradeWithdrawActivity", "bindingData: it = $it")
        FancyToast.show(context2, getString(R.string.Withdrawal_successful))
        viewModel.loadWithdrawInfo()
        // Sends id 10019 with an empty bundle to Messenger observers, then passes the "withdraw"
        // scene to the notification controller.
        Messenger.getInstance().dispatch(10019, Bundle())
        notificationController.setScene("withdraw")
    }

    private fun updateSubmitState() {
        // Submit needs a non-empty account line and an amount whose parsed value is not zero. For
        // example, "0" or "0.00" disables it, while "12.5" enables it. It is recomputed in
        // initView, in bindWithdrawInfo and when the account dialog is dismissed.
        val accountFilled = !ObjectUtils.isEmpty(binding.tradeWithdrawAccount.text.toString())
        val moneyFilled = !ObjectUtils.isEmpty(binding.tradeWithdrawMoney.text) &&
                binding.tradeWithdrawMoney.text.toString().parseDoubleOrZero() != 0.0
        val canSubmit = accountFilled && moneyFilled
        binding.tradeWithdrawSubmit.isSelected = canSubmit
        binding.tradeWithdrawSubmit.isEnabled = canSubmit
    }

    private fun showAccountDialog(it: View) {
        val dialog = WithdrawAccountDialog(this, paypalEmail, paypalName)
        dialog.show()
        // Confirming only sends the account to the viewModel. The account line changes once
        // paypalAccountResult triggers a reload.
        dialog.setOnConfirmListener(::submitPaypalAccount)
        dialog.setOnDismissListener(::onAccountDialogDismissed)
    }

    private fun submitPaypalAccount(email: String, name: String) {
        val bean = PaypalAccountBean(name, email)
        viewModel.addPaypalAccount(bean)
    }

    private fun onAccountDialogDismissed(dialog: DialogInterface) {
        // Dismissing the dialog does not change the account line, so this reflects whatever
        // bindWithdrawInfo last set.
        updateSubmitState()
    }

    /**
     * 确认提现
     */
    private fun showConfirmWithdraw(it: View) {
        // The amount is read once when the button is tapped. The same trimmed string goes to the
        // dialog and to submitWithdraw, so later edits to the field do not change a confirmed
        // request.
        val amount = binding.tradeWithdrawMoney.text.toString().trim()
        val dialog = ConfirmWithdrawDialog(this, amount, paypalEmail, paypalName)
        dialog.setOnConfirmListener { submitWithdraw(amount) }
        dialog.show()
    }

    private fun submitWithdraw(amount: String) {
        // rounded so that amounts like 19.99 are not sent one cent short
        val finalAmount = Math.round(amount.parseDoubleOrZero() * 100).toInt().toString()
        val bean = TradeWithdrawBean(finalAmount, paypalName, paypalEmail)
        viewModel.tradeWithdraw(bean)
    }
}
