/*
 * Lets the user start a batch import from images, a pasted online-document link, a Google Drive
 * sheet file or a local spreadsheet, and shows the progress of the current task. Click handlers in
 * initView gate each option, then pass its source to the view model. The results come back as
 * LiveData to the observers registered in initData. The polled status and the one-shot status both
 * land in importTaskStatus and are redrawn through updateRecognitionProgress, which also refreshes
 * tips, titles, option visibility and option alpha. Polling starts in initData, stops in onPause
 * and resumes in onResume.
 */
package com.meldelor.coin.client.activity.recognition

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.collect.SetDetailListActivity
import com.meldelor.coin.client.activity.gallery.GalleryActivity
import com.meldelor.coin.client.activity.user.ContactUsActivity
import com.meldelor.coin.client.bean.recognize.ImportTaskStatusBean
import com.meldelor.coin.client.bean.recognize.batch.ExcelTaskSubmitBean
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.databinding.ActivityBatchTaskMainBinding
import com.meldelor.coin.client.dialog.batch.SelectGoogleSheetsFileDialog
import com.meldelor.coin.client.dialog.batch.SheetsImportTipsDialog
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.util.subscriber.CollectSubscriberUtils
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import com.meldelor.coin.client.viewmodel.recognition.BatchVerifyViewModel
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setClickableSpan
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.widgets.alt.ImageVerticalCenterSpan
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import java.io.File

/**
 * 批量任务
 * */
