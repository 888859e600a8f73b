/*
 * Runs the account and settings screen, where clicks on each row open a screen, a dialog, a web
 * page or a billing restore. ViewModel results are observed in initData and update the labels.
 * updateLoginUi re-renders the header from the stored user info after sign-in, sign-out, profile
 * refresh, Messenger message 10003 and every onResume. updatePremiumUi keeps isPremium in step
 * with the subscription state, and the premium row reads it. selectedCurrency is written by the
 * currency-list observer and by the picker callback, and read to preselect a row when the picker
 * opens.
 */
package com.meldelor.coin.client.activity

import com.meldelor.coin.lib.google.login.bean.UpdateUserInfo
import com.meldelor.coin.client.bean.user.RedeemCodeBean
import com.meldelor.coin.client.bean.pay.PurchaseTimesBean
import com.meldelor.app.core.httpx.Response
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.CoinRecognitionOpenVipActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.user.ContactUsActivity
import com.meldelor.coin.client.activity.user.DeleteAccountActivity
import com.meldelor.coin.client.activity.user.EditUserInfoActivity
import com.meldelor.coin.client.bean.collect.trends.CurrencyListBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionUserCenterLayoutBinding
import com.meldelor.coin.client.dialog.pay.RedemptionCodeDialog
import com.meldelor.coin.client.dialog.recognition.ChoosePriceUnitDialog
import com.meldelor.coin.client.dialog.recognition.LoginTipsDialog
import com.meldelor.coin.client.util.GoogleUtil
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.util.google.GoogleMobileAdsConsentManager
import com.meldelor.coin.client.viewmodel.CoinRecognitionUserCenterViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.login.AnonymousLoginUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.NotificationsUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.AnonymousUserInfoBean
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoinUserCenterActivity : BaseActivity<CoinRecognitionUserCenterViewModel, ActivityCoinRecognitionUserCenterLayoutBinding>() {

    /**
     * Holds the last value passed to updatePremiumUi; while true, taps on the premium row do
     * nothing.
     */
    private var isPremium = false

    /**
     * Currency code shown in the monetary-unit row; stays null until the currency list arrives or
     * the user picks one.
     */
    private var selectedCurrency: String? = null

    companion object {}

    /**
     * Created in initView; every use goes through ?. so sign-in and sign-out calls are skipped
     * while it is null.
     */
    private var googleLoginUtil: GoogleLoginUtil? = null

    override fun initView() {
        AppReportManager.appReportClick("9")
        binding.tvVersionInfo.text = "Version ${AppUtils.getAppVersionName()}"

        googleLoginUtil = GoogleLoginUtil(this@CoinUserCenterActivity)

        // Renders the stored login state before any click handler can run, so the header matches
        // the saved user from the start.
        updateLoginUi()

        binding.loginView.setOnSafeClick {
            // A valid token opens profile editing; otherwise Google sign-in runs, and only a true
            // result re-renders the header.
            if (LoginUtil.isTokenValid()){
                EditUserInfoActivity.start(this)
            }else{
                googleLoginUtil?.signIn {
                   if (it){
                       updateLoginUi()
                   }
                }
            }
        }

        binding.codeView.setOnSafeClick {
            RedemptionCodeDialog(this){
                // A null dialog result is sent as an empty string; the server reply arrives
                // through getRedeemCodeResult in initData.
                viewModel.redeemCode(it.orEmpty())
            }.show()
        }

        binding.loginOut.setOnSafeClick {
            showLogoutDialog()
        }

        binding.llClearCache.setOnSafeClick {
            showClearCacheDialog()
        }

        binding.tvPrivacy.setOnSafeClick {
            JumpPageUtil.openWebPage(this, UrlConstants.privacyPolicyUrl)
        }

        binding.tvTerm.setOnSafeClick {
            JumpPageUtil.openWebPage(this, UrlConstants.termsOfUseUrl)
        }

        binding.llDestroyAccount.setOnSafeClick {
            DeleteAccountActivity.start(context2)
        }

        binding.llAllowAccess.setOnSafeClick {
            NotificationsUtil.openNotificationSettings(context2)
        }

        AppReportManager.appReportClick("1020", "27")
        AppReportManager.appReportClick("1021", "27")
        binding.tvRestorePurchase.setOnSafeClick {
            // Loading is shown before the asynchronous restore and dismissed in its callback;
            // success is judged by re-reading isSubscribed, not by anything the callback passes
            // in, and runCatching drops any exception thrown in the callback body.
            showLoading()
            GoogleBillingStateUtil.restoreSubscribe{
                runCatching {
                    dismissLoading()
                    if (GoogleBillingStateUtil.isSubscribed()){
                        val app_purchase_dy_restored = getString(R.string.app_purchase_dy_restored)
                        FancyToast.show(ContextHolder.getApplication(), app_purchase_dy_restored)
                        LoginTipsDialog.showDelayed()
                    }else{
                        val app_purchase_dy_failed = getString(R.string.app_purchase_dy_failed)
                        FancyToast.show(ContextHolder.getApplication(), app_purchase_dy_failed)
                    }
                }
            }
        }

        binding.llLanguage.setOnSafeClick {
            CountryLanguageSettingActivity.start(context2)
        }

        binding.llContactUs.setOnSafeClick {
            ContactUsActivity.start(context2)
        }

        binding.llShippingHelper.setOnSafeClick {
            JumpPageUtil.openWebPage(context2, "https://w.company.example/introduce/help")
        }

        binding.llMonetaryUnit.setOnSafeClick {
            // Uses the cached list if it has loaded; otherwise it requests it, and this tap does
            // not open the picker, because the list observer only updates the label.
            val currencyListBean = viewModel.getCurrencyListResult().value as? CurrencyListBean
            if (currencyListBean != null) {
                showCurrencyPicker(currencyListBean)
            }else{
                viewModel.getCurrencyList(true)
            }
        }

        binding.premiumView.setOnSafeClick {
            // The subscription page opens only when both the cached isPremium and a fresh
            // isSubscribed check report not subscribed.
            if (isPremium){
                return@setOnSafeClick
            }
            if (!GoogleBillingStateUtil.isSubscribed()){
                ReportConfigUtil.config = "27"
                SubscriberOpenVipActivity.start(context2, 1)
            }
        }

        binding.expertServiceView.setOnSafeClick {
            ReportConfigUtil.config = "27"
            CoinRecognitionOpenVipActivity.start(context2)
        }

        // The ad privacy options row appears only for user types B or C and only when the consent
        // manager says the options are required; the divider and the button are always shown or
        // hidden together.
        if (GoogleAdManager.isUserTypeB() || GoogleAdManager.isUserTypeC()) {
            // 根据隐私选项是否必需控制 tv_google_ad_privacy_options 的可见性
            if (GoogleMobileAdsConsentManager.getInstance(ContextHolder.getApplication()).isPrivacyOptionsRequired()) {
                binding.viewLineGoogleAd.visibility = View.VISIBLE
                binding.tvGoogleAdPrivacyOptions.visibility = View.VISIBLE
                // 将 UMP SDK 与按钮操作关联
                binding.tvGoogleAdPrivacyOptions.setOnSafeClick {
                    GoogleAdManager.showPrivacyOptionsForm(this)
                }
            } else {
                binding.viewLineGoogleAd.visibility = View.GONE
                binding.tvGoogleAdPrivacyOptions.visibility = View.GONE
            }
        }else{
            // 非 B/C 类用户 隐藏 google ad 功能
            binding.viewLineGoogleAd.visibility = View.GONE
            // 隐藏设置选项
            binding.tvGoogleAdPrivacyOptions.visibility = View.GONE
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        StatusBarUtil.applyStatusBarPadding(this, binding.includeTitle.clTitle)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }


    override fun initData() {
        initBilling()

        // Message 10003 triggers a login re-render; runCatching drops any exception from it.
        Messenger.getInstance().observe(this, 10003, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                runCatching {
                    updateLoginUi()
                }
            }
        })

        viewModel.getSignOutResult().observe(this){ value ->
            val response = value as? Response<*> ?: return@observe
            if (response.isSuccess){
                // Local logout and the follow-up steps run only inside the Google sign-out
                // callback, so they happen after the Google session ends.
                googleLoginUtil?.signOut {
                    LoginUtil.logout()
                    updateLoginUi()

                    val anonymousUserInfoBean = response.data as? AnonymousUserInfoBean
                    // The token is null when response.data is not an AnonymousUserInfoBean.
                    UserInfoStore.setAnonymousToken(anonymousUserInfoBean?.token)

                    // Other observers get message 10055, then the subscription state and purchase
                    // times are reloaded for the now logged-out user.
                    Messenger.getInstance().dispatch(10055, Bundle())

                    GoogleBillingStateUtil.refreshSubscribeStatus()

                    viewModel.queryPurchaseTimes()
                }
            }
        }

        viewModel.getUpdateUserInfoResult().observe(this){
            // ObjectUtils.isNotEmpty filters out null; a value of another type still passes, and
            // the safe cast then hands null to updateStoredUserInfo.
            if (ObjectUtils.isNotEmpty(it)){
                AnonymousLoginUtil.updateStoredUserInfo(it as? UpdateUserInfo)
                updateLoginUi()
            }
        }

        // The profile is refreshed from the server only while the token is valid.
        if (LoginUtil.isTokenValid()){
            viewModel.updateUserInfo()
        }

        viewModel.queryPurchaseTimes()

        viewModel.getPurchaseTimes().observe(this){
            // A null value, a value of another type or null times all show an empty string.
            binding.tvExpertTimes.text = (it as? PurchaseTimesBean)?.times ?: ""
        }

        viewModel.getRedeemCodeResult().observe(this){ value ->
            val it = value as? RedeemCodeBean ?: return@observe

            // The toast is scheduled 200 ms later through runDelayedUntilDestroy rather than shown
            // at once.
            runDelayedUntilDestroy(200L) {
                FancyToast.show(ContextHolder.getApplication(), it.message)
            }

            // Type 1 with a non-empty rewardCode opens the redeem page; type 2 with alreadyClaimed
            // == true opens ApplyAppraisalActivity; any other case only shows the toast.
            when(it.type){
                1 -> {
                    if (ObjectUtils.isNotEmpty(it.rewardCode)){
                        GoogleUtil.openRedeemPage(context2, it.rewardCode)
                    }
                }
                2 -> if (it.alreadyClaimed == true){
                    ApplyAppraisalActivity.start(context2, null, null, true)
                }
            }

        }

        // 保存之前选择的汇率单位Code,查询一次货币列表,用于切换货币单位
        viewModel.getCurrencyListResult().observe(this){ value ->
            val it = value as? CurrencyListBean ?: return@observe
            // The server's userCurrency becomes both the label and the picker's preselected code.
            binding.tvMonetaryUnit.text = it.userCurrency
            selectedCurrency = it.userCurrency
        }

        // Observed with an empty body; the label has already been set by the picker callback.
        viewModel.getSetCurrencyResult().observe(this){
        }

        // Initial fetch made without opening the picker; the later tap path passes true instead.
        viewModel.getCurrencyList(false)
    }

    /**
     * 显示货币选择器
     */
    private fun showCurrencyPicker(currencyListBean: CurrencyListBean) {
        // The choice is applied to the label and field straight away, without waiting for the
        // set-currency result; a null choice sends an empty code and clears the label.
        ChoosePriceUnitDialog(this){
            viewModel.setCurrency(it?.currency.orEmpty())
            binding.tvMonetaryUnit.text = it?.currency
            selectedCurrency = it?.currency
        }.apply{
            // This local copy shadows the field, and null becomes an empty string so indexOf can
            // run.
            val selectedCurrency = selectedCurrency ?: ""
            // Index of the current code in the list, e.g. list [USD, EUR, GBP] with EUR gives 1; a
            // code not in the list gives -1, which is passed on as is, and a null list gives 0.
            val selectedIndex = currencyListBean.currencyList?.map {
                it.currency
            }?.indexOf(selectedCurrency) ?: 0
            setCurrencies(currencyListBean.currencyList, selectedIndex)
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-rendering here picks up changes made on screens opened from this one, such as profile
        // edits or account deletion.
        updateLoginUi()
        GoogleBillingStateUtil.refreshSubscribeStatus()
    }

    private fun showLogoutDialog(){
        FancyTextCenterDialog(this)
            .apply {
                setTitleText(getString(R.string.Log_Me_Out))
                setText(getString(R.string.app_my_settings_your_data_is_saved_to_your_account_this_device_will_appear_empty_afterlogout_until_you))
                setRightButton(getString(R.string.Yes)) {
                    // Yes only starts the sign-out request; the actual logout runs in the
                    // getSignOutResult observer once the server replies.
                    viewModel.signOut()
                    true
                }
                setTitleColor(resources.getColor(R.color.black))
                setLeftButtonColor(resources.getColor(R.color.color_007aff))
                setRightButtonColor(resources.getColor(R.color.color_ca0e2d))
                setLeftButton(getString(R.string.Cancel))
            }.show()
    }

    private fun showClearCacheDialog(){
        FancyTextCenterDialog(this)
            .apply {
                setText(getString(R.string.Clear_Cache))
                setRightButton(getString(R.string.Yes)) {
                    // 磁盘缓存须在后台线程清除
                    this@CoinUserCenterActivity.lifecycleScope.launch(Dispatchers.IO) {
                        Glide.get(this@CoinUserCenterActivity).clearDiskCache()
                    }
                    true
                }
                setTitleColor(resources.getColor(R.color.black))
                setLeftButtonColor(resources.getColor(R.color.color_007aff))
                setRightButtonColor(resources.getColor(R.color.color_ca0e2d))
                setLeftButton(getString(R.string.Cancel))
            }.show()
    }

    private  fun initBilling(){
        // Renders the current state at once, then on each change the listener re-reads
        // isSubscribed instead of taking a value from the event.
        updatePremiumUi(GoogleBillingStateUtil.isSubscribed())
        GoogleBillingStateUtil.bindSubscribeChangeListener(this) {
            val subscribed = GoogleBillingStateUtil.isSubscribed()
            updatePremiumUi(subscribed)
        }
    }

    private fun updateLoginUi(){
        // Null user info means logged out; both branches set the same title, and only the header,
        // logout row, delete-account row and cache divider differ.
        val userInfo = LoginUtil.getUserInfo()
        if (userInfo != null){
            binding.ivUserIcon.visibility = View.VISIBLE
            binding.ivUserIcon.loadUrlWithPlaceholder(userInfo.headimgurl, R.mipmap.util_ic_launcher_circle)
            binding.tvNickname.text = userInfo.nickname
            // The 8 dp left padding is used only while the avatar is visible; the logged-out text
            // uses 12 dp on all sides.
            binding.tvNickname.setPadding(8.dp,12.dp, 12.dp, 12.dp)
            binding.tvNickname.setTypeface(null, Typeface.BOLD)
            binding.loginOut.visibility = View.VISIBLE
            binding.llDestroyAccount.visibility = View.VISIBLE
            binding.lineClearCache.visibility = View.VISIBLE
            setActivityTitle(getString(R.string.Account))
        }else{
            binding.ivUserIcon.visibility = View.GONE
            binding.tvNickname.text = getString(R.string.Login_Sign_Up)
            binding.tvNickname.setPadding(12.dp, 12.dp, 12.dp, 12.dp)
            binding.tvNickname.setTypeface(null, Typeface.NORMAL)
            binding.loginOut.visibility = View.GONE
            binding.llDestroyAccount.visibility = View.GONE
            binding.lineClearCache.visibility = View.GONE
            setActivityTitle(getString(R.string.Account))
        }
    }

    private fun updatePremiumUi(subscribed: Boolean) {
        // Updates isPremium first so the premium row's click guard matches the label it shows.
        isPremium = subscribed
        if (subscribed){
            binding.tvPremiumState.text = getString(R.string.premium)
            binding.tvPremiumState.setTextColor(Color.WHITE)
            // Selected and enabled are true only when subscribed and switch together with the
            // label text and color.
            binding.tvPremiumState.isSelected = true
            binding.tvPremiumState.isEnabled = true
        }else{
            binding.tvPremiumState.text = getString(R.string.Free)
            binding.tvPremiumState.setTextColor(Color.parseColor("#9AA0B1"))
            binding.tvPremiumState.isSelected = false
            binding.tvPremiumState.isEnabled = false
        }
    }

}
