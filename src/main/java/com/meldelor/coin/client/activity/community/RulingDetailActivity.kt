/*
 * Shows one pending price ruling, identified by a uri extra, and lets the reviewer pass or reject
 * it. initView builds a three-column grid of evidence images over the evidenceImages list.
 * initData subscribes to the view model's detail and judgmentResult LiveData, then requests the
 * detail and the rejection reason list. A judgmentResult of "0" fills in the screen, while "1" or
 * "2" opens RulingResultActivity and closes this one. A successful pass or reject shows the server
 * message and then opens the next uri, or returns to RulingMainActivity with its reviewed tab
 * selected.
 */
package com.meldelor.coin.client.activity.community

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.community.JudgmentReasonListBean
import com.meldelor.coin.client.bean.community.JudgmentResultBean
import com.meldelor.coin.client.bean.community.PriceJudgmentDetailBean
import com.meldelor.coin.client.databinding.ActivityRulingDetailBinding
import com.meldelor.coin.client.dialog.community.SubmitRulingNoPassDialog
import com.meldelor.coin.client.viewmodel.community.RulingDetailViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class RulingDetailActivity : BaseActivity<RulingDetailViewModel, ActivityRulingDetailBinding>() {

    private var adapter: BaseSimpleAdapter<String, BaseViewHolder>? = null
    private var judgmentDetail: PriceJudgmentDetailBean? = null
    private var uri: String? = null
    /**
     * The adapter is built over this same list, and the image browser receives it too, so grid
     * positions and browser indices always match.
     */
    private val evidenceImages = ArrayList<String>()

    companion object {
        // Returns silently when either argument is null; CLEAR_TOP closes any activities above an
        // existing instance in the task.
        fun start(activity: AppCompatActivity?, uri: String?) {
            if (activity == null) return
            if (uri == null) return
            val intent = Intent(activity, RulingDetailActivity::class.java)
            intent.putExtra("uri", uri)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        // Read once and reused for the detail request, pass, reject and the result page; a missing
        // extra leaves it null, and null is passed on as is.
        uri = intent?.getStringExtra("uri")
        setActivityTitle(getString(R.string.Reviews))
        setRightTitleColor(Color.parseColor("#040A23"))
        // List 按钮：打开审核列表
        setRightTitleOperation(getString(R.string.List_)) { onListClick(it) }
        binding.rvImgList.setGridLayoutManager(this, 3)
        binding.rvImgList.addItemDecoration(
            RvGridSpacingItemDecoration(3, 8.dp(), 8.dp(), false)
        )
        adapter = object : BaseSimpleAdapter<String, BaseViewHolder>(
            this,
            R.layout.item_ruling_info_img,
            evidenceImages
        ) {
            override fun convertItem(helper: BaseViewHolder, item: String) {
                helper.getView<ImageView>(R.id.ivImgRuling)
                    .loadUrlWithPlaceholder(item, R.drawable.ic_common_loading)
            }
        }
        // The clicked position indexes straight into evidenceImages in onImageItemClick.
        adapter?.setOnItemClickListener { a, v, p -> onImageItemClick(a, v, p) }
        binding.rvImgList.adapter = adapter

        binding.tvPass.setOnSafeClick { onPassClick(it) }
        binding.tvNoPass.setOnSafeClick { onNoPassClick(it) }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.detail.observe(this,{ onJudgmentDetailLoaded(it as Response<PriceJudgmentDetailBean>) })
        viewModel.judgmentResult.observe(this, { onJudgmentResult(it as Response<JudgmentResultBean>) })
        viewModel.getJudgmentDetail(uri)
        // Prefetched so the reject dialog can open at once; onNoPassClick reads
        // viewModel.reasonList.value directly, not through an observer.
        viewModel.getJudgmentReasonList()
    }

    private fun onJudgmentDetailLoaded(response: Response<PriceJudgmentDetailBean>) {
        if (response.isSuccess) {
            judgmentDetail = response.data
            // 仅judgmentResult:'0'才展示内容
            val result = response.data?.judgmentResult
            // Only "0" reveals the scroll view and bottom buttons; a failed response, null data or
            // any other value leaves the screen as it is.
            if (result == "0") {
                // 展示内容
                // ScrollView展示
                binding.scrollView.visibility = View.VISIBLE
                // 底部按钮展示
                binding.clBottomRuling.visibility = View.VISIBLE
                // Clear-then-add means a null image list empties the grid instead of keeping the
                // previous ruling's images.
                evidenceImages.clear()
                response.data?.evidenceImages?.let { evidenceImages.addAll(it) }
                adapter?.setNewData(evidenceImages)
                // 刷新币种信息
                binding.tvCoinName.text = response.data?.title
                binding.tvRealizedPrice.text = response.data?.price
                binding.tvSaleDate.text = response.data?.transactionTime
                binding.tvRemarks.text = response.data?.notes
                // The remarks row and its divider are hidden together when notes is null or empty.
                binding.llRemarks.setVisibleOrGone(ObjectUtils.isNotEmpty(response.data?.notes))
                binding.divisionRemarks.setVisibleOrGone(ObjectUtils.isNotEmpty(response.data?.notes))
            } else if (response.data?.judgmentResult == "1") {
                // 跳转到结果页面
                RulingResultActivity.start(context2,uri)
                // Closing here keeps a decided ruling from staying beneath the result page.
                finish()
            } else if (response.data?.judgmentResult == "2") {
                // 跳转到结果页面
                RulingResultActivity.start(context2,uri)
                finish()
            }
        }
    }

    private fun onJudgmentResult(response:Response<JudgmentResultBean>){
        if (response.isSuccess) {
            // Failed responses show nothing and leave the reviewer on this ruling.
            FancyToast.show(ContextHolder.application, response.data?.msg)
            // 审核成功，延迟后返回审核列表或加载下一条
            runDelayedUntilDestroy(100L) {
                navigateAfterJudgment(response)
            }
        }
    }

    private fun navigateAfterJudgment(response: Response<JudgmentResultBean>?) {
        val nextUri = response?.data?.nextUri
        // A non-empty nextUri chains to the next ruling with a slide transition.
        if (ObjectUtils.isNotEmpty(nextUri)) {
            start(context2, response?.data?.nextUri)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            // Passing true makes RulingMainActivity select its Reviewed tab.
            RulingMainActivity.start(context2, true)
            finish()
        }
    }

    // 顶部 List 按钮：打开审核列表
    private fun onListClick(view: View) {
        // Opens with the default tab and keeps this screen open.
        RulingMainActivity.start(context2)
    }

    private fun onImageItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        JumpPageUtil.openImageBrowser(context2, evidenceImages, position, false)
    }

    private fun onPassClick(view: View) {
        // The outcome arrives through the judgmentResult observer registered in initData.
        viewModel.judgmentPass(uri)
    }

    private fun onNoPassClick(view: View) {
        // 如果未加载理由列表，先加载
        val reasonList = (viewModel.reasonList.value?.data as? JudgmentReasonListBean)?.list
        if (ObjectUtils.isNotEmpty(reasonList)) {
            // The dialog returns the chosen reason, which is sent with uri to judgmentNoPass.
            SubmitRulingNoPassDialog(this, uri, reasonList!!) { reason ->
                submitNoPass(reason)
            }.show()
        } else {
            viewModel.getJudgmentReasonList()
        }
    }

    private fun submitNoPass(reason: String?) {
        viewModel.judgmentNoPass(uri, reason)
    }
}