class BatchTaskMainActivity : BaseActivity<BatchVerifyViewModel, ActivityBatchTaskMainBinding>() {
    companion object {
        /**
         * Delegates to launch, so both entry points behave the same.
         */
        fun start(context: Context?) {
            launch(context)
        }

        /**
         * A null context is ignored, so callers need not check it.
         */
        fun launch(context: Context?) {
            context?.let {
                val intent = Intent(context, BatchTaskMainActivity::class.java)
                context.startActivity(intent)
            }
        }

        /**
         * With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is reused and the
         * activities above it are finished, instead of a second copy being stacked.
         */
        fun launchClearTop(context: Context?) {
            context?.let {
                val intent = Intent(context, BatchTaskMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Built on first use, which is the remind-me button in the "10" status, so construction does
     * not run during field initialization.
     */
    private val notificationDialogLazy = lazy {
        createNotificationDialogController(this)
    }
    private val notificationDialogController: NotificationDialogController
        get() = notificationDialogLazy.value

    /**
     * MIME filters handed to the system document picker: CSV variants plus the legacy and OOXML
     * Excel types.
     */
    private val excelMimeTypes = arrayOf(
        "text/csv",
        "text/comma-separated-values",
        "application/csv",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    )

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A null uri means the user cancelled, and then nothing is
     * submitted.
     */
    private val openDocumentLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { loadExcelUri(it) }
            // The pending flag is cleared through runDelayedUntilDestroy with 1000 whether or not
            // a file was chosen. shouldIntercept therefore keeps returning true for a short while
            // after the picker returns.
            runDelayedUntilDestroy(1000) {
                localExcelPickerPending = false
            }
        }

    /**
     * Created in initView. Until then the click handler's ?.show() does nothing.
     */
    private var googleSheetsFileDialog: SelectGoogleSheetsFileDialog? = null

    /**
     * Latest status from polling or from the one-shot request. While it is null, the needLogin
     * checks fail their == true test and the image picker falls back to 4 and 50.
     */
    private var importTaskStatus: ImportTaskStatusBean? = null

    /**
     * True from launching the local file picker until the delayed reset after its result. Read
     * only by shouldIntercept.
     */
    private var localExcelPickerPending = false

    /**
     * Every import option uses the same gate. A click is ignored unless its container alpha is
     * exactly 1.0, which updateImportOptionStates sets only for usable options. If the server
     * marks the option as needing login and the token is invalid, Google sign-in starts instead.
     * Otherwise the import proceeds.
     */
    override fun initView() {
        setActivityTitle("")
        setTranslucentViewSpan(binding.viewStatusBar)
        setRightIconOperation(R.drawable.ic_batch_import_history) {
            BatchImportHistoryListActivity.start(context2)
        }
        binding.tvViewMore.setOnSafeClick {
            BatchImportHistoryListActivity.start(context2)
        }
        binding.clImportImage.setOnSafeClick {
            if (binding.clImportImage.alpha != 1.0f) {
                return@setOnSafeClick
            }
            if (importTaskStatus?.imgImport?.needLogin == true && !LoginUtil.isTokenValid()) {
                // The sign-in callback is empty, so the user has to tap the option again after
                // signing in.
                GoogleLoginUtil(context2).signIn { }
                return@setOnSafeClick
            }
            // Minimum and maximum image counts come from the server status, with 4 and 50 used
            // when the status or those fields are absent.
            GalleryActivity.start(this, importTaskStatus?.imgImport?.min?:4, importTaskStatus?.imgImport?.max?:50)
        }
        binding.tvImportLocalExcel.setOnSafeClick {
            if (binding.clImportLocalExcel.alpha != 1.0f) {
                return@setOnSafeClick
            }
            if (importTaskStatus?.localFile?.needLogin == true && !LoginUtil.isTokenValid()) {
                GoogleLoginUtil(context2).signIn { }
                return@setOnSafeClick
            }
            // Set before launching so shouldIntercept already reports true while the picker covers
            // this screen.
            localExcelPickerPending = true
            openDocumentLauncher.launch(excelMimeTypes)
            // Clears this option's error state from an earlier attempt before the new one.
            binding.tvImportLocalExcel.isSelected = false
            binding.tvErrorImportLocalExcelHint.visibility = View.GONE
        }
        binding.tvImportGoogleSheets.setOnSafeClick {
            if (binding.clImportGoogleSheets.alpha != 1.0f) {
                return@setOnSafeClick
            }
            if (importTaskStatus?.googleDrive?.needLogin == true && !LoginUtil.isTokenValid()) {
                GoogleLoginUtil(context2).signIn { }
                return@setOnSafeClick
            }
            // The dialog reports the chosen file through the listener below.
            googleSheetsFileDialog?.show()
            binding.tvImportGoogleSheets.isSelected = false
            binding.tvErrorImportGoogleSheetsHint.visibility = View.GONE
        }
        googleSheetsFileDialog =
            SelectGoogleSheetsFileDialog(this, object : SelectGoogleSheetsFileDialog.OnSelectGoogleSheetsFileListener {
                override fun onFileSelected(file: File?) {
                    // A null file is ignored. Otherwise its absolute path is submitted.
                    file?.let {
                        viewModel.submitGoogleSheetsImport(it.absolutePath)
                    }

                }
            })
        binding.ivSubmitSheetsImport.setOnSafeClick {
            if (binding.clImportSheets.alpha != 1.0f) {
                return@setOnSafeClick
            }
            if (importTaskStatus?.importSheets?.needLogin == true && !LoginUtil.isTokenValid()) {
                GoogleLoginUtil(context2).signIn { }
                return@setOnSafeClick
            }
            // The field text is submitted unchanged. The button is only visible when the text is
            // non-empty, per the watcher below.
            viewModel.submitOnlineDocumentImport(binding.etSheetsImport.text.toString())
            binding.llImportSheetsSelect.isSelected = false
            binding.tvErrorImportSheetsHint.visibility = View.GONE
        }

        binding.etSheetsImport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text hides the submit button and any character shows it. For example, ""
                // hides it and "a" shows it.
                binding.ivSubmitSheetsImport.setVisibleOrGone(s?.toString()?.isNotEmpty() == true)
            }
        })
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Applied after the base status bar setup.
        EdgeToEdgeUtil.applyToActivity(this,true)
    }
    override fun initData() {
        // Whenever Messenger delivers event 10050, the status and the notice are fetched again.
        Messenger.getInstance().observe(
            this,
            10050,
            object : Observer() {
                override fun onReceive(bundle: Bundle) {
                    viewModel.requestImportTaskStatus()
                    viewModel.requestTaskNotice(null)
                }
            })
        // pollingStatus and statusResult are handled identically. Values that are not an
        // ImportTaskStatusBean are ignored.
        viewModel.pollingStatus.observe(this) { value ->
            val result = value as? ImportTaskStatusBean ?: return@observe
            this.importTaskStatus = result
            updateRecognitionProgress(result)
        }
        viewModel.statusResult.observe(this) { value ->
            val response = value as? ImportTaskStatusBean ?: return@observe
            this.importTaskStatus = response
            updateRecognitionProgress(response)
        }
        // The three submit observers follow the same pattern; this one serves the pasted
        // online-document link.
        viewModel.onlineDocResult.observe(this) { value ->
            val response = value as? Response<*> ?: return@observe
            val data = response.data as? ExcelTaskSubmitBean
            // Error hints are cleared for all three options, so only the option whose result just
            // arrived can show an error.
            resetSubmitHints()
            // This check does not depend on isSuccess, so the insufficient dialog and the success
            // handling below can both run for one response.
            if (response.code == 83004) {
                CollectSubscriberUtils.showInsufficientDialog(context2, "10010")
            }
            // A non-success response only has its hints cleared. A success with non-empty errorMsg
            // shows that message under the option. A success without errorMsg clears the input,
            // shows msg as a toast and refreshes the status and notice.
            if (response.isSuccess) {
                val total = data?.sheets?.size
                if (ObjectUtils.isNotEmpty(data?.errorMsg)) {
                    binding.llImportSheetsSelect.isSelected = true
                    binding.tvErrorImportSheetsHint.visibility = View.VISIBLE
                    // State "3" appends a tappable help icon to the message. Any other state shows
                    // the plain text.
                    if (data?.state == "3") {
                        binding.tvErrorImportSheetsHint.text = buildErrorTextWithIcon(
                            data?.errorMsg
                        ) {
                            SheetsImportTipsDialog.showImportHelp(context2)
                        }
                        // A LinkMovementMethod is required for the ClickableSpan on the icon to
                        // receive taps.
                        binding.tvErrorImportSheetsHint.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        binding.tvErrorImportSheetsHint.text = data?.errorMsg
                    }
                } else {
                    binding.llImportSheetsSelect.isSelected = false
                    binding.tvErrorImportSheetsHint.visibility = View.GONE
                    binding.etSheetsImport.setText("")
                    FancyToast.show(context2, data?.msg)
                    viewModel.requestImportTaskStatus()
                    viewModel.requestTaskNotice(null)
                }
            }
        }
        // Same handling as the online-document result, applied to the Google Drive option's views.
        viewModel.sheetsResult.observe(this) { value ->
            val response = value as? Response<*> ?: return@observe
            val data = response.data as? ExcelTaskSubmitBean
            resetSubmitHints()
            if (response.code == 83004) {
                CollectSubscriberUtils.showInsufficientDialog(context2, "10010")
            }
            if (response.isSuccess) {
                val total = data?.sheets?.size
                if (ObjectUtils.isNotEmpty(data?.errorMsg)) {
                    binding.tvImportGoogleSheets.isSelected = true
                    binding.tvErrorImportGoogleSheetsHint.visibility = View.VISIBLE
                    if (data?.state == "3") {
                        binding.tvErrorImportGoogleSheetsHint.text = buildErrorTextWithIcon(
                            data?.errorMsg
                        ) {
                            SheetsImportTipsDialog.showImportHelp(context2)
                        }
                        binding.tvErrorImportGoogleSheetsHint.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        binding.tvErrorImportGoogleSheetsHint.text = data?.errorMsg
                    }
                } else {
                    binding.tvImportGoogleSheets.isSelected = false
                    binding.tvErrorImportGoogleSheetsHint.visibility = View.GONE
                    FancyToast.show(context2, data?.msg)
                    viewModel.requestImportTaskStatus()
                    viewModel.requestTaskNotice(null)
                }
            }
        }
        // Same handling for the local file submitted through loadExcelUri.
        viewModel.localExcelResult.observe(this) { value ->
            val response = value as? Response<*> ?: return@observe
            val data = response.data as? ExcelTaskSubmitBean
            resetSubmitHints()
            if (response.code == 83004) {
                CollectSubscriberUtils.showInsufficientDialog(context2, "10010")
            }
            if (response.isSuccess) {
                val total = data?.sheets?.size
                if (ObjectUtils.isNotEmpty(data?.errorMsg)) {
                    binding.tvImportLocalExcel.isSelected = true
                    binding.tvErrorImportLocalExcelHint.visibility = View.VISIBLE
                    if (data?.state == "3") {
                        binding.tvErrorImportLocalExcelHint.text = buildErrorTextWithIcon(
                            data?.errorMsg
                        ) {
                            SheetsImportTipsDialog.showImportHelp(context2)
                        }
                        binding.tvErrorImportLocalExcelHint.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        binding.tvErrorImportLocalExcelHint.text = data?.errorMsg
                    }
                } else {
                    binding.tvImportLocalExcel.isSelected = false
                    binding.tvErrorImportLocalExcelHint.visibility = View.GONE
                    FancyToast.show(context2, data?.msg)
                    viewModel.requestImportTaskStatus()
                    viewModel.requestTaskNotice(null)
                }
            }
        }
        // Non-ServerMessage values become null and are ignored by showServerMessage.
        viewModel.noticeResult.observe(this) { response ->
            showServerMessage(response as? ServerMessage)
        }
        // Polling starts with a null argument. The pause and resume overrides below then tie
        // polling to the foreground.
        viewModel.startStatusPolling(null)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumePolling()
    }

