package com.meldelor.coin.skeletonlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 骨架屏布局：显示骨架时不绘制子 View，而是在每个可见的叶子 View 的位置画一个圆角遮罩，
 * 可选地叠加一道循环扫过的微光；隐藏骨架时照常绘制子 View。
 * Usable from XML (wrap the real content) or around a single originView.
 */
open class SkeletonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    originView: View? = null,
    private val config: SkeletonConfig = SkeletonConfig()
) : FrameLayout(context, attrs, defStyleAttr), Skeleton {

    private var isSkeleton = false
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskRect = Rect()
    private val maskRectF = RectF()
    private val shimmerMatrix = Matrix()
    /**
     * Fixed at construction, so the shimmer phase counts from then, not from show().
     */
    private val shimmerStartTime = SystemClock.uptimeMillis()

    init {
        setWillNotDraw(false)
        // The origin keeps its own size; its margins stay with the layout params of this wrapper.
        originView?.let {
            val params = it.layoutParams
            addView(
                it,
                LayoutParams(
                    params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        config.addObserver { invalidate() }
    }

    override fun show() {
        isSkeleton = true
        invalidate()
    }

    override fun hide() {
        isSkeleton = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isSkeleton) {
            super.dispatchDraw(canvas)
            return
        }
        maskPaint.color = config.maskColor
        // The shader is rebuilt every frame with the current phase; without shimmer, the masks are
        // plain maskColor.
        maskPaint.shader = if (config.showShimmer && width > 0) shimmerShader() else null
        drawMasks(canvas, this)
        // The shimmer keeps moving only while the layout is on screen.
        if (config.showShimmer && isAttached()) {
            // Schedules one redraw per 1000 / rate ms, about one frame; a rate of 60 gives 16 ms.
            postInvalidateDelayed((1000f / context.getDisplayRefreshRate()).toLong())
        }
    }

    /**
     * A band of shimmerColor between two maskColor edges, moved from one width left of the layout
     * to one width right of it over shimmerDurationInMillis.
     */
    private fun shimmerShader(): Shader {
        val w = width.toFloat()
        val duration = config.shimmerDurationInMillis.coerceAtLeast(1L)
        // Example: a 2000 ms duration with 2500 ms elapsed gives 500 / 2000 = 0.25. A duration
        // under 1 is treated as 1, so the division never uses zero.
        val fraction = ((SystemClock.uptimeMillis() - shimmerStartTime) % duration) / duration.toFloat()
        val shader = LinearGradient(
            0f, 0f, w, 0f,
            intArrayOf(config.maskColor, config.shimmerColor, config.maskColor),
            floatArrayOf(0.25f, 0.5f, 0.75f),
            Shader.TileMode.CLAMP
        )
        // The band sits at half the width in gradient space. Shifting by -w + 2w * fraction moves
        // it from -w/2 at 0 to 3w/2 at 1, so 0.25 puts it on the left edge. CLAMP fills the rest
        // with maskColor.
        shimmerMatrix.setTranslate(-w + 2 * w * fraction, 0f)
        shader.setLocalMatrix(shimmerMatrix)
        return shader
    }

    private fun drawMasks(canvas: Canvas, group: ViewGroup) {
        val radius = config.maskCornerRadius
        for (child in group.getChildViews()) {
            if (child.visibility != View.VISIBLE) continue
            // Groups with children are recursed into, so only leaves are masked. An empty group is
            // masked as a leaf, and a hidden group hides its whole subtree.
            if (child is ViewGroup && child.childCount > 0) {
                drawMasks(canvas, child)
                continue
            }
            maskRect.set(0, 0, child.width, child.height)
            // Turns the child's own bounds into this layout's coordinates, so the mask lands where
            // the child would be drawn.
            offsetDescendantRectToMyCoords(child, maskRect)
            maskRectF.set(maskRect)
            canvas.drawRoundRect(maskRectF, radius, radius, maskPaint)
        }
    }
}
