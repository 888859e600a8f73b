package com.meldelor.coin.client.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Lets a floating view be dragged inside its root view; on release it slides to the nearer side
 * edge. A touch that does not move beyond the touch slop is a tap and goes to the listener.
 */
@SuppressLint("ClickableViewAccessibility")
class FloatViewTouchHelper(
    private val rootView: View,
    private val floatView: View,
    private val listener: FloatViewClickListener
) {
    private val touchSlop = ViewConfiguration.get(floatView.context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    init {
        floatView.setOnTouchListener { _, event -> onTouch(event) }
    }

    private fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startX = floatView.x
                startY = floatView.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                }
                if (dragging) {
                    val maxX = (rootView.width - floatView.width).toFloat().coerceAtLeast(0f)
                    val maxY = (rootView.height - floatView.height).toFloat().coerceAtLeast(0f)
                    floatView.x = (startX + dx).coerceIn(0f, maxX)
                    floatView.y = (startY + dy).coerceIn(0f, maxY)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    snapToEdge()
                } else {
                    listener.onClick()
                }
                dragging = false
            }

            MotionEvent.ACTION_CANCEL -> {
                if (dragging) snapToEdge()
                dragging = false
            }
        }
        return true
    }

    private fun snapToEdge() {
        val center = floatView.x + floatView.width / 2f
        val targetX = if (center < rootView.width / 2f) {
            0f
        } else {
            (rootView.width - floatView.width).toFloat().coerceAtLeast(0f)
        }
        floatView.animate().x(targetX).setDuration(200L).start()
    }
}
