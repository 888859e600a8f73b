/*
 * Invokes onRemoveLoading and does nothing else, starting no recognition.
 */
package com.meldelor.coin.client.widgets.coin

internal fun albumSelectCallbackTask(
    onRemoveLoading: () -> Unit
) {
    onRemoveLoading()
}
