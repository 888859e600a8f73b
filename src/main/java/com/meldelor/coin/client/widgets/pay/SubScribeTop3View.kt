/*
 * Inflates a fixed layout into a ConstraintLayout. The view has no methods, so all of its content
 * comes from the layout resource itself.
 */
package com.meldelor.coin.client.widgets.pay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewSubscribeTop3Binding

class SubScribeTop3View  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs){

    private val binding = ViewSubscribeTop3Binding.bind(
        View.inflate(context, R.layout.view_subscribe_top3,this)
    )
}
