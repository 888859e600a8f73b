/*
 * Draws a row of page-indicator dots, one ImageView per page, where the selected dot can have its
 * own size and color. setCount builds the row with the first dot selected, and selectDot moves the
 * highlight by restyling only the old and new dots. dots mirrors the child views in order, and
 * currentIndex names the highlighted one. Each size, margin or radius setter stores its value and
 * rebuilds the row from the current dot count.
 */
package com.meldelor.coin.client.widgets.banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.dp

class DotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * selectDot indexes into this list, so it must be cleared and refilled together with the child
     * views.
     */
    private val dots = mutableListOf<ImageView>()
    private var currentIndex = 0

    private var normalWidth = 5.dp
    private var normalHeight = 5.dp

    private var selectedWidth = 15.dp
    private var selectedHeight = 5.dp

    private var dotMargin = 5.dp

    /**
     * Any value not above zero means no explicit radius, so each dot is rounded by half its
     * height.
     */
    private var cornerRadius: Float = -1f

    private var normalColor: Int = ContextCompat.getColor(context, R.color.color_52ffffff)
    private var selectedColor: Int = ContextCompat.getColor(context, R.color.white)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * A count of 0 or 1 only hides the view and returns, leaving any earlier dots in place.
     */
    fun setCount(count: Int) {
        if (count <= 1) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        removeAllViews()
        dots.clear()

        repeat(count) { index ->
            val dot = createDot(index == 0)
            dots.add(dot)
            addView(dot)
        }

        currentIndex = 0
    }

    /**
     * 选中 dot
     */
    fun selectDot(index: Int, animate: Boolean = true) {
        // Out-of-range indexes are ignored. The old dot is reset before the new one is selected,
        // so when index equals currentIndex that dot still ends selected.
        if (index < 0 || index >= dots.size) return

        updateDot(dots[currentIndex], false, animate)
        currentIndex = index
        updateDot(dots[index], true, animate)
    }

    /**
     * 设置间距
     */
    fun setDotMargin(margin: Int) {
        dotMargin = margin
        rebuild()
    }

    /**
     * 设置默认大小（包含宽高）
     */
    fun setNormalSize(width: Int, height: Int) {
        normalWidth = width
        normalHeight = height
        rebuild()
    }

    /**
     * 设置选中大小（包含宽高）
     */
    fun setSelectedSize(width: Int, height: Int) {
        selectedWidth = width
        selectedHeight = height
        rebuild()
    }

    /**
     * 设置圆角（px）
     */
    fun setCornerRadius(radiusPx: Float) {
        cornerRadius = radiusPx
        rebuild()
    }

    private fun createDot(selected: Boolean): ImageView {

        val width = if (selected) selectedWidth else normalWidth
        val height = if (selected) selectedHeight else normalHeight

        return ImageView(context).apply {

            layoutParams = LinearLayout.LayoutParams(width, height).apply {
                // The margin goes on both sides, so neighbouring dots sit 2 × dotMargin apart.
                setMargins(dotMargin, 0, dotMargin, 0)
            }

            background = createDotBackground(selected, width, height)

            scaleType = ImageView.ScaleType.CENTER_CROP

            scaleX = 1f
            scaleY = 1f
        }
    }

    private fun createDotBackground(selected: Boolean, width: Int, height: Int): GradientDrawable {

        val color = if (selected) selectedColor else normalColor

        // For example, with no radius set, a dot 10 px high gets a radius of 5 px and looks like a
        // pill or circle.
        val radius = if (cornerRadius > 0) cornerRadius else height / 2f

        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius
            setSize(width, height)
        }
    }


    /**
     * Only the color and layout size change here; the corner radius keeps the value set when the
     * dot was created.
     */
    private fun updateDot(dot: ImageView, selected: Boolean, animate: Boolean) {

        val width = if (selected) selectedWidth else normalWidth
        val height = if (selected) selectedHeight else normalHeight

        val color = if (selected) selectedColor else normalColor

        val drawable = dot.background as? GradientDrawable
        drawable?.setColor(color)

        val params = dot.layoutParams
        params.width = width
        params.height = height
        dot.layoutParams = params
    }

    /**
     * setCount resets currentIndex to 0, so after a rebuild the first dot is selected.
     */
    private fun rebuild() {
        val count = dots.size
        dots.clear()
        removeAllViews()

        if (count > 0) {
            setCount(count)
            selectDot(currentIndex, false)
        }
    }

}
