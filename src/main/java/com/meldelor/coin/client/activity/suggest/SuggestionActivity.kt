/*
 * Runs the feedback form: the companion starts it with optional extras, initView reads them and
 * wires the form, and initData connects the submit and upload results. Screenshot slots live in
 * imageSource as AppraisalFileBean items shown in a three-column grid. Picking images fills slots
 * and hands each one to LogisticsViewModel for upload, and the upload result redraws the grid.
 * Every change to the text, email, tags or images calls refreshSubmitState, which marks tvSubmit
 * selected only when the form is complete and no upload is pending. submit checks that flag,
 * validates the email and passes the data to SuggestionViewModel; a successful response shows a
 * thank-you dialog that closes the screen.
 */
package com.meldelor.coin.client.activity.suggest

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.applyservice.LogisticsFileViewHolder
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.databinding.ActivitySuggestionBinding
import com.meldelor.coin.client.databinding.ItemSuggestTitleBinding
import com.meldelor.coin.client.dialog.suggest.SuggestThankDialog
import com.meldelor.coin.client.util.VerifyUtils
import com.meldelor.coin.client.viewmodel.SuggestionViewModel
import com.meldelor.coin.client.viewmodel.transaction.LogisticsViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.divider.GridSpaceItemDecoration
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

/**
 * Feedback and suggestion form: feedback types, free text, up to 9 screenshots and a contact
 * email, sent through [SuggestionViewModel.submit]. The scene ("inquiry", "trade", a rating source,
 * ...), an optional app rating and an optional order uri come from the intent.
 */
class SuggestionActivity : BaseActivity<SuggestionViewModel, ActivitySuggestionBinding>() {

    companion object {
        private const val MAX_IMAGE_COUNT = 9
        private const val MIN_CONTENT_LENGTH = 6

        /**
         * Returns without doing anything when context is null. rating is written only when
         * non-null, so the activity can tell an absent rating from 0. type and orderUri are always
         * written, possibly as null, and then read back as null.
         */
        fun start(context: Context?, rating: Int? = null, type: String? = null, orderUri: String? = null) {
            if (context == null) {
                return
            }
            val intent = Intent(context, SuggestionActivity::class.java)
            rating?.let { intent.putExtra("rating", it) }
            intent.putExtra("type", type)
            intent.putExtra("orderUri", orderUri)
            context.startActivity(intent)
        }

        /**
         * launch and startActivity pass all four arguments to start unchanged.
         */
        fun launch(context: Context?, rating: Int? = null, type: String? = null, orderUri: String? = null) {
            start(context, rating, type, orderUri)
        }

        fun startActivity(context: Context?, rating: Int? = null, type: String? = null, orderUri: String? = null) {
            start(context, rating, type, orderUri)
        }
    }

    private var rating: Int? = null
    private var type: String? = null
    private var orderUri: String? = null

    private val imageSource = DataSource()
    /**
     * Holds the displayed label strings of the tapped tags in tap order, so the values sent on
     * submit are the localized texts. The contains check in initTypes keeps each label in the list
     * at most once.
     */
    private val selectedTypes = ArrayList<String>()

