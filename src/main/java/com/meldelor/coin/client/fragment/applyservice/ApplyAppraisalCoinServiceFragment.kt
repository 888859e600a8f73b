/*
 * Runs the expert-appraisal application form for a coin or a banknote: a four-column photo grid, a
 * single video slot, a description field and a card for the chosen appraiser product. initView
 * reads the arguments and then builds the grids. Chosen images fill empty slots and go to
 * viewModel.uploadAppraisalImage, and the grid redraws whenever uploadSuccess emits. The current
 * product item is stored in the activity-scoped appraisalViewModel. Picking an item with no
 * remaining times launches a Google Play in-app purchase, and its result triggers a reload of the
 * products. submitAppraisal runs its checks in a fixed order before calling submitApplication.
 */
package com.meldelor.coin.client.fragment.applyservice

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.AppraisalSucceedHintActivity
import com.meldelor.coin.client.activity.pay.CoinRecognitionOpenVipActivity
import com.meldelor.coin.client.adapter.applyservice.AppraisalServiceViewHolder
import com.meldelor.coin.client.adapter.applyservice.AppraisalVideoFileViewHolder
import com.meldelor.coin.client.bean.appraiser.IdentificationApplyBean
import com.meldelor.coin.client.bean.appraiser.RealPersonProductBean
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.databinding.FragmentApplyAppraisalCoinServiceBinding
import com.meldelor.coin.client.dialog.appraisal.AppraisalMethodDialog
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.viewmodel.ApplyAppraisalViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp2px
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.util.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.divider.RecycleGridDivider
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class ApplyAppraisalCoinServiceFragment :
    BasePage2Fragment<ApplyAppraisalViewModel, FragmentApplyAppraisalCoinServiceBinding>() {
    //银币还是纸币
    private var isCoin: Boolean = false
    private var coinCategory: Int = 1
    /**
     * Passed unchanged to submitApplication.
     */
    private var recognitionUri: String? = null
    //图片
    private val imageSource = DataSource()
    /**
     * Passed to submitApplication. It is set to null once the user confirms deleting or replacing
     * a photo whose url came from recognitionOriginImages.
     */
    private var goodsUri: String? = null
    //识别时传入的原始图片链接
    private var recognitionOriginImages: ArrayList<String>? = null
    //视频
    private val videoSource = DataSource()
    /**
     * Taken from the host activity's ViewModelProvider in initView. It holds selectedProduct and
     * realPersonProductLiveData, while uploads, purchases and submission go through the base
     * class's viewModel.
     */
    private var appraisalViewModel: ApplyAppraisalViewModel? = null
    //选择的真人鉴定产品，数据
    private var selectedProduct: RealPersonProductBean? = null
    //选择的真人鉴定产品，实际使用的产品信息
    private var pendingProductItem: RealPersonProductItemBean? = null
    /**
     * Created once and registered on GoogleBillingUtil before each launch. getAccountId reads
     * pendingProductItem at call time, so the purchase is tied to the item picked last. Purchases
     * are forwarded to viewModel.googleProductBuy as the one-time "inapp" product type.
     */
    private val billingListener by lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {
            override fun getActivity(): AppCompatActivity? {
                return hostActivity
            }

            override fun getAccountId(): String? {
                return pendingProductItem?.appraiserId
            }

            override fun onInAppPurchased(purchase: Purchase?) {
                viewModel.googleProductBuy(purchase)
            }

            override fun getProductType(): String {
                return "inapp"
            }
        }
    }
    /**
     * Analytics gets the outcome for both success and failure, labelled "coin" or "note". Only a
     * success opens the hint screen, with data cast to IdentificationApplyBean (null for any other
     * type), and finishes the host. A failure leaves the form as it is.
     */
    private fun onAppraisalSubmitResult(res: Response<*>) {
        FirebaseAnalyticsUtil.reportExpertAppraisal(res.isSuccess, if (isCoin) "coin" else "note")
        if (res.isSuccess) {
            AppraisalSucceedHintActivity.start(hostActivity, isCoin, res.data as? IdentificationApplyBean)
            hostActivity?.finish()
        }
    }

    /**
     * Any non-null value, true or false, redraws the grid. Only null is ignored.
     */
    private fun onImageListChanged(refresh: Boolean?) {
        if (refresh != null) {
            binding.rvImage.refreshAdapter()
        }
    }
    /**
     * The product's lastSelect becomes the current item in the shared view model. A null product
     * therefore clears the selection, and refreshAppraiserCard then hides the card.
     */
    private fun onProductSelected(product: RealPersonProductBean?) {
        selectedProduct = product
        appraisalViewModel?.selectedProduct = product?.lastSelect
        refreshAppraiserCard()
    }

    //购买结果返回后重新请求真人鉴定产品
    private fun onPurchaseStateChanged(purchase: GoogleProductBuyBean) {
        // The purchase bean itself is not read; the only effect is a reload of the products.
        appraisalViewModel?.refreshData(false)
    }

    /**检查正面、反面和第三张（边缘/水印）照片是否上传*/
    private fun validateRequiredImages(): Boolean {
        // Slots 0, 1 and 2 are always front, back and third. A missing item or an item without a
        // file fails the check. The checks stop at the first failure, so at most one toast is
        // shown.
        val obverse = imageSource.getItems().getOrNull(0) as? AppraisalFileBean
        if (obverse == null || !obverse.isExistence()) {
            val hintRes = if (isCoin) R.string.coin_obverse_picture_not_uploaded else R.string.note_obverse_picture_not_uploaded
            FancyToast.show(ContextHolder.getApplication(), getString(hintRes))
            return false
        }

        val reverse = imageSource.getItems().getOrNull(1) as? AppraisalFileBean
        if (reverse == null || !reverse.isExistence()) {
            val hintRes = if (isCoin) R.string.coin_reverse_picture_not_uploaded else R.string.note_reverse_picture_not_uploaded
            FancyToast.show(ContextHolder.getApplication(), getString(hintRes))
            return false
        }

        // A missing third item and an empty third item give the same hint: the edge hint for
        // coins, the watermark hint for notes.
        val third = imageSource.getItems().getOrNull(2) as? AppraisalFileBean
            ?: return if (isCoin) {
                FancyToast.show(
                    ContextHolder.getApplication(),
                    getString(R.string.coin_edge_picture_not_uploaded)
                )
                false
            } else {
                FancyToast.show(
                    ContextHolder.getApplication(),
                    getString(R.string.watermark_picture_not_uploaded)
                )
                false
            }
        if (!third.isExistence()) {
            return if (isCoin) {
                FancyToast.show(
                    ContextHolder.getApplication(),
                    getString(R.string.coin_edge_picture_not_uploaded)
                )
                false
            } else {
                FancyToast.show(
                    ContextHolder.getApplication(),
                    getString(R.string.watermark_picture_not_uploaded)
                )
                false
            }
        }
        return true
    }

    /**
     * The bean is cleared in place. Only slots from index 3 onward are removed, so the three
     * required slots stay in the list. For example, clearing slot 5 of 7 leaves 6 items before
     * updateAddPlaceholder runs.
     */
    private fun clearImageHolder(holder: AppraisalServiceViewHolder) {
        holder.data?.clear()
        if (holder.layoutPosition >= 3) {
            imageSource.removeItemAt(holder.layoutPosition)
        }
        updateAddPlaceholder()
        binding.rvImage.refreshAdapter()
    }
    /**更新照片占位符*/
    private fun updateAddPlaceholder() {
        val tail = imageSource.getItems().lastOrNull() as? AppraisalFileBean
        val hasTailFile = tail?.isExistence()
        val uploadedCount = imageSource.getItems().filter { it is AppraisalFileBean && it.isExistence() }.size
        if (imageSource.getItems().size < 9 && hasTailFile == true && uploadedCount >= 4) {
            imageSource.addItem(AppraisalFileBean())
        } else if (imageSource.getItems().size >= 5) {
            val predecessor = imageSource.getItem(imageSource.getItems().size - 2) as? AppraisalFileBean
            if (tail != null && !tail.isExistence() && predecessor != null && !predecessor.isExistence()) {
                imageSource.removeItemAt(imageSource.getItems().size - 1)
            }
        }
    }
    private fun readArguments() {
        // Null arguments fall back to the defaults false and 1.
        isCoin = arguments?.getBoolean("isCoin", false) ?: false
        coinCategory = arguments?.getInt("coinCategory", 1) ?: 1
        recognitionUri = arguments?.getString("recognitionUriKey")
        recognitionOriginImages = arguments?.getStringArrayList("recognitionOriginImg")
        goodsUri = arguments?.getString("goodsUri")
    }
    //初始化照片列表
    private fun initImageList() {
        // Starting from an empty source means every call rebuilds the slots from nothing.
        imageSource.clearItems()
        context?.let { binding.rvImage.setGridLayoutManager(it, 4) }
        binding.rvImage.addItemDecoration(
            RvGridSpacingItemDecoration(
                4,
                5.dp2px(),
                5.dp2px(),
                false
            )
        )
        binding.rvImage.bindDataSource(imageSource)
        binding.rvImage.registerItemType(
            AppraisalFileBean::class.java,
            AppraisalServiceViewHolder::class.java,
            R.layout.item_products_file_img
        ) { viewHolder ->
            viewHolder.parseData(viewHolder.data, viewHolder.layoutPosition, isCoin)
            //点击照片
            viewHolder.itemView.setOnSafeClick {
                // Tapping a slot that already has a file takes the replace path in deleteImage.
                // Tapping an empty slot starts a multi-pick.
                if (viewHolder.data?.isExistence() == true) {
                    deleteImage(false, recognitionOriginImages, viewHolder)
                } else {
                    pickImages(viewHolder.layoutPosition)
                }
            }
            //删除照片
            viewHolder.ivAppraisalDelete?.setOnSafeClick {
                deleteImage(true, recognitionOriginImages, viewHolder)
            }
        }
        // At most 9 recognition urls are taken, and only those that start with "http" in any case.
        // They become beans with fileUrl set. Padding then ensures at least 4 slots: 2 urls give 2
        // filled slots plus 2 empty ones, and no placeholder is added because fewer than 4 slots
        // are filled.
        recognitionOriginImages?.take(9)?.forEach { url ->
            if (url.startsWith("http", true)) {
                imageSource.addItem(AppraisalFileBean(fileUrl = url))
            }
        }
        while (imageSource.getItems().size < 4) {
            imageSource.addItem(AppraisalFileBean())
        }
        updateAddPlaceholder()
        binding.rvImage.refreshAdapter()
    }
    /**
     * The video grid holds exactly one slot. Tapping it picks into that slot, and delete clears
     * the bean in place without removing the slot.
     */
    private fun initVideoList() {
        context?.let { binding.rvVideo.setGridLayoutManager(it, 4) }
        binding.rvVideo.addItemDecoration(RecycleGridDivider(5.dp2px()))
        binding.rvVideo.bindDataSource(videoSource)
        binding.rvVideo.registerItemType(
            AppraisalFileBean::class.java,
            AppraisalVideoFileViewHolder::class.java,
            R.layout.item_apply_appraisal_video
        ) { viewHolder ->
            viewHolder.parseData(viewHolder.data, viewHolder.layoutPosition)
            viewHolder.itemView.setOnSafeClick {
                pickVideo(viewHolder.layoutPosition)
            }
            viewHolder.ivAppraisalDelete?.setOnSafeClick {
                viewHolder.data?.clear()
                binding.rvVideo.refreshAdapter()
            }
        }
        videoSource.addItem(AppraisalFileBean())
        binding.rvVideo.refreshAdapter()
    }
    //点击鉴定方式
    private fun onAppraisalMethodClick(view: View) {
        showAppraisalMethodDialog()
    }

    //跳转选择鉴定方式弹框
    private fun showAppraisalMethodDialog() {
        // With no product loaded, a reload is requested and the dialog stays closed. The dialog
        // starts on the current item, or on the first standard entry if there is none.
        if (selectedProduct == null) {
            appraisalViewModel?.refreshData(false)
            return
        }
        hostActivity?.let {
            AppraisalMethodDialog(
                it,
                appraisalViewModel?.selectedProduct
                    ?: selectedProduct!!.standard?.getOrNull(0),
                selectedProduct!!,
                ::onAppraisalMethodChosen
            ).show()
            // Logs a visit event for the dialog, with this page's source id.
            AppReportManager.appReportVisit("1029", getSourceId())
        }
    }
    //选择鉴定方式后的回调
    private fun onAppraisalMethodChosen(item: RealPersonProductItemBean) {
        AppReportManager
            .appReportClick("1030", getSourceId(), null, item.realPersonProductArr?.getOrNull(0)?.productId, null, mutableMapOf<String, Any?>("appraiserId" to item.appraiserId))
        // times is a string. An unparseable or null value counts as 0. Example: "3" makes the item
        // current at once, while "0" or "abc" stores it as pending and starts a purchase. If the
        // first product id is empty, nothing more happens and the previous selection stays.
        val times = item.times?.toIntOrNull() ?: 0
        if (times > 0) {
            appraisalViewModel?.selectedProduct = item
            refreshAppraiserCard()
        } else {
            pendingProductItem = item
            val productId = item.realPersonProductArr?.getOrNull(0)?.productId
            if (ObjectUtils.isNotEmpty(productId)) {
                GoogleBillingUtil.getInstance().setListener(billingListener)
                GoogleBillingUtil.getInstance().launchPurchaseById(productId)
            }
        }
    }
    //删除或替换照片
    private fun deleteImage(isClickDelete: Boolean, historyUrls: ArrayList<String>?, viewHolder: AppraisalServiceViewHolder) {
        // A confirmation dialog is needed only when goodsUri is set and this slot's url is among
        // the recognition urls. Confirming drops goodsUri and then deletes or replaces the photo;
        // cancelling changes nothing. Every other photo is handled at once.
        if (ObjectUtils.isNotEmpty(goodsUri) && historyUrls != null) {
            if (historyUrls.contains(viewHolder.data?.fileUrl)) {
                CommonTextDialog(hostActivity!!).apply {
                    setTitleText(getString(R.string.Delete_photo_Expert_certification_lost_))
                    setLeftButton(getString(R.string.Cancel))
                    setRightButton(getString(R.string.Yes)) {
                        goodsUri = null
                        if (isClickDelete) {
                            clearImageHolder(viewHolder)
                        } else {
                            pickReplacementImage(viewHolder.layoutPosition)
                        }
                    }
                    show()
                }
                return
            }
        }
        if (isClickDelete) {
            clearImageHolder(viewHolder)
        } else {
            pickReplacementImage(viewHolder.layoutPosition)
        }
    }

    /**拿权限*/
    private fun pickReplacementImage(index: Int) {
        // Exactly one image is chosen. The bean at the index captured at tap time is cleared and
        // given the new path, and only that bean is uploaded. An empty choice returns without
        // changes.
        WPTPermission.requestMediaImages(hostActivity,
            onGranted = {
                ImageChooser(hostActivity).chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
                    override fun onMediaChosen(uris: List<String>) {
                        val path = uris.getOrNull(0) ?: return
                        val holder = imageSource.getItem(index) as? AppraisalFileBean
                        holder?.clear()
                        holder?.filePath = path
                        binding.rvImage.refreshAdapter()
                        uploadAppraisalFiles(holder)
                    }
                })
            }, onDenied = {})
    }

    /**拿权限*/
    private fun pickImages(startIndex: Int) {
        // remaining caps the picker at 9 filled photos in total. Each chosen path fills the first
        // empty bean in list order, or is appended if there is none. Example: 3 of 4 slots are
        // filled, so remaining is 6; picking 2 fills slot 4 and appends a 5th. Every bean with a
        // file is then passed to upload, not only the new ones.
        val uploaded = imageSource.getItems().filter { it is AppraisalFileBean && it.isExistence() }
        val remaining = 9 - uploaded.size
        WPTPermission.requestMediaImages(hostActivity,
            onGranted = {
                ImageChooser(hostActivity).chooseMedia(remaining, object : ImageChooser.ChooseMediaCallback {
                    override fun onMediaChosen(uris: List<String>) {
                        uris.forEach { path ->
                            var placed = false
                            imageSource.getItems().forEach { item ->
                                if (!placed && item is AppraisalFileBean && !item.isExistence()) {
                                    item.filePath = path
                                    placed = true
                                }
                            }
                            if (!placed) {
                                imageSource.addItem(AppraisalFileBean(filePath = path))
                            }
                        }
                        updateAddPlaceholder()
                        binding.rvImage.refreshAdapter()
                        uploadAppraisalFiles()
                    }
                })
            }, onDenied = {})
    }
    /**拿权限*/
    private fun pickVideo(index: Int) {
        // Only the local path is set and the bean is marked as a video. No upload starts here; the
        // bean goes to submitApplication as it is.
        WPTPermission.requestMediaVideo(hostActivity,
            onGranted = {
                ImageChooser(hostActivity).useVideo().chooseMedia(1, object : ImageChooser.ChooseMediaCallback {
                    override fun onMediaChosen(uris: List<String>) {
                        val path = uris.getOrNull(0) ?: return
                        FileUtils.getFileExtension(path)
                        (videoSource.getItem(index) as? AppraisalFileBean)?.isVideo = true
                        (videoSource.getItem(index) as? AppraisalFileBean)?.filePath = path
                        binding.rvVideo.refreshAdapter()
                    }
                })
            }, onDenied = {})
    }

    /**
     * With a holder, only that bean is uploaded. Without one, every bean whose isExistence is true
     * is uploaded.
     */
    private fun uploadAppraisalFiles(holder: AppraisalFileBean? = null) {
        if (holder != null) {
            viewModel.uploadAppraisalImage(holder)
        } else {
            imageSource.getItems().filterIsInstance<AppraisalFileBean>()
                .filter { it.isExistence() }
                .forEach { viewModel.uploadAppraisalImage(it) }
        }
    }

    override fun initData() {
        // All observers use the fragment as owner. The product observer is registered only if
        // initView has already set appraisalViewModel; otherwise the ?. call skips it without
        // notice.
        viewModel.submitResult.observe(this, ::onAppraisalSubmitResult)
        viewModel.uploadSuccess.observe(this, ::onImageListChanged)
        appraisalViewModel?.realPersonProductLiveData?.observe(this, ::onProductSelected)
        viewModel.googleProductBuyLiveData.observe(this, ::onPurchaseStateChanged)
    }

    override fun initView() {
        // The shared view model must exist before the card or dialog code reads it. readArguments
        // must run before initImageList, because the grid's binder and prefill use isCoin and
        // recognitionOriginImages.
        hostActivity?.let { activity ->
            appraisalViewModel = ViewModelProvider(activity).get(ApplyAppraisalViewModel::class.java)
        }
        readArguments()
        initImageList()
        initVideoList()
        binding.tvCaptureDetail.visibility = if (isCoin) View.GONE else View.VISIBLE
        binding.etDescription.hint = if (isCoin) {
            getString(R.string.Add_more_coin_details_or_information_about_its_origin)
        } else {
            getString(R.string.Add_more_note_details_or_information_about_its_origin)
        }
        // A red asterisk in front of the title marks the images as required.
        binding.tvAddImageTitle.text = SpannableStringBuilder()
            .append("*".applySpans(ForegroundColorSpan(Color.parseColor("#CA0E2D"))))
            .append(getString(if (isCoin) R.string.Add_Coin_image else R.string.Add_Note_image))
        binding.clAppraisalMethod.setOnSafeClick { view -> this.onAppraisalMethodClick(view) }
    }

    override fun lazyLoad() {

    }

    fun submitAppraisal() {
        // The steps run in order: with no product, reload the products; with times of 0 or less,
        // open the VIP screen; if a required photo is missing, show a toast. If any bean has a
        // local path but no fileUrl, the method returns without a message. Example: the item has
        // times "3" and the three required photos are present, but a 4th photo is still without a
        // url, so nothing is submitted.
        if (selectedProduct == null) {
            appraisalViewModel?.refreshData(false)
            return
        }
        if ((appraisalViewModel?.selectedProduct?.times?.toIntOrNull() ?: 0) <= 0) {
            CoinRecognitionOpenVipActivity.start(hostActivity, appraisalViewModel?.selectedProduct)
            return
        }
        if (!validateRequiredImages()) return
        imageSource.getItems().forEach { item ->
            if (item is AppraisalFileBean &&
                ObjectUtils.isNotEmpty(item.filePath) &&
                ObjectUtils.isEmpty(item.fileUrl)
            ) {
                return
            }
        }
        // Only slots that hold a file are sent, so empty placeholders are left out.
        val images = imageSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
        val videos = videoSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
        viewModel.submitApplication(
            images,
            videos,
            binding.etDescription.text.toString(),
            recognitionUri,
            isCoin,
            goodsUri,
            appraisalViewModel?.selectedProduct
        )
    }

    /**
     * The card is shown and the host's submit label is set to true when a current item exists.
     * Otherwise the card is hidden and the label is set to false. A host that is not an
     * ApplyAppraisalActivity gets no label update.
     */
    fun refreshAppraiserCard() {
        val product = appraisalViewModel?.selectedProduct
        if (product != null) {
            binding.clAppraisalMethod.visibility = View.VISIBLE
            binding.ivAppraisalAvater.loadUrl(product.avatar)
            binding.tvAppraisalName.text = product.name
            binding.tvAppraisalTime.text = product.durationTime
            val activity = hostActivity as? ApplyAppraisalActivity
            activity?.updateSubmitLabel(true)
        } else {
            binding.clAppraisalMethod.visibility = View.GONE
            val activity = hostActivity as? ApplyAppraisalActivity
            activity?.updateSubmitLabel(false)
        }
    }
}
