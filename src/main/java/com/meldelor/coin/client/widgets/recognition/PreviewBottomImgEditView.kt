/*
 * A bottom bar for an image preview with replace and save actions. The host passes one lambda per
 * action through the two setters, and each lambda is wrapped in setOnSafeClick on the matching
 * text view.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewPreviewBottomImgEditBinding
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick

class PreviewBottomImgEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewPreviewBottomImgEditBinding.bind(
        View.inflate(context, R.layout.view_preview_bottom_img_edit, this)
    )

    init {
        // Applied after inflation: 12dp on each side, 20dp at the bottom and none at the top.
        setPadding(12.dp, 0, 12.dp, 20.dp)
    }

    /**
     * Calling a setter again replaces the previous handler for that action.
     */
    fun setReplaceImageClick(onClick: () -> Unit) {
        binding.tvReplaceImage.setOnSafeClick { onClick() }
    }

    fun setSaveImageClick(onClick: () -> Unit) {
        binding.tvSaveImage.setOnSafeClick { onClick() }
    }

}
