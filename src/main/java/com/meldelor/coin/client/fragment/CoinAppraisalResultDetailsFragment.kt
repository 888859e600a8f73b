/*
 * Shows the appraisal result for one order. initView reads the "orderUri" argument, finishing the
 * host activity when it is empty, and sets up a four-column image grid. Every onResume then asks
 * AppraisalResultViewModel for the result again. A successful response goes into bindResult, which
 * fills the labels, hides rows whose values are empty, refills the images and picks the sell
 * button from goodsInfo.jumpType. detail.translateState is shared by bindResult's translate click
 * handler and onTranslateResult: null means untranslated, 1 means taps are ignored, and 2 means
 * translated text is shown.
 */
package com.meldelor.coin.client.fragment

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.AppraisalResultDetailsActivity
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.activity.transaction.products.PublishProductsActivity
import com.meldelor.coin.client.adapter.CoinAppraisalResultImageAdapterViewHolder
import com.meldelor.coin.client.bean.CoinAppraisalResultBean
import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.databinding.FragmentCoinAppraisalResultLayoutBinding
import com.meldelor.coin.client.viewmodel.AppraisalResultViewModel
import com.meldelor.coin.client.viewmodel.TranslateViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.language.LanguageUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

//鉴赏结果
class CoinAppraisalResultDetailsFragment :
    BaseFragment<AppraisalResultViewModel, FragmentCoinAppraisalResultLayoutBinding>() {

    /**
     * Holds the image URL strings shown in rvImage; bindResult clears and refills it, and
     * openImagePreview reads it back for the preview list.
     */
    private val imageDataSource = DataSource()
    /**
     * Last successful result, null until the first one arrives, so a sell tap before then does
     * nothing; onTranslateResult writes translateState into its detail.
     */
    private var appraisalResult: CoinAppraisalResultBean? = null
    /**
     * Assigned in initView and null before that.
     */
    private var translateViewModel: TranslateViewModel? = null
    /**
     * Read from the arguments in initView and used as the request key on every resume.
     */
    private var orderUri: String? = null

    override fun initData() {
        AppReportManager.appReportClick("17")
        binding.tvSellIt.setOnSafeClick { view ->
            handleSellClick(view)
        }
        // Observed with this fragment as lifecycle owner, so every response, including those from
        // repeated onResume requests, passes through onAppraisalResult.
        viewModel.getResultData().observe(this) { response ->
            onAppraisalResult(response)
        }
        // The safe call attaches this observer only if initView has already assigned
        // translateViewModel; otherwise translation responses are never handled.
        translateViewModel?.typeTwoResult?.observe(this) { response ->
            onTranslateResult(response)
        }
    }

    override fun initView() {
        // Scoped to this fragment, so it lives as long as the fragment does.
        translateViewModel = ViewModelProvider(this).get(TranslateViewModel::class.java)
        orderUri = arguments?.getString("orderUri")
        // ObjectUtils.isEmpty counts both null and "" as empty; the return skips the image grid
        // and title setup.
        if (ObjectUtils.isEmpty(orderUri)) {
            activity?.finish()
            return
        }
        setupImageList()
        hostActivity?.let {
            val aggreement = it.getString(R.string.The_appraisal_results_are_determined_by_industry_experts_at_based_on_images_submitted_by_user)
            val collocated = it.getString(R.string.app_name)
            // The disclaimer text and the app name go to setColorSpan with a dark color, and the
            // resulting spannable becomes the title description.
            binding.tvTitleDes.text = SpannableStringBuilder(aggreement).setColorSpan(aggreement,collocated, Color.parseColor("#040A23"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume reloads the result, including the goodsInfo that decides the
        // sell button, after the user comes back from another screen; a null orderUri is sent as
        // "".
        viewModel.requestAppraisalListData(orderUri ?: "")
    }

    // 按钮sell-it点击事件
    private fun handleSellClick(view: View) {
        // Only "publish" and "detail" do anything; any other jumpType or a null result makes the
        // tap a no-op. Publishing passes detail.uri, while managing passes goodsInfo.uri.
        when (appraisalResult?.goodsInfo?.jumpType) {
            "publish" -> {
                PublishProductsActivity.startActivity(
                    hostActivity,
                    uri = appraisalResult?.detail?.uri
                )
            }

            "detail" -> {
                ProductsDetailActivity.start(
                    hostActivity,
                    appraisalResult?.goodsInfo?.uri
                )
            }
        }
    }

    // 鉴赏结果请求完成后回调
    private fun onAppraisalResult(response: Response<CoinAppraisalResultBean>) {
        // Failed responses are ignored, so the previous content and appraisalResult stay as they
        // were.
        if (response.isSuccess){
            appraisalResult = response.data
            bindResult(response.data)
            (hostActivity as? AppraisalResultDetailsActivity)?.showShareButton(response.data?.shareRequestData)
        }
    }

    private fun onTranslateResult(response: Response<TranslateBean?>) {
        // For example, success with non-empty translatedContent and isGenAiTranslatedType 0 gives
        // state 1, which keeps the Translating_ label so further taps are ignored. Any other type
        // value gives state 2 and the Original label. In both cases the comment shows the
        // translation. On failure or empty content the state is reset to null and the label to
        // Translate, and the comment text is left unchanged.
        if (response.isSuccess && ObjectUtils.isNotEmpty(response.data?.translatedContent)) {
            if (response.data?.isGenAiTranslatedType == 0) {
                appraisalResult?.detail?.translateState = 1
                binding.tvTranslate.text = hostActivity?.getString(R.string.Translating_)
            } else {
                appraisalResult?.detail?.translateState = 2
                binding.tvTranslate.text = hostActivity?.getString(R.string.Original)
            }
            binding.tvComment.text = response.data?.translatedContent
        } else {
            binding.tvTranslate.text = hostActivity?.getString(R.string.Translate)
            appraisalResult?.detail?.translateState = null
        }
    }

    // 图片展示
    private fun setupImageList() {
        hostActivity?.let {
            // Four columns, with 5dp spacing passed for both directions to the decoration.
            binding.rvImage.setGridLayoutManager(it, 4)
        }
        binding.rvImage.addItemDecoration(RvGridSpacingItemDecoration(4, 5.dpToPx(), 5.dpToPx(), false))
        binding.rvImage.bindDataSource(imageDataSource)
        binding.rvImage.registerItemType(
            String::class.java,
            CoinAppraisalResultImageAdapterViewHolder::class.java,
            R.layout.item_appraisal_result_img,
            onBindViewHolder = { viewHolder ->
                bindImageItem(viewHolder)
            }
        )
    }

    private fun bindImageItem(viewHolder: CoinAppraisalResultImageAdapterViewHolder) {
        // The holder parses its own bound item, which is an image URL string.
        viewHolder.parseData(viewHolder.data)
        viewHolder.itemView.setOnSafeClick { view ->
            openImagePreview(viewHolder, view)
        }
    }

    // 展示图片预览
    private fun openImagePreview(viewHolder: CoinAppraisalResultImageAdapterViewHolder, view: View) {
        hostActivity?.let { activity ->
            val mImageList = imageDataSource.getItems().filterIsInstance<String>()
            JumpPageUtil.openImageBrowser(activity, mImageList, viewHolder.layoutPosition, false)
        }
    }

    // 绑定鉴赏结果显示
    private fun bindResult(data: CoinAppraisalResultBean?) {
        val detail = data?.detail
        // truth maps 0 to fake, 1 to authentic and 2 to unidentifiable; null or any other value
        // leaves the previous text in place.
        when (detail?.truth) {
            0 -> binding.tvAppraisalResultContent.text = getString(R.string.Fake_Coin)
            1 -> binding.tvAppraisalResultContent.text =  getString(R.string.Authentic_Coin)
            2 -> binding.tvAppraisalResultContent.text =  getString(R.string.Unable_to_Identify)
        }
        binding.tvCoinNameContent.text = detail?.title
        binding.tvYearContent.text = detail?.dynasty
        binding.tvtvFaceValueContent.text = detail?.denomination
        // A fixed label that does not depend on the response.
        binding.tvAppraisalTime.text = "Numisight Identi\ufb01cation"
        if (ObjectUtils.isNotEmpty(detail?.remark)) {
            binding.tvComment.text = detail?.remark
            binding.tvComment.visibility = View.VISIBLE
            binding.tvCommentHint.visibility = View.VISIBLE
            // The translate button is hidden when the app language is Chinese.
            binding.tvTranslate.setVisibleOrGone(!LanguageUtil.isChinese())
            when(detail?.translateState) {
                1 -> binding.tvTranslate.text = hostActivity?.getString(R.string.Translating_)
                2 -> binding.tvTranslate.text = hostActivity?.getString(R.string.Original)
                else -> binding.tvTranslate.text = hostActivity?.getString(R.string.Translate)
            }
            // The listener uses the detail captured at bind time, and each new bindResult replaces
            // it. While the state is 1, taps do nothing, so repeated taps send no further
            // requests.
            binding.tvTranslate.setOnSafeClick { view ->
                when(detail?.translateState) {
                    1 -> {}
                    2 -> {
                        // Going back to the original restores the remark locally without a
                        // request.
                        detail?.translateState = null
                        binding.tvTranslate.text =  hostActivity?.getString(R.string.Translate)
                        binding.tvComment.text = detail?.remark
                    }
                    else -> {
                        // The state is marked 1 before the request, so onTranslateResult decides
                        // the final state when the response arrives.
                        detail?.translateState = 1
                        binding.tvTranslate.text = hostActivity?.getString(R.string.Translating_)
                        translateViewModel?.translate(
                            type = "2",
                            uri = detail?.uri,
                            sourceText = detail?.remark
                        )
                    }
                }
            }
        } else {
            binding.tvComment.visibility = View.GONE
            binding.tvCommentHint.visibility = View.GONE
            binding.tvTranslate.visibility = View.GONE
        }

        // Each optional row below follows the same rule: a non-empty value is shown with both its
        // label and value visible, and otherwise both views are gone.
        if (ObjectUtils.isNotEmpty(detail?.gradeText)) {
            binding.tvGradeContent.text = detail?.gradeText
            binding.tvGrade.visibility = View.VISIBLE
            binding.tvGradeContent.visibility = View.VISIBLE
        } else {
            binding.tvGrade.visibility = View.GONE
            binding.tvGradeContent.visibility = View.GONE
        }
        if (ObjectUtils.isNotEmpty(detail?.perthMint)) {
            binding.tvPerthMintContent.text = detail?.perthMint
            binding.tvPerthMint.visibility = View.VISIBLE
            binding.tvPerthMintContent.visibility = View.VISIBLE
        } else {
            binding.tvPerthMint.visibility = View.GONE
            binding.tvPerthMintContent.visibility = View.GONE
        }
        if (ObjectUtils.isNotEmpty(detail?.mintProcess)) {
            binding.tvMintProcessContent.text = detail?.mintProcess
            binding.tvMintProcess.visibility = View.VISIBLE
            binding.tvMintProcessContent.visibility = View.VISIBLE
        } else {
            binding.tvMintProcess.visibility = View.GONE
            binding.tvMintProcessContent.visibility = View.GONE
        }
        if (ObjectUtils.isNotEmpty(detail?.valuation)) {
            // For example, low "100" and high "200" give "100-200", only high "200" gives "200",
            // and only low "100" gives "100". If both are empty but valuation itself is not, the
            // row is shown blank.
            val valuationContent = buildString {
                if (ObjectUtils.isNotEmpty(detail?.valuation?.low)) append(detail?.valuation?.low)
                if (ObjectUtils.isNotEmpty(detail?.valuation?.high)) {
                    if (ObjectUtils.isNotEmpty(this@buildString)) append("-")
                    append(detail?.valuation?.high)
                }
            }
            binding.tvValuationContent.text = valuationContent
            binding.tvValuation.visibility = View.VISIBLE
            binding.tvValuationContent.visibility = View.VISIBLE
        } else {
            binding.tvValuation.visibility = View.GONE
            binding.tvValuationContent.visibility = View.GONE
        }
        if (ObjectUtils.isNotEmpty(detail?.appraiserName)) {
            binding.tvAppraiser.visibility = View.VISIBLE
            binding.tvAppraiserContent.visibility = View.VISIBLE
            binding.tvAppraiserContent.text = detail?.appraiserName
        } else {
            binding.tvAppraiser.visibility = View.GONE
            binding.tvAppraiserContent.visibility = View.GONE
        }
        // 显示图片列表
        imageDataSource.clearItems()
        // isNotEmpty rules out null before the !!.
        if (ObjectUtils.isNotEmpty(detail?.imgs)) imageDataSource.addItems(detail?.imgs!!)
        // Refreshing after the clear means a result without images empties the grid.
        binding.rvImage.refreshAdapter()
        // The button text and visibility follow the same two jumpType cases that handleSellClick
        // acts on, and the button is hidden for anything else.
        if (ObjectUtils.isNotEmpty(appraisalResult?.goodsInfo?.jumpType)) {
            when (appraisalResult?.goodsInfo?.jumpType) {
                "publish" -> {
                    binding.tvSellIt.text = getString(R.string.Sell_Now)
                    binding.tvSellIt.setVisibleOrGone(true)
                }
                "detail" -> {
                    binding.tvSellIt.text = getString(R.string.Manage)
                    binding.tvSellIt.setVisibleOrGone(true)
                }
                else -> binding.tvSellIt.setVisibleOrGone(false)
            }
        } else {
            binding.tvSellIt.setVisibleOrGone(false)
        }
    }

}
