/*
 * Hosts a two-tab message centre (all messages and orders) on a ViewPager2 and manages a banner
 * asking the user to enable system notifications. The banner appears only when notifications are
 * off and the last dismissal, saved as a server timestamp in the "system_phone_store" local store,
 * is more than a day old. A toolbar icon, set up again on every resume, opens a bottom dialog
 * whose single item opens the system settings.
 */
package com.meldelor.coin.client.activity.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateAdapter
import com.meldelor.coin.client.databinding.ActivityUserMessageBinding
import com.meldelor.coin.client.fragment.user.UserMessageAllFragment
import com.meldelor.coin.client.fragment.user.UserMessageOrderFragment
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.NotificationsUtil
import com.meldelor.coin.lib.util.serverTime.WPTServerTime
import com.meldelor.coin.lib.widgets.dialog.BottomItemDialog

class UserMessageActivity : BaseActivity<BaseViewModel, ActivityUserMessageBinding>() {

    companion object {
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, UserMessageActivity::class.java)
                it.startActivity(intent)
            }
        }

    }

    /**
     * Null until initView runs; selectTab treats a null adapter as having zero pages.
     */
    private var pagerAdapter: BaseVp2PagerStateAdapter? = null

    private fun onEnableNotifyClick(view: View?) {
        NotificationsUtil.openNotificationSettings(this@UserMessageActivity)
        // The banner is hidden without saving a timestamp, so it can show again on the next launch
        // if notifications are still off.
        binding.slNotify.visibility = View.GONE
    }

    private fun onCloseNotifyClick(view: View?) {
        binding.slNotify.visibility = View.GONE
        // initData compares this saved server time against the current one to keep the banner
        // hidden for the next day.
        LocalStore.getStore("system_phone_store").putLong(
            "sp_current_day_close_notify", WPTServerTime.getInstance().serverTime
        )
    }

    private fun addRightOption() {
        // The permission state is read when the icon is set up, so the dialog reflects the last
        // resume, not the moment of the tap.
        val enabled = NotificationsUtil.areNotificationsEnabled()
        // add right icon
        setRightIconOperation(R.drawable.fancy_ic_navigation_bar_more) {
            showOptionsDialog(enabled, it)
        }
    }

    private fun showOptionsDialog(enabled: Boolean, view: View) {
        val items = arrayOf<CharSequence>(
            if (enabled) getString(R.string.Turn_off_notifications)
            else getString(R.string.Turn_on_notifications)
        )
        val cancel = getString(R.string.Cancel)
        // Cancel and the item swap blue and red: with notifications on, the item is red and cancel
        // is blue; with them off, the reverse.
        BottomItemDialog(this, items)
            .setCancelText(cancel)
            .setCancelTextColor(
                if (enabled) Color.parseColor("#007AFF")
                else Color.parseColor("#CA0E2D")
            )
            .setItemTextColor(
                0,
                if (enabled) Color.parseColor("#CA0E2D")
                else Color.parseColor("#007AFF")
            )
            .setOnItemClickListener(object : BottomItemDialog.OnItemClickListener{
                override fun onItemClick(position: Int) {
                    when(position) {
                        // Only position 0 exists, and it opens the same settings screen whether
                        // its label says turn on or turn off.
                        0 -> NotificationsUtil.openNotificationSettings(this@UserMessageActivity)
                    }
                }
            })
            .show()
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Message))

        pagerAdapter = BaseVp2PagerStateAdapter(this).also {
            it.addFragment(UserMessageAllFragment.newInstance(this, 0))
            it.addFragment(UserMessageOrderFragment.newInstance(3))
        }
        binding.viewPage2.adapter = pagerAdapter
        binding.fancyTabBar.setTextColorsWithRefresh(
            Color.parseColor("#040A23"), Color.parseColor("#ffffff"), true
        )
        binding.fancyTabBar.setTextTypefaces(
            Typeface.NORMAL,
            Typeface.BOLD,
            true
        )
        binding.fancyTabBar.setUpWithViewPager2(binding.viewPage2, object :
            FancyTabWidget.ViewPager2PageTitleGenerator {
            override fun getPageTitle(position: Int): String {
                return when (position) {
                    0 -> getString(R.string.All)
                    1 -> getString(R.string.Order)
                    else -> getString(R.string.All)
                }
            }

        })
        binding.fancyTabBar.setBackgroundResources(
            R.drawable.bg_transparent,
            R.drawable.bg_gradient_10111a_1a4cbc_14_radius
        )

    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    fun selectTab(position: Int) {
        // With two pages, positions 0 and 1 are forwarded and 2 or more are ignored; before
        // initView the limit is 0, so nothing is selected.
        if (position < (pagerAdapter?.itemCount ?: 0)) {
            binding.fancyTabBar.selectTab(position)
        }
    }

    override fun initData() {
        // 1000 * 60 * 60 * 24 is 86,400,000, one day in milliseconds. Example: dismissed at
        // 20,000,000 and now 100,000,000 gives 80,000,000, within the day, so the banner stays
        // hidden. With no saved dismissal the default of 0 makes the difference the whole server
        // time, so the banner shows while notifications are off.
        if (NotificationsUtil.areNotificationsEnabled() || (WPTServerTime.getInstance()
                .serverTime - LocalStore.getStore("system_phone_store").getLong(
                "sp_current_day_close_notify",
                0L
            )) <= (1000 * 60 * 60 * 24)
        ) {
            binding.slNotify.visibility = View.GONE
        } else {
            binding.slNotify.visibility = View.VISIBLE
        }
        binding.slNotify.setOnSafeClick {
            onEnableNotifyClick(it)
        }
        binding.ivCloseNotify.setOnSafeClick {
            onCloseNotifyClick(it)
        }


    }

    override fun onResume() {
        super.onResume()
        // Repeated on each resume so that coming back from the settings screen refreshes the
        // permission state and the dialog labels.
        addRightOption()
    }
}
