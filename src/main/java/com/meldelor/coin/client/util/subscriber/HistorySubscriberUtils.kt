/*
 * Decides whether a subscription banner appears on a CoinMergeBannerView, and in what form, for
 * users who are not subscribed. showBanner maps the bean's bannerType to a banner kind and passes
 * the view to the image or the text binder. Both binders make the view visible and set a click
 * that writes report code "30" and opens SubscriberOpenVipActivity with the bean's scrollbarType.
 */
package com.meldelor.coin.client.util.subscriber

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.meldelor.coin.client.activity.pay.SubscriberOpenVipActivity
import com.meldelor.coin.client.bean.RecognitionSubscribeBean
import com.meldelor.coin.client.widgets.CoinMergeBannerView
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.util.report.ReportConfigUtil
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil

object HistorySubscriberUtils {

    fun showBanner(
        context: AppCompatActivity,
        bannerView: CoinMergeBannerView,
        bean: RecognitionSubscribeBean?,
    ) {
        // For subscribers the method returns without touching the view, so its visibility stays as
        // it was.
        if (GoogleBillingStateUtil.isSubscribed()) return
        when (bean.toBannerKind()) {
            0 -> bannerView.visibility = View.GONE
            1 -> bindImageBanner(context, bannerView, bean)
            2 -> bindTextBanner(context, bannerView, bean)
        }
    }

    private fun bindTextBanner(
        activity: AppCompatActivity,
        view: CoinMergeBannerView,
        bean: RecognitionSubscribeBean?,
    ) {
        // showBanner reaches this method only for kind 2, which needs a non-null bean, so this
        // null guard matters only for other callers.
        bean?.let {
            view.visibility = View.VISIBLE
            // Wraps the whole bannerText and hands replaceText to setColorSpan, using an empty
            // string when replaceText is null.
            view.showNormalLayout(
                SpannableStringBuilder(bean.bannerText).setColorSpan(
                    bean.bannerText,
                    bean.replaceText ?: "",
                    Color.parseColor("#FFFF9924"),
                    true
                )
            )

            view.setOnSafeClick {
                ReportConfigUtil.config = "30"
                // The text banner passes argument 3, while the image banner passes 1.
                SubscriberOpenVipActivity.start(
                    activity,
                    3,
                    bean.scrollbarType,
                )
            }
        }
    }

    private fun bindImageBanner(
        activity: AppCompatActivity,
        view: CoinMergeBannerView,
        bean: RecognitionSubscribeBean?
    ) {
        view.visibility = View.VISIBLE
        // The image URL is null when the bean is null.
        view.showFreeLayout().setBackgroundUrl(bean?.generalBannerImgUrl)
        view.setOnSafeClick {
            ReportConfigUtil.config = "30"
            SubscriberOpenVipActivity.start(
                activity,
                1,
                bean?.scrollbarType,
            )
        }
    }

    // 0：隐藏，1：图片横幅，2：文字横幅
    private fun RecognitionSubscribeBean?.toBannerKind(): Int = when (this?.bannerType) {
        0 -> 0
        1 -> 1
        // bannerType 3 maps to the text banner. Type 2, any other value, a null type and a null
        // bean all map to 0, which hides the view.
        3 -> 2
        else -> 0
    }
}
