/*
 * A tab bar base widget that keeps a list of TabItem models matched, index for index, to the tabs
 * of an internal TabLayout. It builds each tab's custom view and styles its label and icon by
 * selection state, and it can drive a ViewPager or ViewPager2. Tabs come from a comma-separated
 * XML attribute, from applyTabs or setTabs, or from a pager adapter; any adapter data change
 * rebuilds the whole list. Selection flows from the TabLayout into an internal listener, which
 * restyles the tab, records selectedIndex, notifies the public OnTabSelectedListener unless
 * notification is suppressed, and moves any attached pager. Colors and typefaces use explicit
 * overrides first, and otherwise subclass hooks that default to TabBarColor for the current light
 * or dark mode.
 */
package com.meldelor.coin.lib.uikit.base

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.color.TabBarColor
import com.meldelor.coin.lib.uikit.common.SafeOnTabSelectedListener
import com.meldelor.coin.lib.uikit.common.TabLayoutOnPageChangeCallback
import com.meldelor.coin.lib.uikit.common.TabLayoutOnPageChangeListener
import com.meldelor.coin.lib.uikit.enums.PointStyle
import com.meldelor.coin.lib.uikit.util.TintUtil
import com.meldelor.coin.lib.uikit.widget.FancyImageView
import com.meldelor.coin.lib.uikit.widget.FancyInternalTabLayout
import com.meldelor.coin.lib.uikit.widget.FancyPoint

/**
 * readAttributes looks up the tab layout by id right after the superclass constructor returns, so
 * a child with id fancyInternalTabLayout must already exist by then; if it does not, tabLayout
 * stays null and every null-safe tab call below does nothing.
 */
abstract class FancyTabWidget : FancyConstraintLayoutWidget {

    constructor(context: Context) : super(context)
    /**
     * Attributes are read only when an AttributeSet is passed; the one-argument constructor leaves
     * tabLayout null unless a subclass assigns it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) readAttributes(context, attrs)
    }

    /**
     * Every access goes through ?. so a missing layout turns tab operations into no-ops instead of
     * crashes.
     */
    protected var tabLayout: FancyInternalTabLayout? = null
    protected var viewPager: ViewPager? = null
    protected var viewPager2: ViewPager2? = null
    /**
     * Once true, applyLightStyle and applyDarkStyle stop resetting the indicator to the theme
     * default.
     */
    private var indicatorCustomized = false
    /**
     * When true, the custom pair replaces the per-index color hooks for every tab, in every
     * resolve call.
     */
    private var textColorsCustomized = false
    private var customUnselectedColor = 0
    private var customSelectedColor = 0
    /**
     * Typeface values are style ints passed to TextView.setTypeface(null, style), where 0 is the
     * normal style.
     */
    private var typefacesCustomized = false
    private var customUnselectedTypeface = 0
    private var customSelectedTypeface = 0
    /**
     * bindTabView and updateTabView skip tinting while the matching color is 0.
     */
    private var unselectedIconColor = 0
    private var selectedIconColor = 0
    /**
     * 0 means no attribute was given, so getTabCustomViewLayout falls back to the subclass
     * default.
     */
    private var customTabViewLayoutRes = 0

    /**
     * When true, the stored icon colors are overwritten with the resolved text colors whenever a
     * tab is bound, restyled or refreshed, so values from setIconColors do not survive.
     */
    var iconColorFollowText = false

    /**
     * Indexes must match TabLayout positions, because every listener looks up the model with
     * tabList[tab.position].
     */
    private val tabs = mutableListOf<TabItem>()
    /**
     * Last selected position, or -1, which reverseSelection reads as "the remembered tab is
     * currently shown unselected".
     */
    private var selectedIndex = -1

    protected val tabList: List<TabItem>
        get() = tabs

    /**
     * This reads the TabLayout, not selectedIndex, so a tab that reverseSelection only marked
     * unselected still reports as selected here; -1 means there is no layout or no selection.
     */
    fun getSelectedPosition(): Int = tabLayout?.selectedTabPosition ?: -1

