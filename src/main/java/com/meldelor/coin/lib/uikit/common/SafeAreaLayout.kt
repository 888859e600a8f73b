/*
 * Lays out children below the system status bar and paints two solid colors behind them: one
 * across the status bar strip and one across the rest of the view. The window insets listener
 * stores the latest insets and calls requestLayout, whose override rewrites the top padding from
 * the status bar height before the layout pass. That height comes from the stored insets, or from
 * the platform's status_bar_height dimension until insets arrive. The color setters and
 * setVisibility act on the two drawables only while that height is above zero.
 */
package com.meldelor.coin.lib.uikit.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class SafeAreaLayout : FrameLayout {
    /**
     * Latest insets from the listener; null until the first dispatch, which onAttachedToWindow
     * requests.
     */
    private var windowInsets: WindowInsetsCompat? = null

    private val statusBarDrawable: ColorDrawable = ColorDrawable(Color.TRANSPARENT)
    private val contentDrawable: ColorDrawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * When false, requestLayout sets the top padding to 0; the start, end and bottom paddings are
     * kept either way.
     */
    private var statusBarPadding = true // 增加一个标志位来控制是否应用顶部padding

    private fun getStatusBarHeight(): Int {
        // The resource fallback is used only when no insets are stored, so a stored top inset of 0
        // stays 0.
        val height = windowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: getStatusBarHeightCompat()
        Log.e(
            "getStatusBarHeight",
            height.toString()
        )
        return height
    }

    /**
     * Looks up the platform dimension by name; returns 0 when the identifier is missing or the
     * lookup throws.
     */
    private fun getStatusBarHeightCompat(): Int {
        var result = 0
        try {
            val resources = context.applicationContext.resources
            @SuppressLint("DiscouragedApi", "InternalInsetResource")
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun setStatusBarPadding(applyPadding: Boolean) {
        statusBarPadding = applyPadding
        requestLayout() // 通知布局需要更新
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // ViewGroups skip onDraw by default; without this the two color areas would never be
        // painted.
        setWillNotDraw(false)
        statusBarDrawable.callback = this
        contentDrawable.callback = this

        // Keep the latest window insets to size the status bar area
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets: WindowInsetsCompat ->
            applyInsets(this, view, insets)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Asks for an inset dispatch only if none has arrived yet, so the listener runs at least
        // once after attaching.
        if (windowInsets == null) {
            ViewCompat.requestApplyInsets(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With a 63 px status bar, the first drawable covers rows 0 to 63 and the second starts at
        // 63; with a height of 0, nothing is drawn.
        if (getStatusBarHeight() > 0) {
            statusBarDrawable.setBounds(0, 0, width, getStatusBarHeight())
            statusBarDrawable.draw(canvas)

            contentDrawable.setBounds(0, getStatusBarHeight(), width, bottom)
            contentDrawable.draw(canvas)
        }
    }

    override fun requestLayout() {
        // Padding is recomputed on every layout request, so the first inset dispatch updates it
        // through applyInsets.
        if (statusBarPadding) {
            setPadding(paddingStart, getStatusBarHeight(), paddingEnd, paddingBottom)
        } else {
            setPadding(paddingStart, 0, paddingEnd, paddingBottom)
        }
        super.requestLayout()
    }

    fun setContentBackgroundColor(@ColorInt color: Int) {
        // Without a status bar strip, the color goes to the view background instead of the content
        // drawable.
        if (getStatusBarHeight() > 0) {
            contentDrawable.setColor(color)
            invalidate()
        } else {
            setBackgroundColor(color)
        }
    }

    fun setStatusBarBackgroundColor(@ColorInt color: Int) {
        // Ignored while the status bar height is 0.
        if (getStatusBarHeight() > 0) {
            statusBarDrawable.setColor(color)
            invalidate()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (getStatusBarHeight() > 0) {
            // Synchronize drawables with view visibility
            val isVisible = visibility == View.VISIBLE
            if (statusBarDrawable.isVisible != isVisible) {
                statusBarDrawable.setVisible(isVisible, false)
            }

            if (contentDrawable.isVisible != isVisible) {
                contentDrawable.setVisible(isVisible, false)
            }
        }
    }

    companion object {
        private fun applyInsets(
            view: SafeAreaLayout,
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // Insets are stored before requestLayout so that the padding reads the new top inset;
            // the flags let content extend under the status bar, and the insets are returned
            // unconsumed.
            view.windowInsets = insets
            view.requestLayout()
            view.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            return insets
        }
    }
}
