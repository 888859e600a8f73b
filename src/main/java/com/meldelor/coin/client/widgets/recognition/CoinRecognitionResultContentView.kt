/*
 * Renders one coin recognition result into an inflated layout, with two entry points:
 * bindRecognizeResult for a lighter result and bindDetailResult for the full detail screen. Each
 * entry point first hides every section through resetViews, then shows only the sections whose
 * data is non-empty, and ends with refreshSections. A fold flag kept in LocalStore decides whether
 * the specification, introduction and front/back sections are collapsed, and the More Info toggle
 * flips it. The VR 3D block is driven by vrStartOnce, collectFromSource and a lazily created
 * timer. The host should call setOnDataChangeListener and setRecognitionDetailSourceCallback
 * before binding, because both bind methods read those objects at bind time.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionCameraLayoutContentBinding
import com.meldelor.coin.client.dialog.MorePriceGradeDetailsDialog
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.dialog.illustration.ChooseCategoryDialog
import com.meldelor.coin.client.dialog.recognition.ClockDialogManager
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setRightDrawable
import com.meldelor.coin.extensions.setTopMargin
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.WPTPermission

/**
 * If the context is not an AppCompatActivity, activity stays null. No lifecycle observer is added
 * then, and steps guarded by activity?.let or activity != null are skipped.
 */
class CoinRecognitionResultContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read at bind and click time and handed to the child views during binding. When it is null,
     * every callback and query through it is a no-op or counts as false.
     */
    private var dataChangeListener: OnDataChangeListener? = null
    /**
     * Tells the view where the screen was opened from. Every isFromX() == true test is false while
     * it is null, so edit rights, official-series visibility and the price title branch all depend
     * on it being set first.
     */
    private var sourceCallback: RecognitionDetailSourceCallback? = null
    /**
     * Set to true when the collect dialog completes. While it is true, updateVrModule shows an
     * existing model at once instead of waiting for the timer. showVr3DView resets it.
     */
    var collectFromSource = false // 是否从收藏对话框中收藏
    /**
     * When true, and collectFromSource is false, updateVrModule delays showing an existing model
     * by vr3DTimeoutMillis. showVr3DView resets it to false.
     */
    private var vrStartOnce = false
    private var binding: ActivityCoinRecognitionCameraLayoutContentBinding
    private var activity: AppCompatActivity? = null
    /**
     * Set only by the clock-in dialog callbacks. It gates the subscription refresh on resume.
     */
    private var clockInFinished = false
    /**
     * The bean last bound. refreshSections and the click listeners read it at run time, and
     * updatePrice mutates it in place.
     */
    private var recognizeResult: CoinRecognizeResultBean? = null
    /**
     * Stays true unless bindDetailResult copies isOpenEdit into it. It is passed to
     * showPhysicalFeatures.
     */
    private var specificationsExpanded = true
    /**
     * 120_000 ms, that is two minutes before a pending model is shown.
     */
    private val vr3DTimeoutMillis = 120_000L
    /**
     * Lazy, so the timer is only built the first time cancelVr3DTimer or the delayed path of
     * updateVrModule touches it.
     */
    private val vr3DTimerLazy = lazy { CoroutineTimer() }
    private val vr3DTimer: CoroutineTimer
        get() = vr3DTimerLazy.value

    init {
        // Inflating with this view as root attaches the layout directly, and the binding is bound
        // to the returned view.
        val view = inflate(context, R.layout.activity_coin_recognition_camera_layout_content, this)
        binding = ActivityCoinRecognitionCameraLayoutContentBinding.bind(view)

        activity = context as? AppCompatActivity
        // The observer is tied to the activity lifecycle and is never removed here.
        activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Once a clock-in has finished, a user who is not yet subscribed gets their status
                // re-checked each time the screen resumes. Subscribed users skip the call.
                if (event == Lifecycle.Event.ON_RESUME && clockInFinished && !GoogleBillingStateUtil.isSubscribed()) {
                    GoogleBillingStateUtil.refreshSubscribeStatus()
                }
            }
        })
        // Registered once in init. The listeners read recognizeResult when clicked, so they follow
        // later binds without being re-registered.
        bindListeners()
    }

    /**
     * Sets the toggle label and arrow from the stored fold flag, then shows sections for the
     * current recognizeResult.
     */
    private fun refreshSections() {
        binding.tvMoreInfo.text = if (isInfoFolded()) {
            activity?.getString(R.string.View_More_Info)
        } else {
            activity?.getString(R.string.Hide_Info)
        }
        binding.tvMoreInfo.setRightDrawable(
            ContextCompat.getDrawable(
                context, if (isInfoFolded()) {
                    R.drawable.ic_arrow_down_grew
                } else {
                    R.drawable.ic_arrowup_grew
                }
            )
        )

        // The fold flag only matters when melt value and mintage are both present, which is also
        // the only case where the bind methods show clMoreInfo. Without them, the sections show
        // regardless of the flag. Example: flag true and mintage empty leads to the else branch,
        // and the sections are shown.
        if (hasMeltAndMintage()) {
            if (isInfoFolded()) {
                binding.shadowSpecification.visibility = View.GONE
                binding.tvIntroductionTitle.visibility = View.GONE
                binding.shadowIntroduction.visibility = View.GONE
                binding.shadowfrontBack.visibility = View.GONE
            } else {
                // Physical features and the property list share the shadowSpecification card, so
                // either one being non-empty makes it visible.
                if (ObjectUtils.isNotEmpty(recognizeResult?.physicalFeaturesInfo)) {
                    binding.shadowSpecification.visibility = View.VISIBLE
                    binding.specificationsView.showPhysicalFeatures(
                        recognizeResult, specificationsExpanded
                    )
                }
                if (ObjectUtils.isNotEmpty(recognizeResult?.propertyList)) {
                    binding.shadowSpecification.visibility = View.VISIBLE
                    binding.specificationsView.showDescriptions(recognizeResult?.propertyList)
                }
                if (ObjectUtils.isNotEmpty(recognizeResult?.intro)) {
                    binding.tvIntroductionTitle.visibility = View.VISIBLE
                    binding.shadowIntroduction.visibility = View.VISIBLE
                    binding.introductionView.showIntroduction(recognizeResult)
                }
                // The front/back card is made visible in both branches of ifHaveFrontBack.
                ifHaveFrontBack(recognizeResult)
            }
        } else {
            if (ObjectUtils.isNotEmpty(recognizeResult?.physicalFeaturesInfo)) {
                binding.shadowSpecification.visibility = View.VISIBLE
                binding.specificationsView.showPhysicalFeatures(
                    recognizeResult, specificationsExpanded
                )
            }
            if (ObjectUtils.isNotEmpty(recognizeResult?.propertyList)) {
                binding.shadowSpecification.visibility = View.VISIBLE
                binding.specificationsView.showDescriptions(recognizeResult?.propertyList)
            }
            if (ObjectUtils.isNotEmpty(recognizeResult?.intro)) {
                binding.tvIntroductionTitle.visibility = View.VISIBLE
                binding.shadowIntroduction.visibility = View.VISIBLE
                binding.introductionView.showIntroduction(recognizeResult)
            }
            ifHaveFrontBack(recognizeResult)
        }
    }

    /**
     * When the letter has neither obverse nor reverse text, this calls showObverseReverseInfo. If
     * at least one is non-empty, it calls showLetteringInfo. Either way the card becomes visible.
     */
    private fun ifHaveFrontBack(bean: CoinRecognizeResultBean?) {
        if (!ObjectUtils.isNotEmpty(bean?.letter?.obverse) && !ObjectUtils.isNotEmpty(
                bean?.letter?.reverse
            )
        ) {
            binding.coinFrontBackView.showObverseReverseInfo(recognizeResult)
            binding.shadowfrontBack.visibility = View.VISIBLE
        } else {
            binding.shadowfrontBack.visibility = View.VISIBLE
            binding.coinFrontBackView.showLetteringInfo(recognizeResult)
        }
    }

    /**
     * Hides most sections so that a second bind never keeps sections from the previous result.
     * Both bind methods call it before showing anything.
     */
    private fun resetViews() {
        binding.specificationsHeaderView.visibility = View.GONE
        binding.clMoreInfo.visibility = View.GONE
        binding.specificationsView.hideContent()
        binding.collectSetInfoView.hideFields()
        binding.shadowRePrice.visibility = View.GONE
        binding.shadowRePriceV2.visibility = View.GONE
        binding.rvDesContentTitle.visibility = View.GONE
        binding.tvIntroductionTitle.visibility = View.GONE
        binding.shadowIntroduction.visibility = View.GONE
        binding.shadowSpecification.visibility = View.GONE
        binding.shadowCollectSetInfoView.visibility = View.GONE
        binding.tvPriceTitle.visibility = View.GONE
        binding.officialSeriesView.visibility = View.GONE
        binding.shadowfrontBack.visibility = View.GONE
        binding.coinFrontBackView.resetView()
        binding.introductionView.hideIntroduction()
        binding.referencePriceView.hidePriceViews()
        binding.clPriceEvaluationView.visibility = View.GONE
        binding.vr3DContainerView.visibility = View.GONE
        binding.contributionView.visibility = View.GONE
    }

    /**
     * Only for users who are not subscribed. The card shows when clockInInfo.isShow is the string
     * "1". A missing code becomes "" and missing days become 0.
     */
    private fun updateClockIn(result: CoinRecognizeResultBean?) {
        val isSubscribed = GoogleBillingStateUtil.isSubscribed()
        if (!isSubscribed) {
            val days = ArrayList<String>()
            // i runs from 0 to 6, so the seven labels are formatted with "1" through "7".
            for (i in 0 until 7) {
                days.add(context.getString(R.string.day_, "${i + 1}"))
            }
            binding.checkInActivities.visibility =
                if (result?.clockInInfo?.isShow == "1") View.VISIBLE else View.GONE
            val code = result?.clockInInfo?.code ?: ""
            val clockInRemainingDays = result?.clockInInfo?.days ?: 0
            if (result?.clockInInfo?.isShow == "1") {
                binding.activitiesList.setClockData(
                    clockInRemainingDays, days
                )
                // The VIP dialog opens on its own only for screens opened from a scan. Other
                // sources get it only through the click below.
                if (sourceCallback?.isFromScan() == true) {
                    ClockDialogManager.showVipDialogIfNeeded(activity, clockInRemainingDays, code) { clockInFinished = true }
                }
            }
            // The click handler is installed even when the card is hidden. Both dialogs mark
            // clockInFinished from their callbacks.
            binding.clockViewClick.setOnSafeClick {
                ClockDialogManager.showClockDialog(activity, clockInRemainingDays, code){
                    clockInFinished = true
                }
            }
        } else {
            // Subscribed users never see the clock-in card.
            binding.checkInActivities.visibility = View.GONE
        }
    }

    /**
     * The rank list shows only when contributionInfo.rankList is non-empty, and the evaluation
     * card only when showSubmit is true. bindData runs even when the list is hidden. Both click
     * paths go to onContributionClick.
     */
    private fun updateContribution(result: CoinRecognizeResultBean?) {
        binding.contributionView.visibility =
            if (ObjectUtils.isNotEmpty(result?.contributionInfo?.rankList)) View.VISIBLE else View.GONE
        binding.clPriceEvaluationView.visibility =
            if (result?.contributionInfo?.showSubmit == true) View.VISIBLE else View.GONE
        binding.contributionView.bindData(result?.contributionInfo)
        binding.contributionView.setOnContributeClickListener {
            dataChangeListener?.onContributionClick()
        }

        binding.priceEvaluationView.setOnRootClick {
            dataChangeListener?.onContributionClick()
        }
    }

    /**
     * Also forwards the callback to referencePriceView. bindDetailResult reads the callback when
     * it computes edit rights and visibility, so call this first.
     */
    fun setRecognitionDetailSourceCallback(sourceCallback: RecognitionDetailSourceCallback) {
        this.sourceCallback = sourceCallback
        binding.referencePriceView.setSourceFrom(sourceCallback)
    }

    /**
     * 展示 VR 3D 生成中视图
     */
    private fun showVr3DCreating() {
        WPTLogger.error("tag--", "showVr3DCreatingView")
        binding.vr3DContainerView.visibility = VISIBLE
        binding.vr3DContainerView.showCreatingState()
    }

    /**
     * Appends "&styleType=simple" to vrImg. Callers pass only a non-empty vrImg. Clearing both
     * flags makes the next updateVrModule show the model without delay.
     */
    private fun showVr3DView(vrImg: String?) {
        binding.vr3DContainerView.visibility = VISIBLE
        binding.vr3DContainerView.showWebView("$vrImg&styleType=simple")
        collectFromSource = false
        vrStartOnce = false
    }

    /**
     * 绑定识别结果
     */
    fun bindRecognizeResult(result: CoinRecognizeResultBean?) {
        // Reset comes before the bean is stored, so no section from the previous result survives.
        resetViews()
        recognizeResult = result
        binding.shadowCollectSetInfoView.visibility = View.VISIBLE
        // collectSetInfoView is only updated when there is an activity. The dataChangeListener in
        // effect now is the one passed along.
        activity?.let { binding.collectSetInfoView.updateViews(it, result, dataChangeListener, true) }
        binding.collectSetInfoView.clearDetails(result)
        if (ObjectUtils.isNotEmpty(result?.price)) {
            binding.shadowRePrice.visibility = View.VISIBLE
            binding.tvPriceTitle.visibility = View.VISIBLE
            binding.referencePriceView.bindPriceState(result)
        }
        if (activity != null) {
            binding.rvDesContentTitle.visibility = View.VISIBLE
        }
        // The country is the first property with a non-empty icon. Example: for entries [icon "",
        // icon set with value "X"], the second entry is used and "X" is shown.
        val findCountry = result?.propertyList?.find { info ->
            ObjectUtils.isNotEmpty(info.icon)
        }
        if (findCountry != null) {
            binding.llCountry.visibility = View.VISIBLE
            binding.ivCountry.loadUrl(findCountry.icon)
            binding.tvCountryName.text = findCountry.value
        } else {
            binding.llCountry.visibility = View.GONE
        }
        if (ObjectUtils.isNotEmpty(result?.years) && ObjectUtils.isNotEmpty(result?.mint)) {
            binding.referencePriceView.bindCategoryInfo(result)
        }
        binding.referencePriceView.setClickListeners(result,dataChangeListener)
        // With melt value and mintage both present, the header shows and the specification card
        // sits flush under it with a 0 dp margin. Otherwise it gets an 8 dp gap and the fold
        // toggle is hidden.
        if (ObjectUtils.isNotEmpty(result?.meltValueInfo) && ObjectUtils.isNotEmpty(result?.mintageInfo)) {
            binding.specificationsHeaderView.setData(result)
            binding.specificationsHeaderView.visibility = View.VISIBLE
            binding.shadowSpecification.setTopMargin(0.dp)
            binding.clMoreInfo.visibility = View.VISIBLE
        } else {
            binding.specificationsHeaderView.visibility = View.GONE
            binding.shadowSpecification.setTopMargin(8.dp)
            binding.clMoreInfo.visibility = View.GONE
        }
        // Runs last, so it sees the new recognizeResult.
        refreshSections()
    }

    /**
     * 取消 vr 3D创建计时器
     */
    fun cancelVr3DTimer() {
        // Stops any pending delayed model display and the creating animations. If the timer was
        // never created, this creates it.
        WPTLogger.error("tag--", "cancelVr3DTimer")
        vr3DTimer.cancel()
        binding.vr3DContainerView.stopAnimations()
    }

    fun setVr3DCompleteCallback(function: (() -> Unit)?) {
        // A null function leaves the create button doing nothing when clicked.
        binding.vr3DContainerView.setOnCreateClickListener {
            function?.invoke()
        }
    }

    /**
     * 处理 VR 3D 模块的展示
     */
    fun updateVrModule() {
        // Three independent steps. First, show the create state. Second, switch to the creating
        // state when a model is being built. Third, show an existing model now or after the timer.
        WPTLogger.error("tag--handleVr3d", "showVrModule = ${recognizeResult?.showVrModule}")
        // With the default isVrReady of false, only showVrModule decides. Once the host reports
        // ready, isVrPlayable must also be true.
        if (dataChangeListener?.isVrReady() == true) {
            if (recognizeResult?.showVrModule == true && dataChangeListener?.isVrPlayable() == true) {
                binding.vr3DContainerView.visibility = VISIBLE
                binding.vr3DContainerView.showCreateState()
            }
        } else if (recognizeResult?.showVrModule == true) {
            binding.vr3DContainerView.visibility = VISIBLE
            binding.vr3DContainerView.showCreateState()
        }
        WPTLogger.error("tag--handleVr3d", "isCreateVr = ${recognizeResult?.isCreateVr}")
        // When a model is being created, the creating state replaces the create state set just
        // above.
        if (recognizeResult?.isCreateVr == true) {
            showVr3DCreating()
            dataChangeListener?.on3dModelShow()
            // The permission callback fires only when notification permission is missing.
            if (!WPTPermission.hasNotificationPermission(activity)) {
                dataChangeListener?.onPermissionDenied()
            }
        }
        // 如果当前模型已加载完成。直接展示
        val vrImg = recognizeResult?.collectInfo?.vrInfo?.vrImg
        WPTLogger.error("tag--handleVr3d", "isFromCollectDialog = $collectFromSource")
        if (ObjectUtils.isNotEmpty(vrImg) && recognizeResult?.showVrModule == true) {
            // Example: vrStartOnce true and collectFromSource false means the model appears after
            // 120 s, unless cancelVr3DTimer runs first. If either condition fails, it appears
            // immediately.
            if (vrStartOnce && !collectFromSource) {
                WPTLogger.error("tag--handleVr3d", "startOnce")
                vr3DTimer.startOnce(vr3DTimeoutMillis) {
                    WPTLogger.error("tag--handleVr3d", "startOnce showVr3DView")
                    showVr3DView(vrImg)
                }
            } else {
                WPTLogger.error("tag--handleVr3d", "showVr3DView")
                showVr3DView(vrImg)
            }
        }
    }

    fun setVrStartOnce(onoff: Boolean) {
        vrStartOnce = onoff
    }

    /**
     * Reads a global key on every call, so all instances share one fold state. An unset key means
     * expanded.
     */
    private fun isInfoFolded(): Boolean {
        val mmkv = LocalStore.getDefault()
        return mmkv.getBool("sp_collection_detail_is_fold", false)
    }

    private fun hasMeltAndMintage(): Boolean =
        ObjectUtils.isNotEmpty(recognizeResult?.meltValueInfo) && ObjectUtils.isNotEmpty(
            recognizeResult?.mintageInfo
        )

    private fun bindListeners() {
        // The reference price card has two actions. Unlocked, it opens the category picker and
        // reports the chosen uniqNo. Locked, it scrolls to 100 dp above the price card and opens
        // the grade dialog.
        binding.referencePriceView.setOnShadowOptionalListener { isUnlock ->
            if (activity != null) {
                if (isUnlock) {
                    ChooseCategoryDialog(
                        activity!!
                    )
                        .withResult(recognizeResult)
                        .setOnCategorySelectedListener { entity ->
                            dataChangeListener?.onCategoryChanged(entity?.uniqNo)
                        }
                        .show()
                } else {
                    dataChangeListener?.scrollToContent(binding.shadowRePrice.top - 100.dp)
                    // The dialog height is the app screen height minus 200 dp.
                    val height = ScreenUtils.getAppScreenHeight() - 200.dp
                    val dialog = MorePriceGradeDetailsDialog(
                        activity!!,
                        height,
                        recognizeResult?.morePriceInfo,
                        binding.collectSetInfoView.curGradeName,
                        recognizeResult?.categoryPriceInfo,
                        recognizeResult?.uniqNo
                    )
                    dialog.show()
                }
            }
        }
        binding.reFerencePriceViewV2.setOnReFerencePriceViewV2Listener(object :
            ReFerencePriceViewV2.OnReFerencePriceViewV2Listener {
            // Both trend actions are only forwarded. This view changes no state for them.
            override fun onRefresh() {
                dataChangeListener?.onAddTrendClick()
            }

            override fun onAddStateChanged(open: Boolean) {
                dataChangeListener?.onTrendVipClick(open)
            }
        })
        binding.tvMoreInfo.setOnSafeClick {
            val mmkv = LocalStore.getDefault()
            // Writes the inverse of the stored flag, then redraws. Example: stored false becomes
            // true, and the sections collapse when melt value and mintage are present.
            mmkv.putBool("sp_collection_detail_is_fold", !isInfoFolded())
            refreshSections()
        }
    }

    fun setOfficialSeriesListeners(
        onCollect: ((String) -> Unit)?,
        onCover: ((String) -> Unit)?
    ) {
        // A null callback means clicks on that part are ignored.
        binding.officialSeriesView.setCollectClickListener { uniqNo ->
            onCollect?.invoke(uniqNo)
        }
        binding.officialSeriesView.setCoverClickListener { uniqNo ->
            onCover?.invoke(uniqNo)
        }
    }

    fun setOnDataChangeListener(listener: OnDataChangeListener) {
        this.dataChangeListener = listener
    }

    fun updatePrice(price: String?) {
        // Mutates the bound bean in place, copying grade, level and title from collectSetInfoView.
        // No view is redrawn. Nothing happens if no result is bound, and the three priceInfo
        // fields stay unchanged if priceInfo is null.
        recognizeResult?.price = price
        recognizeResult?.priceInfo?.grade = binding.collectSetInfoView.grade
        recognizeResult?.priceInfo?.label = binding.collectSetInfoView.level
        recognizeResult?.priceInfo?.title = binding.collectSetInfoView.title
    }

    fun getGrade(): String? = binding.collectSetInfoView.grade

    fun getLevel(): String? = binding.collectSetInfoView.level


    fun bindDetailResult(result: CoinRecognizeResultBean?, isOpenEdit: Boolean) {
        // The bean and expanded flag are stored before resetViews, so the later refreshSections
        // uses both.
        recognizeResult = result
        specificationsExpanded = isOpenEdit
        resetViews()
        val ssb = SpannableStringBuilder()

        ssb.append(
            result?.translate?.recognitionText.toString().applySpans(
                AbsoluteSizeSpan(22, true), StyleSpan(Typeface.BOLD)
            )
        )
        if (activity != null) {
            binding.rvDesContentTitle.visibility = View.VISIBLE
        }
        binding.referencePriceView.setClickListeners(result,dataChangeListener)
        if (ObjectUtils.isNotEmpty(result?.priceGradeMap)) {
            binding.referencePriceView.bindMorePriceDetails(result)
        }
        if (ObjectUtils.isNotEmpty(result?.years) && ObjectUtils.isNotEmpty(result?.mint)) {
            binding.referencePriceView.bindGradeInfo(result)
        }
        // Price sources are checked in order: trend data first, then a reference-price source,
        // then a plain price. Only one of these branches runs.
        if (result?.priceTrendInfo != null && ObjectUtils.isNotEmpty(result.priceTrendInfo?.status)) {
            binding.shadowRePriceV2.visibility = View.VISIBLE
            binding.reFerencePriceViewV2.bindResult(result)
        } else if (sourceCallback?.isFromReferencePrice() == true) {
            binding.shadowRePrice.visibility = View.VISIBLE
            binding.tvPriceTitle.visibility = View.VISIBLE
            binding.tvPriceTitle.text = activity?.getString(R.string.Reference_Price)
            binding.referencePriceView.bindMorePriceDetails(result)
        } else if (ObjectUtils.isNotEmpty(result?.price)) {
            binding.shadowRePrice.visibility = View.VISIBLE
            binding.tvPriceTitle.visibility = VISIBLE
            binding.tvPriceTitle.text = activity?.getString(R.string.Reference_Price)
            binding.referencePriceView.bindPrice(result)

        }
        // Uses the same country rule as bindRecognizeResult, the first property with an icon.
        val findCountry = result?.propertyList?.find { info ->
            ObjectUtils.isNotEmpty(info.icon)
        }
        if (findCountry != null) {
            binding.llCountry.visibility = View.VISIBLE
            binding.ivCountry.loadUrl(findCountry.icon)
            binding.tvCountryName.text = findCountry.value
        } else {
            binding.llCountry.visibility = View.GONE
        }

        binding.shadowCollectSetInfoView.visibility = View.VISIBLE
        binding.collectSetInfoView.run {
            // Editing is allowed for scan, search or history sources while the coin is not
            // collected, meaning isCollect is false or null. Example: a scan with isCollect true
            // gives canEdit false and canEditCount true.
            val canEdit =
                (sourceCallback?.isFromScan() == true || sourceCallback?.isFromSearch() == true || sourceCallback?.isFromHistory() == true) && (result?.isCollect == false || result?.isCollect == null)
            val canEditCount =
                (sourceCallback?.isFromCollection() == true || sourceCallback?.isFromShare() == true || (sourceCallback?.isFromScan() == true && result?.isCollect == true))
            activity?.let { bindData(it, result, isOpenEdit, canEdit, canEditCount) }
            setPendingAction {
                // Passing the existing collect URI lets the dialog open on an earlier collect
                // entry when one exists.
                val existingCollectUri = result?.collectInfo?.collectUri
                val dialog = AddCollectDetailsDialog(
                    activity!!, isOpenEdit, existingCollectUri
                ) {
                    // For scans, completing the dialog cancels the pending timer and shows an
                    // existing model at once.
                    if (sourceCallback?.isFromScan() == true) {
                        cancelVr3DTimer()
                        val collectVrImg = result?.collectInfo?.vrInfo?.vrImg
                        if (ObjectUtils.isNotEmpty(collectVrImg)) {
                            WPTLogger.error("tag--AddCollectDetailsDialog", "showVr3DView")
                            showVr3DView(collectVrImg)
                        }
                    }
                    // This is set after showVr3DView, which clears it, so the flag stays true for
                    // the next updateVrModule.
                    collectFromSource = true
                    (activity as? CoinRecognitionResultActivity)?.bindAddCollect(
                        result?.collectInfo?.collectUri, false
                    )
                }
                dialog.show()
            }
            setRecognitionDetailSourceCallback(sourceCallback)
            activity?.let { updateViews(it, result, dataChangeListener) }
            clearDetails(result)
        }

        // With the specification header present, the white series block joins it. Otherwise the
        // block gets a 12 dp gap and rounded top corners.
        if (ObjectUtils.isNotEmpty(result?.catalogInfo)) {
            if (ObjectUtils.isNotEmpty(result?.meltValueInfo) && ObjectUtils.isNotEmpty(result?.mintageInfo)) {
                binding.officialSeriesView.setBackgroundColor(Color.WHITE)
            } else {
                binding.officialSeriesView.setTopMargin(12.dp)
                binding.officialSeriesView.setBackgroundResource(R.drawable.bg_fffffff_8_radius_top)
            }
            binding.officialSeriesView.visibility =
                if (sourceCallback?.isFromIllustration() == true || sourceCallback?.isFromOfficialSeries() == true || sourceCallback?.isFromShare() == true) View.GONE else View.VISIBLE
            // The cover is hidden for search or scan sources unless the coin is collected.
            val hideCover = (result?.isCollect != true) && (sourceCallback?.isFromSearch() == true || sourceCallback?.isFromScan() == true)
            binding.officialSeriesView.bindCatalog(
                result?.catalogInfo, hideCover, sourceCallback
            )
        }
        // Rarity runs after the price branches, so it shows the price card and replaces its title
        // with Rarity.
        if (ObjectUtils.isNotEmpty(result?.rarity)) {
            binding.shadowRePrice.visibility = View.VISIBLE
            binding.referencePriceView.bindRarity(result)
            binding.tvPriceTitle.visibility = VISIBLE
            binding.tvPriceTitle.text = activity?.getString(R.string.Rarity)
            binding.ivRarityTips.visibility = View.VISIBLE
            binding.ivRarityTips.setOnSafeClick {
                binding.referencePriceView.showRarityTips(result)
            }
        }
        if (ObjectUtils.isNotEmpty(result?.meltValueInfo) && ObjectUtils.isNotEmpty(result?.mintageInfo)) {
            binding.specificationsHeaderView.setData(result)
            binding.specificationsHeaderView.visibility = View.VISIBLE
            binding.clMoreInfo.visibility = View.VISIBLE
        } else {
            binding.specificationsHeaderView.visibility = View.GONE
            binding.clMoreInfo.visibility = View.GONE
        }
        // The specification card sits flush under the header or the series block. With neither
        // visible, it becomes a standalone rounded card with a 12 dp gap.
        if (binding.specificationsHeaderView.visibility == View.VISIBLE) {
            binding.shadowSpecification.setTopMargin(0.dp)
        } else if (binding.officialSeriesView.visibility == View.VISIBLE) {
            binding.shadowSpecification.setTopMargin(0.dp)
        } else {
            binding.shadowSpecification.setTopMargin(12.dp)
            binding.shadowSpecification.setBackgroundResource(R.drawable.bg_fffffff_8_radius)
        }
        // Runs after header visibility and recognizeResult are settled. The VR step needs the
        // stored bean and the flags the host set earlier.
        refreshSections()
        updateClockIn(result)
        updateVrModule()
        updateContribution(result)
    }

    /**
     * Implemented by the result screen. The members with a body are asked only by these views; the
     * screen may leave them as they are.
     */
    interface OnDataChangeListener {
        fun onDataChanged()
        fun isFromOfficialOrWish(): Boolean
        fun isFromScan(): Boolean
        fun onAddTrendClick()
        fun onTrendVipClick(isSub: Boolean)
        fun onContributionClick()
        /**
         * Receives a pixel offset, 100 dp above the top of the price card.
         */
        fun scrollToContent(newCurrentSetHeight: Int)
        fun onLightUp(type: String?, title: String?, catalogUri: String?, seriesImgUri: String?, origin: String?)
        fun onPriceUnitClick()
        fun onExpand()
        fun onSeriesCoinChange(imgUrl: String?)

        /** The 3D model is shown or being created. */
        fun on3dModelShow()
        fun isImageChanged(): Boolean

        fun onDetailsRequested() {}
        fun onCategoryChanged(categoryUniqNo: String?) {}

        fun onPriceEvaluationSubmit(
            price: String?, grade: String?, level: String?, title: String?, desc: String?,
        ) {}

        /**
         * vr 3D模型是否准备就绪, 返回为 true，则代表已准备就绪，反之则代表未准备就绪
         */
        fun isVrReady(): Boolean = false

        /**
         * Consulted only after isVrReady returns true. Left at false, the create state then never
         * shows.
         */
        fun isVrPlayable(): Boolean = false

        fun onPermissionDenied() {}
    }
}
