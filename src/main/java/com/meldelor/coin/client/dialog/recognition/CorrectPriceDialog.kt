/*
 * Bottom sheet collecting a trade price and date, an optional remark and up to three images. init
 * wires the views, seeds one empty image slot and subscribes two observers to activity-scoped
 * LiveData. Choosing an image puts its local path into a slot and asks the view model to upload
 * it; the uploadSuccess signal then redraws the grid and rechecks the submit gate.
 * refreshSubmitState is the single gate, rerun after every input change, and submit does nothing
 * unless the gate has marked the button selected. The result observer shows a toast, hides loading
 * and closes the sheet only on success, and dismiss removes both observers.
 */
package com.meldelor.coin.client.dialog.recognition

import android.app.DatePickerDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.applyservice.LogisticsFileViewHolder
import com.meldelor.coin.client.bean.ContributionInfoBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.databinding.DialogCorrectPriceBinding
import com.meldelor.coin.client.viewmodel.community.CorrectPriceViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.divider.GridSpaceItemDecoration
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bottom sheet opened from the recognition result when the user disputes the reference price: it
 * takes the price the coin really traded at, the trade date, an optional remark and up to three
 * credential images, uploads the images through [CorrectPriceViewModel] and submits the correction
 * for the recognized coin (contributionInfo.uniqUri).
 */
