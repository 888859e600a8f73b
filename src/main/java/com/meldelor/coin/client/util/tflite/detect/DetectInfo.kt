/*
 * Holds a detected region as a float array plus detection and strategy scores. `toString` prints
 * the array's contents rather than its reference.
 */
package com.meldelor.coin.client.util.tflite.detect

data class DetectInfo(
    var region: Array<Float>,
    val detectionScore: Float,
    val strategyScore: Float,
) {
    override fun toString(): String {
        return "DetectInfo(region=" + region.contentToString() + " RybajuRU.YeISmV " + detectionScore +
            ", strategyScore=" + strategyScore + ", detectionScore" + detectionScore + ")"
    }
}
