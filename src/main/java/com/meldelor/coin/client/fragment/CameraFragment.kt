/*
 * Runs the camera screen that recognizes coins, notes or boxes, one mode at a time. `initView`
 * builds the three content views, a pager that shows the selected modes, the camera pipeline
 * (`DetectControl`), the mode wheel and the auto-shot helper, in that order. Live frames are
 * filtered by category and sent to the coin view. Shutter, auto-shot and album input all end in a
 * content view, and the shared `capturing` flag stops two captures from running at once. When a
 * content view recognizes something it clears the other modes and sets `refreshOnResume`, and
 * `onResume` then starts a new detection session.
 */
package com.meldelor.coin.client.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.recognition.BatchTaskCameraActivity
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.databinding.FragmentCoinRecoginitionCameraLayoutBinding
import com.meldelor.coin.client.dialog.CameraPermissionRequestDialog
import com.meldelor.coin.client.dialog.base.CommonVerticalBtnDialog
import com.meldelor.coin.client.helper.listener.OnRecognitionListener
import com.meldelor.coin.client.helper.recognition.CameraCountrySelectHelper
import com.meldelor.coin.client.helper.recognition.CameraSwitchHelper
import com.meldelor.coin.client.util.SensorEventListenerHelper
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.util.report.CameraInitReportUtil
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.client.util.report.DetectReportUtil
import com.meldelor.coin.client.util.yolov8.AutoShotHelper
import com.meldelor.coin.client.util.yolov8.camerax.DetectControl
import com.meldelor.coin.client.viewmodel.CoinRecognitionViewModel
import com.meldelor.coin.client.widgets.TakeCaptureButton
import com.meldelor.coin.client.widgets.coin.BoxRecognitionContentView
import com.meldelor.coin.client.widgets.coin.CoinRecognitionContentView
import com.meldelor.coin.client.widgets.note.NoteRecognitionContentView
import com.meldelor.coin.extensions.orEmptyText
import com.meldelor.coin.extensions.px
import com.meldelor.coin.extensions.setOnSingleClickListener
import com.meldelor.coin.extensions.setVisible
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.AppBackgroundUtil
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.store.CoinConfigStore
import com.meldelor.coin.lib.util.view.AnimationUtil
import java.io.File
import java.util.UUID

/**
 * Fragment that wires the camera pipeline to the selected mode. Its mode is read only through
 * `countrySelectHelper`, via `isCoinSupported`, `isNoteSupported` and `isBoxSupported`.
 */
class CameraFragment : BaseFragment<CoinRecognitionViewModel, FragmentCoinRecoginitionCameraLayoutBinding>() {


    /**
     * Links the touch view, the wheel, the pager and the blur view. It reports scrolls and page
     * changes back through the listener set in `initView`.
     */
    private var cameraSwitchHelper: CameraSwitchHelper? = null

    /**
     * Holds the selected mode and the list of recognition entries for the current country. It
     * feeds the pager count, the wheel items and every mode check.
     */
    private var countrySelectHelper: CameraCountrySelectHelper? = null

    /**
     * Created in `initListener`, not `initView`. Coin frames that arrive before `initData` runs
     * pass null to `onFrameDetected`.
     */
    private var sensorHelper: SensorEventListenerHelper? = null

    /**
     * Created in `initView` after the pager is built. Every use goes through `?.`, so calls made
     * before that do nothing.
     */
    private var detectControl: DetectControl? = null
    /**
     * Created on the first shutter sound and released in `onDestroy`.
     */
    private var shutterPlayer: MediaPlayer? = null


    /**
     * The coin and note views are always created. The box view exists only when the `IS_SHOW_BOX`
     * argument was true.
     */
    private var coinContentView: CoinRecognitionContentView? = null
    private var boxContentView: BoxRecognitionContentView? = null
    private var noteContentView: NoteRecognitionContentView? = null

    private var detailSetUri: String? = null  //合集uri
    private var detailSetName: String? = null  //合集名称
    private var showBox: Boolean = false  //是否展示盒子识别
    private var autoCollect: Boolean = false  //是否自动收藏

    /**
     * Built after `detectControl`. Detection callbacks that fire earlier skip it through `?.`.
     */
    private var autoShotHelper: AutoShotHelper? = null
    /**
     * Set by the `onRecognized` of any content view. It is read and cleared once in `onResume`,
     * which then restarts the detection session.
     */
    private var refreshOnResume: Boolean = false


