package com.meldelor.coin.lib.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Verification-code input drawn as a row of square boxes (4 by default), one character per box,
 * spread evenly over the view width. The listener gets the code on every change and whether all
 * boxes are filled.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val boxCount = 4
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val codePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }
    private val boxRect = RectF()
    private var onTextChangeListener: ((code: String, complete: Boolean) -> Unit)? = null

    init {
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        isLongClickable = false
        background = null
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                // keep the caret at the end so typing always fills the next box
                if (selectionEnd != code.length) setSelection(code.length)
                onTextChangeListener?.invoke(code, code.length == boxCount)
                invalidate()
            }
        })
    }

    fun setOnTextChangeListener(listener: ((code: String, complete: Boolean) -> Unit)?) {
        onTextChangeListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) {
            setSelection(length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val boxSize = minOf(contentHeight, contentWidth / boxCount)
        if (boxSize <= 0f) return
        val gap = if (boxCount > 1) (contentWidth - boxSize * boxCount) / (boxCount - 1) else 0f
        val code = text?.toString() ?: ""
        val radius = 4 * density
        codePaint.color = currentTextColor
        codePaint.textSize = textSize
        val metrics = codePaint.fontMetrics
        val top = paddingTop + (contentHeight - boxSize) / 2f
        for (index in 0 until boxCount) {
            val left = paddingLeft + index * (boxSize + gap)
            boxRect.set(left, top, left + boxSize, top + boxSize)
            boxRect.inset(boxPaint.strokeWidth / 2f, boxPaint.strokeWidth / 2f)
            // the box waiting for the next character is highlighted
            boxPaint.color = if (index == code.length && isFocused) Color.parseColor("#032E96") else Color.parseColor("#E1E5EC")
            canvas.drawRoundRect(boxRect, radius, radius, boxPaint)
            if (index < code.length) {
                val baseline = boxRect.centerY() - (metrics.ascent + metrics.descent) / 2f
                canvas.drawText(code[index].toString(), boxRect.centerX(), baseline, codePaint)
            }
        }
    }
}
