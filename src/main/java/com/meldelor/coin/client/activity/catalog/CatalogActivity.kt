/*
 * Opens a screen whose whole content is a CatalogFragment placed into the layout's flContent
 * container. start() is the entry point and does nothing when given a null context. The fragment
 * is inserted in initView and the status bar is set up in initStatusBar, while initData loads
 * nothing.
 */
package com.meldelor.coin.client.activity.catalog

import android.content.Context
import android.content.Intent
import com.meldelor.coin.client.databinding.ActivityCatalogBinding
import com.meldelor.coin.client.fragment.catalog.CatalogFragment
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

class CatalogActivity : BaseActivity<BaseViewModel, ActivityCatalogBinding>() {


    companion object {
        fun start(activity: Context?) {
            activity?.run {
                val catalogIntent =
                    Intent(this, CatalogActivity::class.java)
                this.startActivity(catalogIntent)
            }
        }
    }

    override fun initView() {
        val catalogFragment = CatalogFragment()
        // Replacing rather than adding means flContent holds only this fragment. The tag
        // "CatalogFragment" lets the fragment manager find it later.
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            binding.flContent.id,
            catalogFragment, false,
            "CatalogFragment"
        )
    }

    override fun initData() {

    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(context2, true)
    }

}
