/*
 * A pay-screen panel made of a comment banner and a vertical list of benefit rows. The init block
 * sets up the banner with BannerCommentAdapter, ties it to the host activity's lifecycle and gives
 * it an 8000 ms loop time and a gallery effect, but only when an activity can be found from the
 * context. updateData rebuilds the list from the product's newBenefits, each row showing a title,
 * a subtitle, an icon loaded from a URL and a divider.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.beldevik.aiscanbase.extensions.setVisible
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.banner.BannerCommentAdapter
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.databinding.ViewSubscribeCenterV3Binding
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.google.pay.bean.NewBenefitsItemBean
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

class SubscribeCenterViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewSubscribeCenterV3Binding =
        ViewSubscribeCenterV3Binding.bind(inflate(context, R.layout.view_subscribe_center_v3, this))

    /**
     * Backing list for the rvDetail adapter, also read while binding rows to find the last
     * position.
     */
    private val benefitItems = ArrayList<NewBenefitsItemBean>()

    /**
     * 设置新三会员权益
     */
    private fun initRvCommon(googleSubscribeBean: GoogleSubscribeProductBean?) {
        // Without an activity the method returns before clearing benefitItems, leaving the
        // previous rows and adapter in place.
        val activity = context.findActivity() ?: return
        benefitItems.clear()
        // A null or empty newBenefits leaves the list empty, so no rows are shown.
        if (ObjectUtils.isNotEmpty(googleSubscribeBean?.benefitsList?.newBenefits)) {
            benefitItems.addAll(googleSubscribeBean?.benefitsList?.newBenefits!!)
        }
        val mAdapter = object :
            BaseSimpleAdapter<NewBenefitsItemBean, BaseViewHolder>(
                activity, R.layout.item_view_subscriber_func_point_v3, benefitItems
            ) {
            override fun convertItem(
                helper: BaseViewHolder,
                item: NewBenefitsItemBean
            ) {
                helper.getView<TextView>(R.id.tvDescTitle).text = item.title
                helper.getView<TextView>(R.id.tvDescSubTitle)?.text = item.sub
                val iconImageView = helper.getView<ImageView>(R.id.ivSubIcon)
                // The divider check below compares layoutPosition with the last index of
                // benefitItems, so with three items only position 2 hides its divider.
                iconImageView?.loadUrl(item.icon)
                // the divider is hidden under the last item
                helper.getView<View>(R.id.viewDivider)?.setVisible(benefitItems.size - 1 != helper.layoutPosition)
            }
        }
        binding.rvDetail.setLinearLayoutManagerWithOrientation(context, RecyclerView.VERTICAL)
        binding.rvDetail.adapter = mAdapter
    }

    /**
     * Runs after the binding property above is initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order.
     */
    init {
        context.findActivity()?.let {
            binding.bannerComment
                .setAdapter(BannerCommentAdapter(it))
                .addBannerLifecycleObserver(it)
                .setLoopTime(8000L)
                .setBannerGalleryEffect(14, 12)
        }
    }

    /**
     * Public entry point; each call clears the list and installs a new adapter.
     */
    fun updateData(googleSubscribeBean: GoogleSubscribeProductBean?) {
        initRvCommon(googleSubscribeBean)
    }

}
