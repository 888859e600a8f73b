/*
 * Holds one status row's value, defaulting to CONTENT_LOADING, and an optional click listener; the
 * constants name content-level and footer-level states.
 */
package com.meldelor.coin.recyclerviewx

import androidx.annotation.Keep

@Keep
class Status {
    companion object {
        const val CONTENT_LOADING = -1
        const val CONTENT_EMPTY = -2
        const val CONTENT_FAIL = -3
        const val FOOTER_LOADING = -4
        const val FOOTER_FAIL = -5
        const val FOOTER_END = -6
    }

    internal var value = -1
    internal var clickListener: OnStatusViewHolderClickListener? = null
}
