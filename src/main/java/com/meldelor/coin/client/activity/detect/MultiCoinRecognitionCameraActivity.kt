/*
 * Full-screen camera screen that hosts MultiCameraFragment and keeps the display awake while it
 * exists.
 */
package com.meldelor.coin.client.activity.detect

import android.content.Context
import android.content.Intent
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionCameraLayoutBinding
import com.meldelor.coin.client.fragment.detect.MultiCameraFragment
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

class MultiCoinRecognitionCameraActivity : BaseActivity<BaseViewModel, ActivityCoinRecognitionCameraLayoutBinding>() {

    /**
     * Dark status-bar content over an edge-to-edge window.
     */
    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    /**
     * A new fragment replaces whatever fills the container, tagged "MultiCameraFragment" for later
     * lookup.
     */
    override fun initData() {
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            binding.container.id,
            MultiCameraFragment(),
            false,
            "MultiCameraFragment",
        )
    }

    /**
     * Clears the keep-screen-on flag added in initView before the base teardown.
     */
    override fun onDestroy() {
        window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun initView() {
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        /**
         * Does nothing for a null context; otherwise starts this screen with an intent carrying no
         * extras.
         */
        fun startActivity(context: Context?) {
            context?.let {
                val intent = Intent(it, MultiCoinRecognitionCameraActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
