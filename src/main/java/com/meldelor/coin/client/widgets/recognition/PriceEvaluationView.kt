/*
 * A price evaluation card whose only behavior is forwarding a tap anywhere on its root to a
 * host-supplied action through setOnSafeClick.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewRecognizPriceEvaluationBinding
import com.meldelor.coin.extensions.setOnSafeClick

class PriceEvaluationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewRecognizPriceEvaluationBinding.bind(
        View.inflate(context, R.layout.view_recogniz_price_evaluation, this)
    )

    /**
     * A null onClick still installs a listener, and taps then do nothing.
     */
    fun setOnRootClick(onClick: (() -> Unit)?) {
        binding.root.setOnSafeClick { onClick?.invoke() }
    }
}
