/*
 * Invokes onRemoveLoading and nothing else; no recognition is started.
 */
package com.meldelor.coin.client.widgets.coin

internal fun takePictureFromPureFallbackTask(
    onRemoveLoading: () -> Unit
) {
    onRemoveLoading()
}
