package com.meldelor.coin.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldelor.coin.client.databinding.ViewHomeWidgetTitleBinding

/**
 * Section title of the home screens (layout view_home_widget_title: an image title with a text
 * title).
 */
class HomeTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHomeWidgetTitleBinding.inflate(LayoutInflater.from(context), this)
}
