/*
 * Draws a scan-line bitmap that sweeps down over the rounded image and repeats. onDraw lets the
 * parent draw the image first, then drawScanLine places the bitmap at the current scanOffset.
 * updateScanLine moves the offset down by 2dp and calls invalidate, so each frame asks for the
 * next one. When the line passes the bottom padding, the offset goes back above the top and the
 * listener is told that a sweep finished. onMeasure stores the measured size and calls initPaint
 * again, so every measure pass starts the sweep over.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.dpToPx
import com.makeramen.roundedimageview.RoundedImageView

class ScanLineRoundImageView : RoundedImageView {

    /**
     * Decoded once for each instance; its height is both the height of the band and the distance
     * above the top where each sweep starts.
     */
    private val scanLineBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.identify_ic_camera_scan_line_blue)

    /**
     * 绘制扫描线矩形
     */
    private val destRect: RectF = RectF()
    /**
     * Set in initPaint to cover the whole bitmap, so drawBitmap scales the full image into
     * destRect.
     */
    private var srcRect: Rect = Rect()

    /**
     * 获取控件的宽度
     */
    private var measuredWidth: Float = 0f

    /**
     * 获取控件的高度
     */
    private var measuredHeight: Float = 0f

    /**
     * 原点坐标 X
     */
    private var originX: Float = 0f

    /**
     * 原点坐标 Y
     */
    private var originY: Float = 0f

    /**
     * 扫描线偏移量
     */
    private var scanOffset: Float = 0f

    /**
     * 扫描线画笔
     */
    private var scanPaint: Paint? = null

    /**
     * 扫描线监听器
     */
    private var scanLineListener: OnScanLineListener? = null

    private val clipPath = Path()

    /**
     * 绘制的View 宽度
     */
    private var drawWidth = measuredWidth

    /**
     * 绘制的View 高度
     */
    private var drawHeight = measuredHeight

    /**
     * 扫描间隔
     */
    private var scanInterval = dpToPx(30)

    /**
     * Each constructor calls initPaint in its body, which runs after the property initializers, so
     * scanLineBitmap is already decoded when initPaint reads its height.
     */
    constructor(context: Context) : super(context) {
        initPaint(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint(context)
    }

    /**
     * Chooses one of three destination rectangles, so the band can enter at the top, move through
     * the middle, and be cut off at the bottom.
     */
    private fun drawScanLine(canvas: Canvas) {
        // The band would reach the bottom, so its bottom edge is fixed at measuredHeight -
        // paddingBottom and the bitmap is squeezed. Example: height 400, bitmap 60, offset 350
        // gives 410 >= 400, so the rect spans 350 to 400 (without padding).
        if (scanOffset.plus(scanLineBitmap.height) >= measuredHeight) {
            destRect.set(
                originX + paddingLeft,
                originY + scanOffset + paddingTop,
                drawWidth - paddingRight,
                measuredHeight - paddingBottom
            )
        } else {
            // The band is still partly above the view, so the top edge stays at the top padding
            // and only the bottom edge (offset + bitmap height) moves down.
            if (scanOffset <= 0) {
                destRect.set(
                    originX + paddingLeft,
                    originY + paddingTop,
                    drawWidth - paddingRight,
                    scanOffset.plus(scanLineBitmap.height) - paddingBottom
                )
            } else {
                // Fully inside the view: top and bottom both move with the offset.
                destRect.set(
                    originX + paddingLeft,
                    originY + scanOffset + paddingTop,
                    drawWidth - paddingRight,
                    scanOffset.plus(scanLineBitmap.height) - paddingBottom
                )
            }
        }
        // The bitmap is stretched to drawWidth minus the side paddings, and its height follows
        // destRect.
        canvas.drawBitmap(scanLineBitmap, srcRect, destRect, scanPaint)
        // Moving the offset from inside drawing keeps the animation going for as long as the view
        // is drawn.
        updateScanLine()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint(context: Context) {
        // Starts the line one bitmap height above the top so it slides in. This also runs on every
        // onMeasure, which restarts the sweep.
        scanOffset = -scanLineBitmap.height.toFloat()
        scanPaint = Paint()
        scanPaint?.isAntiAlias = true
        scanPaint?.style = Paint.Style.STROKE
        scanPaint?.color = Color.parseColor("#C73E5EA1")
        scanPaint?.strokeWidth = dpToPx(4).toFloat()
        // Source is the whole bitmap.
        srcRect = Rect(0, 0, scanLineBitmap.width, scanLineBitmap.height)
    }

    /**
     * 更新扫描线
     */
    private fun updateScanLine() {
        // 步进速度
        scanOffset += dpToPx(2)
        // Resets once the offset passes the bottom padding. Example: height 400, no padding,
        // bitmap 60. At offset 402 the offset goes back to -60 and onScanCompleted fires once for
        // that sweep.
        if (scanOffset > measuredHeight - paddingBottom) {
            scanOffset = -scanLineBitmap.height.toFloat()
            scanLineListener?.onScanCompleted()
        }
        // Asks for another onDraw, which draws the next frame.
        invalidate()
    }

    /**
     * The parent draws the rounded image first, so the scan line is drawn on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawScanLine(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth().toFloat()
        measuredHeight = getMeasuredHeight().toFloat()
        drawWidth = measuredWidth
        drawHeight = measuredHeight
        scanInterval = dpToPx(30)
        // Makes a new Paint and moves the offset back above the top.
        initPaint(context)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * 设置扫描线监听器
     */
    fun setOnScanLineListener(listener: OnScanLineListener?) {
        // Called from updateScanLine each time a sweep resets; passing null stops the callbacks.
        scanLineListener = listener
    }

    /**
     * 扫描线监听器
     */
    interface OnScanLineListener {
        /**
         * 扫描完成
         */
        fun onScanCompleted()
    }

}
