/*
 * Provides an abstract FrameLayout base that, when built from XML, inflates a subclass-chosen
 * layout into itself and configures its internal safe-area, background and divider children from
 * styleable attributes. Each attribute either reaches a public setter or falls back to a default,
 * with the background default painted without marking it as set. The light and dark style
 * overrides then repaint that default background and always recolour the dividers, leaving an
 * explicitly chosen colour untouched.
 */
package com.meldelor.coin.lib.uikit.base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.layout.FancyFrameLayout
import com.meldelor.coin.lib.uikit.color.CommonColor
import com.meldelor.coin.lib.uikit.common.SafeAreaLayout

abstract class FancyFrameLayoutWidget : FancyFrameLayout {
    /**
     * Set true only through setFancyBackgroundColor; it decides whether style changes may
     * overwrite the background.
     */
    private var backgroundColorSet = false

    private var safeAreaLayout: SafeAreaLayout? = null
    private var topDividerView: View? = null
    private var backgroundImageView: AppCompatImageView? = null
    private var bottomDividerView: View? = null

    /**
     * Built in code, this widget neither inflates its layout nor reads attributes, so the
     * child-view fields stay null and every setter below does nothing.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) applyAttributes(context, attrs)
    }

    /**
     * getLayoutResId is called here during the base construction, before subclass fields exist, so
     * its override should return a fixed resource. Child lookups must precede the attribute steps
     * because the setters act on those fields.
     */
    private fun applyAttributes(context: Context, set: AttributeSet) {
        inflate(context, getLayoutResId(), this)
        val xmlValues = context.obtainStyledAttributes(set, R.styleable.FancyFrameLayoutWidget)

        try {
            safeAreaLayout = findViewById(R.id.fancyInternalSafeAreaLayout)

            backgroundImageView = findViewById(R.id.fancyInternalBackgroundImageView)
            topDividerView = findViewById(R.id.fancyInternalTopDividerView)
            bottomDividerView = findViewById(R.id.fancyInternalBottomDividerView)

            // A missing fancyKeepSafeArea is treated as true, keeping the status-bar padding by
            // default.
            with(R.styleable.FancyFrameLayoutWidget_fancyKeepSafeArea) {
                if (xmlValues.hasValue(this)) {
                    val keepSafeArea = xmlValues.getBoolean(this, true)
                    setKeepSafeArea(keepSafeArea)
                } else {
                    setKeepSafeArea(true)
                }
            }

            // XML colour marks the background as set; the fallback path paints
            // getDefaultBackgroundColor() with the flag left false. Example: no attribute, then a
            // later style override replaces it with the default for the new isLight() value.
            with(R.styleable.FancyFrameLayoutWidget_fancyBackgroundColor) {
                if (xmlValues.hasValue(this)) {
                    val backgroundColor = xmlValues.getColor(this, Color.TRANSPARENT)
                    setFancyBackgroundColor(backgroundColor)
                } else {
                    applyBackgroundColor(getDefaultBackgroundColor(), false)
                }
            }

            // Without this attribute the image view keeps whatever image the inflated layout gave
            // it.
            with(R.styleable.FancyFrameLayoutWidget_fancyBackgroundImage) {
                if (xmlValues.hasValue(this)) {
                    val backgroundImage =
                        xmlValues.getResourceId(this, 1)
                    setFancyBackgroundImage(backgroundImage)
                }
            }

            with(R.styleable.FancyFrameLayoutWidget_fancyShowTopDivider) {
                if (xmlValues.hasValue(this)) {
                    val showTopDivider = xmlValues.getBoolean(this, false)
                    setFancyShowTopDivider(showTopDivider)
                } else {
                    setFancyShowTopDivider(shouldShowTopDividerByDefault())
                }
            }

            // When absent, the overridable default decides, which hides the divider unless a
            // subclass returns true.
            with(R.styleable.FancyFrameLayoutWidget_fancyShowBottomDivider) {
                if (xmlValues.hasValue(this)) {
                    val showBottomDivider = xmlValues.getBoolean(this, false)
                    setFancyShowBottomDivider(showBottomDivider)
                } else {
                    setFancyShowBottomDivider(shouldShowBottomDividerByDefault())
                }
            }


        } catch (e: Exception) {
            // Logged only; remaining attributes are not applied, but the widget is still
            // constructed and the array still recycled.
            e.printStackTrace()
        } finally {
            xmlValues.recycle()
        }
    }

    fun setFancyBackgroundColor(@ColorInt color: Int) {
        applyBackgroundColor(color, true)
    }

    fun setFancyBackgroundImage(@DrawableRes imageRes: Int) {
        backgroundImageView?.setImageResource(imageRes)
    }

    /**
     * GONE removes the divider from layout, not just from view.
     */
    open fun setFancyShowTopDivider(show: Boolean) {
        topDividerView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun setFancyShowBottomDivider(show: Boolean) {
        bottomDividerView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    protected open fun getDefaultBackgroundColor(): Int {
        return CommonColor.backgroundColor(context, isLight())
    }

    protected open fun shouldShowTopDividerByDefault(): Boolean {
        return false
    }

    protected open fun shouldShowBottomDividerByDefault(): Boolean {
        return false
    }

    private fun applyBackgroundColor(color: Int, isSet: Boolean) {
        backgroundColorSet = isSet
        backgroundImageView?.setBackgroundColor(color)
    }

    /**
     * The inflated layout must contain the fancyInternal ids for the setters to reach their
     * children.
     */
    abstract fun getLayoutResId(): Int

    fun setKeepSafeArea(keepArea: Boolean) {
        safeAreaLayout?.setStatusBarPadding(keepArea)
    }

    /**
     * Repaints the background only when no colour was set explicitly; dividers always take the
     * divider colour for isLight().
     */
    override fun applyLightStyle() {
        if (!backgroundColorSet) {
            backgroundImageView?.setBackgroundColor(getDefaultBackgroundColor())
        }
        topDividerView?.setBackgroundColor(CommonColor.dividerColor(context, isLight()))
        bottomDividerView?.setBackgroundColor(
            CommonColor.dividerColor(
                context,
                isLight()
            )
        )
    }

    /**
     * Identical steps to applyLightStyle; results differ only through isLight().
     */
    override fun applyDarkStyle() {
        if (!backgroundColorSet) {
            backgroundImageView?.setBackgroundColor(getDefaultBackgroundColor())
        }
        topDividerView?.setBackgroundColor(CommonColor.dividerColor(context, isLight()))
        bottomDividerView?.setBackgroundColor(
            CommonColor.dividerColor(
                context,
                isLight()
            )
        )
    }
}
