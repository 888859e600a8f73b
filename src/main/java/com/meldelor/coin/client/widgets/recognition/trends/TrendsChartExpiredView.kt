/*
 * Shows the panel for a trends chart in an expired or not-tracked state. It fills the title,
 * subtitle and action texts from string resources according to a status code, and passes taps on
 * the action text to a callback the caller supplies. The layout is inflated into this
 * ConstraintLayout and bound once in init, so updateStatus and setOnExpiredAddClick work any time
 * after construction.
 */
package com.meldelor.coin.client.widgets.recognition.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewTrendsChartExpiredBinding
import com.meldelor.coin.extensions.setOnSafeClick

class TrendsChartExpiredView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound once in init from the inflated layout, and every later text or click change goes
     * through it.
     */
    private val binding: ViewTrendsChartExpiredBinding

    init {
        val currentView = LayoutInflater.from(context)
            .inflate(R.layout.view_trends_chart_expired, this)
        binding = ViewTrendsChartExpiredBinding.bind(currentView)

    }


    /**
     * Statuses "4" and "5" write the same three texts. Any other value, an empty string included,
     * leaves the texts shown before unchanged.
     */
    fun updateStatus(status : String){
        when(status){
            "2"->{
                binding.tvChartExpiredTitle.text = context.getString(R.string.app_my_sc_tracking_expired)
                binding.tvChartExpiredSubTitle.text = context.getString(R.string.app_my_sc_renew_tracking_to_continue_seeing_price_updates_and_trends)
                binding.tvChartExpiredAdd.text = context.getString(R.string.app_my_sc_enew_tracking)
            }
            "4"->{
                binding.tvChartExpiredTitle.text = context.getString(R.string.app_my_sc_latest_market_price_based_on_real_sales)
                binding.tvChartExpiredSubTitle.text = context.getString(R.string.app_my_sc_this_item_isn_t_included_in_standardmarket_updates)
                binding.tvChartExpiredAdd.text = context.getString(R.string.app_my_sc_start_tracking)
            }
            "5"->{
                binding.tvChartExpiredTitle.text = context.getString(R.string.app_my_sc_latest_market_price_based_on_real_sales)
                binding.tvChartExpiredSubTitle.text = context.getString(R.string.app_my_sc_this_item_isn_t_included_in_standardmarket_updates)
                binding.tvChartExpiredAdd.text = context.getString(R.string.app_my_sc_start_tracking)
            }
        }
    }

    fun setOnExpiredAddClick(onClick: () -> Unit) {
        binding.tvChartExpiredAdd.setOnSafeClick {
            onClick()
        }
    }
}
