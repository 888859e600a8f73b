/*
 * Receives whole-percent progress, delivered by FileWriter on the main dispatcher.
 */
package com.beldevik.aiscanbase.download

interface ProgressCallback {
    fun onProgress(progress: Int)
}
