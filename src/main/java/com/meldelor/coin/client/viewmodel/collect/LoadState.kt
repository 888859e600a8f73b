package com.meldelor.coin.client.viewmodel.collect

/**
 * Load state of the collect search, held by CollectSearchViewModel; no state is set anywhere yet.
 */
enum class LoadState
