/*
 * Footer for the trends list with two actions that exclude each other, an add-tracking row and a
 * dilation frame; clicks on both go to one registered listener. updateVisibility decides which of
 * them, if either, is shown.
 */
package com.meldelor.coin.client.widgets.collect.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewTrendsListFooterBinding
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.setOnSafeClick
import kotlin.jvm.JvmOverloads

class TrendsListFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: OnTrendsListFooterViewListener? = null
    private var activity: AppCompatActivity? = null
    private val binding: ViewTrendsListFooterBinding = ViewTrendsListFooterBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_trends_list_footer, this)
    )

    init {
        activity = context?.findActivity()
        // Clicks that arrive before a listener is registered are dropped silently by the null-safe
        // call.
        binding.clAddTracking.setOnSafeClick {
            listener?.onAddTrackingClick()
        }
        binding.flDilation.setOnSafeClick {
            listener?.onDilationClick()
        }
    }

    /**
     * Both views stay hidden unless list is true and maxCount is positive. In that case a positive
     * trackedCount shows add-tracking, and otherwise the dilation frame is shown. Example:
     * trackedCount 0, maxCount 5 and list true show only the dilation frame, while list null hides
     * both.
     */
    fun updateVisibility(
        trackedCount: Int,
        maxCount: Int,
        list: Boolean?
    ) {
        if (list == true) {
            if (maxCount > 0) {
                if (trackedCount > 0) {
                    binding.clAddTracking.visibility = VISIBLE
                    binding.flDilation.visibility = GONE
                } else {
                    binding.clAddTracking.visibility = GONE
                    binding.flDilation.visibility = VISIBLE
                }
            } else {
                binding.clAddTracking.visibility = GONE
                binding.flDilation.visibility = GONE
            }
        } else {
            binding.clAddTracking.visibility = GONE
            binding.flDilation.visibility = GONE
        }
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnTrendsListFooterViewListener(listener: OnTrendsListFooterViewListener) {
        this.listener = listener
    }


    interface OnTrendsListFooterViewListener {
        fun onAddTrackingClick()
        fun onDilationClick()
    }
}
