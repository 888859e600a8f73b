package com.meldelor.coin.client.test

import android.graphics.Bitmap
import android.view.View
import android.widget.SeekBar
import com.beldevik.aiscanbase.bean.DetectBoxInfoBean
import com.beldevik.aiscanbase.bean.ScreenBoxBean
import com.beldevik.aiscanbase.bitmap.BitmapUtils
import com.beldevik.aiscanbase.tflite.DetectManager
import com.beldevik.aiscanbase.utils.AiLogger
import com.beldevik.aiscanbase.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.meldelor.coin.client.databinding.ActivityMoreCoinTestBinding
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.util.report.CoinProcessNodesUtil
import com.meldelor.coin.client.util.yolov8.camerax.DetectControl
import com.meldelor.coin.extensions.orEmptyText
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.viewmodel.BaseViewModel
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.util.ScreenUtil

/**
 * A manual test screen for multi-coin box detection. A DetectControl drives the live camera
 * preview and sends filtered boxes to the overlay view tcv. An album image can also be run through
 * DetectManager.detectBoxes, with overlapping boxes removed before drawing. The bgOver image marks
 * album mode, and while it is visible forceFlashOff returns true. Zoom is changed by a cycling
 * button and by a SeekBar whose range is filled in 2 seconds after setup.
 */
