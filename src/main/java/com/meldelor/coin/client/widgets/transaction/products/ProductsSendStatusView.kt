/*
 * Shows a logistics status (text, description and icon) in one of two alternative layouts, and
 * hides itself when there is no status. setData fills both layouts with the same values, so
 * switching layouts with setStyle needs no new data.
 */
package com.meldelor.coin.client.widgets.transaction.products

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.LogisticsInfo
import com.meldelor.coin.client.databinding.ItemGoodsSendStatusBinding
import com.meldelor.coin.imageloader.loadUrl

class ProductsSendStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemGoodsSendStatusBinding

    private var activity: AppCompatActivity? = null

    init {
        binding = ItemGoodsSendStatusBinding.bind(View.inflate(context, R.layout.item_goods_send_status, this))

        activity = context as? AppCompatActivity
    }

    fun setData(status: LogisticsInfo?) {
        // A null status hides the whole view. The fields below are still set, to null, rather than
        // skipped.
        isVisible = status != null

        binding.tvStatus.text = status?.statusText
        binding.tvDesc.text = status?.context
        binding.icStatus.loadUrl(status?.icon)

        binding.tvStatus2.text = status?.statusText
        binding.tvDesc2.text = status?.context
        binding.icStatus2.loadUrl(status?.icon)
    }

    fun setStyle(style: Int) {
        // Style 10 shows only the first layout and 11 only the second. Any other value leaves both
        // visibilities as they were.
        when (style) {
            10 -> {
                binding.clRoot1.isVisible = true
                binding.clRoot2.isVisible = false
            }
            11 -> {
                binding.clRoot1.isVisible = false
                binding.clRoot2.isVisible = true
            }
        }
    }

    companion object {

    }
}