    override fun shouldIntercept(): Boolean {
        // The base activity consults this flag. It stays true from picker launch until one second
        // after the picker returns.
        return localExcelPickerPending
    }

    private fun loadExcelUri(uri: Uri) {
        viewModel.submitLocalExcelImport(uri)
    }

    /**
     * Redraws the task card from one status. The subtitle first gets a grey base color with its
     * highlight range in blue. The "40" branch may later replace both the color and the text.
     * Click handlers are reassigned on every update, so each one captures the latest statusBean.
     */
    private fun updateRecognitionProgress(statusBean: ImportTaskStatusBean) {
        updateTipsAndTitles(statusBean)
        binding.tvRecognitionTitle.text = statusBean.taskInfo?.title
        val importRange = statusBean.taskInfo?.highlight
        binding.tvRecognitionSubtitle.setTextColor(Color.parseColor("#656979"))
        binding.tvRecognitionSubtitle.text = SpannableStringBuilder(statusBean.taskInfo?.subTitle?:"").setColorSpan(
            statusBean.taskInfo?.subTitle?:"",
            importRange,
            Color.parseColor("#032E96")
        )
        // percent is parsed as a float and then truncated, so "42.7" becomes 42. A missing or
        // non-numeric value becomes 0.
        val progressValue = statusBean.taskInfo?.percent?.toFloatOrNull() ?: 0f
        binding.progressBarRecognition.progress = progressValue.toInt()
        val totalProgress = statusBean.taskInfo?.processingCount?.toIntOrNull() ?: 0
        // The view-more link appears only when processingCount is 2 or more. "1", null or a
        // non-number hides it.
        binding.tvViewMore.setVisibleOrGone(totalProgress >= 2)
        binding.tvRecognitionSubtitleBottom.setVisibleOrGone(ObjectUtils.isNotEmpty(statusBean.taskInfo?.bottomTitle))
        binding.tvRecognitionSubtitleBottom.text = statusBean.taskInfo?.bottomTitle
        val failCount = statusBean.taskInfo?.failCount?.toIntOrNull() ?: 0
        // The unmatched-images link needs both taskType "1" and a failCount above zero.
        binding.tvViewUnmatchedImg.setVisibleOrGone(statusBean.taskInfo?.taskType == "1" && failCount > 0)
        binding.tvViewUnmatchedImg.setOnSafeClick {
            BatchUnMatchListActivity.start(context2, statusBean.taskInfo?.uri)
        }
        binding.tvPartialFailedTitle.setVisibleOrGone(ObjectUtils.isNotEmpty(statusBean.taskInfo?.partialFailedTitle))
        // The help icon and the sheets dialog apply only with two or more sheets. With one sheet,
        // the partial-failure title shows but clicking it does nothing.
        val sheets = statusBean.taskInfo?.sheets?.size ?: 0
        if (ObjectUtils.isNotEmpty(statusBean.taskInfo?.partialFailedTitle)) {
            val ssb = SpannableStringBuilder()
            ssb.append(statusBean.taskInfo?.partialFailedTitle)
            if (sheets >= 2) {
                val drawable = ContextCompat.getDrawable(context2, R.drawable.ic_tips_yiwen_red_42)
                drawable?.setBounds(
                    0,
                    0,
                    14.dpToPx(),
                    14.dpToPx()
                )
                // The two placeholder characters carry the image span, so the drawable is rendered
                // in their place at the end of the title.
                ssb.append("图标".withSpans(ImageVerticalCenterSpan(drawable!!)))
            }
            binding.tvPartialFailedTitle.text = ssb
            binding.tvPartialFailedTitle.setOnSafeClick {
                if (sheets >= 2) {
                    SheetsImportTipsDialog(
                        context2,
                        statusBean.taskInfo?.sheets
                    ).show()
                }
            }
        }
        // Status "40" hides the progress bar and button and turns a non-empty subtitle red with
        // the optional icon. "30" offers viewing the collection. "10" offers a completion
        // reminder. Any other value, including null, hides the whole progress card.
        when (statusBean.taskInfo?.status) {
            "40" -> {
                binding.clRecognitionProgress.visibility = View.VISIBLE
                binding.progressBarRecognition.visibility = View.GONE
                binding.tvRecognitionBtn.visibility = View.GONE
                if (ObjectUtils.isNotEmpty(statusBean.taskInfo?.subTitle)) {
                    binding.tvRecognitionSubtitle.setTextColor(getColor(R.color.color_ca0e2d))
                    val ssb = SpannableStringBuilder()
                    ssb.append(statusBean.taskInfo?.subTitle)
                    if (sheets >= 2) {
                        val drawable =
                            ContextCompat.getDrawable(context2, R.drawable.icon_tips_yiwen)
                        drawable?.setBounds(
                            0,
                            0,
                            14.dpToPx(),
                            14.dpToPx()
                        )
                        ssb.append("图标".withSpans(ImageVerticalCenterSpan(drawable!!)))
                    }
                    binding.tvRecognitionSubtitle.text = ssb
                    binding.tvRecognitionSubtitle.setOnSafeClick {
                        if (sheets >= 2) {
                            SheetsImportTipsDialog(
                                context2,
                                statusBean.taskInfo?.sheets
                            ).show()
                        }
                    }
                }
            }

            "30" -> {
                binding.clRecognitionProgress.visibility = View.VISIBLE
                binding.progressBarRecognition.visibility = View.VISIBLE
                binding.tvRecognitionBtn.visibility = View.VISIBLE
                binding.tvRecognitionBtn.text = getString(R.string.View_collection)
                binding.tvRecognitionBtn.setOnSafeClick {
                    // Opens the set detail and also asks the view model to check the collection
                    // for this task uri.
                    SetDetailListActivity.launch(context2, true, statusBean.taskInfo?.setUri, statusBean.taskInfo?.setName)
                    viewModel.requestCheckCollect(statusBean.taskInfo?.uri)
                }
            }

            "10" -> {
                binding.clRecognitionProgress.visibility = View.VISIBLE
                binding.progressBarRecognition.visibility = View.VISIBLE
                binding.tvRecognitionBtn.visibility = View.VISIBLE
                binding.tvRecognitionBtn.text =
                    getString(R.string.app_Favorites_pldr_remind_me_when_done)
                binding.tvRecognitionBtn.setOnSafeClick {
                    // The notification controller is told its scene before the notice request,
                    // which goes out for this task's uri.
                    notificationDialogController.setScene("uploadPush")
                    viewModel.requestTaskNotice(statusBean.taskInfo?.uri)
                }
            }

            else -> {
                binding.clRecognitionProgress.visibility = View.GONE
            }
        }
        // Runs last so option alphas always reflect the canUse flags of this status.
        updateImportOptionStates(statusBean)
    }

