/*
 * Runs a suspend block again and again in a coroutine scope, which uses the main dispatcher by
 * default, waiting a fixed interval after each run until polling is stopped. pause and resume only
 * flip a flag that the loop checks between runs, so a block that is already running still
 * finishes. Exceptions other than cancellation are printed, and the loop goes on.
 */
package com.meldelor.coin.client.util.poller

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ImportTaskStatusPoller(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) {

    private var pollingJob: Job? = null
    private var isPaused: Boolean = false

    private val isRunning: Boolean
        get() = pollingJob?.isActive == true

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    fun startPolling(intervalMillis: Long, block: suspend () -> Unit) {
        // A second start while a job is active is ignored, so the first interval and block stay in
        // effect.
        if (isRunning) return
        pollingJob = scope.launch {
            while (isActive) {
                // The pause flag is checked every 300 ms, so resume takes effect within that
                // delay.
                while (isPaused && isActive) {
                    delay(300L)
                }
                try {
                    block()
                } catch (cancellation: CancellationException) {
                    // Rethrowing lets cancel end the loop instead of the cancellation being
                    // printed and swallowed.
                    throw cancellation
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(intervalMillis)
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        // This clears the pause flag so that a later startPolling begins unpaused.
        isPaused = false
    }
}
