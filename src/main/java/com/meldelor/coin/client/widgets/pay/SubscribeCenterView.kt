/*
 * A pay-screen panel that shows exactly one of three detail containers, chosen by the type passed
 * to updateState. Types 1 and 6 fill rvDetail with benefit rows, picking the free-trial or
 * non-trial benefit list depending on whether a trial offer exists among the product's base plans.
 * Type 5 fills rvTop4Detail with the trade benefits. Type 4 shows fixed title and description
 * strings, and any other type shows the subscription data's title and subtitle, with replaceText
 * coloured inside the subtitle. Both lists are rebuilt only when an activity can be found from the
 * view's context.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.subscribe.SubscriptionDataBean
import com.meldelor.coin.client.databinding.ViewSubscribeCenterBinding
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.BenefitsItemBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

class SubscribeCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: ViewSubscribeCenterBinding =
        ViewSubscribeCenterBinding.bind(inflate(context, R.layout.view_subscribe_center, this))

    private var currentType: Int? = 0
    /**
     * Backing list for the rvDetail adapter; initRvCommon clears and refills it before building a
     * new adapter on each call.
     */
    private val benefitItems = ArrayList<BenefitsItemBean>()

    /**
     * Appends either the freeTrial or the nonTrial benefits of the product to benefitItems; when
     * the chosen list is null or empty nothing is added, so rvDetail can end up with no rows.
     */
    private fun addBenefits(freeTrial: Boolean, googleSubscribeBean: GoogleSubscribeProductBean?) {
        if (freeTrial) {
            if (ObjectUtils.isNotEmpty(googleSubscribeBean?.benefitsList?.freeTrial)) {
                benefitItems.addAll(googleSubscribeBean?.benefitsList!!.freeTrial!!)
            }
        } else {
            if (ObjectUtils.isNotEmpty(googleSubscribeBean?.benefitsList?.nonTrial)) {
                benefitItems.addAll(googleSubscribeBean?.benefitsList!!.nonTrial!!)
            }
        }
    }

    /**
     * 设置订阅基础量
     */
    private fun initRvCommon(subscriptionData: SubscriptionDataBean?, googleSubscribeBean: GoogleSubscribeProductBean?) {
        // Without an activity the method returns before clearing benefitItems, so rows from an
        // earlier call stay in place.
        val activity = context.findActivity() ?: return
        benefitItems.clear()
        //判断是否有免费试用
        var trialIndex = -1
        // Looks for a base plan of type 9 or 4 with a non-empty offerId; return@forEachIndexed
        // only ends the current lambda call, so the loop continues and trialIndex ends as the last
        // match, e.g. plans [type 9 with offer, type 4 with offer] give 1.
        googleSubscribeBean?.basePlanIdList?.forEachIndexed { index, item ->
            if (item.type == 9 && ObjectUtils.isNotEmpty(item.offerId) ||
                item.type == 4 && ObjectUtils.isNotEmpty(item.offerId )) {
                trialIndex = index
                return@forEachIndexed
            }
        }
        // Trial benefits are used only when GooglePriceFormatUtil.isFreeTrialAvailable() is true
        // and a matching plan was found; if either check fails, the non-trial list is shown.
        if (GooglePriceFormatUtil.isFreeTrialAvailable() && trialIndex >= 0) {
            addBenefits(true, googleSubscribeBean)
        } else {
            addBenefits(false, googleSubscribeBean)
        }
        // A fresh adapter is created each time, so repeated updateState calls for types 1 or 6
        // replace the previous adapter instead of notifying it.
        val mAdapter =
            object :
                BaseSimpleAdapter<BenefitsItemBean, BaseViewHolder>(activity, R.layout.item_view_subscriber_func_point, benefitItems) {
                override fun convertItem(
                    helper: BaseViewHolder,
                    item: BenefitsItemBean
                ) {
                    val subTextView = helper.getView<TextView>(R.id.tvSubText)
                    subTextView?.setTextColor(Color.parseColor("#FFFFFF"))
                    val sp = SpannableStringBuilder(item.ruleString)
                    val originText = item.ruleString
                    val highlightText = item.hightLightStr
                    // hightLightColor falls back to white when null; setColorSpan receives the
                    // full ruleString plus the part to colour.
                    val color = item.hightLightColor ?: "#FFFFFF"
                    subTextView.text =
                        sp.setColorSpan(
                            originText,
                            highlightText,
                            Color.parseColor(color)
                        )
                    val iconImageView = helper.getView<ImageView>(R.id.ivSubIcon)
                    iconImageView?.setImageResource(R.drawable.ic_subscriber_check)
                }
            }
        binding.rvDetail.setLinearLayoutManagerWithOrientation(context, RecyclerView.VERTICAL)
        binding.rvDetail.adapter = mAdapter
    }

    /**
     * 设置Top4列表
     */
    private fun initTop4ViewTxtInfo(googleSubscribeBean: GoogleSubscribeProductBean?) {
        val activity = context.findActivity() ?: return
        // The trade list is handed to the adapter as is, possibly null, without being copied into
        // a local backing list.
        var benefitsItems = googleSubscribeBean?.benefitsList?.trade
        val mAdapter =
            object :
                BaseSimpleAdapter<BenefitsItemBean, BaseViewHolder>(activity, R.layout.item_view_subscriber_func_point, benefitsItems) {
                override fun convertItem(
                    helper: BaseViewHolder,
                    item: BenefitsItemBean
                ) {
                    val subTextView = helper.getView<TextView>(R.id.tvSubText)
                    // runCatching swallows any exception from parsing the colour or building the
                    // span, leaving the text unchanged for that row; the check icon is still set
                    // afterwards.
                    runCatching {
                        subTextView?.setTextColor(Color.parseColor("#FFFFFF"))
                        val sp = SpannableStringBuilder(item.ruleString)
                        val originText = item.ruleString
                        val highlightText = item.hightLightStr
                        val color = item.hightLightColor ?: "#FFFFFF"
                        subTextView.text =
                            sp.setColorSpan(
                                originText,
                                highlightText,
                                Color.parseColor(color)
                            )
                    }
                    val iconImageView = helper.getView<ImageView>(R.id.ivSubIcon)
                    iconImageView?.setImageResource(R.drawable.ic_subscriber_check)
                }
            }
        binding.rvTop4Detail.setLinearLayoutManagerWithOrientation(context, RecyclerView.VERTICAL)
        binding.rvTop4Detail.adapter = mAdapter
    }

    //设置视图状态
    fun updateState(type: Int?, subscriptionData: SubscriptionDataBean?, googleSubscribeBean: GoogleSubscribeProductBean? = null) {
        currentType = type
        // Every branch sets all three container visibilities, so after any call exactly one
        // container is visible; null and unknown types fall into the else branch.
        when (type) {
            1, 6 -> {
                binding.detailContainer1.visibility = View.VISIBLE
                binding.detailContainer2.visibility = View.GONE
                binding.detailContainer3.visibility = View.GONE
                initRvCommon(subscriptionData, googleSubscribeBean)
            }
            4 -> {
                binding.detailContainer1.visibility = View.GONE
                binding.detailContainer2.visibility = View.VISIBLE
                binding.detailContainer3.visibility = View.GONE
                // Type 4 sets tvDes text without touching its visibility, so tvDes keeps whatever
                // visibility the else branch last gave it.
                binding.tvTitle.text =
                    ContextHolder.getString(R.string.Export_your_custom_collectionsor_entire_collection_as_aspreadsheet_fle)
                binding.tvDes.text =
                    ContextHolder.getString(R.string.app_purchase_dy_includes_your_images)
            }

            5 -> {
                binding.detailContainer1.visibility = View.GONE
                binding.detailContainer2.visibility = View.GONE
                binding.detailContainer3.visibility = View.VISIBLE
                // rvTop4Detail gets a new adapter on each type 5 call.
                initTop4ViewTxtInfo(googleSubscribeBean)
            }

            else -> {
                binding.detailContainer1.visibility = View.GONE
                binding.detailContainer2.visibility = View.VISIBLE
                binding.detailContainer3.visibility = View.GONE
                binding.tvTitle.text = subscriptionData?.title
                // tvDes is hidden when subTitle is null or empty, and shown otherwise.
                binding.tvDes.visibility =
                    if (ObjectUtils.isNotEmpty(subscriptionData?.subTitle)) VISIBLE else GONE
                // The colour span is applied only when both replaceText and subTitle are
                // non-empty; otherwise the plain subtitle, possibly null, is set.
                if (ObjectUtils.isNotEmpty(subscriptionData?.replaceText) && ObjectUtils.isNotEmpty(
                        subscriptionData?.subTitle
                    )
                ) {
                    val originText = subscriptionData?.subTitle
                    val highlightText = subscriptionData?.replaceText
                    val sp = SpannableStringBuilder(originText)
                    binding.tvDes.text =
                        sp.setColorSpan(
                            originText,
                            highlightText,
                            Color.parseColor("#FFFFB872")

                        )
                } else {
                    binding.tvDes.text = subscriptionData?.subTitle
                }
            }
        }
    }

}
