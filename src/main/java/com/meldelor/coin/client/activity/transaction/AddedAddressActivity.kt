/*
 * Opens a screen that hosts AddedAddressFragment for adding or editing a shipping address. Both
 * launch helpers first check LoginUtil.isTokenValid(). With a valid token they start this activity
 * with intent extras; otherwise they start Google sign-in and do not open the screen. When the
 * base class calls initView, initViews reads the edit and empty flags, picks the title, and hands
 * every intent extra to the fragment, so the extra keys set in the launch helpers are what that
 * fragment receives.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.databinding.ActivityAddressAddedBinding
import com.meldelor.coin.client.fragment.transaction.AddedAddressFragment
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

class AddedAddressActivity :
    BaseActivity<BaseViewModel, ActivityAddressAddedBinding>() {

    companion object {
        fun launch(
            activity: AppCompatActivity?,
            isEdit: Boolean = false,
            bean: AddressBean? = null,
            isAddressEmpty: Boolean? = false
        ) {
            if (activity == null) {
                return
            }
            if (LoginUtil.isTokenValid()) {
                val intent = Intent(
                    activity, AddedAddressActivity::class.java
                )
                intent.putExtra("is_edit", isEdit)
                intent.putExtra("address_bean", bean)
                // A null isAddressEmpty reads back as false in initViews, because getBooleanExtra
                // falls back to its default when the stored value is null.
                intent.putExtra("is_address_empty", isAddressEmpty)
                activity.startActivity(intent)

            } else {
                // The sign-in callback is empty, so nothing here reopens the address screen once
                // sign-in finishes.
                GoogleLoginUtil(activity).signIn(loginCallback = {})
            }
        }

        fun launchWithOrderUri(
            activity: AppCompatActivity?,
            orderUri: String?,
            isShowPaySuccessUi: Boolean
        ) {
            if (activity == null) {
                return
            }
            if (LoginUtil.isTokenValid()) {
                val intent = Intent(
                    activity, AddedAddressActivity::class.java
                )

                // No is_edit extra is set here, so initViews falls back to false and shows the
                // add-address title.
                intent.putExtra("emptyAddressOrderUri", orderUri)
                intent.putExtra("is_show_pay_success_ui", isShowPaySuccessUi)
                activity.startActivity(intent)

            } else {
                GoogleLoginUtil(activity).signIn(loginCallback = {})
            }
        }

    }

    private fun initViews() {
        isAddressEmpty = intent.getBooleanExtra("is_address_empty", false)
        isEdit = intent.getBooleanExtra("is_edit", false)
        Log.e("AddedAddressActivity","initViews: isEmpty = ${isAddressEmpty}, isEdit = ${isEdit}")
        if (isEdit) {
            setActivityTitle(getString(R.string.Edit_Address))
            // The bean is only read in edit mode and stays null when a new address is being added.
            addressBean = intent.getParcelableExtra<AddressBean>("address_bean")
        } else {
            setActivityTitle(getString(R.string.Add_an_order_address))
        }
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            R.id.frameLayout,
            AddedAddressFragment().apply {
                // All extras are copied, so the fragment also receives keys such as
                // emptyAddressOrderUri and is_show_pay_success_ui that this activity never reads
                // itself; with no extras the arguments are an empty Bundle.
                arguments = Bundle().apply { intent?.extras?.let { putAll(it) } }
            },
            false,
            "AddedAddressFragment"
        )
    }

    private var isEdit = false
    private var addressBean: AddressBean? = null
    private var isAddressEmpty: Boolean = false


    override fun initView() {
        initViews()
    }
    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this,false)
    }

    override fun initData() {
    }
}
