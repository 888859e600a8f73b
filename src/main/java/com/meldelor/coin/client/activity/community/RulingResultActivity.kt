/*
 * Shows the result of a price judgment: the uri extra goes to RulingDetailViewModel, and the reply
 * becomes a pass/fail badge, a grid of evidence images and a list of label/value rows. initView
 * sets up both RecyclerViews, and initData registers the detail observer before calling
 * getJudgmentDetail. The grid adapter and the click handler share evidenceImages, so the image
 * browser opens on the same list the grid shows. Other screens enter through start.
 */
package com.meldelor.coin.client.activity.community

import com.meldelor.coin.client.bean.community.PriceJudgmentDetailBean
import com.meldelor.app.core.httpx.Response
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.databinding.ActivityRulingResultBinding
import com.meldelor.coin.client.viewmodel.community.RulingDetailViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class RulingResultActivity : BaseActivity<RulingDetailViewModel, ActivityRulingResultBinding>() {
    /**
     * Read from the "uri" extra and passed unchanged to getJudgmentDetail; initData relies on
     * initView having set it first.
     */
    private var uri: String? = null
    /**
     * Cleared and refilled on each successful reply, and given to the image browser, so a tapped
     * position indexes the same list.
     */
    private val evidenceImages = mutableListOf<String>()
    private var adapter: BaseSimpleAdapter<String, BaseViewHolder>? = null

    override fun initView() {
        setActivityTitle("")
        uri = intent?.getStringExtra("uri")
        binding.rvImgList.setGridLayoutManager(this, 3)
        binding.rvImgList.addItemDecoration(
            RvGridSpacingItemDecoration(3, 8.dp, 8.dp, false)
        )
        adapter = object : BaseSimpleAdapter<String, BaseViewHolder>(
            this,
            R.layout.item_ruling_info_img,
            evidenceImages
        ) {
            override fun convertItem(helper: BaseViewHolder, item: String) {
                val ivImgRuling = helper.getView<ImageView>(R.id.ivImgRuling)
                ivImgRuling.loadUrlWithPlaceholder(
                    item,
                    R.drawable.ic_common_loading
                )
            }
        }.apply {
            // Position is the tapped cell's index in evidenceImages, so tapping the fifth image
            // opens the browser at index 4.
            setOnItemClickListener { _, _, position ->
                JumpPageUtil.openImageBrowser(
                    context2,
                    evidenceImages,
                    position
                )
            }
        }
        binding.rvImgList.adapter = adapter
        binding.rvRulingList.setLinearLayoutManager(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, true)
        setTranslucentViewSpan(binding.statusBarSpan)
    }

    override fun initData() {
        // Replies that are not successful are ignored, so the screen keeps whatever state it
        // already had.
        viewModel.detail.observe(this) { response ->
            val res = response as Response<PriceJudgmentDetailBean>
            if (res.isSuccess) {
                // 内容区域
                binding.scrollView.visibility = View.VISIBLE
                // Clearing first stops a repeated emission from duplicating images; a null image
                // list leaves the grid empty.
                evidenceImages.clear()
                res.data?.evidenceImages?.let { list ->
                    evidenceImages.addAll(list)
                }
                adapter?.setNewData(evidenceImages)

                // Only "1" and "2" change the badge; any other value, including null data, leaves
                // it as the layout defines it.
                if (res.data?.judgmentResult == "1") {
                    //通过
                    binding.ivRulingFlag.setImageResource(R.drawable.ic_ruling_pass)
                } else if (res.data?.judgmentResult == "2") {
                    //不通过
                    binding.ivRulingFlag.setImageResource(R.drawable.ic_ruling_no_pass)
                    // The reason views are only ever shown here and are never hidden again.
                    binding.viewNoPassDivider.visibility = View.VISIBLE
                    binding.tvReasonLable.visibility = View.VISIBLE
                    binding.tvReasonValue.visibility = View.VISIBLE
                    binding.tvReasonValue.text = res.data?.rejectReason
                }
                binding.tvCoinName.text = res.data?.title
                // Rows come in a fixed order: price first with isPriceDetail true, then sale date,
                // then remarks only when notes is non-empty, so there are two or three rows.
                val rulingList = mutableListOf<RulingInfoItemBean>().apply {
                    add(
                        RulingInfoItemBean(
                            getString(R.string.Realized_Price),
                            res.data?.price,
                            true
                        )
                    )
                    add(RulingInfoItemBean(getString(R.string.Sale_Date), res.data?.transactionTime))
                    if (ObjectUtils.isNotEmpty(res.data?.notes)) {
                        add(RulingInfoItemBean(getString(R.string.Remarks), res.data?.notes))
                    }

                }
                // A new adapter replaces the previous one on every successful reply.
                binding.rvRulingList.adapter = object : BaseSimpleAdapter<RulingInfoItemBean, BaseViewHolder> (
                    this,
                    R.layout.item_ruling_info_form,
                    rulingList
                ) {
                    override fun convertItem(helper: BaseViewHolder, item: RulingInfoItemBean) {
                        helper.setText(R.id.tvPriceLabel, item.title)
                            .setText(R.id.tvPriceValue, item.value)
                    }
                }
            }
        }
        viewModel.getJudgmentDetail(uri)
    }

    // 裁判结果数据项
    class RulingInfoItemBean(
        val title: String,
        val value: String?,
        val isPriceDetail: Boolean = false
    )

    companion object {
        /**
         * Does nothing when either argument is null; with FLAG_ACTIVITY_CLEAR_TOP, the activities
         * above an existing copy of this screen in the task are removed instead of a second copy
         * being stacked.
         */
        fun start(activity: AppCompatActivity?, uri: String?) {
            if (activity == null) return
            if (uri == null) return
            Intent(activity, RulingResultActivity::class.java).apply {
                putExtra("uri", uri)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                activity.startActivity(it)
            }
        }
    }
}
