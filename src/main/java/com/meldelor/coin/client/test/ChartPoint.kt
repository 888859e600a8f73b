package com.meldelor.coin.client.test

/**
 * One point of the line chart demo: its x position and the low and high values there.
 */
data class ChartPoint(
    val x: Float,
    val low: Float,
    val high: Float
)
