/*
 * A SmartRefreshLayout footer that draws only a blank 10 dp spacer and turns pull-up drags into
 * integer codes sent to a single callback. onMoving sets loadMoreTriggered when a drag passes the
 * threshold and sends 18, and clears it with 17 when the drag drops back below. onStateChanged
 * finishes every load straight after release, sending 19 first if the flag was set, and sends 17
 * when the finished load returns to None. loadMoreTriggered is the only state linking drag and
 * release.
 */
package com.meldelor.coin.client.widgets.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.logger.WPTLogger
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 空白的上拉 footer，拖拽時通過回調通知加載狀態
 */
class EmptyFooterView(
    context: Context,
    attrs: AttributeSet? = null
) : SimpleComponent(context, attrs, 0), RefreshFooter {

    init {
        // 佔位高度
        addSpacer(context)
    }

    /**
     * Only one listener is kept; each setLoadMoreCallback call replaces it, and while it is null
     * every code is dropped.
     */
    private var loadMoreCallback: ((Int) -> Unit)? = null

    /**
     * True from the moment a drag passes the threshold until the drag drops back or the release
     * uses it up.
     */
    private var loadMoreTriggered = false
    /**
     * The same 10 dp as the spacer, converted to pixels.
     */
    private val pullThreshold: Int = dp(10)

    /**
     * Translate moves the footer along with the content rather than stretching it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun getView(): View = this

    fun setLoadMoreCallback(callback: ((Int) -> Unit)?) {
        loadMoreCallback = callback
    }

    // 刷新狀態改變
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        WPTLogger.error("tag-----", "oldState = $oldState, newState = $newState")
        // On the transition from LoadReleased to Loading, the load is always finished at once; the
        // callback gets 19 only if the drag passed the threshold.
        if (oldState == RefreshState.LoadReleased && newState == RefreshState.Loading) {
            if (loadMoreTriggered) {
                loadMoreTriggered = false
                // 上拉加載更多，進行通知
                loadMoreCallback?.invoke(19)
                // Both branches finish at once, so the layout never stays in Loading and goes on
                // to LoadFinish then None, which sends 17.
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMore()
            }
        } else if (oldState == RefreshState.LoadFinish && newState == RefreshState.None) {
            // The transition from LoadFinish to None resets the listener to the idle code 17.
            loadMoreCallback?.invoke(17)
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
        // Only user drags count, so rebound movement after release leaves the flag alone. For
        // example, if the threshold is 28 px, dragging to 30 sends 18 once, and dragging back to
        // 20 sends 17.
        if (isDragging) {
            if (offset > pullThreshold) {
                if (!loadMoreTriggered) {
                    loadMoreTriggered = true
                    loadMoreCallback?.invoke(18) // 准備加載更多
                }
            } else {
                if (loadMoreTriggered) {
                    loadMoreTriggered = false
                    loadMoreCallback?.invoke(17)
                }
            }
        }
    }

    private fun addSpacer(context: Context) {
        val spacer = View(context)
        // 高度 10dp
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { height = dp(10) }
        addView(spacer, lp)
    }

    companion object
}
