/*
 * Collects two coin photos, front then back, into a two-slot array and shows them as thumbnails
 * over the camera preview, along with live detection frames. takePicture hands each capture to
 * addCoinImage on the main thread. addCoinImage fills the first empty slot, pairs the two slots'
 * detection boxes through matchDetectBoxes and refreshes the thumbnails. Once both slots are
 * filled, the scan activity is started with both images, the slots are emptied and the listener is
 * told. setDetectBoxes draws live boxes in the plain frame view until the first slot is filled,
 * and in the circle view after that.
 */
package com.meldelor.coin.client.widgets.coin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScanImgFileInfoBean
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionMultiScanActivity
import com.meldelor.coin.client.databinding.ViewMultiCoinRecognitionContentBinding
import com.meldelor.coin.client.util.tflite.camera.LocationConVertUtil
import com.meldelor.coin.client.widgets.camera.TurnLottieView
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.extensions.runDelayed
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.logger.WPTLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class MultiCoinRecognitionContentView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewMultiCoinRecognitionContentBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnMultiRecognitionListener ?= null

    /**
     * Slot 0 holds the front capture and slot 1 the back. A null slot is empty, and null is what
     * the delete buttons and clearImages write.
     */
    private val scanImages = arrayOfNulls<ScanImgFileInfoBean>(2)

    /**
     * Handle to the delayed clearing of the front detect rects, kept so that a newer front capture
     * can cancel the older timer.
     */
    private var pendingCancelable: Cancelable?= null

    init {
        bindDeleteButtons()
    }

    fun getTurnLottieView(): TurnLottieView {
        return binding.turnLottieView
    }

    // 保存拍到的硬币图片，先填正面，再填反面
    private fun addCoinImage(bitmap: ArrayList<DetectBoxInfoBean>, path: String) {
        val isEmpty = ObjectUtils.isEmpty(scanImages.getOrNull(0))
        if (isEmpty) {
            scanImages[0] = ScanImgFileInfoBean("正面", originFilePath = path, detectBoxList = bitmap)
            resetDetectFrames()
            binding.detectFrameCircleView.setFrontDetectRectData(bitmap)
            refreshImageViews()
            // When slot 1 already holds an image, the new front is paired with it before the ready
            // check.
            if (ObjectUtils.isNotEmpty(scanImages.getOrNull(1))) {
                binding.detectFrameCircleView.matchDetectBoxes(scanImages.getOrNull(0)?.getDetectBoxList(), scanImages.getOrNull(1)?.getDetectBoxList())?.let {
                    scanImages.getOrNull(0)?.setDetectBoxList(it.first)
                    scanImages.getOrNull(1)?.setDetectBoxList(it.second)
                }
            }
            startScanActivityIfReady()
            // The earlier timer is cancelled first, so the front rects stay for a full 2000 ms
            // after the latest front capture and are then cleared.
            pendingCancelable?.cancel()
            pendingCancelable = binding.detectFrameCircleView.runDelayed(2000L) {
                binding.detectFrameCircleView.clearFrontDetectRect()
            }
        } else {
            // 第一张已拍，填第二张
            val isEmptyTwo = ObjectUtils.isEmpty(scanImages.getOrNull(1))
            // When both slots are already filled, nothing is stored and this capture is dropped.
            if (isEmptyTwo) {
                scanImages[1] = ScanImgFileInfoBean("反面", originFilePath = path, detectBoxList = bitmap)

                // matchDetectBoxes may return null, and then both slots keep their original box
                // lists. Otherwise each slot takes its matched list from the pair.
                binding.detectFrameCircleView.matchDetectBoxes(scanImages.getOrNull(0)?.getDetectBoxList(), scanImages.getOrNull(1)?.getDetectBoxList())?.let {
                    scanImages.getOrNull(0)?.setDetectBoxList(it.first)
                    scanImages.getOrNull(1)?.setDetectBoxList(it.second)
                }
                refreshImageViews()
                startScanActivityIfReady()
            }
        }
    }

    // 画框
    fun setDetectBoxes(bitmap: ArrayList<DetectBoxInfoBean>) {
        // convertLocations yields a pair, with the rects first and the labels second, and both are
        // passed on together.
        val pair = LocationConVertUtil.convertLocations(bitmap)
        val rectList = pair.first
        val textList = pair.second

        context?.let {
            // Drawing is posted to the activity's UI thread, so callers on other threads can use
            // this. If the context has no activity, nothing is drawn.
            it.findActivity()?.runOnUiThread {
                // Before the front image is taken, boxes go to the plain frame view. After that,
                // they go to the circle view.
                if (ObjectUtils.isEmpty(scanImages[0])) {
                    binding.detectFrameView.updateDetectRects(rectList, textList)
                } else {
                    binding.detectFrameCircleView.setDetectRects(rectList, textList)
                }
            }
        }
    }

    fun showDetectFramesOnUi() {
        context?.let {
            it.findActivity()?.runOnUiThread {
                resetDetectFrames()
            }
        }
    }

    // 删除某张
    private fun bindDeleteButtons() {
        binding.ivDeleteOne.onClick {
            // Only the slot is emptied. refreshImageViews then hides that thumbnail, and for slot
            // 0 it also drops the stored front rects.
            scanImages[0] = null
            refreshImageViews()
        }

        binding.ivDeleteTwo.onClick {
            scanImages[1] = null
            refreshImageViews()
        }
    }

    fun setOnMultiRecognitionListener(onMultiRecognitionListener: OnMultiRecognitionListener) {
        this.listener = onMultiRecognitionListener
    }

    private fun startScanActivityIfReady() {
        if (ObjectUtils.isNotEmpty(scanImages[0]) && ObjectUtils.isNotEmpty(scanImages[1])) {
            // Both beans are passed to the activity before clearImages empties the slots, and the
            // listener is told last.
            CoinRecognitionMultiScanActivity.start(context, false, scanImages[0], scanImages[1])
            clearImages()
            listener?.onRecognitionReady()
        }
    }

    interface OnMultiRecognitionListener {
        fun onRecognitionReady()
    }

    /**
     * Redraws both thumbnail frames from the slots. For example, after the first capture, frame
     * one shows the image with a translucent stroke and the tips text switches, while frame two
     * appears empty with an opaque white stroke. With both slots empty, both frames are hidden.
     */
    private fun refreshImageViews() {
        val one = scanImages.getOrNull(0)
        if (one != null) {
            binding.flImgOne.setStrokeColor(Color.parseColor("#66ffffff"))
            binding.ivDeleteOne.visibility = View.VISIBLE
            binding.ivCoinOne.visibility = View.VISIBLE

            binding.ivCoinOne.loadImage(one.getOriginFilePath())

            binding.tvTopTips.text = context.getString(R.string.Place_coin_in_frame)
            binding.flImgOne.visibility = View.VISIBLE
        } else {
            binding.flImgOne.setStrokeColor(Color.parseColor("#ffffff"))
            binding.ivCoinOne.visibility = View.GONE
            binding.ivDeleteOne.visibility = View.GONE
            binding.detectFrameCircleView.setFrontDetectRectData(null)
            binding.tvTopTips.text = context.getString(R.string.Up_to_6_coins_can_be_identified)
            binding.flImgOne.visibility = View.GONE
        }

        val two = scanImages.getOrNull(1)
        if (two != null) {
            binding.flImgTwo.setStrokeColor(Color.parseColor("#66ffffff"))
            binding.ivDeleteTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.visibility = View.VISIBLE
            binding.ivCoinTwo.loadImage(two.getOriginFilePath())
            binding.flImgTwo.visibility = View.VISIBLE
        } else {
            if (ObjectUtils.isNotEmpty(scanImages.getOrNull(0))) {
                binding.flImgTwo.setStrokeColor(Color.parseColor("#ffffff"))
            } else {
                binding.flImgTwo.setStrokeColor(Color.parseColor("#66ffffff"))
            }
            binding.ivDeleteTwo.visibility = View.GONE
            binding.ivCoinTwo.visibility = View.GONE
            // This is set after frame one is updated, so an empty frame two is shown only while
            // frame one is shown.
            binding.flImgTwo.visibility = binding.flImgOne.visibility
        }
    }

    fun clearImages() {
        scanImages[0] = null
        scanImages[1] = null
        // The slots are emptied at once, so hasAnyImage reports false immediately, while the
        // thumbnails stay on screen for 200 ms before the refresh.
        this.runDelayed(200L) {
            refreshImageViews()
        }
    }

    /**
     * Clears the live boxes in both overlay views.
     */
    fun resetDetectFrames() {
        binding.detectFrameView.updateDetectRects(null)
        binding.detectFrameCircleView.setDetectRects(null, null)
    }


    fun hasAnyImage(): Boolean {
        return ObjectUtils.isNotEmpty(scanImages.getOrNull(0)) || ObjectUtils.isNotEmpty(scanImages.getOrNull(1))
    }

    /**
     * Reads the plain frame view's visibility, which this class only reads and never sets.
     */
    fun isDetectFrameVisible(): Boolean {
        return binding.detectFrameView.visibility == View.VISIBLE
    }

    /**
     * True only while the front is captured and the back is still awaited.
     */
    fun hasOnlyFirstImage(): Boolean {
        return ObjectUtils.isNotEmpty(scanImages[0]) && ObjectUtils.isEmpty(scanImages[1])
    }

    fun takePicture(lifecycleScope: LifecycleCoroutineScope,
                    bitmap: ArrayList<DetectBoxInfoBean>?,
                    cameraPreviewView: PreviewView,
                    saveFile: File,
                    finishCallback: () -> Unit) {
        // addCoinImage changes views, so it runs on Main. If bitmap is null, the !! throws; the
        // error is logged and finishCallback still runs, so the caller is released on both paths.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                addCoinImage(bitmap!!, saveFile.absolutePath)
                finishCallback()
            } catch (e: Throwable) {
                WPTLogger.error("tag", "图片拍摄异常 = ${Log.getStackTraceString(e)}")
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    finishCallback()
                }
            }
        }
    }
}
