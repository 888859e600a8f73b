/*
 * Builds a bottom sheet where the user types feedback and attaches up to nine images in a
 * three-column grid. Picked images fill AppraisalFileBean slots in imageSource and are uploaded
 * through the activity-scoped LogisticsViewModel. Each uploadSuccess signal re-checks the submit
 * button and redraws the grid. Submit is selected only when no picked image is still waiting for a
 * URL and the text has at least six characters. Submitting passes the trimmed text and the
 * existing images to the listener from setSubmitListener, then closes the dialog.
 */
package com.meldelor.coin.client.dialog.suggest

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.applyservice.LogisticsFileViewHolder
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.databinding.DialogAddFeedBackBinding
import com.meldelor.coin.client.viewmodel.transaction.LogisticsViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.divider.GridSpaceItemDecoration
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

/**
 * Add feedback bottom sheet used by the suggestion module.
 *
 * Provides feedback-content editing, image selection via [ImageChooser], uploads the selected
 * images via [LogisticsViewModel], and returns the result through the [submitListener] callback.
 */
@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
class AddFeedbackDialog(private val activity: AppCompatActivity) : BaseDialog(activity) {

    /**
     * Inflated lazily, on its first access, which is setContentView in init.
     */
    private val binding by lazy { DialogAddFeedBackBinding.inflate(LayoutInflater.from(activity)) }

    private val imageSource = DataSource()
    /**
     * Scoped to the activity, so the same view model instance and its upload state are returned to
     * any code asking from that activity, and they outlive this dialog.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity)[LogisticsViewModel::class.java]
    }
    /**
     * Stays null until setSubmitListener is called; a submit with no listener only dismisses.
     */
    private var submitListener: ((String, List<AppraisalFileBean>) -> Unit)? = null

