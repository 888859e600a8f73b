/*
 * Shows the detail of one coin result, which can be opened from many entry points: a scan,
 * history, collection, wish list, official list, tracking list, illustration series, multi-card
 * banner, official light-up or the new-user guide. Each companion start function puts one source
 * flag and one identifier into the Intent. initView copies these into fields, and those fields
 * choose which view-model request refreshData makes; sourceCallback and the listener objects pass
 * the same flags to the child views. Responses come back through LiveData observers that store the
 * bean in recognizeResult and update the banner, content, bottom panel, background and
 * comment/share bar. Messenger events, collecting, currency changes and trend additions all lead
 * back into refreshData, and collectRequested switches later refreshes to the collection detail.
 */
package com.meldelor.coin.client.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.transition.doOnEnd
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ResourceUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.catalog.CatalogBookDetailsActivity
import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.activity.pay.TrendsPayVipActivity
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.bean.catalog.OfficialSeriesFindBean
import com.meldelor.coin.client.bean.collect.UpdateCollectImgBean
import com.meldelor.coin.client.bean.recognize.VerifyCoinSidesBean
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.bean.contants.IntentConfig
import com.meldelor.coin.client.bean.resource.ResourceBean
import com.meldelor.coin.client.bean.user.CoinDetailJumpParams
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionResultLayoutBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.guide.GuideCompleteDialog
import com.meldelor.coin.client.dialog.recognition.ChoosePriceUnitDialog
import com.meldelor.coin.client.dialog.recognition.CorrectPriceDialog
import com.meldelor.coin.client.dialog.recognition.LoginTipsDialog
import com.meldelor.coin.client.dialog.recognition.RecognitionCommentDialog
import com.meldelor.coin.client.dialog.share.CoinShareUtil
import com.meldelor.coin.client.helper.FloatViewClickListener
import com.meldelor.coin.client.helper.FloatViewTouchHelper
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.util.animation.ChangeCornerRadius
import com.meldelor.coin.client.util.google.GoogleAdShowManager
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.util.report.CutoutImageUtil
import com.meldelor.coin.client.util.subscriber.StickingPointSubManager
import com.meldelor.coin.client.util.suggest.SuggestRecordHelper
import com.meldelor.coin.client.viewmodel.CoinRecognitionResultViewModel
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel
import com.meldelor.coin.client.viewmodel.SuggestionViewModel
import com.meldelor.coin.client.widgets.guide.CoinInfoUtils
import com.meldelor.coin.client.widgets.recognition.CoinRecognitionResultContentView
import com.meldelor.coin.client.widgets.recognition.RecognitionResultBottomView
import com.meldelor.coin.extensions.delay
import com.meldelor.coin.extensions.dp2px
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.extensions.setEndDrawable
import com.meldelor.coin.extensions.setVisible
import com.meldelor.coin.imageloader.loadBitmap
import com.meldelor.coin.lib.UrlConstants
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.dialog.FancyDialog
import com.meldelor.coin.lib.uikit.dialog.FancyTextCenterDialog
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import java.util.Date

/**
 * 硬币识别/详情的详情页面
 */
class CoinRecognitionResultActivity : BaseActivity<CoinRecognitionResultViewModel, ActivityCoinRecognitionResultLayoutBinding>() {

    /**
     * Every source flag is a nullable Boolean filled from the intent in initView and is always
     * compared with == true, so null counts the same as false.
     */
    private var fromScan: Boolean? = null          //是否来源于识别
    private var fromHistoryUri: Boolean? = null    //是否来源于历史记录
    private var fromCollection: Boolean? = null    //是否来源于收藏列表
    private var fromOfficial: Boolean? = null      //是否来源于官方列表
    private var fromOldOfficialDetail: Boolean? = null      //是否来源于旧版官方服务详情
    private var fromWish: Boolean? = null          //是否来源于心愿单
    private var fromMultiBanner:Boolean? = null    //是否来源于历史记录多图卡片
    private var fromOfficialLightUp:Boolean?= null //是否来源于官方点亮
    private var fromIllustration:Boolean?= null //是否来源于图鉴
    private var fromTracking:Boolean? = null       //是否来源于追踪列表
    /**
     * The bean currently on screen. A successful main response replaces it, and image replacement,
     * side verification and the login flag change it in place, so later reads see those changes.
     */
    internal var recognizeResult: CoinRecognizeResultBean? = null
    /**
     * Passed on to the official detail request; its topRootUriList and topReplyUriList supply the
     * comment dialog's highlights, and a non-empty topRootUriList opens that dialog on an official
     * entry.
     */
    private var jumpParams: CoinDetailJumpParams? = null
    /**
     * Set in showRecognitionResult once recognition text is present, even if the fail view is
     * shown afterwards. The scan page's scroll-to-bottom score dialog waits for it.
     */
    private var recognized =false //是否已识别出结果
    /**
     * Becomes true only when a scan's images are swapped through message 10028, and is then
     * reported through isImageChanged.
     */
    private var imgChanged =false //硬币图片是否已被替换
    /**
     * Starts false; toggleReferenceFold flips it and passes the new value to the header banner.
     */
    private var referenceFolded = false

    //套装内容
    private var setUri:String? = null
    /**
     * Handed to the bottom view as getSourceId, next to setUri as getSourceUri.
     */
    private var setName:String? = null
    /**
     * Returned by isRetakeAllowed; it is set only through startFromCollection, and other entries
     * read the false default.
     */
    private var autoCollect:Boolean? = null

    /**
     * When historyUri is empty, a non-empty value makes refreshData load the collection detail.
     * startFromOfficialLightUp also stores its uniqUri here.
     */
    private var collectUri: String? = null
    /**
     * Used with fromTracking in refreshData to request the tracking detail.
     */
    private var trackingUri: String? = null
    /**
     * Created in initObservers. Until then the fail views' feedback callbacks reach a null model
     * and submit nothing.
     */
    private var suggestionModel: SuggestionViewModel? = null
    /**
     * Built the first time it is needed and reused, so the highlights and request params are read
     * through the listener each time they are needed.
     */
    private var commentDialog: RecognitionCommentDialog? = null//评论弹窗

    /**
     * Comes from the intent, and getRecognizeInfo can replace it later. A non-empty value takes
     * priority over every other source in refreshData.
     */
    private var historyUri: String? = null//历史详情的唯一标识
    private var multiKey:String? = null//多图的唯一标识
    private var selectedPosition:Int = 0 //当前历史记录列表被选择的图片
    /**
     * Set only by startFromIllustration; refreshData uses it when no earlier source matches.
     */
    private var seriesGroupUri:String?=null //系列详情的uri
    /**
     * 标记是否已通过 [bindAddCollect] 请求过收藏详情，
     * 置为 true 后刷新数据时改用收藏详情接口。
     */
    private var collectRequested = false

    //新手引导
    private var newGuide:Boolean?= false

    /**
     * Identifier passed to getRecognizeResultInfoFromWish when fromWish is set.
     */
    private var wishUri: String? = null   //心愿单详情的标识
    /**
     * Identifier passed to the official detail request for both the official list and the old
     * official detail.
     */
    private var uniqUri: String? = null   //官方钱币的唯一标识

    /**
     * 是否来自于扫描，并且需要进入过渡动画
     */
    fun isScanCoinTransition(): Boolean {
        // Uses the same condition as the postponed enter transition in initView. Example: a scan
        // result with isCoin 0 returns false even though fromScan is true.
        return isCoinResult() && fromScan == true
    }

    /**
     * GoogleLoginUtil is created on first sign-in only and then shared by the contribution click,
     * the login tips dialog and the login dialog.
     */
    private val googleLoginLazy = lazy { GoogleLoginUtil(context2) }

