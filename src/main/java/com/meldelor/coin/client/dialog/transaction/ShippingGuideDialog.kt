/*
 * Shows a centered prompt about goods waiting to ship, with a logo and actions taken from
 * homeData. Agree opens the order detail for homeData's waitDeliveryGoodsUri. Cancel opens the
 * shipping guide screen for a fixed image address, and close only dismisses. Every action ends by
 * dismissing the dialog.
 */
package com.meldelor.coin.client.dialog.transaction

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.guide.GuideShippingActivity
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.bean.resource.HomeDataBean
import com.meldelor.coin.client.databinding.DialogShippingGuideBinding
import com.meldelor.coin.extensions.toPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.widgets.dialog.BaseDialog

class ShippingGuideDialog(
    mContext: AppCompatActivity, private val homeData: HomeDataBean?
) : BaseDialog(mContext) {

    private val activity: AppCompatActivity
    private val binding: DialogShippingGuideBinding by lazy {
        // Inflates from the dialog's own context, so it does not depend on activity having been
        // set yet.
        DialogShippingGuideBinding.inflate(LayoutInflater.from(context))
    }

    init {
        this.activity = mContext
        setContentView(binding.root)
        // Width is a fixed 327 converted with toPx rather than a fraction of the screen.
        setGravityAndWidth(Gravity.CENTER, 327.toPx.toFloat())
        setCanceledOnTouchOutside(true)

        loadLogo()
        bindListeners()
    }

    private fun bindListeners() {
        binding.shippingGuideAgree.setOnSafeClick {
            // A null homeData passes a null address on to the order screen.
            OrderDetailActivity.startActivity(activity, homeData?.waitDeliveryGoodsUri)
            dismiss()
        }
        binding.shippingGuideCancel.setOnSafeClick {
            GuideShippingActivity.start(activity, "https://cdn.media-host.example/sky/official/d/image/20241012/c1549022mdv9czk7wr-W1125H4620.webp")
            dismiss()
        }
        binding.shippingGuideClose.setOnSafeClick {
            dismiss()
        }
    }

    private fun loadLogo() {
        binding.shippingGuideLogo.loadUrlWithPlaceholder(
            homeData?.waitDeliveryGoodsImgUri, R.drawable.ic_common_loading
        )
    }
}
