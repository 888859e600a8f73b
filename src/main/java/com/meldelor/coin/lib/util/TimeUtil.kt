/*
 * Formats dates as day strings in the device time zone.
 */
package com.meldelor.coin.lib.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Calendar-day strings ("yyyy-MM-dd", local time zone), used to show things at most once a day.
 */
object TimeUtil {

    private const val DAY_PATTERN = "yyyy-MM-dd"

    @JvmStatic
    fun dateToString(date: Date): String = SimpleDateFormat(DAY_PATTERN, Locale.US).format(date)

    @JvmStatic
    fun formatDate(date: Date): String = dateToString(date)

    /** [timeMillis] is epoch milliseconds. */
    @JvmStatic
    fun formatDate(timeMillis: Long): String = dateToString(Date(timeMillis))
}