    /**
     * A -1 position maps to null; any non-negative position indexes the model list directly.
     */
    fun getSelectedTabItem(): TabItem? {
        val position = getSelectedPosition()
        return if (position >= 0) tabs[position] else null
    }

    /**
     * This only stores the colors; existing tabs are retinted on their next bind, selection change
     * or icon refresh.
     */
    fun setIconColors(unselectedColor: Int, selectedColor: Int) {
        this.unselectedIconColor = unselectedColor
        this.selectedIconColor = selectedColor
    }

    private var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * When true, tapping the tab that is already selected toggles it through reverseSelection
     * instead of only reporting a reselect.
     */
    var supportUnselect = false

    /**
     * -1 marks "not set"; these values are read from XML here and left for subclasses to use.
     */
    protected var fancyTabMargins: Float = -1f
    protected var fancyTabItemMargins: Float = -1f

    @Suppress("UNCHECKED_CAST")
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // The TypedArray is released in the finally block even when parsing throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FancyTabWidget)
        try {
            // Looked up first, because the indicator setters below act on it right away.
            tabLayout = findViewById(R.id.fancyInternalTabLayout)
            // A drawable takes priority, so a color attribute is ignored when both are given.
            if (a.hasValue(R.styleable.FancyTabWidget_fancyTabIndicatorDrawable)) {
                setTabIndicatorDeawable(a.getDrawable(R.styleable.FancyTabWidget_fancyTabIndicatorDrawable))
            } else if (a.hasValue(R.styleable.FancyTabWidget_fancyTabIndicatorColor)) {
                setTabIndicatorColor(a.getColor(R.styleable.FancyTabWidget_fancyTabIndicatorColor, 0))
            }
            if (a.hasValue(R.styleable.FancyTabWidget_fancyTabCustomView)) {
                customTabViewLayoutRes = a.getResourceId(R.styleable.FancyTabWidget_fancyTabCustomView, 0)
            }
            if (a.hasValue(R.styleable.FancyTabWidget_fancyTabMargins)) {
                fancyTabMargins = a.getDimension(R.styleable.FancyTabWidget_fancyTabMargins, -1f)
            }
            if (a.hasValue(R.styleable.FancyTabWidget_fancyTabItemMargins)) {
                fancyTabItemMargins = a.getDimension(R.styleable.FancyTabWidget_fancyTabItemMargins, -1f)
            }
            val initialTabs = mutableListOf<TabItem>()
            // For example, "Home,Market" gives two tabs labeled "Home" and "Market"; tokens are
            // not trimmed, so "Home, Market" gives a second label of " Market".
            if (a.hasValue(R.styleable.FancyTabWidget_fancyTabs)) {
                val tabsValue = a.getString(R.styleable.FancyTabWidget_fancyTabs)
                tabsValue?.split(",")
                    ?.forEach { token -> initialTabs += createTabItem(token) }
            }
            // The subclass hook runs before applyTabs so that its settings affect how the initial
            // tabs are bound; applyTabs runs even with an empty list, which installs the selection
            // listeners.
            onReadCustomAttributes(context, attrs)
            applyTabs(initialTabs, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("FancyException", e.message.toString())
        } finally {
            a.recycle()
        }
    }

    /**
     * Called during construction, before a Kotlin subclass's own property initializers have run,
     * so those properties are not yet initialized here.
     */
    open fun onReadCustomAttributes(context: Context, attrs: AttributeSet) {
    }

    protected open fun getDefaultIndicatorColor(): Int {
        return TabBarColor.indicatorColor(context, isLight())
    }

    protected open fun getDefaultTextColor(): Int {
        return TabBarColor.textDefaultColor(context, isLight())
    }

    /**
     * The index lets a subclass give each tab its own colors; it is ignored once setTextColors has
     * been called.
     */
    protected open fun getUnselectedColor(index: Int): Int = getDefaultTextColor()

    protected open fun getUnselectedTypeface(index: Int): Int = 0

    protected open fun getDefaultSelectedTextColor(): Int {
        return TabBarColor.textSelectedColor(context, isLight())
    }

    protected open fun getSelectedColor(index: Int): Int = getDefaultSelectedTextColor()

    protected open fun getSelectedTypeface(index: Int): Int = 0

