/*
 * Bottom dialog that adds an item to the user's collection or updates an existing entry, for
 * either a coin or a banknote. show() binds any detail bean cached in the activity-scoped view
 * model, then fetches fresh details; bindCollectDetail fills the form and seeds updateRequest.
 * updateRequest is the single request object that the form edits, the 3D section and submitCollect
 * all write into before the view model sends it. 3D model creation, saving and the collect result
 * come back through three LiveData observers, which dismiss() detaches. The builder setters must
 * be called before show(), because the detail request picks its key from collectUri and
 * updateRequest.uri.
 */
package com.meldelor.coin.client.dialog.collect

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Response
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.crop.Take3dPicCameraActivity
import com.meldelor.coin.client.activity.webview.WebViewActivity
import com.meldelor.coin.client.adapter.applyservice.Collect3DFileViewHolder
import com.meldelor.coin.client.bean.VrInfoBean
import com.meldelor.coin.client.bean.collect.CollectDetailBean
import com.meldelor.coin.client.bean.collect.CollectSuccessBean
import com.meldelor.coin.client.bean.collect.ReqUpdateDetailBean
import com.meldelor.coin.client.bean.collect.VrImgBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.databinding.DialogAddCollectDetailsInfoLayoutBinding
import com.meldelor.coin.client.dialog.CategorySelectDialog
import com.meldelor.coin.client.dialog.GradeSelectDialog
import com.meldelor.coin.client.dialog.MintMarkTipsDialog
import com.meldelor.coin.client.dialog.Take3dHintDialog
import com.meldelor.coin.client.dialog.transaction.ProductsPriceTipsDialog
import com.meldelor.coin.client.service.CollectService
import com.meldelor.coin.client.util.subscriber.CollectSubscriberUtils
import com.meldelor.coin.client.viewmodel.collect.CollectDetailsEditViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.activity.BaseReportActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.GsonUtil
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.filter.DecimalDigitsInputFilter
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.lib.widgets.dialog.LoadingDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.Footer
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.registerViewType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.meldelor.coin.recyclerviewx.setHeaderVisible
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * 1、是否已收藏 / 收藏信息
 * 2、编辑标题
 * 3、是否有数据，是否创建3D
 */
