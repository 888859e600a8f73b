/*
 * Hosts a CameraFragment that receives the set URI, set name, show-box and auto-collect values
 * copied from the launching intent. The companion offers three ways in: a plain launch with no
 * extras, a launch that runs CollectCheckLimitUtil.check first and then sets both flags true, and
 * a clear-top launch that brings back an instance already in the task. While the activity is alive
 * the screen is kept on. When message 10023 arrives through the ON_RESUME-bound observer, the
 * current fragment is removed and a fresh one is built from the same stored values.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionCameraLayoutBinding
import com.meldelor.coin.client.fragment.CameraFragment
import com.meldelor.coin.client.util.collect.CollectCheckLimitUtil
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

class CoinRecognitionCameraActivity :
    BaseActivity<BaseViewModel, ActivityCoinRecognitionCameraLayoutBinding>() {

    /**
     * These four fields are filled from the intent in initView and read each time initData or the
     * 10023 observer builds a CameraFragment.
     */
    private var setUri: String? = null
    private var setName: String? = null
    private var showBox: Boolean = false
    private var autoCollect: Boolean = false

    companion object {
        fun startWithCollectCheck(
            activity: AppCompatActivity?,
            setUri: String? = null,
            setName: String? = null,
            shouldFinish: Boolean = false,
            checkSource: String? = null
        ) {
            // A caller that is not a BaseActivity passes null to the check; the camera opens only
            // if the check calls the callback.
            CollectCheckLimitUtil.check(activity as? BaseActivity<*, *>, checkSource) {
                launchCamera(activity, shouldFinish, setUri, setName)
            }
        }

        /**
         * 开启相机，
         * */
        fun startCamera(activity: AppCompatActivity?) {
            // No extras are put, so the fragment gets a null set URI and name and both flags
            // false.
            activity?.startActivity(Intent(activity, CoinRecognitionCameraActivity::class.java))
            activity?.overridePendingTransition(R.anim.dialog_enter, 0)
        }

        private fun launchCamera(
            activity: AppCompatActivity?,
            shouldFinish: Boolean,
            setUri: String?,
            setName: String?
        ) {
            activity?.let {
                val intent = Intent(it, CoinRecognitionCameraActivity::class.java).apply {
                    putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                    putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
                    putExtra(IntentConfig.IS_SHOW_BOX, true)
                    putExtra(IntentConfig.IS_AUTO_COLLECT, true)
                }
                it.startActivity(intent)
            }
            activity?.overridePendingTransition(R.anim.dialog_enter, 0)
            // With shouldFinish the caller closes after the launch, so back from the camera skips
            // it.
            if (shouldFinish) {
                activity?.finish()
            }
        }

        fun startClearTop(context: Context?) {
            Intent(
                context,
                CoinRecognitionCameraActivity::class.java
            ).apply {
                // Assigning flags replaces any earlier ones before SINGLE_TOP is added; together
                // they reuse an instance that is already on top instead of stacking a second
                // camera.
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }.run {
                context?.startActivity(this)
            }
            (context as? AppCompatActivity)?.overridePendingTransition(R.anim.dialog_enter, 0)
        }
    }

    override fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setUri = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_URI)
        setName = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_NAME)
        // A null intent falls back to false, matching the default for a missing extra.
        showBox = intent?.getBooleanExtra(IntentConfig.IS_SHOW_BOX, false) ?: false
        autoCollect = intent?.getBooleanExtra(IntentConfig.IS_AUTO_COLLECT, false) ?: false
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            binding.container.id,
            CameraFragment().also {
                it.arguments = Bundle().apply {
                    putString(IntentConfig.SET_DETAIL_SET_URI, setUri)
                    putString(IntentConfig.SET_DETAIL_SET_NAME, setName)
                    putBoolean(IntentConfig.IS_SHOW_BOX, showBox)
                    putBoolean(IntentConfig.IS_AUTO_COLLECT, autoCollect)
                }
            },
            false,
            "CoinRecognitionCameraFragment"
        )
        Messenger.getInstance().observeWithEvent(
            this,
            Lifecycle.Event.ON_RESUME,
            10023,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    supportFragmentManager.findFragmentByTag("CoinRecognitionCameraFragment")
                        ?.let {
                            // Removing the old fragment first, with state loss allowed, lets the
                            // swap go ahead even after state has been saved.
                            supportFragmentManager.beginTransaction().apply {
                                remove(it)
                            }.commitAllowingStateLoss()
                        }
                    FragmentUtil.replaceFragment(
                        supportFragmentManager,
                        binding.container.id,
                        CameraFragment().also {
                            it.arguments = Bundle().apply {
                                putString(IntentConfig.SET_DETAIL_SET_URI, setUri)
                                putString(IntentConfig.SET_DETAIL_SET_NAME, setName)
                                putBoolean(IntentConfig.IS_SHOW_BOX, showBox)
                                putBoolean(IntentConfig.IS_AUTO_COLLECT, autoCollect)
                            }
                        },
                        false,
                        "CoinRecognitionCameraFragment"
                    )
                }

            }
        )
    }

    override fun onDestroy() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }
}
