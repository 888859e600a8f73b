/*
 * Builds background drawables for a normal, a pressed and a selected state of one view and swaps
 * them onto it. Colors, stroke width and corner radii live in fields. solid, pressed and selected
 * pass them through buildDrawable, which reuses or creates a GradientDrawable, while
 * normalGradient and selectedGradient always create new gradient drawables. Corner and stroke
 * values are read at build time, so they must be set before the drawables they should shape.
 * loadAttributes fills everything from XML, and applyState or the apply methods then put one
 * stored drawable on the view's background.
 */
package com.meldelor.coin.lib.widgets.helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.meldelor.coin.lib.widgets.R

class WPTShapeHelper(
    shapeView: View
) {
    private val view = shapeView
    private var normalDrawable: Drawable? = null
    private var pressedDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    /**
     * A value of 0 means unset throughout: buildDrawable falls back to this field when a pressed
     * or selected fill is 0.
     */
    private var solidColor = 0X00000000
    private var strokeColor = 0X00000000
    private var strokeWidth = 0
    private var cornerRadius = 0f
    /**
     * Eight values, an x and a y radius per corner; used only when cornerRadius is 0 and the array
     * has exactly 8 entries.
     */
    private var cornerRadii: FloatArray? = null

    fun getSolidColor(): Int {
        return solidColor
    }

    fun getStrokeColor(): Int {
        return strokeColor
    }

    private fun buildDrawable(
        src: Drawable?,
        strokeColor: Int,
        solidColor: Int
    ): Drawable? {
        // With both colors 0 the source comes back unchanged, so a state that was never given a
        // drawable stays null and applyState skips it.
        if (solidColor == 0 && strokeColor == 0) {
            return src
        }

        // Reusing an existing GradientDrawable makes repeated calls update one instance; a null
        // source or any other drawable type is replaced by a new GradientDrawable.
        val gradientDrawable = (src as? GradientDrawable) ?: GradientDrawable()

        // A single radius wins over per-corner radii.
        if (cornerRadius > 0f) {
            gradientDrawable.cornerRadius = cornerRadius
        } else if (cornerRadii != null && cornerRadii!!.size == 8) {
            gradientDrawable.cornerRadii = cornerRadii
        }

        // In solid() the fields already hold the new colors, so this fallback only matters for
        // pressed and selected: pressed(red, 0) fills with the normal solidColor and strokes red.
        val finalSolidColor = if (solidColor == 0) this.solidColor else solidColor
        val finalStrokeColor = if (strokeColor == 0) this.strokeColor else strokeColor

        // With strokeWidth 0 no stroke is drawn, so a stroke color alone shows nothing.
        gradientDrawable.setStroke(strokeWidth, finalStrokeColor)
        gradientDrawable.setColor(finalSolidColor)
        return gradientDrawable
    }

    /**
     * 渐变
     * @param type      类型    1：从左到右    2：从上到下
     * @param color1    color1
     * @param color2    color2
     * @param color3    color3
     * @return          this
     */
    fun normalGradient(type: Int, color1: Int, color2: Int, color3: Int): WPTShapeHelper {
        // Each call replaces normalDrawable, dropping any solid fill built before; a type other
        // than 1 or 2 leaves it as it was.
        if (type == 1) {
            // A zero middle color gives two stops, e.g. (red, 0, blue) becomes [red, blue].
            normalDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                if (color2 != 0) intArrayOf(color1, color2, color3) else intArrayOf(color1, color3)
            )
            if (cornerRadius > 0f) {
                (normalDrawable as GradientDrawable).cornerRadius = cornerRadius
            } else if (cornerRadii != null && cornerRadii!!.size == 8) {
                (normalDrawable as GradientDrawable).cornerRadii = cornerRadii
            }
        } else if (type == 2) {
            normalDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                if (color2 != 0) intArrayOf(color1, color2, color3) else intArrayOf(color1, color3)
            )
            if (cornerRadius > 0f) {
                (normalDrawable as GradientDrawable).cornerRadius = cornerRadius
            } else if (cornerRadii != null && cornerRadii!!.size == 8) {
                (normalDrawable as GradientDrawable).cornerRadii = cornerRadii
            }
        }
        // Uses the stored width and color, so setStrokeWidth and solid or setStrokeColor must run
        // first for the border to appear.
        if (strokeWidth > 0 && strokeColor != 0) {
            (normalDrawable as GradientDrawable).setStroke(strokeWidth, strokeColor)
        }
        return this
    }

    /**
     * 实心颜色
     * @param stroke        描边颜色
     * @param solid         填充颜色
     * @return              this
     */
    fun solid(
        stroke: Int,
        solid: Int
    ): WPTShapeHelper {
        // Stored before building so later gradients reuse this stroke and pressed and selected
        // builds fall back to these colors.
        this.strokeColor = stroke
        this.solidColor = solid
        normalDrawable = buildDrawable(
            src = normalDrawable,
            strokeColor = stroke,
            solidColor = solid
        )
        return this
    }

    /**
     * Sets the background at once, whatever the view's current state.
     */
    fun applyNormal() {
        setNormalDrawable(normalDrawable)
    }

    fun setNormalDrawable(drawable: Drawable?) {
        // A null argument leaves both the stored drawable and the background unchanged.
        if (drawable == null) {
            return
        }
        this.normalDrawable = drawable
        if (normalDrawable != null) {
            view.background = normalDrawable
        }
    }

    /**
     * Unlike solid, the stored colors are left alone; zero arguments fall back to the normal
     * state's colors inside buildDrawable.
     */
    fun pressed(
        stroke: Int,
        solid: Int
    ): WPTShapeHelper {
        pressedDrawable = buildDrawable(
            src = pressedDrawable,
            strokeColor = stroke,
            solidColor = solid
        )
        return this
    }

    fun applyPressed() {
        setPressedDrawable(pressedDrawable)
    }

    fun setPressedDrawable(drawable: Drawable?) {
        if (drawable == null) {
            return
        }
        this.pressedDrawable = drawable
        if (pressedDrawable != null) {
            view.background = pressedDrawable
        }
    }

    /**
     * Only stored; drawables already built keep their corners until rebuilt, unlike the
     * four-corner overload.
     */
    fun setCornerRadius(corner: Float): WPTShapeHelper {
        this.cornerRadius = corner
        return this
    }

    fun setCornerRadii(corners: FloatArray?): WPTShapeHelper {
        this.cornerRadii = corners
        return this
    }

    fun selected(
        stroke: Int,
        solid: Int
    ): WPTShapeHelper {
        selectedDrawable = buildDrawable(
            src = selectedDrawable,
            strokeColor = stroke,
            solidColor = solid
        )
        return this
    }

    fun applySelected() {
        setSelectedDrawable(selectedDrawable)
    }

    fun setSelectedDrawable(drawable: Drawable?) {
        if (drawable == null) {
            return
        }
        this.selectedDrawable = drawable
        if (selectedDrawable != null) {
            view.background = selectedDrawable
        }
    }

    fun selectedGradient(type: Int, color1: Int, color2: Int, color3: Int): WPTShapeHelper {
        // Without a start or an end color no gradient is built and any earlier selected drawable
        // is kept.
        if (color1 == 0 && color3 == 0) {
            return this
        }
        // No stroke is applied here, unlike normalGradient.
        if (type == 1) {
            selectedDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                if (color2 != 0) intArrayOf(color1, color2, color3) else intArrayOf(color1, color3)
            )
            if (cornerRadius > 0) {
                (selectedDrawable as GradientDrawable).cornerRadius = cornerRadius
            } else if (cornerRadii != null && cornerRadii!!.size == 8) {
                (selectedDrawable as GradientDrawable).cornerRadii = cornerRadii
            }
        } else if (type == 2) {
            selectedDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                if (color2 != 0) intArrayOf(color1, color2, color3) else intArrayOf(color1, color3)
            )
            if (cornerRadius > 0) {
                (selectedDrawable as GradientDrawable).cornerRadius = cornerRadius
            } else if (cornerRadii != null && cornerRadii!!.size == 8) {
                (selectedDrawable as GradientDrawable).cornerRadii = cornerRadii
            }
        }
        return this
    }

    fun setStrokeColor(color: Int): WPTShapeHelper {
        this.strokeColor = color
        // Rebuilds the normal drawable through buildDrawable, whose setColor call replaces any
        // gradient colors on it with the single fill color.
        solid(color, solidColor)
        return this
    }

    /**
     * Only stored; it takes effect on drawables built afterwards.
     */
    fun setStrokeWidth(width: Int): WPTShapeHelper {
        this.strokeWidth = width
        return this
    }

    /**
     * Reads the WPTShapeView attributes and shows the normal drawable. Without any shape attribute
     * the background from android:background is kept as the normal drawable.
     */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0) {
        val typedArray = view.context.obtainStyledAttributes(attrs, R.styleable.WPTShapeView, defStyleAttr, 0)
        // Width and corners are read before any build call, because solid, normalGradient, pressed
        // and selected read these fields while building.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.WPTShapeView_shape_strokeWidth, 0)
        cornerRadius = typedArray.getDimension(R.styleable.WPTShapeView_shape_radius, 0f)
        val topLeft = typedArray.getDimension(R.styleable.WPTShapeView_shape_topLeftRadius, 0f)
        val topRight = typedArray.getDimension(R.styleable.WPTShapeView_shape_topRightRadius, 0f)
        val bottomRight = typedArray.getDimension(R.styleable.WPTShapeView_shape_bottomRightRadius, 0f)
        val bottomLeft = typedArray.getDimension(R.styleable.WPTShapeView_shape_bottomLeftRadius, 0f)
        if (topLeft > 0f || topRight > 0f || bottomRight > 0f || bottomLeft > 0f) {
            // Each corner's value is repeated as its x and y radius, in GradientDrawable order
            // top-left, top-right, bottom-right, bottom-left.
            cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
        solid(
            typedArray.getColor(R.styleable.WPTShapeView_shape_strokeColor, 0),
            typedArray.getColor(R.styleable.WPTShapeView_shape_solidColor, 0)
        )
        val gradientType = typedArray.getInt(R.styleable.WPTShapeView_shape_gradientType, 0)
        if (gradientType != 0) {
            // Runs after solid, so a gradient type replaces the solid normal drawable but keeps
            // its stroke.
            normalGradient(
                gradientType,
                typedArray.getColor(R.styleable.WPTShapeView_shape_gradientStartColor, 0),
                typedArray.getColor(R.styleable.WPTShapeView_shape_gradientCenterColor, 0),
                typedArray.getColor(R.styleable.WPTShapeView_shape_gradientEndColor, 0)
            )
        }
        pressed(
            typedArray.getColor(R.styleable.WPTShapeView_shape_pressedStrokeColor, 0),
            typedArray.getColor(R.styleable.WPTShapeView_shape_pressedSolidColor, 0)
        )
        selected(
            typedArray.getColor(R.styleable.WPTShapeView_shape_selectedStrokeColor, 0),
            typedArray.getColor(R.styleable.WPTShapeView_shape_selectedSolidColor, 0)
        )
        // The selected gradient follows the normal gradient's direction, defaulting to left to
        // right (1) when none is set.
        selectedGradient(
            if (gradientType != 0) gradientType else 1,
            typedArray.getColor(R.styleable.WPTShapeView_shape_selectedGradientStartColor, 0),
            typedArray.getColor(R.styleable.WPTShapeView_shape_selectedGradientCenterColor, 0),
            typedArray.getColor(R.styleable.WPTShapeView_shape_selectedGradientEndColor, 0)
        )
        // Every attribute is read before recycle, after which the array must not be used.
        typedArray.recycle()
        // Still null only when no shape color or gradient was given.
        if (normalDrawable == null) {
            // mutate() keeps later color changes off the drawable resource shared with other views
            normalDrawable = view.background?.mutate()
        }
        // Matches the first background to the view's state at load time.
        applyState(view.isPressed, view.isSelected)
    }

    /**
     * Shows the pressed drawable while pressed, else the selected one while selected, else the
     * normal one; a state without its own drawable falls back to the next.
     */
    fun applyState(pressed: Boolean, selected: Boolean) {
        when {
            // Pressed is checked first, so a view both pressed and selected shows the pressed
            // drawable.
            pressed && pressedDrawable != null -> applyPressed()
            selected && selectedDrawable != null -> applySelected()
            normalDrawable != null -> view.background = normalDrawable
        }
    }

    /**
     * Per-corner radii in pixels; they replace a single radius and rebuild the normal drawable.
     */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float): WPTShapeHelper {
        // Zeroing the single radius lets the per-corner radii win in later builds.
        cornerRadius = 0f
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        (normalDrawable as? GradientDrawable)?.cornerRadii = cornerRadii
        return this
    }

    companion object
}
