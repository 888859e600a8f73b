/*
 * First-run guide screen that records when the user arrived. initView reports a view event, stores
 * the entry time, and then sets two callbacks on the guide view. Closing the guide opens the
 * camera and reports how long the user stayed. Finishing the guide moves on to GuideScanActivity.
 * The back key is consumed, so these two callbacks are the ways out.
 */
package com.meldelor.coin.client.activity.guide

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.databinding.ActivityGuideCoinBinding
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

@Deprecated("")
class GuideCoinActivity : BaseActivity<BaseViewModel, ActivityGuideCoinBinding>() {

    override fun initView() {
        AppReportManager.appReportOther("410001", extendParams = mutableMapOf("refreturn" to "recognize_guide"))
        LocalStore.getDefault().putLong("sp_new_guide_enter_time", System.currentTimeMillis())
        // The duration is the current time minus the value stored in initView. GuideScanActivity
        // reads the same key, so its close button measures from this same moment.
        binding.guideCoinView.closeListener = {
            finish()
            CoinRecognitionCameraActivity.startCamera(this)
            val enterTime = LocalStore.getDefault().getLong("sp_new_guide_enter_time", 0)
            AppReportManager.appReportClick("410002", extendParams = mutableMapOf("refreturn" to "recognize_guide", "clickDuration" to (System.currentTimeMillis()-enterTime).toString()))
        }
        binding.guideCoinView.operateEnd = {
            GuideScanActivity.start(this)
            finish()
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The when compares keyCode against KEYCODE_BACK. Back returns true and is swallowed, and
        // every other key goes to the superclass.
        return when (KeyEvent.KEYCODE_BACK) {
            keyCode -> {
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * A null context starts nothing. The enter animation is applied only when the context is
         * an AppCompatActivity.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, GuideCoinActivity::class.java)
                it.startActivity(intent)
            }
            (context as? AppCompatActivity)?.overridePendingTransition(R.anim.dialog_enter, 0)
        }
    }

}
