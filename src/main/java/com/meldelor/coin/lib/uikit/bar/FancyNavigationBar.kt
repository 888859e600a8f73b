/*
 * A navigation bar with a title and one extra action, shown as an icon, as a text label or hidden.
 * readAttributes looks up the views and applies the XML values, falling back to a share icon, an
 * empty title and a default action label. applyLightStyle and applyDarkStyle recolour the title,
 * the action text and the action icon from NavigationBarColor using isLight(). They skip any text
 * whose colour was set explicitly through XML or a setter, and skip the icon tint when styleable
 * tinting is off. Background colour and layout come from the base widget through the overrides.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyNavigationWidget
import com.meldelor.coin.lib.uikit.color.NavigationBarColor
import com.meldelor.coin.lib.uikit.util.TintUtil
import com.meldelor.coin.lib.uikit.widget.FancyImageView

/**
 * 带有分享按钮的导航条
 */
class FancyNavigationBar : FancyNavigationWidget {

    private var additionalOptionLayout: View? = null
    private var additionalOptionImageView: FancyImageView? = null
    private var additionalOptionTextView: TextView? = null
    private var titleTextView: TextView? = null
    /**
     * These flags are set once a colour is chosen explicitly and are never cleared, so later style
     * passes leave those texts alone.
     */
    private var titleTextColorSet = false
    private var additionalOptionTextColorSet = false
    /**
     * When true, each style pass re-tints the action icon with the theme colour, replacing a
     * colour from setAdditionalOptionImageColor.
     */
    private var additionalOptionImageColorStyleable = true

    constructor(context: Context) : super(context)

