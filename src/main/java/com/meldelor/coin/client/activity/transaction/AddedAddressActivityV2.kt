/*
 * Opens a shipping-address screen that hosts AddedAddressFragment for an order identified only by
 * its order uri. launch and its alias start share the same token check and fall back to Google
 * sign-in when the token is invalid. initViews locks the screen to portrait, wires the cancel icon
 * to close it, and passes only the order uri to the fragment.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityAddressAddedV2Binding
import com.meldelor.coin.client.fragment.transaction.AddedAddressFragment
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

class AddedAddressActivityV2 :
    BaseActivity<BaseViewModel, ActivityAddressAddedV2Binding>() {

    companion object {
        fun launch(
            activity: AppCompatActivity?,
            emptyAddressOrderUri: String?,
        ) {
            if (activity == null) {
                return
            }
            if (LoginUtil.isTokenValid()) {
                val intent = Intent(
                    activity, AddedAddressActivityV2::class.java
                )
                intent.putExtra("emptyAddressOrderUri", emptyAddressOrderUri)
                activity.startActivity(intent)
            } else {
                GoogleLoginUtil(activity).signIn(loginCallback = {})
            }
        }

        /**
         * Only forwards to launch, so it has the same null-activity and login checks.
         */
        fun start(activity: AppCompatActivity?, emptyAddressOrderUri: String?) {
            launch(activity, emptyAddressOrderUri)
        }
    }

    private fun initViews() {
        setActivityTitle(getString(R.string.Please_enter_your_shipping_address))
        initLeftIcon(0)
        ScreenUtils.setPortrait(this)

        // Closing with the cancel icon just finishes the activity without setting any result.
        binding.ivCancel.setOnSafeClick {
            finish()
        }
        val emptyAddressOrderUri = intent?.getStringExtra("emptyAddressOrderUri")
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            R.id.frameLayout,
            AddedAddressFragment().apply {
                // Unlike AddedAddressActivity, only this one key is forwarded, so the fragment
                // gets no edit flag or address bean; a missing uri is passed on as null.
                arguments = Bundle().apply {
                    putString("emptyAddressOrderUri", emptyAddressOrderUri)
                }
            },
            false,
            "AddedAddressFragment"
        )
    }

    override fun initView() {
        initViews()
    }
    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        // Edge-to-edge insets are applied to the binding's root view here rather than through
        // applyToActivity.
        EdgeToEdgeUtil.applyEdgeToEdge(binding.rootView,true)
    }

    override fun initData() {
    }
}
