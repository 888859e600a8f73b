/*
 * A mutable hours, minus and secs triple, compared and copied by value.
 */
package com.meldelor.coin.extensions

internal data class WPTDuration(
    var hours: Int,
    var minus: Int,
    var secs: Int
)
