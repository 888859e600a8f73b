/*
 * Second guide step, which shows a sample coin and then hands off to the recognition result
 * screen. initView sizes the title bar to the status bar height and shows the default coin's
 * obverse image. It also schedules a switch to CoinRecognitionResultActivity 2000 ms later. The
 * close button goes to the camera instead and reports the time elapsed since GuideCoinActivity
 * stored its entry time. Back is consumed, so these two paths are the ways out.
 */
package com.meldelor.coin.client.activity.guide

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.databinding.ActivityGuideScanBinding
import com.meldelor.coin.client.widgets.guide.CoinInfoUtils
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

@Deprecated("")
class GuideScanActivity : BaseActivity<BaseViewModel, ActivityGuideScanBinding>() {

    override fun initView() {
        // Replaces the title bar's layout params with plain ViewGroup params: the width fills the
        // parent and the height equals the status bar height.
        binding.clTitle.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(this)
            )
        binding.icon1.setImageResource(CoinInfoUtils.getDefaultCoinInfo().obverseImgRes)
        binding.icon1.postDelayedTask(2000) {
            finish()
            CoinRecognitionResultActivity.startNewGuide(this)
        }
        binding.guideClose.setOnSafeClick {
            CoinRecognitionCameraActivity.startCamera(this)
            finish()

            // Reads the entry time written by GuideCoinActivity.initView. The difference is sent
            // as clickDuration in milliseconds.
            val enterTime = LocalStore.getDefault().getLong("sp_new_guide_enter_time", 0)
            AppReportManager.appReportClick("410002", extendParams = mutableMapOf("refreturn" to "recognize_guide", "clickDuration" to (System.currentTimeMillis()-enterTime).toString()))

        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        StatusBarUtil.applyStatusBarPadding(mContext, binding.clTitle)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (KeyEvent.KEYCODE_BACK) {
            keyCode -> {
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * Takes an Activity rather than a Context because overridePendingTransition(0, 0), which
         * turns off the transition, is an Activity method.
         */
        fun start(context: Activity) {
            val intent = Intent(context, GuideScanActivity::class.java)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }

}
