/*
 * Collects a 10-digit number and a country calling code, requests a verification code for them,
 * and then opens EmailVerifyActivity. The goods_uri extra is passed to bindPhoneInfo, and its
 * result fills the header and countryList. On submit, the digits and the selected country index
 * are copied into sentEmail and sentCountryIndex. onVerifyCodeResult reads that copy, so it uses
 * what was actually submitted. The back, later and close actions all go through onBackPressed,
 * which reports an analytics event and finishes; a Messenger event with id 10020 also finishes the
 * screen.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.EmailGuideGoodsBean
import com.meldelor.coin.client.bean.transation.PhoneCountryBean
import com.meldelor.coin.client.databinding.ActivityPhoneGuideBinding
import com.meldelor.coin.client.dialog.transaction.PhoneCountryCodeWindow
import com.meldelor.coin.client.util.transaction.bindNumberFormatter
import com.meldelor.coin.client.viewmodel.transaction.PhoneVerifyViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setClickableSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class EmailGuideActivity : BaseActivity<PhoneVerifyViewModel, ActivityPhoneGuideBinding>() {

    private var optionalChecked = true
    private val countryList = ArrayList<PhoneCountryBean>()
    /**
     * Index into countryList, starting at 0. It stays the same across openings of the country
     * window and preselects the current item there.
     */
    private var selectedCountryIndex = 0
    private var goodsUri: String? = null
    /**
     * sentEmail and sentCountryIndex are set only on submit; edits made after that do not change
     * them.
     */
    private var sentEmail = ""
    private var sentCountryIndex = 0

    companion object {
        fun start(context: Context?, goodsUri: String?) {
            context?.let {
                val intent = Intent(it, EmailGuideActivity::class.java)
                intent.putExtra("goods_uri", goodsUri)
                it.startActivity(intent)
            }
        }
    }

    override fun initView() {
        FirebaseAnalyticsUtil.reportFirstProcess("verity_page1_show")
        goodsUri = intent.getStringExtra("goods_uri")

        // The result comes back through bindPhoneResult, which initData observes.
        viewModel.bindPhoneInfo(goodsUri)
        // The field starts empty, so submit starts disabled.
        updateSubmitState()

        binding.emailGuideSubmit.setOnSafeClick { _ ->
            val email = getDigitsEmail()
            // Before the country list has loaded, getOrNull returns null, the empty check passes,
            // and the tap is ignored.
            val code = countryList.getOrNull(selectedCountryIndex)?.phoneCode
            if (ObjectUtils.isEmpty(code)) {
                return@setOnSafeClick
            }
            // The snapshot is taken before the request goes out, so the result handler sees the
            // values that were sent.
            sentEmail = email
            sentCountryIndex = selectedCountryIndex
            viewModel.getVerifyCode(email, code)
        }

        binding.emailGuideLater.setOnSafeClick { _ ->
            onBackPressed()
        }

        binding.emailClose.setOnSafeClick { _ ->
            onBackPressed()
        }

        // Only the privacy substring inside content becomes clickable; tapping it opens the
        // privacy policy page.
        val content = getString(R.string.Your_phone_number_will_be_protected_for_privacy_check_details_in_Privacy_Policy_)
        val privacy = getString(R.string.Privacy_Policy)
        binding.emailGuidePrivate.let { tv ->
            val spanStr = SpannableStringBuilder(content).setClickableSpan(
                content, privacy, Color.parseColor("#FF1F4886")
            ) { openPrivacyPolicy() }
            tv.text = spanStr
            // A transparent highlight keeps the tapped span from being painted.
            tv.highlightColor = 0
            tv.isClickable = true
            // Without LinkMovementMethod, taps would never reach the clickable span.
            tv.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }

        binding.emailGuideCountry.setOnSafeClick {
            showCountryWindow()
            // The arrow points up while the window is open; the dismiss listener set in
            // showCountryWindow turns it back down.
            binding.emailCountrySelectIv.setImageResource(R.drawable.ic_direction_up)
        }

        // Every edit to the field re-runs updateSubmitState.
        binding.emailGuideEmail.bindNumberFormatter(" ", arrayOf(3, 6), { _ -> updateSubmitState() })

        binding.emailGuideOptionalCb.setOnSafeClick {
            toggleOptionalChecked()
        }

        binding.emailGuideOptional.setOnSafeClick {
            toggleOptionalChecked()
        }
    }

    /**
     * Both the checkbox icon and its label toggle the same flag, swap the icon to match, and
     * re-run updateSubmitState.
     */
    private fun toggleOptionalChecked() {
        optionalChecked = !optionalChecked
        if (optionalChecked) {
            binding.emailGuideOptionalCb.setImageResource(R.drawable.ic_edit_checkbox_checked_blue)
        } else {
            binding.emailGuideOptionalCb.setImageResource(R.drawable.ic_edit_checkbox_empty_blue)
        }
        updateSubmitState()
    }

    private fun updateSubmitState() {
        val v = getDigitsEmail()
        // Only the stripped digits count: "123 456 7890" becomes "1234567890", whose length 10
        // enables submit, while 9 digits keep it disabled.
        val enable = !ObjectUtils.isEmpty(v) && v.length == 10
        binding.emailGuideSubmit.isSelected = enable
        binding.emailGuideSubmit.isEnabled = enable
    }

    private fun getDigitsEmail(): String {
        val raw = binding.emailGuideEmail.text.toString().trim()
        // Removes every non-digit, including separators such as spaces.
        return raw.replace("[^0-9]".toRegex(), "")
    }

    private fun onCountryListLoaded(data: EmailGuideGoodsBean?) {
        WPTLogger.error("PhoneGuideActivity", "bindPhoneLiveData: data = $data")
        binding.emailGuideHeader.bindGoods(data)
        // Entries are appended without clearing the list first. Kotlin string templates render a
        // null entry or field as the text "null".
        data?.countryList?.forEach {
            val phoneCountryBean = PhoneCountryBean(
                it?.imgUrl,
                "${it?.country}${it?.countryCode}",
                "${it?.countryCode}",
                "${it?.country}",
            )
            countryList.add(phoneCountryBean)
        }
    }

    override fun initData() {
        // A payload that is not an EmailGuideGoodsBean becomes null; the header still receives it,
        // but no countries are added.
        viewModel.bindPhoneResult.observe(this) { data ->
            onCountryListLoaded(data as? EmailGuideGoodsBean)
        }

        viewModel.verifyCode.observe(this) { data ->
            onVerifyCodeResult(data)
        }

        // Any Messenger event with id 10020 closes this screen; the bundle is ignored.
        Messenger.getInstance().observe(this, 10020, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                finish()
            }
        })
    }

    /**
     * The later and close buttons also call this method, so all three exits report the same
     * analytics event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        FirebaseAnalyticsUtil.reportFirstProcess("own_unpost_show")
        finish()
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(
            this,
            false,
            Color.parseColor("#FFCDDBFF")
        )
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    private fun showCountryWindow() {
        val anchor = binding.emailGuideCountry

        PhoneCountryCodeWindow(this, false)
            .setupContent(countryList)
            .apply {
                setOnSelectListener { position ->
                    selectedCountryIndex = position
                    // Shows the chosen entry's display text in the country field.
                    binding.emailCountrySelectTv.text = countryList[selectedCountryIndex].showText
                    dismiss()
                }

                // Preselects the current index, which is 0 on the first opening.
                selectedCountryIndex.let { setSelectedItem(it) }
                setPopupRadius(24.dpToPx())
                // Drops below the country field, pulled 22dp upward, with 24dp corners.
                showAsDropDown(anchor, 0, (-22).dpToPx())

                // 清空输入框
                binding.emailGuideEmail.setText("")

                // Restores the down arrow that the click handler swapped to up.
                setOnDismissListener {
                    binding.emailCountrySelectIv.setImageResource(R.drawable.ic_direction_down)
                }
            }
    }

    private fun openPrivacyPolicy() {
        JumpPageUtil.openWebPage(this, UrlConstants.privacyPolicyUrl)
    }

    /**
     * The number and country are the ones captured when the code request was submitted.
     */
    private fun onVerifyCodeResult(data: Any?) {
        // The payload is only logged; any emission opens the verify screen.
        WPTLogger.error("PhoneGuideActivity", "verifyCodeLiveData: data = $data")
        val email = sentEmail
        val code = countryList[sentCountryIndex].phoneCode

        // goodsUri is passed along so the next screen receives the same goods reference.
        EmailVerifyActivity.start(this@EmailGuideActivity, email, code, goodsUri)
    }
}
