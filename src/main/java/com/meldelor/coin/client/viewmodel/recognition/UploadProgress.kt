/*
 * Holds an upload batch's counts and completion flag.
 */
package com.meldelor.coin.client.viewmodel.recognition

data class UploadProgress(
    val total: Int = 0,
    val success: Int = 0,
    val failed: Int = 0,
    val isCompleted: Boolean = false
) {
    /**
     * Integer division: 2 of 3 finished gives 66, and total 0 gives 0.
     */
    val progressPercent: Int
        get() = if (total > 0) (success + failed) * 100 / total else 0
}
