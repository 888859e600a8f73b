/*
 * A FrameLayout base with the same style handling as the ConstraintLayout one. An XML fancyStyle
 * value is read once into a private field, and the view defaults to LIGHT when there are no
 * attributes. Every attach runs the matching empty hook for subclasses and then adds the view to
 * Fancy.instance. Detach removes it again.
 */
package com.meldelor.coin.lib.uikit.base.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meldelor.coin.lib.uikit.Fancy
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyWidget
import com.meldelor.coin.lib.uikit.enums.FancyStyle

open class FancyFrameLayout : FrameLayout, FancyWidget {

    private var style: FancyStyle = FancyStyle.LIGHT

    /**
     * Skips loadStyle, so a frame built from code alone keeps the LIGHT style.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        loadStyle(
            context,
            attrs
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadStyle(
            context,
            attrs
        )
    }

    private fun loadStyle(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FancyFrameLayout)
        try {
            // Without hasValue, the getInt default would still be written, and a missing attribute
            // would look like an explicit LIGHT.
            if (ta.hasValue(R.styleable.FancyFrameLayout_fancyStyle)) {
                val styleCode = ta.getInt(R.styleable.FancyFrameLayout_fancyStyle, FancyStyle.LIGHT.code)
                this.style = FancyStyle.fromCode(styleCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Released in finally, so the TypedArray is recycled on both the normal and the
            // exception path.
            ta.recycle()
        }
    }

    // 公开方法供子类使用
    fun isLight(): Boolean = style == FancyStyle.LIGHT
    open fun applyDarkStyle() {}
    open fun applyLightStyle() {}

    fun updateStyle() {
        // The lookup is binary: LIGHT calls the light hook, and any other FancyStyle calls the
        // dark hook.
        if (isLight()) {
            applyLightStyle()
        } else {
            applyDarkStyle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and reattached has its hook called
        // again.
        updateStyle()
        Fancy.instance.addWidget(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the registration made when the view was attached.
        Fancy.instance.removeWidget(this)
    }

}
