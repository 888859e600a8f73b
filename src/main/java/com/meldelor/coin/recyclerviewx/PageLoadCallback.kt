/*
 * Receives the page number that PageLoader reports once its scroll threshold is reached.
 */
package com.meldelor.coin.recyclerviewx

interface PageLoadCallback {
    fun onPageLoad(page: Int)
}
