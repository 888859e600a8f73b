/*
 * Adds an icon to the text button's label, placed before, after, above or below the text, with a
 * separate look for each button state. When attributes are given, readAttributes fills three
 * state-keyed maps (resource id, icon name and tint) from XML. It then builds a StateListDrawable
 * for the internal image view and rewires the ConstraintSet that positions the image and the text.
 * Later calls to setEnabled or setClickable rebuild the drawable from the same maps, because the
 * drawable holds only the states that matched when it was built.
 */
package com.meldelor.coin.lib.uikit.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyButtonWidget.ButtonState
import com.meldelor.coin.lib.uikit.enums.IconGravity
import com.meldelor.coin.lib.uikit.util.DipUtil
import com.meldelor.coin.lib.uikit.util.FancyIcon
import com.meldelor.coin.lib.uikit.widget.FancyImageView

open class FancyIconButton : FancyTextButton {

    /**
     * This constructor reads no attributes, so iconView stays null and setClickable, setEnabled
     * and setButtonIconVisible leave the icon alone on such an instance.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let { readAttributes(context, it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        attrs?.let { readAttributes(context, it) }
    }

    /**
     * The layout must provide the fancyInternalButtonImageView and fancyInternalButtonTextView ids
     * that readAttributes looks up and constrains.
     */
    override val layoutId: Int
        get() = R.layout.fancy_layout_icon_button

    /**
     * Stays null until readAttributes finds it, so every later update uses a null-safe call.
     */
    private var iconView: FancyImageView? = null

    /**
     * 텍스트와 아이콘 사이의 여백을 나타냅니다.
     */
    private var iconMargin = 0

    /**
     * Per-state icon data filled by the readIcon methods. A missing key reads as 0 or an empty
     * name through the getters below.
     */
    private val iconResIds = mutableMapOf<ButtonState, Int>()
    private val iconNames = mutableMapOf<ButtonState, String?>()
    private val iconColors = mutableMapOf<ButtonState, Int>()
    /**
     * Defaults to 24dp in pixels. An XML size replaces it, and a size of 0 or less makes
     * createStateIconDrawable return no icon at all.
     */
    private var iconSize = DipUtil.dpToPx(context, 24f)

    /**
     * A non-empty icon name wins over the resource id: with both set, the named FancyIcon is drawn
     * at iconSize. With an empty name and id 0 the result is null, and that state shows no image.
     * The tint uses SRC_IN, so the icon's alpha shape is kept and filled with the colour. A tint
     * of 0 means no tint, so a fully transparent tint cannot be chosen.
     */
    private fun createIconDrawable(iconSize: Int, buttonState: ButtonState): Drawable? {
        val name = getIconName(buttonState)
        val iconId = getIconResId(buttonState)

        val iconDrawable = when {
            TextUtils.isEmpty(name) -> if (iconId != 0) ContextCompat.getDrawable(context, iconId) else null
            else -> FancyIcon.createDrawable(context, name, iconSize)
        }

        if (getIconTint(buttonState) != 0) {
            iconDrawable?.setTintMode(PorterDuff.Mode.SRC_IN)
            iconDrawable?.setTint(getIconTint(buttonState))
        }

        return iconDrawable
    }

    /**
     * Open so that subclasses can supply per-state icons without XML. The fallbacks 0, empty
     * string and 0 mean no resource, no name and no tint.
     */
    protected open fun getIconResId(button: ButtonState): Int = iconResIds[button] ?: 0
    protected open fun getIconName(button: ButtonState): String = iconNames[button] ?: ""
    protected open fun getIconTint(button: ButtonState): Int = iconColors[button] ?: 0

