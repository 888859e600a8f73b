/*
 * Gates ViewPager's swipe paging on one flag: while it is false, both touch hooks return false
 * before reaching ViewPager. The pager then neither intercepts its children's gestures nor drags,
 * so the touch goes to the children or the parent instead.
 */
package com.meldelor.coin.lib.widgets.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swipe paging can be switched off with setScrollable(false); pages can still be
 * changed through setCurrentItem.
 */
class NoScrollViewpager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
