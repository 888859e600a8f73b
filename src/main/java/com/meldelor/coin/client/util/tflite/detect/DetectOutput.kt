/*
 * Groups detected regions with a `Strategy`, an extend value and a score threshold. `toString`
 * lists the regions by content.
 */
package com.meldelor.coin.client.util.tflite.detect

data class DetectOutput(
    val regions: Array<DetectInfo>,
    val strategy: Strategy,
    val extend: Float,
    val scoreThreshold: Float,
) {
    override fun toString(): String {
        return "wxDDBK.YWMwOSFNHqrwVQF" + regions.contentToString() + ", strategy=" + strategy +
            ", extend=" + extend + ", scoreThreshold=" + scoreThreshold + ")"
    }
}
