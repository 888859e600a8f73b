/*
 * View helpers for visibility, margins and size, compound drawables, click throttling,
 * NestedScrollView screenshots, and work tied to a view's time in its window. Countdowns and
 * delayed tasks register an attach-state listener that cancels the pending timer or Runnable when
 * the view detaches and then removes itself.
 */
package com.meldelor.coin.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

/**
 * Retries the allocation once after an OutOfMemoryError; a second failure propagates to the
 * caller.
 */
private fun createRgbBitmap(width: Int, height: Int): Bitmap {
    return try {
        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    } catch (e: OutOfMemoryError) {
        // 内存不足时再尝试一次
        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    }
}

/**
 * Height is the sum of the children's heights, so the bitmap covers all scrolled content rather
 * than the visible area. Setting each child's background to bgColor is a lasting side effect. An
 * empty view gives height 0, which Bitmap.createBitmap rejects.
 */
fun NestedScrollView.captureScrollView(bgColor: Int = 0): Bitmap {
    var h = 0
    val bitmap: Bitmap
    this.children.forEach {
        h += it.height
        it.setBackgroundColor(bgColor)
    }
    bitmap = createRgbBitmap(this.width, h)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

fun View.setOnSafeClickWithInterval(interval: Long, onClick: (View) -> Unit) {
    setOnClickListener(object : SafeOnClickListener(interval) {
        override fun onSafeClick(view: View) {
            onClick(view)
        }
    })
}

/**
 * Same as setOnSafeClickWithInterval with an 800 ms interval.
 */
fun View.setOnSafeClick(onClick: (View) -> Unit) {
    setOnClickListener(object : SafeOnClickListener(800L) {
        override fun onSafeClick(view: View) {
            onClick(view)
        }
    })
}

@Suppress("SameParameterValue")
/**
 * View开启一个倒计时
 * @param millisInFuture 总计时大小
 * @param countDownInterval 间隔准位
 * @param onTick 每次倒计时回调
 * @param onFinish 倒计时结束回调
 * */
fun View.startCountDownTask(
    millisInFuture: Long,
    countDownInterval: Long,
    onTick: ((CountDownTimer, Long) -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
    onDetach: (() -> Unit)? = null,
): CountDownTimer? {
    // timer is a nullable var so that the detach listener can drop it, and finished lets that
    // listener tell a natural finish from an early detach.
    var timer: CountDownTimer? = null
    var finished = false
    timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            onTick?.invoke(this, millisUntilFinished)
        }

        override fun onFinish() {
            onFinish?.invoke()
            finished = true
        }
    }
    addOnAttachStateChangeListener(object : SimpleOnAttachStateChangeListener() {
        override fun onViewDetachedFromWindow(v: View) {
            timer?.cancel()
            timer = null
            // onDetach runs only when the view detached before onFinish, meaning the countdown was
            // cut short.
            if (finished.not()) {
                onDetach?.invoke()
            }
            removeOnAttachStateChangeListener(this)
        }
    })
    // The listener fires only on detach, so a view that is never attached lets the timer run to
    // its end.
    timer?.start()
    return timer
}

/**
 * View隔一段时间后执行一个Task，会在View被Detach后被自动取消
 * @param delayMillis 执行Task的时机
 * @param runnable 执行的Task
 * */
fun View.postDelayedTask(delayMillis: Long, runnable: () -> Unit): Cancelable {
    val taskRunnable = Runnable(runnable)
    addOnAttachStateChangeListener(object : SimpleOnAttachStateChangeListener() {
        override fun onViewDetachedFromWindow(v: View) {
            v.removeCallbacks(taskRunnable)
            removeOnAttachStateChangeListener(this)
        }
    })
    // The returned TaskCancel lets the caller remove the Runnable early; the detach listener stays
    // registered until the view detaches.
    postDelayed(taskRunnable, delayMillis)
    return TaskCancel(this, taskRunnable)
}

/**
 * 设置View的左边距
 */
fun View.setLeftMargin(leftMargin: Int) {
    // Does nothing when the view has no layout params or its params carry no margins; reassigning
    // params makes the view request a new layout.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    if (params == null) return
    params.leftMargin = leftMargin
    layoutParams = params
}

/**
 * 设置View的margins
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    if (params == null) return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/**
 * 设置View的右边距
 */
fun View.setRightMargin(rightMargin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    if (params == null) return
    params.rightMargin = rightMargin
    layoutParams = params
}

/**
 * 设置View的顶边距
 */
fun View.setTopMargin(marginTop: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    if (params == null) return
    params.topMargin = marginTop
    layoutParams = params
}

fun TextView.setRightDrawable(drawable: Drawable?) {
    if (drawable == null) return
    // setCompoundDrawables draws with the bounds already set, so they are sized here to the
    // drawable's minimum size; a non-null drawable clears the left, top and bottom slots.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(null, null, drawable, null)
}

/**
 * 设置View的高度
 */
fun View.setHeight(height: Int) {
    // Requires the view to already have layout params; a view without them fails here.
    val params = layoutParams
    params.height = height
    layoutParams = params
}

/**
 * 设置View的宽度
 */
fun View.setWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}