    /**
     * Created on first use with this activity as owner. It uploads picked images, and its
     * uploadSuccess drives the grid refresh in initData.
     */
    private val uploadViewModel by lazy {
        ViewModelProvider(this)[LogisticsViewModel::class.java]
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Feedback))
        // getIntExtra alone cannot tell a missing extra from a real 0, so hasExtra decides between
        // null and the stored value.
        rating = if (intent?.hasExtra("rating") == true) intent.getIntExtra("rating", 0) else null
        type = intent?.getStringExtra("type")
        orderUri = intent?.getStringExtra("orderUri")

        // The trade hint is shown only for order and bill feedback.
        binding.tvTransactionSuggestTip.visibility = if (type == "trade") View.VISIBLE else View.GONE

        initTypes()
        initImageList()

        binding.etSuggestionFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length including spaces, while refreshSubmitState
                // measures the trimmed text, so "  abc  " shows 7 here but counts as 3.
                binding.tvSuggestionTextCount.text = "${s?.length ?: 0} / 1000"
                refreshSubmitState()
            }
        })
        binding.etSuggestionEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }
        })
        binding.tvSuggestionTextCount.text = "0 / 1000"
        // The selected state of tvSubmit serves as its enabled flag: clicks still reach submit,
        // which returns at once while the flag is false.
        binding.tvSubmit.isSelected = false
        binding.tvSubmit.setOnSafeClick { submit() }
    }

    override fun initData() {
        viewModel.submitResult.observe(this, ::onSubmitResult)
        // A finished upload can change what isUploading sees (an item with a path but no URL), so
        // the submit state is recomputed and the grid redrawn. Null values are ignored.
        uploadViewModel.uploadSuccess.observe(this) {
            if (it != null) {
                refreshSubmitState()
                binding.rvImage.refreshAdapter()
            }
        }
    }

    /**
     * One tag per feature area; a tap toggles it in [selectedTypes].
     */
    private fun initTypes() {
        val types = listOf(
            getString(R.string.Identify),
            getString(R.string.Collection),
            getString(R.string.Catalog),
            getString(R.string.Appraisal),
            getString(R.string.Transaction)
        )
        // Clearing first means a second call rebuilds the tags instead of adding duplicates. It
        // does not reset selectedTypes.
        binding.flowLayout.removeAllViews()
        types.forEach { label ->
            val item = ItemSuggestTitleBinding.inflate(LayoutInflater.from(this), binding.flowLayout, false)
            item.tvContent.text = label
            item.tvContent.isSelected = false
            item.tvContent.setOnSafeClick {
                if (selectedTypes.contains(label)) {
                    selectedTypes.remove(label)
                    item.tvContent.isSelected = false
                } else {
                    selectedTypes.add(label)
                    item.tvContent.isSelected = true
                }
                refreshSubmitState()
            }
            binding.flowLayout.addView(item.root)
        }
    }

    private fun initImageList() {
        binding.rvImage.setGridLayoutManager(this, 3)
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(10.dp, false))
        binding.rvImage.bindDataSource(imageSource)
        binding.rvImage.registerItemType(
            AppraisalFileBean::class.java,
            LogisticsFileViewHolder::class.java,
            R.layout.item_logistics_add_img
        ) { viewHolder ->
            viewHolder.parseData(viewHolder.data)
            // A tap on a slot whose data passes isExistence replaces that image. A tap on any
            // other slot, including the trailing empty one, adds new images.
            viewHolder.itemView.setOnSafeClick { _ ->
                val data = viewHolder.data
                if (data != null && data.isExistence()) {
                    // A filled slot is replaced by one new image.
                    val index = viewHolder.layoutPosition
                    chooseImages(1) { files ->
                        files.firstOrNull()?.let { file ->
                            val item = imageSource.getItem(index) as? AppraisalFileBean
                            item?.clear()
                            item?.filePath = file
                            uploadViewModel.uploadImageFile(item)
                        }
                    }
                } else {
                    // Only slots that pass isExistence count toward the limit. With 4 filled slots
                    // plus the empty add slot, the picker is asked for up to 9 - 4 = 5 images.
                    val validCount = imageSource.getItems().filterIsInstance<AppraisalFileBean>().count { it.isExistence() }
                    chooseImages(MAX_IMAGE_COUNT - validCount) { files ->
                        files.forEach { file ->
                            val item = imageSource.getItems().filterIsInstance<AppraisalFileBean>().firstOrNull { !it.isExistence() }
                            val target = if (item != null) {
                                item.filePath = file
                                item
                            } else {
                                AppraisalFileBean(filePath = file).also { imageSource.addItem(it) }
                            }
                            uploadViewModel.uploadImageFile(target)
                        }
                        appendAddItemIfNeeded()
                    }
                }
            }
            // Deleting from a full grid of 9 images leaves 8 items ending in a filled one, so
            // appendAddItemIfNeeded brings the empty add slot back.
            viewHolder.ivAppraisalDelete?.setOnSafeClick { _ ->
                viewHolder.data?.clear()
                imageSource.removeItemAt(viewHolder.layoutPosition)
                appendAddItemIfNeeded()
                refreshSubmitState()
                binding.rvImage.refreshAdapter()
            }
        }
        // Starts with a single empty "add" slot.
        imageSource.addItem(AppraisalFileBean())
        binding.rvImage.refreshAdapter()
    }

    private fun chooseImages(count: Int, onChosen: (List<String>) -> Unit) {
        // A non-positive count skips both the permission request and the picker.
        if (count <= 0) return
        // The chooser opens only after the media-image permission is granted, and the empty last
        // lambda makes a refusal do nothing. After onChosen runs, this method refreshes the submit
        // state and the grid, so callers need not do it.
        WPTPermission.requestMediaImages(this, false, {
            ImageChooser(this).chooseMedia(count) { paths ->
                onChosen(paths)
                refreshSubmitState()
                binding.rvImage.refreshAdapter()
            }
        }, { })
    }

    /**
     * Adds an empty slot while fewer than 9 items exist and the last one already holds an image.
     */
    private fun appendAddItemIfNeeded() {
        val items = imageSource.getItems()
        // An empty list, or a last item that is not an AppraisalFileBean, counts as filled, so an
        // empty list also gets a slot.
        val lastFilled = (items.lastOrNull() as? AppraisalFileBean)?.isExistence() ?: true
        if (items.size < MAX_IMAGE_COUNT && lastFilled) {
            imageSource.addItem(AppraisalFileBean())
        }
    }

    /**
     * True while any bean has a local filePath but an empty fileUrl. This keeps submit disabled
     * until every picked image has a URL.
     */
    private fun isUploading(): Boolean {
        return imageSource.getItems().filterIsInstance<AppraisalFileBean>()
            .any { ObjectUtils.isEmpty(it.fileUrl) && ObjectUtils.isNotEmpty(it.filePath) }
    }

    private fun refreshSubmitState() {
        val content = binding.etSuggestionFeedback.text?.toString()?.trim() ?: ""
        val email = binding.etSuggestionEmail.text?.toString()?.trim() ?: ""
        // All three conditions must hold: no pending upload, trimmed feedback of at least 6
        // characters, and a non-empty trimmed email. For example, "hello " trims to 5 characters
        // and keeps submit off. The email format is not checked here.
        binding.tvSubmit.isSelected = !isUploading() && content.length >= MIN_CONTENT_LENGTH && ObjectUtils.isNotEmpty(email)
    }

    private fun submit() {
        if (!binding.tvSubmit.isSelected) return
        val content = binding.etSuggestionFeedback.text?.toString()?.trim() ?: ""
        val email = binding.etSuggestionEmail.text?.toString()?.trim() ?: ""
        // The email format is checked only at submit time, so a selected button can still end in
        // this toast with no request sent.
        if (!VerifyUtils.isValidEmail(email)) {
            FancyToast.show(this, getString(R.string.Please_enter_a_valid_email_address))
            return
        }
        // The empty add slot fails isExistence and is left out, so only slots that hold images are
        // sent.
        val images = imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
        // type is the scene from the intent and selectedTypes holds the tag labels. rating and
        // orderUri stay null when they were not passed.
        viewModel.submit(type, selectedTypes, images, content, email, rating, orderUri)
    }

    private fun onSubmitResult(response: Response<ServerMessage>?) {
        // Only a successful response is handled; a null or failed one leaves the form as it is.
        // The screen closes once the thank-you dialog is dismissed.
        if (response?.isSuccess == true) {
            val thankDialog = SuggestThankDialog(this, 2)
            thankDialog.setOnDismissListener { finish() }
            thankDialog.show()
        }
    }
}
