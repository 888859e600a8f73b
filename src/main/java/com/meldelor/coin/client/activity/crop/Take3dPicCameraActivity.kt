/*
 * Hosts a camera screen whose work is done by Take3dPicCameraFragment. While it exists, the
 * activity keeps the display on, styles the status bar, and forwards isCoin, cropType and filePath
 * from its intent to the fragment. startCoinCrop and startNoteCrop launch it with isCoin true or
 * false under request codes 100 and 101. They hand resultPath to the caller only on RESULT_OK. The
 * class is open, and CoinCropPicCameraActivity extends it.
 */
package com.meldelor.coin.client.activity.crop

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.databinding.ActivityCoinTake3dPicCameraLayoutBinding
import com.meldelor.coin.client.fragment.crop.Take3dPicCameraFragment
import com.meldelor.coin.extensions.launchActivityForResult
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.widgets.helper.FragmentUtil

/**
 * description : 拍照页面具体逻辑在 Take3dPicCameraFragment
 */
open class Take3dPicCameraActivity :
    BaseActivity<BaseViewModel, ActivityCoinTake3dPicCameraLayoutBinding>(){

    override fun initView() {
        // 保持屏幕常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    override fun initStatusBar(){
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        // Missing extras fall back to note mode, cropType 0 and a null path.
        val isCoin = intent?.getBooleanExtra("isCoin", false)?:false
        val cropType = intent?.getIntExtra("cropType", 0)?: 0
        val filePath = intent?.getStringExtra("filePath")
        // The fragment's arguments reuse the intent's key names, so the fragment reads the same
        // three values under the same keys.
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            binding.container.id,
            Take3dPicCameraFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isCoin",isCoin)
                    putInt("cropType",cropType)
                    putString("filePath",filePath)
                }
            },
            false,
            "Take3dPicCameraFragment"
        )
    }



    override fun onDestroy() {
        // Clears the keep-screen-on flag added in initView before the base teardown runs.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }


    companion object {

        /**
         * 硬币裁切
         */
        fun startCoinCrop(activity: AppCompatActivity?, cropType: Int,filePath: String?, resultCallback: ((String?) -> Unit)) {
            // A null activity launches nothing, so the callback is never called.
            activity?.let {

                val intent = Intent(it, Take3dPicCameraActivity::class.java).apply {
                    putExtra("isCoin", true)
                    putExtra("cropType", cropType)
                    putExtra("filePath", filePath)
                }

                // Only RESULT_OK with code 100 reaches the callback; a cancel is dropped, and a
                // missing result intent gives a null path.
                it.launchActivityForResult(intent, 100) { result ->
                    if (result.resultCode == RESULT_OK && result.requestCode == 100) {
                        val path = result.intent?.getStringExtra("resultPath")
                        resultCallback.invoke(path)
                    }
                }
            }
        }
        /**
         * 纸币裁切
         */
        fun startNoteCrop(activity: AppCompatActivity?, cropType: Int,filePath: String?, resultCallback: ((String?) -> Unit)) {
            activity?.let {

                // Same as the coin launcher except that isCoin is false and the request code is
                // 101.
                val intent = Intent(it, Take3dPicCameraActivity::class.java).apply {
                    putExtra("isCoin", false)
                    putExtra("cropType", cropType)
                    putExtra("filePath", filePath)
                }

                it.launchActivityForResult(intent, 101) { result ->
                    if (result.resultCode == RESULT_OK && result.requestCode == 101) {
                        val path = result.intent?.getStringExtra("resultPath")
                        resultCallback.invoke(path)
                    }
                }
            }
        }
    }

}
