/*
 * A tab bar whose tabs show only a text label, plus an optional trailing option area made of a
 * layout, an icon, a shadow and a text, which can be shown, hidden, labelled, tinted and clicked.
 * The base widget drives tab creation: each tab inflates fancy_item_filter_bar, and onBindTabView
 * copies the item's label into it. Text, selected-text and background defaults come from
 * FilterBarColor according to isLight(). The option views are looked up once in readAttributes,
 * and the option setters then work through those cached, nullable references, mostly via safe
 * calls.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.color.FilterBarColor
import com.meldelor.coin.lib.uikit.util.TintUtil
import com.meldelor.coin.lib.uikit.widget.FancyImageView

class FancyFilterBar: FancyTabWidget {

    private var optionLayout: View? = null
    private var optionImageView: FancyImageView? = null
    private var optionShadowImageView: AppCompatImageView? = null
    private var optionTextView: TextView? = null
    private var optionTextColorSet = false
    private var optionImageColorSet = false

    constructor(context: Context) : super(context)

    /**
     * Only the constructors given attributes look up the option views; after the one-argument
     * constructor they stay null, so the option setters have no view to act on.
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

    /**
     * Any exception is printed and swallowed, and attributes after the failing step are not
     * applied; finally always recycles the TypedArray.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyFilterBar)
        try {
            optionLayout = findViewById<View>(R.id.fancyInternalOptionLayout) as View?
            optionImageView = findViewById<View>(R.id.fancyInternalOptionImageView) as FancyImageView?
            optionShadowImageView = findViewById<View>(R.id.fancyInternalOptionShadowImageView) as AppCompatImageView?
            optionTextView = findViewById<View>(R.id.fancyInternalOptionTextView) as TextView?

            if (typedArray.hasValue(R.styleable.FancyFilterBar_fancyShowOption)) {
                // Visibility changes only when fancyShowOption is present in XML; otherwise the
                // layout's own visibility stands.
                setShowOption(typedArray.getBoolean(R.styleable.FancyFilterBar_fancyShowOption, false))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    override fun onBindTabView(position: Int, tabItem: FancyTabWidget.TabItem, tab: TabLayout.Tab) {
        val tabLayout = tab.customView
        // A tab without a custom view, or one lacking fancyInternalTabItemTextView, gets no label;
        // the position argument is not used.
        if (tabLayout != null) {
            var view = tabLayout.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
            view?.text = tabItem.label
        }
    }

    override fun getDefaultTabCustomViewLayout(): Int {
        return R.layout.fancy_item_filter_bar
    }

    override fun getDefaultIndicatorColor(): Int {
        // Returns 0, so this bar shows no indicator.
        return 0
    }

    override fun getDefaultTextColor(): Int {
        return FilterBarColor.textDefaultColor(context, isLight())
    }

    override fun getDefaultSelectedTextColor(): Int {
        return FilterBarColor.textSelectedColor(context, isLight())
    }

    override fun getDefaultBackgroundColor(): Int {
        return FilterBarColor.backgroundColor(context, isLight())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_filter_bar
    }


    fun setOnOptionClickListener(listener: View.OnClickListener) {
        optionLayout?.setOnClickListener(listener)
    }

    // -------------------------------- Option ---------------------------------------------

    fun setOptionImage(@DrawableRes resId: Int) {
        optionImageView?.setImageResource(resId)
    }

    fun setOptionImageColor(@ColorInt color: Int) {
        // Records that the caller chose a colour explicitly, then tints the icon through TintUtil.
        optionImageColorSet = true
        TintUtil.setImageTint(optionImageView, color)
    }

    fun setOptionImageName(iconName: String?) {
        optionImageView?.setFancyIconName(iconName)
    }

    fun setOptionText(text: String?) {
        // Kotlin's toString on a null String gives the text "null", so passing null shows that
        // word rather than clearing the label.
        optionTextView?.text = text.toString()
    }

    fun setOptionTextColor(@ColorInt color: Int) {
        optionTextColorSet = true
        optionTextView?.setTextColor(color)
    }

    fun setShowOption(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden option takes no layout space; the option layout
        // and its shadow always change together.
        optionLayout?.visibility = if (show) View.VISIBLE else View.GONE
        optionShadowImageView?.visibility = if (show) View.VISIBLE else View.GONE

    }
}
