package com.meldelor.coin.client.util.yolov8

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The scan image over the coin frame (binding field ivScan of the coin guide and scan modes); the
 * screens only show and hide it.
 */
class ScanImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