    /**
     * The four resolvers apply one rule: a custom pair set through the public setters wins over
     * the subclass hook for every index.
     */
    private fun resolveUnselectedColor(index: Int): Int {
        return if (textColorsCustomized) customUnselectedColor else getUnselectedColor(index)
    }

    private fun resolveUnselectedTypeface(index: Int): Int {
        return if (typefacesCustomized) customUnselectedTypeface else getUnselectedTypeface(index)
    }

    private fun resolveSelectedColor(index: Int): Int {
        return if (textColorsCustomized) customSelectedColor else getSelectedColor(index)
    }

    private fun resolveSelectedTypeface(index: Int): Int {
        return if (typefacesCustomized) customSelectedTypeface else getSelectedTypeface(index)
    }

    override fun getDefaultBackgroundColor(): Int {
        return TabBarColor.backgroundColor(context, isLight())
    }

    /**
     * Rebuilds everything: the model list is replaced, and new tabs are added with setSelected
     * false, so nothing is selected until selectTab runs. Listeners are cleared and added again,
     * so repeated rebuilds from a pager do not stack them. This also drops any listener added to
     * the TabLayout from outside. For example, a rebuild with defaultPosition 2 ends with tab 2
     * selected and reported to the listener.
     */
    fun applyTabs(tabItems: List<TabItem>, defaultPosition: Int, forceSetCurrentItem: Boolean = false) {
        tabs.clear()
        tabLayout?.removeAllTabs()
        tabs.addAll(tabItems)
        tabs.forEachIndexed { i, item ->
            val tab = tabLayout?.newTab()
            if (tab != null) {
                // The tab is bound before addTab so its custom view and unselected styling are in
                // place when it first appears.
                bindTabView(tab, item, i)
                tabLayout?.addTab(tab, false)
            }
        }
        // Turns off clipping on every nested ViewGroup, so tab content can draw beyond its
        // parent's bounds.
        tabLayout?.let { disableClipRecursive(it) }
        tabLayout?.clearOnTabSelectedListeners()
        tabLayout?.addOnTabSelectedListener(safeOnTabSelectedListener)
        tabLayout?.setTabSelectableListener(tabSelectableListener)
        // Posting defers selection until the layout has handled the new tabs; the plain branch
        // selects synchronously.
        if (forceSetCurrentItem) {
            tabLayout?.post { selectTab(defaultPosition) }
        } else {
            selectTab(defaultPosition)
        }
    }

    /**
     * Consulted by the internal layout before it selects a tab; with no listener set, every tab is
     * selectable.
     */
    private val tabSelectableListener = object : FancyInternalTabLayout.TabSelectableListener {
        override fun isTabSelectable(tab: TabLayout.Tab): Boolean {
            val position = tab.position
            val item = tabList[position]
            return onTabSelectedListener?.canSelectItem(item, position) ?: true
        }
    }

    /**
     * Handles all selection callbacks. In handleSelected the order is: record the index, restyle,
     * notify, move the pagers, then call the subclass hook, so listeners see the new styling but
     * the pager has not moved yet.
     */
    private val safeOnTabSelectedListener = object : SafeOnTabSelectedListener() {

        // When false, selection changes are applied without notifying the listener
        private var notifyEnabled = true

        // Callers switch this off only around a single programmatic selection and always set it
        // back to true straight after.
        fun setNotifyEnabled(enabled: Boolean) {
            this.notifyEnabled = enabled
        }

        override fun handleSelected(tab: TabLayout.Tab) {
            val position = tab.position
            // Kept in step with the layout so that reverseSelection knows which tab to toggle.
            selectedIndex = position
            val item = tabList[position]
            updateTabView(true, item, tab)
            if (notifyEnabled) {
                onTabSelectedListener?.onItemSelected(item, tab.position)
            }
            viewPager?.currentItem = position
            viewPager2?.currentItem = position
            onTabSelected(item, tab)
        }

        override fun handleReselected(tab: TabLayout.Tab) {
            val position = tab.position
            val item = tabList[position]
            if (notifyEnabled) {
                onTabSelectedListener?.onItemReselected(item, position)
            }
            // Each reselect tap flips the same tab between shown-selected and shown-unselected;
            // the listener is notified of the reselect first.
            if (supportUnselect) {
                reverseSelection()
            }
        }

        override fun handleUnselected(tab: TabLayout.Tab) {
            val position = tab.position
            val item = tabList[position]
            // Restores the primary icon and unselected colors before the listener and the subclass
            // hook run.
            updateTabView(false, item, tab)
            if (notifyEnabled) {
                onTabSelectedListener?.onItemUnselected(item, tab.position)
            }
            onTabUnselected(item, tab)
        }
    }

