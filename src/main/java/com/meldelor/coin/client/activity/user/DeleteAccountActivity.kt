/*
 * Lets the user delete their account once they tick an agreement. Tapping the agreement text or
 * its icon toggles the icon's selected state, and the submit button mirrors it. Submitting calls
 * destroyAccount on the view model, and the observed result drives the teardown. On success the
 * user is signed out of Google and logged out, the anonymous token from the response is stored,
 * message 10055 is dispatched, and the success screen opens before this one finishes.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityDeleteAccountBinding
import com.meldelor.coin.client.viewmodel.CoinRecognitionUserCenterViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.lib.util.store.user.bean.AnonymousUserInfoBean
import com.meldelor.coin.messenger.Messenger

/**
 *  @description：DeleteAccountActivity
 */
class DeleteAccountActivity :
    BaseActivity<CoinRecognitionUserCenterViewModel, ActivityDeleteAccountBinding>() {

    companion object {
        fun start(context: Context?) {
            if (context == null) return
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Delete_account))
        // Both toggles flip the icon and copy its state onto tvSubmit. The submit button's
        // selected flag therefore acts as the agreement gate.
        binding.tvAgreement.setOnSafeClick {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
            binding.tvSubmit.isSelected = binding.ivAgreement.isSelected
        }
        binding.ivAgreement.setOnSafeClick {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
            binding.tvSubmit.isSelected = binding.ivAgreement.isSelected
        }
        binding.tvSubmit.setOnSafeClick {
            // Clicks while the agreement is unticked are ignored.
            if (binding.tvSubmit.isSelected) {
                viewModel.destroyAccount()
            }
        }
    }

    override fun initData() {
        viewModel.getDestroyAccountResult().observe(context2) { value ->
            val result = value as? Response<*> ?: return@observe
            val info = result.data as? AnonymousUserInfoBean
            // A failed result does nothing here, and the screen stays open.
            if (result.isSuccess) {
                GoogleLoginUtil(context2).signOut {}
                LoginUtil.logout()

                // The anonymous token is stored after LoginUtil.logout has run.
                UserInfoStore.setAnonymousToken(info?.token)
                Messenger.getInstance().dispatch(10055, Bundle())

                DeleteAccountSuccessActivity.start(context2, info?.text)
                finish()
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun isBindEnglish(): Boolean {
        return true
    }
}
