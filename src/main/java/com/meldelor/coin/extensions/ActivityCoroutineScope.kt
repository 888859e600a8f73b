package com.meldelor.coin.extensions

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancels whatever coroutines run in this scope when closed; context is lateinit, so reading it
 * before assignment throws.
 */
class ActivityCoroutineScope: Closeable, CoroutineScope {
    private lateinit var context: CoroutineContext

    override fun close() {
        coroutineContext.cancel()
    }

    /**
     * Reads the lateinit context, so close() and launches fail until it has been set.
     */
    override val coroutineContext: CoroutineContext
            get() = context
}