    open fun onTabSelected(tabItem: TabItem, tab: TabLayout.Tab) {
    }

    open fun onTabUnselected(tabItem: TabItem, tab: TabLayout.Tab) {
    }

    /**
     * Programmatic selection that still notifies the listener as a tap would.
     */
    fun selectTab(position: Int) {
        selectTabWithNotify(position, true)
    }

    /**
     * Negative positions are ignored. An out-of-range position still updates selectedIndex, but
     * getTabAt returns null and nothing is selected. Notification is suppressed only during the
     * synchronous select() call; selecting the current tab reaches handleReselected instead.
     */
    fun selectTabWithNotify(position: Int, notify: Boolean) {
        if (position < 0) return
        selectedIndex = position
        safeOnTabSelectedListener.setNotifyEnabled(notify)
        tabLayout?.getTabAt(position)?.select()
        safeOnTabSelectedListener.setNotifyEnabled(true)
    }

    /**
     * An icon name takes priority over a resource id. The iconType written here is what later
     * decides tinting, and only ICON_FONT is tinted. With an empty name and iconResId 0 the type
     * becomes ICON_NONE.
     */
    protected open fun updateIconSource(view: FancyImageView?, tabItem: TabItem) {
        if (TextUtils.isEmpty(tabItem.iconName)) {
            tabItem.iconType = if (tabItem.iconResId == 0) TabItemIconType.ICON_NONE else TabItemIconType.ICON_RES
            view?.setImageResource(tabItem.iconResId)
        } else {
            tabItem.iconType = TabItemIconType.ICON_FONT
            view?.setFancyIconName(tabItem.iconName)
        }
    }

    /**
     * Same rule as updateIconSource, applied to the icon shown while the tab is selected, with
     * secondaryIconType as the result.
     */
    protected open fun updateSecondaryIconSource(view: FancyImageView?, tabItem: TabItem) {
        if (TextUtils.isEmpty(tabItem.secondaryIconName)) {
            tabItem.secondaryIconType =
                if (tabItem.secondaryIconResId == 0) TabItemIconType.ICON_NONE else TabItemIconType.ICON_RES
            view?.setImageResource(tabItem.secondaryIconResId)
        } else {
            tabItem.secondaryIconType = TabItemIconType.ICON_FONT
            view?.setFancyIconName(tabItem.secondaryIconName)
        }
    }

    /**
     * Position must be a valid model index, or the list access throws. The style is stored on the
     * model so bindTabView reapplies it if the same item is bound again.
     */
    open fun setPointStyle(position: Int, pointStyle: PointStyle) {
        tabs[position].pointStyle = pointStyle
        tabLayout?.getTabAt(position)?.customView?.findViewById<FancyPoint>(R.id.fancyInternalTabItemPoint)?.setPointStyle(pointStyle)
    }

    /**
     * A null text becomes the string "null" in the model, while the view receives null.
     */
    fun setPointText(position: Int, text: String?) {
        tabs[position].pointText = text.toString()
        tabLayout?.getTabAt(position)?.customView?.findViewById<FancyPoint>(R.id.fancyInternalTabItemPoint)?.setPointText(text)
    }