    /**
     * The top tips box shows only when tips text is non-empty. Its highlight range is a blue
     * underlined link that opens the contact screen.
     */
    private fun updateTipsAndTitles(statusBean: ImportTaskStatusBean) {
        if (ObjectUtils.isNotEmpty(statusBean.tips?.text)) {
            binding.clTopTips.visibility = View.VISIBLE
            binding.tvTopTips.text =
                SpannableStringBuilder(statusBean.tips?.text).setClickableSpan(
                    statusBean.tips?.text,
                    statusBean.tips?.highlight,
                    Color.parseColor("#032E96"),
                    underline = true
                ) {
                    ContactUsActivity.start(context2)
                }
            binding.tvTopTips.isClickable = true
            // Needed for the clickable span to respond to taps.
            binding.tvTopTips.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.clTopTips.visibility = View.GONE
        }
        // When the quota text is absent, the title ends with a trailing space.
        binding.tvBatchTitle.text =
            "${getString(R.string.app_Favorites_pldr_batch_import_your_favorites)} ${statusBean.quota?.quotaText ?: ""}"
        // Each option shows only when its show flag is true. A missing section or flag hides it.
        binding.clImportImage.setVisibleOrGone(statusBean.imgImport?.show == true)
        binding.clImportSheets.setVisibleOrGone(statusBean.importSheets?.show == true)
        binding.clImportGoogleSheets.setVisibleOrGone(statusBean.googleDrive?.show == true)
        binding.clImportLocalExcel.setVisibleOrGone(statusBean.localFile?.show == true)
    }

