/*
 * Draws a live camera-scan overlay on top of a rounded image. After the image itself is drawn,
 * four L-shaped corner marks outline the view and a scan-line bitmap is stretched across its width
 * at a vertical offset. Each draw moves that offset down and posts another invalidate, so drawing
 * repeats for as long as the view keeps drawing. The line wraps back above the top once it passes
 * the bottom padding. Measuring supplies the size that the corners and the line use, and it also
 * restarts the scan.
 */
package com.meldelor.coin.client.widgets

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
import com.meldelor.coin.extensions.dp
import com.makeramen.roundedimageview.RoundedImageView

/**
 *
 * Describe:绘制四角和拖动的边框
 */
class ScanRoundImageView : RoundedImageView {
    private val cornerPath: Path = Path()
    /**
     * Decoded in every constructor before initPaintAndRect runs, because that method reads the
     * bitmap's width and height.
     */
    private val scanBitmap: Bitmap
    private val dstRect: RectF = RectF()
    /**
     * Covers the whole bitmap, so the bitmap is scaled into dstRect rather than cropped.
     */
    private var srcRect: Rect = Rect()

    private var viewWidth = 0f
    private var viewHeight = 0f
    private var boundLeft = 0f
    private var boundTop = 0f
    /**
     * Starts at 0 because viewWidth is still 0 here; onMeasure sets the real right and bottom
     * bounds.
     */
    private var boundRight = viewWidth
    private var boundBottom = viewHeight
    private var cornerLength = 30.dp
    /**
     * Vertical position of the scan line's top edge; it starts at minus the bitmap height, so the
     * line begins fully above the view.
     */
    private var scanOffset = 0f
    private var strokePaint: Paint? = null

    constructor(context: Context) : super(context) {
        scanBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.identify_ic_camera_scan_line)
        initPaintAndRect(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scanBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.identify_ic_camera_scan_line)
        initPaintAndRect(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        scanBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.identify_ic_camera_scan_line)
        initPaintAndRect(context)
    }

    /**
     * 绘制四角标记
     */
    private fun drawCornerMarks(canvas: Canvas) {
        // The path is built only while it is empty, which is on the first draw, using the bounds
        // at that moment; later draws reuse it unchanged.
        if (cornerPath.isEmpty) {
            // left-top corner
            cornerPath.moveTo(boundLeft, boundTop + cornerLength)
            cornerPath.lineTo(boundLeft, boundTop)
            cornerPath.lineTo(boundLeft + cornerLength, boundTop)
            // right-top corner
            cornerPath.moveTo(boundRight, boundTop + cornerLength)
            cornerPath.lineTo(boundRight, boundTop)
            cornerPath.lineTo(boundRight - cornerLength, boundTop)
            // right-bottom corner
            cornerPath.moveTo(boundRight - cornerLength, boundBottom)
            cornerPath.lineTo(boundRight, boundBottom)
            cornerPath.lineTo(boundRight, boundBottom - cornerLength)
            // left-bottom corner
            cornerPath.moveTo(boundLeft + cornerLength, boundBottom)
            cornerPath.lineTo(boundLeft, boundBottom)
            cornerPath.lineTo(boundLeft, boundBottom - cornerLength)
        }
        strokePaint?.let { canvas.drawPath(cornerPath, it) }
    }

    /**
     * 绘制扫描线
     */
    private fun drawScanLine(canvas: Canvas) {
        when {
            // The branches are tested in order, so a line taller than the view lands here even
            // while its offset is still negative.
            scanOffset + scanBitmap.height >= viewHeight -> {
                // 超出底部边界
                dstRect.set(
                    boundLeft + paddingLeft,
                    boundTop + scanOffset + paddingTop,
                    boundRight - paddingRight,
                    viewHeight - paddingBottom
                )
            }
            // While entering from the top, the top edge stays pinned and the bottom edge follows
            // the offset, so the line grows in. For example, with a 20 px bitmap, an offset of -10
            // and no padding, dstRect spans 0..10 and the whole bitmap is squeezed into 10 px.
            scanOffset <= 0f -> {
                // 还未进入顶部边界
                dstRect.set(
                    boundLeft + paddingLeft,
                    boundTop + paddingTop,
                    boundRight - paddingRight,
                    scanOffset + scanBitmap.height - paddingBottom
                )
            }
            else -> {
                // 正常扫描范围内
                dstRect.set(
                    boundLeft + paddingLeft,
                    boundTop + scanOffset + paddingTop,
                    boundRight - paddingRight,
                    scanOffset + scanBitmap.height - paddingBottom
                )
            }
        }
        // Drawn with the corner paint, so that paint's antialiasing and alpha also apply to the
        // bitmap.
        canvas.drawBitmap(scanBitmap, srcRect, dstRect, strokePaint)
        // 更新扫描偏移量
        advanceScanLine()
    }

    /**
     * 初始化画笔和位图矩形
     */
    private fun initPaintAndRect(context: Context) {
        scanOffset = -scanBitmap.height.toFloat()
        strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#C73E5EA1")
            strokeWidth = 4.dp.toFloat()
        }
        srcRect = Rect(0, 0, scanBitmap.width, scanBitmap.height)
    }

    /**
     * 更新扫描线位置
     */
    private fun advanceScanLine() {
        scanOffset += 2.dp
        // For example, with a 20 px bitmap, a viewHeight of 400, no padding and a 4 px step, the
        // offset runs -20, -16 and so on, and once it exceeds 400 it jumps back to -20.
        if (scanOffset > viewHeight - paddingBottom) {
            scanOffset = -scanBitmap.height.toFloat()
        }
        // Requests the next frame; this is what keeps the scan moving, since drawing and advancing
        // form one loop.
        postInvalidate() // 触发重绘
    }

    /**
     * 重写 onDraw 方法
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCornerMarks(canvas)
        drawScanLine(canvas)
    }

    /**
     * 重写 onMeasure 方法
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        boundRight = viewWidth
        boundBottom = viewHeight
        cornerLength = 30.dp
        // Also resets scanOffset and creates a new paint, so every measure pass restarts the scan
        // from above the top.
        initPaintAndRect(context) // 重新初始化画笔和位图矩形
    }

    /**
     * 重写 onSizeChanged 方法
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