    /**
     * Created on first use; only the 3D model callback uses it, to set the "3dModel" scene.
     */
    private val notificationDialogController by lazy {
        NotificationDialogController(this, this, viewModel)
    }

    /**
     * Reads every extra into the fields first, because everything after it (transition, bottom
     * view binding, report scene and first load) depends on those fields.
     */
    override fun initView() {
        recognizeResult = intent?.getParcelableExtra("coinRecognizeResultBean")
        jumpParams = intent?.getParcelableExtra("jumpParams")
        historyUri = intent?.getStringExtra("historyUri")
        wishUri = intent?.getStringExtra("wishUri")
        uniqUri = intent?.getStringExtra("uniqUri")
        fromScan = intent?.getBooleanExtra("isFromScan", false)
        fromHistoryUri = intent?.getBooleanExtra("isFromHistoryUri", false)
        fromCollection = intent?.getBooleanExtra("isFromCollection", false)
        fromWish = intent?.getBooleanExtra("isFromWish", false)
        fromOfficial = intent?.getBooleanExtra("isFromOfficial", false)
        fromOldOfficialDetail = intent?.getBooleanExtra("isFromOldOfficialDetail", false)
        newGuide = intent?.getBooleanExtra("isNewGuide", false)
        fromMultiBanner = intent?.getBooleanExtra("isFromMultiBanner",false)
        multiKey = intent?.getStringExtra("multiKey")
        // The elvis fallback gives 0 when the intent is null and the safe call returns null.
        selectedPosition = intent?.getIntExtra("selectedPosition",0)?:0
        collectUri = intent?.getStringExtra("collectUri")
        fromOfficialLightUp = intent?.getBooleanExtra("isFromOfficialLightUp",false)
        seriesGroupUri = intent?.getStringExtra("seriesGroupUri")
        fromIllustration = intent?.getBooleanExtra("isFromIllustration",false)
        fromTracking = intent?.getBooleanExtra("isFromTracking",false)
        trackingUri = intent?.getStringExtra("trackingUri")

        //套装
        setUri = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_URI)
        setName = intent?.getStringExtra(IntentConfig.SET_DETAIL_SET_NAME)
        autoCollect = intent?.getBooleanExtra(IntentConfig.IS_AUTO_COLLECT, false)

        WPTLogger.debug("tag", "识别详情 -> setUri = $setUri, setName = $setName, isAutoCollect = $autoCollect")

        // autoCollect reaches the bottom view through OnSetCallback.isRetakeAllowed.

        if (fromCollection == true){
            // Chooses the starting background by entry point without animation; updateBackground
            // can cross-fade to the other one once data arrives.
            binding.rootBgView.visibility = View.GONE
            binding.rootBgViewCollect.visibility = View.VISIBLE
        }else{
            binding.rootBgView.visibility = View.VISIBLE
            binding.rootBgViewCollect.visibility = View.GONE
        }
        // Only a coin scan opened through startFromScan postpones the enter transition, matching
        // isScanCoinTransition.
        if (fromScan == true&&isCoinResult()){
            //等待转场结束前不要绘制界面
            postponeEnterTransition()
            WPTLogger.debug("tag", "TransitionSet 转场动画开始")
            val startTime = System.currentTimeMillis()
            //确保只调用一次
            var callbackCalled = false
            //开始加载图片
            binding.headerBanner.setResultImgs(recognizeResult?.originFilePathList) {
                //图片加载完毕的回调函数
                if (!callbackCalled) {
                    callbackCalled = true
                    //恢复转场动画的进度
                    startPostponedEnterTransition()
                }
            }
            //最多等2s，不然看起来转场动画很卡
            delay(2000L) {
                if (!callbackCalled) {
                    callbackCalled = true
                    startPostponedEnterTransition()
                }
            }
            // The shared images animate their transform, bounds and corner radius together for 600
            // ms with an accelerate-decelerate curve.
            val window = window
            val transition = TransitionSet()
                .addTransition(ChangeTransform())
                .addTransition(ChangeBounds())
                .addTransition(ChangeCornerRadius())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(600L)
            // startTime is taken before the images start loading, so the logged cost includes the
            // postponed wait as well as the 600 ms animation.
            transition.doOnEnd {
                val finishTime = System.currentTimeMillis()
                WPTLogger.debug("tag", "TransitionSet 转场动画结束, cost = ${finishTime - startTime}")
            }
            window.sharedElementEnterTransition = transition
        }

        // isCoinResult is computed from the intent bean; when there is none (any source except
        // scan), isCoin is null and the page is treated as a coin.
        binding.recognitionBottomView.bind(viewModel, isCoinResult(), recognizeResult)
        binding.recognitionBottomView.setOnContentView(binding.coinContent)

        // Observers and scan listeners are registered here, before the first load request below is
        // made.
        initObservers()
        initScanListeners()

        // The visit is reported with the guide scene for the new-user guide, with the collection
        // scene for collection entries, and with sourceId for every other entry.
        if (newGuide == true){
            AppReportManager.appReportVisit("410006", scene = "recognize_guide")
        }else{
            if (fromCollection == true){
                AppReportManager.appReportVisit("410006", scene = "recognize_collection")
            }else{
                AppReportManager.appReportVisit("410006", sourceId)
            }
        }

        // There are three first-load paths: the guide binds canned data; a bean that came with the
        // intent goes to viewModel.postRecognizeResult without a fetch; every other entry requests
        // its data through refreshData.
        if (newGuide==true){
            showNewGuide()
        }else{
            if (ObjectUtils.isNotEmpty(recognizeResult)){
                viewModel.postRecognizeResult(recognizeResult)
                // A usable result needs recognition text plus reference images or properties, the
                // same test showRecognitionResult uses before it shows the content.
                if (ObjectUtils.isNotEmpty(recognizeResult?.translate?.recognitionText)
                    && (ObjectUtils.isNotEmpty(recognizeResult?.imgList)
                            || ObjectUtils.isNotEmpty(recognizeResult?.propertyList))
                ) {
                    SuggestRecordHelper.onRecognizeSuccess(this)

                    // The subscription page opens only for users who are not subscribed and only
                    // when the bean sets showSubTips; the report config is set to "29" just before
                    // it opens.
                    if (!GoogleBillingStateUtil.isSubscribed()) {
                        //未订阅
                        if (recognizeResult?.showSubTips == true) {
                            //提醒订阅
                            ReportConfigUtil.config = "29"
                            SubscriberOpenVipActivity.start(context2, 1)
                        }
                    }
                }
            }else {
               refreshData()
            }
        }

        //Suggestion提示语模块
        SuggestRecordHelper.markEnteredAppraisalResultPage()
        // Only a coin scan with result code 0 and both uris present gets the same-coin question.
        showSameCoinDialog()

        // The bottom view and the content view get the same callback, so both read the same source
        // flags.
        binding.recognitionBottomView.setRecognitionDetailSourceCallback(sourceCallback)
        binding.coinContent.setRecognitionDetailSourceCallback(sourceCallback)

