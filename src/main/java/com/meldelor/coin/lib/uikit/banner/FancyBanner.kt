/*
 * Combines a ViewPager2 and a page indicator into a banner that shows pages from an inner
 * RecyclerView adapter, can loop without end, and can advance on a timer. Several setters only
 * store values, which take effect when setBanners or setCustomAdapter runs. Those calls wrap the
 * inner adapter in FancyBannerAdapter, install it on the pager and lay out the indicator again. A
 * page-change callback maps raw pager items to real page indices for the indicator and the change
 * listener. A coroutine loop calls into the view on the main thread and moves to the next page
 * each interval when conditions allow, and attaching to or detaching from the window starts or
 * stops that loop.
 */
package com.meldelor.coin.lib.uikit.banner

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.meldelor.coin.lib.uikit.R
import com.meldelor.coin.lib.uikit.base.FancyConstraintLayoutWidget
import com.meldelor.coin.lib.uikit.enums.BannerDirection
import com.meldelor.coin.lib.uikit.enums.IndicatorPosition
import com.meldelor.coin.lib.uikit.util.DipUtil
import com.meldelor.coin.lib.util.AppBackgroundUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

open class FancyBanner : FancyConstraintLayoutWidget {

    /**
     * Set by initViews, which runs only when attributes are given; every use is a null-safe call,
     * so calls that need it do nothing without it.
     */
    protected var pager: ViewPager2? = null
    private var indicator: FancyBannerIndicator? = null
    /**
     * One wrapper kept for the view's life; each setBanners or setCustomAdapter swaps its inner
     * adapter and assigns it to the pager again.
     */
    private var adapter: FancyBannerAdapter = FancyBannerAdapter()

    /**
     * Read only when setBanners builds its image adapter, so it must be set before that call to
     * apply.
     */
    private var imageLoader: FancyBannerImageLoader = DefaultImageLoader()

    private var autoPlay: Boolean = false

    /**
     * Milliseconds; read afresh before each wait, so a change applies from the next wait of a
     * running loop.
     */
    private var autoPlayInterval: Long = 5000
    /**
     * Pushed into the adapter only by updateAdapter, so it must be set before the banners or
     * custom adapter.
     */
    private var infinityScroll: Boolean = false
    /**
     * Gap between the indicator and the pager edge it is pinned to; used only by
     * applyIndicatorLayout.
     */
    private var indicatorMargin: Int = DipUtil.dpToPx(context, 6f)
    /**
     * Captured into the image adapter when setBanners runs; setting it later does not reach pages
     * already loaded.
     */
    private var bannerClickListener: OnBannerClickListener? = null
    private var bannerChangedListener: OnBannerChangedListener? = null

    /**
     * False only while setCurrentItemInternal runs with dispatch off, which mutes the change
     * listener for selections fired during that call.
     */
    private var dispatchChanges = true
    /**
     * Any non-idle scroll state, such as dragging or settling, makes autoplay skip its tick.
     */
    private var scrollIdle = true
    private var indicatorEnabled: Boolean = true
    private var indicatorPosition: IndicatorPosition = IndicatorPosition.BOTTOM
    /**
     * Applied to the pager in updateAdapter, so set it before loading pages.
     */
    private var pageTransformer: ViewPager2.PageTransformer? = null

    /**
     * Replaced on each startAutoPlay; cancelling it ends the autoplay loop.
     */
    private var scope = CoroutineScope(EmptyCoroutineContext)

    /**
     * Raw pager item index, which in infinite mode is far larger than the real page count; 0
     * before the pager exists.
     */
    private fun getCurrentItem(): Int {
        return pager?.currentItem ?: 0
    }

    /**
     * Real page index from the raw item via the adapter, e.g. raw item 3004 with 3 pages reads 1;
     * setting it scrolls smoothly and notifies the change listener.
     */
    var currentPosition: Int
        get() {
            return adapter.toRealPosition(getCurrentItem())
        }
        set(value) {
            scrollToPosition(value, true, true)
        }

    /**
     * Receives the real page index of a tapped image; only pages built by setBanners report taps
     * here.
     */
    interface OnBannerClickListener {
        fun onBannerClick(position: Int)
    }

