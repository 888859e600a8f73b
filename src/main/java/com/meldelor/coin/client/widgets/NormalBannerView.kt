package com.meldelor.coin.client.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.meldelor.coin.client.databinding.IncludeNormalFreeLayoutBinding
import com.meldelor.coin.imageloader.loadUrl

/**
 * One-line banner (layout include_normal_free_layout): a background image, a text and an arrow.
 */
class NormalBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        IncludeNormalFreeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBackground(@DrawableRes resId: Int) {
        binding.ivFreeNormalBg.setImageResource(resId)
    }

    fun setBackground(url: String?) {
        binding.ivFreeNormalBg.loadUrl(url)
    }

    fun setContent(content: CharSequence?, @ColorInt textColor: Int = Color.WHITE) {
        binding.tvFreeNormalTitle.text = content
        binding.tvFreeNormalTitle.setTextColor(textColor)
    }

    fun bindText(text: CharSequence?) {
        binding.tvFreeNormalTitle.text = text
    }
}
