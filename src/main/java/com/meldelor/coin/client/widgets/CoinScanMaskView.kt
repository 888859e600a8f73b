/*
 * Draws a camera overlay with a translucent dark layer and a clear circular hole in the middle.
 * Under the hole it draws a hint line, over the hole a ring image, and, while the view is visible,
 * a scan-line image that sweeps down inside the circle. onMeasure works out the hole's radius and
 * top-left offset from the ring bitmap and the view size, and onDraw uses them.
 * onVisibilityChanged starts or stops the sweep. Each sweeping frame, advanceScanLine moves the
 * line down and schedules the next redraw about 16 ms later.
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.dp

class CoinScanMaskView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : View(context, attrs) {

    private var scanLineVisible: Boolean = false
    private var circleRadius: Float = 0F
    private var offsetX: Float = 0F
    private var offsetY: Float = 0F
    private var viewWidth: Float = 0F
    private var viewHeight: Float = 0F
    private var scanLineY: Float = 0F

    private val maskPaint: Paint = Paint()
    private val clearXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val circleBitmap =
        BitmapFactory.decodeResource(resources, R.drawable.ic_coin_recognition_circle)

    private val hintText: String = "Ready in a moment…"
    private val textPaint: Paint = Paint().apply {
        color = resources.getColor(R.color.white)
        textSize = 14.dp.toFloat()
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL_AND_STROKE
        textAlign = Paint.Align.CENTER
    }

    private val scanLineBitmap =
        BitmapFactory.decodeResource(resources, R.drawable.identify_ic_camera_scan_line)

    /**
     * Must stay declared after scanLineBitmap, because createMaskBitmap reads its height and
     * property initializers run in declaration order.
     */
    private val maskBitmap = createMaskBitmap()

    private val scanRect = RectF()

    private val dstInXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    /**
     * Builds a 190dp-wide alpha mask for clipping the scan line. It is taller than wide by the
     * scan line's height, and the filled circle sits in its bottom square, so the top strip is
     * transparent. The red colour only supplies opaque alpha for DST_IN.
     */
    private fun createMaskBitmap(): Bitmap {
        val length = 190.dp
        val bitmap = Bitmap.createBitmap(length, length + scanLineBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            color = Color.RED
        }
        val radius = length / 2f
        val path = Path().apply {
            addCircle(radius, radius + scanLineBitmap.height, radius, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
        return bitmap
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskPaint.reset()
        // The dark rectangle and the CLEAR circle go into their own layer, so the hole removes
        // only the overlay and leaves the content under this view visible.
        val layerId = canvas.saveLayer(
            0F, 0F, viewWidth, viewHeight, maskPaint
        )
        // Translucent black overlay colour.
        maskPaint.color = 0x66000000
        canvas.drawRect(
            0f, 0f, viewWidth, viewHeight, maskPaint
        )
        maskPaint.xfermode = clearXfermode
        maskPaint.color = Color.TRANSPARENT
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, maskPaint)
        canvas.restoreToCount(layerId)
        maskPaint.reset()
        // Centered text whose baseline is 32dp below the bottom of the hole.
        canvas.drawText(hintText, viewWidth / 2, viewHeight / 2 + circleRadius + 32.dp, textPaint)
        canvas.drawBitmap(circleBitmap, offsetX, offsetY, maskPaint)
        if (scanLineVisible) {
            val layerSaveId = canvas.saveLayer(
                0F, 0F, viewWidth, viewHeight, null,
                Canvas.ALL_SAVE_FLAG
            )
            // The line's bottom edge sits at scanLineY below the hole's top. At scanLineY = 0 it
            // lies wholly above the circle, over the mask's transparent strip, so nothing of it
            // shows.
            scanRect.set(
                offsetX,
                offsetY + scanLineY - scanLineBitmap.height,
                offsetX + maskBitmap.width,
                offsetY + scanLineY
            )
            canvas.drawBitmap(
                scanLineBitmap,
                null,
                scanRect,
                maskPaint
            )
            // DST_IN keeps the line's pixels only where the mask is opaque, trimming it to the
            // circle. The mask is raised by the line height to match the strip above its circle.
            maskPaint.xfermode = dstInXfermode
            canvas.drawBitmap(maskBitmap, offsetX, offsetY - scanLineBitmap.height, maskPaint)

            maskPaint.xfermode = null
            /** 恢复图层 */
            canvas.restoreToCount(layerSaveId)
            advanceScanLine()
        }
    }

    private fun advanceScanLine() {
        scanLineY += 2.dp
        if (scanLineY > circleBitmap.height) {
            scanLineY = 0F
        }
        // The loop continues only because onDraw calls this while scanLineVisible is true; hiding
        // the view stops the rescheduling.
        postInvalidateDelayed(16L, 0, 0, measuredWidth, measuredHeight)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The hole's radius comes from the ring bitmap, not from the view size.
        circleRadius = (circleBitmap.width / 2).toFloat()
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()

        // Centers the ring; for example, a 1080px-wide view and a 570px ring give radius 285 and
        // offsetX 255.
        offsetX = (viewWidth - circleRadius * 2) / 2
        offsetY = (viewHeight - circleRadius * 2) / 2
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each time the view is shown again, the sweep restarts from the top.
        scanLineVisible = visibility == VISIBLE
        if (scanLineVisible) {
            scanLineY = 0f
        }
    }

}