    /**
     * The alpha here is both the visual disabled cue and the gate read back by the click handlers,
     * which accept only exactly 1.0f. Any new value for enabled options must stay 1.0f. The link
     * option also disables its text field.
     */
    private fun updateImportOptionStates(statusBean: ImportTaskStatusBean) {
        if (statusBean.imgImport?.canUse == true) {
            binding.clImportImage.alpha = 1.0f
        } else {
            binding.clImportImage.alpha = 0.35f
        }
        if (statusBean.importSheets?.canUse == true) {
            binding.etSheetsImport.isEnabled = true
            binding.clImportSheets.alpha = 1.0f
        } else {
            binding.etSheetsImport.isEnabled = false
            binding.clImportSheets.alpha = 0.35f
        }
        if (statusBean.googleDrive?.canUse == true) {
            binding.clImportGoogleSheets.alpha = 1.0f
        } else {
            binding.clImportGoogleSheets.alpha = 0.35f
        }
        if (statusBean.localFile?.canUse == true) {
            binding.clImportLocalExcel.alpha = 1.0f
        } else {
            binding.clImportLocalExcel.alpha = 0.35f
        }
    }

    /**
     * Returns null for a null message, which leaves the hint view without text. Otherwise it
     * appends a 14dp icon that is both drawn in place and clickable, calling listener on tap.
     */
    private fun buildErrorTextWithIcon(
        raw: String?,
        listener: () -> Unit
    ): SpannableStringBuilder? {
        if (raw == null) {
            return null
        }
        val ssb = SpannableStringBuilder()
        ssb.append(raw)
        val drawable =
            ContextCompat.getDrawable(context2, R.drawable.icon_tips_yiwen)
        drawable?.setBounds(
            0,
            0,
            14.dpToPx(),
            14.dpToPx()
        )
        ssb.append(
            "图标".withSpans(
                ImageVerticalCenterSpan(drawable!!), object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Removes the default link underline from the icon.
                        ds.isUnderlineText = false
                    }
                }
            )
        )
        return ssb
    }

    /**
     * Casts the view model to CommonNotificationViewModel and passes the activity for the first
     * two parameters.
     */
    private fun createNotificationDialogController(activity: BatchTaskMainActivity): NotificationDialogController {
        return NotificationDialogController(
            activity,
            activity,
            activity.viewModel as CommonNotificationViewModel
        )
    }

    /**
     * Unselects every option and hides every error hint, so the submit observers start from a
     * clean state.
     */
    private fun resetSubmitHints() {
        binding.llImportSheetsSelect.isSelected = false
        binding.tvErrorImportSheetsHint.visibility = View.GONE
        binding.tvImportGoogleSheets.isSelected = false
        binding.tvErrorImportGoogleSheetsHint.visibility = View.GONE
        binding.tvImportLocalExcel.isSelected = false
        binding.tvErrorImportLocalExcelHint.visibility = View.GONE
    }

    private fun showServerMessage(model: ServerMessage?) {
        // A null message shows nothing. Otherwise its msg is shown as a toast.
        if (model == null) return
        FancyToast.show(context2, model.msg)
    }
}