    /**
     * A null value is ignored; true and false both re-check the submit state and redraw the grid,
     * so items whose fileUrl has been filled stop counting as uploading.
     */
    private val fileObserver = Observer<Boolean> {
        if (it != null) {
            refreshSubmitState()
            binding.rvImage.refreshAdapter()
        }
    }

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        // Tip text is a bold 16dp dark heading, a space, then a 14dp grey note whose "9" matches
        // the nine-image cap used by the grid.
        binding.tvFeedbackImgTip.text = SpannableStringBuilder()
            .append(
                activity.getString(R.string.Provide_screenshots_of_the_issue).applySpans(
                    AbsoluteSizeSpan(16, true),
                    ForegroundColorSpan(Color.parseColor("#FF040A23")),
                    StyleSpan(Typeface.BOLD)
                )
            )
            .append(" ")
            .append(
                activity.getString(R.string.Optional_up_to_format_images_, "9").applySpans(
                    AbsoluteSizeSpan(14, true),
                    ForegroundColorSpan(Color.parseColor("#FF9AA0B1"))
                )
            )
        setupImageList()
        // isSelected acts as the enabled flag, so clicks while it is false do nothing.
        binding.tvSubmit.setOnSafeClick {
            if (binding.tvSubmit.isSelected) {
                // Only items with isExistence() true are sent, which drops the blank add tile.
                val filePath = imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
                submitListener?.invoke(binding.etFeedback.text.toString().trim(), filePath)
                dismiss()
            }
        }
        // Stops the parent from intercepting touches so the text field can scroll inside the
        // sheet; returning false leaves normal handling to the EditText.
        binding.etFeedback.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                start: Int,
                count: Int,
                after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the untrimmed length, e.g. typing "hello!" gives "6 / 1000".
                binding.tvFeedbackTextCount.text = "${binding.etFeedback.text.length} / 1000"
                refreshSubmitState()
            }
        })

        binding.etFeedback.apply {
            // Focus is requested before the focus listener is attached, so this first focus does
            // not pass through showSoftInput here.
            requestFocus()
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    KeyboardUtil.showSoftInput(activity, binding.etFeedback)
                } else {
                    KeyboardUtil.hideSoftInputFromView(binding.etFeedback)
                }
            }
        }

        binding.dialogClose.setOnSafeClick { dismiss() }

        // The activity is the lifecycle owner, so the observer would outlive the dialog unless
        // dismiss removes it.
        viewModel.uploadSuccess.observe(activity, fileObserver)
    }

    /**
     * Uploading images win over text. Example: "thanks!" (7 characters) plus one image with a
     * filePath but no fileUrl gives unselected; once that fileUrl is set it gives selected. Length
     * uses untrimmed text, so "  ab  " passes while submit sends "ab".
     */
    private fun refreshSubmitState() {
        // An item counts as uploading when it has a local filePath but no fileUrl yet.
        val anyUploading = imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { ObjectUtils.isEmpty(it.fileUrl) && ObjectUtils.isNotEmpty(it.filePath) }.isNotEmpty()
        if (anyUploading) {
            binding.tvSubmit.isSelected = false
        } else {
            val anyProcess = !binding.etFeedback.text?.toString().isNullOrEmpty() && binding.etFeedback.text.toString().length >= 6
            if (anyProcess) {
                binding.tvSubmit.isSelected = true
            } else {
                binding.tvSubmit.isSelected = false
            }
        }
    }

    /**
     * Adds a blank add tile only if the grid holds fewer than nine items and the last item is a
     * real image. Example: three images with no tile gives a tile as fourth item; nine images adds
     * nothing, capping the grid at nine images.
     */
    private fun appendAddItemIfNeeded() {
        val lastItemExistence = (imageSource.getItems().lastOrNull() as? AppraisalFileBean)?.isExistence()
        val validCount = imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
        if (imageSource.getItems().size < 9 && lastItemExistence == true && validCount.size >= 1) {
            imageSource.addItem(AppraisalFileBean())
        }
    }

    private fun setupImageList() {
        binding.rvImage.setGridLayoutManager(activity, 3)
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(10.dp, false))
        binding.rvImage.bindDataSource(imageSource)
        binding.rvImage.registerItemType(
            AppraisalFileBean::class.java,
            LogisticsFileViewHolder::class.java,
            R.layout.item_logistics_add_img
        ) { viewHolder ->
            viewHolder.parseData(viewHolder.data)
            viewHolder.itemView.setOnSafeClick { _ ->
                val data = viewHolder.data
                // Tapping an existing image replaces just that image; tapping the add tile picks
                // several new ones.
                if (data != null && data.isExistence()) {
                    // The position is captured at tap time and used to look the item up again when
                    // the chooser returns.
                    val index = viewHolder.layoutPosition
                    WPTPermission.requestMediaImages(activity, false, {
                        ImageChooser(activity).chooseMedia(1) { files ->
                            files.getOrNull(0)?.let { file ->
                                val item = imageSource.getItem(index) as? AppraisalFileBean
                                // The slot is reset with clear() before taking the new path, then
                                // only this one item is uploaded.
                                item?.clear()
                                item?.filePath = file
                                refreshSubmitState()
                                uploadFiles(item)
                                binding.rvImage.refreshAdapter()
                            }
                        }
                    }, { })
                } else {
                    val validCount = imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { d -> d.isExistence() }
                    // Example: four existing images allow up to five more.
                    val chooseCount = 9 - validCount.size
                    WPTPermission.requestMediaImages(activity, false, {
                        ImageChooser(activity).chooseMedia(chooseCount) { files ->
                            files.forEach { file ->
                                val item = imageSource.getItems().filterIsInstance<AppraisalFileBean>().firstOrNull { !it.isExistence() }
                                if (item != null) {
                                    item.filePath = file
                                } else {
                                    imageSource.addItem(AppraisalFileBean(filePath = file))
                                }
                            }
                            // The add tile was just filled, so one is re-added if there is still
                            // room.
                            appendAddItemIfNeeded()
                            refreshSubmitState()
                            // With no argument every existing image is uploaded, including ones
                            // already uploaded earlier.
                            uploadFiles()
                            binding.rvImage.refreshAdapter()
                        }
                    }, { })
                }
            }
            viewHolder.ivAppraisalDelete?.setOnSafeClick { _ ->
                viewHolder.data?.clear()
                // After removal a tile comes back when needed, e.g. deleting one of nine images
                // leaves eight plus a new add tile.
                imageSource.removeItemAt(viewHolder.layoutPosition)
                appendAddItemIfNeeded()
                binding.rvImage.refreshAdapter()
            }
        }
        // Seeds the list with one blank item so an empty grid shows the add tile.
        imageSource.addItem(AppraisalFileBean())
        binding.rvImage.refreshAdapter()
    }

    /** Uploads [file], or every selected image when [file] is null. */
    private fun uploadFiles(file: AppraisalFileBean? = null) {
        if (file != null) {
            viewModel.uploadImageFile(file)
        } else {
            imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }.forEach { viewModel.uploadImageFile(it) }
        }
    }

    /**
     * Must be set before the user submits, or the content is not delivered anywhere.
     */
    fun setSubmitListener(listener: (content: String, list: List<AppraisalFileBean>) -> Unit) {
        this.submitListener = listener
    }

    override fun dismiss() {
        // Dismisses first, then removes the observer that init registered.
        super.dismiss()
        viewModel.uploadSuccess.removeObserver(fileObserver)
    }
}
