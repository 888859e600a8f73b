package com.meldelor.coin.client.widgets.crop.ucrop

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meldelor.coin.client.databinding.CoinUcropViewBinding
import com.yalantis.ucrop.callback.CropBoundsChangeListener
import com.yalantis.ucrop.callback.OverlayViewChangeListener

/**
 * The crop area of the scan screens (layout coin_ucrop_view): the image view below, the crop
 * frame above, kept in step with each other like uCrop's UCropView.
 */
class CoinUCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the crop ratio, the crop rect or the image position changes. */
    interface OnUCropExpandListener {
        fun onCropAspectRatioChanged(scaleFactor: Float)

        fun onCropRectUpdated(cropRect: RectF)

        fun postTranslate(deltaX: Float, deltaY: Float)
    }

    private val binding = CoinUcropViewBinding.inflate(LayoutInflater.from(context), this)

    var cropImageView: CoinGestureCropImageView = binding.imageViewCrop
        private set

    val overlayView: CoinOverlayView = binding.viewOverlay

    private var expandListener: OnUCropExpandListener? = null
    private var touchListener: (() -> Unit)? = null

    init {
        setListenersToViews()
    }

    private fun setListenersToViews() {
        cropImageView.setCropBoundsChangeListener(object : CropBoundsChangeListener {
            override fun onCropAspectRatioChanged(cropRatio: Float) {
                overlayView.setTargetAspectRatio(cropRatio)
                expandListener?.onCropAspectRatioChanged(cropRatio)
            }
        })
        overlayView.setOverlayViewChangeListener(object : OverlayViewChangeListener {
            override fun onCropRectUpdated(cropRect: RectF) {
                cropImageView.setCropRect(cropRect)
                expandListener?.onCropRectUpdated(cropRect)
            }
        })
        cropImageView.setOnTranslateListener { deltaX, deltaY ->
            expandListener?.postTranslate(deltaX, deltaY)
        }
    }

    fun setOnUCropExpandListener(listener: OnUCropExpandListener?) {
        expandListener = listener
    }

    /** Called on every touch that starts inside the crop area. */
    fun setOnUCropViewTouchListener(listener: (() -> Unit)?) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchListener?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Puts a fresh image view in place of the current one (dropping its image, scale and
     * rotation); the new one takes over the listeners and the current crop rect.
     */
    fun resetCropImageView() {
        val old = cropImageView
        removeView(old)
        val fresh = CoinGestureCropImageView(context)
        fresh.id = old.id
        cropImageView = fresh
        setListenersToViews()
        fresh.setCropRect(overlayView.cropViewRect)
        addView(
            fresh,
            0,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
