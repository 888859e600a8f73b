/*
 * A frame layout that inflates an image item layout into itself and lets callers change how its
 * image view scales the picture.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.meldelor.coin.client.databinding.ItemApplyAppraisalImgBinding

class AddCoinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout becomes this view's child.
     */
    private val binding =
        ItemApplyAppraisalImgBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImgScaleType(scaleType: ImageView.ScaleType) {
        binding.ivSelectAppraisalImg.scaleType = scaleType
    }
}