    /**
     * Applies the unselected look, since tabs start unselected; the selected look comes later from
     * handleSelected. With layout id 0 no custom view exists, so every lookup is null and only
     * onBindTabView does real work.
     */
    private fun bindTabView(tab: TabLayout.Tab, tabItem: TabItem, position: Int) {
        if (getTabCustomViewLayout() != 0) {
            tab.setCustomView(getTabCustomViewLayout())
        }
        val label = tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
        val iconImageView = tab.customView?.findViewById<FancyImageView>(R.id.fancyInternalTabItemImageView)
        label?.setTextColor(resolveUnselectedColor(position))
        if (this@FancyTabWidget.iconColorFollowText) {
            unselectedIconColor = resolveUnselectedColor(position)
        }
        // iconType is read before updateIconSource has set it for this item, so a fresh TabItem
        // (ICON_NONE) gets no tint here; its tint comes from updateTabView.
        if (unselectedIconColor != 0 && tabItem.iconType == TabItemIconType.ICON_FONT) {
            TintUtil.setImageTint(iconImageView, unselectedIconColor)
        }
        onBindTabView(position, tabItem, tab)
        val pointView = tab.customView?.findViewById<FancyPoint>(R.id.fancyInternalTabItemPoint)
        pointView?.setPointStyle(tabItem.pointStyle)
        pointView?.setPointColor(tabItem.pointColor)
        pointView?.setPointText(tabItem.pointText)
        pointView?.setPointTextColor(tabItem.pointTextColor)
        // The custom view is made non-clickable so taps reach the tab view, which performs
        // selection.
        tab.customView?.isClickable = false
    }

    /**
     * Runs after the default label color and icon tint are applied, and before the point badge is
     * configured.
     */
    abstract fun onBindTabView(position: Int, tabItem: TabItem, tab: TabLayout.Tab)

    private fun disableClipRecursive(appBarLayout: ViewGroup) {
        (0..appBarLayout.childCount).forEach { i ->
            val child = appBarLayout.getChildAt(i)
            if (child is ViewGroup) {
                child.clipChildren = false
                child.clipToPadding = false
                disableClipRecursive(child)
            }
        }
    }

    /**
     * A layout from the XML attribute overrides the subclass default; 0 from both means tabs have
     * no custom view.
     */
    private fun getTabCustomViewLayout(): Int {
        return if (customTabViewLayoutRes != 0) customTabViewLayoutRes else getDefaultTabCustomViewLayout()
    }

    open fun getDefaultTabCustomViewLayout(): Int {
        return 0
    }

    /**
     * The selected state shows the secondary icon and the unselected state the primary one. For
     * example, TabItem.ofResources("Home", a, b) shows a while unselected and b while selected.
     * The label is reset from the model each time, so text set through setTabText persists.
     */
    private fun updateTabView(isSelected: Boolean, tabItem: TabItem, tab: TabLayout.Tab) {
        val label = tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
        val iconImageView = tab.customView?.findViewById<FancyImageView>(R.id.fancyInternalTabItemImageView)
        if (isSelected) {
            label?.setTypeface(null, resolveSelectedTypeface(tab.position))
            label?.setTextColor(resolveSelectedColor(tab.position))
            label?.text = tabItem.label
            updateSecondaryIconSource(iconImageView, tabItem)
            // The icon colors are shared by all tabs, so with following enabled the last resolved
            // index decides the stored value.
            if (this@FancyTabWidget.iconColorFollowText) {
                selectedIconColor = resolveSelectedColor(tab.position)
            }
            if (selectedIconColor != 0 && tabItem.secondaryIconType == TabItemIconType.ICON_FONT) {
                TintUtil.setImageTint(iconImageView, selectedIconColor)
            }
        } else {
            label?.setTypeface(null, resolveUnselectedTypeface(tab.position))
            label?.setTextColor(resolveUnselectedColor(tab.position))
            label?.text = tabItem.label
            updateIconSource(iconImageView, tabItem)
            if (this@FancyTabWidget.iconColorFollowText) {
                unselectedIconColor = resolveUnselectedColor(tab.position)
            }
            if (unselectedIconColor != 0 && tabItem.iconType == TabItemIconType.ICON_FONT) {
                TintUtil.setImageTint(iconImageView, unselectedIconColor)
            }
        }
    }

    /**
     * Marks the indicator as customized so later theme switches leave it alone.
     */
    fun setTabIndicatorColor(@ColorInt color: Int) {
        indicatorCustomized = true
        tabLayout?.setSelectedTabIndicatorColor(color)
    }

