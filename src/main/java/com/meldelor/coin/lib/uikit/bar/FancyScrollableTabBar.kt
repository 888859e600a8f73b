/*
 * Provides a scrollable tab bar on FancyTabWidget with an option area at the end: an icon, a text
 * label, and a shadow image that is shown and hidden together with the area. Every constructor
 * finds the option children, and when XML attributes are present, initViews also reads
 * fancyShowOption. Theme changes recolor the option text and icon with TabBarColor's default text
 * color unless a caller has set them explicitly, which the two override flags record. The class is
 * open, so subclasses inherit these overrides and the base tab hooks.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.color.TabBarColor
import com.meldelor.coin.lib.uikit.util.TintUtil

@Deprecated("")
open class FancyScrollableTabBar : FancyTabWidget {
    private var optionLayout: View? = null
    private var optionImageView: AppCompatImageView? = null
    private var optionTextView: TextView? = null
    /**
     * This view is shown and hidden together with optionLayout by setShowOption.
     */
    private var optionShadowImageView: AppCompatImageView? = null
    /**
     * These flags become true for good once a caller sets an explicit text or image color.
     */
    private var textColorOverridden: Boolean = false
    private var imageColorOverridden: Boolean = false

    constructor(context: Context) : super(context) {
        findOptionViews()
    }

    /**
     * Attribute parsing only happens with attrs; the option views are looked up in every case.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        findOptionViews()
        attrs?.let {
            initViews(context, it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        findOptionViews()
        attrs?.let {
            initViews(context, it)
        }
    }

    /**
     * The lookups from findOptionViews are repeated before the attribute is read, so setShowOption
     * has its views. If fancyShowOption is absent, the option area keeps the visibility it has in
     * the layout.
     */
    private fun initViews(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyScrollableTabBar)
        try {
            optionLayout = this.findViewById(R.id.fancyInternalOptionLayout)
            optionImageView= this.findViewById(R.id.fancyInternalOptionImageView)
            optionTextView = this.findViewById(R.id.fancyInternalOptionTextView)
            optionShadowImageView = this.findViewById(R.id.fancyInternalOptionShadowImageView)

            R.styleable.FancyScrollableTabBar_fancyShowOption.let {
                if (typedArray.hasValue(it)) {
                    setShowOption(typedArray.getBoolean(it, false))
                }
            }
        } catch (e: Exception) {
            // The error is both printed and logged under the tag FancyException, and a null
            // message is logged as the text "null". The finally block still recycles the typed
            // array.
            e.printStackTrace()
            Log.e("FancyException", e.message.toString())
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * This runs after the super constructor, so it finds only children that exist by then; a child
     * that is not found stays null.
     */
    private fun findOptionViews() {
        optionLayout = this.findViewById(R.id.fancyInternalOptionLayout)
        optionImageView = this.findViewById(R.id.fancyInternalOptionImageView)
        optionTextView = this.findViewById(R.id.fancyInternalOptionTextView)
        optionShadowImageView = this.findViewById(R.id.fancyInternalOptionShadowImageView)
    }

    override fun getDefaultTabCustomViewLayout(): Int {
        // Each tab's custom view uses this layout, and onBindTabView looks up
        // fancyInternalTabItemTextView inside it.
        return R.layout.fancy_item_tab_bar_scrollable
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_scrollable_tab_bar
    }

    override fun applyLightStyle() {
        super.applyLightStyle()
        // The text color comes from isLight(), so the light and dark bodies give the same result
        // for the same theme state.
        if (!textColorOverridden) {
            optionTextView?.setTextColor(TabBarColor.textDefaultColor(context, isLight()))
        }
        if (!imageColorOverridden) {
            TintUtil.setImageTint(optionImageView, TabBarColor.textDefaultColor(context, isLight()))
        }
    }

    override fun applyDarkStyle() {
        super.applyDarkStyle()
        if (!textColorOverridden) {
            optionTextView?.setTextColor(TabBarColor.textDefaultColor(context, isLight()))
        }
        if (!imageColorOverridden) {
            TintUtil.setImageTint(optionImageView, TabBarColor.textDefaultColor(context, isLight()))
        }
    }

    override fun onBindTabView(position: Int, item: TabItem, tab: TabLayout.Tab) {
        // Only the label is bound. A missing custom view or text view leaves the tab unchanged.
        val textView = tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
        textView?.text = item.label
    }

    fun setOnOptionClickListener(listener: OnClickListener) {
        optionLayout?.setOnClickListener(listener)
    }

    fun setOptionImage(@DrawableRes resId: Int) {
        optionImageView?.setImageResource(resId)
    }

    fun setOptionImageColor(@ColorInt color: Int) {
        // Marking the override first stops applyLightStyle and applyDarkStyle from replacing
        // this tint.
        imageColorOverridden = true
        TintUtil.setImageTint(optionImageView, color)
    }

    fun setOptionText(text: String?) {
        // Because of toString(), a null text is shown as "null".
        optionTextView?.text = text.toString()
    }

    fun setOptionTextColor(@ColorInt textColor: Int) {
        textColorOverridden = true
        optionTextView?.setTextColor(textColor)
    }

    /**
     * 设置option按钮是否显示
     *
     * @param show true显示，false隐藏
     */
    fun setShowOption(show: Boolean) {
        // Passing false sets both the container and the shadow to GONE, so neither takes layout
        // space; passing true makes both VISIBLE.
        optionLayout?.visibility = if (show) VISIBLE else GONE
        optionShadowImageView?.visibility = if (show) VISIBLE else GONE
    }
}
