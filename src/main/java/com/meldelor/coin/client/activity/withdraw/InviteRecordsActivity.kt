/*
 * Sets up a two-page record screen: invite records and withdraw records in a view pager, with a
 * tab bar bound to that pager. The page titles come from string resources, the tab text colours
 * and bold-when-selected style are set before binding, and the screen opens on the tab named by
 * the caller's "position" extra.
 */
package com.meldelor.coin.client.activity.withdraw

import androidx.fragment.app.Fragment
import android.graphics.Color
import android.graphics.Typeface
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVpFragmentAdapter
import com.meldelor.coin.client.databinding.ActivityInviteRecordsBinding
import com.meldelor.coin.client.fragment.withdraw.InviteRecordsFragment
import com.meldelor.coin.client.fragment.withdraw.WithdrawRecordsFragment
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil

class InviteRecordsActivity : BaseActivity<BaseViewModel, ActivityInviteRecordsBinding>() {

    companion object {
    }

    override fun initView() {
        setActivityTitle("Record")

        val list = arrayListOf<Fragment>(
            InviteRecordsFragment(),
            WithdrawRecordsFragment()
        )

        // The limit equals the page count, 2, so the pager keeps both record fragments held rather
        // than dropping the page that is off screen.
        binding.viewPager.offscreenPageLimit = list.size

        // The title list runs in the same order as the fragment list: index 0 is the invite page
        // and index 1 is the withdraw page.
        binding.viewPager.adapter =
            BaseVpFragmentAdapter(
                supportFragmentManager,
                list,
                arrayListOf(
                    getString(R.string.Invite),
                    getString(R.string.Withdrawable)
                )
            )


        binding.fancyTabBar.setTabMode(1)
        //设置文案颜色
        binding.fancyTabBar.setTextColors(
            Color.parseColor("#656979"),
            Color.parseColor("#040A23")
        )

        //设置字体样式
        binding.fancyTabBar.setTextTypefaces(
            Typeface.NORMAL,
            Typeface.BOLD,
            true
        )

        binding.fancyTabBar.setUpWithViewPager(binding.viewPager)

        // If the intent or the extra is missing, this falls back to 0, the invite tab, and a value
        // of 1 opens the withdraw records tab.
        val currentTabIndex = intent?.getIntExtra("position",0)?:0

        binding.fancyTabBar.selectTab(currentTabIndex)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
    }

}
