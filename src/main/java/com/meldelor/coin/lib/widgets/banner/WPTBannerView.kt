/*
 * FrameLayout that hosts a ViewPager2 fed by BannerAdapterWrapper, which forwards page creation
 * and binding to a user BannerAdapter while mapping pager indices onto its data. With loop
 * turning, two extra pages are added, and the page-change callback jumps without animation between
 * pages that show the same item, giving an endless strip. Auto-play is a Runnable posted on the
 * view that advances tempPosition; it starts on attach and on finger release, and stops on detach
 * and finger down. XML attributes choose the page style, margins and paddings.
 */
package com.meldelor.coin.lib.widgets.banner

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.widgets.R

class WPTBannerView : FrameLayout {

    private val viewPager: ViewPager2 = ViewPager2(context)
    private val adapterWrapper: BannerAdapterWrapper = BannerAdapterWrapper()
    private var autoPlayable /** 开启自动轮播  */ = false
    private var loopTurning = false
    private var interval: Long = 5000
    private var pageStyle =
        PageStyle.NORMAL
    private var pageMargin = 0
    /**
     * 2 when loopTurning is on, else 0; added to the page count and subtracted in toRealPosition.
     */
    private var loopOffset = 0
    private var paddingStart = 0
    private var paddingEnd = 0

    /**
     * Each tick, while auto-play is allowed, advances one page if any part of the banner is
     * visible, and otherwise only re-checks after interval. When the next index would be realCount
     * + 1, it jumps to page 0 without animation and reposts at once, so the following tick
     * animates to page 1.
     */
    private val task: Runnable = object : Runnable {
        override fun run() {
            if (canAutoPlay()) {
                if (getLocalVisibleRect(tempRect)) {
                    WPTLogger.debug("WPTBanner", "mTempPosition :$tempPosition")
                    tempPosition++
                    if (tempPosition == getRealCount() + 1) {
                        viewPager.setCurrentItem(0, false)
                        post(this)
                    } else {
                        viewPager.setCurrentItem(tempPosition, true)
                        postDelayed(this, interval)
                    }
                } else {
                    // 不可见的时候，每隔interval进行一次循环检查
                    postDelayed(this, interval)
                }
            }
        }
    }

