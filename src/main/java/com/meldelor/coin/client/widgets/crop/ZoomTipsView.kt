/*
 * Shape constraint layout whose only work is inflating the zoom tips layout into itself through
 * the two-argument binding inflate, keeping the binding in a private field.
 */
package com.meldelor.coin.client.widgets.crop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.meldelor.coin.client.databinding.ViewCoinRecognitionTake3dZoomTipsBinding
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout

class ZoomTipsView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WPTShapeConstraintLayout(context, attrs) {

    private val binding = ViewCoinRecognitionTake3dZoomTipsBinding
        .inflate(LayoutInflater.from(context), this)


}
