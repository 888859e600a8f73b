/*
 * Bottom bar for the unmatched result screen with two actions: scan again through the camera, or
 * apply for the appraisal service with the result's images. The photo path, URI and result bean
 * are read only when a button is tapped, so the setters may be called any time before the first
 * tap.
 */
package com.meldelor.coin.client.widgets.recognition.batch

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.ApplyAppraisalActivity
import com.meldelor.coin.client.activity.CoinRecognitionCameraActivity
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedRecognizeResultBean
import com.meldelor.coin.client.databinding.ActivityUnmatchedRecognitionBottomViewBinding
import com.meldelor.coin.extensions.setOnSafeClick

/**
 *desc: Unmatched 模式底部视图
 */

class UnmatchedRecognitionResultBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        ActivityUnmatchedRecognitionBottomViewBinding.bind(
            inflate(context, R.layout.activity_unmatched_recognition_bottom_view, this)
        )

    private var listener: OnUnmatchedBottomViewListener? = null
    private var resultBean: UnmatchedRecognizeResultBean? = null

    /**
     * Casts the host context when the view is built; inflating this view under any other context
     * throws ClassCastException.
     */
    private val activity = context as UnmatchedRecognitionResultActivity

    init {
        // With no listener set, the camera screen receives null for both photo path and URI.
        binding.tvByCollectBottomScan.setOnSafeClick {
            CoinRecognitionCameraActivity.startWithCollectCheck(
                activity,
                listener?.getPhotoPath(),
                listener?.getPhotoUri(),
                true,
                "10006"
            )
        }

        binding.tvByCollectCoinService.setOnSafeClick {
            // Copies the images into a new ArrayList for the start call; a null bean or list gives
            // an empty list.
            val imgList = ArrayList<String>()
            resultBean?.imgList?.let { imgList.addAll(it) }
            ApplyAppraisalActivity.start(activity, resultBean?.uri, imgList, true)
        }
    }

    fun setResultBean(bean: UnmatchedRecognizeResultBean?) {
        resultBean = bean
    }

    fun setOnUnmatchedBottomViewListener(listener: OnUnmatchedBottomViewListener) {
        this.listener = listener
    }

    /**
     * Supplies the stored photo location that the scan-again button passes to the camera screen.
     */
    interface OnUnmatchedBottomViewListener {
        fun getPhotoPath(): String?
        fun getPhotoUri(): String?
    }
}