class CorrectPriceDialog(
    private val activity: AppCompatActivity,
    private val recognitionText: String?,
    private val contributionInfo: ContributionInfoBean?,
) : BaseDialog(activity) {

    private val binding = DialogCorrectPriceBinding.inflate(LayoutInflater.from(activity))

    /**
     * Holds the image slots: the chosen images plus at most one empty slot, never more than
     * MAX_IMAGES in all.
     */
    private val imageSource = DataSource()

    /**
     * Scoped to the activity, so the observers below must be removed in dismiss.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity)[CorrectPriceViewModel::class.java]
    }

    /** The chosen trade date, sent as yyyy-MM-dd; null until one is picked. */
    private var transactionTime: String? = null

    /**
     * The Boolean itself is not used; any non-null value triggers a redraw and a fresh reading of
     * each slot's fileUrl, and signals that arrive while the sheet is closed are ignored.
     */
    private val uploadObserver = Observer<Boolean> {
        if (it != null && isShowing) {
            binding.credentialRv.refreshAdapter()
            refreshSubmitState()
        }
    }

    /**
     * A failed response leaves the sheet open with every input kept, so the user can correct the
     * fields and submit again.
     */
    private val resultObserver = Observer<Response<ServerMessage>> { response ->
        if (response == null || !isShowing) return@Observer
        (activity as? BaseActivity<*, *>)?.dismissLoading()
        // The server's data.msg is preferred, with the response's own msg as the fallback.
        FancyToast.show(activity, response.data?.msg ?: response.msg)
        if (response.isSuccess) {
            dismiss()
        }
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.85f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        // The recognized coin name heads the sheet; without one the layout's title stays.
        if (ObjectUtils.isNotEmpty(recognitionText)) {
            binding.dialogTitle.text = recognitionText
        }
        val banner = contributionInfo?.banner
        binding.ivBanner.visibility = if (ObjectUtils.isNotEmpty(banner)) View.VISIBLE else View.GONE
        binding.ivBanner.loadImage(banner)

        binding.ivClose.setOnSafeClick { dismiss() }
        // Both the row and the field itself open the date picker.
        binding.llTransactionTime.setOnSafeClick { pickTransactionTime() }
        binding.transactionTimeEt.setOnSafeClick { pickTransactionTime() }
        // Only the price is watched; the remark is optional and never affects the gate.
        binding.transactionPriceEt.doAfterTextChanged { refreshSubmitState() }
        binding.tvSubmit.setOnSafeClick { submit() }

        setupCredentialList()
        // transactionTime is still null at this point, so Submit starts unselected.
        refreshSubmitState()

        // The activity is the lifecycle owner, so these observers would outlive the sheet if
        // dismiss did not remove them.
        viewModel.uploadSuccess.observe(activity, uploadObserver)
        viewModel.priceCorrectionResult.observe(activity, resultObserver)
    }

    private fun setupCredentialList() {
        // The span equals MAX_IMAGES, so all slots fit in a single row.
        binding.credentialRv.setGridLayoutManager(activity, MAX_IMAGES)
        binding.credentialRv.addItemDecoration(GridSpaceItemDecoration(10.dp, false))
        binding.credentialRv.bindDataSource(imageSource)
        binding.credentialRv.registerItemType(
            AppraisalFileBean::class.java,
            LogisticsFileViewHolder::class.java,
            R.layout.item_logistics_add_img
        ) { viewHolder ->
            viewHolder.parseData(viewHolder.data)
            viewHolder.itemView.setOnSafeClick {
                // Position is captured now, as the chooser answers later.
                val index = viewHolder.layoutPosition
                chooseImage(index)
            }
            // Example: with three filled slots, deleting one leaves two and no empty slot, so an
            // empty slot is appended and the grid shows three slots again.
            viewHolder.ivAppraisalDelete?.setOnSafeClick {
                imageSource.removeItemAt(viewHolder.layoutPosition)
                appendAddItemIfNeeded()
                binding.credentialRv.refreshAdapter()
                refreshSubmitState()
            }
        }
        // Starts with one empty "add" slot.
        imageSource.addItem(AppraisalFileBean())
        binding.credentialRv.refreshAdapter()
    }

    /**
     * A filled slot is replaced by the chosen image; the empty slot takes the new image and a new
     * empty slot is added while fewer than [MAX_IMAGES] images exist.
     */
    private fun chooseImage(index: Int) {
        // The denied callback is empty, so refusing permission simply ends the choice.
        WPTPermission.requestMediaImages(activity, onGranted = {
            ImageChooser(activity).chooseMedia(1) { files ->
                val path = files.getOrNull(0) ?: return@chooseMedia
                // getOrNull ends the callback if the saved index is past the end of the list by
                // the time the chooser answers.
                val item = imageSource.getItems().getOrNull(index) as? AppraisalFileBean
                    ?: return@chooseMedia
                // Clearing first drops the old URL, so the slot counts as uploading again.
                item.clear()
                item.filePath = path
                // Filling the empty slot leaves none, so a new one is added while fewer than three
                // slots exist; when the third image fills the last slot, no empty slot is added.
                appendAddItemIfNeeded()
                binding.credentialRv.refreshAdapter()
                // The slot now has a path but no URL, so the gate stays closed until its upload
                // reports back.
                refreshSubmitState()
                viewModel.uploadImageFile(item)
            }
        }, onDenied = { })
    }

    private fun appendAddItemIfNeeded() {
        val items = imageSource.getItems().filterIsInstance<AppraisalFileBean>()
        // A slot whose isExistence is false counts as the empty add slot.
        val hasEmptySlot = items.any { !it.isExistence() }
        if (!hasEmptySlot && items.size < MAX_IMAGES) {
            imageSource.addItem(AppraisalFileBean())
        }
    }

    private fun pickTransactionTime() {
        val calendar = Calendar.getInstance()
        val picker = DatePickerDialog(
            activity,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                // Calendar months are zero-based and set takes them as given, so day 5 with month
                // index 2 formats as yyyy-03-05; Locale.US keeps the digits ASCII.
                transactionTime = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.time)
                binding.transactionTimeEt.text = transactionTime
                refreshSubmitState()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // A trade cannot lie in the future.
        picker.datePicker.maxDate = System.currentTimeMillis()
        picker.show()
    }

    private fun selectedImages(): List<AppraisalFileBean> =
        imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }

    /**
     * Submit needs a price and a date, and waits while any chosen image has no URL yet.
     */
    private fun refreshSubmitState() {
        // Example: with two images chosen, one with a fileUrl and one without, uploading is true
        // and the button stays unselected even with a price and a date.
        val uploading = selectedImages().any { ObjectUtils.isEmpty(it.fileUrl) }
        val price = binding.transactionPriceEt.text?.toString()?.trim()
        // The selected state stands in for an enabled flag; the button stays clickable and submit
        // checks this state itself.
        binding.tvSubmit.isSelected =
            !uploading && ObjectUtils.isNotEmpty(price) && ObjectUtils.isNotEmpty(transactionTime)
    }

    private fun submit() {
        if (!binding.tvSubmit.isSelected) return
        val params = HashMap<String, Any?>()
        params["uniqUri"] = contributionInfo?.uniqUri
        params["price"] = binding.transactionPriceEt.text?.toString()?.trim()
        params["transactionTime"] = transactionTime
        params["remark"] = binding.remarkEt.text?.toString()?.trim()
        // Only filled slots are sent; mapNotNull drops any null URL.
        params["evidenceImgs"] = selectedImages().mapNotNull { it.fileUrl }
        (activity as? BaseActivity<*, *>)?.showLoading()
        viewModel.submitPriceCorrection(params)
    }

    /**
     * After super.dismiss, isShowing is false, so the observer checks ignore any event that lands
     * before the removal below.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.uploadSuccess.removeObserver(uploadObserver)
        viewModel.priceCorrectionResult.removeObserver(resultObserver)
    }

    companion object {
        /**
         * Caps both the number of image slots and the grid's span.
         */
        private const val MAX_IMAGES = 3
    }
}
