/*
 * Fills a two-column header with mint-count and melt-value texts from a recognition result, then
 * makes both columns the same height. setData writes the texts first, then posts height syncing to
 * each column so it runs after layout has measured them. syncSectionHeights reads both heights and
 * calls back only when both are positive, and the callback stretches the shorter column to the
 * taller one's height.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ViewRecognizHeaderSpecificationsBinding
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout

class SpecificationsHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : WPTShapeConstraintLayout(context, attributeSet) {

    private val binding = ViewRecognizHeaderSpecificationsBinding.bind(View.inflate(context, R.layout.view_recogniz_header_specifications, this))

    private val activity: AppCompatActivity? = context.getActivity()

    /**
     * A null bean or null nested info sets each text to null, which leaves that TextView empty.
     */
    fun setData(bean: CoinRecognizeResultBean?){
        binding.apply {
            tvCoinNumTitle.text = bean?.mintageInfo?.property
            tvCoinNum.text = bean?.mintageInfo?.value
            tvCoinNumDesc.text = bean?.mintageInfo?.tips
            tvMeltingValueTitle.text = bean?.meltValueInfo?.property
            tvMeltingValue.text = bean?.meltValueInfo?.value
            tvMeltingValueDesc.text = bean?.meltValueInfo?.tips
        }

        // Posting waits until this column has been laid out with its new text. For example, coin
        // height 120 and melting height 90 set the melting column to 120, and equal heights change
        // nothing.
        binding.clCoinNum.post {
            syncSectionHeights { coinHeight, meltingHeight ->
                if (coinHeight > meltingHeight) {
                    binding.clMeltingValue.layoutParams.height = coinHeight
                    binding.clMeltingValue.requestLayout()
                } else if (coinHeight < meltingHeight) {
                    binding.clCoinNum.layoutParams.height = meltingHeight
                    binding.clCoinNum.requestLayout()
                }
            }
        }


        // 布局完成后再同步高度
        binding.clMeltingValue.post {
            syncSectionHeights { coinHeight, meltingHeight ->
                if (coinHeight > meltingHeight) {
                    binding.clMeltingValue.layoutParams.height = coinHeight
                    binding.clMeltingValue.requestLayout()
                } else if (coinHeight < meltingHeight) {
                    binding.clCoinNum.layoutParams.height = meltingHeight
                    binding.clCoinNum.requestLayout()
                }
            }
        }
    }

    /**
     * A height of 0 means a column has not been laid out yet or has no height, so the callback is
     * skipped rather than copying a zero height onto the other column.
     */
    private fun syncSectionHeights(function: (Int, Int) -> Unit) {
        val coinHeight = binding.clCoinNum.height
        val meltingHeight = binding.clMeltingValue.height

        if (coinHeight > 0 && meltingHeight > 0) {
            function(coinHeight, meltingHeight)
        }
    }
}
