/*
 * Serves as an abstract ConstraintLayout base whose subclass names a layout that is inflated into
 * the widget itself. During construction, applyAttributes inflates that layout, finds the internal
 * safe-area, background image and divider children by fixed ids, then passes each XML attribute,
 * or a default, to the matching public setter. The backgroundColorSet flag links construction,
 * setFancyBackgroundColor and the style overrides: only while it is false do the overrides repaint
 * the background with the theme default. Divider colours are refreshed on every style change.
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
import com.meldelor.coin.lib.uikit.base.layout.FancyConstraintLayout
import com.meldelor.coin.lib.uikit.color.CommonColor
import com.meldelor.coin.lib.uikit.common.SafeAreaLayout

abstract class FancyConstraintLayoutWidget : FancyConstraintLayout {
    /**
     * True once XML or a caller has chosen a background colour; while false, the background
     * follows getDefaultBackgroundColor on style changes.
     */
    private var backgroundColorSet = false

    /**
     * These child views are found by id after inflation; any id missing from the layout leaves its
     * field null, turning the matching setter into a no-op.
     */
    private var safeAreaLayout: SafeAreaLayout? = null
    private var topDividerView: View? = null
    private var backgroundImageView: AppCompatImageView? = null
    private var bottomDividerView: View? = null

    constructor(context: Context) : super(context) {
        // A widget built in code inflates the same layout with default attribute values.
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With null attrs nothing is inflated or looked up, so the child-view fields stay null and
        // the setters do nothing.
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
     * getLayoutResId runs here, before any subclass constructor body, so overrides should return a
     * constant rather than read subclass fields. Lookups come before attribute parsing because
     * every setter writes through those fields.
     */
    private fun applyAttributes(context: Context, set: AttributeSet?) {
        inflate(context, getLayoutResId(), this)
        val xmlValues = context.obtainStyledAttributes(set, R.styleable.FancyConstraintLayoutWidget)

        try {
            safeAreaLayout = findViewById(R.id.fancyInternalSafeAreaLayout)

            backgroundImageView = findViewById(R.id.fancyInternalBackgroundImageView)
            topDividerView = findViewById(R.id.fancyInternalTopDividerView)
            bottomDividerView = findViewById(R.id.fancyInternalBottomDividerView)

            with(R.styleable.FancyConstraintLayoutWidget_fancyKeepSafeArea) {
                if (xmlValues.hasValue(this)) {
                    val keepSafeArea = xmlValues.getBoolean(this, true)
                    setKeepSafeArea(keepSafeArea)
                } else {
                    setKeepSafeArea(true)
                }
            }

            // An XML colour goes through setFancyBackgroundColor and locks the background; with no
            // attribute, the default is painted with the flag left false. Example: no
            // fancyBackgroundColor, then each later style override repaints with
            // getDefaultBackgroundColor().
            with(R.styleable.FancyConstraintLayoutWidget_fancyBackgroundColor) {
                if (xmlValues.hasValue(this)) {
                    val backgroundColor = xmlValues.getColor(this, Color.TRANSPARENT)
                    setFancyBackgroundColor(backgroundColor)
                } else {
                    applyBackgroundColor(getDefaultBackgroundColor(), false)
                }
            }

            with(R.styleable.FancyConstraintLayoutWidget_fancyBackgroundImage) {
                if (xmlValues.hasValue(this)) {
                    val backgroundImage =
                        xmlValues.getResourceId(this, 1)
                    setFancyBackgroundImage(backgroundImage)
                }
            }

            // Absent divider attributes defer to the overridable defaults, false here, so dividers
            // stay hidden unless XML or a subclass says otherwise.
            with(R.styleable.FancyConstraintLayoutWidget_fancyShowTopDivider) {
                if (xmlValues.hasValue(this)) {
                    val showTopDivider = xmlValues.getBoolean(this, false)
                    setFancyShowTopDivider(showTopDivider)
                } else {
                    setFancyShowTopDivider(shouldShowTopDividerByDefault())
                }
            }

            with(R.styleable.FancyConstraintLayoutWidget_fancyShowBottomDivider) {
                if (xmlValues.hasValue(this)) {
                    val showBottomDivider = xmlValues.getBoolean(this, false)
                    setFancyShowBottomDivider(showBottomDivider)
                } else {
                    setFancyShowBottomDivider(shouldShowBottomDividerByDefault())
                }
            }


        } catch (e: Exception) {
            // A failure is only logged; attributes after the failing one are skipped and
            // construction continues.
            e.printStackTrace()
        } finally {
            // Runs whether or not parsing threw, so the TypedArray is always returned.
            xmlValues.recycle()
        }
    }

    fun setFancyBackgroundAlpha(alpha: Float){
        backgroundImageView?.alpha = alpha
    }

    fun setFancyBackgroundColor(@ColorInt color: Int) {
        applyBackgroundColor(color, true)
    }

    fun setFancyBackgroundImage(@DrawableRes imageRes: Int) {
        backgroundImageView?.setImageResource(imageRes)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no layout space.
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

    /**
     * Only setFancyBackgroundColor passes true; the default path passes false so the background
     * stays under style control.
     */
    private fun applyBackgroundColor(color: Int, isSet: Boolean) {
        backgroundColorSet = isSet
        backgroundImageView?.setBackgroundColor(color)
    }

    abstract fun getLayoutResId(): Int

    fun setKeepSafeArea(keepArea: Boolean) {
        safeAreaLayout?.setStatusBarPadding(keepArea)
    }

    /**
     * An explicitly set background colour survives this call; dividers are recoloured for the
     * current isLight() value either way.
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
