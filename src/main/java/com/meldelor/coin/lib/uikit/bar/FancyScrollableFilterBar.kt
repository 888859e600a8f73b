/*
 * Provides a scrollable filter tab bar built on FancyTabWidget, with an extra option area that
 * holds an icon and a text label. The base widget drives the tabs and calls back here for the tab
 * item layout, for binding each item's label, and for default colors taken from FilterBarColor. On
 * each theme change the option text and icon are recolored with the default text color unless a
 * caller has set their color explicitly. Two flags record those explicit colors and are never
 * reset to false.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.color.FilterBarColor
import com.meldelor.coin.lib.uikit.util.TintUtil
import com.meldelor.coin.lib.uikit.widget.FancyImageView

@Deprecated("")
class FancyScrollableFilterBar : FancyTabWidget {
    private var optionLayout: View? = null
    private var optionImageView: FancyImageView? = null
    private var optionTextView: TextView? = null
    /**
     * These flags are set by setOptionTextColor and setOptionImageColor; once a flag is true,
     * theme changes leave that color alone.
     */
    private var textColorOverridden: Boolean = false
    private var imageColorOverridden: Boolean = false

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    /**
     * Child lookups run in every constructor, whether or not attrs are given.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    /**
     * Only the option children are looked up here; context and attrs are not read.
     */
    private fun initViews(context: Context, attrs: AttributeSet?) {
        optionLayout = findViewById(R.id.fancyInternalOptionLayout)
        optionImageView = findViewById(R.id.fancyInternalOptionImageView)
        optionTextView = findViewById(R.id.fancyInternalOptionTextView)
    }

    override fun getDefaultTabCustomViewLayout(): Int {
        return R.layout.fancy_item_scrollable_filter_bar
    }

    override fun onBindTabView(position: Int, item: TabItem, tab: TabLayout.Tab) {
        // The label goes into the custom view's text view. If the tab has no custom view or lacks
        // that id, the safe calls leave the tab unchanged.
        tab.customView?.findViewById<TextView?>(R.id.fancyInternalTabItemTextView)?.text = item.label
    }

    override fun getDefaultIndicatorColor(): Int {
        // As an ARGB color int, 0 is fully transparent.
        return 0
    }

    override fun getDefaultTextColor(): Int {
        return FilterBarColor.textDefaultColor(context, isLight())
    }

    override fun getDefaultSelectedTextColor(): Int {
        return FilterBarColor.textSelectedColor(context, isLight())
    }

    override fun applyLightStyle() {
        super.applyLightStyle()
        // Both style methods pick the color from isLight(), so their bodies match. The flag check
        // keeps a caller's own color across theme switches.
        if (!textColorOverridden) {
            optionTextView?.setTextColor(FilterBarColor.textDefaultColor(context, isLight()))
        }
        if (!imageColorOverridden) {
            TintUtil.setImageTint(optionImageView, FilterBarColor.textDefaultColor(context, isLight()))
        }
    }

    override fun applyDarkStyle() {
        super.applyDarkStyle()
        if (!textColorOverridden) {
            optionTextView?.setTextColor(FilterBarColor.textDefaultColor(context, isLight()))
        }
        if (!imageColorOverridden) {
            TintUtil.setImageTint(optionImageView, FilterBarColor.textDefaultColor(context, isLight()))
        }
    }

    override fun getDefaultBackgroundColor(): Int {
        return FilterBarColor.backgroundColor(context, isLight())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_scrollable_filter_bar
    }

    fun setOnOptionClickListener(listener: OnClickListener) {
        optionLayout?.setOnClickListener(listener)
    }

    fun setOptionImage(@DrawableRes resId: Int) {
        // The resId is passed through as given, with no check for 0.
        optionImageView?.setImageResource(resId)
    }

    fun setOptionImageColor(@ColorInt color: Int) {
        imageColorOverridden = true
        TintUtil.setImageTint(optionImageView, color)
    }

    fun setOptionImageName(iconName: String?) {
        optionImageView?.setFancyIconName(iconName)
    }

    fun setOptionText(text: String?) {
        // Because of toString(), a null text becomes the string "null".
        optionTextView?.text = text.toString()
    }

    fun setOptionTextColor(@ColorInt textColor: Int) {
        textColorOverridden = true
        optionTextView?.setTextColor(textColor)
    }
}
