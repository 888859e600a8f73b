/*
 * Bridges Luban's compression callbacks into a suspended coroutine, resuming it with the
 * compressed file or, on error, with a file for the original path.
 */
package com.meldelor.coin.client.util.detect

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import top.zibin.luban.OnCompressListener

/**
 * A continuation may be resumed only once, so each listener instance should serve a single
 * compression.
 */
class CoinImageCompressListener(
    private val continuation : Continuation<File>,
    private val originalPath : String) : OnCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(index: Int, file: File?) {
        file?.let {
            continuation.resume(it)
        }
    }

    override fun onError(index: Int, e: Throwable?) {
        // Fall back to the uncompressed original
        continuation.resume(File(originalPath))
    }

}
