/*
 * Inflates the quick-collection layout into this shaped layout and lets a caller attach a click
 * callback to its tvQuickCollection view.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionQuickCollectionBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout

class QuickCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : WPTShapeConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because View.inflate is given this as root, the layout's views become children of this view,
     * and bind looks them up from here.
     */
    private val binding =
        ActivityCoinRecognitionQuickCollectionBinding.bind(View.inflate(context, R.layout.activity_coin_recognition_quick_collection, this))
    private val activity = context as? AppCompatActivity


    /**
     * Each call replaces the earlier handler, and the callback gets no arguments.
     */
    fun setQuickCollectionListener(onClick: () -> Unit) {
        binding.tvQuickCollection.setOnSafeClick { onClick() }
    }
}
