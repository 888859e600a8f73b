/*
 * A navigation bar that hosts a FancyTabBar whose tabs, tab mode and indicator color come from XML
 * attributes. The plain constructor and the attribute path each find the inner tab bar and its
 * TabLayout and apply fixed or scrollable mode. Both also turn off the tab bar's own dividers,
 * make its background transparent and set normal and bold typefaces. Only the attribute path
 * builds tabs, from a comma-separated string. The bar's own bottom divider is toggled through
 * setFancyShowBottomDivider, and its background color follows the light or dark state.
 */
package com.meldelor.coin.lib.uikit.bar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyNavigationWidget
import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import com.meldelor.coin.lib.uikit.color.NavigationBarColor

class FancyTabNavigationBar : FancyNavigationWidget {

    private var fancyTabBar: FancyTabBar? = null

    /**
     * These mode codes are compared against the fancyTabMode attribute value; tabMode holds the
     * last code applied.
     */
    private val modeFixed = 1
    private val modeScrollable = 2
    private var tabMode = modeFixed

    /**
     * Applies only the defaults: fixed mode and no call to setTabs.
     */
    constructor(context: Context) : super(context) {
        fancyTabBar = findViewById(R.id.fancyInternalTabNavigationTabBar)
        applyTabMode(tabMode, fancyTabBar?.findViewById(R.id.fancyInternalTabLayout))
        fancyTabBar?.apply {
            setFancyShowTopDivider(false)
            setFancyShowBottomDivider(false)
            setFancyBackgroundColor(Color.TRANSPARENT)
            setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, false)
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            initAttributes(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            initAttributes(context, attrs)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FancyTabNavigationBar)
        try {
            fancyTabBar = findViewById(R.id.fancyInternalTabNavigationTabBar)

            val tabLayout = fancyTabBar?.findViewById<TabLayout>(R.id.fancyInternalTabLayout)

            if (ta.hasValue(R.styleable.FancyTabNavigationBar_fancyTabMode)) {
                // The attribute value is passed through as-is, so any value other than 1 selects
                // scrollable mode.
                val mode = ta.getInt(R.styleable.FancyTabNavigationBar_fancyTabMode, modeFixed)
                applyTabMode(mode, tabLayout)
            } else {
                applyTabMode(tabMode, tabLayout)
            }

            fancyTabBar?.apply {
                // TabNavigationBar 有自己的分割线 关闭 TabBar 自带的分割线
                setFancyShowTopDivider(false)
                setFancyShowBottomDivider(false)
                setFancyBackgroundColor(Color.TRANSPARENT)
                setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, false)

                // setTabs is called even when fancyTabs is absent, in that case with an empty
                // list.
                val tabList: MutableList<FancyTabWidget.TabItem> = mutableListOf()
                if (ta.hasValue(R.styleable.FancyTabNavigationBar_fancyTabs)) {
                    val tabs = ta.getString(R.styleable.FancyTabNavigationBar_fancyTabs)
                    // The string is split on commas without trimming: "BTC,ETH" gives two tabs,
                    // while "BTC, ETH" keeps a leading space in the second label.
                    tabs?.split(",")?.forEach { text ->
                        val tab = createTabItem(text)
                        tabList.add(tab)
                    }
                }
                this.setTabs(tabList)
            }

            // The indicator color is set only when the attribute is given; otherwise the tab bar
            // keeps the color it already has.
            if (ta.hasValue(R.styleable.FancyTabNavigationBar_fancyTabIndicatorColor)) {
                fancyTabBar?.setTabIndicatorColor(
                    ta.getColor(
                        R.styleable.FancyTabNavigationBar_fancyTabIndicatorColor,
                        Color.TRANSPARENT
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta.recycle()
        }
    }

    /**
     * Any code other than modeFixed, including unknown values, gives scrollable mode with centered
     * gravity, while fixed mode fills the width. The code is stored even when tabLayout is null.
     */
    private fun applyTabMode(tabMode: Int, tabLayout: TabLayout?) {
        this.tabMode = tabMode
        if (tabMode == modeFixed) {
            tabLayout?.tabMode = TabLayout.MODE_FIXED
            tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
        } else {
            tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
            tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER
        }
    }

    fun getFancyTabBar(): FancyTabBar? {
        return fancyTabBar
    }

    override fun applyLightStyle() {
        super.applyLightStyle()
    }

    override fun applyDarkStyle() {
        super.applyDarkStyle()
    }

    /**
     * Uses the navigation-bar palette rather than the search-bar one, chosen by isLight().
     */
    override fun getDefaultBackgroundColor(): Int {
        return NavigationBarColor.resolveColor(context, isLight())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_tab_navigation_bar
    }

    /**
     * Runs the base behavior first, then shows or hides this bar's own divider view. GONE removes
     * the divider's space when it is hidden.
     */
    override fun setFancyShowBottomDivider(showBottomDivider: Boolean) {
        super.setFancyShowBottomDivider(showBottomDivider)

        val divider = findViewById<View>(R.id.tabNavigationBottomDivider)
        divider?.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }
}
