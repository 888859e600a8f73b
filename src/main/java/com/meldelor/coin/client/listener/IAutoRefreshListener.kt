/*
 * Declares a single no-argument callback that implementers run for an automatic refresh.
 */
package com.meldelor.coin.client.listener

interface IAutoRefreshListener {
    fun onAutoRefresh()
}
