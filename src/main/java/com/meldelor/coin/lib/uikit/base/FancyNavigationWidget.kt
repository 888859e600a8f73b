/*
 * Provides the shared behaviour of a top navigation bar with two matching slots: a leading
 * navigation button and a trailing option button, each a clickable layout holding an icon and a
 * text view. When built with attributes, the views are looked up by internal ids in the hierarchy
 * the superclass constructor has already set up, and styled attributes then pick each slot's mode,
 * icon, text and colours, with defaults for anything absent. Public setters change one part of a
 * slot at a time. The light and dark style overrides recolour text and icons from
 * NavigationBarColor unless the caller has fixed a text colour or turned off icon tinting.
 */
package com.meldelor.coin.lib.uikit.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.color.NavigationBarColor
import com.meldelor.coin.lib.uikit.util.TintUtil
import com.meldelor.coin.lib.uikit.widget.FancyImageView

/**
 * 顶部导航栏基类
 */
abstract class FancyNavigationWidget : FancyConstraintLayoutWidget {
    
    /**
     * The view references stay null until parseAttributes finds them or a subclass assigns them
     * through the protected properties; every setter uses safe calls, so a missing view makes it
     * do nothing.
     */
    private var navigationLayout: View? = null
    private var navigationImageView: FancyImageView? = null
    private var navigationTextView: TextView? = null

    private var optionLayout: View? = null
    private var optionImageView: FancyImageView? = null
    private var optionTextView: TextView? = null

    /**
     * Once true, these flags are never reset by this class, so a text colour set explicitly
     * survives every later style change.
     */
    private var navigationTextColorSet = false
    private var optionTextColorSet = false

    // 是否启用图片染色机制
    private var navigationImageColorStyleable = true
    private var optionImageColorStyleable = true

    /**
     * This constructor never runs parseAttributes, so no views are looked up and all setters stay
     * no-ops until a subclass supplies the views.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            parseAttributes(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        if (attrs != null) {
            parseAttributes(context, attrs)
        }
    }

    /**
     * The superclass constructor has finished before this runs, so findViewById can see its
     * children. Lookups come first because every setter called afterwards works through these
     * references.
     */
    private fun parseAttributes(context: Context, attrs: AttributeSet) {
        val typeValue =
            context.obtainStyledAttributes(attrs, R.styleable.FancyNavigationWidget)

        // If any step throws, the stack trace is printed and the remaining attributes are skipped,
        // while the finally block still recycles the TypedArray, as the platform requires once
        // reading is done.
        try {
            // 层级再次查找
            navigationLayout =
                findViewById(R.id.fancyInternalNavigationLayout)
            navigationImageView = findViewById(
                R.id.fancyInternalNavigationImageView
            )
            navigationTextView = findViewById(
                R.id.fancyInternalNavigationTextView
            )
            optionLayout =
                findViewById(R.id.fancyInternalOptionLayout)
            optionImageView = findViewById(
                R.id.fancyInternalOptionImageView
            )
            optionTextView = findViewById(
                R.id.fancyInternalOptionTextView
            )

            // 获取属性

            // 设置Navigation类型
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyNavigationType)) {
                // The fallback 2 is never used here because hasValue was checked; a missing
                // attribute takes the else branch, which also picks type 2, so by default both
                // slots show only their icon.
                typeValue.getInt(
                    R.styleable.FancyNavigationWidget_fancyNavigationType,
                    2
                ).let {
                    setNavigationType(it)
                }
            } else {
                setNavigationType(2)
            }

