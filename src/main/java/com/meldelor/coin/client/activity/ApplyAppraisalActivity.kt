/*
 * Runs the appraisal-request screen as two ViewPager2 tabs. Both tabs hold
 * ApplyAppraisalCoinServiceFragment and differ only in the isCoin argument: tab 0 gets true, tab 1
 * gets false. Launch extras are copied into each fragment's arguments, and the first tab shown
 * follows the isCoin extra. The submit button checks the view model's selected product: a times
 * value of 0 opens the VIP purchase page, and anything else hands submission to the fragment on
 * the current page. Data is loaded in initData and again whenever Messenger delivers message
 * 10002.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.pay.CoinRecognitionOpenVipActivity
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.databinding.ActivityApplyAppraisalBinding
import com.meldelor.coin.client.fragment.applyservice.ApplyAppraisalCoinServiceFragment
import com.meldelor.coin.client.viewmodel.ApplyAppraisalViewModel
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

/**
 * 申请评鉴
 *
 */
class ApplyAppraisalActivity :
    BaseActivity<ApplyAppraisalViewModel, ActivityApplyAppraisalBinding>() {

    private var isCoin: Boolean = false
    private var recognitionUri: String? = null
    private var recognitionOriginImg: ArrayList<String>? = null
    /**
     * Defaults to 1, the same fallback readIntentExtras uses when start() omitted the extra.
     */
    private var coinCategory: Int = 1
    private var goodsUri: String? = null
    /**
     * Kept so the tab listener and the submit button can reach the live fragment for a position.
     */
    private var pagerAdapter: BaseVp2PagerStateActivityAdapter? = null

    companion object {
        /**
         * A null context does nothing. coinCategory is added only when non-null, and goodsUri only
         * when ObjectUtils finds it non-empty, so the receiver then falls back to 1 and null.
         */
        fun start(context: Context?, recognitionUri: String? = null, recognitionOriginImg: ArrayList<String>? = null, isCoin: Boolean, coinCategory: Int? = null, goodsUri: String? = null) {
            if (context != null) {
                val intent = Intent(context, ApplyAppraisalActivity::class.java)
                intent.putExtra("recognitionUriKey", recognitionUri)
                intent.putStringArrayListExtra("recognitionOriginImg", recognitionOriginImg)
                intent.putExtra("isCoin", isCoin)
                if(coinCategory != null) {
                    intent.putExtra(
                        "coinCategory",
                        coinCategory
                    )
                }
                if(ObjectUtils.isNotEmpty(goodsUri)){
                    intent.putExtra("goodsUri", goodsUri)
                }
                context.startActivity(intent)
            }
        }
    }

    private fun readIntentExtras() {
        // Defaults of false and 1 match the values start() leaves out; a null intent gives the
        // same defaults.
        isCoin = intent?.getBooleanExtra("isCoin", false) ?: false
        coinCategory = intent?.getIntExtra("coinCategory", 1) ?: 1
        recognitionUri = intent?.getStringExtra("recognitionUriKey")
        recognitionOriginImg = intent?.getStringArrayListExtra("recognitionOriginImg")
        goodsUri = intent?.getStringExtra("goodsUri")
    }

    /**
     * 打开vip页面
     */
    private fun openVipPage(hasPrice: Boolean) {
        // Points the shared report config at this screen's sourceId before leaving. hasPrice true
        // passes the selected product to the VIP page, and false passes null.
        ReportConfigUtil.config = sourceId
        CoinRecognitionOpenVipActivity.start(
            context2,
            if (hasPrice) viewModel.selectedProduct else null
        )
    }

    override fun initView() {
        // 上报-评鉴
        AppReportManager.appReportOther(
            "12524",
            sourceId
        )
        // Must run before the adapter is attached, because createFragment reads these fields when
        // ViewPager2 builds each page.
        readIntentExtras()
        pagerAdapter = object : BaseVp2PagerStateActivityAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // The two branches build identical arguments except for isCoin.
                return if (position == 0) {
                        ApplyAppraisalCoinServiceFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("isCoin", true)
                            putInt("coinCategory", coinCategory)
                            putString("recognitionUriKey", recognitionUri)
                            putStringArrayList("recognitionOriginImg", recognitionOriginImg)
                            putString("goodsUri", goodsUri)
                        }
                    }
                } else {
                    ApplyAppraisalCoinServiceFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("isCoin", false)
                            putInt("coinCategory", coinCategory)
                            putString("recognitionUriKey", recognitionUri)
                            putStringArrayList("recognitionOriginImg", recognitionOriginImg)
                            putString("goodsUri", goodsUri)
                        }
                    }
                }
            }
            override fun getItemCount(): Int = 2
        }
        with(binding) {
            // With only two pages, a limit of 2 lets ViewPager2 build the other page next to the
            // visible one, not only when the user swipes to it.
            viewPage2.offscreenPageLimit = 2
            viewPage2.adapter = pagerAdapter

            fancyTabBar.setTabMode(1)
            fancyTabBar.setTextColors(
                Color.parseColor("#656979"),
                Color.parseColor("#040a23")
            )
            fancyTabBar.setTextTypefaces(
                0,
                1,
                true
            )
            fancyTabBar.setUpWithViewPager2(
                viewPage2,
                object : FancyTabWidget.ViewPager2PageTitleGenerator {
                    override fun getPageTitle(position: Int): String {
                        return if (position == 0) {
                            getString(R.string.Coin_Service)
                        } else {
                            getString(R.string.Note_Service)
                        }
                    }
                }
            )
            fancyTabBar.setOnTabSelectedListener(object : FancyTabWidget.OnTabSelectedListener() {
                override fun onItemSelected(tabItem: FancyTabWidget.TabItem, position: Int) {
                    // The safe cast yields null when no fragment is found at this position, so the
                    // refresh is then skipped.
                    val f = pagerAdapter?.findFragment(position)
                    (f as? ApplyAppraisalCoinServiceFragment)?.refreshAppraiserCard()
                }
            })
            // Picks the starting tab from the isCoin extra: true selects tab 0 and false selects
            // tab 1.
            if (isCoin) {
                fancyTabBar.selectTab(0)
            } else {
                fancyTabBar.selectTab(1)
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * 更新提交按钮文案及可预约次数
     */
    fun updateSubmitLabel(isCoin: Boolean) {
        // The coin tab submits directly, so its button reads Submit; the other tab reads Next.
        if (isCoin){
            binding.tvSubmit.text = getString(R.string.Submit)
        }else {
            binding.tvSubmit.text = getString(R.string.Next)
        }
        // times is a string; null or non-numeric text counts as 0. For "3" the label is plain text
        // ending in 3, while for "0" or null the 0 is drawn in red #CA0E2D.
        val timesInt: Int = viewModel.selectedProduct?.times?.toIntOrNull() ?: 0
        if (timesInt == 0){
            // 未开通会员
            binding.tvAppraisalCount.text = SpannableStringBuilder().append(getString(R.string.Available_Appraisal_Counts)).append(" ")
                .append(timesInt.toString().withSpans(ForegroundColorSpan(Color.parseColor("#CA0E2D"))))
        }else {
            // 已开通会员
            binding.tvAppraisalCount.text = "${getString(R.string.Available_Appraisal_Counts)} $timesInt"
        }
        // This is the only place tvIncrease is made visible.
        binding.tvIncrease.visibility = View.VISIBLE
    }

    override fun initData() {
        binding.ivBack.setOnSafeClick {
            finish()
        }
        binding.tvSubmit.setOnSafeClick {
            ReportConfigUtil.config = sourceId
            // With no product selected the membership check is skipped and the current fragment
            // submits at once. Only a times value that parses to 0 (or fails to parse) sends the
            // user to the VIP page instead.
            if (viewModel.selectedProduct != null) {
                val hasPrice = viewModel.selectedProduct?.times?.toIntOrNull() ?: 0
                if (hasPrice == 0){
                    // 未开通会员
                    openVipPage(true)
                    return@setOnSafeClick
                }
            }
            val f = pagerAdapter?.findFragment(binding.viewPage2.currentItem)
            (f as? ApplyAppraisalCoinServiceFragment)?.submitAppraisal()
        }
        // Checked once, when initData runs; the 1021 report is sent only if updateSubmitLabel
        // already made the view visible by then.
        if (binding.tvIncrease.visibility == View.VISIBLE) {
            AppReportManager.appReportOther("1021", sourceId)
        }
        binding.tvIncrease.setOnSafeClick {
            openVipPage(false)
        }
        // The observer is tied to this activity and reloads view-model data each time message
        // 10002 arrives.
        Messenger.getInstance().observe(this, 10002, object :
            Observer() {
            override fun onReceive(message: Bundle) {
                viewModel.refreshData(false)
            }
        })
        viewModel.refreshData(false)
    }

    override fun onResume() {
        super.onResume()
    }

}
