package com.meldelor.coin.client.helper

/**
 * Tap on a float view handled by FloatViewTouchHelper (a drag is not a tap).
 */
interface FloatViewClickListener {
    fun onClick()
}
