package com.meldelor.coin.extensions

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Cancels whatever coroutines run in this scope when closed; context is a Job on the main
 * dispatcher, set when the scope is created.
 */
class ActivityCoroutineScope: Closeable, CoroutineScope {
    private var context: CoroutineContext = Job() + Dispatchers.Main

    override fun close() {
        coroutineContext.cancel()
    }

    /**
     * Reads the context set when the scope is created.
     */
    override val coroutineContext: CoroutineContext
            get() = context
}
