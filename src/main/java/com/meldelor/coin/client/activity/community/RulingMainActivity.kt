/*
 * Hosts review history as two ViewPager2 pages, pending and reviewed, each a RulingListFragment
 * created for the status key "wait" or "done". start opens the screen only when the login token is
 * valid. Otherwise it starts Google sign-in and drops the result, so the screen does not open
 * after signing in. The isSelectDone extra selects the reviewed tab once the tab bar is linked to
 * the pager.
 */
package com.meldelor.coin.client.activity.community

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.databinding.ActivityRulingMainBinding
import com.meldelor.coin.client.fragment.community.RulingListFragment
import com.meldelor.coin.client.viewmodel.transaction.PurchasedViewModel
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class RulingMainActivity : BaseActivity<PurchasedViewModel, ActivityRulingMainBinding>() {

    private var pagerAdapter: BaseVp2PagerStateActivityAdapter? = null

    companion object {
        fun start(activity: AppCompatActivity?, isSelectDone: Boolean = false) {
            if (activity == null) return
            // With no valid token, nothing is launched; the caller has to call start again after
            // signing in.
            if (LoginUtil.isTokenValid()) {
                val i = Intent(activity, RulingMainActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                i.putExtra("isSelectDone", isSelectDone)
                activity.startActivity(i)
            } else {
                GoogleLoginUtil(activity).signIn { ignoreLoginResult(it) }
            }
        }

        /**
         * Discards the sign-in outcome for both success and failure.
         */
        private fun ignoreLoginResult(success: Boolean) = Unit
    }

    override fun initView() {
        // Defaults to false when the intent or the extra is missing, which leaves the pending tab
        // showing.
        val isSelectDone = intent?.getBooleanExtra("isSelectDone", false) ?: false
        setActivityTitle(getString(R.string.Review_History))

        val tabTitles = listOf(
            getString(R.string.Pending_Review),
            getString(R.string.Reviewed)
        )
        // Index-aligned with tabTitles, so position 0 is "wait" under Pending_Review and position
        // 1 is "done" under Reviewed.
        val statusKeys = listOf("wait", "done")

        pagerAdapter = object : BaseVp2PagerStateActivityAdapter(this@RulingMainActivity) {
            override fun createFragment(position: Int): Fragment {
                return RulingListFragment.newInstance(statusKeys[position])
            }

            // Fixed at 2, the size of both tabTitles and statusKeys; a larger count would index
            // past them.
            override fun getItemCount(): Int = 2
        }

        binding.viewPager2.adapter = pagerAdapter
        binding.fancyTabBar.setTabMode(1)
        binding.fancyTabBar.setTextColors(
            Color.parseColor("#656979"),
            Color.parseColor("#040a23")
        )
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
        binding.fancyTabBar.setUpWithViewPager2(binding.viewPager2, object : FancyTabWidget.ViewPager2PageTitleGenerator {
            override fun getPageTitle(position: Int) = tabTitles[position]
        })
        binding.fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
            // A no-op listener; selecting a tab triggers no extra work here.
            override fun onItemSelected(tabItem: FancyTabWidget.TabItem, currentPosition: Int) = Unit
        })

        if (isSelectDone) {
            // Runs after setUpWithViewPager2 so the selection applies to a tab bar already linked
            // to the pager.
            binding.fancyTabBar.selectTab(1)
        }
    }

    override fun initStatusBar() {
        // Does not call super.initStatusBar(), unlike RulingDetailActivity, and sets light status
        // bar styling itself.
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * Makes no view-model request at activity level.
     */
    override fun initData() = Unit
}
