/*
 * Shows a coin's reference price and its price-trend chart from a recognition result. bindResult
 * is the only public entry point. It compares the new trend status with the one saved from the
 * previous call, wires the tips icon, and sizes and fills the price text through updatePriceViews.
 * It then hides every chart variant and reveals at most one, chosen by the status string. Taps in
 * the expired-state view go back through the registered listener, and they do nothing while no
 * listener is set.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ViewRecognizReferencePriceV2Binding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.widgets.recognition.chart.ChartAxisInitHelper
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.lib.uikit.toast.FancyToast

class ReFerencePriceViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Callbacks raised from the expired-state view: onRefresh for status "4",
     * onAddStateChanged(false) for "2" and onAddStateChanged(true) for "5".
     */
    interface OnReFerencePriceViewV2Listener {
        fun onRefresh()
        fun onAddStateChanged(added: Boolean)
    }

    private val binding = ViewRecognizReferencePriceV2Binding.bind(
        View.inflate(context, R.layout.view_recogniz_reference_price_v2, this)
    )
    private var listener: OnReFerencePriceViewV2Listener? = null
    private var activity: AppCompatActivity? = context.getActivity()
    /**
     * Trend status from the previous bindResult call, kept only to detect the change from "3" to
     * "1" that shows the tracking toast.
     */
    private var lastPriceStatus: String? = null

    fun setOnReFerencePriceViewV2Listener(listener: OnReFerencePriceViewV2Listener) {
        this.listener = listener
    }

    /**
     * The dialog reads tvPriceTitle when the icon is tapped, not when this runs, so it shows
     * whichever title bindResult set after this call. Nothing opens when no activity was found for
     * the context.
     */
    private fun setupTipsClick(bean: CoinRecognizeResultBean?) {
        binding.ivPriceTipsClick.setOnSafeClick {
            if (activity != null) {
                val dialog = activity?.let { CommonTextDialog(it) }
                dialog?.setCloseVisible(false)
                dialog?.setTitleText(binding.tvPriceTitle.text ?: "")
                dialog?.setContentText(
                    activity?.getString(R.string.app_my_sc_the_latest_market_price_is_an_estimated_reference_based_on_recent_market_data_n_it)
                )
                dialog?.setLeftButton("")
                dialog?.setRightButton(activity?.getString(R.string.Got_it))
                dialog?.showRightButton()
                dialog?.show()
            }
        }
    }


    private fun updatePriceViews(bean: CoinRecognizeResultBean?) {
        val p = bean?.priceTrendInfo

        // 根据价格文案总长度计算币种单位和价格的字号
        val totalTextLength = when {
            ObjectUtils.isNotEmpty(p?.currencyUnit) -> (p?.currencyUnit?.length ?: 0) + (p?.latestPrice?.length
                ?: 0)

            else -> p?.latestPrice?.length ?: 0
        }
        // Both sizes step down as the combined length of unit plus price grows. For example, unit
        // "US$" (3) and price "12,345.67" (9) total 12, giving unit 24 and price 32, while a total
        // of 20 gives 18 and 22. Totals from 14 to 19 all give a unit size of 20. Sizes are in dp
        // because the spans below pass true.
        val currencyUnitTextSize = when {
            totalTextLength >= 28 -> 12
            totalTextLength >= 24 -> 16
            totalTextLength >= 20 -> 18
            totalTextLength >= 18 -> 20
            totalTextLength >= 14 -> 20
            else -> 24
        }
        val priceTextSize = when {
            totalTextLength >= 28 -> 16
            totalTextLength >= 24 -> 20
            totalTextLength >= 20 -> 22
            totalTextLength >= 18 -> 24
            totalTextLength >= 14 -> 28
            else -> 32
        }
        // 直接用 bean 里的 latestPriceTimeStr，如果没有就隐藏时间文本
        val updatedStr = bean?.priceTrendInfo?.latestPriceTimeStr
        binding.tvUpdatedTime.text = updatedStr
        binding.tvUpdatedTime.setVisibleOrGone(ObjectUtils.isNotEmpty(updatedStr))

        // 中间价格（带可点 tip）
        if (ObjectUtils.isNotEmpty(p?.latestPrice)) {
            // The price, both tip icons and the divider are shown or hidden together, so the tips
            // click target exists only when there is a price to explain.
            binding.tvPrice.visibility = View.VISIBLE
            binding.ivPriceTips.visibility = View.VISIBLE
            binding.ivPriceTipsClick.visibility = View.VISIBLE
            binding.viewPriceDevider.visibility = View.VISIBLE
            if (ObjectUtils.isNotEmpty(p?.currencyUnit)) {
                // Unit and price become separate spans in one text, each with its own size from
                // above; without a unit, only the price span is added.
                binding.tvPrice.text = (SpannableStringBuilder()).append(
                    (p?.currencyUnit ?: "").applySpans(
                        AbsoluteSizeSpan(
                            currencyUnitTextSize,
                            true
                        )
                    )
                ).append(
                    (p?.latestPrice ?: "").applySpans(
                        AbsoluteSizeSpan(
                            priceTextSize,
                            true
                        )
                    )
                )
            } else {
                binding.tvPrice.text = (SpannableStringBuilder()).append(
                    (p?.latestPrice ?: "").applySpans(
                        AbsoluteSizeSpan(
                            priceTextSize,
                            true
                        )
                    )
                )
            }

        } else {
            binding.tvPrice.visibility = View.GONE
            binding.ivPriceTips.visibility = View.GONE
            binding.ivPriceTipsClick.visibility = View.GONE
            binding.viewPriceDevider.visibility = View.GONE
        }
    }

    /**
     * Call this for every new result so lastPriceStatus follows the sequence of statuses. A null
     * bean or an unlisted status leaves all chart views hidden and the default title in place.
     */
    fun bindResult(bean: CoinRecognizeResultBean?) {
        val currentStatus = bean?.priceTrendInfo?.status
        // The toast appears only on the step from "3" (loading view) to "1" (chart data). A first
        // call that already has "1" shows nothing, because lastPriceStatus starts as null.
        if (lastPriceStatus == "3" && currentStatus == "1") {
            FancyToast.show(
                activity,
                this@ReFerencePriceViewV2.activity?.getString(
                    R.string.app_my_sc_tracking_is_active_prices_will_update_as_soon_as_possible
                )
            )
        }
        lastPriceStatus = currentStatus

        setupTipsClick(bean)

        updatePriceViews(bean)

        val lineChartBeanList = bean?.priceTrendInfo?.priceChart
        val count = bean?.priceTrendInfo?.priceChart?.size ?: 0
        // Every chart variant is hidden first so that at most one ends up visible for the current
        // status; status "0" relies on this to show none.
        binding.lineChartTest.visibility = GONE
        binding.trendsChartLoadingView.visibility = GONE
        binding.trendsChartScarcityView.visibility = GONE
        binding.trendsChartExpiredView.visibility = GONE
        binding.trendsChartNoDataView.visibility = GONE
        // Default title; only status "1" with non-empty chart data replaces it.
        binding.tvPriceTitle.text =
            this@ReFerencePriceViewV2.activity?.getString(R.string.Reference_Price)
        when (bean?.priceTrendInfo?.status) {
            "0" -> {

            }

            "1" -> {
                if (ObjectUtils.isNotEmpty(lineChartBeanList)) {
                    binding.tvPriceTitle.text =
                        this@ReFerencePriceViewV2.activity?.getString(R.string.app_identify_sc_latest_market_price)

                    // Three points or fewer go to the scarcity view together with the currency
                    // unit. For example, 3 points land there while 4 points use the line chart.
                    if (count <= 3) {
                        binding.trendsChartScarcityView.visibility = VISIBLE
                        binding.trendsChartScarcityView.setData(
                            lineChartBeanList,
                            bean.priceTrendInfo?.currencyUnit
                        )
                    } else {
                        binding.lineChartTest.visibility = VISIBLE
                        // The !! holds because the isNotEmpty check above has already excluded
                        // null.
                        ChartAxisInitHelper.setupLineChart(
                            activity,
                            binding.lineChartTest,
                            lineChartBeanList!!
                        )
                    }
                } else {
                    binding.trendsChartNoDataView.visibility = VISIBLE
                }
            }

            "2" -> {
                binding.trendsChartExpiredView.visibility = VISIBLE
                binding.trendsChartExpiredView.updateStatus("2")
                // Statuses "2", "4" and "5" share this view, each passing its own status code and
                // its own listener action.
                binding.trendsChartExpiredView.setOnExpiredAddClick {
                    listener?.onAddStateChanged(added = false)
                }
            }

            "3" -> {
                binding.trendsChartLoadingView.visibility = VISIBLE
                // This loading state is the "3" whose later change to "1" triggers the toast in
                // bindResult.
                binding.trendsChartLoadingView.startLoading()
            }

            "4" -> {
                binding.trendsChartExpiredView.visibility = VISIBLE
                binding.trendsChartExpiredView.updateStatus("4")
                binding.trendsChartExpiredView.setOnExpiredAddClick {
                    listener?.onRefresh()
                }
            }

            "5" -> {
                binding.trendsChartExpiredView.visibility = VISIBLE
                binding.trendsChartExpiredView.updateStatus("5")
                binding.trendsChartExpiredView.setOnExpiredAddClick {
                    listener?.onAddStateChanged(added = true)
                }
            }
        }

    }
}
