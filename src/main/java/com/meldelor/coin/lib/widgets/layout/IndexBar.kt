/*
 * Draws a vertical column of index labels in fixed-height rows centred in the view, and lets the
 * user pick one by touching or dragging. onDraw works out the row height and top offset and stores
 * them. onTouchEvent reuses those stored values to turn a touch y into a row, so a touch before
 * the first draw matches no row. The chosen row gets a filled circle and the selected text colour.
 * While the finger is down, an optional TextView shows its label, and the listener hears each new
 * pick.
 */
package com.meldelor.coin.lib.widgets.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.meldelor.coin.extensions.dpToPx

import kotlin.math.max

class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Created in initPaints, which runs from init. setSelectedBackgroundColor and setLetterColor
     * write to these paints, not to the colour fields below.
     */
    private var letterPaint: Paint? = null
    private var selectedBackgroundPaint: Paint? = null

    private var indexs = arrayOf(
        "#",
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "J",
        "K",
        "L",
        "M",
        "N",
        "P",
        "R",
        "S",
        "T",
        "W",
        "X",
        "Y",
        "Z"
    )

    /**
     * Last size passed to onSizeChanged; 0 until the first layout.
     */
    private var width = 0
    private var height = 0


    /**
     * A value of 0 or less makes the next onDraw size the circle from the text and store the
     * result, so it is computed once.
     */
    private var circleRadius = 0f
    /**
     * Position in indexs of the highlighted row, or -1 for none. setIndexs keeps it, so if it lies
     * past the new end no row is highlighted.
     */
    private var selectedIndex = -1
    private var selectedBackgroundColor   = Color.parseColor("#000000")
    private var selectedTextColor   = Color.parseColor("#FFFFFF")
    private var letterColor   = Color.parseColor("#040A23")

    private var itemHeight = 0f       // 每个字母的高度
    private var topOffset = 0f        // 绘制起始 Y 坐标

    private var onIndexChangedListener: OnIndexChangedListener? = null
    private var selectedIndexTextView: TextView? = null

    /**
     * Returns ascent plus descent and ignores its argument. Subtracting half of it from a row
     * centre gives the baseline that puts the glyphs' middle on that centre. Example: ascent -28
     * and descent 7 give -21, so the baseline sits 10.5 px below the centre.
     */
    private fun getTextHeight(text: String): Float {
        val fontMetrics = letterPaint?.fontMetrics
        return (fontMetrics?.ascent ?: 0f) + (fontMetrics?.descent ?: 0f)
    }

    private fun getTextWidth(text: String): Float {
        return letterPaint?.measureText(text) ?: 0f
    }

    private fun initPaints() {
        letterPaint = Paint().apply {
            color = letterColor
            textSize = 12.dpToPx().toFloat()
            isAntiAlias = true
        }
        selectedBackgroundPaint = Paint().apply {
            color = selectedBackgroundColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * 设置选中项的背景颜色
     *
     * @param color 颜色值
     */
    fun setSelectedBackgroundColor(color: Int) {
        selectedBackgroundPaint?.color = color
        invalidate()
    }

    /**
     * 设置选中项的文字颜色
     *
     * @param color 颜色值
     */
    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        invalidate()
    }

    /**
     * 设置圆形大小
     *
     * @param radius 半径（像素）
     */
    fun setCircleRadius(radius: Float) {
        circleRadius = radius
        invalidate()
    }

    /**
     * 设置索引项
     *
     * @param indexs 索引字符数组
     */
    fun setIndexs(indexs: Array<String>) {
        this.indexs = indexs
        invalidate()
    }

    /**
     * Highlights the row whose label equals indexText and redraws only when the row changes. A
     * null or unknown label leaves the selection alone. Neither the listener nor the hint TextView
     * is touched.
     */
    fun setSelectedItem(indexText: String?) {
        if (indexText == null) return
        val index = indexs.indexOf(indexText)
        if (index < 0 || index >= indexs.size) return
        if (selectedIndex != index) {
            selectedIndex = index
            invalidate()
        }
    }

    /**
     * 设置文字颜色
     *
     * @param color 颜色值
     */
    fun setLetterColor(color: Int) {
        letterPaint?.color = color
        invalidate()
    }

    /**
     * 设置索引变化监听器
     *
     * @param listener 监听器
     */
    fun setOnIndexChangedListener(listener: OnIndexChangedListener?) {
        onIndexChangedListener = listener
    }

    /**
     * 设置选中的索引提示TextView
     *
     * @param tv 用于显示选中索引的TextView
     */
    fun setSelectedIndexTextView(tv: TextView?) {
        selectedIndexTextView = tv
    }

    override fun onDraw(canvas: Canvas) {
        if (indexs.isEmpty()) return

        // 垂直居中对齐
        itemHeight = 18.dpToPx().toFloat()
        // This goes negative when the rows are taller than the view, and the column then overflows
        // at both ends. Example: 22 rows of 36 px take 792 px, so a 1000 px view gives an offset
        // of 104.
        topOffset = (height - indexs.size * itemHeight) / 2

        // By default the radius is sized from "W", usually a wide glyph, so every letter fits inside
        // the same circle.
        if (circleRadius <= 0f) {
            circleRadius = (max(getTextWidth("W").toDouble(), getTextHeight("W").toDouble()) * 0.7).toFloat()
        }

        for (i in indexs.indices) {
            val text: String = indexs[i]
            val centerY = topOffset + i * itemHeight + itemHeight / 2

            if (i == selectedIndex) { // 直接画圆，不做缩放
                canvas.drawCircle(width / 2f, centerY, circleRadius, selectedBackgroundPaint!!)
                // The shared letterPaint is recoloured for this row only and restored afterwards,
                // so later rows keep the normal colour.
                val originalTextColor = letterPaint?.color ?: letterColor
                letterPaint?.color = selectedTextColor
                canvas.drawText(
                    text,
                    width / 2f - getTextWidth(text) / 2,
                    centerY - getTextHeight(text) / 2,
                    letterPaint!!
                )
                letterPaint?.color = originalTextColor
            } else {
                canvas.drawText(
                    text,
                    width / 2f - getTextWidth(text) / 2,
                    centerY - getTextHeight(text) / 2,
                    letterPaint!!
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Uses the values stored by the last onDraw. Example: offset 104, row height 36
                // and a touch at 200 give 96, which falls in row 2 (72 to 108).
                val y = event.y - topOffset

                var selectedPos = -1
                var sumHeight = 0f
                for (i in indexs.indices) {
                    if (y >= sumHeight && y < sumHeight + itemHeight) {
                        selectedPos = i
                        break
                    }
                    sumHeight += itemHeight
                }

                // Touches above or below the column leave selectedPos at -1 and are ignored.
                // Repeated hits on the same letter during a drag are ignored too.
                if (selectedPos in indexs.indices &&
                    (event.action == MotionEvent.ACTION_DOWN || selectedIndex != selectedPos)) {
                    selectedIndex = selectedPos
                    invalidate()
                    selectedIndexTextView?.let {
                        it.visibility = VISIBLE
                        it.text = indexs[selectedPos]
                    }
                    onIndexChangedListener?.onIndexChanged(indexs[selectedPos])
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Only the hint is hidden; the highlight stays on the last chosen row.
                selectedIndexTextView?.visibility = GONE
            }
        }
        // Always true, so the view keeps receiving the MOVE and UP events of the gesture.
        return true
    }


    /**
     * 索引变化监听器接口
     */
    interface OnIndexChangedListener {
        /**
         * Receives the label of the newly chosen row.
         */
        fun onIndexChanged(item: String?)
    }

    init {
        initPaints()
    }
}