    /**
     * Order matters: size and margin are read first, then the maps, and only then are the drawable
     * and the constraints built from them. Any exception is printed and swallowed, which keeps
     * whatever was set up until then. The typed array is recycled in every case.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyIconButton)

        try {
            // Without the gravity attribute, the icon goes before the text.
            var position = IconGravity.TEXT_START
            if (typedArray.hasValue(R.styleable.FancyIconButton_fancyIconGravity)) {
                position = IconGravity.fromValue(
                    typedArray.getInt(
                        R.styleable.FancyIconButton_fancyIconGravity, position.value
                    )
                )
            }

            if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonIconSize)) {
                iconSize = typedArray.getDimensionPixelSize(
                    R.styleable.FancyIconButton_fancyButtonIconSize, iconSize
                )
            }

            if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonIconMargin)) {
                iconMargin = typedArray.getDimensionPixelSize(
                    R.styleable.FancyIconButton_fancyButtonIconMargin, iconMargin
                )
            }

            readIconResIds(typedArray)
            readIconNames(typedArray)
            readIconColors(typedArray)

            // The view is looked up only here. The drawable reflects isEnabled and isClickable as
            // they are at this moment.
            iconView = findViewById(R.id.fancyInternalButtonImageView)
            iconView?.setImageDrawable(createStateIconDrawable(iconSize))

            // Starts from the current constraints, then clears both inner views so that only the
            // constraints built below apply to them. Without the clears, layout-file constraints
            // would mix with the chain.
            val set = ConstraintSet()
            set.clone(this)
            set.clear(R.id.fancyInternalButtonTextView)
            set.clear(R.id.fancyInternalButtonImageView)

            set.constrainWidth(R.id.fancyInternalButtonTextView, ConstraintSet.WRAP_CONTENT)
            set.constrainHeight(R.id.fancyInternalButtonTextView, ConstraintSet.WRAP_CONTENT)

            // The image view is sized to iconSize in both directions, the same size that named
            // icons are rendered at.
            set.constrainWidth(R.id.fancyInternalButtonImageView, iconSize)
            set.constrainHeight(R.id.fancyInternalButtonImageView, iconSize)

            when (position) {
                // The horizontal cases use LEFT and RIGHT rather than START and END, so the icon
                // stays on the same physical side in right-to-left layouts. The packed chain keeps
                // the icon and the text together and centres the pair.
                IconGravity.TEXT_START -> {
                    // 텍스트뷰 상하단을 버튼에 고정
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    // 이미지뷰 상하단을 텍스트뷰에 고정
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.TOP, R.id.fancyInternalButtonTextView, ConstraintSet.TOP)
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.BOTTOM, R.id.fancyInternalButtonTextView, ConstraintSet.BOTTOM)
                    // 이미지뷰 우측을 텍스트 좌측에 고정하는 체인 생성
                    set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(R.id.fancyInternalButtonImageView, R.id.fancyInternalButtonTextView), null, ConstraintSet.CHAIN_PACKED)
                    // 이미지뷰 우측 margin
                    set.setMargin(R.id.fancyInternalButtonImageView, ConstraintSet.RIGHT, iconMargin)
                    // If the text view is GONE, this margin drops to 0 so that no empty gap
                    // remains beside the icon.
                    set.setGoneMargin(R.id.fancyInternalButtonImageView, ConstraintSet.RIGHT, 0)
                }

                IconGravity.TEXT_END -> {
                    // 텍스트뷰 상하단을 버튼에 고정
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    // 이미지뷰 상하단을 텍스트뷰에 고정
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.TOP, R.id.fancyInternalButtonTextView, ConstraintSet.TOP)
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.BOTTOM, R.id.fancyInternalButtonTextView, ConstraintSet.BOTTOM)
                    // 이미지뷰 좌측을 텍스트 우측에 고정하는 체인 생성
                    set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(R.id.fancyInternalButtonTextView, R.id.fancyInternalButtonImageView),
                        null, ConstraintSet.CHAIN_PACKED)
                    // 이미지뷰 좌측 margin
                    set.setMargin(R.id.fancyInternalButtonImageView, ConstraintSet.LEFT, iconMargin)
                    set.setGoneMargin(R.id.fancyInternalButtonImageView, ConstraintSet.LEFT, 0)
                }

                // The vertical cases centre both views horizontally with START and END, then stack
                // them in a packed vertical chain. The margin sits on the side of the icon that
                // faces the text.
                IconGravity.TEXT_TOP -> {
                    // 이미지뷰와 텍스트뷰의 좌우단을 버튼에 고정
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    // 이미지뷰 위, 텍스트뷰 아래로 세로 체인 생성
                    set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, intArrayOf(R.id.fancyInternalButtonImageView, R.id.fancyInternalButtonTextView),
                        null, ConstraintSet.CHAIN_PACKED)
                    // 이미지뷰 하단 margin
                    set.setMargin(R.id.fancyInternalButtonImageView, ConstraintSet.BOTTOM, iconMargin)
                    set.setGoneMargin(R.id.fancyInternalButtonImageView, ConstraintSet.BOTTOM, 0)
                }

                IconGravity.TEXT_BOTTOM -> {
                    // 이미지뷰와 텍스트뷰의 좌우단을 버튼에 고정
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(R.id.fancyInternalButtonTextView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(R.id.fancyInternalButtonImageView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    // 텍스트뷰 위, 이미지뷰 아래로 세로 체인 생성
                    set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, intArrayOf(R.id.fancyInternalButtonTextView, R.id.fancyInternalButtonImageView),
                        null, ConstraintSet.CHAIN_PACKED)
                    // 이미지뷰 상단 margin
                    set.setMargin(R.id.fancyInternalButtonImageView, ConstraintSet.TOP, iconMargin)
                    set.setGoneMargin(R.id.fancyInternalButtonImageView, ConstraintSet.TOP, 0)
                }
            }

            // Replaces the layout's constraints for the two views with the set built above.
            set.applyTo(this)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Unlike names and resource ids, a state without its own colour stores 0 rather than the
     * default colour, so that icon is drawn untinted. For example, a red default colour with no
     * pressed colour leaves the pressed icon in its own colours.
     */
    private fun readIconColors(typedArray: TypedArray) {
        val defaultColor = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonDefaultIconColor)) {
            typedArray.getColor(R.styleable.FancyIconButton_fancyButtonDefaultIconColor, 0)
        } else {
            0
        }
        iconColors[ButtonState.DEFAULT] = defaultColor

        val pressedColor = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonPressedIconColor)) {
            typedArray.getColor(R.styleable.FancyIconButton_fancyButtonPressedIconColor, defaultColor)
        } else {
            0
        }
        iconColors[ButtonState.PRESSED] = pressedColor

        val clickDisableColor = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonClickDisableIconColor)) {
            typedArray.getColor(R.styleable.FancyIconButton_fancyButtonClickDisableIconColor, defaultColor)
        } else {
            0
        }
        iconColors[ButtonState.CLICK_DISABLE] = clickDisableColor

        val disableColor = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonDisableIconColor)) {
            typedArray.getColor(R.styleable.FancyIconButton_fancyButtonDisableIconColor, defaultColor)
        } else {
            0
        }
        iconColors[ButtonState.DISABLE] = disableColor
    }

    /**
     * getString may return null, which the nullable map keeps. getIconName turns null into an
     * empty string, so that state falls back to its resource id. States without their own name
     * reuse the default name.
     */
    private fun readIconNames(typedArray: TypedArray) {
        val defaultName = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonDefaultIconName)) {
            typedArray.getString(R.styleable.FancyIconButton_fancyButtonDefaultIconName)
        } else {
            ""
        }
        iconNames[ButtonState.DEFAULT] = defaultName

        val pressedName = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonPressedIconName)) {
            typedArray.getString(R.styleable.FancyIconButton_fancyButtonPressedIconName)
        } else {
            defaultName
        }
        iconNames[ButtonState.PRESSED] = pressedName

        val clickDisableName =
            if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonClickDisableIconName)) {
                typedArray.getString(R.styleable.FancyIconButton_fancyButtonClickDisableIconName)
            } else {
                defaultName
            }
        iconNames[ButtonState.CLICK_DISABLE] = clickDisableName

        val disableName = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonDisableIconName)) {
            typedArray.getString(R.styleable.FancyIconButton_fancyButtonDisableIconName)
        } else {
            defaultName
        }
        iconNames[ButtonState.DISABLE] = disableName
    }

    /**
     * Each non-default state falls back to the default icon id, and the default falls back to 0,
     * meaning no resource.
     */
    private fun readIconResIds(typedArray: TypedArray) {

        // 아이콘 설정이 없다면 0
        val defaultIcon = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonDefaultIcon)) {
            typedArray.getResourceId(R.styleable.FancyIconButton_fancyButtonDefaultIcon, 0)
        } else {
            0
        }
        iconResIds[ButtonState.DEFAULT] = defaultIcon

        // 기본 아이콘을 resource로 넣어줬다면 제공하지 않아도 됨
        val pressedIcon = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonPressedIcon)) {
            typedArray.getResourceId(R.styleable.FancyIconButton_fancyButtonPressedIcon, defaultIcon)
        } else {
            defaultIcon
        }
        iconResIds[ButtonState.PRESSED] = pressedIcon

        // 활성이지만 클릭할 수 없는 상태의 아이콘
        val clickDisableIcon =
            if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonClickDisableIcon)) {
                typedArray.getResourceId(R.styleable.FancyIconButton_fancyButtonClickDisableIcon, defaultIcon)
            } else {
                defaultIcon
            }
        iconResIds[ButtonState.CLICK_DISABLE] = clickDisableIcon

        // 클릭과 상관없이 비활성상태이면 비활성 아이콘
        val disableIcon = if (typedArray.hasValue(R.styleable.FancyIconButton_fancyButtonDisableIcon)) {
            typedArray.getResourceId(R.styleable.FancyIconButton_fancyButtonDisableIcon, defaultIcon)
        } else {
            defaultIcon
        }
        iconResIds[ButtonState.DISABLE] = disableIcon
    }

    /**
     * Builds entries for the current flags only. Enabled and clickable gives a pressed entry plus
     * a wildcard DEFAULT entry. Enabled but not clickable gives one wildcard CLICK_DISABLE entry,
     * so after setClickable(false) pressing no longer swaps the icon. Disabled gives one wildcard
     * DISABLE entry. The pressed entry must come before the wildcard, because StateListDrawable
     * uses the first matching entry. A null return clears the image.
     */
    private fun createStateIconDrawable(iconSize: Int): StateListDrawable? {
        if (iconSize <= 0) {
            return null
        }
        val iconDrawable = StateListDrawable()
        when {
            isEnabled -> if (isClickable) {
                iconDrawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    createIconDrawable(iconSize, ButtonState.PRESSED)
                )
                iconDrawable.addState(
                    StateSet.WILD_CARD,
                    createIconDrawable(iconSize, ButtonState.DEFAULT)
                )
            } else {
                iconDrawable.addState(
                    StateSet.WILD_CARD,
                    createIconDrawable(iconSize, ButtonState.CLICK_DISABLE)
                )
            }

            else -> {
                iconDrawable.addState(
                    StateSet.WILD_CARD,
                    createIconDrawable(iconSize, ButtonState.DISABLE)
                )
            }
        }

        return iconDrawable
    }

    /**
     * GONE rather than INVISIBLE, so the chain re-centres the text without keeping space for the
     * icon.
     */
    fun setButtonIconVisible(visible: Boolean) {
        iconView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The drawable is rebuilt after the flag changes, since it picked its entries from isClickable
     * when it was built.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        iconView?.setImageDrawable(createStateIconDrawable(iconSize))
    }

    /**
     * The super call comes first, so createStateIconDrawable reads the new enabled value.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        iconView?.setImageDrawable(createStateIconDrawable(iconSize))
    }
}
