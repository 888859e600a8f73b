/*
 * Collects proof-of-shipment photos and shipping details for one delivery, in either package mode
 * or mail mode, and hands them to LogisticsViewModel to submit. The photo grid is backed by
 * proofDataSource, whose empty trailing AppraisalFileBean serves as the add tile. Picked photos
 * are uploaded, and in package mode the first photo's URL is sent for recognition so its result
 * can prefill the company and tracking number. The host calls validateInput before
 * submitLogistics. A successful deliverResult broadcasts message 10013 and finishes the host
 * activity.
 */
package com.meldelor.coin.client.fragment.transaction

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.logistics.LetterPhotographyActivity
import com.meldelor.coin.client.adapter.applyservice.LogisticsFileViewHolder
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.transation.LogisticsCompanyInfo
import com.meldelor.coin.client.databinding.FragmentLogisticsInfoBinding
import com.meldelor.coin.client.dialog.transaction.LogisticCompanyDialog
import com.meldelor.coin.client.util.transaction.ViewUtils
import com.meldelor.coin.client.util.transaction.animateTextColor
import com.meldelor.coin.client.util.transaction.shakeHorizontally
import com.meldelor.coin.client.viewmodel.transaction.LogisticsViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BasePage2Fragment
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class LogisticsInfoFragment : BasePage2Fragment<LogisticsViewModel, FragmentLogisticsInfoBinding>() {
    companion object {
        /**
         * The flag is stored under the key that initView reads back; if the fragment has no
         * arguments at all, initView treats it as package mode.
         */
        fun newInstance(isPackageSelected: Boolean): LogisticsInfoFragment {
            val fragment = LogisticsInfoFragment()
            val args = Bundle()
            args.putBoolean("isPackageSelected", isPackageSelected)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A new dialog is built on every click of the company row, and this field keeps the latest
     * one.
     */
    private var companyDialog: LogisticCompanyDialog? = null
    private var selectedCompany: LogisticsCompanyInfo? = null
    /**
     * This is the wheel position handed to the company dialog. It is updated both by a dialog pick
     * and by recognition results in initData.
     */
    private var selectedCompanyIndex = 0 // 选择物流公司的索引
    /**
     * True means package mode: it needs the company and tracking number, allows two photos per
     * pick and triggers label recognition. False means mail mode, which needs only a photo.
     */
    private var packageSelected = true

    /**
     * The items hold real photos, which report isExistence() as true, and at most one empty
     * placeholder that opens the picker.
     */
    private var proofDataSource: DataSource = DataSource() // 物流回执图片
    private val logisticsCompanies = ArrayList<LogisticsCompanyInfo>()

    /**
     * Opens the browser with this single image only, and only once the bean has a fileUrl; a photo
     * that is picked but not yet uploaded does nothing here.
     */
    private fun openProofFile(position: Int) {
        proofDataSource.getItems().getOrNull(position)?.let {
            (it as? AppraisalFileBean)?.fileUrl?.let { fileUrl ->
                JumpPageUtil.openImageBrowser(
                    hostActivity!!,
                    listOf(fileUrl)
                )
            }
        }
    }

    // 选择鉴定附件
    private fun pickProofImages() {
        // The picker receives the limit per pick and the count of photos already present.
        val maxCount = if (packageSelected) 2 else 1
        val filePathList =
            proofDataSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
        LetterPhotographyActivity.start(
            hostActivity,
            maxCount,
            filePathList.size
        ) {
            // Each returned path first fills the first empty bean, normally the add tile, and is
            // otherwise appended as a new bean. For example, [tile] plus paths a and b gives [a,
            // b], and updateAddButton then appends a fresh tile, giving [a, b, tile].
            it?.let { list ->
                for (filePath in list) {
                    // 查找第一个 isExistence == false 的元素
                    val existingItem =
                        proofDataSource.getItems().filterIsInstance<AppraisalFileBean>()
                            .firstOrNull { item ->
                                !item.isExistence()
                            }
                    if (existingItem != null) {
                        // 将第一个不存在的元素的 filePath 设置为新值
                        existingItem.filePath = filePath
                    } else {
                        // 如果所有元素都存在于 filePath，则向列表添加一个新元素
                        proofDataSource.addItem(
                            AppraisalFileBean(
                                filePath = filePath,
                            )
                        )
                    }
                }
            }
            // The add tile must be restored before refreshing, or the grid would have nowhere left
            // to tap for more photos.
            updateAddButton()
            binding.logisticsProofPicRv.refreshAdapter()
            // With no argument, this uploads every bean that exists, including photos that were
            // added by earlier picks.
            uploadAppraisalFiles()
        }
    }

    // 更新 "添加末尾元素显示"
    private fun updateAddButton() { // 状态判断：
        val lastItem =
            proofDataSource.getItems().lastOrNull() as? AppraisalFileBean
        // This is null when the list is empty, so an empty list never gets a tile here.
        val isExistence = lastItem?.isExistence()

        val size =
            proofDataSource.getItems().filterIsInstance<AppraisalFileBean>()
                .count { it.isExistence() }

        // 列表不足 9 项、末尾元素已上传且至少已上传一张时，追加添加元素
        if (proofDataSource.getItems().size < 9 && isExistence == true && size >= 1) {
            proofDataSource.addItem(AppraisalFileBean())
        }
    }

    /**
     * Passing a bean uploads just that bean; passing null uploads all beans that exist, in list
     * order.
     */
    private fun uploadAppraisalFiles(file: AppraisalFileBean? = null) {
        if (null != file) {
            viewModel.uploadImageFile(file)
        } else {
            val fileList =
                proofDataSource.getItems().filterIsInstance<AppraisalFileBean>()
                    .filter { it.isExistence() }
            fileList.forEach {
                viewModel.uploadImageFile(it)
            }
        }
    }

    /**
     * This must run before the first refreshAdapter, because it binds the data source and
     * registers the view holder for AppraisalFileBean.
     */
    private fun initProofPicList() {
        hostActivity?.let {
            binding.logisticsProofPicRv.setGridLayoutManager(it, 3)
        }
        binding.logisticsProofPicRv.addItemDecoration(
            RvGridSpacingItemDecoration(
                3,
                10.dp,
                10.dp,
                false
            )
        )
        binding.logisticsProofPicRv.bindDataSource(proofDataSource)
        binding.logisticsProofPicRv.registerItemType(
            AppraisalFileBean::class.java,
            LogisticsFileViewHolder::class.java,
            R.layout.item_logistics_add_img
        ) { holder ->
            holder.parseData(holder.data)
            // A tap on a real photo previews it, and a tap on the empty tile opens the picker.
            holder.itemView.setOnSafeClick {
                if (holder.data?.isExistence() == true) {
                    // 展示
                    openProofFile(holder.layoutPosition)
                } else { // 上传
                    pickProofImages()
                }
            }
            // Removal uses layoutPosition, which stays valid because the list and the adapter
            // change together through refreshAdapter.
            holder.ivAppraisalDelete?.setOnSafeClick {
                holder.data?.clear()
                proofDataSource.removeItemAt(holder.layoutPosition)
                updateAddButton()
                binding.logisticsProofPicRv.refreshAdapter()
            }
        }
        // This seeds the initial add tile, so an empty form shows exactly one tappable cell.
        proofDataSource.addItem(AppraisalFileBean()) // 添加最后一个添加元素
        binding.logisticsProofPicRv.refreshAdapter()
    }

    /**
     * This reads the form as it stands; call validateInput first, since this method sends empty
     * fields unchanged.
     */
    fun submitLogistics(
        shippingDate: String
    ) {
        // When the free-text field is visible (after "Other" or an unmatched recognition), its
        // text is used instead of the label from the picker.
        val logisticsCompany = if (binding.logisticsCompanyEt.isVisible) {
            binding.logisticsCompanyEt.text.toString().trim()
        } else {
            binding.logisticCompany.text.toString().trim()
        }
        val logisticsNumber =
            binding.logisticsNumberEt.text.toString().trim()
        val logisticsAddress =
            binding.logisticsMailEt.text.toString().trim()

        val receiptUrlsRefList =
            proofDataSource.getItems().filterIsInstance<AppraisalFileBean>()
                .filter { it.isExistence() }

        // The last argument encodes the mode: "1" for package and "2" for mail.
        viewModel.deliverGoods(
            receiptUrlsRefList,
            logisticsAddress,
            logisticsCompany,
            logisticsNumber,
            shippingDate,
            if (packageSelected) "1" else "2"
        )
    }

    override fun initData() {
        // Each upload success refreshes the grid. In package mode it then asks for recognition
        // using the photo at index 0, not the one just uploaded, and only once that photo has a
        // fileUrl.
        viewModel.uploadSuccess.observe(this) {
            it?.let {
                binding.logisticsProofPicRv.refreshAdapter()
                if (packageSelected) {
                    val beans =
                        proofDataSource.getItems().getOrNull(0) as? AppraisalFileBean
                    beans?.fileUrl?.let { it1 ->
                        viewModel.identificationDeliverInfo(it1)
                    }
                }
            }
        }
        // The list is replaced on every emission; a null payload leaves it empty, and then the
        // company row ignores taps.
        viewModel.preDeliverInfo.observe(this) {
            logisticsCompanies.clear()
            it?.logisticsCompanies?.let { it1 ->
                logisticsCompanies.addAll(it1)
            }
        }
        // A blank recognized company changes nothing. Otherwise the name is matched against
        // displayName in the loaded company list.
        viewModel.identificationInfo.observe(this) { deliverInfoBean ->
            deliverInfoBean ?: return@observe
            WPTLogger.error("tag--------", "DeliverInfoBean = $deliverInfoBean")
            // 显示物流公司和物流编号
            if (ObjectUtils.isNotEmpty(deliverInfoBean.logisticsCompany)) {
                // 1. 从logisticsCompanies中查找匹配的物流公司
                val matchedIndex = logisticsCompanies.indexOfFirst { company ->
                    company.displayName == deliverInfoBean.logisticsCompany
                }
                // A match selects that company in the picker and fills the tracking number only
                // when the recognition returned one.
                if (matchedIndex != -1) {
                    // 如果找到匹配项，更新UI显示
                    binding.logisticCompany.setText(deliverInfoBean.logisticsCompany)
                    binding.logisticsCompanyEt.visibility = View.GONE
                    selectedCompanyIndex = matchedIndex
                    if (ObjectUtils.isNotEmpty(deliverInfoBean.logisticsTrackingNumber)) {
                        binding.logisticsNumberEt.setText(deliverInfoBean.logisticsTrackingNumber)
                    }
                } else {
                    // 未找到匹配项，使用默认值
                    binding.logisticCompany.setText("")
                    binding.logisticsCompanyEt.visibility = View.VISIBLE
                    binding.logisticsCompanyEt.setText(deliverInfoBean.logisticsCompany)
                    // With no match, the wheel points at the last loaded entry, for example index
                    // 4 of 5 companies. The recognized name goes into the free-text field and the
                    // tracking number is cleared.
                    selectedCompanyIndex = logisticsCompanies.size - 1
                    // 不显示logisticsTrackingNumber
                    binding.logisticsNumberEt.setText("")
                }
            }
        }
    }

    override fun initView() {
        // A missing key yields false from getBoolean; only missing arguments yield true.
        packageSelected = arguments?.getBoolean("isPackageSelected") ?: true
        initProofPicList()
        binding.apply {
            logisticsCompanyFlag.visibility = if (packageSelected) View.VISIBLE else View.GONE
            logisticsNumberTv.visibility = if (packageSelected) View.VISIBLE else View.GONE
            logisticsNumberFlag.visibility = if (packageSelected) View.VISIBLE else View.GONE
            logisticsNumberEt.visibility = if (packageSelected) View.VISIBLE else View.GONE
            if (packageSelected) {
                logisticsIvSend.setImageResource(R.drawable.ic_send_package)
                logisticsProofTipTv.text =
                    getString(R.string.Take_a_photo_of_the_shipping_label_to_confirm_dispatch)
            } else {
                logisticsIvSend.setImageResource(R.drawable.ic_send_mail)
                logisticsProofTipTv.text =
                    getString(R.string.Take_a_photo_of_the_mailed_envelope_as_proof_of_shipment)
            }
            logisticCompanyView.setOnSafeClick {
                // Companies arrive from lazyLoad, so taps made before the list loads are ignored.
                if (logisticsCompanies.isEmpty()) {
                    return@setOnSafeClick
                }
                companyDialog = LogisticCompanyDialog(hostActivity!!) { company, index ->
                    binding.logisticsCompanyEt.visibility =
                        if (company.name == "Other") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.logisticCompany.text = company.displayName
                    selectedCompany = company
                    selectedCompanyIndex = index
                }
                companyDialog?.setWheelData(logisticsCompanies, selectedCompanyIndex)
                companyDialog?.show()

            }
            // Only a successful result acts: it dispatches message 10013 with an empty Bundle and
            // then closes the host screen.
            viewModel.deliverResult.observe(this@LogisticsInfoFragment) {
                WPTLogger.warn("tag--", "bindingData: data = $it")
                if (it.isSuccess) {
                    Messenger.getInstance().dispatch(
                        10013,
                        Bundle()
                    )
                    hostActivity?.finish()
                }
            }
        }
    }

    override fun lazyLoad() {
        // The result reaches logisticsCompanies through the preDeliverInfo observer registered in
        // initData.
        viewModel.preDeliverInfo()
    }

    /**
     * 校验回执图片及物流信息是否已填写
     */
    fun validateInput(): Boolean {
        val srcTxtColor = hostActivity!!.getColor(R.color.color_040a23)
        val errorColor = hostActivity!!.getColor(R.color.red)
        // The label flashes from its normal color to red and back to normal.
        val colors = intArrayOf(srcTxtColor, errorColor, srcTxtColor)
        val companyList =
            proofDataSource.getItems().filterIsInstance<AppraisalFileBean>().filter { it.isExistence() }
        // At least one real photo is required in both modes; the empty tile does not count.
        if (companyList.size < 1) {
            ViewUtils.scrollViewToCenter(binding.logisticsProofPicRv, binding.logisticsInfoSv)
            binding.logisticsProofTv.animateTextColor(colors)
            binding.logisticsProofPicRv.shakeHorizontally()
            return false
        }
        // Checks stop at the first failure, in this order: photo, then company, then tracking
        // number. Each failure scrolls the field to the center, flashes its label and shakes the
        // field.
        if (packageSelected) {
            var inputInfo =
                if (binding.logisticsCompanyEt.isVisible) {
                    binding.logisticsCompanyEt.text?.trim()?.toString()
                } else {
                    binding.logisticCompany.text?.trim()?.toString()
                }
            if (ObjectUtils.isEmpty(inputInfo)) {
                if (binding.logisticsCompanyEt.isVisible) {
                    ViewUtils.scrollViewToCenter(binding.logisticsCompanyEt, binding.logisticsInfoSv)
                    binding.logisticsCompanyTv.animateTextColor(colors)
                    binding.logisticsCompanyEt.shakeHorizontally()
                } else {
                    ViewUtils.scrollViewToCenter(binding.logisticCompany, binding.logisticsInfoSv)
                    binding.logisticsCompanyTv.animateTextColor(colors)
                    binding.logisticCompany.shakeHorizontally()
                }
                return false
            }
            // The variable is reused for the tracking number, which is checked only in package
            // mode.
            inputInfo = binding.logisticsNumberEt.text?.trim()?.toString()
            if (ObjectUtils.isEmpty(inputInfo)) {
                ViewUtils.scrollViewToCenter(binding.logisticsNumberEt, binding.logisticsInfoSv)
                binding.logisticsNumberTv.animateTextColor(colors)
                binding.logisticsNumberEt.shakeHorizontally()
                return false
            }
        }
        return true
    }
}