    /**
     * A null drawable is ignored entirely, leaving both the indicator and the customized flag
     * unchanged.
     */
    fun setTabIndicatorDeawable(drawable: Drawable?) {
        if (drawable != null) {
            indicatorCustomized = true
            tabLayout?.setSelectedTabIndicator(drawable)
        }
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        this.onTabSelectedListener = listener
    }

    fun setTextColors(unselectedColor: Int, selectedColor: Int) {
        setTextColorsWithRefresh(unselectedColor, selectedColor, true)
    }

    /**
     * With refresh false, the new colors apply only as tabs are next rebound or change selection.
     */
    fun setTextColorsWithRefresh(unselectedColor: Int, selectedColor: Int, refresh: Boolean) {
        textColorsCustomized = true
        customUnselectedColor = unselectedColor
        customSelectedColor = selectedColor
        if (refresh) {
            refreshTabStyles()
        }
    }

    /**
     * The values are TextView style ints, applied through setTypeface(null, style) with no base
     * typeface.
     */
    fun setTextTypefaces(unselectedTypeface: Int, selectedTypeface: Int, refresh: Boolean) {
        typefacesCustomized = true
        customUnselectedTypeface = unselectedTypeface
        customSelectedTypeface = selectedTypeface
        if (refresh) {
            refreshTabStyles()
        }
    }

    /**
     * The base style is applied first; then the indicator, unless customized, and all labels are
     * recolored for the new mode.
     */
    override fun applyLightStyle() {
        super.applyLightStyle()
        if (!indicatorCustomized) {
            tabLayout?.setSelectedTabIndicatorColor(getDefaultIndicatorColor())
        }
        refreshTabStyles()
    }

    override fun applyDarkStyle() {
        super.applyDarkStyle()
        if (!indicatorCustomized) {
            tabLayout?.setSelectedTabIndicatorColor(getDefaultIndicatorColor())
        }
        refreshTabStyles()
    }

    /**
     * Always selects the first tab and notifies the listener; an empty list selects nothing.
     */
    fun setTabs(tabItems: List<TabItem>) {
        applyTabs(tabItems, 0)
    }

    /**
     * An out-of-range position throws on the model lookup, and runCatching swallows it; by then
     * the view lookup has already returned null.
     */
    fun setTabText(position: Int, text: String?) {
        runCatching {
            val tab = tabLayout?.getTabAt(position)?.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
            tab?.text = text
            tabs[position].label = text.toString()
        }
    }

    /**
     * Page changes move the tab strip, and adapter changes or adapter data changes rebuild the
     * tabs from the page titles. Each call adds these listeners and observers again, so it is
     * meant to be called once per pager.
     */
    fun setUpWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        tabLayout?.let { viewPager.addOnPageChangeListener(TabLayoutOnPageChangeListener(it)) }
        viewPager.addOnAdapterChangeListener { _, _, newAdapter ->
            populateFromViewPager(viewPager, newAdapter)
            newAdapter?.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    super.onChanged()
                    populateFromViewPager(viewPager, newAdapter)
                }

