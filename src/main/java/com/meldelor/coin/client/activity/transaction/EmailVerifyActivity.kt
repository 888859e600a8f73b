/*
 * Shows a screen where the user enters a four-box verification code sent to the given email, then
 * checks it through the view model. The launcher passes email, phone country code and goods URI as
 * extras, which initView reads before wiring the close buttons, a 120-second resend countdown and
 * the code box. Submit stays disabled until the code box reports a complete code, then sends all
 * values to checkVerifyCode. initData observes checkResult: a pass closes the screen and
 * dispatches event 10020 carrying goods_uri through Messenger, and a failure shows the returned
 * error text. When the countdown ends, a Resend link requests a new code, restarts the same timer
 * and clears the input.
 */
package com.meldelor.coin.client.activity.transaction

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.graphics.toColorInt
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityPhoneVerifyBinding
import com.meldelor.coin.client.viewmodel.transaction.PhoneVerifyViewModel
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setOnSafeClickWithInterval
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.messenger.Messenger
import kotlin.math.roundToInt

class EmailVerifyActivity : BaseActivity<PhoneVerifyViewModel, ActivityPhoneVerifyBinding>() {
    /**
     * One timer instance is shared by initView, the Resend click in onFinish (which restarts it)
     * and onDestroy (which cancels it).
     */
    private var countTimer: CountDownTimer? = null
    /**
     * Holds the latest text from the code box and stays null until the change listener first
     * fires.
     */
    private var verifyCode: String? = null

    private var email: String? = null
    private var phoneCountryCode: String? = null

    private var goodsUri: String? = null


    @SuppressLint("SetTextI18n")
    override fun initView() {
        FirebaseAnalyticsUtil.reportFirstProcess("verity_page2_show")
        email = intent.getStringExtra("email")
        phoneCountryCode = intent.getStringExtra("phoneCountryCode")
        goodsUri = intent.getStringExtra("goods_uri")
        binding.phoneVerifyClose.setOnSafeClick {
            finish()
        }
        binding.phoneVerifyError.setOnSafeClick {
            finish()
        }

        binding.phoneVerifyNumber
            .setText(
                SpannableStringBuilder(getString(R.string.Send_code_to_))
                    .append("$phoneCountryCode $email")
            )
        // Runs for 120,000 ms and ticks once per second.
        countTimer = CountTimer(120 * 1000L, 1000)
        countTimer?.start()

        val layoutParams = binding.phoneVerifyCode.layoutParams
        layoutParams.height = codeBoxSize
        // Fits four boxes and the three gaps between them: 4 × 48dp + 3 × 24dp = 264dp.
        layoutParams.width = codeBoxSize * 4 + codeBoxSpacing * 3
        binding.phoneVerifyCode.layoutParams = layoutParams
        setSubmitEnabled(false)
        binding.phoneVerifyCode.setOnTextChangeListener { code, complete ->
            setSubmitEnabled(complete)
            this@EmailVerifyActivity.verifyCode = code
        }
        // Taps on submit are limited to one per 1000 ms.
        binding.phoneVerifySubmit.setOnSafeClickWithInterval(1000) {
            viewModel.checkVerifyCode(
                email,
                this@EmailVerifyActivity.verifyCode,
                phoneCountryCode,
                goodsUri
            )
        }
    }

    override fun initStatusBar() {
        EdgeToEdgeUtil.applyToActivity(this, false, android.graphics.Color.WHITE)

    }

    override fun initData() {
        viewModel.checkResult.observe(this) { data ->
            Log.e("EmailVerifyActivity", "bindingData: data = $data")
            // Only an explicit true passes, so a null result or a false checkPass falls through to
            // showing errorMsg.
            if (data?.checkPass == true) {
                finish()
                val messenger = Messenger.getInstance()
                val bundle = Bundle()
                bundle.putString("goods_uri", goodsUri)
                // pass the verified goods uri on to the listeners of event 10020
                messenger.dispatch(10020, bundle)
            } else {
                binding.phoneVerifyFailed.visibility = View.VISIBLE
                binding.phoneVerifyFailed.text = data?.errorMsg
            }
        }
    }


    override fun isBindEnglish(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        countTimer?.cancel()
    }

    companion object {
        /**
         * Both sizes are converted to pixels once, when the companion is initialised.
         */
        private val codeBoxSize = 48.dp
        private val codeBoxSpacing = 24.dp

        fun start(
            context: Context?,
            email: String?,
            phoneCountryCode: String?,
            goodsUri: String?
        ) {
            // start adds nothing and forwards its arguments unchanged to start2.
            start2(context, email, phoneCountryCode, goodsUri)
        }

        fun start2(
            context: Context?,
            email: String?,
            phoneCountryCode: String?,
            goodsUri: String?

        ) {
            // With a null context nothing is launched.
            context?.let {

                val intent = Intent(it, EmailVerifyActivity::class.java).apply {
                    putExtra("email", email)
                    putExtra("goods_uri", goodsUri)
                    putExtra("phoneCountryCode", phoneCountryCode)
                }
                it.startActivity(intent)
            }
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        // Selected and enabled are always set together, so the button's look and its clickability
        // stay in step.
        binding.phoneVerifySubmit.isSelected = enabled
        binding.phoneVerifySubmit.isEnabled = enabled
    }

    private inner class CountTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // The seconds are rounded and then lowered by one, so 119,990 ms left shows 119, and
            // the last tick near 1,000 ms shows 0.
            val time = (millisUntilFinished / 1000.0).roundToInt() - 1
            binding.phoneVerifyExpired.text = getString(
                R.string
                    .Verification_code_has_been_sent_try_again_s_later,
                time.toString()
            )
            // The label cannot be clicked during the countdown, and onFinish makes it clickable
            // again.
            binding.phoneVerifyExpired.isClickable = false
        }

        override fun onFinish() {
            Log.e("Tag", "倒计时完成")

            binding.phoneVerifyExpired.text = SpannableStringBuilder(
                getString(R.string.Didn_t_receive_verification_code)
            ).append(getString(R.string.Resend).withSpans(object : ClickableSpan() {
                // Resend requests a new code, restarts the countdown on the same timer and empties
                // the code box.
                override fun onClick(widget: View) {
                    viewModel.getVerifyCode(
                        email,
                        phoneCountryCode
                    )
                    countTimer?.start()
                    binding.phoneVerifyCode.setText("")
                }

                // The link keeps the default span styling except that the underline is removed and
                // the colour is fixed.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = "#FF1F4886".toColorInt()
                }
            }))

            // A transparent highlight stops a coloured background from flashing over the link when
            // it is tapped.
            binding.phoneVerifyExpired.highlightColor = Color.TRANSPARENT

            binding.phoneVerifyExpired.isClickable = true

            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.phoneVerifyExpired.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
