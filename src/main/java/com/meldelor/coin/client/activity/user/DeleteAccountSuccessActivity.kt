/*
 * Shows a confirmation screen after an account is deleted, displaying the tips text passed in by
 * the caller and closing when the submit button is tapped.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityDeleteAccountSuccessBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil

class DeleteAccountSuccessActivity : BaseActivity<BaseViewModel, ActivityDeleteAccountSuccessBinding>() {

    companion object {
        /**
         * A null context starts nothing; the tips text travels under the "tips" extra, which
         * initView reads back.
         */
        fun start(context: Context?, tips: String?) {
            context?.let {
                context.startActivity(Intent(context, DeleteAccountSuccessActivity::class.java).apply {
                    putExtra("tips", tips)
                })
            }
        }
    }

    override fun isBindEnglish(): Boolean = true

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }


    override fun initView() {
        setActivityTitle(getString(R.string.Deleted_successfully))
        // A missing or null extra shows an empty label.
        binding.tvTips.text = intent?.getStringExtra("tips") ?: ""
        binding.tvSubmit.setOnSafeClick {
            finish()
        }
    }

    override fun initData() {

    }
}
