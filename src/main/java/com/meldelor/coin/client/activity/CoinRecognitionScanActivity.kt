/*
 * Runs the waiting screen between capturing coin, note or box images and showing the recognition
 * result. Images, source and set details arrive as intent extras from the companion launchers.
 * initData sets up the LiveData and Messenger observers first, then either starts recognition or
 * hands off to the subscription intercept screen. startRecognition plays the active scan view's
 * animation, starts the view model's timeout job, and sends a box request through the shared OCR
 * recognizer or a coin/note request through the view model. Each result handler picks the report
 * config, opens CoinRecognitionResultActivity or the unmatched page, and closes this screen.
 */
package com.meldelor.coin.client.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.collect.SetDetailListActivity
import com.meldelor.coin.client.activity.pay.SubscriberIdentifyInterceptActivity
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.bean.recognize.QueryBoxRecognitionBindStateBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionScanBinding
import com.meldelor.coin.client.util.CoinFileUploadManager
import com.meldelor.coin.client.util.config.AppCacheManager
import com.meldelor.coin.client.viewmodel.CoinRecognitionScanViewModel
import com.meldelor.coin.client.viewmodel.FiveSecondsError
import com.meldelor.coin.client.viewmodel.TenSecondsError
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.activity.BaseReportActivity
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.uikit.dialog.FancyDialog
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer

/**
 * All state below is filled once in initView from the launching intent, then read by the observers
 * and by startRecognition.
 */
