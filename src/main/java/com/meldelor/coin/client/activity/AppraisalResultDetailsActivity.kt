/*
 * Shows the appraisal result for one order by hosting CoinAppraisalResultDetailsFragment, passing
 * the orderUri launch extra on as its argument. initStatusBar sets a light status bar, applies
 * padding under it to the title bar, goes edge-to-edge and sets the screen title. showShareButton
 * is public and adds the share icon only when it is given non-null data.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityCoinAppraisalResultMainBinding
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.fragment.CoinAppraisalResultDetailsFragment
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

/**
 * 评鉴结果 - 详情
 *
 */
class AppraisalResultDetailsActivity :
    BaseActivity<BaseViewModel, ActivityCoinAppraisalResultMainBinding>() {

    companion object {
        fun start(context: Context?, orderUri: String?) {
            if (context != null) {
                val intent = Intent(context, AppraisalResultDetailsActivity::class.java)
                intent.putExtra("orderUri", orderUri)
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        val fragment = CoinAppraisalResultDetailsFragment()
        val bundle = Bundle()
        // A missing extra passes a null orderUri, so the fragment must cope without one.
        bundle.putString("orderUri", intent?.getStringExtra("orderUri"))
        fragment.arguments = bundle
        // Puts the fragment into flContent under the tag "CoinAppraisalResultFragment".
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            binding.flContent.id,
            fragment,
            false,
            "CoinAppraisalResultFragment"
        )
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        StatusBarUtil.applyStatusBarPadding(context2, binding.includeTitle.clTitle)
        EdgeToEdgeUtil.applyToActivity(this, true)
        setActivityTitle(getString(R.string.Appraisal_Results))
    }

    fun showShareButton(data: HashMap<*, *>?) {
        // Null data adds no icon. Otherwise the icon's click copies the map with keys turned into
        // strings and null values into "", so {1: null} becomes {"1": ""}.
        if (data != null)
            setRightIconOperation(R.drawable.ic_share_black) {
                CoinShareUtil.requestShareData(context2, HashMap<String, Any>(data.entries.associate { it.key.toString() to (it.value ?: "") }))
            }
    }

    override fun initData() {
    }
}
