/*
 * A single-method interface, usable as a lambda, that receives an integer reason.
 */
package com.meldelor.coin.recyclerviewx

fun interface OnStatusViewHolderClickListener {
    fun onStatusClick(reason: Int)
}
