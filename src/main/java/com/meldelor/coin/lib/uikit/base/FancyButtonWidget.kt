/*
 * Builds a styled button from an inflated layout. The constructors inflate a layout supplied by
 * the subclass and read styled attributes into three per-state color maps, for background, text
 * and border. Each render then builds a StateListDrawable of GradientDrawables for the background
 * and a ColorStateList for the inner text view, from the current enabled and clickable flags and
 * the corner settings. The overridden setEnabled and setClickable map those two flags onto a
 * ButtonState and re-render only when that state changes. Text colors must be loaded before border
 * colors, because ghost borders copy them, and every color must be loaded before the final render,
 * or the maps yield 0.
 */
package com.meldelor.coin.lib.uikit.base

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.layout.FancyConstraintLayout
import com.meldelor.coin.lib.uikit.util.ColorUtil
import com.meldelor.coin.lib.uikit.util.DipUtil

/**
 * Subclasses supply only layoutId. They may also override the protected getters at the bottom to
 * change the colors, radii or border width that every render uses.
 */
abstract class FancyButtonWidget : FancyConstraintLayout {

    /**
     * The code is the integer read from fancyButtonTextStyle. fromCode uses first, which throws
     * NoSuchElementException when no constant has that code.
     */
    enum class TextStyle(val code: Int) {
        NORMAL(0),
        BOLD(1);

        companion object {
            fun fromCode(code: Int): TextStyle {
                return values().first { it.code == code }
            }
        }
    }

    /**
     * NONE gives square corners, ROUND uses cornerRadius, and OVAL uses half the current height.
     * fromCode throws NoSuchElementException for an unknown code, the same way TextStyle's does.
     */
    enum class CornerType(val code: Int) {
        NONE(0),
        ROUND(1),
        OVAL(2);

        companion object {
            fun fromCode(code: Int): CornerType {
                return values().first { it.code == code }
            }
        }
    }

    /**
     * These are the keys of the three color maps. Only DEFAULT, CLICK_DISABLE and DISABLE are ever
     * stored in buttonState. PRESSED exists only as a color key, because pressing is handled by
     * the entries of the state lists.
     */
    enum class ButtonState {
        DEFAULT,
        PRESSED,
        CLICK_DISABLE,
        DISABLE
    }

    private var buttonTextView: AppCompatTextView? = null
    /**
     * Set from fancyButtonType and read only by the color loaders, which run during construction,
     * so it has no effect after construction.
     */
    private var isGhost: Boolean = false
    /**
     * When false, each state copies the DEFAULT text and border color, and for solid buttons the
     * DEFAULT background too. The button then looks the same pressed, disabled or click-disabled.
     */
    private var isStateEnable: Boolean = true
    /**
     * Holds the last state given to setButtonState. It is used only to skip repeated renders; the
     * colors are picked from isEnabled and isClickable instead.
     */
    private var buttonState: ButtonState = ButtonState.DEFAULT
    private var cornerType: CornerType = CornerType.NONE
    /**
     * Pixel radius, used only when cornerType is ROUND.
     */
    private var cornerRadius: Int = 0
    private var textStyle: TextStyle = TextStyle.NORMAL
    /**
     * Stroke width in pixels. When a constructor loads attributes, the 1 is replaced by the
     * fancy_button_border_width dimension or the XML value.
     */
    private var borderWidth: Int = 1
    /**
     * Per-state colors filled by the load functions. A missing key reads as 0, which is fully
     * transparent.
     */
    private val backgroundColors = mutableMapOf<ButtonState, Int>()
    private val textColors = mutableMapOf<ButtonState, Int>()
    private val borderColors = mutableMapOf<ButtonState, Int>()

    // region XML Custom Attributes
    private var enabledFlag: Boolean = true // isEnabled
    /**
     * Both flags mirror the last value given to setEnabled or setClickable. They hold the XML
     * values until initAttributes applies them, after the other attributes are read.
     */
    private var clickableFlag: Boolean = true // isClickable
    // endregion

