/*
 * Shows a form for entering shipping details for the order whose URI arrives in the order_uri
 * extra. Two tabs in a ViewPager2 each hold a LogisticsInfoFragment, with courier shipping on the
 * first tab and mail on the second. On submit, the fragment of the selected tab validates its own
 * input. A confirmation dialog then hands the order URI to that fragment's submitLogistics.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.databinding.ActivityLogisticsBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.fragment.transaction.LogisticsInfoFragment
import com.meldelor.coin.client.viewmodel.transaction.LogisticsViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class LogisticsActivity : BaseActivity<LogisticsViewModel, ActivityLogisticsBinding>() {
    private var orderUri: String? = null

    override fun initView() {
        setActivityTitle(getString(R.string.Fill_in_logistics_information))
        orderUri = intent.getStringExtra("order_uri")

        val pageAdapter = object : BaseVp2PagerStateActivityAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Position 0 gets newInstance(true) and position 1 gets newInstance(false), so the
                // flag tells the two forms apart.
                return if (position == 0) LogisticsInfoFragment.newInstance(true)
                else LogisticsInfoFragment.newInstance(false)
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
        // With a limit of 2, both pages stay created while the user switches between them.
        binding.viewPage2.offscreenPageLimit = 2
        binding.viewPage2.adapter = pageAdapter

        binding.fancyTabBar.setTabMode(0)
        binding.fancyTabBar.setTextColors(
            "#656979".toColorInt(),
            "#040a23".toColorInt()
        )
        binding.fancyTabBar.setTextTypefaces(
            Typeface.NORMAL,
            Typeface.BOLD,
            true
        )
        binding.fancyTabBar.setUpWithViewPager2(
            binding.viewPage2,
            object : FancyTabWidget.ViewPager2PageTitleGenerator {
                override fun getPageTitle(position: Int): String {
                    // Titles follow the same position order as createFragment, so tab 0 is courier
                    // and tab 1 is mail.
                    return if (position == 0) getString(R.string.Ship_via_Courier)
                    else getString(R.string.Send_by_Mail)
                }
            }
        )

        binding.logisticsSubmit.setOnSafeClick {
            val fragment =
                pageAdapter.findFragment(binding.fancyTabBar.getSelectedPosition()) as? LogisticsInfoFragment
            if (fragment?.validateInput() == true) {
                val dialog = CommonTextDialog(this)
                dialog.setTitleText(getString(R.string.Please_confirm_the_shipping_information_changes_cannot_be_made_after_submission_))
                dialog.setLeftButton(getString(R.string.Cancel))
                // Logistics are submitted only from the dialog's right button, and a missing order
                // URI is passed as an empty string.
                dialog.setRightButton(getString(R.string.Submit)) {
                    fragment.submitLogistics(orderUri.orEmpty())
                }
                dialog.show()
            }
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {

    }


    companion object {
        fun start(context: Context?, orderUri: String?) {
            // With a null context nothing is launched.
            context?.let {
                val intent = Intent(it, LogisticsActivity::class.java).apply {
                    putExtra("order_uri", orderUri)
                }
                it.startActivity(intent)
            }
        }
    }
}