    /**
     * Receives the real page index after each selection, except selections made with dispatch
     * turned off.
     */
    interface OnBannerChangedListener {
        fun onBannerChanged(position: Int)
    }

    constructor(context: Context) : super(context) {}
    /**
     * Views are looked up and the page callback registered only when attributes are present.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            initViews(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) {
            initViews(context, attrs)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fancy_banner
    }

    // AutoPlay
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) {
            startAutoPlay()
        }
    }

    /**
     * Cancels the loop so no ticks run while detached; autoPlay stays true for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    // Indicator
    private fun refreshIndicator() {
        applyIndicatorLayout()
        indicator?.setUpWithCount(adapter.getRealItemCount())
    }

    /**
     * Rebuilds the indicator's constraints against the pager for the chosen side and applies them
     * to this layout. Top and bottom indicators are horizontal and stretch between the pager's
     * start and end; left and right ones are vertical and stretch between its top and bottom. The
     * margin goes only on the edge the indicator is pinned to. Because it is open, subclasses may
     * replace this layout.
     */
    open fun applyIndicatorLayout() {
        val set = ConstraintSet()
        // Cloning keeps every other child's constraints when the set is applied back to this
        // layout.
        set.clone(this)
        val indicatorId = indicator?.id ?: 0
        val pagerId = pager?.id ?: 0
        // Clearing first drops constraints from an earlier side, so switching positions leaves no
        // stale connections.
        set.clear(indicatorId)
        when (indicatorPosition) {
            IndicatorPosition.TOP -> {
                indicator?.orientation = LinearLayout.HORIZONTAL
                set.constrainHeight(indicatorId, ConstraintSet.WRAP_CONTENT)
                // Width 0 means match constraints, so the indicator spans the pager between its
                // start and end.
                set.constrainWidth(indicatorId, 0)

                set.connect(indicatorId, ConstraintSet.TOP, pagerId, ConstraintSet.TOP)
                set.connect(indicatorId, ConstraintSet.START, pagerId, ConstraintSet.START)
                set.connect(indicatorId, ConstraintSet.END, pagerId, ConstraintSet.END)
                set.setMargin(indicatorId, ConstraintSet.TOP, indicatorMargin)
            }

            IndicatorPosition.BOTTOM -> {
                indicator?.orientation = LinearLayout.HORIZONTAL
                set.constrainHeight(indicatorId, ConstraintSet.WRAP_CONTENT)
                set.constrainWidth(indicatorId, 0)

                set.connect(indicatorId, ConstraintSet.BOTTOM, pagerId, ConstraintSet.BOTTOM)
                set.connect(indicatorId, ConstraintSet.START, pagerId, ConstraintSet.START)
                set.connect(indicatorId, ConstraintSet.END, pagerId, ConstraintSet.END)
                set.setMargin(indicatorId, ConstraintSet.BOTTOM, indicatorMargin)
            }

            IndicatorPosition.LEFT -> {
                indicator?.orientation = LinearLayout.VERTICAL
                // Height 0 means match constraints, so the vertical indicator spans the pager from
                // top to bottom.
                set.constrainHeight(indicatorId, 0)
                set.constrainWidth(indicatorId, ConstraintSet.WRAP_CONTENT)

                set.connect(indicatorId, ConstraintSet.TOP, pagerId, ConstraintSet.TOP)
                set.connect(indicatorId, ConstraintSet.BOTTOM, pagerId, ConstraintSet.BOTTOM)
                set.connect(indicatorId, ConstraintSet.START, pagerId, ConstraintSet.START)
                set.setMargin(indicatorId, ConstraintSet.START, indicatorMargin)
            }

            IndicatorPosition.RIGHT -> {
                indicator?.orientation = LinearLayout.VERTICAL
                set.constrainHeight(indicatorId, 0)
                set.constrainWidth(indicatorId, ConstraintSet.WRAP_CONTENT)

                set.connect(indicatorId, ConstraintSet.TOP, pagerId, ConstraintSet.TOP)
                set.connect(indicatorId, ConstraintSet.BOTTOM, pagerId, ConstraintSet.BOTTOM)
                set.connect(indicatorId, ConstraintSet.END, pagerId, ConstraintSet.END)
                set.setMargin(indicatorId, ConstraintSet.END, indicatorMargin)
            }
        }

        set.applyTo(this)
    }