            // 设置Option类型
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyOptionType)) {
                typeValue.getInt(
                    R.styleable.FancyNavigationWidget_fancyOptionType,
                    2
                ).let {
                    setOptionType(it)
                }
            } else {
                setOptionType(2)
            }

            // 设置Navigation图标
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyNavigationImage)) {
                // A resource id of 0 is ignored by setNavigationImage, so an unresolved reference
                // leaves the current drawable in place.
                typeValue.getResourceId(R.styleable.FancyNavigationWidget_fancyNavigationImage, 0)
                    .let {
                        setNavigationImage(it)
                    }
            } else {
                setNavigationImageName("fancy_ic_navbar_back")
            }

            // This runs after the resource or default-name step, so an icon name in XML is applied
            // last and wins when both attributes are given; getString may return null, and that
            // null is passed on unchanged.
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyNavigationImageName)) {
                typeValue.getString(R.styleable.FancyNavigationWidget_fancyNavigationImageName)
                    .let {
                        setNavigationImageName(it)
                    }
            }

            // 设置Option图标
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyOptionImage)) {
                typeValue.getResourceId(R.styleable.FancyNavigationWidget_fancyOptionImage, 0)
                    .let {
                        setOptionImage(it)
                    }
            } else {
                setOptionImageName("fancy_ic_navbar_more")
            }

            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyOptionImageName)) {
                typeValue.getString(R.styleable.FancyNavigationWidget_fancyOptionImageName)
                    .let {
                        setOptionImageName(it)
                    }
            }

            // 设置Navigation文本颜色
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyNavigationTextColor)) {
                // The default 0 is unreachable behind hasValue. Going through the setter marks the
                // colour as explicit, so styles never override a colour set in XML.
                typeValue.getColor(R.styleable.FancyNavigationWidget_fancyNavigationTextColor, 0)
                    .let {
                        setNavigationTextColor(it)
                    }
            }

            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyOptionTextColor)) {
                typeValue.getColor(R.styleable.FancyNavigationWidget_fancyOptionTextColor, 0)
                    .let {
                        setOptionTextColor(it)
                    }
            }


            // 设置Navigation文本描述
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyNavigationText)) {
                // If the attribute exists but resolves to null, no text is set at all, unlike the
                // absent case, which sets the fallback label.
                typeValue.getString(R.styleable.FancyNavigationWidget_fancyNavigationText)?.let {
                    setNavigationText(it)
                }
            } else {
                setNavigationText("操作")
            }

            // 设置Option文本描述
            if (typeValue.hasValue(R.styleable.FancyNavigationWidget_fancyOptionText)) {
                typeValue.getString(R.styleable.FancyNavigationWidget_fancyOptionText)?.let {
                    setOptionText(it)
                }
            } else {
                setOptionText("操作")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typeValue.recycle()
        }
    }


    /**
     * 设置Navigation的图标
     */
    fun setNavigationImage(@DrawableRes imageRes: Int) {
        // Zero is the conventional "no resource" id and is skipped, not cleared.
        if (imageRes != 0) {
            navigationImageView?.setImageResource(imageRes)
        }
    }

    /**
     * 设置Navigation的图标染色
     */
    fun setNavigationImageColor(@ColorInt color: Int) {
        // This tint is not protected: the next applyLightStyle or applyDarkStyle replaces it
        // unless setNavigationImageColorStyleable(false) was called first.
        TintUtil.setImageTint(
            navigationImageView,
            color
        )
    }

    /**
     * 设置Navigation的图标Name
     */
    fun setNavigationImageName(description: String?) {
        navigationImageView?.setFancyIconName(description)
    }

    /**
     * 设置Navigation的文本描述
     */
    fun setNavigationText(description: String?) {
        navigationTextView?.text = description.toString()
    }

    /**
     * 设置Navigation的文本颜色
     */
    fun setNavigationTextColor(@ColorInt color: Int) {
        // Marks the color as explicit so applyLightStyle/applyDarkStyle stop replacing it with the status
        // color.
        navigationTextColorSet = true
        // A null text view still sets the flag, so later style passes skip the text colour even
        // though nothing was coloured.
        navigationTextView?.setTextColor(color)
    }

    /**
     * 设置Navigation类型
     * 1: 仅文本, 2: 仅图标, 其他: 隐藏
     */
    open fun setNavigationType(type: Int) {
        // Example: type 1 shows the layout and text and removes the icon; type 2 does the reverse;
        // 0 or 3 makes the layout INVISIBLE, which keeps its space in the layout but draws
        // nothing.
        when (type) {
            1 -> {
                navigationLayout?.visibility = View.VISIBLE
                navigationImageView?.visibility = View.GONE
                navigationTextView?.visibility = View.VISIBLE
            }
            2 -> {
                navigationLayout?.visibility = View.VISIBLE
                navigationImageView?.visibility = View.VISIBLE
                navigationTextView?.visibility = View.GONE
            }
            else -> {
                navigationLayout?.visibility = View.INVISIBLE
                navigationImageView?.visibility = View.INVISIBLE
                navigationTextView?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置Navigation可见性
     */
    protected fun setNavigationVisibility(visibility: Int) {
        // This changes only the container; the child icon and text keep whatever visibility the
        // type setter gave them.
        navigationLayout?.visibility = visibility
    }

    /**
     * 设置Option的图标
     */
    fun setOptionImage(@DrawableRes imageRes: Int) {
        if (imageRes != 0) {
            optionImageView?.setImageResource(imageRes)
        }
    }

    /**
     * 设置Option的图标染色
     */
    fun setOptionImageColor(@ColorInt color: Int) {
        // As with the navigation icon, a later style application overwrites this tint while option
        // tinting is enabled.
        TintUtil.setImageTint(
            optionImageView,
            color
        )
    }

    /**
     * 设置Option的图标Name
     */
    fun setOptionImageName(description: String?) {
        optionImageView?.setFancyIconName(description)
    }

    /**
     * 设置Option的文本描述
     */
    fun setOptionText(description: String?) {
        optionTextView?.text = description.toString()
    }

    /**
     * 设置Option的文本颜色
     */
    fun setOptionTextColor(@ColorInt color: Int) {
        // Marks the color as explicit so applyLightStyle/applyDarkStyle stop replacing it with the status
        // color.
        optionTextColorSet = true
        optionTextView?.setTextColor(color)
    }

    /**
     * 设置Option类型
     * 1: 仅文本, 2: 仅图标, 其他: 隐藏
     */
    open fun setOptionType(type: Int) {
        // Mirrors setNavigationType for the trailing slot, with the same value mapping.
        when (type) {
            1 -> {
                optionLayout?.visibility = View.VISIBLE
                optionImageView?.visibility = View.GONE
                optionTextView?.visibility = View.VISIBLE
            }
            2 -> {
                optionLayout?.visibility = View.VISIBLE
                optionImageView?.visibility = View.VISIBLE
                optionTextView?.visibility = View.GONE
            }
            else -> {
                optionLayout?.visibility = View.INVISIBLE
                optionImageView?.visibility = View.INVISIBLE
                optionTextView?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置Option可见性
     */
    protected fun setOptionVisibility(visibility: Int) {
        optionLayout?.visibility = visibility
    }

    /**
     * 设置点击Navigation按钮的监听器
     */
    fun setOnNavigationClickListener(listener: View.OnClickListener) {
        // The listener goes on the container rather than the icon or text, so the whole slot area
        // responds regardless of which child is visible.
        navigationLayout?.setOnClickListener(listener)
    }

    /**
     * 设置点击Option按钮的监听器
     */
    fun setOnOptionClickListener(listener: View.OnClickListener) {
        optionLayout?.setOnClickListener(listener)
    }

    /**
     * Colours are looked up through isLight() rather than fixed to light values, so both style
     * overrides produce the same result for the same isLight() state. Text is recoloured only
     * while no explicit colour was set; icons are tinted only while tinting is enabled for that
     * slot.
     */
    override fun applyLightStyle() {
        super.applyLightStyle()
        if (!navigationTextColorSet) {
            navigationTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (!optionTextColorSet) {
            optionTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (navigationImageColorStyleable) {
            TintUtil.setImageTint(
                navigationImageView,
                NavigationBarColor.iconColor(context, isLight())
            )
        }
        if (optionImageColorStyleable) {
            TintUtil.setImageTint(
                optionImageView,
                NavigationBarColor.iconColor(context, isLight())
            )
        }
    }

    /**
     * Applies the same rules as applyLightStyle for the dark style.
     */
    override fun applyDarkStyle() {
        // The superclass step runs first, so isLight() is read after the superclass has applied
        // its own dark-style work.
        super.applyDarkStyle()
        if (!navigationTextColorSet) {
            navigationTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (!optionTextColorSet) {
            optionTextView?.setTextColor(NavigationBarColor.textColor(context, isLight()))
        }
        if (navigationImageColorStyleable) {
            TintUtil.setImageTint(
                navigationImageView,
                NavigationBarColor.iconColor(context, isLight())
            )
        }
        if (optionImageColorStyleable) {
            TintUtil.setImageTint(
                optionImageView,
                NavigationBarColor.iconColor(context, isLight())
            )
        }
    }

    /**
     * 设置是否启用Navigation图片根据status改变染色机制
     */
    fun setNavigationImageColorStyleable(enable: Boolean) {
        // Turning this off affects only later style applications; a tint already applied stays
        // until replaced.
        navigationImageColorStyleable = enable
    }

    /**
     * 设置是否启用Option图片根据status改变染色机制
     */
    fun setOptionImageColorStyleable(enable: Boolean) {
        optionImageColorStyleable = enable
    }

    /**
     * Replacing a reference here redirects all later setters and style passes to the new view, but
     * nothing already done by parseAttributes is applied to it again.
     */
    protected var layoutNavigation: View?
        get() {
            return navigationLayout
        }
        set(layoutNavigation) {
            this.navigationLayout = layoutNavigation
        }

    protected var ivNavigation: FancyImageView?
        get() {
            return navigationImageView
        }
        set(ivNavigation) {
            this.navigationImageView = ivNavigation
        }

    protected var tvNavigation: TextView?
        get() {
            return navigationTextView
        }
        set(tvNavigation) {
            this.navigationTextView = tvNavigation
        }

    protected var layoutOption: View?
        get() {
            return optionLayout
        }
        set(layoutOption) {
            this.optionLayout = layoutOption
        }

    protected var ivOption: FancyImageView?
        get() {
            return optionImageView
        }
        set(ivOption) {
            this.optionImageView = ivOption
        }

    protected var tvOption: TextView?
        get() {
            return optionTextView
        }
        set(tvOption) {
            this.optionTextView = tvOption
        }

    companion object
}