class MoreCoinTestActivity : BaseActivity<BaseViewModel,ActivityMoreCoinTestBinding>() {
     /**
      * Set in initView before anything else uses it. Every later access is null-checked or
      * asserted.
      */
     private var detectControl:DetectControl?=null
    override fun initView() {
        detectControl = DetectControl(this,this,object :DetectControl.OnDetectControlListener{
            override fun isCaptureBlocked(): Boolean {
                return false
            }

            override fun isDetectPaused(): Boolean {
                return false
            }

            // Keeps only boxes whose category passes isAcceptedType or isZeroCode, then wraps them
            // in a ScreenBoxBean with the constant 1.
            override fun filterBoxes(mCreate: Boolean, boxes: ArrayList<DetectBoxInfoBean>?): ScreenBoxBean {
                // Keep only the accepted coin categories
                val results = boxes?.filter { item ->
                    CoinRecognitionUtil.isAcceptedType(item.category) || CoinRecognitionUtil.isZeroCode(item.category)
                } as ArrayList<DetectBoxInfoBean>
                return ScreenBoxBean(1,results)
            }

            override fun onZoomFrame(mapFrame: Boolean, boxes: ArrayList<DetectBoxInfoBean>?, overBitmap: Bitmap) {

                // Live frames reuse the same overlay view as the album path, so whichever result
                // arrives last is what gets drawn.
                binding.tcv.setData(boxes)
            }

            override fun forceFlashOff(): Boolean {
                return binding.bgOver.visibility==View.VISIBLE
            }

            override fun onDetectStart() {

            }

            override fun onCameraReady() {

            }

            override fun onDetectStop() {

            }

            override fun onScreenBox(bean: ScreenBoxBean?, bitmap: Bitmap?): Int {
               // Returns the same value on every call, whatever bean or bitmap is passed in.
               return 7
            }

            override fun onOrientationChanged(progress: Int) {

            }
        })
        // Binds the camera to the preview view. It must run after detectControl is assigned,
        // because the zoom handlers depend on it.
        detectControl!!.initCamera(binding.cameraPreviewView)

        binding.tvAlbum.setOnSafeClick {
            WPTPermission.requestMediaImages(this, withCamera = false, onGranted = {
                ImageChooser(context2).chooseMedia(1,object :ImageChooser.ChooseMediaCallback{
                    override fun onMediaChosen(list: List<String>) {
                        Glide.with(this@MoreCoinTestActivity).asBitmap().load(list.getOrNull(0)).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The overlay is made visible before detection starts. From then
                                // on forceFlashOff reports true until tvAidentify hides it again.
                                binding.bgOver.visibility=View.VISIBLE
                                binding.bgOver.setImageBitmap(resource)
                                DetectManager.detectBoxes(resource){
                                    // Greedy de-duplication. Each detected item is compared only
                                    // against boxes already kept. return@forEach skips the item as
                                    // soon as any overlap ratio is above 0.5. For example, if box
                                    // A is kept and box B overlaps it at 0.6, B is dropped. A box
                                    // rejected for its category never blocks later boxes.
                                    val boxes = ArrayList<DetectBoxInfoBean>()
                                    //重合排除
                                    it!!.forEach { item->
                                        //排除重合币盒
                                        for (temp in boxes) {
                                            val area = ViewUtils.overlapRatio(item.rect,temp.rect)
                                            AiLogger.logCamera("detectobject111: area = $area")
                                            if (area > 0.5) {
                                                AiLogger.logCamera("detectobject111: 重叠比 > 0.5")
                                                return@forEach
                                            }
                                        }
                                        // Only categories 1, 2 and 4 are kept. Each one is first
                                        // scaled from bitmap coordinates to screen-sized preview
                                        // coordinates.
                                        if (item.category == 1 || item.category == 2 || item.category == 4){
                                            BitmapUtils.scaleBoxToPreview(
                                                ScreenUtil.getScreenWidth(this@MoreCoinTestActivity),
                                                ScreenUtil.getScreenHeight(this@MoreCoinTestActivity), resource, this@MoreCoinTestActivity, item)
                                            boxes.add(item)
                                        }
                                    }
                                    binding.tcv.setData(boxes)
                                }

                            }
                        })
                    }
                })
            }) {

            }
        }
        binding.tvZoomRatio.setOnSafeClick {
            // Cycles the label 1x → 2x → 0.5x → 1x. The "0.5x" step actually applies 0.4f. Each
            // step reports the chosen label value, plus applyZoomRatio's result as a string, or
            // the orEmptyText fallback when that result is null. Any other label text matches no
            // branch and does nothing.
            when(binding.tvZoomRatio.text.toString()){
                "1x"->{
                    binding.tvZoomRatio.text="2x"
                   val minOrMax = detectControl?.applyZoomRatio(2f)
                    CoinProcessNodesUtil.report(
                        CoinProcessNodesUtil.zoomNode(),
                        mapOf("val" to "2","zoomRatio" to minOrMax?.toString().orEmptyText())
                    )
                }
                "2x"->{
                    binding.tvZoomRatio.text="0.5x"
                    val minOrMax = detectControl?.applyZoomRatio(0.4f)
                    CoinProcessNodesUtil.report(
                        CoinProcessNodesUtil.zoomNode(),
                        mapOf("val" to "0.5","zoomRatio" to minOrMax?.toString().orEmptyText())
                    )
                }
                "0.5x"->{
                    binding.tvZoomRatio.text="1x"
                    val minOrMax = detectControl?.applyZoomRatio(1f)
                    CoinProcessNodesUtil.report(
                        CoinProcessNodesUtil.zoomNode(),
                        mapOf("val" to "1","zoomRatio" to minOrMax?.toString().orEmptyText())
                    )
                }
            }

        }

        binding.tvAidentify.setOnSafeClick {
            // Hiding the overlay returns the screen to live-camera mode, so forceFlashOff stops
            // forcing the flash off.
            binding.bgOver.visibility=View.INVISIBLE

        }
        // Waits 2 seconds so the camera has time to report its zoom limits. Ratios are scaled ×100
        // into integer SeekBar units. For example, max 8.0 gives 800, min 0.5 gives 50, and
        // current 1.0 gives progress 100.
        runDelayedUntilDestroy(delayMillis = 2000){
          if (detectControl!=null){
              binding.seekBar.apply {
                  // max is taken from maxZoomRatio and min from minZoomRatio; a missing value
                  // falls back to 0.
                  max = ((detectControl!!.maxZoomRatio?:0f) * 100).toInt()
                  min = ((detectControl!!.minZoomRatio?:0f) * 100).toInt()
                  progress = ((detectControl!!.zoomRatio?:0f) * 100).toInt()
                  binding.seekBarTv.text = "${detectControl!!.zoomRatio}x"
              }
          }
        }
        // fromUser is ignored, so programmatic progress changes also re-apply zoom. That includes
        // the progress set after the 2-second delay. For example, progress 150 applies 1.5f and
        // shows "1.5x".
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                detectControl?.applyZoomRatio(progress / 100.0f)
                binding.seekBarTv.text="${progress / 100.0f}x"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    override fun initData() {
    }
}
