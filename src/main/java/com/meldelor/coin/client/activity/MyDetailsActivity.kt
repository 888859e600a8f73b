/*
 * Hosts MyFragment full-screen inside the flContent container of ActivityMyMainBinding and applies
 * edge-to-edge to the window. The class is marked deprecated, and the start helper is the shown
 * way to open it.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import com.meldelor.coin.client.databinding.ActivityMyMainBinding
import com.meldelor.coin.client.fragment.MyFragment
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

/**
 * 我的主页
 */
@Deprecated("已废弃")
class MyDetailsActivity : BaseActivity<BaseViewModel, ActivityMyMainBinding>() {

    override fun initView() {
        // The fragment's simple class name is passed as its tag, so the same instance can be
        // looked up later through supportFragmentManager.
        val fragment = MyFragment()
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            binding.flContent.id,
            fragment,
            false,
            fragment::class.java.simpleName
        )
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
    }

    companion object {
        /**
         * A null context makes this call do nothing instead of throwing.
         */
        fun start(activity: Context?) {
            activity?.run {
                startActivity(Intent(activity, MyDetailsActivity::class.java))
            }
        }
    }
}
