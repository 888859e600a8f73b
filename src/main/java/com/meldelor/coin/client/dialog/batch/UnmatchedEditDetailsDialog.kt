/*
 * Shows a bottom dialog for editing an unmatched recognition result before it is saved to the
 * collection: title, country, denomination, year and mint mark, acquired date, notes, photos and
 * custom set. During construction, setupListeners observes the update result of the
 * activity-scoped view model, and bindBean fills the views and seeds one
 * ReqUnmatchedUpdateDetailBean from the recognition bean. Each picker dialog writes its choice
 * straight into that request and mirrors it in the matching view. submit copies the title, notes
 * and shown date into the request and hands it, with the photos that pass isExistence, to the view
 * model. The observer then hides the loading dialog and, on success, shows a toast, runs
 * submitCallback and closes the dialog.
 */
package com.meldelor.coin.client.dialog.batch

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedCountryItemBean
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedRecognizeResultBean
import com.meldelor.coin.client.bean.recognize.batch.UpdateUnmatchedCollectDetailBean
import com.meldelor.coin.client.bean.collect.ReqUnmatchedUpdateDetailBean
import com.meldelor.coin.client.databinding.DialogUnmatchedEditDetailsInfoLayoutBinding
import com.meldelor.coin.client.dialog.CategorySelectDialog
import com.meldelor.coin.client.dialog.MintMarkTipsDialog
import com.meldelor.coin.client.dialog.collect.AddCollectDetailsDialog
import com.meldelor.coin.client.dialog.collect.CollectCustomSetDialog
import com.meldelor.coin.client.dialog.recognition.DenominationSelectDialog
import com.meldelor.coin.client.viewmodel.collect.UnmatchedCollectDetailsEditViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.lib.widgets.dialog.LoadingDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.registerViewType
import com.meldelor.coin.recyclerviewx.setHeaderVisible
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import androidx.appcompat.app.AppCompatActivity

