/*
 * Shows the trends chart's no-data panel. It only inflates its fixed layout into this
 * ConstraintLayout and binds it once in init, and it has no data or callbacks to set afterwards.
 */
package com.meldelor.coin.client.widgets.recognition.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewTrendsChartNoDataBinding

class TrendsChartNoDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTrendsChartNoDataBinding

    init {
        val currentView = LayoutInflater.from(context)
            .inflate(R.layout.view_trends_chart_no_data, this)
        binding = ViewTrendsChartNoDataBinding.bind(currentView)
    }
}
