/*
 * Runs the multi-coin scan screen: it reads front and back scan images from the intent, gets the
 * coins recognized, then hands the results to the correction screen and closes. The companion
 * start() trims both detected-box lists to the same length and launches the screen. initData()
 * then either recognizes at once or first asks the multi view model to cut out the boxes, whose
 * done signal later starts recognition. At most the first three coins are recognized. The screen
 * view model's result feeds launchCorrectionWithResults(), which adds loading placeholders for the
 * rest, and its error stream updates the waiting tip.
 */
package com.meldelor.coin.client.activity

import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionMultiScanBinding
import com.meldelor.coin.client.viewmodel.CoinRecognitionMultiScanViewModel
import com.meldelor.coin.client.viewmodel.FirstSecondError
import com.meldelor.coin.client.viewmodel.FiveSecondsError
import com.meldelor.coin.client.viewmodel.OvertimeError
import com.meldelor.coin.client.viewmodel.SecondSecondsError
import com.meldelor.coin.client.viewmodel.TenSecondsError
import com.meldelor.coin.client.viewmodel.ThirdSecondsError
import com.meldelor.coin.client.viewmodel.multi.MultiCoinRecognitionViewModel
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import kotlin.math.min

class CoinRecognitionMultiScanActivity :
    BaseActivity<CoinRecognitionMultiScanViewModel, ActivityCoinRecognitionMultiScanBinding>() {

    /**
     * Set from intent extras in initData(); both stay null until then, or if the extras are
     * absent.
     */
    private var frontImage: ScanImgFileInfoBean? = null
    private var backImage: ScanImgFileInfoBean? = null
    private var isFromCorrection: Boolean? = null
    /**
     * Built on first use through ViewModelProvider, so it is scoped to this activity and kept
     * across configuration changes.
     */
    private val multiViewModel: MultiCoinRecognitionViewModel by lazy {
        createMultiViewModel()
    }

    override fun initStatusBar() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        StatusBarUtil.applyStatusBarPadding(context2, binding.clTitle)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initView() {
        // Only OvertimeError values change the tip; other error types are ignored here.
        viewModel.errorLiveData.observe(this) {
            (it as? OvertimeError)?.let { error -> showOvertimeTip(error) }
        }

        // The box cutout finishing is the trigger for recognition.
        multiViewModel.getCutoutDone().observe(this) {
            onRecognitionTriggered(it)
        }

        viewModel.getRecognizeResultData().observe(this) {
            launchCorrectionWithResults(it)
        }
    }

    /**
     * Maps each timed stage to a tip string; any other OvertimeError subtype leaves the current
     * text unchanged.
     */
    private fun showOvertimeTip(overtimeError: OvertimeError) {
        when (overtimeError) {
            is FirstSecondError -> {
                binding.tvReadyCoinTips.text = getString(R.string.Identifying_year_)
            }
            is SecondSecondsError -> {
                binding.tvReadyCoinTips.text = getString(R.string.Identifying_mint_mark_)
            }
            is ThirdSecondsError -> {
                binding.tvReadyCoinTips.text = getString(R.string.Identifying_condition_)
            }
            is FiveSecondsError -> {
                binding.tvReadyCoinTips.text = getString(R.string.Your_coin_recognition_may_take_more_time_please_be_patient_)
            }
            is TenSecondsError -> {
                binding.tvReadyCoinTips.text = getString(R.string.Accelerating_recognition_)
            }
            else -> {}
        }
    }

    private fun onRecognitionTriggered(triggered: Boolean) {
        // A false value, such as a cutout that has not finished, starts nothing.
        if (!triggered) return
        startRecognition()
    }

    private fun launchCorrectionWithResults(data: ArrayList<CoinRecognizeResultBean>) {
        // A result that arrives after the screen has begun closing does not open the correction
        // screen again.
        if (isFinishing) return
        val parcelableResults = ArrayList<CoinRecognizeResultBean>()
        parcelableResults.addAll(data)

        val resultList = ArrayList<CoinRecognizeResultBean>()
        val frontImageList = frontImage?.getDetectBoxList()
        val backImageList = backImage?.getDetectBoxList()

        val totalSize = frontImageList?.size ?: 0
        // With 5 front boxes, startRecognition() sent indices 0 to 2, so indices 3 and 4 become
        // placeholders appended after the real results. With exactly 3 boxes the sublist is empty
        // and nothing is added.
        if (totalSize >= 3){
            // Coins beyond the first three were not recognized yet; pass them on as loading placeholders
            val subFrontImageList = frontImageList?.subList(3, frontImageList.size)
            // The back sublist ends at the front size, which relies on start() having trimmed both
            // lists to the same length.
            val subBackImageList = backImageList?.subList(3, frontImageList!!.size)
            subFrontImageList?.indices?.forEach {
                val coinBean = CoinRecognizeResultBean().apply {
                    // Holds the front crop path and then the back crop path, paired by index.
                    imgs = arrayListOf(
                        subFrontImageList.getOrNull(it)?.cropFilePath.toString(),
                        subBackImageList?.getOrNull(it)?.cropFilePath.toString()
                    )
                    isLoading = true
                }
                resultList.add(coinBean)
            }
            parcelableResults.addAll(resultList)
        }

        CoinRecognitionCorrectionActivity.start(
            this@CoinRecognitionMultiScanActivity,
            frontImage,
            backImage,
            parcelableResults
        )
        // The scan screen closes once the correction screen has been launched.
        finish()
    }

    override fun initData() {
        ReportConfigUtil.config = null

        val sp = LocalStore.getDefault()
        // Counts multi-camera recognitions by reading, incrementing and storing, so the first
        // visit stores 1.
        var times = sp.getInt("sp_multi_camera_ident_count", 0)
        sp.putInt("sp_multi_camera_ident_count", ++times)

        frontImage = intent?.getParcelableExtra("frontImg")
        backImage = intent?.getParcelableExtra("backImg")
        // A missing extra defaults to true, which makes recognition start immediately without a
        // cutout.
        isFromCorrection = intent.getBooleanExtra("isFromCorrection", true)

        binding.icon1.loadImage(frontImage?.getOriginFilePath())

        if(isFromCorrection == true){
            startRecognition()
        }else{
            // Recognition then waits for the cutout done signal observed in initView().
            multiViewModel.startCutout(frontImage, backImage)
        }

        viewModel.startJob()
    }

    private fun createMultiViewModel(): MultiCoinRecognitionViewModel {
        return ViewModelProvider(this)[MultiCoinRecognitionViewModel::class.java]
    }

    private fun startRecognition() {
        val frontImageList = frontImage?.getDetectBoxList()
        val backImageList = backImage?.getDetectBoxList()

        val totalSize = frontImageList?.size ?: 0
        // Caps the batch at three boxes. Smaller lists are sent as they are, and a null front list
        // counts as size 0 and passes through as null.
        if (totalSize >= 3){
            // Only the first three coins are recognized right away
            val subFrontImageList = frontImageList?.subList(0, 3)
            val subBackImageList = backImageList?.subList(0, 3)
            viewModel.recognizeMultiCoins(subFrontImageList, subBackImageList)
        }else{
            viewModel.recognizeMultiCoins(frontImageList, backImageList)
        }
    }

    companion object {
        fun start(
            context: Context?,
            isFromCorrection: Boolean,
            frontImage: ScanImgFileInfoBean?,
            backImage: ScanImgFileInfoBean?
        ) {
            val mFrontImageList = frontImage?.getDetectBoxList()
            val mBackImageList = backImage?.getDetectBoxList()
            // If either side lacks a box list, or either list is empty, the call ends without
            // launching the screen.
            if (mFrontImageList == null) return
            if (mBackImageList == null) return

            // Trim both sides to the same number of detected coins
            val minSize = min(mFrontImageList.size, mBackImageList.size)
            if (minSize <= 0) return
            // For example, 4 front boxes and 2 back boxes leave the first 2 on each side. The
            // caller's beans are updated before the null-context check, so trimming happens even
            // when nothing is launched.
            val subFrontImageList = mFrontImageList.take(minSize).toMutableList()
            val subBackImageList = mBackImageList.take(minSize).toMutableList()
            frontImage?.setDetectBoxList(subFrontImageList)
            backImage?.setDetectBoxList(subBackImageList)

            context ?: return
            val intent = Intent(context, CoinRecognitionMultiScanActivity::class.java)
            // These extras use the same keys that initData() reads back.
            intent.putExtra("isFromCorrection", isFromCorrection)
            intent.putExtra("frontImg", frontImage)
            intent.putExtra("backImg", backImage)
            context.startActivity(intent)
        }
    }
}
