/*
 * Shows a fixed delivery-guide web page in a PreloadWebViewFragment, with a deliver button
 * underneath. initData places the fragment, observes shippingGuideData on the view model and asks
 * the model to load it. Each value that arrives decides whether the button is shown and where it
 * leads.
 */
package com.meldelor.coin.client.activity.webview

import android.content.Context
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.bean.resource.HomeDataBean
import com.meldelor.coin.client.databinding.ActivitySpecialWebviewBinding
import com.meldelor.coin.client.viewmodel.webview.SpecialWebViewViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.webview.preload.PreloadWebViewFragment
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

class SpecialWebViewActivity : BaseActivity<SpecialWebViewViewModel, ActivitySpecialWebviewBinding>() {

    override fun initView() {
        setActivityTitle(getString(R.string.View_guide))
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(
            activity = this,
            topInset = false
        )
    }

    override fun initData() {
        // The fragment replaces whatever is in the frame layout and carries this activity's name
        // as its tag.
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            binding.frameLayout.id,
            PreloadWebViewFragment.newInstance(
                originalUrl = "https://w.exampleapp.example/introduce/deliver",
            ),
            false,
            "SpecialWebViewActivity",
        )
        viewModel.shippingGuideData.observe(this) { it ->
            updateDeliverButton(it)
        }
        viewModel.getShippingGuide()
    }

    private fun updateDeliverButton(data: HomeDataBean?) {
        // The button is shown only when waitDeliveryGoodsUri is non-empty; null data or a null or
        // empty URI hides it. A tap opens the order detail for that URI and closes this page.
        if (ObjectUtils.isNotEmpty(data?.waitDeliveryGoodsUri)) {
            binding.tvDeliverGoods.visibility = View.VISIBLE
            binding.tvDeliverGoods.setOnSafeClick {
                OrderDetailActivity.start(context2, data?.waitDeliveryGoodsUri)
                finish()
            }
        } else {
            binding.tvDeliverGoods.visibility = View.GONE
        }
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, SpecialWebViewActivity::class.java))
        }
    }
}
