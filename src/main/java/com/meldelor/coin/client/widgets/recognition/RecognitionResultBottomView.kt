/*
 * A LinearLayout that inflates the bottom action bar of the coin recognition result screen and
 * shows one of several panels: collect buttons, catalog, correct, error, unable or tracking. The
 * host hands in the view model and result through bind, which starts the observers. It supplies
 * the source, set flags and content view through the setters, then calls bindResult, which picks
 * button labels and click handlers from the source. A collect tap goes to
 * resultViewModel.addCollect, and the reply comes back through handleCollectResponse into
 * onCollectSucceeded, which redraws buttons, broadcasts Messenger refreshes and passes the URI to
 * the activity. Wish state is held in isWished and decides the catalog wish button's text,
 * selection and tap action. setRecognitionDetailSourceCallback must run before bindResult, or
 * updateBottomButtons returns without changing anything.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.MainActivity
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionBottomViewBinding
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.util.subscriber.CollectSubscriberUtils
import com.meldelor.coin.client.viewmodel.CoinRecognitionResultViewModel
import com.meldelor.coin.client.viewmodel.collect.CustomSetsViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.util.view.AnimationUtil
import com.meldelor.coin.lib.widgets.WPTShapeTextView
import com.meldelor.coin.messenger.Messenger

/**
 * Can only be built with a CoinRecognitionResultActivity as its context, because init casts the
 * context to that type.
 */
class RecognitionResultBottomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    //收集 底部视图
    private lateinit var binding: ActivityCoinRecognitionBottomViewBinding
    /**
     * Null until bind runs, so collect and wish requests and all observers do nothing before then.
     */
    private var resultViewModel: CoinRecognitionResultViewModel? = null
    /**
     * Passed through to ApplyAppraisalActivity and AddCollectDetailsDialog; set only by bind.
     */
    private var isAppraisal = false
    private var coinRecognizeResult: CoinRecognizeResultBean? = null
    private var contentView: CoinRecognitionResultContentView? = null
    private var notificationController: NotificationDialogController? = null
    /**
     * Set by bindResult from the result, then flipped by the add and cancel wish observers;
     * decides both the wish button's look and what a tap on it does.
     */
    private var isWished = false
    private lateinit var activity: CoinRecognitionResultActivity
    private var sourceCallback: RecognitionDetailSourceCallback? = null
    private var onSetCallback: OnSetCallback? = null
    private lateinit var customSetsViewModel: CustomSetsViewModel

    init {
        binding = ActivityCoinRecognitionBottomViewBinding.bind(
            View.inflate(context, R.layout.activity_coin_recognition_bottom_view, this)
        )
        // A context of any other type throws ClassCastException here, while the view is being
        // built.
        activity = context as CoinRecognitionResultActivity
        customSetsViewModel = ViewModelProvider(activity).get(CustomSetsViewModel::class.java)
    }

    //更新 底部按钮
    private fun updateBottomButtons() {
        // 图标可见性
        // 样式
        // 文字
        // 提示语可见性
        // 点击
        val collectChange=binding.tvByCollectBottomCollect.layoutParams as? ViewGroup.MarginLayoutParams
        // With no source callback yet, the buttons keep their layout defaults.
        val srcCallback = sourceCallback ?: return
        // Scan, history and collect-add sources start with Collection plus Grading and the scan
        // icon shown at a 9dp margin. An already collected result then switches to Continue
        // Identifying plus View collection, hides the icon and widens the margin to 16dp. The
        // second pair of bind calls runs after the first, so its handlers are the last ones set.
        if (srcCallback.isFromScan() || srcCallback.isFromHistory() || srcCallback.isFromCollectAdd()){
            binding.ivByCollectBottomScan.visibility = View.VISIBLE
            //收集
            collectChange?.marginStart=dpToPx(9)
            binding.tvByCollectBottomCollect.text=activity.getString(R.string.Collection)
            binding.tvByCollectCoinService.text=activity.getString(R.string.Grading)
            binding.tvByCollectServiceHint.visibility = View.VISIBLE
            bindCollectClick(binding.tvByCollectBottomCollect)
            bindApplyClick(binding.tvByCollectCoinService)
            bindScanClick(binding.ivByCollectBottomScan)
            if (coinRecognizeResult?.isCollect==true){
                binding.ivByCollectBottomScan.visibility = View.GONE
                collectChange?.marginStart=dpToPx(16)
                binding.tvByCollectBottomCollect.text=activity.getString(R.string.Continue_Identifying)
                binding.tvByCollectCoinService.text=activity.getString(R.string.View_collection)
                binding.tvByCollectServiceHint.visibility = View.GONE
                bindRetryClick(binding.tvByCollectBottomCollect)
                bindViewCollectClick(binding.tvByCollectCoinService)
            }
            // Assigning the params back makes the view lay itself out again; changing marginStart
            // on the object alone would not do that.
            binding.tvByCollectBottomCollect.layoutParams=collectChange
        }else if (srcCallback.isFromCollection()){
            //继续识别
            binding.ivByCollectBottomScan.visibility = View.GONE
            collectChange?.marginStart=dpToPx(16)
            binding.tvByCollectBottomCollect.layoutParams=collectChange
            binding.tvByCollectBottomCollect.text=activity.getString(R.string.Continue_Identifying)
            binding.tvByCollectCoinService.text=activity.getString(R.string.Grading)
            binding.tvByCollectServiceHint.visibility = View.VISIBLE
            bindRetryClick(binding.tvByCollectBottomCollect)
            bindApplyClick(binding.tvByCollectCoinService)
        }else if (srcCallback.isFromOfficial() || srcCallback.isFromIllustration() || srcCallback.isFromOldOfficialDetail() || srcCallback.isFromWish()){
            // Catalog-like sources replace the whole collect panel with the catalog panel. A
            // source matching no branch leaves the panel as it is.
            showCatalogPanel()
        }
    }

    //收集 点击
    fun submitCollect(remark: String? = null, createDigital: Boolean = false) {
        // The visit is reported before the request, so it is counted even when the collect call
        // later fails.
        AppReportManager.appReportVisit("300032", activity.sourceId)
        // createDigital picks vr "2"; the default call from the Collection button sends "1".
        if (createDigital) {
            submitRecognition(remark, isDigital = "2")
        } else {
            submitRecognition(remark, isDigital = "1")
        }
    }


    private fun bindCollectClick(textView: WPTShapeTextView) {
        textView.setOnSafeClick {
            // Vibrates at once, and submits only inside the callback passed to the click
            // animation.
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(textView) {
                submitCollect()
            }
        }
    }


    private fun sendRefreshMessage() {
        // Broadcast with an empty bundle after each wish add or cancel.
        Messenger.getInstance().dispatch(10035, Bundle())
    }

    private fun bindViewCollectClick(wptShapeTextView: WPTShapeTextView) {
        wptShapeTextView.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(wptShapeTextView) {
                MainActivity.launch(
                    activity,
                    3
                )
            }
        }
    }

    /**
     * Buttons are redrawn first, then listeners are notified, and last the activity gets the
     * collect URI and whether a custom VR was created.
     */
    private fun onCollectSucceeded(collectUri: String?, created: Boolean) {
        updateBottomButtons()
        sendCollectMessages()
        WPTLogger.error("tag--addCollectSuccess","isCreateVr = $created")
        activity.bindAddCollect(collectUri, created)
    }

    /**
     * Sends the result's URI, the remark, the price unit as currency and the vr flag; the reply
     * arrives later through the getCollectSuccess observer, not as a return value.
     */
    private fun submitRecognition(remark: String?, recognitionUrl: String? = null, isDigital: String? = "1") {
        resultViewModel?.addCollect(
            coinRecognizeResult?.uri,
            comment = remark,
            curency = coinRecognizeResult?.priceUnit,
            vr = isDigital
        )
    }

    private fun applyAppraisal(uri: String?, imgs: MutableList<String>? = null) {
        // Copies into a fresh list, so a null imgs gives an empty list instead of null.
        val imageList = ArrayList<String>()
        imgs?.forEach { imageList.add(it) }
        // 按回调标识设置上报配置
        when {
            onSetCallback?.isCollectable() == true -> {
                ReportConfigUtil.config = "1002"
            }

            onSetCallback?.isTradable() == true -> {
                ReportConfigUtil.config = "1002"
            }

            onSetCallback?.isAppraisable() == true -> {
                ReportConfigUtil.config = "1003"
            }

            onSetCallback?.isSellable() == true -> {
                ReportConfigUtil.config = "1003"
            }

            else -> {
                ReportConfigUtil.config = "37"
            }
        }
        // Category falls back to 1 when the result or its category is null.
        ApplyAppraisalActivity.start(activity, uri, imageList, isAppraisal, coinRecognizeResult?.category?:1)
    }

    private fun bindScanClick(imageView: ImageView) {
        imageView.setOnSafeClick {
            ShockUtil.vibrate(activity, 100L)
            AnimationUtil.playClickAnimation(imageView) {
                AppReportManager.appReportClick("300029")
                // Reopens the camera with clear-top, then closes this result screen.
                CoinRecognitionCameraActivity.startClearTop(activity)
                activity.finish()
            }
        }
    }

    private fun bindRetryClick(textView: WPTShapeTextView) {
        textView.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(textView) {
                // A null isRetakeAllowed counts as not allowed. Only an allowed retake that also
                // has a non-empty source URI goes to the collect-check camera, and that path
                // leaves this activity open. Every other case opens the plain camera and finishes.
                if (onSetCallback?.isRetakeAllowed() == true) {
                    if (ObjectUtils.isNotEmpty(onSetCallback?.getSourceUri())) {
                        CoinRecognitionCameraActivity.startWithCollectCheck(
                            activity,
                            onSetCallback?.getSourceUri(),
                            onSetCallback?.getSourceId(),
                            true,
                            "10009"
                        )
                    } else {
                        CoinRecognitionCameraActivity.startCamera(activity)
                        activity.finish()
                    }
                } else {
                    CoinRecognitionCameraActivity.startCamera(activity)
                    activity.finish()
                }
            }
        }
    }

    private fun bindApplyClick(textView: WPTShapeTextView) {
        textView.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(textView) {
                applyAppraisal(coinRecognizeResult?.uri, coinRecognizeResult?.imgs)
            }
        }
    }

    /**
     * Every flag is a nullable Boolean, and callers compare with == true, so null acts as false.
     */
    interface OnSetCallback {
        fun isRetakeAllowed(): Boolean?
        fun getSourceUri(): String?
        fun getSourceId(): String?
        fun isSellable(): Boolean?
        fun isAppraisable(): Boolean?
        fun isCollectable(): Boolean?
        fun isTradable(): Boolean?
    }


    /**
     * Fills gaps from the recognition's catalog info only when both setName and setImageUrl are
     * empty. It changes the given bean in place and returns that same object, and null input
     * returns null.
     */
    private fun fillCatalogDefaults(collectSuccessBean: CollectSuccessBean?): CollectSuccessBean? {
        WPTLogger.error("tag---getOfficialBookInfo",coinRecognizeResult.toString())
        val bean = collectSuccessBean ?: return null
        if (ObjectUtils.isEmpty(bean.setName) && ObjectUtils.isEmpty(bean.setImageUrl)) {
            bean.setName = coinRecognizeResult?.catalogInfo?.bookTitle
            bean.coinImageUrl = coinRecognizeResult?.imgs?.getOrNull(0)
            bean.setImageUrl = coinRecognizeResult?.catalogInfo?.bookImgUrl
        }
        return bean
    }

    //保证只有一个面板可见
    private fun hideAllBottomPanels() {
        // Each show…Panel method calls this first, so only the panel it then shows stays visible.
        binding.clCatalogBottom.visibility = View.GONE
        binding.clByCollectCorrectBottom.visibility = View.GONE
        binding.clErrorBottom.visibility = View.GONE
        binding.clUnableBottom.visibility = View.GONE
        binding.clByTrackingBottom.visibility = View.GONE
    }

    /**
     * On success, created is true when customCreateVr is non-empty. For example, customCreateVr
     * "x" gives created true and skips the helper's dialog below.
     */
    private fun handleCollectResponse(response: Response<*>) {
        val helper = CollectSubscriberUtils()
        WPTLogger.error("tag", "收藏成功总入口 code = ${response.code}")
        if (response.isSuccess) {
            onCollectSucceeded(
                (response.data as CollectSuccessBean?)?.collectUri,
                ObjectUtils.isNotEmpty((response.data as CollectSuccessBean?)?.customCreateVr)
            )
            // When customCreateVr is non-empty, this is skipped, so the collect-result dialog is
            // left to bindAddCollect.
            if (!ObjectUtils.isNotEmpty((response.data as CollectSuccessBean?)?.customCreateVr)) {
                // fillCatalogDefaults runs here and again below on the same bean; the second call
                // refills the same values only if the catalog fields were null.
                WPTLogger.error("tag---1","collectSuccessBean = ${fillCatalogDefaults(response.data as CollectSuccessBean?)}")
                helper.handleCollectResult(
                    activity,
                    response.code,
                    fillCatalogDefaults(response.data as CollectSuccessBean?)
                )
            }
            return
        }

        // On failure, the bean comes from the raw serviceData JSON rather than response.data.
        val bean =
            GsonUtil.fromJson(response.serviceData, CollectSuccessBean::class.java)
        // True when customCreateVr is empty, which is the reverse of the created flag passed to
        // onCollectSucceeded.
        val createVr = ObjectUtils.isEmpty((response.data as CollectSuccessBean?)?.customCreateVr)
        WPTLogger.error("tag---2","collectSuccessBean = ${fillCatalogDefaults(bean)}")
        helper.handleCollectResult(
            activity,
            response.code,
            fillCatalogDefaults(bean),
            createVr
        )
        // A collect-limit code still refreshes the buttons and the activity as if the collect had
        // worked, using the URI parsed from serviceData.
        if (helper.isCollectLimitCode(response.code)) {
            onCollectSucceeded(bean?.collectUri, ObjectUtils.isNotEmpty((response.data as CollectSuccessBean?)?.customCreateVr))
        }
    }

    private fun observeViewModel() {
        val owner = activity
        // Built only when a view model exists; otherwise it stays null, and the wish observer's
        // setScene call is skipped.
        notificationController = resultViewModel?.let {
            NotificationDialogController(
                activity,
                activity,
                it
            )
        }

        //收集成功
        resultViewModel?.getCollectSuccess()?.observe(owner) { response ->
            (response as? Response<*>)?.let { handleCollectResponse(it) }
        }

        //想要
        resultViewModel?.getWishResult()?.observe(owner) { value ->
            val response = value as? ServerMessage
            // Any emission on this stream counts as a wish added; the message only supplies the
            // toast text, which is null when the cast fails.
            isWished = true
            updateWishButton()
            FancyToast.showIconToast(ContextHolder.getApplication(), R.drawable.ic_toast_success,response?.msg)
            sendRefreshMessage()
            // Only adding a wish sets the notification scene; the cancel observer below does not.
            notificationController?.setScene("addWish")
        }

        //想要 取消
        resultViewModel?.getCollectionDetail()?.observe(owner) { value ->
            val response = value as? ServerMessage
            // Clears the wish and refreshes like the add path, but leaves the notification scene
            // unchanged.
            isWished = false
            updateWishButton()
            FancyToast.showIconToast(ContextHolder.getApplication(), R.drawable.ic_toast_success,response?.msg)
            sendRefreshMessage()
        }
    }

    //目录 底部
    private fun showCatalogPanel() {
        hideAllBottomPanels()
        binding.clCatalogBottom.visibility = View.VISIBLE
        // The scan icon is hidden in the catalog panel, although a handler is still attached
        // below.
        binding.ivCatalogBottomScan.visibility = View.GONE
        binding.ivCatalogBottomScan.setOnSafeClick {
            AppReportManager.appReportClick("300029")
            CoinRecognitionCameraActivity.startClearTop(activity)
            activity.finish()
        }
        //收集目录硬币
        binding.tvCatalogBottomCollection.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(binding.tvCatalogBottomCollection) {
                // The catalog Collection button only restarts the camera; it does not call
                // addCollect.
                CoinRecognitionCameraActivity.startClearTop(activity)
                activity.finish()
            }
        }
        //目录里面的wish
        binding.tvCatalogBottomWish.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(binding.tvCatalogBottomWish) {
                // isWished is read when the tap happens, so a wish added earlier in this screen
                // turns the button into navigation to MainActivity with index 5 and posts message
                // 10045.
                if (isWished) {
                    MainActivity.launch(
                        activity,
                        5
                    )
                    Messenger.getInstance().postSticky(10045, Bundle())
                } else {
                    // Grade and level come from the content view and are null when
                    // setOnContentView was never called. isWished changes only when the
                    // getWishResult observer fires.
                    resultViewModel?.addWish(
                        coinRecognizeResult?.uniqUri,
                        contentView?.getGrade(),
                        contentView?.getLevel()
                    )
                }
            }
        }
    }

    private fun updateWishButton() {
        if (isWished) {
            // The selected state is kept in step with the text, so the drawable and the label
            // change together.
            binding.tvCatalogBottomWish.text = activity.getString(R.string.Back_to_Review_List)
            binding.tvCatalogBottomWish.isSelected = true
        } else {
            binding.tvCatalogBottomWish.text = activity.getString(R.string.Wish)
            binding.tvCatalogBottomWish.isSelected = false
        }
    }

    /**
     * 添加接口收藏弹窗
     */
    private fun showAddCollectDialog() {
        // Either dialog callback counts as a successful collect with created false, and either one
        // marks the content view as collected from the source. The constructor callback uses the
        // result's existing collect URI, while setCollectCallback uses the URI the dialog reports.
        val addCollectDetailsDialog = AddCollectDetailsDialog(
            activity,
            isAppraisal,
            coinRecognizeResult?.collectInfo?.collectUri
        ) {
            onCollectSucceeded(coinRecognizeResult?.collectInfo?.collectUri, false)
            contentView?.collectFromSource = true
        }
        // The set fields are preset from the set callback's source URI and id, and are null when
        // no set callback was registered.
        addCollectDetailsDialog.setCollectData(
            coinRecognizeResult?.uri, coinRecognizeResult?.translate?.recognitionText, coinRecognizeResult?.imgs
        ).setSelectTitleOnShow(true).setPresetSet(onSetCallback?.getSourceUri(),onSetCallback?.getSourceId())
            .setCallbackEnabled(true)
            .setCollectCallback { collectUri ->
                onCollectSucceeded(collectUri, false)
                contentView?.collectFromSource = true
            }
            .show()
    }


    //发送收集View 刷新消息
    fun sendCollectMessages() {
        val messenger = Messenger.getInstance()
        // Both refresh events carry empty bundles, so listeners get no collect details from them.
        messenger.dispatch(10034, Bundle())
        messenger.dispatch(10047, Bundle())
    }

    // 暴露方法丐版
    fun bindResult(coinRecognizeBean: CoinRecognizeResultBean?) {
        this.coinRecognizeResult = coinRecognizeBean
        updateBottomButtons()
        // For a wish source only the result's own isWish counts. Otherwise either
        // catalogInfo.isWish or isWish being true makes it wished; for example, catalog true and
        // own false gives true.
        isWished =   if (sourceCallback?.isFromWish() == true) {
            coinRecognizeBean?.isWish == true
        } else {
            coinRecognizeBean?.catalogInfo?.isWish == true || coinRecognizeBean?.isWish==true
        }
        // Runs after isWished is set, so the label matches the new state.
        updateWishButton()
    }

    fun sendRecognitionUri(recognitionUri: String?) {
        Messenger.getInstance().dispatch(10024, Bundle().apply {
            // Writes the URI into the shared result object itself before it is parcelled, so later
            // reads here see it too; a null result sends a null parcelable.
            coinRecognizeResult?.recognitionUri = recognitionUri
            putParcelable("coinRecognizeBean", coinRecognizeResult)
        })
    }

    //绑定 ViewModel
    fun bind(
        viewModel: CoinRecognitionResultViewModel,
        isAppraisal: Boolean,
        coinRecognizeBean: CoinRecognizeResultBean?
    ) {
        // Only stores the inputs and starts observers; buttons are drawn only when bindResult
        // runs.
        this.resultViewModel = viewModel
        this.isAppraisal = isAppraisal
        this.coinRecognizeResult = coinRecognizeBean
        // Each call to bind adds another set of observers on the activity lifecycle.
        observeViewModel()
    }

    fun showCollectDialog() {
        showAddCollectDialog()
    }

    fun showCorrectPanel() {
        hideAllBottomPanels()
        binding.clByCollectCorrectBottom.visibility = View.VISIBLE

    }

    fun showErrorPanel() {
        hideAllBottomPanels()
        binding.clErrorBottom.visibility = View.VISIBLE
        // Retake here just closes the screen, returning to whatever started it.
        binding.tvErrorBottomRetake.setOnSafeClick { activity.finish() }
    }


    fun showTrackingPanel() {
        hideAllBottomPanels()
        binding.clByTrackingBottom.visibility = View.VISIBLE
        binding.tvByTrackingBottomCoinService.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(binding.tvByTrackingBottomCoinService) {
                // No URI and no images, so the appraisal screen opens with an empty image list and
                // the default category handling.
                applyAppraisal(null)
            }
        }
        binding.tvByTrackingBottomIden.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(binding.tvByTrackingBottomIden) {
                // Same camera restart as the scan icons: clear-top, then finish.
                CoinRecognitionCameraActivity.startClearTop(activity)
                activity.finish()
            }
        }
    }


    fun setOnContentView(coinContent: CoinRecognitionResultContentView) {
        // Source of the grade and level sent with a wish, and target of the collectFromSource flag
        // set after a dialog collect.
        this.contentView = coinContent
    }


    //设置界面 回调
    fun setOnSetCallback(listener: OnSetCallback) {
        // Supplies the retake, set-source and report-config flags; without it all of those act as
        // false or null.
        this.onSetCallback = listener
    }


    fun setRecognitionDetailSourceCallback(sourceCallback: RecognitionDetailSourceCallback) {
        // Must be set before bindResult; it chooses which button layout updateBottomButtons
        // applies.
        this.sourceCallback = sourceCallback
    }

    //底部 不能识别
    fun showUnablePanel() {
        hideAllBottomPanels()
        binding.clUnableBottom.visibility = View.VISIBLE
        if (binding.clUnableBottom.visibility==View.VISIBLE){
            // Reports the unable panel as visited each time it is shown.
            AppReportManager.appReportVisit("1021", "37")
        }
        binding.tvUnableBottomCoinService.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(binding.tvUnableBottomCoinService) {
                // Sends the failed recognition's URI and images to the appraisal screen, using the
                // same path as the Grading button.
                applyAppraisal(coinRecognizeResult?.uri, coinRecognizeResult?.imgs)
            }
        }
        binding.ivUnableBottomScan.setOnSafeClick {
            ShockUtil.vibrate(activity)
            AnimationUtil.playClickAnimation(binding.ivUnableBottomScan) {
                // Reports the same click id as the other scan buttons before reopening the camera.
                AppReportManager.appReportClick("300029")
                CoinRecognitionCameraActivity.startClearTop(activity)
                activity.finish()
            }
        }
    }

}
