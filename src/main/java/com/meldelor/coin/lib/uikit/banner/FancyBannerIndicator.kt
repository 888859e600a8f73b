/*
 * Shows a row or column of small dots, one for each banner page, and gives one of them a selected
 * look. setUpWithCount rebuilds every dot from the current size, spacing, icon and tint fields, so
 * those setters must run first if new dots are to use them. After that, selectPosition changes the
 * icon and tint on only the old dot and the new dot, and reports both to the listener. The size
 * and spacing setters also edit the layout params of dots already added, but icon and tint fields
 * only reach a dot when it is added or changes selection.
 */
package com.meldelor.coin.lib.uikit.banner

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.util.DipUtil
import com.meldelor.coin.lib.uikit.util.TintUtil
import com.meldelor.coin.lib.uikit.widget.FancyImageView

class FancyBannerIndicator : LinearLayout {
    interface OnIndicatorSelectedListener {
        fun onIndicatorSelected(position: Int, indicator: FancyImageView)
        fun onIndicatorDeselected(position: Int, indicator: FancyImageView)
    }

    /**
     * For both tint fields, 0 means the icon is left untinted, so a fully transparent colour
     * cannot be used as a tint.
     */
    @ColorInt
    private var defaultTintColor: Int = 0

    @ColorInt
    private var selectedTintColor: Int = 0

    @DrawableRes
    private var defaultIconResId: Int = 0

    @DrawableRes
    private var selectedIconResId: Int = 0

    private var listener: OnIndicatorSelectedListener? = null
    /**
     * Index of the child that shows the selected look. It is reset to 0 whenever the dots are
     * rebuilt.
     */
    private var currentSelectedPosition = 0

    private var indicatorHeight = DipUtil.dpToPx(context, 6f)
    private var indicatorWidth = DipUtil.dpToPx(context, 6f)
    /**
     * Total gap between neighbouring dots. Each dot gets half of it on both sides, so 6dp gives
     * 3dp per side, 6dp between dots and 3dp at each end. Odd values lose a pixel: 7 gives 3 per
     * side.
     */
    private var indicatorDivider = DipUtil.dpToPx(context, 6f)