@SuppressLint("SetTextI18n")
class UnmatchedEditDetailsDialog(
    private val activity: AppCompatActivity,
    private val isCoin: Boolean,
    private val recognizeResult: UnmatchedRecognizeResultBean?,
    private val submitCallback: (UpdateUnmatchedCollectDetailBean?) -> Unit,
) : BaseDialog(activity, R.style.dialog_no_floating_theme) {

    /**
     * One pattern is shared by the shown date, the parsing of getTimeText and submit, so the text
     * in tvDate must always stay in MM/dd/yyyy for submit to parse it back.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy")
    /**
     * The single request that is edited in place by bindBean and every picker callback, and is
     * sent as-is by submit.
     */
    private val updateRequest = ReqUnmatchedUpdateDetailBean()
    private val photoSource = DataSource()
    private val binding = DialogUnmatchedEditDetailsInfoLayoutBinding.inflate(LayoutInflater.from(activity))
    private val loadingDialog: LoadingDialog = LoadingDialog(activity)
    /**
     * First touched by setupListeners during init; because it is scoped to the activity, any other
     * dialog using the same class shares its result LiveData.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity)[UnmatchedCollectDetailsEditViewModel::class.java]
    }
    /**
     * The observer is registered against the activity's lifecycle, so it outlives the view; it bails out once
     * the activity is finishing, and only acts on success while the dialog is still showing.
     */
    private val updateObserver = Observer<Response<UpdateUnmatchedCollectDetailBean?>> {
        if (activity.isDestroyed || activity.isFinishing) return@Observer
        // The loading dialog is hidden for every result, but a failed result leaves this dialog
        // open so the user can retry.
        loadingDialog.dismiss()
        if (it.isSuccess && isShowing) {
            FancyToast.showIconToast(activity, R.drawable.ic_toast_success, it.data?.msg)
            // The caller is notified before dismiss, which also removes this observer.
            submitCallback(it.data)
            dismiss()
        }
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.67f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        // setupListeners runs before bindBean, so the observer is already registered before any
        // submit can happen.
        setupListeners()
        bindBean(recognizeResult)
    }

    private fun bindBean(bean: UnmatchedRecognizeResultBean?) {
        // 设置C位照title
        binding.etEditTitle.setText(bean?.title ?: "")
        if (bean?.title.isNullOrEmpty()) {
        }
        // 设置国家/地区选择
        binding.llCountrySelection.setOnSafeClick { showCountrySelect() }
        // 设置货币面值
        binding.llDenominationSelection.setOnSafeClick {
            // The list is chosen when the user clicks, so it follows whatever country is currently
            // in the request: that country's denominations if it has any, otherwise the bean's
            // overall list.
            val findCountry = bean?.countryList?.firstOrNull { it.country == updateRequest.country }
            val list = if (ObjectUtils.isNotEmpty(findCountry?.denominationList)) {
                findCountry?.denominationList
            } else {
                bean?.denominationList
            }
            DenominationSelectDialog(activity, list, updateRequest.denomination) { denomination, index ->
                updateRequest.denomination = denomination
                binding.tvDenominationSelection.text = denomination
            }.show()
        }
        // 设置年份/铸币标记
        if (ObjectUtils.isNotEmpty(bean?.year) || ObjectUtils.isNotEmpty(bean?.mark)) {
            binding.llCoinOptionalMint.visibility = View.VISIBLE
            binding.divisionCoinOptionalVarity.visibility = View.VISIBLE
            // Shows the year, followed by "-mark" only when a mark exists; year Y with mark D
            // shows "Y-D", and with an empty mark it shows just "Y".
            binding.tvCoinOptionalMint.text = "${bean?.year}${if (bean?.mark.isNullOrEmpty()) "" else "-${bean?.mark}"}"
            updateRequest.year = bean?.year
            updateRequest.mark = bean?.mark
            if (ObjectUtils.isNotEmpty(bean?.yearsMintList)) {
                // 有可选的年份/铸币标记列表时才显示 ivRightMint，可点击选择
                binding.ivRightMint.visibility = View.VISIBLE
            } else {
                binding.ivRightMint.visibility = View.INVISIBLE
            }
        }
        // The listener is always set, but the picker opens only when ivRightMint was made visible
        // above, which happens only when yearsMintList is non-empty.
        binding.llCoinOptionalMint.setOnSafeClick { sf ->
            if (binding.ivRightMint.isVisible) {
                CategorySelectDialog(activity, bean?.yearsMintList, updateRequest.year, updateRequest.mark) { year, mark ->
                    updateRequest.year = year
                    updateRequest.mark = mark
                    val formatStr = StringBuilder(year ?: "")
                    if (!mark.isNullOrEmpty()) {
                        formatStr.append("-").append(mark)
                    }
                    binding.tvCoinOptionalMint.text = formatStr.toString()
                }.show()
            }
        }
        binding.ivMintTips.setOnSafeClick { MintMarkTipsDialog(activity).show() }
        // 设置时间
        binding.tvDate.text = if (ObjectUtils.isNotEmpty(bean?.getTimeText)) bean?.getTimeText else dateFormat.format(Date())
        binding.clDate.setOnSafeClick { showDatePicker() }
        // 设置Notes
        binding.editNotesDes.setText(bean?.notes)
        // 设置拍照图片
        photoSource.clearItems()
        // Item and view types are registered only once per RecyclerView; a later bind only refills
        // photoSource.
        if (binding.rvAddPhoto.adapter == null) {
            binding.rvAddPhoto.setLinearLayoutManagerWithOrientation(activity, RecyclerView.HORIZONTAL)
            binding.rvAddPhoto.bindDataSource(photoSource)
            binding.rvAddPhoto.registerItemType(AppraisalFileBean::class.java, AddCollectDetailsDialog.PhotoItemViewHolder::class.java, R.layout.item_collect_add_img) { holder ->
                holder.bindData(holder.data)
                // layoutPosition tells startSelectImage which existing photo to replace.
                holder.clAddPhoto.setOnSafeClick { startSelectImage(holder.layoutPosition) }
            }
            binding.rvAddPhoto.registerViewType(AddCollectDetailsDialog.FooterItemViewHolder::class.java, R.layout.item_collect_add_img) {
                // -1 tells startSelectImage to append a new photo instead of replacing one.
                it.clAddPhoto.setOnSafeClick { startSelectImage(-1) }
            }
        }
        // The existing upload URLs are wrapped as file beans so they appear in the same list as
        // newly chosen local photos.
        val uploadLst = bean?.uploadImgs?.map { AppraisalFileBean(false, null, it) }
        if (ObjectUtils.isNotEmpty(uploadLst)) {
            photoSource.addItems(uploadLst!!)
        }
        refreshPhotoList()
        // 初始化更新请求参数
        updateRequest.apply {
            // This runs after the year/mark branch above and rewrites those same fields from the
            // bean; later picker callbacks then overwrite individual fields.
            collectUri = bean?.uri
            title = bean?.title
            mark = bean?.mark //	Year Mint Mark
            year = bean?.year //	Year
            if (ObjectUtils.isNotEmpty(bean?.getTimeText))
                // Converts parsed milliseconds into a seconds string, e.g. 1,700,000,000,000 ms
                // becomes "1700000000".
                dateAccquired = ((dateFormat.parse(bean?.getTimeText.toString())?.time ?: 0L) / 1000).toString() //	Date Acquired 10位时间戳
            uploadImgs = bean?.uploadImgs //	图片 URL 列表
            notes = bean?.notes // 笔记
            denomination = bean?.denomination //	货币面值
            country = bean?.country //	国家
            setUri = bean?.setUri // Set 链接
            setName = bean?.setName // Set 名称
        }
        binding.tvCustomSet.text = bean?.setName
        // The submit button counts as enabled (isSelected) only while a set name is shown; submit
        // returns early otherwise.
        binding.tvAddCollect.isSelected = ObjectUtils.isNotEmpty(binding.tvCustomSet.text?.toString())
        // 设置国家/地区描述
        binding.tvCountrySelection.text = bean?.countryName
        // 设置货币面值
        binding.tvDenominationSelection.text = bean?.denomination
        // 提交
        binding.tvAddCollect.setOnSafeClick { submit() }
    }

    private fun refreshPhotoList() {
        binding.rvAddPhoto.apply {
            // The header is shown only while the source holds at most two items; once a third
            // photo is added it is hidden.
            setHeaderVisible(photoSource.getItemCount() <= 2)
            refreshAdapter()
        }
    }

    private fun showCountrySelect() {
        // 创建并显示国家/地区选择弹窗
        val countryList: ArrayList<UnmatchedCountryItemBean> = recognizeResult?.countryList ?: arrayListOf()
        // The current request country is passed as the preselection, and the callback overwrites
        // it even when the chosen bean is null.
        UnmatchedSelectCountryDialog(activity, countryList, updateRequest.country) { bean ->
            updateRequest.country = bean?.country
            binding.tvCountrySelection.text = bean?.countryName
        }.show()
    }

    private fun showDatePicker() {
        // 创建并显示日期选择器
        val calendar = Calendar.getInstance()
        // The stored value is in seconds and the calendar needs milliseconds; when the value is
        // missing, unparseable or 0, the calendar stays at the current time.
        val dateAccquired = updateRequest.dateAccquired?.toLongOrNull() ?: 0L
        if (dateAccquired > 0) {
            calendar.timeInMillis = dateAccquired * 1000L
        }
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, and DatePickerDialog expects it that way.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        WPTLogger.error("tag", "year/month/day = ${year} ${month} ${day}")
        val datePickerDialog = DatePickerDialog(activity, { view, year, month, dayOfMonth ->
            val month1 = month + 1
            val monthString = if (month1 < 10) "0${month1}" else "${month1}"
            val dayString = if (dayOfMonth < 10) "0${dayOfMonth}" else "${dayOfMonth}"
            val dateString = "$monthString/$dayString/$year"
            binding.tvDate.text = dateString
            // Setting the time to midnight local time makes the stored timestamp the start of the
            // chosen day, which matches what parsing the text yields in submit.
            calendar.set(year, month, dayOfMonth, 0, 0, 0) // 设置为指定日期的0点0分0秒
            calendar.set(Calendar.MILLISECOND, 0) // 毫秒设置为0
            // 获取选定日期的时间戳
            val selectedDateTimestamp: Long = calendar.timeInMillis
            updateRequest.dateAccquired = (selectedDateTimestamp / 1000).toString()
        }, year, month, day)
        // Caps selection at the current moment, so future dates cannot be picked.
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    private fun submit() {
        // 提交逻辑
        if (!binding.tvAddCollect.isSelected) return
        // Shown here and hidden by updateObserver once the view model posts a result.
        loadingDialog.show()
        updateRequest.title = binding.etEditTitle.text?.toString()
        val notesText = binding.editNotesDes.text?.toString()?.trim()
        updateRequest.notes = notesText
        // Only photo beans that pass isExistence are uploaded; the footer entry and any emptied
        // beans are left out.
        val files = photoSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
        // 设置日期
        val formatTimeStamp = ((dateFormat.parse(binding.tvDate.text.toString())?.time ?: 0L) / 1000).toString()
        updateRequest.dateAccquired = formatTimeStamp
        viewModel.updateDetailData(files, updateRequest)
    }

    private fun startSelectImage(position: Int) {
        // 开始选择图片
        WPTPermission.requestMediaImages(
            activity,
            onGranted = { _: List<String> ->
                val imageChooser = ImageChooser(activity)
                imageChooser.chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
                    // Only the first chosen path is used, matching the count of 1 requested from
                    // chooseMedia.
                    override fun onMediaChosen(paths: MutableList<String>) {
                        paths.getOrNull(0)?.run {
                            // -1 comes from the footer and appends a new photo; any other value
                            // replaces the photo at that adapter position.
                            if (position == -1) {
                                val bean = AppraisalFileBean().apply {
                                    filePath = this@run
                                    isVideo = false
                                }
                                photoSource.addItem(bean)
                                refreshPhotoList()
                            } else {
                                // If the item at that position is not an AppraisalFileBean,
                                // nothing is changed and the list is only refreshed.
                                val item = photoSource.getItem(position) as? AppraisalFileBean
                                // The bean is cleared before the new path is set, so state from
                                // the previous image is not carried over.
                                item?.clear()
                                item?.filePath = this@run
                                item?.isVideo = false
                                refreshPhotoList()
                            }
                        }
                    }
                })
            },
            onDenied = {}
        )
    }

    private fun setupListeners() {
        // 设置各种点击事件和观察者
        viewModel.getUpdateDetailResult().observe(activity, updateObserver)
        // 自定义Set选择
        binding.llCustomSet.setOnSafeClick { CollectCustomSetDialog(activity, updateRequest.setUri) { uri, name ->
            updateRequest.setUri = uri
            updateRequest.setName = name
            binding.tvCustomSet.text = name
            binding.tvAddCollect.isSelected = true
        }.show() }
        // 关闭
        binding.ivClose.setOnSafeClick { dismiss() }
    }

    override fun dismiss() {
        // Removing the observer here keeps a dismissed dialog from receiving later results
        // of the shared activity-scoped view model.
        viewModel.getUpdateDetailResult().removeObserver(updateObserver)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtil.setLightStatusBarAppearance(window)
        EdgeToEdgeUtil.applyEdgeToEdge(binding.clDialogRoot, false)
    }

    override fun show() {
        // Any exception from showing is swallowed; when that happens, the button label below is
        // not set either.
        runCatching {
            super.show()
            // Changes the shared layout's submit label to the update wording every time the dialog
            // is shown.
            binding.tvAddCollect.text = activity.getString(R.string.Update_Collection)
        }
    }

}