class CoinRecognitionScanActivity :
    BaseActivity<CoinRecognitionScanViewModel, ActivityCoinRecognitionScanBinding>() {
    private var frontImage: ScanImgFileInfoBean? = null
    private var backImage: ScanImgFileInfoBean? = null
    private var recognitionDialog: FancyTextCenterDialog? = null
    /**
     * Used when the intent has no "source" extra, and compared against "1", "2" and "3" to choose
     * coin or note handling and the tip style.
     */
    private var source = "2"
    /**
     * Set only by startFromBoxWithTransition; it picks the scan view, the tip target and the box
     * request branch.
     */
    private var isFromBox = false
    private var setUri: String? = null
    private var setName: String? = null
    /**
     * On the coin/note path this selects the view model's auto-collect request, and it is passed
     * on to every startFromCollection call.
     */
    private var autoCollect = false
    /**
     * Set once a coin result screen is launched, so onResume finishes this activity later instead
     * of finishing it right after the launch.
     */
    private var resultOpened = false

    /**
     * Created only on first use, inside the isNetworkRateLive observer.
     */
    private val googleLoginUtil: GoogleLoginUtil by lazy { GoogleLoginUtil(context2) }

    override fun initView() {
        setActivityTitle(null)

        // Beans built by startScan are never null but may carry a null path, e.g. a one-path list
        // gives a back bean whose path is null; the transition launchers can pass a null bean
        // instead.
        frontImage = intent?.getParcelableExtra("frontImg")
        backImage = intent?.getParcelableExtra("backImg")
        source = intent?.getStringExtra("source")
            ?: "2"
        isFromBox = intent?.getBooleanExtra("isFromBox", false) ?: false
        autoCollect = intent?.getBooleanExtra(IntentConfig.IS_AUTO_COLLECT, false) ?: false
        setUri = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_URI)
        setName = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_NAME)
        // This is -1f when the extra is absent, because the launchers add it only for a non-null
        // focal length, and null only when intent itself is null. The view model stores it and
        // gives it back through getCameraParam for box requests.
        val focal = intent?.getFloatExtra("cameraMagnificationRatio", -1f)
        viewModel.setCameraParam(focal)

        // 根据入口决定展示的扫描视图
        binding.boxScanView.setVisibleOrGone(isFromBox)
        // Exactly one of the two scan views is visible, and later calls to showTip and to the
        // animation methods go to that view.
        binding.coinAndNoteScanView.setVisibleOrGone(!isFromBox)
        if (isFromBox) {
            binding.boxScanView.showCoinImages(this, source, frontImage, backImage)
        } else {
            binding.coinAndNoteScanView.bindImages(this, source, frontImage, backImage)
        }

        // Jumps to the set detail list with the current set and closes the scan screen.
        binding.backToCollections.setOnSafeClick {
            SetDetailListActivity.launch(context2, true, setUri, setName)
            finish()
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        StatusBarUtil.applyStatusBarPadding(this, binding.clTitle)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        // Unlike the other three result observers, this one does not finish. The coin scan view's
        // two images are passed as shared elements, and the screen is closed later through
        // resultOpened.
        viewModel.coinResult.observe(this) {
            // Emissions that arrive while the activity is finishing are ignored.
            if (isFinishing) return@observe
            binding.coinAndNoteScanView.hideScanLine()
            binding.boxScanView.hideScanLine()

            // Report config "50" is kept only when sourceId is "50"; every other entry reports as
            // "29". The same choice is repeated in each result observer.
            if (sourceId == "50") {
                ReportConfigUtil.config = "50"
            } else {
                ReportConfigUtil.config = "29"
            }
            CoinRecognitionResultActivity.startFromScan(
                activity = this,
                recognizeResult = it?.data,
                setUri = setUri,
                setName = setName,
                sharedImage1 = binding.coinAndNoteScanView.getAnimationImgOne(),
                sharedImage2 = binding.coinAndNoteScanView.getAnimationImgTwo()
            )
            resultOpened = true
        }

        // Note results open the result screen without shared images and finish immediately.
        viewModel.noteResult.observe(this) {
            if (isFinishing) return@observe
            binding.coinAndNoteScanView.hideScanLine()
            binding.boxScanView.hideScanLine()

            if (sourceId == "50") {
                ReportConfigUtil.config = "50"
            } else {
                ReportConfigUtil.config = "29"
            }
            CoinRecognitionResultActivity.startFromScan(
                activity = this,
                recognizeResult = it?.data,
                setUri = setUri,
                setName = setName,
                sharedImage1 = null,
                sharedImage2 = null
            )
            finish()
        }

        // A saved collection forwards only its collectUri, together with the set details and
        // autoCollect.
        viewModel.collectResult.observe(this) {
            if (isFinishing) return@observe
            binding.coinAndNoteScanView.hideScanLine()
            binding.boxScanView.hideScanLine()

            if (sourceId == "50") {
                ReportConfigUtil.config = "50"
            } else {
                ReportConfigUtil.config = "29"
            }
            CoinRecognitionResultActivity.startFromCollection(
                context = this,
                collectUri = it?.data?.collectUri,
                setUri = setUri,
                setName = setName,
                autoCollect = autoCollect
            )
            finish()
        }

        // When collecting fails, the plain recognition data in the error result is shown instead.
        viewModel.collectErrorResult.observe(this) {
            if (isFinishing) return@observe
            binding.coinAndNoteScanView.hideScanLine()
            binding.boxScanView.hideScanLine()

            if (sourceId == "50") {
                ReportConfigUtil.config = "50"
            } else {
                ReportConfigUtil.config = "29"
            }
            CoinRecognitionResultActivity.startFromScan(
                activity = this,
                recognizeResult = it?.data,
                setUri = setUri,
                setName = setName,
                sharedImage1 = null,
                sharedImage2 = null
            )
            finish()
        }

        // With source "3", which every startScan launch uses, tips are shown with false and the
        // ten-second stage is ignored. Other sources pass true and, in box mode, reveal
        // llBoxScanTips at ten seconds. Any value that is neither FiveSecondsError nor
        // TenSecondsError opens the failure dialog.
        viewModel.countdownTip.observe(this) {
            if (source == "3") {
                if (it is FiveSecondsError) {
                    if (isFromBox) {
                        binding.boxScanView.showTip(
                            false, getString(R.string.Recognizing_grading_information)
                        )
                    } else {
                        binding.coinAndNoteScanView.showTip(
                            false, getString(R.string.Accelerating_recognition_)
                        )
                    }
                } else if (it is TenSecondsError) {
                    return@observe
                } else {
                    showRecognitionFailedDialog()
                }
            } else {
                if (it is FiveSecondsError) {
                    if (isFromBox) {
                        binding.boxScanView.showTip(
                            true, getString(R.string.Recognizing_grading_information)
                        )
                    } else {
                        binding.coinAndNoteScanView.showTip(
                            true, getString(R.string.Accelerating_recognition_)
                        )
                    }
                } else if (it is TenSecondsError) {
                    if (isFromBox) {
                        binding.llBoxScanTips.visibility = View.VISIBLE
                    }
                } else {
                    showRecognitionFailedDialog()
                }
            }
        }

        // An upload failure leads to the same dialog as a timeout.
        viewModel.uploadFailedLiveData.observe(this) {
            showRecognitionFailedDialog()
        }

        // Any non-null value, true or false, triggers the retry below; null is ignored.
        viewModel.isNetworkRateLive.observe(this) { isSuccess ->
            if (isSuccess != null) {
                // Clears the pending report entries for both image paths before the retry.
                frontImage?.getFilePath()?.let { CoinFileUploadManager.clearReportList(it) }
                backImage?.getFilePath()?.let { CoinFileUploadManager.clearReportList(it) }
                // The retry calls the view model directly, so the scan animation, the timeout job
                // and the box branch of startRecognition are not run again. A failed sign-in
                // closes the screen.
                googleLoginUtil.signIn { success ->
                    if (success) {
                        viewModel.resetRequestState()
                        viewModel.startRecognition(source, frontImage, backImage)
                    } else {
                        finish()
                    }
                }
            }
        }

        // Messages 10056 and 10057 both run the full startRecognition. When the intercept screen
        // below is opened, these messages are the only way recognition starts.
        Messenger.getInstance().observe(this, 10056, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                startRecognition()
            }
        })

        Messenger.getInstance().observe(this, 10057, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                startRecognition()
            }
        })

        // Message 10058 closes the scan screen without reporting.
        Messenger.getInstance().observe(this, 10058, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                finish()
            }
        })

        val recognitionLimit = AppCacheManager.instance.recognitionLimit
        // Subscribers skip the recognition limit check entirely.
        if (GoogleBillingStateUtil.isSubscribed()) {
            startRecognition()
            return
        }
        // Status "1" and status "2" each set their own report config before the intercept screen
        // receives the images and source. Any other status, including a missing limit, starts
        // recognition at once.
        if (recognitionLimit?.status == "1" || recognitionLimit?.status == "2") {
            if (recognitionLimit.status == "1") {
                ReportConfigUtil.config = "10001"
            } else if (recognitionLimit.status == "2") {
                ReportConfigUtil.config = "10002"
            }
            SubscriberIdentifyInterceptActivity.start(context2, frontImage, backImage, source)
        } else {
            startRecognition()
        }
    }

    /**
     * Runs on back press: it marks the view model as reported, then reports both image paths with
     * code "11".
     */
    private fun uploadCurrentImages() {
        viewModel.setReported(true)
        CoinFileUploadManager.reportRecognition(
            source = source,
            fp1 = frontImage?.getFilePath(),
            fp2 = backImage?.getFilePath(),
            code = "11"
        )
    }

    private fun showRecognitionFailedDialog() {
        // Dismisses any earlier dialog, so repeated failures leave a single dialog on screen.
        recognitionDialog?.dismiss()
        recognitionDialog = FancyTextCenterDialog(context2)
        recognitionDialog?.setTitleText(getString(R.string.Recognition_Failed))
        recognitionDialog?.setText(
            getString(R.string.Sorry_coin_recognition_could_not_be_completed_Please_check_your_network_connection_)
        )
        // Both buttons finish the activity; this one first opens the system Settings screen.
        recognitionDialog?.setRightButton(context2?.getString(R.string.Check_), object : FancyDialog.OnDialogButtonClickListener {
            override fun onButtonClick(): Boolean {
                startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                finish()
                return true
            }
        })
        recognitionDialog?.setTitleColor(resources.getColor(R.color.black))
        recognitionDialog?.setLeftButtonColor(resources.getColor(R.color.text2))
        recognitionDialog?.setRightButtonColor(resources.getColor(R.color.color_ca0e2d))
        recognitionDialog?.setCancelable(true)
        recognitionDialog?.setLeftButton(context2?.getString(R.string.Cancel), object : FancyDialog.OnDialogButtonClickListener {
            override fun onButtonClick(): Boolean {
                finish()
                return true
            }
        })
        recognitionDialog?.commitAllowStateLoss()
    }

    /**
     * Called from initData or from messages 10056 and 10057.
     */
    private fun startRecognition() {
        // 启动当前使用的扫描视图动画
        if (isFromBox) {
            binding.boxScanView.playTxtAndScanAnimation(
                source,
                frontImage,
                backImage,
            )
        } else {
            binding.coinAndNoteScanView.playTxtAndScanAnimation(
                source,
                frontImage,
                backImage,
            )
        }
        // The timeout job drives the countdown tips. needUpload is false only for source "3".
        // Sources "1" and "2" are coins; every other source is recognised as a note, whose last
        // tip waits longer.
        viewModel.startJob(source == "1", source != "1" && source != "2")

        if (isFromBox) {
            // setUri/setName are not part of the box request; they are handed to the result screen
            // when message 10052 answers.
            AppCacheManager.instance.ocrRecognize.startBoxRecognize(
                source,
                frontImage,
                backImage,
                viewModel.getCameraParam(),
                true,
                null,
                null
            )

            // Box results arrive in a Bundle. A failure or an empty collectUri leaves the screen
            // waiting. isProcess defers to a bind-state query by bizId, and bindStateResult below
            // handles its answer.
            Messenger.getInstance().observe(this, 10052, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    val isSuccess = bundle.getBoolean("isSuccess")
                    if (isSuccess) {
                        val bizId = bundle.getString("bizId")
                        val collectUri = bundle.getString("collectUri")
                        val isProcess = bundle.getBoolean("isProcess")
                        val isUnmatchedBoxCoin = bundle.getString("isUnmatchedBoxCoin")
                        if (isProcess) {
                            viewModel.queryBoxRecognitionBindState(bizId)
                            return
                        }
                        if (ObjectUtils.isNotEmpty(collectUri)) {
                            if (isUnmatchedBoxCoin == "1") {
                                // 无匹配钱币，进入未匹配页
                                UnmatchedRecognitionResultActivity.start(
                                    context2,
                                    collectUri
                                )
                                finish()
                                return
                            }
                            CoinRecognitionResultActivity.startFromCollection(
                                context = context2,
                                collectUri = collectUri,
                                setUri = setUri,
                                setName = setName,
                                autoCollect = autoCollect
                            )
                            finish()
                        }
                    }
                }
            })

            // Uses the same routing as the 10052 handler: isUnmatchedBoxCoin "1" goes to the
            // unmatched page and any other value to the collection result. Values that are not a
            // QueryBoxRecognitionBindStateBean, or that have an empty collectUri, are ignored.
            viewModel.bindStateResult.observe(this) { state ->
                val it = state as? QueryBoxRecognitionBindStateBean ?: return@observe
                if (ObjectUtils.isNotEmpty(it.collectUri)) {
                    if (it.isUnmatchedBoxCoin == "1") {
                        UnmatchedRecognitionResultActivity.start(
                            context2,
                            it.collectUri
                        )
                        finish()
                        return@observe
                    }
                    CoinRecognitionResultActivity.startFromCollection(
                        context = context2,
                        collectUri = it.collectUri,
                        setUri = setUri,
                        setName = setName,
                        autoCollect = autoCollect
                    )
                    finish()
                }
            }
        } else {
            // On the coin/note path, autoCollect selects the auto-collect request, which also
            // receives setUri.
            if (autoCollect) {
                if (!isFromBox) {
                    viewModel.startRecognitionFromAutoCollect(source, frontImage, backImage, isFromBox, setUri)
                }
            } else {
                viewModel.startRecognition(source, frontImage, backImage)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Reports the images before leaving, and the zero transition closes the screen without
        // animation.
        uploadCurrentImages()
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Scan view animations are stopped before the base teardown, and the dialog is dismissed
        // after it.
        binding.coinAndNoteScanView.stopAnimations()
        binding.boxScanView.releaseAnimations()
        super.onDestroy()
        recognitionDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // This is true only after a coin result was launched, so coming back to this screen from
        // that result closes it.
        if (resultOpened) {
            finish()
        }
    }

    companion object {
        /**
         * Always launches with source "3" and without isFromBox; the source argument is sent under
         * "coinCategory" instead. Image beans are built from the first two paths.
         * overridePendingTransition turns off the launch animation, and nothing happens when
         * context is null.
         */
        fun startScan(
            context: Activity?,
            imgList: List<String>,
            source: String? = null,
            focalLength: Float? = null,
            setUri: String? = null,
            setName: String? = null,
            autoCollect: Boolean? = false
        ) {
            // Carries the caller's "50" report config into the scan; other callers leave the
            // config unchanged.
            if (context is BaseReportActivity) {
                if ("50" == context.sourceId) {
                    ReportConfigUtil.config = "50"
                }
            }
            context?.let {
                val intent = Intent(it, CoinRecognitionScanActivity::class.java)
                intent.putExtra(
                    "frontImg", ScanImgFileInfoBean(
                        filePath = imgList.getOrNull(0)
                    )
                )
                intent.putExtra(
                    "backImg", ScanImgFileInfoBean(
                        filePath = imgList.getOrNull(1)
                    )
                )
                intent.putExtra(
                    "source",
                    "3"
                )
                intent.putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                intent.putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
                intent.putExtra(IntentConfig.IS_AUTO_COLLECT, autoCollect)
                source?.let { src -> intent.putExtra("coinCategory", src) }
                focalLength?.let { focal ->
                    intent.putExtra("cameraMagnificationRatio", focal)
                }
                it.startActivity(intent)
            }
            context?.overridePendingTransition(0, 0)
        }

        /**
         * Box entry point: it sets isFromBox and maps ivCoinOne and ivCoinTwo to the
         * shared-element names. Unlike the other two launchers, it leaves ReportConfigUtil.config
         * untouched. A missing list item leaves that image extra null.
         */
        fun startFromBoxWithTransition(
            context: Activity?,
            source: String?,
            imgList: List<ScanImgFileInfoBean?>,
            focalLength: Float?,
            setUri: String?,
            setName: String?,
            autoCollect: Boolean?,
            ivCoinOne: View,
            ivCoinTwo: View
        ) {
            context?.let {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    Pair(ivCoinOne, IntentConfig.SCAN_SHARED_IMAGE_1),
                    Pair(ivCoinTwo, IntentConfig.SCAN_SHARED_IMAGE_2)
                )
                val intent = Intent(it, CoinRecognitionScanActivity::class.java)
                intent.putExtra("frontImg", imgList.getOrNull(0))
                intent.putExtra("backImg", imgList.getOrNull(1))
                intent.putExtra("source", source)
                intent.putExtra("isFromBox", true)
                intent.putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                intent.putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
                intent.putExtra(IntentConfig.IS_AUTO_COLLECT, autoCollect)
                focalLength?.let { focal ->
                    intent.putExtra("cameraMagnificationRatio", focal)
                }
                it.startActivity(intent, options.toBundle())
            }
        }

        /**
         * Coin/note entry point with the same shared-element transition. The caller's source is
         * passed through unchanged, and the "50" report config is carried over as in startScan.
         */
        fun startWithTransition(
            context: Activity?,
            source: String?,
            imgList: List<ScanImgFileInfoBean?>,
            focalLength: Float?,
            setUri: String?,
            setName: String?,
            autoCollect: Boolean?,
            ivCoinOne: View,
            ivCoinTwo: View
        ) {
            context?.let {
                if (it is BaseReportActivity) {
                    if ("50" == it.sourceId) {
                        ReportConfigUtil.config = "50"
                    }
                }
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    Pair(ivCoinOne, IntentConfig.SCAN_SHARED_IMAGE_1),
                    Pair(ivCoinTwo, IntentConfig.SCAN_SHARED_IMAGE_2)
                )
                val intent = Intent(it, CoinRecognitionScanActivity::class.java)
                intent.putExtra("frontImg", imgList.getOrNull(0))
                intent.putExtra("backImg", imgList.getOrNull(1))
                intent.putExtra("source", source)
                intent.putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                intent.putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
                intent.putExtra(IntentConfig.IS_AUTO_COLLECT, autoCollect)
                focalLength?.let { focal ->
                    intent.putExtra("cameraMagnificationRatio", focal)
                }
                it.startActivity(intent, options.toBundle())
            }
        }
    }
}
