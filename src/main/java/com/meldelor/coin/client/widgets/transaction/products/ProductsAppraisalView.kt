/*
 * Shows a product's grading panel in one of three states, chosen by whichever of showAppraised,
 * showIdentifying or showInProgress the caller runs last. Each of these toggles which of the two
 * containers is visible and installs a new click action on it. The appraisalContainer state opens
 * ApplyAppraisalActivity. The identifyingContainer state either stays inert while grading runs, or
 * opens an AppraisalResultDialog whose completion calls back into the caller's refreshGoodsInfo.
 */
package com.meldelor.coin.client.widgets.transaction.products

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.bean.transation.GoodsDetailBean
import com.meldelor.coin.client.databinding.ViewProductsAppraisalBinding
import com.meldelor.coin.client.dialog.AppraisalResultDialog
import com.meldelor.coin.client.viewmodel.transaction.products.ProductsDetailViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.widgets.alt.ImageBackgroundSpan

/**
 * @description 商品专家评级视图
 */
class ProductsAppraisalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * inflate attaches the layout to this view and returns it, so the binding wraps children that
     * this view already owns.
     */
    private val binding = ViewProductsAppraisalBinding.bind(
        inflate(context, R.layout.view_products_appraisal, this)
    )
    /**
     * Holds the dialog opened most recently; each showAppraisalResult call replaces it with a new
     * instance.
     */
    private var appraisalDialog: AppraisalResultDialog? = null

    /**
     * A null bean still launches: the flag is true because null != "20", the category becomes
     * null, and a non-numeric category also becomes null through toIntOrNull.
     */
    private fun navigateToApplyAppraisal(bean: GoodsDetailBean?) = with(binding.root) {
        // Shared static report config is written before the activity is launched.
        ReportConfigUtil.config = "1004"
        ApplyAppraisalActivity.start(
            context,
            null,
            bean?.imageList,
            bean?.category != "20",
            bean?.category?.toIntOrNull(),
            bean?.uri,
        )
    }

    private fun showAppraisalResult(
        bean: GoodsDetailBean?,
        productsDetailModel: ProductsDetailViewModel,
        liveTabId: String?,
        refreshGoodsInfo: (() -> Unit)?,
    ) = with(binding.root) {
        // 获取 Activity
        val activity = context as AppCompatActivity
        // The unchecked cast above throws if the view is hosted outside an AppCompatActivity.
        appraisalDialog = AppraisalResultDialog(activity)
        appraisalDialog?.apply {
            // The dialog's completion lambda forwards to refreshGoodsInfo through runCallback,
            // which does nothing when the callback is null.
            bind(bean, productsDetailModel, liveTabId) {
                runCallback(refreshGoodsInfo)
            }
            show()
        }
    }

    private fun runCallback(refreshGoodsInfo: (() -> Unit)?) {
        refreshGoodsInfo?.invoke()
    }

    /**
     * Empty on purpose: it serves as the click action in showInProgress, so taps there do nothing.
     */
    private fun ignoreClick(view: View?) {
    }

    fun showAppraised(bean: GoodsDetailBean?) = with(binding) {
        //上报埋点
        AppReportManager.appReportVisit("1021", "39")
        appraisalContainer.visibility = View.VISIBLE
        identifyingContainer.visibility = View.GONE
        appraisalContainer.setOnSafeClick { navigateToApplyAppraisal(bean) }
    }

    fun showIdentifying(
        bean: GoodsDetailBean?,
        viewModel: ProductsDetailViewModel,
        liveTabId: String?,
        refreshGoodsInfo: (() -> Unit)?,
    ) = with(binding) {
        appraisalContainer.visibility = View.GONE
        identifyingContainer.visibility = View.VISIBLE
        ivArrow.visibility = View.VISIBLE //箭头显示
        // When a grade exists it is appended after the hint as a white label on a rounded drawable
        // with 4dp padding; otherwise only the hint is shown.
        val hintText = root.context.getString(R.string.Expert_graded_coin_condition)
        val message = SpannableStringBuilder(hintText)
        bean?.appraiseInfo?.information?.grade?.apply {
            val span1 = ImageBackgroundSpan(
                context = context,
                textColor = Color.parseColor("#ffffff"),
                drawableResId = R.drawable.bg_solid_c17740_2_radius
            ).setPadding(4.dp, 4.dp)
            message.append(applySpans(span1))
        }
        tvAppraisalInProgress.text = message
        tvCompleteAppraisal.text = root.context.getString(R.string.Tap_to_see_expert_s_comment)
        // The arguments captured here are the ones the result dialog receives on each tap.
        identifyingContainer.setOnSafeClick {
            showAppraisalResult(bean, viewModel, liveTabId, refreshGoodsInfo)
        }
    }

    fun showInProgress() = with(binding) {
        appraisalContainer.visibility = View.GONE
        identifyingContainer.visibility = View.VISIBLE
        ivArrow.visibility = View.GONE //箭头隐藏
        // The "..." suffix is appended in code rather than taken from the string resource.
        tvAppraisalInProgress.text =
            root.context.getString(R.string.Expert_appraisal_in_progress) + "..."
        val hintText = root.context.getString(R.string.Expected_to_complete_to_appraisal_in_1_day)
        val spannableStringBuilder = SpannableStringBuilder(hintText)
        // Colours the substring "1" inside the localized hint; if a translation has no "1", the
        // text is left uncoloured.
        tvCompleteAppraisal.text = spannableStringBuilder.setColorSpan(
            hintText,
            "1",
            Color.parseColor("#FFEE9844")
        )
        identifyingContainer.setOnSafeClick { ignoreClick(it) }
    }

}