    constructor(context: Context) : super(context) {
        // Without an AttributeSet, only the layout, the default dimensions and the theme's styled
        // attributes are used. isGhost and isStateEnable keep their field defaults, so the result
        // is a solid button with state colors.
        inflate(context, layoutId, this)
        buttonTextView = findViewById(R.id.fancyInternalButtonTextView)
        // A clickable child would consume touches meant for this layout. A non-clickable child
        // also receives this layout's pressed state, which the text ColorStateList needs to show
        // its pressed color.
        buttonTextView?.isClickable = false
        isFocusable = true
        isClickable = true
        cornerRadius = DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_corner)
        borderWidth = DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_border_width)
        // Context.obtainStyledAttributes(int[]) reads these attributes from the current theme
        // only. The TypedArray must be recycled, hence the finally block.
        val a = context.obtainStyledAttributes(R.styleable.FancyButtonWidget)
        try {
            loadBackgroundColors(a, isGhost)
            loadTextColors(a, isGhost)
            loadBorderColors(a, isGhost)
            // There is no catch here, unlike in initAttributes, so an exception from a loader
            // propagates out of the constructor.
            updateAppearance()
        } finally {
            a.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let { initAttributes(context, it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let { initAttributes(context, it) }
    }

    /**
     * This is read by the constructors through inflate, before subclass property initializers have
     * run. Implementations should therefore return a constant from a getter rather than from a
     * stored field.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The OVAL radius is height / 2, and the height is 0 when the constructor first renders. The
     * first layout pass, where oldh is 0, is what gives the real radius: for example, a height of
     * 96 px yields a radius of 48 px and fully rounded ends.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // 当高度变化且圆角类型为OVAL时重新应用样式
        if (h != oldh && cornerType == CornerType.OVAL) {
            updateAppearance()
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Each attribute is applied only if present; otherwise the field default is kept. The enabled
     * and clickable flags are applied after everything else, then the colors load, then one final
     * render runs.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // The layout must contain the view with id fancyInternalButtonTextView. If it doesn't,
        // buttonTextView stays null and every text call becomes a no-op. The single-argument
        // constructor inflates the same layout without reading XML attributes.
        inflate(context, layoutId, this)
        buttonTextView = findViewById(R.id.fancyInternalButtonTextView)
        buttonTextView?.isClickable = false

        // These setters run through the overrides below. Any render they trigger uses color maps
        // that are still empty, and the final updateAppearance replaces it.
        isFocusable = true
        isClickable = true
        isEnabled = true

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.FancyButtonWidget)
        try {
            // Button Type
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonType)) {
                // Only the value 1 marks a ghost button; any other code leaves a solid button.
                isGhost = a.getInt(R.styleable.FancyButtonWidget_fancyButtonType, 0) == 1
            }

            // Color State Type
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonStateEnable)) {
                isStateEnable = a.getBoolean(R.styleable.FancyButtonWidget_fancyButtonStateEnable, true)
            }

            // Button Text
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonText)) {
                buttonTextView?.text = a.getString(R.styleable.FancyButtonWidget_fancyButtonText)
            }

            // Enabled
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonEnable)) {
                enabledFlag = a.getBoolean(R.styleable.FancyButtonWidget_fancyButtonEnable, true)
            }

            // Clickable
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonClickable)) {
                clickableFlag = a.getBoolean(R.styleable.FancyButtonWidget_fancyButtonClickable, true)
            }

            // Internal Padding
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonInternalPadding) &&
                a.getBoolean(R.styleable.FancyButtonWidget_fancyButtonInternalPadding, false)) {
                // Both checks are needed: the attribute must be present and true. When it is false
                // or absent, the existing padding is left untouched.
                setPadding(
                    DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_padding_start),
                    DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_padding_top),
                    DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_padding_end),
                    DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_padding_bottom)
                )
            }

            // Text Style
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonTextStyle)) {
                // An unknown code makes fromCode throw. The catch below then handles it, and every
                // later attribute is skipped, including the colors and the final render.
                textStyle = TextStyle.fromCode(
                    a.getInt(
                        R.styleable.FancyButtonWidget_fancyButtonTextStyle,
                        TextStyle.NORMAL.code
                    )
                )
                // Only the text view's typeface changes; textStyle is not read again after this.
                when (textStyle) {
                    TextStyle.NORMAL -> buttonTextView?.typeface = Typeface.DEFAULT
                    TextStyle.BOLD -> buttonTextView?.typeface = Typeface.DEFAULT_BOLD
                }
            }

            // Text Size
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonTextSize)) {
                // getDimensionPixelSize has already resolved sp or dp to pixels, so the size is
                // set with COMPLEX_UNIT_PX to avoid scaling it a second time.
                buttonTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(
                        R.styleable.FancyButtonWidget_fancyButtonTextSize,
                        DipUtil.dpToPx(context, 14f)
                    ).toFloat()
                )
            }

            // Corner Type
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonCornerType)) {
                cornerType = CornerType.fromCode(
                    a.getInt(
                        R.styleable.FancyButtonWidget_fancyButtonCornerType,
                        CornerType.NONE.code
                    )
                )
            }

            // Corner Radius
            cornerRadius = if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonCornerRadius)) {
                // Read whatever the cornerType is, but only ROUND uses it.
                a.getDimensionPixelSize(
                    R.styleable.FancyButtonWidget_fancyButtonCornerRadius,
                    DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_corner)
                )
            } else {
                DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_corner)
            }

            // Border Width
            borderWidth = DipUtil.getDimensionPixelSize(context, R.dimen.fancy_button_border_width)
            // Starts from the dimension resource, which the attribute then overrides. The same
            // resource also serves as the getDimensionPixelSize fallback.
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonBorderWidth)) {
                borderWidth = a.getDimensionPixelSize(
                    R.styleable.FancyButtonWidget_fancyButtonBorderWidth,
                    borderWidth
                )
            }

            // Applied through the overridden setters, so buttonState is brought in line with the
            // XML enabled and clickable pair here.
            isEnabled = enabledFlag
            isClickable = clickableFlag

            // Load Colors
            loadBackgroundColors(a, isGhost)
            // Text colors must load before border colors. Ghost borders default to the text
            // colors, and loading the borders first would leave them at 0.
            loadTextColors(a, isGhost)
            loadBorderColors(a, isGhost)

            // The setters above may already have rendered while the color maps were empty, with
            // every lookup returning 0. This call renders with the loaded colors.
            updateAppearance()
        } catch (ex: Exception) {
            // A failure while reading attributes is only printed. The view keeps whatever was set
            // before the failure.
            ex.printStackTrace()
        } finally {
            a.recycle()
        }
    }

    override fun setClickable(clickable: Boolean) {
        // super runs first so that isClickable, which the render functions read, already holds the
        // new value when setButtonState re-renders.
        super.setClickable(clickable)
        clickableFlag = clickable

        // The mapping is: clickable and enabled gives DEFAULT, not clickable but enabled gives
        // CLICK_DISABLE, and disabled always gives DISABLE. setEnabled uses the same table, so the
        // two setters agree.
        if(clickable) {
            setButtonState(if (isEnabled) ButtonState.DEFAULT else ButtonState.DISABLE)
        } else {
            setButtonState(if(isEnabled) ButtonState.CLICK_DISABLE else ButtonState.DISABLE)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledFlag = enabled
        // The text view gets the same enabled flag because its ColorStateList is resolved against
        // the text view's own state. This is how it picks the DISABLE entry.
        buttonTextView?.isEnabled = enabled

        if(enabled) {
            setButtonState(if (isClickable) ButtonState.DEFAULT else ButtonState.CLICK_DISABLE)
        } else {
            setButtonState(ButtonState.DISABLE)
        }
    }

    /**
     * Re-renders only when the state changes. For example, calling setEnabled(true) twice on a
     * clickable button renders once.
     */
    private fun setButtonState(state: ButtonState) {
        if (buttonState == state) return
        buttonState = state
        updateAppearance()
    }

    /**
     * Builds a new drawable and a new color list on each call instead of changing the existing
     * ones.
     */
    private fun updateAppearance() {
        background = createBackground()
        buttonTextView?.setTextColor(createTextColors())
    }

    fun setText(text: CharSequence?) {
        // Null is shown as empty text.
        buttonTextView?.text = text ?: ""
    }

    /**
     * StateListDrawable uses the first entry whose state set matches the view, so the catch-all
     * empty set must be added last. An enabled button that is not clickable gets a single
     * catch-all CLICK_DISABLE entry, so presses never change its look.
     */
    private fun createBackground(): StateListDrawable {
        return StateListDrawable().apply {
            val radii = getCornerRadii()
            val width = getBorderWidth()

            when {
                !isClickable && isEnabled -> {
                    addState(
                        intArrayOf(),
                        createStateDrawable(
                            getBackgroundColor(ButtonState.CLICK_DISABLE),
                            radii,
                            width,
                            getBorderColor(ButtonState.CLICK_DISABLE)
                        )
                    )
                }
                else -> {
                    // Matches any disabled state, including a disabled view that is also pressed.
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        createStateDrawable(
                            getBackgroundColor(ButtonState.DISABLE),
                            radii,
                            width,
                            getBorderColor(ButtonState.DISABLE)
                        )
                    )

                    // Requires both pressed and enabled. It is listed before the catch-all so that
                    // it wins while the button is pressed.
                    addState(
                        intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                        createStateDrawable(
                            getBackgroundColor(ButtonState.PRESSED),
                            radii,
                            width,
                            getBorderColor(ButtonState.PRESSED)
                        )
                    )

                    addState(
                        intArrayOf(),
                        createStateDrawable(
                            getBackgroundColor(ButtonState.DEFAULT),
                            radii,
                            width,
                            getBorderColor(ButtonState.DEFAULT)
                        )
                    )
                }
            }
        }
    }

    /**
     * Each state gets its own GradientDrawable, all built from the radii and width of one render.
     */
    private fun createStateDrawable(
        color: Int,
        radii: FloatArray,
        lineWidth: Int,
        borderColor: Int
    ): GradientDrawable {
        return GradientDrawable().apply {
            cornerRadii = radii
            // A border color of 0, the default for solid buttons, is fully transparent. No border
            // shows unless a border color attribute is set.
            setStroke(lineWidth, borderColor)
            setColor(color)
        }
    }

    /**
     * Follows the same rule and entry order as createBackground: disabled first, then pressed and
     * enabled, then the catch-all, because ColorStateList also takes the first matching set. An
     * enabled button that is not clickable gets one fixed color.
     */
    private fun createTextColors(): ColorStateList {
        return if (!isClickable && isEnabled) {
            ColorStateList.valueOf(getTextColor(ButtonState.CLICK_DISABLE))
        } else {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                intArrayOf()
            )
            val colors = intArrayOf(
                getTextColor(ButtonState.DISABLE),
                getTextColor(ButtonState.PRESSED),
                getTextColor(ButtonState.DEFAULT)
            )
            ColorStateList(states, colors)
        }
    }

    /**
     * Ghost buttons ignore every background attribute and isStateEnable, so all four states are
     * transparent. Otherwise DEFAULT comes from its attribute or the default resource. The other
     * states come from their own attribute and resource pairs, or copy DEFAULT when state colors
     * are off.
     */
    private fun loadBackgroundColors(a: TypedArray, isGhost: Boolean) {
        val defaultBgColor = if (isGhost) {
            ColorUtil.getColorResource(context, R.color.fancy_transparent)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_button_background_default)
        }

        if (isGhost) {
            backgroundColors[ButtonState.DEFAULT] = ColorUtil.getColorResource(context, R.color.fancy_transparent)
            backgroundColors[ButtonState.PRESSED] = ColorUtil.getColorResource(context, R.color.fancy_transparent)
            backgroundColors[ButtonState.CLICK_DISABLE] = ColorUtil.getColorResource(context, R.color.fancy_transparent)
            backgroundColors[ButtonState.DISABLE] = ColorUtil.getColorResource(context, R.color.fancy_transparent)
        } else {
            backgroundColors[ButtonState.DEFAULT] =
                if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonDefaultBackgroundColor)) {
                    a.getColor(
                        R.styleable.FancyButtonWidget_fancyButtonDefaultBackgroundColor,
                        defaultBgColor
                    )
                } else {
                    defaultBgColor
                }

            if (isStateEnable) {
                backgroundColors[ButtonState.PRESSED] =
                    if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonPressedBackgroundColor)) {
                        a.getColor(
                            R.styleable.FancyButtonWidget_fancyButtonPressedBackgroundColor,
                            ColorUtil.getColorResource(context, R.color.fancy_button_background_pressed)
                        )
                    } else {
                        ColorUtil.getColorResource(context, R.color.fancy_button_background_pressed)
                    }

                backgroundColors[ButtonState.CLICK_DISABLE] =
                    if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonClickDisableBackgroundColor)) {
                        a.getColor(
                            R.styleable.FancyButtonWidget_fancyButtonClickDisableBackgroundColor,
                            ColorUtil.getColorResource(
                                context,
                                R.color.fancy_button_background_click_disable
                            )
                        )
                    } else {
                        ColorUtil.getColorResource(context, R.color.fancy_button_background_click_disable)
                    }

                backgroundColors[ButtonState.DISABLE] =
                    if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonDisableBackgroundColor)) {
                        a.getColor(
                            R.styleable.FancyButtonWidget_fancyButtonDisableBackgroundColor,
                            ColorUtil.getColorResource(context, R.color.fancy_button_background_disable)
                        )
                    } else {
                        ColorUtil.getColorResource(context, R.color.fancy_button_background_disable)
                    }
            } else {
                // DEFAULT was assigned just above, so the ?: 0 fallback is not reached here.
                backgroundColors[ButtonState.PRESSED] = backgroundColors[ButtonState.DEFAULT] ?: 0
                backgroundColors[ButtonState.CLICK_DISABLE] = backgroundColors[ButtonState.DEFAULT] ?: 0
                backgroundColors[ButtonState.DISABLE] = backgroundColors[ButtonState.DEFAULT] ?: 0
            }
        }
    }

    /**
     * Unlike backgrounds, ghost buttons still honor the text color attributes. Being a ghost only
     * switches which resource colors serve as fallbacks. Each state takes its attribute if
     * present, and otherwise its resource default.
     */
    private fun loadTextColors(a: TypedArray, isGhost: Boolean) {
        val defaultTextColor = if (isGhost) {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_default_ghost)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_default)
        }

        val pressedTextColor = if (isGhost) {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_pressed_ghost)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_pressed)
        }

        val clickDisableTextColor = if (isGhost) {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_click_disable_ghost)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_click_disable)
        }

        val disableTextColor = if (isGhost) {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_disable_ghost)
        } else {
            ColorUtil.getColorResource(context, R.color.fancy_button_text_disable)
        }

        // Text Color
        textColors[ButtonState.DEFAULT] =
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonDefaultTextColor)) {
                a.getColor(
                    R.styleable.FancyButtonWidget_fancyButtonDefaultTextColor,
                    defaultTextColor
                )
            } else {
                defaultTextColor
            }

        // Pressed Text Color
        val tmpPressedTextColor =
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonPressedTextColor)) {
                a.getColor(
                    R.styleable.FancyButtonWidget_fancyButtonPressedTextColor,
                    pressedTextColor
                )
            } else {
                pressedTextColor
            }

        if (isStateEnable) {
            textColors[ButtonState.PRESSED] =
                tmpPressedTextColor

            // ClickDisable Text Color
            textColors[ButtonState.CLICK_DISABLE] =
                if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonClickDisableTextColor)) {
                    a.getColor(
                        R.styleable.FancyButtonWidget_fancyButtonClickDisableTextColor,
                        clickDisableTextColor
                    )
                } else {
                    clickDisableTextColor
                }

            // Disable Text Color
            textColors[ButtonState.DISABLE] =
                if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonDisableTextColor)) {
                    a.getColor(
                        R.styleable.FancyButtonWidget_fancyButtonDisableTextColor,
                        disableTextColor
                    )
                } else {
                    disableTextColor
                }
        } else {
            // With state colors off, the text looks the same in every state; for example, a
            // disabled button keeps its DEFAULT text color.
            textColors[ButtonState.PRESSED] = textColors[ButtonState.DEFAULT] ?: 0
            textColors[ButtonState.CLICK_DISABLE] = textColors[ButtonState.DEFAULT] ?: 0
            textColors[ButtonState.DISABLE] = textColors[ButtonState.DEFAULT] ?: 0
        }
    }

    /**
     * Border defaults are 0, which is transparent, for solid buttons and the matching text color
     * for ghost buttons. A ghost button thus gets an outline that follows its text color in each
     * state, which is why textColors must already be loaded.
     */
    private fun loadBorderColors(a: TypedArray, isGhost: Boolean) {
        val defaultBorderColor = if (isGhost) textColors[ButtonState.DEFAULT] ?: 0 else 0
        val pressedBorderColor = if (isGhost) textColors[ButtonState.PRESSED] ?: 0 else 0
        val clickDisableBorderColor = if (isGhost) textColors[ButtonState.CLICK_DISABLE] ?: 0 else 0
        val disableBorderColor = if (isGhost) textColors[ButtonState.DISABLE] ?: 0 else 0

        // Border Color
        borderColors[ButtonState.DEFAULT] =
            if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonDefaultBorderColor)) {
                a.getColor(
                    R.styleable.FancyButtonWidget_fancyButtonDefaultBorderColor,
                    defaultBorderColor
                )
            } else {
                defaultBorderColor
            }

        // This branch depends on isStateEnable, as the other two loaders do. With state colors
        // turned off, every border state copies DEFAULT.
        if (isStateEnable) {
            // Pressed Border Color
            borderColors[ButtonState.PRESSED] =
                if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonPressedBorderColor)) {
                    a.getColor(
                        R.styleable.FancyButtonWidget_fancyButtonPressedBorderColor,
                        pressedBorderColor
                    )
                } else {
                    pressedBorderColor
                }

            // ClickDisable Border Color
            borderColors[ButtonState.CLICK_DISABLE] =
                if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonClickDisableBorderColor)) {
                    a.getColor(
                        R.styleable.FancyButtonWidget_fancyButtonClickDisableBorderColor,
                        clickDisableBorderColor
                    )
                } else {
                    clickDisableBorderColor
                }

            // Disable Border Color
            borderColors[ButtonState.DISABLE] =
                if (a.hasValue(R.styleable.FancyButtonWidget_fancyButtonDisableBorderColor)) {
                    a.getColor(
                        R.styleable.FancyButtonWidget_fancyButtonDisableBorderColor,
                        disableBorderColor
                    )
                } else {
                    disableBorderColor
                }
        } else {
            borderColors[ButtonState.PRESSED] = borderColors[ButtonState.DEFAULT] ?: 0
            borderColors[ButtonState.CLICK_DISABLE] = borderColors[ButtonState.DEFAULT] ?: 0
            borderColors[ButtonState.DISABLE] = borderColors[ButtonState.DEFAULT] ?: 0
        }
    }

    /**
     * Open hooks read by every render; a subclass can override them to compute colors instead of
     * using the maps. A state missing from its map yields 0.
     */
    protected open fun getBackgroundColor(state: ButtonState): Int {
        return backgroundColors[state] ?: 0
    }

    protected open fun getTextColor(state: ButtonState): Int {
        return textColors[state] ?: 0
    }

    /**
     * Returns eight equal values: an x and y radius pair for each corner, as
     * GradientDrawable.cornerRadii expects. OVAL uses the current height, giving 0 before layout
     * and 40 for a view 80 px tall.
     */
    protected open fun getCornerRadii(): FloatArray {
        val radius: Float = when (cornerType) {
            CornerType.NONE -> 0f
            CornerType.ROUND -> cornerRadius.toFloat()
            CornerType.OVAL -> height / 2f
        }
        return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }

    /**
     * Read once per render and used for the stroke of every state.
     */
    protected open fun getBorderWidth(): Int = borderWidth

    protected open fun getBorderColor(state: ButtonState): Int {
        return borderColors[state] ?: 0
    }
}