        binding.coinContent.setOfficialSeriesListeners(
            { catalogUri: String ->
                if (fromScan != true && fromHistoryUri != true) {
                    CatalogBookDetailsActivity.start(this, catalogUri)
                } else if (recognizeResult?.isCollect == true) {
                    CatalogBookDetailsActivity.start(context2, catalogUri)
                } else {
                    // A scan that is not collected yet is collected first.
                    binding.recognitionBottomView.submitCollect()
                }
            },
            { catalogUri: String ->
                CatalogBookDetailsActivity.start(this, catalogUri)
            }
        )
    }

    /**
     * Makes the status bar transparent, pads the title bar by its height, and sets the navigation
     * bar to white.
     */
    override fun initStatusBar() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        StatusBarUtil.applyStatusBarPadding(context2, binding.clTitle)
        val statusBarHeight = binding.viewStatusBar
        setTranslucentViewSpan(statusBarHeight)
        window.navigationBarColor = getColor(R.color.white)
    }

    /**
     * 已请求过收藏详情时刷新收藏详情，否则按来源刷新详情
     */
    fun refreshData() {
        if (ObjectUtils.isNotEmpty(historyUri)) {
            // If collectRequested is set but the bean has no collectUri, the code falls through
            // and reloads the recognition detail by historyUri.
            if(collectRequested){
                //已添加收藏，使用收藏详情刷新
                val collectUri = recognizeResult?.collectInfo?.collectUri
                if (ObjectUtils.isNotEmpty(collectUri)) {
                    viewModel.getCollectResultInfo(
                        recognizeResult!!.collectInfo!!.collectUri!!,
                        comment = null
                    )
                    return
                }
            }

            // The view model's currencyCode goes with the request, so a reload after setCurrency
            // returns prices in the new unit.
            viewModel.getRecognizeResultInfo(historyUri!!, viewModel.currencyCode)
        } else if (ObjectUtils.isNotEmpty(collectUri)) {
            viewModel.getCollectResultInfo(
                collectUri!!,
                comment = null
            )
        } else {

            if (fromWish == true) {
                viewModel.getRecognizeResultInfoFromWish(wishUri)
            } else if (fromOfficial == true || fromOldOfficialDetail == true) {
                //官方列表，不走收藏逻辑
                viewModel.getRecognizeResultInfoFromOfficial(uniqUri, jumpParams)
            } else if (fromScan == true) {

                if (collectRequested) {
                    val collectUri = recognizeResult?.collectInfo?.collectUri
                    if (ObjectUtils.isNotEmpty(collectUri)) {
                        viewModel.getCollectResultInfo(
                            recognizeResult!!.collectInfo!!.collectUri!!,
                            comment = null
                        )
                        return
                    }
                }

                //识别详情
                if(ObjectUtils.isNotEmpty(recognizeResult?.uri)){
                    viewModel.getRecognizeResultInfo(recognizeResult!!.uri!!, viewModel.currencyCode)
                }
            } else if (ObjectUtils.isNotEmpty(seriesGroupUri)){
                // Passing null as the image leaves the coin choice within the group to the
                // request.
                loadSeriesGroupDetail(null)
            } else if (fromTracking == true && ObjectUtils.isNotEmpty(trackingUri)) {
                // traceId is sent along with the tracking uri.
                viewModel.getTrackingDetail(trackingUri, traceId)
            } else {
                // Reached when no source identifier or flag matches, so the page shows the
                // unrecognized view without sending a request.
                showUnrecognizedView()
            }
        }
    }

    /**
     * The series group of an illustration entry; imgUrl picks the coin shown inside the group.
     */
    private fun loadSeriesGroupDetail(imgUrl: String?) {
        // The first argument is always null here; only the series group uri and the chosen image
        // vary.
        viewModel.getIllustrationInfo(null, seriesGroupUri, imgUrl)
    }

    /**
     * Each override returns one source flag, and a null flag answers false.
     */
    private val sourceCallback: RecognitionDetailSourceCallback =
        object : RecognitionDetailSourceCallback() {
            override fun isFromScan(): Boolean {
                return fromScan == true
            }

            override fun isFromTracking(): Boolean {
                return fromTracking == true
            }

            override fun isFromOfficial(): Boolean {
                return fromOfficial == true
            }

            override fun isFromCollection(): Boolean {
                return fromCollection == true
            }

            override fun isFromMultiBanner(): Boolean {
                return fromMultiBanner == true
            }

            override fun isFromIllustration(): Boolean {
                return fromIllustration == true
            }

            override fun isFromOldOfficialDetail(): Boolean {
                return fromOldOfficialDetail == true
            }

            override fun isFromHistory(): Boolean {
                return fromHistoryUri == true
            }

            override fun isFromOfficialLightUp(): Boolean {
                return fromOfficialLightUp == true
            }

            override fun isFromWish(): Boolean {
                return fromWish == true
            }
        }

    /**
     * isCoin为1或未返回时按硬币处理
     */
    private fun isCoinResult(): Boolean {
        if (recognizeResult?.isCoin == 1) {
            return true
        }
        return recognizeResult?.isCoin == null
    }

    /**
     * The content view is GONE while a fail, unrecognized or load-error view is showing.
     */
    private fun isContentVisible(): Boolean {
        return binding.coinContent.visibility == View.VISIBLE
    }

    /**
     * 分享时是否带上硬币图片
     */
    fun isShareWithImages(): Boolean {
        return (fromScan == true || fromHistoryUri == true || fromCollection == true)&&isContentVisible()
    }

    /**
     * 更换硬币图片，imgType为空时按已有的网络图片数量选择
     */
    fun changeImage(imgType: Boolean?) {
        if (imgType == null) {
            var imgCount = 0
            if (isValidImageUrl(recognizeResult?.imgs?.getOrNull(0))){
                imgCount++
            }
            if (isValidImageUrl(recognizeResult?.imgs?.getOrNull(1))){
                imgCount++
            }

            WPTPermission.requestMediaImages(this, false, {
                ImageChooser(this).chooseMedia(imgCount, ChangeImageMediaCallback(this))
            }, { })

        } else {
            WPTPermission.requestMediaImages(this, false, {
                ImageChooser(this).chooseMedia(1, ChangeImageCameraCallback(imgType, this))
            }, { })
        }
    }

    /** A real image url: present and not the default placeholder image. */
    private fun isValidImageUrl(url: String?): Boolean {
        return ObjectUtils.isNotEmpty(url) && !UrlConstants.isDefaultImageUrl(url)
    }

    /**
     * 已有收藏地址时请求收藏详情，并记录后续刷新改用收藏详情
     */
    fun bindAddCollect(collectUri: String?, autoJump: Boolean) {
        WPTLogger.debug("tag-", "collectUri = $collectUri")
        if (ObjectUtils.isNotEmpty(collectUri)) {
            viewModel.getCollectResultInfo(collectUri!!, autoJump, null)
            // History and multi-banner entries set the flag only when they have a historyUri;
            // other entries set it only when opened from a scan.
            if (fromHistoryUri != true && fromMultiBanner != true) {
                if (fromScan == true) {
                    collectRequested = true
                }
            } else if (ObjectUtils.isNotEmpty(historyUri)) {
                collectRequested = true
            }
        }
    }

    // ==================== 事件处理 ====================

    override fun initData() {

        // The interstitial ad is preloaded only for scans, because only a scan tries to show it on
        // the way back.
        if (fromScan == true) {
            GoogleAdManager.preloadInterstitialAd("identBack")
        }
        binding.ivBack.onClick {
            // The login prompt shows once. Clearing needLogin on the bean first means the next
            // back tap takes the else branch and leaves the page.
            if (recognizeResult?.loginInfo?.needLogin == true) {
                recognizeResult?.loginInfo?.needLogin = false
                viewModel.confirmLoginPopup()
                showLoginDialog()
            } else {
                // Runs before finish while recognizeResult still holds the collect state it reads.
                checkReturnCollectPush()
                finish()
                if (fromScan == true) {
                    GoogleAdShowManager.tryShowInterstitialAd("identBack")
                }
            }
        }

        binding.coinContent.setOnDataChangeListener(object : CoinRecognitionResultContentView.OnDataChangeListener {
            override fun onDataChanged() {
                // Any data change in the content view rebinds the bottom panel to the current
                // bean, which may have been changed in place.
                binding.recognitionBottomView.bindResult(recognizeResult)
            }

            override fun isFromOfficialOrWish(): Boolean {
                return fromOfficial == true || fromWish == true
            }

            override fun isFromScan(): Boolean {
                return fromScan == true
            }

            override fun onAddTrendClick() {
                showConfirmTrackingDialog()
            }

            // When the pay screen returns, the detail is reloaded. The tracking confirmation
            // follows only when the content view reported isSub.
            override fun onTrendVipClick(isSub: Boolean) {
                TrendsPayVipActivity.startForResult(context2) {
                    refreshData()
                    if (isSub) {
                        showConfirmTrackingDialog()
                    }
                }
            }

            override fun onContributionClick() {
                // A user who is not logged in is only sent to sign-in, with an empty callback, so
                // they have to tap again after logging in.
                if (LoginUtil.isLoggedIn()){
                    viewModel.checkPriceCorrection(recognizeResult?.contributionInfo)
                }else{
                    googleLoginLazy.value.signIn { }
                }
            }

            override fun scrollToContent(newCurrentSetHeight: Int) {
                // The target y is the top of the content root plus the height the content view
                // passes in.
                binding.neCenter.smoothScrollTo(0, binding.flContentRootView.top + newCurrentSetHeight)
            }

            override fun onLightUp(type: String?, title: String?, catalogUri: String?, seriesImgUri: String?, origin: String?) {
                // Nothing in the content view raises this, and CoinRecognitionResultViewModel has
                // no light-up request; the series is reloaded so a light-up made elsewhere shows.
                refreshData()
            }

            override fun onPriceUnitClick() {
                showChoosePriceUnitDialog()
            }

            override fun onExpand() {
                // The two nested posts wait for the content view and then the scroll view to lay
                // out the expanded part before scrolling down by 200 dp.
                binding.coinContent.post {
                    binding.neCenter.post {
                        binding.neCenter.smoothScrollBy(0, 200.dp2px())
                    }
                }
            }

            override fun onSeriesCoinChange(imgUrl: String?) {
                loadSeriesGroupDetail(imgUrl)
            }

            override fun on3dModelShow() {
                // The 3D model scene is set 750 ms after the model is shown.
                delay(750L) {
                    notificationDialogController.setScene("3dModel")
                }
            }

            override fun isImageChanged(): Boolean {
                return imgChanged
            }
        })

        // Returns the set fields and the four source flags as they are, with no == true check, so
        // null values reach the bottom view.
        binding.recognitionBottomView.setOnSetCallback(object : RecognitionResultBottomView.OnSetCallback {
            // Retaking into the set is allowed when the page was opened to auto-collect.
            override fun isRetakeAllowed(): Boolean? {
                return autoCollect
            }

            override fun getSourceUri(): String? {
                return setUri
            }

            override fun getSourceId(): String? {
                return setName
            }

            // The four source flags pick the appraisal report config.
            override fun isSellable(): Boolean? {
                return fromHistoryUri
            }

            override fun isAppraisable(): Boolean? {
                return fromScan
            }

            override fun isCollectable(): Boolean? {
                return fromCollection
            }

            override fun isTradable(): Boolean? {
                return fromOfficialLightUp
            }
        })

        // Only the first resource in the list is used. The image becomes visible only after its
        // bitmap loads; then the drag and click helper is attached. An empty list hides the view.
        viewModel.getBitsData().observe(this) { bits ->
            val resource = bits?.list?.getOrNull(0)
            if (resource != null) {
                binding.ivResourceOne.loadBitmap(resource.imgUrl) { bitmap ->
                    binding.ivResourceOne.visibility = View.VISIBLE
                    binding.ivResourceOne.setImageBitmap(bitmap)
                    initFloatView(binding.ivResourceOne, resource)
                }
            } else {
                binding.ivResourceOne.visibility = View.GONE
            }
        }
        // The "identDetail" resource request is made after its observer is registered above.
        viewModel.getResourceBits("identDetail")

        // A price trend added through addTracking reloads the detail.
        viewModel.getAddTrackingResult().observe(this) {
            refreshData()
        }
    }

    private fun initFloatView(view: ImageView, resource: ResourceBean) {
        // Any exception while building the touch helper is caught and printed, and the image stays
        // shown without the helper.
        runCatching {
            FloatViewTouchHelper(binding.root, view, object : FloatViewClickListener {
                override fun onClick() {
                    ResourceBitsViewModel.openResource(context2, resource)
                    AppReportManager.appReportClick("430003", scene = resource.reportScene)
                }
            })
        }.exceptionOrNull()?.printStackTrace()
    }

    private fun initObservers() {
        // The suggestion model is taken from a provider built on context2, and its submit results
        // show a toast only on success.
        suggestionModel = ViewModelProvider(context2)[SuggestionViewModel::class.java]
        suggestionModel?.submitResult?.observe(context2) { response ->
            if (response.isSuccess) {
                FancyToast.show(context2, response.data?.msg)
            }
        }

        // Values that are not a Response are ignored. A successful response with non-empty data
        // replaces recognizeResult; otherwise code 80001 shows the fail view, 80004 shows the
        // unrecognized view, and any other code shows the load-error view.
        viewModel.getMainResult().observe(this) { value ->
            val response = value as? Response<*> ?: return@observe
            val data = response.data as? CoinRecognizeResultBean
            if (response.isSuccess && ObjectUtils.isNotEmpty(data)) {
                recognizeResult = data
                // The bottom panel is hidden for an isOtherCoin result, and the box background
                // shows only for a coin that is a box coin.
                binding.flBottomRoot.setVisible(recognizeResult?.isOtherCoin != true)
                binding.ivBoxCoinResultImgViewBg.setVisible(isCoinResult() && recognizeResult?.isBoxCoin == true)
                showRecognitionResult(data)
                if (fromScan == true) {
                    // A successful scan result posts sticky message 10047 with an empty bundle.
                    Messenger.getInstance().postSticky(10047, Bundle())
                }
                if (fromOfficial == true) {
                    // The commentDialog check means this opens on the first official response
                    // only, not on every refresh.
                    if (ObjectUtils.isNotEmpty(jumpParams?.topRootUriList) && commentDialog == null) {
                        showCommentDialog()
                    }
                }
            } else if (response.code == 80001) {
                showRecognizeFailView()
            } else if (response.code == 80004) {
                showUnrecognizedView()
            } else {
                showLoadErrorView()
            }
            // Collection and light-up entries always show collected images; otherwise only a scan
            // that is already collected does. Example: a collected history entry passes false.
            val showCollectImages = if (fromCollection != true && fromOfficialLightUp != true) {
                fromScan == true && recognizeResult?.isCollect == true
            } else {
                true
            }
            // Runs for failed responses too, with data null, so the banner is always rebound.
            binding.headerBanner.bindResult(isCoinResult(), data?.imgs, data, showCollectImages)
            binding.tvFoldReferenceImage.setVisible(ObjectUtils.isNotEmpty(data?.imgList))
            binding.tvFoldReferenceImageBtn.setVisible(ObjectUtils.isNotEmpty(data?.imgList))
            binding.tvFoldReferenceImageBtn.onClick {
                ShockUtil.vibrate(context2)
                toggleReferenceFold()
                // Load state 0 means the sides have not been requested. It is set to 1 before the
                // request so repeated taps send nothing more, and the response sets it to 2. A
                // scan or a history/multi-banner entry uses the collection uri when
                // collectRequested is set, otherwise the recognition uri. A collection entry uses
                // its collection uri, and other sources send no request.
                if (recognizeResult?.verifyCoinSides == true && binding.headerBanner.referenceImgLoadState == 0) {
                    binding.headerBanner.referenceImgLoadState = 1
                    if (fromScan == true) {
                        if (collectRequested && ObjectUtils.isNotEmpty(recognizeResult?.collectInfo?.collectUri)) {
                            viewModel.reqVerifyCoinSides(recognizeResult?.imgs, recognizeResult?.imgList, "collect", recognizeResult?.collectInfo?.collectUri)
                            return@onClick
                        }
                        viewModel.reqVerifyCoinSides(recognizeResult?.imgs, recognizeResult?.imgList, "identify", recognizeResult?.uri)
                    } else if (fromHistoryUri != true && fromMultiBanner != true) {
                        if (fromCollection == true) {
                            viewModel.reqVerifyCoinSides(recognizeResult?.imgs, recognizeResult?.imgList, "collect", recognizeResult?.collectInfo?.collectUri)
                        }
                    } else {
                        if (collectRequested && ObjectUtils.isNotEmpty(recognizeResult?.collectInfo?.collectUri)) {
                            viewModel.reqVerifyCoinSides(recognizeResult?.imgs, recognizeResult?.imgList, "collect", recognizeResult?.collectInfo?.collectUri)
                            return@onClick
                        }
                        viewModel.reqVerifyCoinSides(recognizeResult?.imgs, recognizeResult?.imgList, "identify", recognizeResult?.uri)
                    }
                }
            }
            // Each response re-checks the background with a cross-fade.
            updateBackground(true)
            bindCommentAndShare(data)
        }

        viewModel.getOfficialSeriesInfo().observe(this) { value ->
            val bean = value as? OfficialSeriesFindBean ?: return@observe
            // The official series price goes into the content view, which is then rebound with the
            // current bean.
            binding.coinContent.updatePrice(bean.price)
            bindContent(recognizeResult)
        }

        // A changed price unit (setCurrency) reloads the detail in the new currency.
        viewModel.currencyUpdate.observe(this) {
            // A null value is ignored, so only a real currency change reloads.
            if (it == null) return@observe
            refreshData()
        }

        // Messages 10007 and 10022 both just reload the detail; the observers are tied to this
        // activity's lifecycle.
        Messenger.getInstance().observe(this, 10007, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                refreshData()
            }
        })
        Messenger.getInstance().observe(this, 10022, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                refreshData()
            }
        })

        // A history uri handed over later (recognizeInfo) becomes the source of later refreshes.
        viewModel.getRecognizeInfo().observe(this) { value ->
            val uri = value as? String ?: return@observe
            // The new uri is stored before refreshing, so this load and every later one go through
            // the historyUri branch.
            historyUri = uri
            refreshData()
        }

        viewModel.getPriceCorrectionInfo().observe(this) {
            if (it == null) return@observe
            // The dialog uses the recognition text and contribution info from the current bean.
            CorrectPriceDialog(this, recognizeResult?.recognitionText, recognizeResult?.contributionInfo).show()
        }

        viewModel.verifySidesResult.observe(this) { value ->
            val response = value as? Response<*> ?: return@observe
            // The state becomes 2 whether or not the request succeeded. The reference list is
            // replaced only by a non-empty result, and the banner then shows whatever list the
            // bean holds.
            binding.headerBanner.referenceImgLoadState = 2
            if (response.isSuccess) {
                val referenceImgList = (response.data as? VerifyCoinSidesBean)?.referenceImgList
                if (ObjectUtils.isNotEmpty(referenceImgList)) {
                    recognizeResult?.imgList = referenceImgList
                }
            }
            binding.headerBanner.showReferenceImgs(isCoinResult(), recognizeResult)
        }

        viewModel.getReplaceImageResult().observe(this) { value ->
            val bean = value as? UpdateCollectImgBean
            val frontImg = bean?.frontImg
            val backImg = bean?.backImg
            // Positions 0 and 1 are the front and back. If imgs has fewer entries, set throws; the
            // catch prints it, and the bean is not posted again.
            try {
                if (ObjectUtils.isNotEmpty(frontImg)) {
                    recognizeResult?.imgs?.set(0, frontImg!!)
                }
                if (ObjectUtils.isNotEmpty(backImg)) {
                    recognizeResult?.imgs?.set(1, backImg!!)
                }
                viewModel.postRecognizeResult(recognizeResult)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel.getCollectStatus().observe(this) {
            // Any change in collect status reloads; after bindAddCollect this reload may go to the
            // collection detail.
            refreshData()
        }

        Messenger.getInstance().observe(this, 10044, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                val editImgCollectUri = bundle.getString("editImgCollectUri")
                val frontImg = bundle.getString("frontImg")
                val backImg = bundle.getString("backImg")
                // The new images apply only when the edited collection is the one on screen.
                // Message 10034 is dispatched in every case, even when the uris differ.
                if (ObjectUtils.isNotEmpty(editImgCollectUri)) {
                    if (editImgCollectUri == recognizeResult?.collectInfo?.collectUri) {
                        try {
                            if (ObjectUtils.isNotEmpty(frontImg)) {
                                recognizeResult?.imgs?.set(0, frontImg!!)
                            }
                            if (ObjectUtils.isNotEmpty(backImg)) {
                                recognizeResult?.imgs?.set(1, backImg!!)
                            }
                            viewModel.postRecognizeResult(recognizeResult)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                Messenger.getInstance().dispatch(10034, Bundle())
            }
        })
    }

    private fun initScanListeners() {
        if (fromScan == true) {
            // The score dialog is only wired up for scans.
            binding.neCenter.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                //滑动到底部
                if (scrollY == binding.neCenter.getChildAt(0).measuredHeight - binding.neCenter.measuredHeight && recognized) {
                    SuggestRecordHelper.showScoreDialog(context2, 1)
                }
            })
        }
        if (isCoinResult() && fromScan == true) {
            // Only coin scans listen for the new-image message.
            Messenger.getInstance().observe(this, 10028, object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    val frontLocalPath = bundle.getString("frontImgLocalFilePath")
                    val backLocalPath = bundle.getString("backImgLocalFilePath")
                    val frontImgNew = bundle.getString("frontImgNew")
                    val backImgNew = bundle.getString("backImgNew")
                    // Both new urls and both local paths must be present, and the local paths must
                    // match originFilePathList in order, front then back, before anything changes.
                    if (!ObjectUtils.isEmpty(frontImgNew) && !ObjectUtils.isEmpty(backImgNew)
                        && frontLocalPath != null && backLocalPath != null) {
                        if (frontLocalPath == recognizeResult?.originFilePathList?.getOrNull(0)) {
                            if (backLocalPath == recognizeResult?.originFilePathList?.getOrNull(1)) {
                                // The sticky message is removed so it is not delivered again. The
                                // new pair then replaces imgs, the content and banner are rebound,
                                // and pending cutout reports are cleared.
                                Messenger.getInstance().removeSticky(10028)
                                recognizeResult?.imgs = arrayListOf(frontImgNew!!, backImgNew!!)
                                imgChanged = true
                                bindContent(recognizeResult)
                                binding.headerBanner.setResultImgs(recognizeResult?.imgs) { }
                                CutoutImageUtil.clearPendingReports()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Collected results (and collection entries) bind the detail layout; every other result binds
     * the recognition layout.
     */
    private fun bindContent(bean: CoinRecognizeResultBean?) {
        if (fromCollection == true || bean?.isCollect == true) {
            binding.coinContent.bindDetailResult(bean, false)
        } else {
            binding.coinContent.bindRecognizeResult(bean)
        }
    }

    /**
     * Confirms adding the price trend; the trend params are sent through addTracking.
     */
    private fun showConfirmTrackingDialog() {
        CommonTextDialog(context2)
            .setTitleText(getString(R.string.app_my_sc_confrm_tracking))
            .setContentText(getString(R.string.app_my_settings_once_added_this_item_will_belocked_and_cannot_be_changed_please_make_sure_this_is))
            .setLeftButton(getString(R.string.Cancel))
            .setRightButton(getString(R.string.OK)) {
                // The trend params are copied into a new HashMap; with no params, addTracking gets
                // null.
                viewModel.addTracking(recognizeResult?.priceTrendInfo?.addTrendParams?.let { HashMap<String, Any?>(it) })
            }
            .show()
    }

    /**
     * Example: recognition text with no reference images and no properties sets recognized but
     * shows the fail view. With either one present, the content is shown. With no text, the bean's
     * own scan result code picks the fail, unrecognized or load-error view.
     */
    private fun showRecognitionResult(bean: CoinRecognizeResultBean?) {
        if (ObjectUtils.isNotEmpty(bean?.translate?.recognitionText)) {
            recognized = true
            if (!ObjectUtils.isNotEmpty(bean?.imgList) && !ObjectUtils.isNotEmpty(bean?.propertyList)) {
                showRecognizeFailView()
            } else {
                binding.coinContent.visibility = View.VISIBLE
                if (fromTracking == true) {
                    // Tracking entries also open the tracking panel in the bottom view.
                    binding.recognitionBottomView.showTrackingPanel()
                }
                binding.coinFailView.visibility = View.GONE
                bindContent(bean)
                binding.tvRareTitle.setVisible(bean?.isRareCoin == true)
                // The rare animation and a 100 ms vibration play only when the bean sets
                // showRareEffect; the rare title depends on isRareCoin alone.
                if (bean?.showRareEffect == true) {
                    playRareLottieAnimation()
                    ShockUtil.vibrate(context2, 100L)
                }
                if (fromScan == true) {
                    // A shown scan result marks the first identification in local storage and
                    // dispatches message 10006.
                    LocalStore.getDefault().putBool("local_store_identify_first", true)
                    Messenger.getInstance().dispatch(10006, Bundle())
                }
            }
            // The bottom panel is bound whenever recognition text exists, even when the fail view
            // was chosen just above.
            binding.recognitionBottomView.bindResult(bean)
        } else {
            if (bean?.recognizeScanResultCode == 80001) {
                showRecognizeFailView()
            } else if (bean?.recognizeScanResultCode == 80004) {
                showUnrecognizedView()
            } else {
                showLoadErrorView()
            }
        }
        // The login tips dialog depends only on showLoginPop, whatever the outcome above.
        if (bean?.showLoginPop == true) {
            LoginTipsDialog(context2) {
                googleLoginLazy.value.signIn { }
            }.show()
        }
    }

    private fun playRareLottieAnimation() {
        binding.lottieViewRare.visibility = View.VISIBLE
        val lottieView = binding.lottieViewRare
        // Setup runs inside runCatching. repeatCount 0 plays the clip once, and the end listener
        // hides the view again.
        runCatching {
            lottieView.setFailureListener { }
            lottieView.cancelAnimation()
            lottieView.setImageAssetsFolder("lottie/clockDialog/images/")
            lottieView.setAnimation("lottie/clockDialog/data.json")
            lottieView.repeatCount = 0
            lottieView.playAnimation()
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lottieView.visibility = View.GONE
                }
            })
        }
    }

    private fun showChoosePriceUnitDialog() {
        val dialog = ChoosePriceUnitDialog(this) { currency ->
            viewModel.setCurrency(currency.currency)
        }
        // Preselects the current unit. Example: currencies USD, EUR, GBP with priceUnit EUR give
        // index 1. An empty list or an empty unit gives 0, and a unit not in the list gives
        // indexOf's -1, which is passed as is.
        val index = if (ObjectUtils.isNotEmpty(recognizeResult?.currencyList)) {
            if (ObjectUtils.isNotEmpty(recognizeResult?.priceUnit)) {
                recognizeResult?.currencyList!!.map { it.currency }.indexOf(recognizeResult?.priceUnit!!)
            } else {
                0
            }
        } else {
            0
        }
        dialog.setCurrencies(recognizeResult?.currencyList, index)
        dialog.show()
    }

    private fun switchBackground(showDefault: Boolean, animate: Boolean) {
        // Does nothing when the requested background is already visible; otherwise it swaps the
        // two, either by cross-fade or instantly.
        if (showDefault) {
            if (binding.rootBgView.visibility != View.VISIBLE) {
                if (animate) {
                    crossFade(binding.rootBgView, binding.rootBgViewCollect)
                } else {
                    binding.rootBgView.visibility = View.VISIBLE
                    binding.rootBgViewCollect.visibility = View.GONE
                }
            }
        } else if (binding.rootBgViewCollect.visibility != View.VISIBLE) {
            if (animate) {
                crossFade(binding.rootBgViewCollect, binding.rootBgView)
            } else {
                binding.rootBgView.visibility = View.GONE
                binding.rootBgViewCollect.visibility = View.VISIBLE
            }
        }
    }

    private fun updateBackground(animate: Boolean) {
        // A collected result gets the collection background unless it came from the official list.
        // The inner branch is skipped only when neither fromHistoryUri nor fromMultiBanner is
        // false (both true or null). Example: a collected history entry has fromMultiBanner false,
        // so it gets the collection background.
        if (recognizeResult?.isCollect == true) {
            if (fromHistoryUri == false || fromMultiBanner == false) {
                if (fromOfficial == true) {
                    switchBackground(true, animate)
                    binding.headerBanner.setImgTitleAndLineTitleColor(true)
                    return
                }
                switchBackground(false, animate)
                binding.headerBanner.setImgTitleAndLineTitleColor(false)
                return
            }
        }
        switchBackground(true, animate)
        binding.headerBanner.setImgTitleAndLineTitleColor(true)
    }

    private fun crossFade(showView: View, hideView: View) {
        // The view being shown starts fully transparent and fades in over 300 ms, while the other
        // fades out over 200 ms and then becomes GONE.
        showView.alpha = 0f
        showView.visibility = View.VISIBLE
        hideView.animate().alpha(0f).setDuration(200L).withEndAction {
            hideView.visibility = View.GONE
        }.start()
        showView.animate().alpha(1f).setDuration(300L).start()
    }

    private fun showNewGuide() {
        // The guide hides the bottom panel and binds a sample bean parsed from the assets file
        // whose name comes from a string resource, plus the default coin info. Confirming reports
        // the click, opens the camera and closes this page.
        binding.flBottomRoot.visibility = View.GONE
        val bean = GsonUtil.fromJson(
            ResourceUtils.readAssets2String(getString(R.string.base_coin_message)),
            CoinRecognizeResultBean::class.java
        )
        binding.coinContent.bindRecognizeResult(bean)
        binding.headerBanner.setCoinInfo(CoinInfoUtils.getDefaultCoinInfo())
        val dialog = GuideCompleteDialog(this)
        dialog.setOnConfirmListener {
            AppReportManager.appReportClick("410005", scene = "recognize_guide")
            CoinRecognitionCameraActivity.startCamera(this)
            finish()
        }
        dialog.show()
    }

    private fun showLoginDialog() {
        val dialog = FancyTextCenterDialog(this)
        dialog.setText(recognizeResult?.loginInfo?.text)
        dialog.setRightButton(getString(R.string.OK), FancyDialog.OnDialogButtonClickListener {
            // Sign-in starts only if the user is not already logged in, and a failed sign-in shows
            // a toast.
            if (!LoginUtil.isLoggedIn()) {
                googleLoginLazy.value.signIn { success ->
                    if (!success) {
                        FancyToast.show(context2, getString(R.string.login_failed))
                    }
                }
            }
            true
        })
        dialog.setTitleColor(resources.getColor(R.color.black))
        dialog.setLeftButtonColor(resources.getColor(R.color.color_007aff))
        dialog.setRightButtonColor(resources.getColor(R.color.color_ca0e2d))
        dialog.setLeftButton(getString(R.string.Cancel), FancyDialog.OnDialogButtonClickListener { true })
        dialog.show()
    }

    private fun showCommentDialog() {
        if (commentDialog == null) {
            commentDialog = RecognitionCommentDialog(this, object : RecognitionCommentDialog.OnRecognitionCommentListener {
                override fun onCountChanged(commentCountText: String) {
                    // A count text of "0" shows the Discuss label instead of a number.
                    if (commentCountText == "0") {
                        binding.tvComment.text = getString(R.string.Discuss)
                    } else {
                        binding.tvComment.text = commentCountText
                    }
                }

                override fun getReplyHighlights(): String? {
                    return jumpParams?.topReplyUriList
                }

                override fun getRequestParams(): HashMap<String, Any?>? =
                    recognizeResult?.comment?.queryParams

                override fun getCommentHighlights(): String? {
                    return jumpParams?.topRootUriList
                }
            })
        }
        commentDialog?.show()
    }

    private fun showRecognizeFailView() {
        // Recognition failure shows the error view with a feedback form and the unable panel.
        binding.coinContent.visibility = View.GONE
        binding.coinFailView.visibility = View.VISIBLE
        binding.coinFailView.showErrorView(isCoinResult()) { advice, email ->
            suggestionModel?.submitFailed("recognitionFailure", advice, email)
        }
        binding.recognitionBottomView.showUnablePanel()
    }

    private fun showUnrecognizedView() {
        binding.coinContent.visibility = View.GONE
        binding.coinFailView.visibility = View.VISIBLE
        // The unrecognized case shows the empty view with the same feedback form, and also records
        // the failed appraisal.
        binding.coinFailView.showEmptyView(isCoinResult()) { advice, email ->
            suggestionModel?.submitFailed("recognitionFailure", advice, email)
        }
        binding.recognitionBottomView.showUnablePanel()
        SuggestRecordHelper.onAppraisalFailed(this)
    }

    private fun showLoadErrorView() {
        // Load errors show the unable view and the error panel, with no feedback form.
        binding.coinContent.visibility = View.GONE
        binding.coinFailView.visibility = View.VISIBLE
        binding.coinFailView.showUnableView()
        binding.recognitionBottomView.showErrorPanel()
    }

    private fun toggleReferenceFold() {
        val folded = referenceFolded
        referenceFolded = !folded
        // Example: starting unfolded (false), the state becomes folded and the up arrow shows; the
        // next tap unfolds it and the down arrow shows.
        if (!folded) {
            binding.tvFoldReferenceImage.setEndDrawable(
                ContextCompat.getDrawable(context2, R.drawable.ic_arrowup_white_hollow)
            )
        } else {
            binding.tvFoldReferenceImage.setEndDrawable(
                ContextCompat.getDrawable(context2, R.drawable.ic_arrowdown_white_hollow)
            )
        }
        binding.headerBanner.setReferenceFold(referenceFolded)
    }

    private fun bindCommentAndShare(bean: CoinRecognizeResultBean?) {
        // The bar hides only when there is no share data and the comment is not shown. Reaching
        // the lines below therefore means bean is non-null, because a null bean takes this return.
        if (bean?.shareRequestData == null) {
            if (bean?.comment?.showComment != true) {
                binding.slCommentAndShare.visibility = View.GONE
                return
            }
        }
        binding.slCommentAndShare.visibility = View.VISIBLE
        val data = bean!!
        if (data.comment?.showComment == true) {
            binding.tvComment.visibility = View.VISIBLE
            if (ObjectUtils.isNotEmpty(data.comment?.commentCountText)) {
                binding.tvComment.text = data.comment?.commentCountText
            } else {
                binding.tvComment.text = context2.getString(R.string.Discuss)
            }
            AppReportManager.appReportVisit("460001")
        } else {
            binding.tvComment.visibility = View.GONE
        }
        if (data.shareRequestData != null) {
            binding.tvShare.visibility = View.VISIBLE
        } else {
            binding.tvShare.visibility = View.GONE
        }
        // The comment guide shows until the first comment tap stores false. Its text changes to
        // the leave-a-comment prompt only when the comment count is 0 or missing.
        if (data.comment?.showComment == true
            && LocalStore.getDefault().getBool("sp_is_first_show_coin_comment_guide", true)) {
            binding.ivGuideComment.visibility = View.VISIBLE
            binding.tvGuideComment.visibility = View.VISIBLE
            if ((data.comment?.commentCount ?: 0) == 0) {
                binding.tvGuideComment.text = getString(R.string.Leave_a_comment)
            }
        }
        binding.tvShare.onClick {
            if (isShareWithImages()) {
                // The click reads recognizeResult when it fires, so it shares the latest bean
                // rather than the one passed in here.
                CoinShareUtil.requestShareData(context2, recognizeResult?.shareRequestData, recognizeResult?.imgs)
            } else {
                CoinShareUtil.requestShareData(context2, recognizeResult?.shareRequestData)
            }
        }
        binding.tvComment.onClick {
            LocalStore.getDefault().putBool("sp_is_first_show_coin_comment_guide", false)
            binding.ivGuideComment.visibility = View.GONE
            binding.tvGuideComment.visibility = View.GONE
            showCommentDialog()
        }
    }

    private fun showSameCoinDialog() {
        if (isCoinResult() && fromScan == true) {
            if (recognizeResult != null && recognizeResult?.recognizeScanResultCode == 0) {
                if (ObjectUtils.isNotEmpty(recognizeResult?.uri)
                    && ObjectUtils.isNotEmpty(recognizeResult?.similarCoinUri)) {
                    CommonTextDialog(context2)
                        .setTitleText(getString(R.string.Are_you_identifying_the_same_coin_))
                        .setLeftButton(getString(R.string.No)) { }
                        .setRightButton(getString(R.string.Yes)) {
                            // updateGradeLabel sends the pair as uri and similarCoinUri.
                            viewModel.updateGradeLabel(recognizeResult?.uri, recognizeResult?.similarCoinUri)
                        }
                        .show()
                }
            }
        }
    }

    /**
     * 识别进入且未收藏时，每天首次返回请求一次收藏提醒推送
     */
    private fun checkReturnCollectPush() {
        // Example: the first return from an uncollected scan sends the push request and stores
        // today's formatted date. Any later return on the same day finds lastDate equal to today
        // and skips it. The empty default lets the very first return pass.
        val collected = recognizeResult?.isCollect ?: false
        val lastDate = LocalStore.getDefault().getString("sp_recognition_return_collect", "")
        val today = TimeUtil.formatDate(Date())
        WPTLogger.debug("tag-", "collectState = $collected")
        if (fromScan == true && !collected && today != lastDate) {
            WPTLogger.debug("tag-", "start push")
            viewModel.unCollectPush()
            LocalStore.getDefault().putString("sp_recognition_return_collect", today!!)
        }
    }

    override fun onDestroy() {
        // The rare animation, the banner's result images and the 3D timer are stopped before the
        // base class is destroyed.
        binding.lottieViewRare.cancelAnimation()
        binding.headerBanner.resetResultImgs()
        binding.coinContent.cancelVr3DTimer()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here. A scan may show the back subscription offer; the
        // interstitial ad is tried only when no offer was shown. Unlike the title back button,
        // this path does not check loginInfo.needLogin.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            var needAd = false
            if(fromScan == true){
                needAd = StickingPointSubManager.showDetailPageBackSub(this)
            }
            checkReturnCollectPush()
            finish()
            if(!needAd && fromScan == true){
                GoogleAdShowManager.tryShowInterstitialAd("identBack")
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun reportStayDuration(duration: Long) {
        super.reportStayDuration(duration)
        // After the base report, the stay duration is sent again under "12521" as a string
        // parameter.
        AppReportManager.appReportResidence(
            "12521",
            extendParams = mutableMapOf("duration" to duration.toString())
        )
    }

    companion object {
        /**
         * 识别完成后跳转
         * @param activity 上下文
         * @param recognizeResult 识别结果参数
         * @param setUri 从套装进入时的Uri（可选）
         * @param setName 从套装进入时的名称（可选）
         * @param sharedImage1 共享元素1（可选）
         * @param sharedImage2 共享元素2（可选）
         */
        fun startFromScan(
            activity: AppCompatActivity?,
            recognizeResult: CoinRecognizeResultBean?,
            setUri: String?,
            setName: String?,
            sharedImage1: View?,
            sharedImage2: View?,
        ) {
            activity ?: return

            // Shared elements are used only when both views are given. Otherwise the page starts
            // with no options bundle, and initView still postpones the enter transition until the
            // images load or 2 s pass.
            val options = if (sharedImage1 != null && sharedImage2 != null) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    Pair(sharedImage1, IntentConfig.SCAN_RESULT_SHARED_IMAGE_1),
                    Pair(sharedImage2, IntentConfig.SCAN_RESULT_SHARED_IMAGE_2)
                )
            } else {
                null
            }

            val intent = Intent(activity, CoinRecognitionResultActivity::class.java).apply {
                // The whole result bean is passed as a Parcelable, so the page can show it without
                // fetching first.
                putExtra("coinRecognizeResultBean", recognizeResult)
                putExtra("isFromScan", true)
                putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
            }
            activity.startActivity(intent, options?.toBundle())
        }

        /**
         * From a card of a multi-coin recognition (the correction screen's banner): the result is
         * loaded by its history uri, and multiKey/selectedPosition name the cached uri list and the
         * card that was tapped.
         */
        fun start(
            context: Context?,
            historyUri: String?,
            isFromMultiBanner: Boolean,
            multiKey: String?,
            selectedPosition: Int
        ) {
            context?.also {
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                intent.putExtra("historyUri", historyUri)
                // This path sets no history flag, so checks that depend on fromHistoryUri treat
                // this entry as not coming from history; the data still loads through historyUri.
                intent.putExtra("isFromMultiBanner", isFromMultiBanner)
                intent.putExtra("multiKey", multiKey)
                intent.putExtra("selectedPosition", selectedPosition)
                it.startActivity(intent)
            }
        }

        /**
         * A link to one recognition by its uri (push or deep link of a scan): the result is loaded
         * like a history entry, without the scan's shared element transition.
         */
        fun startFromScan(
            context: Context?,
            historyUri: String?,
            traceId: String? = null
        ) {
            // Despite the name, this only sets the history flag, not isFromScan, so scan-only
            // features such as the transition, ads and image swaps stay off.
            startFromHistory(context, historyUri, traceId)
        }

        /**
         * 从收藏查看详情
         */
        fun startFromCollection(
            context: Context?,
            collectUri: String?,
            traceId: String? = null,
            setUri:String? = null,
            setName:String? = null,
            autoCollect: Boolean?=false,
        ) {
            context?.also {
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                // The collection uri selects the collection detail in refreshData, and the set
                // fields and autoCollect reach the bottom view through OnSetCallback.
                intent.putExtra("collectUri", collectUri)
                intent.putExtra("isFromCollection", true)
                intent.putExtra("traceId",traceId)
                //添加Set参数
                intent.putExtra(IntentConfig.SET_DETAIL_SET_URI, setUri)
                intent.putExtra(IntentConfig.SET_DETAIL_SET_NAME, setName)
                intent.putExtra(IntentConfig.IS_AUTO_COLLECT, autoCollect)

                it.startActivity(intent)
            }
        }

        /**
         * 旧版官方服务详情跳转
         */
        fun startFromOldOfficialDetail(
            context: Context?,
            uniqUri: String?,
            traceId: String? = null
        ) {
            context?.also {
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                // Shares the official request path with startFromOfficial but sets only the
                // old-official flag, so isFromOfficial stays false.
                intent.putExtra("uniqUri", uniqUri)
                intent.putExtra("isFromOldOfficialDetail", true)
                intent.putExtra("traceId", traceId)
                it.startActivity(intent)
            }
        }

        /**
         * 从历史记录中查看详情
         */
        fun startFromHistory(
            context: Context?,
            historyUri: String?,
            traceId: String? = null
        ) {
            context?.also {
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                // The history uri outranks every other source in refreshData.
                intent.putExtra("historyUri", historyUri)
                intent.putExtra("isFromHistoryUri", true)
                intent.putExtra("traceId",traceId)
                it.startActivity(intent)
            }
        }
        /**
         * 从心愿单列表查看详情
         */
        fun startFromWish(
            context: Context?,
            wishUri: String?,
            traceId: String? = null
        ) {
            context?.also {
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                // The wish uri goes to the wish detail request, which refreshData picks when
                // neither historyUri nor collectUri is set.
                intent.putExtra("wishUri", wishUri)
                intent.putExtra("isFromWish", true)
                intent.putExtra("traceId", traceId)
                it.startActivity(intent)
            }
        }
        /**
         * 从追踪列表查看详情
         */
        fun startFromTracking(
            context: Context?,
            trackingUri: String?,
            traceId: String? = null
        ) {
            context?.also {
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                // Both the tracking uri and the flag are required; the page also opens the
                // tracking panel once the content shows.
                intent.putExtra("trackingUri", trackingUri)
                intent.putExtra("isFromTracking", true)
                intent.putExtra("traceId", traceId)
                it.startActivity(intent)
            }
        }

        /**
         * 点击官方服务详情的硬币点亮的入口
         */
        fun startFromOfficialLightUp(
            context: Context?,
            uniqUri: String?,
        ) {
            context?.also {
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                // The light-up uniqUri is stored under the collectUri key, so refreshData loads it
                // through the collection detail request.
                intent.putExtra("collectUri", uniqUri) //唯一标识用这个就可以
                intent.putExtra("isFromOfficialLightUp",true)
                it.startActivity(intent)
            }
        }

        /**
         * 从官方列表进入
         */
        fun startFromOfficial(
            context: Context?,
            uniqUri: String?,
            traceId: String? = null,
            jumpParams: CoinDetailJumpParams? = null
        ) {
            context?.also {
                // jumpParams travel as a Parcelable and are passed on to the official request and
                // the comment highlights.
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                intent.putExtra("uniqUri", uniqUri)
                intent.putExtra("isFromOfficial", true)
                intent.putExtra("traceId",traceId)
                intent.putExtra("jumpParams", jumpParams)
                it.startActivity(intent)
            }
        }

        /**
         * 从图鉴进入
          */
        fun startFromIllustration (
            context: Context?,
            seriesGroupUri: String?,
            traceId: String? = null
        ) {
            context?.also {
                // The series group uri makes refreshData load the illustration detail, and the
                // content view can switch the coin inside the group.
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                intent.putExtra("seriesGroupUri", seriesGroupUri)
                intent.putExtra("isFromIllustration", true)
                intent.putExtra("traceId",traceId)
                it.startActivity(intent)
            }
        }

        fun startNewGuide (
            context: Context?,
        ) {
            context?.also {
                // Only the guide flag is set; initView shows the canned guide content instead of
                // loading anything.
                val intent = Intent(it, CoinRecognitionResultActivity::class.java)
                intent.putExtra("isNewGuide", true)
                it.startActivity(intent)
            }
        }
    }
}