                override fun onInvalidated() {
                    super.onInvalidated()
                    populateFromViewPager(viewPager, newAdapter)
                }
            })
        }
        // Fills the tabs from the current adapter right away; a null adapter leaves the tabs
        // untouched until one is set.
        populateFromViewPager(viewPager, viewPager.adapter)
        viewPager.adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                populateFromViewPager(viewPager, viewPager.adapter)
            }
            override fun onInvalidated() {
                super.onInvalidated()
                populateFromViewPager(viewPager, viewPager.adapter)
            }
        })
    }

    /**
     * Titles come from the generator, because a RecyclerView adapter has none. The adapter is
     * captured once, so an adapter set on the pager later is not observed. Any data notification,
     * even a range change, rebuilds every tab.
     */
    fun setUpWithViewPager2(viewPager2: ViewPager2, pageTitleGenerator: ViewPager2PageTitleGenerator) {
        this.viewPager2 = viewPager2
        val adapter = viewPager2.adapter
        // The callback receives the nullable tabLayout as it is at this moment.
        viewPager2.registerOnPageChangeCallback(TabLayoutOnPageChangeCallback(tabLayout))
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                populateFromViewPager2(viewPager2, adapter, pageTitleGenerator)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                populateFromViewPager2(viewPager2, adapter, pageTitleGenerator)
            }

            override fun onChanged() {
                super.onChanged()
                populateFromViewPager2(viewPager2, adapter, pageTitleGenerator)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                populateFromViewPager2(viewPager2, adapter, pageTitleGenerator)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                populateFromViewPager2(viewPager2, adapter, pageTitleGenerator)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                populateFromViewPager2(viewPager2, adapter, pageTitleGenerator)
            }
        })
        populateFromViewPager2(viewPager2, adapter, pageTitleGenerator)
    }

    /**
     * One tab per page, titled by getPageTitle, where a null title becomes "null". For example, a
     * count of 3 with currentItem 1 gives three tabs with tab 1 selected.
     */
    private fun populateFromViewPager(viewPager: ViewPager, adapter: PagerAdapter?) {
        if (adapter != null) {
            val count = adapter.count
            val tabs = mutableListOf<TabItem>()
            (0 until count).forEach { i ->
                tabs += createTabItem(adapter.getPageTitle(i).toString())
            }
            applyTabs(tabs, viewPager.currentItem)
        }
    }

    /**
     * Mirrors populateFromViewPager, but takes its count from itemCount and its titles from the
     * generator.
     */
    private fun populateFromViewPager2(viewPager2: ViewPager2, adapter: RecyclerView.Adapter<*>?, pageTitleGenerator: ViewPager2PageTitleGenerator) {
        if (adapter != null) {
            val count = adapter.itemCount
            val tabs = mutableListOf<TabItem>()
            (0 until count).forEach { i ->
                tabs += createTabItem(pageTitleGenerator.getPageTitle(i).toString())
            }
            applyTabs(tabs, viewPager2.currentItem)
        }
    }

    /**
     * The first resource is shown while unselected and the second while selected; a null label
     * becomes "null".
     */
    fun createTabItemWithIcons(label: String?, icon: Int, selectedIcon: Int): TabItem {
        return TabItem.ofResources(label.toString(), icon, selectedIcon)
    }

    fun createTabItem(label: String?): TabItem {
        return TabItem.ofTitle(label.toString())
    }

    /**
     * Recolors each label by its current selected state. Icons are retinted only when they follow
     * the text. In that case setIconColors is called for every index, so the last tab's resolved
     * pair is what refreshTabIcons applies to all tabs.
     */
    private fun refreshTabStyles() {
        val count = tabLayout?.tabCount ?: 0
        (0 until count).forEach { index ->
            tabLayout?.getTabAt(index)?.let { tab ->
                val label = tab.customView?.findViewById<TextView>(R.id.fancyInternalTabItemTextView)
                if (tab.isSelected) {
                    label?.setTypeface(null, resolveSelectedTypeface(index))
                    label?.setTextColor(resolveSelectedColor(index))
                } else {
                    label?.setTypeface(null, resolveUnselectedTypeface(index))
                    label?.setTextColor(resolveUnselectedColor(index))
                }
                if (iconColorFollowText) {
                    setIconColors(
                        resolveUnselectedColor(index),
                        resolveSelectedColor(index)
                    )
                }
            }
        }
        if (iconColorFollowText) {
            refreshTabIcons()
        }
    }

    /**
     * Uses the stored icon colors without the zero check that the bind path uses; runCatching
     * covers a tab count that differs from the model list size.
     */
    private fun refreshTabIcons() {
        val count = tabLayout?.tabCount ?: 0
        (0 until count).forEach { index ->
            tabLayout?.getTabAt(index)?.let { tab ->
                runCatching {
                    val iconImageView =
                        tab.customView?.findViewById<FancyImageView>(R.id.fancyInternalTabItemImageView)
                    val tabItem = tabs[index]
                    if (tab.isSelected) {
                        if (tabItem.secondaryIconType == TabItemIconType.ICON_FONT) {
                            TintUtil.setImageTint(iconImageView, selectedIconColor)
                        }
                    } else {
                        if (tabItem.iconType == TabItemIconType.ICON_FONT) {
                            TintUtil.setImageTint(iconImageView, unselectedIconColor)
                        }
                    }
                }
            }
        }
    }

    fun setTabItemMaxWidth(width: Int) {
        // TabLayout offers no public setter for the maximum tab width
        runCatching {
            val declaredField =
                TabLayout::class.java.getDeclaredField("requestedTabMaxWidth")
            declaredField.setAccessible(true)
            // Any reflection failure, such as the field being absent, is swallowed and leaves the
            // width unchanged.
            declaredField.set(tabLayout, width)
        }
    }

    // Toggles the remembered tab between selected and unselected state
    private fun reverseSelection(notify: Boolean = true) {
        // Only the tab view's selected flag and this widget's styling change; the TabLayout keeps
        // its own selected tab. For example, with tab 2 selected, a reselect tap restyles it as
        // unselected and sets selectedIndex to -1. The next tap reads position 2 back from the
        // layout and restyles it as selected, which also notifies onItemSelected and moves the
        // pagers.
        val layout = tabLayout ?: return
        if (selectedIndex == -1) {
            selectedIndex = layout.selectedTabPosition
            val currentTab = layout.getTabAt(selectedIndex) ?: return
            safeOnTabSelectedListener.setNotifyEnabled(notify)
            currentTab.view.isSelected = true
            safeOnTabSelectedListener.handleSelected(currentTab)
            safeOnTabSelectedListener.setNotifyEnabled(true)
        } else {
            val currentTab = layout.getTabAt(selectedIndex) ?: return
            selectedIndex = -1
            safeOnTabSelectedListener.setNotifyEnabled(notify)
            currentTab.view.isSelected = false
            safeOnTabSelectedListener.handleUnselected(currentTab)
            safeOnTabSelectedListener.setNotifyEnabled(true)
        }
    }

    /**
     * canSelectItem is consulted through tabSelectableListener before selection; only
     * onItemSelected must be implemented.
     */
    abstract class OnTabSelectedListener {

        open fun canSelectItem(tabItem: TabItem, position: Int): Boolean {
            return true
        }

        open fun onItemReselected(tabItem: TabItem, position: Int) {
        }

        open fun onItemUnselected(tabItem: TabItem, position: Int) {
        }

        abstract fun onItemSelected(tabItem: TabItem, position: Int)
    }

    /**
     * Supplies tab titles for ViewPager2 by page position; a null return becomes the label "null".
     */
    interface ViewPager2PageTitleGenerator {
        fun getPageTitle(position: Int): String?
    }

    /**
     * Built only through the factories, which fill the label and resource ids. The label and point
     * fields are changed in place by the widget's setters, and both icon types are written by the
     * icon source updaters.
     */
    class TabItem private constructor(
        var label: String,
        val iconName: String = "",
        val secondaryIconName: String = "",
        val iconResId: Int = 0,
        val secondaryIconResId: Int = 0,
        private val tag: String = "",
        private val subtitle: String = "",
        var pointStyle: PointStyle = PointStyle.NONE,
        var pointText: String = "0",
        val pointTextColor: Int = 0,
        val pointColor: Int = 0,
        private val badgeCount: Int = 0,
        private val badgeMax: Int = 0,
        var iconType: TabItemIconType = TabItemIconType.ICON_NONE,
        var secondaryIconType: TabItemIconType = TabItemIconType.ICON_NONE
    ) {
        companion object {
            /**
             * A null label is stored as the string "null".
             */
            fun ofTitle(label: String?): TabItem {
                return TabItem(label.toString())
            }

            fun ofResources(
                label: String?,
                iconResId: Int,
                secondaryIconResId: Int
            ): TabItem {
                // Icon names are left empty, so the resource ids decide the icon types when the
                // tab is shown.
                return TabItem(label.toString(), "", "", iconResId, secondaryIconResId)
            }
        }
    }

    /**
     * The icon updaters assign NONE, RES or FONT, and tinting is applied only to FONT.
     */
    enum class TabItemIconType {
        ICON_NONE, ICON_RES, ICON_FONT, ICON_WEB
    }
}