    private var defaultIconName: String = ""
    private var selectedIconName: String = ""

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
    }

    fun setOnIndicatorSelectedListener(listener: OnIndicatorSelectedListener) {
        this.listener = listener
    }

    /**
     * A count of 0 or less leaves the view empty. The listener is not called while rebuilding.
     */
    fun setUpWithCount(count: Int) {
        removeAllViews()
        currentSelectedPosition = 0
        for (i in 0 until count) {
            addIndicatorItem(i == 0)
        }
    }

    /**
     * The icon is chosen in this order: non-empty name, then non-zero resource id, then the
     * library's built-in drawable. Tint is applied only when the matching colour is non-zero.
     */
    private fun addIndicatorItem(isSelected: Boolean) {
        val indicator = LayoutInflater.from(context)
            .inflate(R.layout.fancy_banner_indicator_item, this, false) as FancyImageView
        val params = LayoutParams(indicatorWidth, indicatorHeight)
        val spacing = indicatorDivider / 2

        if (orientation == HORIZONTAL) {
            params.marginStart = spacing
            params.marginEnd = spacing
        } else {
            params.topMargin = spacing
            params.bottomMargin = spacing
        }

        addView(indicator, params)

        if (isSelected) {
            if (!TextUtils.isEmpty(selectedIconName)) {
                indicator.setFancyIconName(selectedIconName)
            } else if (selectedIconResId != 0) {
                indicator.setImageResource(selectedIconResId)
            } else {
                indicator.setImageResource(R.drawable.fancy_banner_indicator_selected)
            }
            if (selectedTintColor != 0) {
                TintUtil.setImageTint(indicator, selectedTintColor)
            }
        } else {
            if (!TextUtils.isEmpty(defaultIconName)) {
                indicator.setFancyIconName(defaultIconName)
            } else if (defaultIconResId != 0) {
                indicator.setImageResource(defaultIconResId)
            } else {
                indicator.setImageResource(R.drawable.fancy_banner_indicator_default)
            }
            if (defaultTintColor != 0) {
                TintUtil.setImageTint(indicator, defaultTintColor)
            }
        }
    }

    /**
     * The argument order is height, then width.
     */
    fun setIndicatorWidthAndHeight(indicatorHeight: Int, indicatorWidth: Int) {
        this.indicatorHeight = indicatorHeight
        this.indicatorWidth = indicatorWidth
        for (i in 0 until childCount) {
            getChildAt(i).layoutParams?.height = indicatorHeight
            getChildAt(i).layoutParams?.width = indicatorWidth
        }
    }

    public fun setIndicatorDivider(indicatorDivider: Int) {
        this.indicatorDivider = indicatorDivider
        val spacing = indicatorDivider / 2
        for (i in 0 until childCount) {
            val params = getChildAt(i).layoutParams as LayoutParams
            if (orientation == HORIZONTAL) {
                params.marginStart = spacing
                params.marginEnd = spacing
            } else {
                params.topMargin = spacing
                params.bottomMargin = spacing
            }
        }
    }

    /**
     * Makes every existing dot square at size pixels, but stores size only as the height for dots
     * added later.
     */
    fun setIndicatorSize(size: Int) {
        indicatorHeight = size
        for (i in 0 until childCount) {
            getChildAt(i).layoutParams?.height = indicatorHeight
            getChildAt(i).layoutParams?.width = indicatorHeight
        }
    }

    /**
     * Returns early when position is already selected. Otherwise the old dot gets the unselected
     * icon and tint and is reported as deselected, and then the new dot is styled and reported as
     * selected, in that order. If position has no child, currentSelectedPosition still changes but
     * no dot or listener is touched.
     */
    fun selectPosition(position: Int) {
        Log.e("FancyBannerIndicator", "currentSelectedPosition:" + currentSelectedPosition)
        Log.e("FancyBannerIndicator", "position:" + position)
        if (currentSelectedPosition == position) return

        // 清除当前选中的
        val currentIndicator = getChildAt(currentSelectedPosition)
        if (currentIndicator is FancyImageView) {
            if (!TextUtils.isEmpty(defaultIconName)) {
                currentIndicator.setFancyIconName(defaultIconName)
            } else if (defaultIconResId != 0) {
                currentIndicator.setImageResource(defaultIconResId)
            } else {
                currentIndicator.setImageResource(R.drawable.fancy_banner_indicator_default)
            }
            if (defaultTintColor != 0) {
                TintUtil.setImageTint(currentIndicator, defaultTintColor)
            }
            listener?.onIndicatorDeselected(currentSelectedPosition, currentIndicator)
        }

        // 设置新选中的
        currentSelectedPosition = position
        val newIndicator = getChildAt(position)
        if (newIndicator is FancyImageView) {
            if (!TextUtils.isEmpty(selectedIconName)) {
                newIndicator.setFancyIconName(selectedIconName)
            } else if (selectedIconResId != 0) {
                newIndicator.setImageResource(selectedIconResId)
            } else {
                newIndicator.setImageResource(R.drawable.fancy_banner_indicator_selected)
            }
            if (selectedTintColor != 0) {
                TintUtil.setImageTint(newIndicator, selectedTintColor)
            }
            listener?.onIndicatorSelected(position, newIndicator)
        }
    }

    /**
     * Only stores the colours. Dots already shown keep their tint until they are rebuilt or change
     * selection.
     */
    fun setIndicatorTints(
        @ColorInt defaultTintColor: Int,
        @ColorInt selectedTintColor: Int
    ) {
        this.defaultTintColor = defaultTintColor
        this.selectedTintColor = selectedTintColor
    }
}
