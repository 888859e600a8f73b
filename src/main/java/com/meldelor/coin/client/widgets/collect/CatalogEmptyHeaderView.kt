/*
 * Header for an empty catalog. It inflates its layout into itself and sends taps on the create-set
 * row to a callback that the caller sets.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.databinding.ViewCatalogEmptyHeaderBinding
import com.meldelor.coin.extensions.setOnSafeClick

class CatalogEmptyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views straight into this ConstraintLayout.
     */
    private val binding = ViewCatalogEmptyHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Read when the tap happens, so it can be set or replaced after construction; while it is
     * null, taps do nothing.
     */
    var onCreateSetClick: (() -> Unit)? = null


    init {
        binding.llCreateSet.setOnSafeClick { onCreateSetClick?.invoke() }
    }
}
