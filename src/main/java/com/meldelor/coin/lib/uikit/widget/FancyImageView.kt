/*
 * Shows a FancyIcon drawable as this image view's content, sized and tinted from XML attributes or
 * setters. The constructors read the attributes once. Setting a name builds a new drawable at the
 * current iconSize and tints it with the stored color. Setting a color stores it and retints any
 * existing drawable, so a color given before any name is kept for later.
 */
package com.meldelor.coin.lib.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.util.DipUtil
import com.meldelor.coin.lib.uikit.util.FancyIcon
import com.meldelor.coin.lib.uikit.util.FancyIconDrawable

class FancyImageView : AppCompatImageView {
    private var iconSize: Int = DipUtil.dpToPx(context, 24f)
    private var iconName: String = "??"
    private var iconColor: Int = Color.BLACK
    private var iconDrawable: FancyIconDrawable? = null

    /**
     * The size is read before the name because setFancyIconName builds the drawable at iconSize.
     * Any exception while reading is printed and swallowed, and recycle in finally releases the
     * TypedArray either way.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyImageView)

        try {
            if (typedArray.hasValue(R.styleable.FancyImageView_fancyIconSize)) {
                iconSize = typedArray.getDimensionPixelSize(
                    R.styleable.FancyImageView_fancyIconSize,
                    DipUtil.dpToPx(context, 24f)
                )
            }

            if (typedArray.hasValue(R.styleable.FancyImageView_fancyIconName)) {
                // A null string falls back to "??", which is still passed to
                // FancyIcon.createDrawable.
                iconName = typedArray.getString(R.styleable.FancyImageView_fancyIconName) ?: "??"
                setFancyIconName(iconName)
            }

            if (typedArray.hasValue(R.styleable.FancyImageView_fancyIconColor)) {
                setFancyIconColor(typedArray.getColor(R.styleable.FancyImageView_fancyIconColor, Color.BLACK))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    fun setFancyIconColor(@ColorInt color: Int) {
        this.iconColor = color
        iconDrawable?.setTintColor(this.iconColor)
    }

    fun setFancyIconName(name: String?) {
        iconDrawable = FancyIcon.createDrawable(context, name, iconSize)
        iconDrawable?.setTintColor(this.iconColor)
        setImageDrawable(iconDrawable)
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            applyAttributes(context, it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attrs?.let {
            applyAttributes(context, it)
        }
    }
}
