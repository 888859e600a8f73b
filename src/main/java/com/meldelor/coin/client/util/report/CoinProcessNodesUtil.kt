package com.meldelor.coin.client.util.report

import com.meldelor.coin.client.bean.report.CoinProcessNodesItem
import com.meldelor.coin.client.util.config.AppConfig
import java.util.Collections

/**
 * Recognition process nodes: each step of a scan (camera ready, capture, album import, pre-sign,
 * upload, recognition request ...) is recorded with its time, and CoinFileUploadManager sends the
 * list with the recognition performance report and then clears it.
 *
 * A node is named by its key; the *Node() functions give the key of each step.
 */
object CoinProcessNodesUtil {

    private val nodes: MutableList<CoinProcessNodesItem> =
        Collections.synchronizedList(ArrayList())

    /**
     * Number of the last recognition request, so its start and end nodes share one key.
     */
    @Volatile
    private var recognitionIndex = 0

    /**
     * A new scan session: a new session key (uploads of an older session no longer record nodes)
     * and an empty node list.
     */
    fun startSession() {
        AppConfig.instance.refreshRandomKey()
        clear()
    }

    fun record(key: String, ext: Map<String, String>? = null) {
        val item = CoinProcessNodesItem(key, System.currentTimeMillis())
        if (ext != null) {
            item.remark = HashMap(ext)
        }
        nodes.add(item)
    }

    fun recordNode(key: String, ext: Map<String, String>? = null) = record(key, ext)

    fun report(key: String, ext: Map<String, String>? = null) = record(key, ext)

    fun reportNode(key: String, ext: Map<String, String>? = null) = record(key, ext)

    fun mark(key: String) = record(key)

    fun currentNodes(): List<CoinProcessNodesItem> {
        synchronized(nodes) {
            return ArrayList(nodes)
        }
    }

    fun clear() {
        nodes.clear()
    }

    /**
     * Key of a new recognition request (its start node).
     */
    fun newNodeId(): String {
        recognitionIndex++
        return currentNodeId()
    }

    /**
     * Key of the current recognition request (its end node).
     */
    fun currentNodeId(): String = "recognition$recognitionIndex"

    val nodeMeasureAuto = "measureAuto"
    val nodeMeasureManual = "measureManual"
    val nodeCaptureAuto = "captureAuto"
    val nodeCaptureManual = "captureManual"

    fun cameraReadyNode() = "cameraReady"
    fun modeSwitchNode() = "modeSwitch"
    fun autoModeSwitchNode() = "autoModeSwitch"
    fun zoomNode() = "zoom"
    fun appBackgroundNode() = "appBackground"
    fun appForegroundNode() = "appForeground"

    fun captureFrontNode() = "captureFront"
    fun captureBackNode() = "captureBack"
    fun albumFrontNode() = "albumFront"
    fun albumBackNode() = "albumBack"
    fun frontCaptureNode() = "frontCapture"
    fun backCaptureNode() = "backCapture"
    fun frontAlbumNode() = "frontAlbum"
    fun backAlbumNode() = "backAlbum"
    fun frontDetectNode() = "frontDetect"
    fun backDetectNode() = "backDetect"
    fun frontDeleteNode() = "frontDelete"
    fun backDeleteNode() = "backDelete"

    fun guidedNode() = "guided"
    fun guidedValueNode() = "guidedValue"
    fun autoNode() = "auto"
    fun autoValueNode() = "autoValue"
    fun turnStartNode() = "turnStart"
    fun turnEndNode() = "turnEnd"

    fun coinPreSignStart() = "coinPreSignStart"
    fun coinPreSignEnd() = "coinPreSignEnd"
    fun coinUploadStart() = "coinUploadStart"
    fun coinCompressReport() = "coinCompress"
    fun notePreSignStart() = "notePreSignStart"
    fun notePreSignEnd() = "notePreSignEnd"
    fun noteUploadStart() = "noteUploadStart"
    fun noteCompressReport() = "noteCompress"
}