    /**
     * Pager index used by auto-play and the loop jumps; onPageSelected keeps it in sync when there
     * are at least two items.
     */
    private var tempPosition = 0
    private val tempRect = Rect()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // pageMargin and the paddings must be read before setPageStyle below, which uses them for
        // the margin transformer and the RecyclerView padding.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.WPTBannerView,
            defStyleAttr, 0
        )
        pageMargin =
            typedArray.getDimensionPixelOffset(R.styleable.WPTBannerView_page_margin, 0)
        loopTurning =
            typedArray.getBoolean(R.styleable.WPTBannerView_loopTurning, false)
        paddingStart =
            typedArray.getDimensionPixelOffset(R.styleable.WPTBannerView_page_paddingStart, 0)
        paddingEnd =
            typedArray.getDimensionPixelOffset(R.styleable.WPTBannerView_page_paddingEnd, 0)
        // fromValue throws NoSuchElementException if the attribute holds a value no PageStyle has.
        pageStyle = PageStyle.fromValue(
                typedArray.getInt(
                    R.styleable.WPTBannerView_page_style,
                    PageStyle.NORMAL.value
                )
            )
        setPageStyle(pageStyle)
        setLoopTurning(loopTurning)
        viewPager.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(viewPager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 循环到第一条时候，瞬间转到倒数第二条，倒数第一条及前一条和第一条及后一条的显示效果相同,得到循环的效果
                if (loopTurning) {
                    if (tempPosition == 0) {
                        viewPager.setCurrentItem(getRealCount(), false)
                    } else if (tempPosition == getRealCount() + 1) {
                        viewPager.setCurrentItem(1, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (getRealCount() > 1) {
                    tempPosition = position
                }
            }
        })
    }

    /**
     * get ViewPager2 item count
     *
     * @return the ViewPager2 item count
     */
    private fun getItemCount(): Int {
        // With loop turning and n > 1 items this gives n + 2 pages; with one item or none the
        // pager gets exactly that many.
        return if (getRealCount() > 1) getRealCount() + loopOffset else getRealCount()
    }

    /**
     * get user's Adapter item count
     *
     * @return real count of user set
     */
    private fun getRealCount(): Int {
        return getCurrentAdapter().itemCount
    }

    /**
     * 获取当前轮播的adapter
     *
     * @return adapter 如果没有设定adapter 抛异常
     */
    private fun getCurrentAdapter(): BannerAdapter<*> {
        return adapterWrapper.getAdapter() ?: throw IllegalArgumentException("unregistered BannerAdapter")
    }

    private fun canAutoPlay(): Boolean {
        // autoPlayable is tested first, so getRealCount, which throws without an adapter, runs
        // only when it is true.
        return autoPlayable && getRealCount() > 1 && loopTurning
    }

    inner class BannerAdapterWrapper : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var adapter: BannerAdapter<*>? = null

        fun getAdapter(): BannerAdapter<*>? {
            return adapter
        }

        override fun getItemCount(): Int {
            return this@WPTBannerView.getItemCount()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Pages reuse the user adapter's holders and binding; only the index is translated.
            getCurrentAdapter().onBindViewHolder(holder, toRealPosition(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return getCurrentAdapter().onCreateViewHolder(parent, viewType)
        }
    }

    private fun toRealPosition(position: Int): Int {
        // Removes the loop offset and wraps: with 3 items and offset 2, page 1 gives (1 - 2) % 3 =
        // -1, corrected to 2. With fewer than two items every page maps to 0.
        var realPosition = if (getRealCount() > 1) (position - loopOffset) % getRealCount() else 0
        if (realPosition < 0) {
            realPosition += getRealCount()
        }
        return realPosition
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Pauses auto-play while a finger is down and restarts the full delay on release or
        // cancel; the event still reaches the pager either way.
        if (canAutoPlay() && viewPager.isUserInputEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_CANCEL -> startAutoPlay()
                MotionEvent.ACTION_DOWN -> stopAutoPlay()
                else -> {}
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setLoopTurning(loopTurning: Boolean): WPTBannerView {
        this.loopTurning = loopTurning
        loopOffset = if (loopTurning) 2 else 0
        return this
    }

    fun setPageStyle(pageStyle: PageStyle): WPTBannerView {
        this.pageStyle = pageStyle
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(pageMargin))
        // compareTo follows declaration order, so both MULTI_PAGE styles pad the pager's internal
        // RecyclerView (cast from child 0) and turn off clipToPadding so neighbouring pages show
        // at the sides.
        if (this.pageStyle.compareTo(PageStyle.NORMAL) > 0) {
            val childAt = viewPager.getChildAt(0) as RecyclerView
            childAt.setPadding(
                pageMargin + paddingStart,
                viewPager.paddingTop,
                pageMargin + paddingEnd,
                viewPager.paddingBottom
            )
            childAt.clipToPadding = false
        }
        if (this.pageStyle === PageStyle.MULTI_PAGE_SCALE) {
            transformer.addTransformer(ScaleInTransformer())
        }
        viewPager.setPageTransformer(transformer)
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    /**
     * 开启自动轮播
     */
    fun startAutoPlay() {
        if (canAutoPlay()) {
            // Removing first leaves at most one pending copy of the task, so repeated starts do
            // not speed up the rotation.
            stopAutoPlay()
            postDelayed(task, interval)
        }
    }

    /**
     * 关闭自动轮播
     */
    fun stopAutoPlay() {
        removeCallbacks(task)
    }

    companion object {}

    enum class PageStyle(val value: Int) {
        NORMAL(0), MULTI_PAGE(1), MULTI_PAGE_SCALE(2);

        companion object {
            fun fromValue(value: Int): PageStyle {
                return PageStyle.values().first { it.value == value }
            }
        }

    }


}