    /**
     * The steps run in a fixed order. The arguments are read before `CameraCountrySelectHelper`,
     * which needs `showBox`. The content views exist before the pager adapter, which returns them
     * as pages. `DetectControl` is bound to the preview last, and the auto-shot helper is built
     * after it.
     */
    override fun initView() {
        //埋点
        AppReportManager.appReportVisit("4")
        FirebaseAnalyticsUtil.logEvent("camera_page_show")
        // Counters are cleared here and again in `onResume` whenever a refresh is pending.
        DetectReportUtil.resetCounters()
        // Without arguments the set uri and set name stay null and both flags stay false.
        arguments?.apply {
            detailSetUri = getString(IntentConfig.SET_DETAIL_SET_URI)
            detailSetName = getString(IntentConfig.SET_DETAIL_SET_NAME)
            showBox = getBoolean(IntentConfig.IS_SHOW_BOX)
            autoCollect = getBoolean(IntentConfig.IS_AUTO_COLLECT)
        }

        countrySelectHelper = CameraCountrySelectHelper(hostActivity, binding.viewPager, showBox)
        // `hostActivity!!` throws if the fragment is not attached while its view is being created.
        coinContentView = CoinRecognitionContentView(hostActivity!!)
        coinContentView?.apply {
            setIsAncientCoin(false)
            setupAutoModeSwitch(binding.llAutoMode, binding.fancySwitch)
        }
        // This is the only listener that forwards detection boxes and bitmaps to `autoShotHelper`
        // and turns a focus tap into `detectControl.focusAt`. The note and box listeners leave
        // `onFocus` empty.
        coinContentView?.setOnRecognitionListener(object : OnRecognitionListener {
            override fun onDetectBox(bean: DetectBoxInfoBean?) {
                super.onDetectBox(bean)
                autoShotHelper?.onDetectBox(bean)
            }

            override fun onDetectBitmap(bitmap: Bitmap, bean: DetectBoxInfoBean?) {
                super.onDetectBitmap(bitmap, bean)
                autoShotHelper?.onDetectBitmap(bitmap, bean)
            }

            override fun isAutoMode(): Boolean {
                return autoShotHelper?.isAutoModeOn() ?: false
            }

            override fun interceptRecognition(): Boolean {
                return false
            }


            override fun isAutoCollect(): Boolean {
                return autoCollect
            }

            override fun collectionUri(): String? {
                return detailSetUri
            }

            override fun collectionName(): String? {
                return detailSetName
            }

            // A coin result clears the note images and the box recognition. After any recognition,
            // only the mode that just finished keeps its state.
            override fun onRecognized() {
                //需要刷新
                refreshOnResume = true
                noteContentView?.resetImages()
                boxContentView?.resetRecognition()
            }

            override fun currentZoomRatio(): Float? {
                // Null until `detectControl` is built.
                return detectControl?.zoomRatio
            }

            override fun onFocus(x: Float, y: Float) {
                detectControl?.focusAt(x, y)
            }

        })

        noteContentView = NoteRecognitionContentView(hostActivity!!)
        noteContentView?.setOnRecognitionListener(object : OnRecognitionListener {
            override fun isAutoCollect(): Boolean {
                return autoCollect
            }

            override fun collectionUri(): String? {
                return detailSetUri
            }

            override fun collectionName(): String? {
                return detailSetName
            }

            override fun onFocus(x: Float, y: Float) {}

            // A note result clears the coin images and the box recognition, in the same way as the
            // coin listener.
            override fun onRecognized() {
                //需要刷新
                refreshOnResume = true
                coinContentView?.clearImages()
                boxContentView?.resetRecognition()
            }

            override fun currentZoomRatio(): Float? {
                return detectControl?.zoomRatio
            }
        })

        // When `showBox` is false, `boxContentView` stays null and the listener call below is
        // skipped.
        if (showBox) {
            boxContentView = BoxRecognitionContentView(hostActivity!!)
        }
        boxContentView?.setOnRecognitionListener(object : OnRecognitionListener {
            override fun isAutoCollect(): Boolean {
                return autoCollect
            }

            override fun collectionUri(): String? {
                return detailSetUri
            }

            override fun collectionName(): String? {
                return detailSetName
            }

            override fun onFocus(x: Float, y: Float) {}

            // A box result clears the coin and note images.
            override fun onRecognized() {
                //需要刷新
                refreshOnResume = true
                coinContentView?.clearImages()
                noteContentView?.resetImages()
            }

            override fun currentZoomRatio(): Float? {
                return detectControl?.zoomRatio
            }
        })

        binding.viewPager.apply {
            // Keeps up to three pages alive on each side, so neighbouring content views are not
            // torn down while the user swipes between modes.
            setOffscreenPageLimit(3)
            adapter = object : PagerAdapter() {
                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view == `object`
                }

                override fun getCount(): Int {
                    // The page count is the size of the current country's `recognizeEnter` list,
                    // or 0 when there is no country or no list.
                    return countrySelectHelper?.getCurrentCountry()?.recognizeEnter?.size ?: 0
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    // Each entry name picks a page: "coinMachine" gives the coin view, "note"
                    // gives the note view, and any other name gives the box view. The box view
                    // exists only when `showBox` was set.
                    val name = countrySelectHelper?.getCurrentCountry()?.recognizeEnter?.get(position)
                    if (name == "coinMachine") {
                        coinContentView?.apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            container.addView(this)
                        }
                        // The view itself serves as the page key, which matches the identity check
                        // in `isViewFromObject`.
                        return coinContentView!!
                    } else if (name == "note") {
                        noteContentView?.apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            container.addView(this)
                        }
                        return noteContentView!!
                    } else {
                        boxContentView?.apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            container.addView(this)
                        }
                        return boxContentView!!
                    }
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    // A key that is not a View casts to null, so nothing is removed for it.
                    container.removeView(`object` as? View)
                }

                override fun getItemPosition(`object`: Any): Int {
                    // Returning `POSITION_NONE` makes `notifyDataSetChanged` in
                    // `refreshCountryTabs` destroy and rebuild every page after the mode list
                    // changes.
                    return POSITION_NONE
                }
            }
        }
        binding.clTopRoot.setPadding(
            0, StatusBarUtil.getStatusBarHeight(ContextHolder.getContext()), 0, 0
        )
        //控制相机流程
        detectControl = DetectControl(
            hostActivity!!, viewLifecycleOwner, object : DetectControl.OnDetectControlListener {
                // Coin mode restores the saved zoom label, which defaults to "1x". Note and box
                // modes start at "0.5x". In each case `applyZoomRatio` turns the label into a
                // camera zoom.
                override fun onCameraReady() {
                    if (isCoinSupported()) {
                        binding.tvZoomRatio.text = LocalStore.getDefault().getString("sp_recognition_coin_zoom_ratio", "1x")
                        applyZoomRatio()
                    } else if (isNoteSupported()) {
                        binding.tvZoomRatio.text = "0.5x"
                        applyZoomRatio()
                    } else if (isBoxSupported()) {
                        binding.tvZoomRatio.text = "0.5x"
                        applyZoomRatio()
                    }
                }

                override fun onDetectStop() {

                }

                // Only the note view reacts to orientation changes, through the rotate icon.
                override fun onOrientationChanged(state: Int) {
                    if (isNoteSupported()) {
                        noteContentView?.setNoteRotation(binding.ivRotate, state)
                    }
                }

                override fun onScreenBox(
                    scanBoxBean: ScreenBoxBean?, bitmap: Bitmap?
                ): Int {
                    // A frame whose box bean has code 1 goes to the coin view together with its
                    // first box. An empty list gives a null box. A null bean, or any other code,
                    // stops coin detection.
                    if (isCoinSupported()) {
                        scanBoxBean?.takeIf { it.code == 1 }?.also { box ->
                            coinContentView?.onFrameDetected(
                                bitmap, sensorHelper, box.detectBoxInfoList?.getOrNull(0), true, null
                            )
                        } ?: run {
                            coinContentView?.stopDetection()
                        }
                    }

                    return -222222
                }

                override fun onDetectStart() {

                }

                // Any raw detection counts as a target, even one the coin filter drops. It hides
                // the guide and notifies the auto-shot helper.
                override fun filterBoxes(
                    isSupportedMoldAreaOut: Boolean, detectBoxInfoBeans: ArrayList<DetectBoxInfoBean>?
                ): ScreenBoxBean {
                    //检测到目标，隐藏引导提示View
                    if (ObjectUtils.isNotEmpty(detectBoxInfoBeans)) {
                        autoShotHelper?.onTargetDetected()
                        binding.photographGuideView.hideAll()
                    }

                    if (isCoinSupported()) {
                        // Keeps the boxes whose category is accepted or is a zero code. A null
                        // input stays null. A non-empty input can still produce an empty list.
                        val screenBoxBean: ArrayList<DetectBoxInfoBean>? = detectBoxInfoBeans?.let { beans ->
                            val filtered = ArrayList<DetectBoxInfoBean>()
                            for (t in beans) {
                                if (CoinRecognitionUtil.isAcceptedType(t.category) || CoinRecognitionUtil.isZeroCode(t.category)) {
                                    filtered.add(t)
                                }
                            }
                            filtered
                        }
                        // Example: the boxes hold only one rejected category, so the filtered list
                        // is empty. The preview bitmap is then recorded as "not a coin" with that
                        // first category.
                        if (ObjectUtils.isNotEmpty(detectBoxInfoBeans) && ObjectUtils.isEmpty(screenBoxBean)) {
                            //被判定为不支持的币
                            detectControl?.previewBitmap?.let { DetectReportUtil.recordDetectNotCoin(it, detectBoxInfoBeans?.getOrNull(0)?.category) }
                        }
                        // Both branches return code 1. Outside coin mode the list is null, so no
                        // box reaches the coin view.
                        return ScreenBoxBean(1, screenBoxBean)
                    } else {
                        return ScreenBoxBean(1, null)
                    }
                }

                // Only a zoomed frame in coin mode is recognized from the raw bitmap. Afterwards
                // `onBackCaptureDone` resumes detection.
                override fun onZoomFrame(zoomed: Boolean, scanResults: ArrayList<DetectBoxInfoBean>?, rawBitmap: Bitmap) {
                    if (zoomed && isCoinSupported()) {
                        coinContentView?.takePictureFromPure(true, scanResults?.getOrNull(0), viewLifecycleOwner.lifecycleScope, bitmap = rawBitmap) {
                            onBackCaptureDone()
                        }
                    }
                }

                override fun forceFlashOff(): Boolean {
                    return false
                }

                // While auto mode is on and not paused, every manual capture is blocked. Otherwise
                // capture is blocked during a running capture, during an auto shot, or while the
                // coin dialog is showing. `onCaptureStart` reads this through
                // `detectControl.listener`.
                override fun isCaptureBlocked(): Boolean {
                    if (autoShotHelper?.isAutoModeOn() == true && autoShotHelper?.isPaused() == false) {
                        return true
                    }
                    return capturing || autoShotHelper?.isShooting() == true || coinContentView?.isDialogShowing() == true
                }

                override fun isDetectPaused(): Boolean {
                    // Note and box modes always report paused. Auto mode pauses detection whenever
                    // it is on, even when paused, which differs from `isCaptureBlocked`.
                    return autoShotHelper?.isAutoModeOn() == true || capturing || autoShotHelper?.isShooting() == true || coinContentView?.isDialogShowing() == true || isNoteSupported() || isBoxSupported()
                }

                private fun onBackCaptureDone() {
                    detectControl?.resumeDetect()
                }
            }).also {
            //绑定预览view
            it.initCamera(binding.cameraPreviewView)
        }
        coinContentView?.restartPreview()

        // Wheel scrolls drive coin focus only. Page changes select a new mode.
        cameraSwitchHelper = CameraSwitchHelper(
            cameraTouchView = binding.cameraTouchView,
            horizontalWheelView = binding.horizontalWheelView,
            viewPager = binding.viewPager,
            realtimeBlurView = binding.realtimeBlurView,
            onCameraSwitchListener = object : CameraSwitchHelper.OnCameraSwitchListener {
                override fun onScroll(currentValue: Float, offsetFactor: Float) {
                    if (isCoinSupported()) {
                        coinContentView?.focusAt(currentValue, offsetFactor)
                    }
                }

                override fun onScrollEnd(isZoomIn: Boolean) {
                    WPTLogger.debug("tag", "进行了缩放，是否放大 = $isZoomIn")
                }

                override fun getBitmap(): Bitmap? {
                    return detectControl?.previewBitmap
                }

                override fun onPageChanged() {
                    WPTLogger.debug("tag", "onPageChange == " + binding.viewPager.currentItem)
                    // Posted so that the pager's currentItem has settled before the wheel text is
                    // read and the mode is selected and stored.
                    binding.viewPager.post {
                        // Relies on the wheel items and the pager pages sharing indexes, since
                        // both are built from the current country in `refreshCountryTabs`.
                        val name = binding.horizontalWheelView.getItemText(binding.viewPager.currentItem)
                        countrySelectHelper?.selectByName(name)
                        // Rebuilds the pager and the wheel for the new mode, then the branches
                        // below store it under "sp_recognition_auto_state": 0 for coin, 1 for
                        // note, 2 for box.
                        refreshCountryTabs()
                        if (isCoinSupported()) {
                            CoinProcessNodesUtil.report(CoinProcessNodesUtil.modeSwitchNode(), mapOf("val" to "1"))
                            LocalStore.getDefault().putInt("sp_recognition_auto_state", 0)
                        } else if (isNoteSupported()) {
                            CoinProcessNodesUtil.report(CoinProcessNodesUtil.modeSwitchNode(), mapOf("val" to "0"))
                            LocalStore.getDefault().putInt("sp_recognition_auto_state", 1)
                        } else if (isBoxSupported()) {
                            LocalStore.getDefault().putInt("sp_recognition_auto_state", 2)
                        }
                        refreshCameraUi()
                    }
                }
            })


        // Auto shots come in two forms. `onShotBitmap` recognizes an already decoded frame through
        // `recognizeBitmap`. `onShotPhoto` takes a full capture through `takePhoto`.
        autoShotHelper = AutoShotHelper(hostActivity, binding.clRootView, binding.takeImage, object : AutoShotHelper.OnAutoShotListener {
            override fun onShotBitmap(bitmap: Bitmap, bean: DetectBoxInfoBean?) {
                recognizeBitmap(bitmap, bean) { success ->
                    val isFlip = bean != null && bean.category == 2 || bean != null && bean.category == 4
                    autoShotHelper?.onShotFinished(false, coinContentView?.hasOnlyFrontImage(), isFlip)
                    coinContentView?.setCurrentStateType(0)
                    // Plays the animation only after a successful coin recognition while the
                    // fragment is still resumed.
                    if (success && isCoinSupported() && isResumed) {
                        if (isFlip) {
                            coinContentView?.getTurnLottieView()?.playTurnAnimation(0, coinContentView?.hasOnlyFrontImage())
                        } else {
                            coinContentView?.getTurnLottieView()?.playTurnAnimation(1, coinContentView?.hasOnlyFrontImage())
                        }
                    }
                }
            }

            override fun onAutoShotStart() {
                if (isCoinSupported()) {
                    coinContentView?.resumeFramedScan()
                }
            }

            override fun onAutoShotStop() {
                coinContentView?.pauseFramedScan()
            }

            override fun onShotPhoto(bean: DetectBoxInfoBean?) {
                takePhoto(false, true, bean) { success ->
                    val isFlip = bean != null && bean.category == 2 || bean != null && bean.category == 4
                    autoShotHelper?.onShotFinished(false, coinContentView?.hasOnlyFrontImage(), isFlip)
                    coinContentView?.setCurrentStateType(0)
                    if (success && isCoinSupported() && isResumed) {
                        if (isFlip) {
                            coinContentView?.getTurnLottieView()?.playTurnAnimation(0, coinContentView?.hasOnlyFrontImage())
                        } else {
                            coinContentView?.getTurnLottieView()?.playTurnAnimation(1, coinContentView?.hasOnlyFrontImage())
                        }
                    }
                }
            }

        })

        // Installed after the content views exist, because the back callback reads their image
        // state.
        setupBillingAndBackHandler()

        requestCameraPermissions()

        // Opens a report session and enables detection. The background observer added here is
        // removed in `onDestroy`.
        CoinProcessNodesUtil.startSession()
        detectControl?.setDetectEnabled(true)
        AppBackgroundUtil.addObserver(appBackgroundChangeListener)
    }

    private fun showPermissionRequestDialog(permissions: List<String>) {
        // Does nothing once the fragment is detached. Otherwise the dialog's action opens system
        // settings for the denied permissions.
        val activity = hostActivity ?: return
        CameraPermissionRequestDialog(activity) {
            WPTPermission.jumpToPermissionSettings(hostActivity, permissions)
        }.show()
    }

    private fun showPermissionDeniedState() {
        // The visit is reported only when the denied panel becomes visible, not on later denials
        // while it is already shown. The retry click handler is replaced on each call.
        if (binding.clReqCameraPermissions.visibility != View.VISIBLE) {
            AppReportManager.appReportVisit("450002")
        }
        binding.clReqCameraPermissions.setVisible(true)
        binding.tvReqPermissionBtn.setOnSingleClickListener {
            AppReportManager.appReportClick("450003")
            requestCameraPermissions()
        }
    }

    //拍照并识别
    private fun takePhoto(isReverseSide: Boolean, isAutoShot: Boolean, scanBox: DetectBoxInfoBean?, function: (Boolean) -> Unit) {
        // Works as a reentrancy guard. When a capture is already running, or the fragment is not
        // resumed, the callback gets false at once and no photo is taken. `capturing` stays true
        // until a content view finishes or the capture fails.
        if (!capturing && isResumed) {
            capturing = true
            if (!isAutoShot) {
                // Only manual shots report a capture node. It is the back node once a front image
                // exists, and the front node otherwise.
                if (coinContentView?.hasFrontImage() == true) {
                    CoinProcessNodesUtil.report(CoinProcessNodesUtil.captureBackNode())
                } else {
                    CoinProcessNodesUtil.report(CoinProcessNodesUtil.captureFrontNode())
                }
            }
            val uuid = UUID.randomUUID().toString()
            // The name is the random UUID with its dashes removed, followed by the current millis
            // and ".jpg". It is stored in the "takecoin" cache subfolder.
            val fileName = "${uuid.replace("-", "")}${System.currentTimeMillis()}.jpg"
            val captureFile = File(FileUtil.getCacheSubDir(requireActivity(), "takecoin"), fileName)
            val takePictureTime = System.currentTimeMillis()
            detectControl?.also {
                it.takePhoto(captureFile, object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        val endTime = System.currentTimeMillis()
                        Log.e("tag", "总时间 = ${(endTime - takePictureTime) / 1000f}")

                        //拍照成功回调，音效 + 震动
                        ShockUtil.vibrate(hostActivity, 100L)
                        playShutterSound()
                        // The mode is checked when the image is saved, not when the shutter was
                        // pressed. A mode switch during capture changes which view receives the
                        // file.
                        if (isCoinSupported()) {
                            // The manual shutter passes `hasOnlyFrontImage` as `isReverseSide`, so
                            // a second coin photo goes through `takePictureFromPure`. A first
                            // photo goes through `takePicture` with the preview view.
                            if (isReverseSide) {
                                coinContentView?.takePictureFromPure(isAutoShot, scanBox, lifecycleScope, captureFile) {
                                    capturing = false
                                    binding.takeImage.resetCaptureState()
                                    function(true)
                                }
                            } else {
                                coinContentView?.takePicture(isAutoShot, scanBox, lifecycleScope, binding.cameraPreviewView, captureFile) {
                                    capturing = false
                                    binding.takeImage.resetCaptureState()
                                    function(true)
                                }
                            }
                        } else if (isNoteSupported()) {
                            noteContentView?.captureNote(lifecycleScope, binding.cameraPreviewView, captureFile) {
                                capturing = false
                                binding.takeImage.resetCaptureState()
                                function(true)
                            }
                        } else {
                            boxContentView?.takePicture(lifecycleScope, binding.cameraPreviewView, captureFile) {
                                capturing = false
                                binding.takeImage.resetCaptureState()
                                function(true)
                            }
                        }
                    }

                    // On failure, no sound or vibration plays. The flag and button are reset, a
                    // toast is shown, the error is reported and the caller gets false.
                    override fun onError(exception: ImageCaptureException) {
                        capturing = false
                        binding.takeImage.resetCaptureState()
                        FancyToast.show(ContextHolder.getContext(), ContextHolder.getContext().getString(R.string.Photo_capture_failed))
                        CameraInitReportUtil.reportTakePictureFail(exception)
                        function(false)
                    }
                })
            }
            // Returns early so that the false callback below runs only when the guard rejected the
            // call.
            return
        }
        function(false)
    }

    /**
     * Shared by `takePhoto` and `recognizeBitmap`, and read by `isCaptureBlocked` and
     * `isDetectPaused`, so one capture runs at a time.
     */
    private var capturing = false
    /**
     * Recognizes a bitmap the auto-shot helper already holds. Only coin mode recognizes it. In
     * other modes the vibration and sound still play, then the flag is released and the caller
     * gets false.
     */
    private fun recognizeBitmap(
        bitmap: Bitmap, bean: DetectBoxInfoBean?, function: (Boolean) -> Unit
    ) {
        if (!capturing && isResumed) {
            capturing = true
            //拍照成功回调，音效 + 震动
            ShockUtil.vibrate(hostActivity, 100L)
            playShutterSound()
            if (isCoinSupported()) {
                coinContentView?.takePictureFromPure(true, bean, viewLifecycleOwner.lifecycleScope, bitmap = bitmap) {
                    capturing = false
                    binding.takeImage.resetCaptureState()
                    function(true)
                }
            } else {
                capturing = false
                binding.takeImage.resetCaptureState()
                function(false)
            }
            return
        }
        function(false)
    }

    private fun playShutterSound() {
        // The player is created once and reused. `runCatching` swallows any failure from create or
        // start. Without a host activity no player is made and nothing plays.
        runCatching {
            if (shutterPlayer == null && hostActivity != null) {
                shutterPlayer = MediaPlayer.create(hostActivity, R.raw.camera_shutter)
            }
            shutterPlayer?.start()
        }
    }


    override fun initData() {
        // Runs right after initView, so the listeners are set once every view and helper exists.
        initListener()
    }

    //初始化监听
    private fun initListener() {
        // Bound to the fragment lifecycle. From here on, coin frames receive this helper instead
        // of null.
        sensorHelper = SensorEventListenerHelper(lifecycle, context)

        binding.takeImage.apply {
            setOnCaptureClickListener(object : TakeCaptureButton.CaptureClickListener {
                override fun onPermissionDenied() {
                    requestCameraPermissions()
                }

                // Goes ahead only when `detectControl` exists and its listener says capture is not
                // blocked. Otherwise the button is reset so it does not stay in its pressed state.
                override fun onCaptureStart() {
                    val listener = detectControl?.listener
                    if (listener != null && !listener.isCaptureBlocked()) {
                        if (isCoinSupported()) {
                            coinContentView?.getTurnLottieView()?.stopAndHide()
                        }
                        // Marks the shot as manual before capture, and `onShotFinished` is
                        // reported when the capture ends, whatever the result.
                        autoShotHelper?.setManualShot(true)

                        takePhoto(coinContentView?.hasOnlyFrontImage() ?: false, false, null) { result ->
                            autoShotHelper?.onShotFinished(isNoteSupported(), coinContentView?.hasOnlyFrontImage(), false)
                            coinContentView?.setCurrentStateType(0)
                            if (result) {
                                // After a coin capture that leaves only the front image, animation
                                // 1 plays. Note mode plays animation 2 and box mode plays the slab
                                // animation, each only while the fragment is resumed.
                                if (isCoinSupported() && isResumed && coinContentView?.hasOnlyFrontImage() == true) {
                                    coinContentView?.getTurnLottieView()?.playTurnAnimation(1, coinContentView?.hasOnlyFrontImage())
                                } else if (isNoteSupported() && isResumed) {
                                    noteContentView?.getTurnLottieView()?.playTurnAnimation(2, coinContentView?.hasOnlyFrontImage())
                                } else if (isBoxSupported() && isResumed) {
                                    boxContentView?.turnLottieView?.playSlabTurnAnimation()
                                }
                            }
                        }
                        return
                    }
                    binding.takeImage.resetCaptureState()
                }
            })
        }

        //相册tv点击监听，拍照tv点击监听，闪光灯点击监听
        binding.tvAlbum.setOnSingleClickListener {
            // The album needs camera permission first, then media permission. A denied media
            // request does nothing.
            ShockUtil.vibrateLight(hostActivity)
            if (!WPTPermission.hasCameraPermission(hostActivity)) {
                requestCameraPermissions()
                return@setOnSingleClickListener
            }
            WPTPermission.requestMediaImages(hostActivity, onGranted = {
                selectImage()
            }, onDenied = {})
        }
        binding.ivFlashlight.setOnSingleClickListener {
            AnimationUtil.playClickAnimation(binding.ivFlashlight) {
                //闪光灯状态切换
                if (!WPTPermission.hasCameraPermission(hostActivity)) {
                    requestCameraPermissions()
                } else {
                    detectControl?.toggleFlashlight(binding.ivFlashlight)
                }
            }
        }

        // The label holds the zoom state. A tap moves it 1x→2x, 2x→0.5x, 0.5x→1x. The "0.5x" label
        // asks the camera for 0.4. An unknown label leaves the zoom as it is but is still saved.
        binding.tvZoomRatio.setOnClickListener {
            // 1x -> 2x -> 0.5x -> 1x 循环切换
            when (binding.tvZoomRatio.text.toString()) {
                "1x" -> {
                    val zoomRatio = detectControl?.applyZoomRatio(2f)
                    binding.tvZoomRatio.text = "2x"
                    CoinProcessNodesUtil.report(
                        CoinProcessNodesUtil.zoomNode(),
                        mapOf(
                            "val" to "2",
                            "zoomRatio" to zoomRatio?.toString().orEmptyText()
                        )
                    )
                }

                "2x" -> {
                    val zoomRatio = detectControl?.applyZoomRatio(0.4f)
                    binding.tvZoomRatio.text = "0.5x"
                    CoinProcessNodesUtil.report(
                        CoinProcessNodesUtil.zoomNode(),
                        mapOf(
                            "val" to "0.5",
                            "zoomRatio" to zoomRatio?.toString().orEmptyText()
                        )
                    )
                }

                "0.5x" -> {
                    val zoomRatio = detectControl?.applyZoomRatio(1f)
                    binding.tvZoomRatio.text = "1x"
                    CoinProcessNodesUtil.report(
                        CoinProcessNodesUtil.zoomNode(),
                        mapOf(
                            "val" to "1",
                            "zoomRatio" to zoomRatio?.toString().orEmptyText()
                        )
                    )
                }
            }
            //保存
            LocalStore.getDefault().putString("sp_recognition_coin_zoom_ratio", binding.tvZoomRatio.text.toString())
        }

        binding.ivRotate.setOnSingleClickListener {
            noteContentView?.setNoteRotation(binding.ivRotate)
        }

        // Confirmation is asked only when the coin or note view holds images. Box images do not
        // trigger the dialog.
        binding.ivCancel.setOnSingleClickListener {
            val activity = hostActivity ?: return@setOnSingleClickListener
            if (coinContentView?.hasAnyImage() == true || noteContentView?.hasAnyImage() == true) {
                showExitDialog(activity)
            } else {
                activity.finish()
            }
        }
        binding.tvPremium.setOnSingleClickListener {
            BatchTaskCameraActivity.start(hostActivity)
        }

        //自动模式初始化
        autoShotHelper?.initAutoMode()

        // Both calls in this file use the default non-smooth path, so the wheel is set through
        // `setPageSilently`.
        refreshCountryTabs()

        // The wheel and the pager fade in over 1000 ms.
        binding.horizontalWheelView.alpha = 0f
        binding.horizontalWheelView
            .animate()
            .alpha(1f)
            .setDuration(1000)
            .start()


        binding.viewPager.alpha = 0f
        binding.viewPager
            .animate()
            .alpha(1f)
            .setDuration(1000)
            .start()
    }

    private fun refreshCameraUi() {}

    private fun checkCameraPermission() {
        // Checked on every resume. On grant it hides the permission panel and may show the
        // first-run guide, and `runCatching` swallows any error from those view updates.
        WPTPermission.ensureCameraPermission(hostActivity, {
            runCatching {
                binding.clReqCameraPermissions.setVisible(false)
                refreshCameraUi()
                showCameraGuide()
            }
        }, {
            showPermissionDeniedState()
        })
    }

    private fun selectImage() {
        // Coin mode with no front image asks for up to 2 images (front and back). Once a front
        // exists it asks for 1. Example: a fresh session that picks two images sends the first to
        // detection and hands the second path to `CameraChooseResultListener`.
        var size = 1
        if (isCoinSupported()) {
            // Album input is ignored in coin mode while an auto shot is running.
            if (autoShotHelper?.isShooting() == true) {
                //自动拍照进行中，不进入相册
                return
            }
            if (coinContentView?.hasFrontImage() == true) {
                CoinProcessNodesUtil.report(CoinProcessNodesUtil.albumBackNode())
            } else {
                CoinProcessNodesUtil.report(CoinProcessNodesUtil.albumFrontNode())
                size = 2
            }
            ImageChooser(hostActivity).chooseMedia(size, object : ImageChooser.ChooseMediaCallback {
                override fun onMediaChosen(mediaUrls: List<String>) {
                    // Any count other than 2, including a single pick when 2 were allowed, goes
                    // through the auto-shot album listener with the first path. An empty list does
                    // nothing.
                    if (mediaUrls.size == 2) {
                        val pathX = mediaUrls.getOrNull(0)
                        val pathY = mediaUrls.getOrNull(1)
                        if (pathX != null && pathY != null) {
                            detectControl?.detectFromAlbum(pathX, CameraChooseResultListener(this@CameraFragment, pathY))
                        }
                    } else {
                        val pathX = mediaUrls.getOrNull(0)
                        if (pathX != null) {
                            detectControl?.detectFromAlbum(pathX, CameraAutoShotAlbumListener(this@CameraFragment))
                        }
                    }
                }
            })
        } else if (isNoteSupported()) {
            // Note mode runs the note view's own flow, and its start and stop callbacks toggle the
            // auto-shot helper's ready flag.
            noteContentView?.playRecognitionAnimation(hostActivity, {
                //执行
                autoShotHelper?.isReady = true
            }, {
                //停止
                autoShotHelper?.isReady = false
            })
        } else {
            // Box mode reports nodes and chooses the image count from the coin view's front image,
            // the same way coin mode does.
            if (coinContentView?.hasFrontImage() == true) {
                CoinProcessNodesUtil.report(CoinProcessNodesUtil.albumBackNode())
            } else {
                CoinProcessNodesUtil.report(CoinProcessNodesUtil.albumFrontNode())
                size = 2
            }
            boxContentView?.selectImage(hostActivity, size, {
                //执行
                autoShotHelper?.isReady = true
            }, {
                //停止
                autoShotHelper?.isReady = false
            })
        }
    }


    /**
     * All three checks return false while `countrySelectHelper` is null.
     */
    private fun isCoinSupported(): Boolean = countrySelectHelper?.isCoinSelected() == true

    private fun isNoteSupported(): Boolean = countrySelectHelper?.isNoteSelected() == true

    private fun isBoxSupported(): Boolean = countrySelectHelper?.isBoxSelected() == true

    /**
     * Turns the current label into a camera zoom: "1x"→1, "2x"→2, "0.5x"→0.4. Any other text does
     * nothing, and rewriting the label leaves its text unchanged.
     */
    private fun applyZoomRatio() {
        when (binding.tvZoomRatio.text.toString()) {
            "1x" -> {
                detectControl?.applyZoomRatio(1f)
                binding.tvZoomRatio.text = "1x"
            }

            "2x" -> {
                detectControl?.applyZoomRatio(2f)
                binding.tvZoomRatio.text = "2x"
            }

            "0.5x" -> {
                detectControl?.applyZoomRatio(0.4f)
                binding.tvZoomRatio.text = "0.5x"
            }
        }
    }

    /**
     * Coin mode restores the saved zoom and shows the auto switch only when the config enables
     * auto mode. Box mode shows zoom at 0.5x. Note mode hides zoom and shows rotate. With no mode
     * selected, only the auto-shot state is refreshed.
     */
    private fun updateZoomAndAutoModeUi() {
        if (isCoinSupported()) {
            binding.tvZoomRatio.text = LocalStore.getDefault().getString("sp_recognition_coin_zoom_ratio", "1x")
            applyZoomRatio()
            binding.tvZoomRatio.visibility = View.VISIBLE
            binding.ivRotate.visibility = View.GONE
            binding.llAutoMode.visibility = if (!CoinConfigStore.isAutoModeOpen()) View.GONE else View.VISIBLE
        } else if (isBoxSupported()) {
            binding.tvZoomRatio.text = "0.5x"
            applyZoomRatio()
            binding.tvZoomRatio.visibility = View.VISIBLE
            binding.ivRotate.visibility = View.GONE
            binding.llAutoMode.visibility = View.GONE
        } else if (isNoteSupported()) {
            binding.tvZoomRatio.text = "0.5x"
            applyZoomRatio()
            binding.tvZoomRatio.visibility = View.GONE
            binding.ivRotate.visibility = View.VISIBLE
            binding.llAutoMode.visibility = View.GONE
        }
        autoShotHelper?.updateState()
    }

    private fun requestCameraPermissions() {
        // The visit is reported only when permission is still missing. On denial the panel is
        // shown, and the settings dialog appears only when the request callback asks for it.
        if (!WPTPermission.hasCameraPermission(hostActivity)) {
            AppReportManager.appReportVisit("450001")
        }
        WPTPermission.requestCameraPermission(hostActivity, {
            binding.clReqCameraPermissions.setVisible(false)
            refreshCameraUi()
            showCameraGuide()
        }, { permissions, shouldShowDialog ->
            showPermissionDeniedState()
            if (shouldShowDialog) {
                showPermissionRequestDialog(permissions)
            }
        })
    }

    /**
     * Runs in a fixed order: the country is updated, the mode UI is set, the pages are rebuilt
     * (all of them, because of `POSITION_NONE`), and then the wheel gets the names. A negative
     * index such as -1 is clamped to 0.
     */
    private fun refreshCountryTabs(needSmooth: Boolean = false) {
        countrySelectHelper?.updateCurrentCountry()
        updateZoomAndAutoModeUi()
        binding.viewPager.adapter?.notifyDataSetChanged()
        val tabList = countrySelectHelper?.getRecognizeNames()
        var curSelectIndex = countrySelectHelper?.getRecognizeIndex() ?: 0
        WPTLogger.debug("tag", "tabList = $tabList curSelectIndex = $curSelectIndex")
        if (curSelectIndex < 0) {
            curSelectIndex = 0
        }
        binding.horizontalWheelView.setItems(tabList?.filterNotNull(), curSelectIndex)

        if (needSmooth) {
            binding.horizontalWheelView.post {
                binding.horizontalWheelView.setSelectedPosition(curSelectIndex)
            }
        } else {
            cameraSwitchHelper?.setPageSilently(curSelectIndex)
        }
    }

    private fun setupBillingAndBackHandler() {
        updateBillingState(GoogleBillingStateUtil.isSubscribed())
        GoogleBillingStateUtil.bindSubscribeChangeListener(viewLifecycleOwner) {
            updateBillingState(GoogleBillingStateUtil.isSubscribed())
        }
        val activity = hostActivity ?: return
        // Tied to the view lifecycle, so it is removed with the view. It uses the same exit rule
        // as the cancel button: confirm when coin or note images exist, otherwise finish.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Preparing or analyzing state on a coin or note
                    if (coinContentView?.hasAnyImage() == true || noteContentView?.hasAnyImage() == true) {
                        showExitDialog(hostActivity)
                        return
                    }
                    activity.finish()
                }
            })
    }

    /**
     * Registered at the end of `initView` and unregistered in `onDestroy`.
     */
    private val appBackgroundChangeListener = CameraAppBackgroundChangeListener()

    companion object {
        /** Accessors for the album listeners (CameraAutoShotAlbumListener, CameraChooseResultListener). */
        fun getAutoShotHelper(fragment: CameraFragment): AutoShotHelper? = fragment.autoShotHelper

        // Lets the album listeners reach the camera control of a given fragment instance.
        fun getDetectControl(fragment: CameraFragment): DetectControl? = fragment.detectControl

        private fun finishActivity(activity: AppCompatActivity) {
            activity.finish()
        }

        /**
         * Shows exit confirmation dialog.
         * Used when canceling during preparing or analyzing state.
         */
        fun showExitDialog(activity: AppCompatActivity?) {
            // A null activity shows nothing.
            activity ?: return
            // Only the "Exit" button has an action, which finishes the activity.
            CommonVerticalBtnDialog(activity)
                .setContainerPadding(0, 12.px, 0, 20.px).setTitleTextAndColor(activity.getString(R.string.You_are_almost_there)).setTitleTextSize(20f).setMsgTextAndColor(activity.getString(R.string.Flip_the_coin_take_another_photo_and_discover_its_fun_facts_), Color.parseColor("#FF040A23"))
                .setMsgTextSize(16f).apply { findViewById<TextView>(R.id.dialogConfirmMsg)?.setLineSpacing(8.px.toFloat(), 1f) }.setMsgGravity(Gravity.CENTER).setBtnContainerMargin(24.px).setBtnContainerPadding(20.px, 0, 20.px, 0).setSubmitButton(activity.getString(R.string.Continue_1)).setCancelButton(activity.getString(R.string.Exit)) {
                    finishActivity(activity)
                }.show()
        }
    }


    private fun updateBillingState(isVip: Boolean) {
    }

    private fun showCameraGuide() {
        // The guide is shown once, in coin mode, and only when `hasOnlyFrontImage` returns false.
        // The flag is cleared only when the guide actually plays.
        if (LocalStore.getDefault().getBool("sp_is_first_show_camera_guide", true) && isCoinSupported()) {
            if (coinContentView?.hasOnlyFrontImage() == false) {
                //展示拍照引导逻辑
                binding.photographGuideView.highlightView(coinContentView?.getViewRecongizeCircle())
                LocalStore.getDefault().putBool("sp_is_first_show_camera_guide", false)
                binding.photographGuideView.playStep1()
            }
        }
    }

    override fun onDestroy() {
        // Removes the observer first, then stops the animations and releases the helpers. Player
        // failures are swallowed.
        super.onDestroy()
        AppBackgroundUtil.removeObserver(appBackgroundChangeListener)
        cameraSwitchHelper?.cancelAnimation()
        coinContentView?.release()
        boxContentView?.stopTurnLottie()
        noteContentView?.stopAnimations()
        autoShotHelper?.release()
        binding.photographGuideView.hideAll()
        kotlin.runCatching {
            shutterPlayer?.stop()
            shutterPlayer?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission is rechecked on every resume, for example after returning from system
        // settings. The flash icon is then synced with the actual torch state.
        checkCameraPermission()
        if (detectControl?.isTorchOn() == true) {
            binding.ivFlashlight.setImageResource(R.drawable.ic_flashlight_on)
        } else {
            binding.ivFlashlight.setImageResource(R.drawable.ic_flashlight_off)
        }

        autoShotHelper?.updateState()
        //需要刷新整个相机页面
        if (refreshOnResume) {
            refreshOnResume = false
            DetectReportUtil.resetCounters()
            CoinProcessNodesUtil.startSession()
            coinContentView?.resetState()
            detectControl?.setDetectEnabled(true)
            coinContentView?.resumeFramedScan()
            boxContentView?.resetRecognition()
        }
        // The recognition limit is checked on every resume, whether or not a refresh ran.
        viewModel.checkRecognitionLimit()
    }
}