class AddCollectDetailsDialog(
    val mContext: AppCompatActivity,
    private val isCoin: Boolean,
    val collectUri: String?,
    private val submitCallback: () -> Unit
) : BaseDialog(mContext, R.style.dialog_no_floating_theme) {
    /**
     * Inflated in the field initializer so that init can pass binding.root to setContentView.
     */
    private val binding: DialogAddCollectDetailsInfoLayoutBinding =
        DialogAddCollectDetailsInfoLayoutBinding.inflate(LayoutInflater.from(mContext))

    //vr素材图片
    private var vrMaterialImgList: List<String>? = null

    //要修改的收藏信息
    private val updateRequest = ReqUpdateDetailBean()

    // VR 信息
    private var vrInfo: VrInfoBean? = null
    /**
     * Current grade selection. It is passed to GradeSelectDialog as the preselection and is seeded
     * in bindCollectDetail only when the bean has a non-empty priceGradeMap.
     */
    private var priceLevel: String? = null
    private var priceGrade: String? = null
    private var priceTitle: String? = null

    /**
     * Assigned only by showTake3dHintOnce. Keyboard-opening code checks it so the soft keyboard
     * does not pop up over the hint.
     */
    private var take3dHintDialog: Take3dHintDialog? = null
    /**
     * Shown by submitCollect. Each response handler dismisses it, apart from a successful 3D
     * creation, which continues into saving.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog(mContext)

    /**
     * The same pattern is used to write tvDate (today's date or the picker result) and to parse
     * that text back into seconds in submitCollect, so both sides must keep MM/dd/yyyy.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy")
    /**
     * years and mint hold the current year/mint mark choice and are handed to CategorySelectDialog
     * as its preselection.
     */
    private var years: String? = null
    private var mint: String? = null
    /**
     * When true, show() and bindCollectDetail focus the title field and put the cursor at the end
     * of the existing title.
     */
    private var selectTitleOnShow: Boolean = false

    /**
     * Backs rvAddPhoto with AppraisalFileBean items. A bean holds either a server fileUrl or a
     * locally chosen filePath.
     */
    internal val photoSource = DataSource()
    /**
     * Fixed 3D material slots: three for a coin and two for a banknote. A deleted slot is cleared
     * in place rather than removed, so positions stay stable.
     */
    private val image3dSource = DataSource()

    /**
     * The preset set applies only to a new entry (empty collectUri). For an existing entry,
     * bindCollectDetail uses the set stored on the server.
     */
    private var presetSetUri: String? = null
    private var presetSetName: String? = null

    // 手动指定是否触发外部回调
    private var callbackEnabled: Boolean = false
    /**
     * Receives the collect URI from handleCollectResponse, but only when callbackEnabled is true.
     */
    private var collectCallback: ((String?) -> Unit)? = null

    /**
     * Scoped to the activity, so the detail cache and the LiveData outlive a single dialog
     * instance and are shared by every dialog shown in that activity.
     */
    private val viewModel: CollectDetailsEditViewModel by lazy {
        ViewModelProvider(mContext)
            .get(CollectDetailsEditViewModel::class.java)
    }

    private var introExpanded = true

    /**
     * 网络返回数据处理
     */
    private val detailObserver = Observer<Response<*>> { onCollectResponse(it) }

    /**
     * The observers are kept as fields so that dismiss() can remove these exact instances.
     */
    private val vrImgObserver = Observer<Response<*>> { onVrImgResponse(it) }

    private val saveObserver = Observer<Response<*>> {
        onSubmitResponse(it)
    }

    /**
     * setGravityAndSize anchors the dialog to the bottom, at full width and 0.67 of the height.
     */
    init {
        // 设置内容视图
        setContentView(binding.root)

        // 设置窗口样式
        setGravityAndSize(Gravity.BOTTOM, 1.0f, 0.67f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)

        // 设置点击外部可关闭
        setCanceledOnTouchOutside(true)

        // Listeners and observers are attached once here. The data-dependent views are bound
        // later, in bindCollectDetail.
        initViews()
    }

    private fun initViews() {
        // Caps the price input at 9,999,999.99. The lambda given to the filter opens a tip dialog
        // that tells the user the limit.
        binding.etCoinValue.filters =
            arrayOf(
                DecimalDigitsInputFilter(
                    maxValue = 9_999_999.99
                ) {
                    ProductsPriceTipsDialog(
                        mContext,
                        mContext.getString(R.string.app_my_sc_please_enter_a_price_up_to_9_999_999_99)
                    ).show()
                }
            )
        binding.ivClose.setOnSafeClick {
            dismiss()
        }
        // Tapping anywhere on the value row focuses the price field and opens the keyboard.
        binding.clCoinValue.setOnSafeClick { KeyboardUtil.showSoftInput(mContext, binding.etCoinValue) }
        binding.llEditTitle.setOnSafeClick { showKeyboardForTitle() }

        // These observers are tied to the activity's lifecycle, so they stay attached until
        // dismiss removes them or the activity is destroyed.
        viewModel.collectResult.observe(mContext, detailObserver)
        viewModel.createVrResult.observe(mContext, vrImgObserver)
        viewModel.updateResult.observe(mContext, saveObserver)
        // Choosing a custom set writes its URI into the request and marks tvAddCollect as
        // selected. That selected flag is the gate that submitCollect checks.
        binding.llCustomSet.setOnSafeClick {
            CollectCustomSetDialog(mContext, updateRequest.setUri) { setUri, setName ->
                updateRequest.setUri = setUri
                binding.tvCustomSet.text = setName
                binding.tvAddCollect.isSelected = true
            }.show()
        }
        // The serial-number row is shown only for banknotes, which matches submitCollect writing
        // customSerialNumber only when isCoin is false.
        binding.llCoinOptionalGuanhao.setVisibleOrGone(!isCoin)
        if (!isCoin) {
            binding.editNotesDes.hint =
                mContext.getString(R.string.Write_some_information_about_this_banknote)
        }
        // Expanding is one-way: the hidden container is shown and the expand button disappears.
        // The first expansion ever also shows the 3D photo hint.
        binding.tvExpandIntroduction.setOnSafeClick {
            introExpanded = !introExpanded
            showTake3dHintOnce()
            binding.hideContainer.visibility = View.VISIBLE
            binding.tvExpandIntroduction.visibility = View.GONE
        }
    }

    /**
     * Seeds the request with the order URI, the title and the images. The images are joined with
     * commas (["a","b"] gives "a,b"; null gives ""). The list is also kept as a fallback for 3D
     * slots 0 and 1.
     */
    fun setCollectData(uri: String?, title: String?, imgs: List<String>?): AddCollectDetailsDialog {
        updateRequest.uri = uri
        updateRequest.title = title
        vrMaterialImgList = imgs
        updateRequest.imgs = imgs?.joinToString(",") ?: ""
        updateRequest.isCoin = if (isCoin) "1" else "0"
        return this
    }

    /**
     * Setters return the dialog for chaining. Call them before show(), since the data binding in
     * show() reads them.
     */
    fun setCollectCallback(callback: (String?) -> Unit): AddCollectDetailsDialog = apply {
        this.collectCallback = callback
    }

    fun setCallbackEnabled(enabled: Boolean): AddCollectDetailsDialog = apply {
        this.callbackEnabled = enabled
    }

    fun setSelectTitleOnShow(select: Boolean): AddCollectDetailsDialog = apply {
        this.selectTitleOnShow = select
    }

    /**
     * setUri is written now but is overwritten by bindCollectDetail whenever collectUri is
     * non-empty or no preset is given.
     */
    fun setPresetSet(setUri: String?, setName: String?): AddCollectDetailsDialog = apply {
        this.presetSetUri = setUri
        this.presetSetName = setName
        updateRequest.setUri = setUri
    }

    /**
     * Detaches the observers first. Because they are observed with the activity as lifecycle
     * owner, they would otherwise stay attached and keep firing into a dismissed dialog.
     */
    override fun dismiss() {
        viewModel.collectResult.removeObserver(detailObserver)
        viewModel.createVrResult.removeObserver(vrImgObserver)
        viewModel.updateResult.removeObserver(saveObserver)
        super.dismiss()
    }

    override fun shouldHandleKeyboard(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtil.setLightStatusBarAppearance(window)
        EdgeToEdgeUtil.applyEdgeToEdge(binding.clDialogRoot, false)
    }

    /**
     * Any exception from showing, requesting or reporting is swallowed by runCatching.
     * super.show() runs first so that isShowing is already true when the network success callback
     * checks it.
     */
    override fun show() {
        runCatching {
            super.show()
            requestDetailData()
            FirebaseAnalyticsUtil.reportFirstProcess("college_pop_show")
            val sourceid = (mContext as? BaseReportActivity)?.sourceId
            AppReportManager.appReportVisit("300032", sourceid)
            // The label says update when an existing collection URI was supplied, and add
            // otherwise.
            binding.tvAddCollect.text = if (ObjectUtils.isNotEmpty(collectUri)) {
                mContext.getString(R.string.Update_Collection)
            } else {
                mContext.getString(R.string.Add_to_Collection)
            }
            if (selectTitleOnShow) {
                showKeyboardForTitle()
            }
        }
    }

    /**
     * Ignores results once the activity is going away. The loading dialog is dismissed before the
     * isShowing check so it never stays up behind a closed dialog.
     */
    private fun onCollectResponse(it: Response<*>) {
        if (mContext.isDestroyed || mContext.isFinishing) {
            return
        }
        loadingDialog.dismiss()
        if (!isShowing) {
            return
        }
        handleCollectResponse(it)
    }

    /**
     * The animation always stops. On success the loading dialog stays up, because the toCollect
     * path goes straight on to save and the preview path opens a page.
     */
    private fun onVrImgResponse(it: Response<*>) {
        if (mContext.isDestroyed || mContext.isFinishing) {
            return
        }
        hideLottie()
        if (!it.isSuccess) {
            loadingDialog.dismiss()
        }
        if (it.isSuccess && isShowing) {
            applyVrImg((it.data as? VrImgBean)?.vrImg)
            // toPreview comes from the preview button (createVr with true) and toCollect from
            // submitCollect. The freshly applied vrImg is what the web page opens.
            if ((it.data as? VrImgBean)?.toPreview == true) {
                WebViewActivity.Companion.start(mContext, updateRequest.vrImg, vrInfo?.shareRequestData)
            } else if ((it.data as? VrImgBean)?.toCollect == true) {
                // 创建完3D后自动触发收藏/更新
                submitCollect()
            }
        }
    }

    /**
     * On a successful save: toast the server message, notify the caller, broadcast the change,
     * then close the dialog.
     */
    private fun onSubmitResponse(it: Response<*>) {
        if (mContext.isDestroyed || mContext.isFinishing) {
            return
        }
        loadingDialog.dismiss()
        if (it.isSuccess && isShowing) {
            val serverMessage = it.data as? ServerMessage
            FancyToast.showIconToastWithDuration(
                mContext,
                R.drawable.ic_toast_success,
                serverMessage?.msg,
                true
            )
            submitCallback.invoke()
            sendCollectMessage()
            dismiss()
        }
    }

    /**
     * With callbackEnabled, both success and failure go through handleCollectResult with a
     * CollectSuccessBean and then through the external callback. Without it, success shows a toast
     * and failure goes through handleCollectResultSimple.
     */
    private fun handleCollectResponse(response: Response<*>) {
        val subscriberUtils = CollectSubscriberUtils()//添加收藏默认逻辑
        if (response.isSuccess) {
            if (callbackEnabled) {
                // 仅在手动设置 callbackEnabled 时，执行额外的逻辑
                collectCallback?.invoke((response.data as? CollectSuccessBean)?.collectUri)
                subscriberUtils.handleCollectResult(mContext, response.code, response.data as? CollectSuccessBean, false)
            } else {
                // 默认行为：直接 Toast 服务器消息
                FancyToast.showIconToastWithDuration(
                    ContextHolder.getApplication(),
                    R.drawable.ic_toast_success,
                    (response.data as? ServerMessage)?.msg,
                    true
                )
            }
        } else {
            // 失败时解析 CollectSuccessBean
            if (callbackEnabled) {
                // On failure the bean is not in data, so it is parsed from the raw serviceData
                // JSON. It can be null, and the callback then receives null.
                val collectSuccessBean = GsonUtil.fromJson(response.serviceData, CollectSuccessBean::class.java)
                subscriberUtils.handleCollectResult(mContext, response.code, collectSuccessBean, false)
                collectCallback?.invoke(collectSuccessBean?.collectUri)
            } else {
                subscriberUtils.handleCollectResultSimple(mContext, response.code)
            }
        }
        // Code 83005 finishes the flow exactly like a success: broadcast, notify and dismiss. Any
        // other failure leaves the dialog open.
        if (83005 == response.code || response.isSuccess) {
            sendCollectMessage()
            submitCallback.invoke()
            dismiss()
        }
    }

    /**
     * Broadcasts message 10030 with the collection URI, the order URI and the title so that other
     * screens can react.
     */
    private fun sendCollectMessage() {
        val bundle = Bundle()
        bundle.putString("collectUri", collectUri)
        bundle.putString("uri", updateRequest.uri)
        bundle.putString("title", updateRequest.title)
        Messenger.getInstance().dispatch(10030, bundle)
    }

    // 将网络图片下载为本地文件，供裁剪使用
    private fun imgFilePath(holder: Collect3DFileViewHolder): File? {
        // Blocking Glide download, so it must run off the main thread; the crop launchers call it
        // inside Dispatchers.IO. Any failure yields null, and the crop is then skipped.
        return runCatching {
            Glide.with(mContext).downloadOnly().load(holder.data?.fileUrl).submit().get()
        }.getOrNull()
    }

    /**
     * Can run twice per show: once with the cached bean and again with the network bean. Each run
     * resets both data sources, re-seeds updateRequest and reassigns the click listeners.
     */
    private fun bindCollectDetail(bean: CollectDetailBean?) {
        binding.etEditTitle.setText(bean?.title ?: "")
        bean?.title?.let {
            if (selectTitleOnShow && it.isNotEmpty()) {
                binding.etEditTitle.setSelection(it.length)
            }
        }
        // The mint row appears only when both years and mint are present, and reads as
        // "years-mint", e.g. 1921 and D give "1921-D".
        if (ObjectUtils.isNotEmpty(bean?.years) && ObjectUtils.isNotEmpty(bean?.mint)) {
            binding.llCoinOptionalMint.visibility = View.VISIBLE
            binding.divisionCoinOptionalVarity.visibility = View.VISIBLE
            binding.tvCoinOptionalMint.text = "${bean?.years}" +
                    "${if (!bean?.mint.isNullOrEmpty()) "-${bean?.mint}" else ""}"
            years = bean?.years
            mint = bean?.mint
            // The arrow marks the row as selectable. The click handler below returns early when
            // the arrow is not visible, i.e. when there are no year/mint options.
            binding.ivRightMint.visibility =
                if (ObjectUtils.isNotEmpty(bean?.yearsMintArr)) View.VISIBLE else View.INVISIBLE
        }
        binding.etCoinOptionalGuanhao.setText(bean?.collectInfo?.customSerialNumber)
        if (ObjectUtils.isNotEmpty(bean?.priceGradeMap)) {
            binding.llCoinOptionalGrade.visibility = View.VISIBLE
            binding.divisionCoinGrade.visibility = View.VISIBLE
            // Label followed by grade, with grade "0" meaning label only. For example, "MS" and
            // "65" give "MS65"; "MS" and "0" give "MS".
            val gradeText = StringBuilder(bean?.priceInfo?.label ?: "")
            val gradeType = bean?.priceInfo?.grade
            if (gradeType != "0") {
                gradeText.append(bean?.priceInfo?.grade ?: "")
            }
            binding.tvCoinOptionalGrade.text = gradeText.toString()
            priceLevel = bean?.priceInfo?.label
            priceGrade = gradeType
            priceTitle = bean?.priceInfo?.title
        }
        binding.llCoinOptionalMint.setOnSafeClick {
            if (binding.ivRightMint.visibility != View.VISIBLE) {
                return@setOnSafeClick
            }
            // A selection updates only the local fields, the request and the label; nothing is
            // sent until submit.
            CategorySelectDialog(mContext, bean?.yearsMintArr, years, mint) { year, mintMark ->
                years = year
                mint = mintMark
                WPTLogger.error("tag", "选后 priceLevel = ${priceLevel} priceGrade = ${priceGrade} priceTitle = ${priceTitle}")
                updateRequest.years = years
                updateRequest.mint = mint
                binding.tvCoinOptionalMint.text = StringBuilder("${years ?: ""}")
                    .apply {
                        if (mint.isNullOrEmpty().not()) {
                            append("-")
                            append(mint ?: "")
                        }
                    }.toString()
            }.show()
        }
        binding.llCoinOptionalGrade.setOnSafeClick {
            WPTLogger.error("tag", "选前 priceLevel = ${priceLevel} priceGrade = ${priceGrade} priceTitle = ${priceTitle}")
            // Same label+grade rule as the initial binding, applied to the newly chosen level and
            // grade.
            GradeSelectDialog(mContext, bean?.priceGradeMap, priceLevel, priceGrade, priceTitle) { level, grade, title ->
                priceLevel = level
                priceGrade = grade
                priceTitle = title
                WPTLogger.error("tag", "选后 priceLevel = $level priceGrade = $grade priceTitle = $title")
                updateRequest.priceLevel = level
                updateRequest.priceGrade = grade
                val gradeText = StringBuilder("${level ?: ""}")
                if (grade != "0") {
                    gradeText.append(grade ?: "")
                }
                binding.tvCoinOptionalGrade.text = gradeText.toString()
            }.show()
        }
        binding.ivMintTips.setOnSafeClick {
            MintMarkTipsDialog(mContext).show()
        }
        // A stored value of "0" is shown as an empty field so the hint appears instead.
        if ("0" == bean?.collectInfo?.value) {
            binding.etCoinValue.setText("")
        } else {
            binding.etCoinValue.setText(bean?.collectInfo?.value ?: "")
        }
        // Opens the keyboard on the price only when it is empty and the 3D hint dialog is not on
        // screen.
        if (take3dHintDialog?.isShowing != true && binding.etCoinValue.text?.toString().isNullOrEmpty()) {
            KeyboardUtil.showSoftInput(mContext, binding.etCoinValue)
        }
        // Uses the server's formatted date if present, otherwise today's date. submitCollect later
        // parses this text with dateFormat.
        binding.tvDate.text = if (ObjectUtils.isNotEmpty(bean?.collectInfo?.getTimeText)) {
            bean?.collectInfo?.getTimeText
        } else {
            dateFormat.format(Date())
        }
        binding.clDate.setOnSafeClick {
            val calendar = Calendar.getInstance()

            // 如果已有日期，则使用已选日期
            val selectedDateMillis = updateRequest.dateAccquired?.toLongOrNull() ?: 0L
            if (selectedDateMillis > 0) {
                // updateRequest.dateAccquired 看起来是秒算的时间戳，转为毫秒后交给 Calendar
                calendar.timeInMillis = selectedDateMillis * 1000
            }

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            WPTLogger.error("tag", "year/month/day = $year $month $day")
            val datePickerDialog = DatePickerDialog(
                mContext,
                { _, selectedYear, selectedMonth, selectedDay ->
                    // 格式化为 MM/dd/yyyy
                    val formattedMonth = (selectedMonth + 1).let {
                        if (it < 10) "0$it" else it.toString()
                    }
                    val formattedDay = if (selectedDay < 10) "0$selectedDay" else selectedDay.toString()
                    val formattedDate = "$formattedMonth/$formattedDay/$selectedYear"
                    binding.tvDate.text = formattedDate

                    // 在原 calendar 上设置时分秒、毫秒为 0，然后转换到秒级时间戳保存
                    calendar.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    val timeInMillis = calendar.timeInMillis
                    // 以秒为单位保存
                    updateRequest.dateAccquired = (timeInMillis / 1000).toString()
                },
                year,
                month,
                day
            )

            // 将 DatePicker 的最大日期设置为当前时间，防止选择未来日期
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        binding.editNotesDes.setText(bean?.collectInfo?.notes)
        //image
        photoSource.clearItems()
        // Layout, data source and view types are registered only the first time; later binds just
        // refill photoSource.
        if (binding.rvAddPhoto.adapter == null) {
            binding.rvAddPhoto.setLinearLayoutManagerWithOrientation(mContext, RecyclerView.HORIZONTAL)
            binding.rvAddPhoto.bindDataSource(photoSource)
            //图片展示
            binding.rvAddPhoto.registerItemType(
                AppraisalFileBean::class.java,
                PhotoItemViewHolder::class.java,
                R.layout.item_collect_add_img
            ) {
                bindPhotoItem(it)
            }
            // The add tile shares the photo item layout; tapping it calls startSelectImage(-1),
            // which appends a new photo.
            binding.rvAddPhoto.registerViewType(
                FooterItemViewHolder::class.java,
                R.layout.item_collect_add_img
            ) {
                it.clAddPhoto.setOnSafeClick {
                    startSelectImage(-1)
                }
            }
        }
        // Server images become beans with only fileUrl set, which PhotoItemViewHolder loads by
        // URL.
        val uploadFiles = bean?.collectInfo?.uploadImgs?.map { AppraisalFileBean(fileUrl = it) }
        if (ObjectUtils.isNotEmpty(uploadFiles)) {
            photoSource.addItems(uploadFiles!!)
        }
        refreshPhotoList()

        val vrInfo = bean?.collectInfo?.vrInfo
        // The 3D section is shown and bound only when the server reports isOpen == 1.
        if (vrInfo?.isOpen == 1) {
            binding.cl3d.visibility = View.VISIBLE
            bindVrInfo(vrInfo)
        } else {
            binding.cl3d.visibility = View.GONE
        }

        // Seeds the request from the server bean. The title, notes, value and date are read again
        // from the views in submitCollect.
        updateRequest.collectUri = collectUri
        updateRequest.priceLevel = bean?.priceInfo?.label
        updateRequest.priceGrade = bean?.priceInfo?.grade
        updateRequest.mint = bean?.mint
        updateRequest.years = bean?.years
        updateRequest.value = bean?.collectInfo?.value
        updateRequest.dateAccquired = bean?.collectInfo?.getTime
        updateRequest.collectImgs = bean?.collectInfo?.uploadImgs
        updateRequest.notes = bean?.collectInfo?.notes
        updateRequest.vrImg = bean?.collectInfo?.vrInfo?.vrImg
        // A preset set is used only for a new entry; otherwise the set stored with the collection
        // is shown and sent.
        if (ObjectUtils.isEmpty(collectUri) && ObjectUtils.isNotEmpty(presetSetUri)) {
            binding.tvCustomSet.text = presetSetName
            updateRequest.setUri = presetSetUri
        } else {
            binding.tvCustomSet.text = bean?.collectInfo?.setName
            updateRequest.setUri = bean?.collectInfo?.setUri
        }
        // The submit button is enabled through isSelected only when a set name is displayed,
        // because submitCollect returns early while it is not selected.
        binding.tvAddCollect.isSelected = ObjectUtils.isNotEmpty(binding.tvCustomSet.text?.toString())
        binding.tvAddCollect.setOnSafeClick {
            submitCollect()
        }
    }

    /**
     * 选择图片
     */
    private fun startSelectImage(requestCodes: Int) {
        WPTPermission.requestMediaImages(
            mContext, onGranted = { permissions ->
                ImageChooser(mContext).chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
                    override fun onMediaChosen(paths: List<String>) {
                        val path = paths.firstOrNull() ?: return
                        val current = photoSource.getItems().getOrNull(requestCodes) as? AppraisalFileBean
                        if (current != null) {
                            current.clear()
                            current.filePath = path
                        } else {
                            photoSource.addItem(AppraisalFileBean(fileUrl = null).apply { filePath = path })
                        }
                        refreshPhotoList()
                    }
                })
            }, onDenied = { permissions ->

            })
    }

    /**
     * Tapping an existing photo replaces that photo, using the holder's current layout position.
     */
    private fun bindPhotoItem(holder: PhotoItemViewHolder) {
        holder.bindData(holder.data)
        holder.clAddPhoto.setOnSafeClick {
            startSelectImage(holder.layoutPosition)
        }
    }

    /**
     * Tapping a slot opens the coin or banknote cropper. Deleting clears the bean in place,
     * keeping the slot count fixed, and re-evaluates the 3D state.
     */
    private fun bind3dFileViewHolder(holder: Collect3DFileViewHolder) {
        holder.setImgScaleType(ImageView.ScaleType.FIT_CENTER)
        holder.parseData(holder.data, holder.layoutPosition, isCoin, -1)
        holder.itemView.setOnSafeClick {
            if (isCoin) {
                launchCoinCrop(holder.layoutPosition, holder)
            } else {
                launchNoteCrop(holder.layoutPosition, holder)
            }
        }
        holder.ivAppraisalDelete?.setOnSafeClick {
            holder.data?.clear()
            binding.rv3DImage.refreshAdapter()
            updateVrPreview()
        }
    }

    /**
     * Crop source in order of preference: the local filePath, then the downloaded fileUrl, then no
     * source. Every path stores the cropped file into the same bean, refreshes the grid and calls
     * updateVrPreview.
     */
    private fun launchCoinCrop(requestCode: Int, holder: Collect3DFileViewHolder) {
        if (ObjectUtils.isNotEmpty(holder.data?.filePath)) {
            Take3dPicCameraActivity.startCoinCrop(
                mContext,
                requestCode,
                holder.data?.filePath
            ) { filePath ->
                holder.data?.clear()
                holder.data?.filePath = filePath
                binding.rv3DImage.refreshAdapter()
                updateVrPreview()
            }
        } else if (ObjectUtils.isNotEmpty(holder.data?.fileUrl)) {
            // A remote image is downloaded off the main thread before cropping. If the download
            // fails, the loading is dismissed and the crop is not started.
            mContext.lifecycleScope.launch {
                (mContext as? BaseActivity<*, *>)?.showLoading()
                val file = withContext(Dispatchers.IO) {
                    imgFilePath(holder)
                }
                (mContext as? BaseActivity<*, *>)?.dismissLoading()
                if (file != null && file.exists()) {
                    Take3dPicCameraActivity.startCoinCrop(
                        mContext,
                        requestCode,
                        file.toString()
                    ) { filePath ->
                        holder.data?.clear()
                        holder.data?.filePath = filePath
                        binding.rv3DImage.refreshAdapter()
                        updateVrPreview()
                    }
                }
            }
        } else {
            Take3dPicCameraActivity.startCoinCrop(
                mContext,
                requestCode,
                null
            ) { filePath ->
                holder.data?.clear()
                holder.data?.filePath = filePath
                binding.rv3DImage.refreshAdapter()
                updateVrPreview()
            }
        }
    }

    /**
     * Same three-way source choice and result handling as launchCoinCrop, but with the banknote
     * cropper.
     */
    private fun launchNoteCrop(requestCode: Int, holder: Collect3DFileViewHolder) {
        if (ObjectUtils.isNotEmpty(holder.data?.filePath)) {
            Take3dPicCameraActivity.startNoteCrop(
                mContext,
                requestCode,
                holder.data?.filePath
            ) { filePath ->
                holder.data?.clear()
                holder.data?.filePath = filePath
                binding.rv3DImage.refreshAdapter()
                updateVrPreview()
            }
        } else if (ObjectUtils.isNotEmpty(holder.data?.fileUrl)) {
            mContext.lifecycleScope.launch {
                (mContext as? BaseActivity<*, *>)?.showLoading()
                val file = withContext(Dispatchers.IO) {
                    imgFilePath(holder)
                }
                (mContext as? BaseActivity<*, *>)?.dismissLoading()
                if (file != null && file.exists()) {
                    Take3dPicCameraActivity.startNoteCrop(
                        mContext,
                        requestCode,
                        file.toString()
                    ) { filePath ->
                        holder.data?.clear()
                        holder.data?.filePath = filePath
                        binding.rv3DImage.refreshAdapter()
                        updateVrPreview()
                    }
                }
            }
        } else {
            Take3dPicCameraActivity.startNoteCrop(
                mContext,
                requestCode,
                null
            ) { filePath ->
                holder.data?.clear()
                holder.data?.filePath = filePath
                binding.rv3DImage.refreshAdapter()
                updateVrPreview()
            }
        }
    }

    /**
     * Passes true to setHeaderVisible while there are at most two photos, e.g. 2 → true, 3 →
     * false.
     */
    internal fun refreshPhotoList() {
        binding.rvAddPhoto.setHeaderVisible(photoSource.getItemCount() <= 2)
        binding.rvAddPhoto.refreshAdapter()
    }

    /**
     * 未收藏、已收藏
     */
    private fun requestDetailData() {
        val key = if (ObjectUtils.isNotEmpty(collectUri)) {
            collectUri
        } else if (ObjectUtils.isNotEmpty(updateRequest.uri)) {
            updateRequest.uri
        } else {
            updateRequest.uniqUri
        }
        key?.let { viewModel.getDetailBean(it) }
            ?.let {
                bindCollectDetail(it)
            }
        Service(CollectService::class.java, mContext.lifecycleScope)
            .setInitRetrofit { HttpX.syncRetrofit }
            .request { _, it ->
                if (ObjectUtils.isNotEmpty(collectUri)) {
                    it.getCollectDetail(collectUri = collectUri)
                } else if (ObjectUtils.isNotEmpty(updateRequest.uri)) {
                    it.getCollectDetail(orderUri = updateRequest.uri)
                } else {
                    it.getCollectDetail(uniqUri = updateRequest.uniqUri)
                }
            }
            .setOnSuccess {
                // Binds only while the dialog is still open. The bean is cached under the key
                // computed before the request.
                if (isShowing) {
                    val data = it.data as? CollectDetailBean
                    if (key != null && data != null) viewModel.putDetailBean(key, data)
                    bindCollectDetail(data)
                    val vrInfo = data?.collectInfo?.vrInfo
                    // When 3D is enabled but no model exists yet, updateVrPreview starts creation,
                    // provided every slot already holds an image.
                    if (vrInfo?.isOpen == 1 && ObjectUtils.isEmpty(vrInfo.vrImg)) {
                        updateVrPreview()
                    }
                }
            }.request()
    }

    /**
     * View errors are printed rather than thrown, so a response handler is never interrupted.
     */
    private fun hideLottie() = runCatching {
        if (binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.cancelAnimation()
        }
        binding.layoutCreate3dLottieView.setVisibleOrGone(false)
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * A repeat count of -1 loops the animation until hideLottie cancels it; the empty failure
     * listener ignores load errors.
     */
    private fun startLottieAnimation() = runCatching {
        binding.layoutCreate3dLottieView.setVisibleOrGone(true)
        // 忽略动画加载失败
        binding.lottieAnimationView.setFailureListener { }
        binding.lottieAnimationView.setAnimation("main/create3d/codepen.json")
        binding.lottieAnimationView.setProgress(0.0f)
        binding.lottieAnimationView.setRepeatCount(-1)
        binding.lottieAnimationView.playAnimation()
    }.onFailure {
        it.printStackTrace()
    }

    // 绑定已创建 VR 的信息
    private fun bindVrInfo(bean: VrInfoBean?) {
        vrInfo = bean
        bind3dImages(bean)
        binding.iv3DTips.setOnSafeClick {
            Take3dHintDialog(mContext, isCoin).show()
        }
        binding.tv3dPreview.setOnSafeClick {
            if (canCreate3dModel()) {
                val valids = image3dSource.getItems()
                    .filterIsInstance<AppraisalFileBean>()
                    .filter { it.isExistence() }
                viewModel.createVr(isCoin, valids, true)
                startLottieAnimation()//生成3D中...
            } else {
                WebViewActivity.Companion.start(mContext, updateRequest.vrImg, bean?.shareRequestData)
            }
        }
    }

    /**
     * True only when at least one slot holds a new local file (filePath set, no fileUrl) and the
     * filled slots number 3 for a coin or 2 for a banknote. For a coin, two server images plus one
     * fresh crop give true; three server images alone give false.
     */
    private fun canCreate3dModel(): Boolean {
        val isImgAdd = image3dSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { path -> ObjectUtils.isNotEmpty(path.filePath) && ObjectUtils.isEmpty(path.fileUrl) }
            .isNotEmpty()
        val isAllImgAdd = image3dSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
            .size == if (isCoin) 3 else 2
        return isImgAdd && isAllImgAdd
    }

    /**
     * Slots 0 and 1 prefer the server's VR material images and fall back to the images from
     * setCollectData. The coin-only slot 2 uses the server list only.
     */
    private fun bind3dImages(bean: VrInfoBean?) {
        image3dSource.clearItems()
        if (binding.rv3DImage.adapter == null) {
            binding.rv3DImage.setGridLayoutManager(mContext, 3)
            binding.rv3DImage.addItemDecoration(RvGridSpacingItemDecoration(3, 10.dpToPx(), 0, false))
            binding.rv3DImage.bindDataSource(image3dSource)
            binding.rv3DImage.registerItemType(
                AppraisalFileBean::class.java,
                Collect3DFileViewHolder::class.java,
                R.layout.item_apply_appraisal_img
            ) {
                bind3dFileViewHolder(it)
            }
        }
        image3dSource.addItem(
            AppraisalFileBean(
                fileUrl = if (bean?.vrMaterialImgs?.getOrNull(0)?.isNotEmpty() == true)
                    bean.vrMaterialImgs?.getOrNull(0) else vrMaterialImgList?.getOrNull(0)
            )
        )
        image3dSource.addItem(
            AppraisalFileBean(
                fileUrl = if (bean?.vrMaterialImgs?.getOrNull(1)?.isNotEmpty() == true)
                    bean.vrMaterialImgs?.getOrNull(1) else vrMaterialImgList?.getOrNull(1)
            )
        )
        // A coin's background and animation span the full width; a banknote uses its own
        // background at 0.68 of the width.
        if (isCoin) {
            image3dSource.addItem(AppraisalFileBean(fileUrl = bean?.vrMaterialImgs?.getOrNull(2)))
            (binding.ivBgCreate3dModel.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 1f
            (binding.layoutCreate3dLottieView.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 1f
        } else {
            binding.ivBgCreate3dModel.setImageResource(R.drawable.ic_bg_create_3d_model_note)
            (binding.ivBgCreate3dModel.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 0.68f
            (binding.layoutCreate3dLottieView.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 0.68f
        }
        binding.rv3DImage.refreshAdapter()
        binding.tv3dPreview.text = mContext.getString(R.string.Preview)
        // INVISIBLE rather than GONE, so the layout keeps its space until a model exists.
        binding.tv3dPreview.visibility =
            if (ObjectUtils.isNotEmpty(bean?.vrImg)) View.VISIBLE else View.INVISIBLE
    }

    private fun showKeyboardForTitle() {
        if (take3dHintDialog?.isShowing != true) {
            KeyboardUtil.showSoftInput(mContext, binding.etEditTitle)
        }
    }

    /**
     * Once every slot is filled, creation starts if there is no model yet; otherwise Preview is
     * offered. With any slot empty, updateRequest.vrImg is cleared so the saved request carries no
     * model.
     */
    private fun updateVrPreview() {
        val valids = image3dSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
        if (isCoin && valids.size == 3) {
            if (ObjectUtils.isEmpty(vrInfo?.vrImg)) {
                binding.tv3dPreview.text = mContext.getString(R.string.Creating)
                viewModel.createVr(isCoin, valids)
                startLottieAnimation()//生成3D中...
            } else {
                binding.tv3dPreview.text = mContext.getString(R.string.Preview)
                binding.tv3dPreview.visibility = View.VISIBLE
            }
        } else if (!isCoin && valids.size == 2) {
            if (ObjectUtils.isEmpty(vrInfo?.vrImg)) {
                binding.tv3dPreview.text = mContext.getString(R.string.Creating)
                viewModel.createVr(isCoin, valids)
                startLottieAnimation()//生成3D中...
            } else {
                binding.tv3dPreview.text = mContext.getString(R.string.Preview)
                binding.tv3dPreview.visibility = View.VISIBLE
            }
        } else {
            updateRequest.vrImg = null
            binding.tv3dPreview.text = mContext.getString(R.string.Preview)
            binding.tv3dPreview.visibility = View.INVISIBLE
        }
    }

    /**
     * An empty result changes nothing. A non-empty one updates both the request and the cached VR
     * info, so later checks see that a model exists.
     */
    private fun applyVrImg(vrImg: String?) {
        if (ObjectUtils.isNotEmpty(vrImg)) {
            updateRequest.vrImg = vrImg
            vrInfo?.vrImg = vrImg
            binding.tv3dPreview.visibility = View.VISIBLE
            binding.tv3dPreview.text = mContext.getString(R.string.Preview)
        }
    }

    /**
     * Returns early unless a set is selected. If new local 3D images are present, the model is
     * created first with toCollect, and onVrImgResponse calls back into this method to save.
     */
    private fun submitCollect() {
        if (!binding.tvAddCollect.isSelected) return
        loadingDialog.showWithTip(mContext.getString(R.string.Saving_to_collection_))
        val valids = image3dSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
        if (canCreate3dModel()) {
            viewModel.createVr(isCoin, valids, toCollect = true)
            return
        }
        updateRequest.notes = binding.editNotesDes.text?.toString()?.trim()
        updateRequest.value = binding.etCoinValue.text?.toString()?.trim()
        val photoValids = photoSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
        updateRequest.title = binding.etEditTitle.text?.toString()
        if (isCoin) {
            updateRequest.customDenomination = binding.etCoinValue.text?.toString()?.trim()
        } else {
            updateRequest.customSerialNumber = binding.etCoinOptionalGuanhao.text?.toString()?.trim()
        }
        // The acquisition date is taken from the displayed text, parsed as MM/dd/yyyy and stored
        // as epoch seconds; a null parse result gives 0.
        val dateStr = binding.tvDate.text.toString()
        val date = dateFormat.parse(dateStr)
        val timestamp = (date?.time ?: 0L) / 1000L
        updateRequest.dateAccquired = "$timestamp"
        // An existing collection is updated. Otherwise the order URI is used to update and collect
        // in one call.
        if (ObjectUtils.isNotEmpty(collectUri)) {
            viewModel.updateDetailData(photoValids, valids, updateRequest)
        } else if (ObjectUtils.isNotEmpty(updateRequest.uri)) {
            viewModel.updateDetailDataAndCollect(photoValids, valids, updateRequest)
        }
    }

    /**
     * The flag is stored before the hint is shown, so the hint appears once per install even if
     * the dialog is then closed.
     */
    private fun showTake3dHintOnce() {
        val sp = LocalStore.defaultStore
        val take3dHintShown = sp.getBool("take_3d_hint_show_time", false)
        if (take3dHintShown) {
            return
        }
        // 标记已展示
        sp.putBool("take_3d_hint_show_time", true)
        take3dHintDialog = Take3dHintDialog(mContext, isCoin)
        take3dHintDialog?.show()
    }

    /**
     * Holder for one photo tile. A server URL takes priority over the local file path.
     */
    class PhotoItemViewHolder(itemView: View) : ViewHolderX<AppraisalFileBean>(itemView) {
        val clAddPhoto: View = itemView.findViewById(R.id.clAddPhoto)
        private val ivPhoto: ImageView = itemView.findViewById(R.id.ivPhoto)

        fun bindData(data: AppraisalFileBean?) {
            if (ObjectUtils.isNotEmpty(data?.fileUrl)) {
                ivPhoto.loadUrl(data?.fileUrl)
            } else {
                ivPhoto.loadUrl(data?.filePath)
            }
        }
    }

    /**
     * Add tile holder; bindCollectDetail attaches the append-photo click to clAddPhoto.
     */
    class FooterItemViewHolder(itemView: View) : ViewHolderX<Footer>(itemView) {
        val clAddPhoto: View = itemView.findViewById(R.id.clAddPhoto)
    }

    companion object
}
