/*
 * Builds a cover card from an inflated layout: a title that can take a gradient, a background
 * image, and one of three centre images (coin, camera placeholder or note) that exclude each
 * other. The constructor reads styleable attributes to set up the title. It then shifts the coin
 * image by one eighth of its container's width once that width is known. After that, callers swap
 * content through the setters, and each image setter shows its own view and hides the other two,
 * so the last call wins. Setters that take a nullable URL ignore null and leave the current state
 * untouched.
 */
package com.meldelor.coin.client.widgets.collect

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import com.meldelor.coin.client.R
import com.meldelor.coin.client.databinding.ViewOfficialCoverBinding
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import kotlin.jvm.JvmOverloads

class OfficialCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewOfficialCoverBinding

    init {
        binding = ViewOfficialCoverBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_official_cover, this)
        )

        // Attributes are read by raw index into the OfficialCoverView styleable array, so these
        // indices must stay in step with that array's declaration order.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.OfficialCoverView, defStyleAttr, 0
        )
        try {
            val coverTitle = a.getString(0)
            setCoverTitle(coverTitle)

            // The dimension comes back in pixels, which is why COMPLEX_UNIT_PX is used; without
            // the attribute the title is 44px.
            val titleSize = a.getDimension(6, 44f)
            binding.officialCoverTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)

            val titleColor = a.getColor(
                1,
                "#FFFFAF50".toColorInt()
            )
            binding.officialCoverTitle.setTextColor(titleColor)

            // -1 marks an absent font attribute, the same value setCoverTitleFont skips.
            val font = a.getResourceId(2, -1)
            if (font != -1) {
                setCoverTitleFont(font)
            }
            // This runs after the font is set and reuses the title's current typeface, so a custom
            // font keeps its family and only gains the style: 1 gives bold, 2 gives italic, and
            // anything else gives normal.
            val textStyle = a.getInt(7, 0)
            when (textStyle) {
                1 -> binding.officialCoverTitle.setTypeface(
                    binding.officialCoverTitle.typeface,
                    Typeface.BOLD
                )

                2 -> binding.officialCoverTitle.setTypeface(
                    binding.officialCoverTitle.typeface,
                    Typeface.ITALIC
                )

                else -> binding.officialCoverTitle.setTypeface(
                    binding.officialCoverTitle.typeface,
                    Typeface.NORMAL
                )
            }
            // White serves as the unset marker for all three reads. A gradient is applied only
            // when indices 5 and 3 are both non-white. If index 4 is white, the start colour is
            // reused as the middle stop; for example, start red, index 4 unset and index 3 blue
            // give red, red, blue.
            val startColor = a.getColor(5, Color.WHITE)
            val endColor = a.getColor(4, Color.WHITE)
            val direction = a.getColor(3, Color.WHITE)
            if (startColor != Color.WHITE && direction != Color.WHITE) {
                val midColor = if (endColor != Color.WHITE) endColor else startColor
                setTitleGradient(startColor, midColor, direction)
            }
        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters above
            // throws.
            a.recycle()
        }

        // 安全等待 coinContainer 有 width 后再计算 translation
        val container = binding.officialCoinContainer
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            // Example: a 240px wide container shifts the coin 30px right and 30px down.
            val offset = container.width / 8f
            binding.officialCoverCoin.translationX = offset
            binding.officialCoverCoin.translationY = offset
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so it runs once; later layout passes do
                    // not recompute the offset.
                    v.removeOnLayoutChangeListener(this)
                    val offset = v.width / 8f
                    binding.officialCoverCoin.translationX = offset
                    binding.officialCoverCoin.translationY = offset
                }
            })
        }
    }

    fun setCoverBg(@DrawableRes defId: Int) {
        binding.officialCoverBg.setImageResource(defId)
    }

    fun setCoverBg(url: String?) {
        url ?: return
        binding.officialCoverBg.loadUrlWithPlaceholder(url, R.drawable.bg_official)
    }

    fun setCoverCoin(@DrawableRes defId: Int) {
        binding.officialCoverCoin.visibility = VISIBLE
        binding.officialCoverCoinCamera.visibility = GONE
        binding.officialCoverNote.visibility = GONE
        binding.officialCoverCoin.setImageResource(defId)
    }

    fun setCoverCoin(url: String?) {
        url ?: return
        binding.officialCoverCoin.visibility = VISIBLE
        binding.officialCoverCoinCamera.visibility = GONE
        binding.officialCoverNote.visibility = GONE
        binding.officialCoverCoin.loadUrlWithPlaceholder(
            url,
            R.drawable.ic_common_gray_rotundity
        )
    }

    fun setTitleGradient(startColor: Int, midColor: Int, endColor: Int) {
        binding.officialCoverTitle.setGradientColors(startColor, midColor, endColor)
    }

    /**
     * Shows the camera placeholder image, bg_custom_set_cover by default, and hides the coin and
     * note views.
     */
    fun setCoverCameraDefault(@DrawableRes defId: Int = R.drawable.bg_custom_set_cover) {
        binding.officialCoverCoinCamera.visibility = VISIBLE
        binding.officialCoverCoinCamera.setImageResource(defId)
        binding.officialCoverCoin.visibility = GONE
        binding.officialCoverNote.visibility = GONE
    }

    fun setCoverNote(url: String?) {
        url ?: return
        binding.officialCoverNote.visibility = VISIBLE
        binding.officialCoverCoin.visibility = GONE
        binding.officialCoverCoinCamera.visibility = GONE
        binding.officialCoverNote.loadUrlWithPlaceholder(
            url,
            R.drawable.ic_common_gray_rotundity
        )
    }

    fun setCoverTitle(title: String?) {
        binding.officialCoverTitle.text = title
    }

    /**
     * Null and -1 both leave the current typeface unchanged.
     */
    fun setCoverTitleFont(@FontRes font: Int?) {
        font ?: return
        if (font != -1) {
            binding.officialCoverTitle.typeface =
                ResourcesCompat.getFont(context, font)
        }
    }

    /**
     * The plain textSize setter reads the value in scaled pixels, unlike the pixel unit the
     * constructor uses for the attribute.
     */
    fun setCoverTitleSize(size: Float) {
        binding.officialCoverTitle.textSize = size
    }

}
