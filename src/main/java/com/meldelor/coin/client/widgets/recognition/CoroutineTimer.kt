/*
 * Runs one delayed action on the main thread, cancelling any pending one first.
 */
package com.meldelor.coin.client.widgets.recognition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoroutineTimer {

    private var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun startOnce(delayMs: Long, action: () -> Unit) {
        // Because it cancels first, only the most recently scheduled action can run.
        cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMs)
            action()
        }
    }
}