    /**
     * Checked on each tick. It needs autoplay on, an inner adapter with at least two pages, an
     * idle pager, the view attached, and the app in the foreground; otherwise the tick is skipped
     * but the loop keeps running.
     */
    private fun canAutoPlay(): Boolean {
        return autoPlay && adapter.isAdapterSet() && adapter.getRealItemCount() > 1 && scrollIdle && isAttachedToWindow && !AppBackgroundUtil.isBackground()
    }

    /**
     * Moves one page forward. Without infinite scroll the last page wraps to 0: with 3 pages,
     * position 2 gives 3, which is >= 3, so 0. With infinite scroll, 3 is passed on and
     * scrollToPosition turns it into a one-item step forward, so the pager keeps moving the same
     * way instead of jumping back.
     */
    private fun autoPlayNext() {
        val nextPosition = currentPosition + 1
        scrollToPosition(if (infinityScroll) nextPosition else if (nextPosition >= adapter.getRealItemCount()) 0 else nextPosition, true, true)
        Log.e(
            "FancyBanner","onAutoPlay:" + currentPosition
        )
    }

    /**
     * Finds the pager and indicator among this layout's children by id. It then hooks the page
     * callback that keeps idle state, indicator and change listener in step with the pager.
     */
    private fun initViews(context: Context, attrs: AttributeSet) {
        pager = findViewById(R.id.fancyInternalPager)
        indicator = findViewById(R.id.fancyInternalPagerIndicator)

        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                scrollIdle = state == ViewPager2.SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps the raw item to a real page index, e.g. item 3001 with 3 pages is page 1.
                val p = adapter.toRealPosition(position)
                indicator?.selectPosition(p)
                // Reads the field rather than a parameter, so it is false only inside a
                // setCurrentItemInternal call with dispatch off.
                if (dispatchChanges) {
                    bannerChangedListener?.onBannerChanged(p)
                }
            }
        })
    }

    /**
     * Turns the listener flag off for just this setCurrentItem call, then always restores it to
     * true. Only selection callbacks fired inside the call are muted.
     */
    private fun setCurrentItemInternal(
        position: Int,
        smoothScroll: Boolean,
        dispatchChanges: Boolean
    ) {
        this.dispatchChanges = dispatchChanges
        pager?.setCurrentItem(position, smoothScroll)
        this.dispatchChanges = true
    }

    /**
     * Must follow setRealAdapter. The mode is set on the wrapper before it goes to the pager, so
     * the pager reads the right item count. In infinite mode the pager then jumps, without
     * animation or listener call, to the start item (3000 for 3 pages), which leaves room to
     * scroll back. Finally the indicator is rebuilt with the current position and margin.
     */
    private fun updateAdapter() {
        pager?.setPageTransformer(pageTransformer)
        adapter.setInfinite(infinityScroll)
        pager?.adapter = adapter

        if (infinityScroll) {
            setCurrentItemInternal(adapter.getStartPosition(), false, false)
        }

        refreshIndicator()
    }

    /**
     * Cancels any earlier loop first, so only one timer runs. The loop waits one interval before
     * its first step, and each tick switches to the main thread, where the pager must be touched.
     * It moves only if canAutoPlay allows, and the waits happen off the main thread.
     */
    private fun startAutoPlay() {
        runCatching { scope.cancel() }
        scope = CoroutineScope(EmptyCoroutineContext)
        scope.launch(Dispatchers.Default) {
            delay(autoPlayInterval)
            while (true) {
                withContext(Dispatchers.Main) {
                    if (canAutoPlay()) {
                        autoPlayNext()
                    }
                }
                delay(autoPlayInterval)
            }
        }
    }

    private fun stopAutoPlay() {
        runCatching { scope.cancel() }
    }

    /**
     * Takes a real page index. Without infinite scroll the index must be within the real page
     * count and is passed straight through; out-of-range values are ignored. With infinite scroll
     * the pager moves by the difference from the current real page, staying near where it is: at
     * raw item 3001 (page 1 of 3), asking for page 0 gives -1 and item 3000. A difference of 0
     * does nothing.
     */
    fun scrollToPosition(
        position: Int,
        smoothScroll: Boolean,
        dispatchChanges: Boolean
    ) {
        if (infinityScroll) {
            // Here the upper bound is the wrapper's count, Integer.MAX_VALUE when pages exist, so
            // indices past the last page pass and become forward steps, as autoPlayNext relies on.
            if (position < 0 || position >= adapter.getItemCount()) return
            val currentItem: Int = getCurrentItem()
            val currentPosition: Int = this.currentPosition
            val positionDiff: Int = position - currentPosition
            if (positionDiff != 0) {
                setCurrentItemInternal(currentItem + positionDiff, smoothScroll, dispatchChanges)
            }
        } else {
            if (position < 0 || position >= adapter.getRealItemCount()) return
            setCurrentItemInternal(position, smoothScroll, dispatchChanges)
        }
    }

    fun setIndicatorScroll(startColor: Int, endColor: Int) {
        indicator?.setIndicatorTints(startColor, endColor)
    }

    fun setIndicatorSelection(width: Int, height: Int) {
        indicator?.setIndicatorWidthAndHeight(width, height)
    }

    /**
     * Starts or cancels the loop at once; each tick still checks attach state and page count
     * itself.
     */
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (autoPlay) {
            startAutoPlay()
        } else {
            stopAutoPlay()
        }
    }

    fun setAutoPlayInterval(interval: Long) {
        autoPlayInterval = interval
    }

    /**
     * Builds a fresh image adapter from the current image loader and click listener, so both must
     * be set first; the URL list is copied into it.
     */
    fun setBanners(list: MutableList<String>) {
        val imageAdapter = FancyBannerImageViewAdapter(imageLoader)
        imageAdapter.setUrls(list)
        imageAdapter.setClickListener(bannerClickListener)

        adapter.setRealAdapter(imageAdapter)
        updateAdapter()
    }

    /**
     * Any RecyclerView adapter can supply pages; taps are not routed to the banner click listener
     * here.
     */
    fun setCustomAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter.setRealAdapter(adapter)
        updateAdapter()
    }

    fun setImageLoader(imageLoader: FancyBannerImageLoader) {
        this.imageLoader = imageLoader
    }

    fun setIndicatorDivider(size: Int) {
        indicator?.setIndicatorDivider(size)
    }

    /**
     * INVISIBLE keeps the indicator's space in the layout, unlike GONE.
     */
    fun setIndicatorEnable(enable: Boolean) {
        indicatorEnabled = enable
        indicator?.visibility = if (enable) VISIBLE else INVISIBLE
    }

    /**
     * Stored only; takes effect at the next applyIndicatorLayout, which runs when pages are set.
     */
    fun setIndicatorMargin(margin: Int) {
        indicatorMargin = margin
    }

    /**
     * Stored only; applied when pages are next set.
     */
    fun setIndicatorPosition(position: IndicatorPosition) {
        indicatorPosition = position
    }

    fun setIndicatorSize(size: Int) {
        indicator?.setIndicatorSize(size)
    }

    fun setInfinityScroll(infinityScroll: Boolean) {
        this.infinityScroll = infinityScroll
    }

    fun setOffscreenPageLimit(limit: Int) {
        pager?.offscreenPageLimit = limit
    }

    fun setOnBannerChangedListener(listener: OnBannerChangedListener?) {
        bannerChangedListener = listener
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        bannerClickListener = listener
    }

    fun setOnIndicatorSelectedListener(l: FancyBannerIndicator.OnIndicatorSelectedListener) {
        indicator?.setOnIndicatorSelectedListener(l)
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        pageTransformer = transformer
    }

    /**
     * Changes the pager orientation at once; the indicator's side and orientation are set
     * separately by setIndicatorPosition.
     */
    fun setScrollDirection(orientation: BannerDirection) {
        when (orientation) {
            BannerDirection.HORIZONTAL -> {
                pager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }

            BannerDirection.VERTICAL -> {
                pager?.orientation = ViewPager2.ORIENTATION_VERTICAL
            }
        }
    }
}