    /**
     * Views are looked up only when attributes are given; the one-argument constructor leaves them
     * null, and the setters act on nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            readAttributes(context, it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attrs?.let {
            readAttributes(context, it)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyNavigationBar)
        try {
            additionalOptionLayout = findViewById<View>(R.id.fancyInternalAdditionalOptionLayout) as View?
            additionalOptionImageView = findViewById<View>(R.id.fancyInternalAdditionalOptionImageView) as FancyImageView?
            additionalOptionTextView = findViewById<View>(R.id.fancyInternalAdditionalOptionTextView) as TextView?
            titleTextView = findViewById<View>(R.id.fancyInternalNavigationTitleTextView) as TextView?

            if (typedArray.hasValue(R.styleable.FancyNavigationBar_fancyAdditionalOptionType)) {
                // Without the attribute the type is 0, which hides the action; 2 is used only as
                // getInt's fallback.
                setAdditionalOptionType(typedArray.getInt(R.styleable.FancyNavigationBar_fancyAdditionalOptionType, 2))
            } else {
                setAdditionalOptionType(0)
            }

            if (typedArray.hasValue(R.styleable.FancyNavigationBar_fancyAdditionalOptionImage)) {
                // setAdditionalOptionImage skips a resource id of 0, so the image then stays as
                // laid out.
                setAdditionalOptionImage(typedArray.getResourceId(R.styleable.FancyNavigationBar_fancyAdditionalOptionImage, 0))
            } else {
                setAdditionalOptionImage(R.drawable.fancy_ic_navigation_bar_share)
            }

            if (typedArray.hasValue(R.styleable.FancyNavigationBar_fancyAdditionalOptionImageName)) {
                // Applied after the resource image, so an icon name is set last when both
                // attributes are given.
                setAdditionalOptionImageName(typedArray.getString(R.styleable.FancyNavigationBar_fancyAdditionalOptionImageName))
            }

            if (typedArray.hasValue(R.styleable.FancyNavigationBar_fancyTitleText)) {
                typedArray.getString(R.styleable.FancyNavigationBar_fancyTitleText)?.let { setTitleText(it) }
            } else {
                setTitleText("")
            }

            if (typedArray.hasValue(R.styleable.FancyNavigationBar_fancyAdditionalOptionText)) {
                typedArray.getString(R.styleable.FancyNavigationBar_fancyAdditionalOptionText)?.let { setAdditionalOptionText(it) }
            } else {
                // Absent text falls back to a fixed default label, which is visible only in type
                // 1.
                setAdditionalOptionText("操作")
            }

            if (typedArray.hasValue(R.styleable.FancyNavigationBar_fancyTitleTextColor)) {
                // Marks the color as set so applyLightStyle/applyDarkStyle keep the XML color instead of the
                // theme color.
                titleTextColorSet = true
                titleTextView?.setTextColor(typedArray.getColor(R.styleable.FancyNavigationBar_fancyTitleTextColor, Color.TRANSPARENT))
            }

            if (typedArray.hasValue(R.styleable.FancyNavigationBar_fancyAdditionalOptionTextColor)) {
                additionalOptionTextColorSet = true
                additionalOptionTextView?.setTextColor(typedArray.getColor(R.styleable.FancyNavigationBar_fancyAdditionalOptionTextColor, Color.TRANSPARENT))
            }

        } catch (e: Exception) {
            // Errors are printed and swallowed, and attributes after the failing step are not
            // applied; finally always recycles the TypedArray.
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Calls the base style first, then colours only the texts without an explicit colour; both
     * style methods pick colours from isLight(), not from which method was called.
     */
    override fun applyLightStyle() {
        super.applyLightStyle()
        if (!titleTextColorSet) {
            titleTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (!additionalOptionTextColorSet) {
            additionalOptionTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (additionalOptionImageColorStyleable) {
            TintUtil.setImageTint(additionalOptionImageView, NavigationBarColor.iconColor(context, isLight()))
        }
    }

    /**
     * Applies the same rules as applyLightStyle.
     */
    override fun applyDarkStyle() {
        super.applyDarkStyle()
        if (!titleTextColorSet) {
            titleTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (!additionalOptionTextColorSet) {
            additionalOptionTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (additionalOptionImageColorStyleable) {
            TintUtil.setImageTint(additionalOptionImageView, NavigationBarColor.iconColor(context, isLight()))
        }
    }


    override fun getDefaultBackgroundColor(): Int {
        return NavigationBarColor.resolveColor(context, isLight())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_navigation_bar
    }

    fun hasAdditionalOption(): Boolean {
        // True: this bar has the extra option.
        return true
    }

    fun setAdditionalOptionImage(@DrawableRes res: Int) {
        // 0 means no resource, so the current image is kept.
        if (res != 0) {
            additionalOptionImageView?.setImageResource(res)
        }
    }

    /**
     * Does not clear additionalOptionImageColorStyleable, so the next style pass replaces this
     * tint unless that flag was turned off.
     */
    fun setAdditionalOptionImageColor(@ColorInt color: Int) {
        TintUtil.setImageTint(additionalOptionImageView, color)
    }

    fun setAdditionalOptionImageName(iconName: String?) {
        additionalOptionImageView?.setFancyIconName(iconName)
    }

    fun setAdditionalOptionText(text: String?) {
        // A null argument shows the text "null", because Kotlin's toString on null returns that
        // string.
        additionalOptionTextView?.text = text.toString()
    }

    fun setAdditionalOptionTextColor(@ColorInt color: Int) {
        additionalOptionTextColorSet = true
        additionalOptionTextView?.setTextColor(color)
    }

    /**
     * Type 1 shows the text and type 2 the icon; other values make the layout and icon INVISIBLE,
     * which keeps their space, while the text is GONE.
     */
    fun setAdditionalOptionType(type: Int) {
        when (type) {
            1 -> {
                additionalOptionLayout?.visibility = View.VISIBLE
                additionalOptionImageView?.visibility = View.GONE
                additionalOptionTextView?.visibility = View.VISIBLE
            }

            2 -> {
                additionalOptionLayout?.visibility = View.VISIBLE
                additionalOptionImageView?.visibility = View.VISIBLE
                additionalOptionTextView?.visibility = View.GONE
            }

            else -> {
                additionalOptionLayout?.visibility = View.INVISIBLE
                additionalOptionImageView?.visibility = View.INVISIBLE
                additionalOptionTextView?.visibility = View.GONE
            }
        }
    }

    fun setOnAdditionalOptionClickListener(listener: View.OnClickListener) {
        additionalOptionLayout?.setOnClickListener(listener)
    }

    fun setTitleText(text: String?) {
        titleTextView?.text = text.toString()
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        // Marks the title colour as explicit so that style passes stop overriding it.
        titleTextColorSet = true
        titleTextView?.setTextColor(color)
    }

    // =======================================  Util ===============================================

    fun setAdditionalOptionImageColorStyleable(enable: Boolean) {
        // Takes effect on the next style pass; a tint already applied stays.
        additionalOptionImageColorStyleable = enable
    }
}
