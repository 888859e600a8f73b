/*
 * Shows the details of a recognition result that found no match. It inflates its content layout,
 * passes a result to the embedded info view, and opens an edit dialog when that view reports a
 * dismiss. bindResult drives the flow. The data-change listener is read only inside bindResult, so
 * it must be set before that call. The host activity also gets a lifecycle observer: on each
 * resume, it refreshes subscription status while a billing check is wanted and the user is not
 * subscribed.
 */
package com.meldelor.coin.client.widgets.recognition.batch

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.activity.recognition.batch.UnmatchedRecognitionResultActivity
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedRecognizeResultBean
import com.meldelor.coin.client.databinding.ActivityUnmatchedRecognitionCameraLayoutContentBinding
import com.meldelor.coin.client.dialog.batch.UnmatchedEditDetailsDialog
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.lib.google.pay.GoogleBillingStateUtil
import com.meldelor.coin.messenger.Messenger

class UnmatchedRecognitionResultContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * bindResult passes this listener on to the info view; this class never calls its methods
     * itself.
     */
    interface OnDataChangeListener {
        fun onFieldChanged(field: String?, value: String?)
        fun onDataChanged()
        fun isSaveEnabled(): Boolean
    }

    private val binding: ActivityUnmatchedRecognitionCameraLayoutContentBinding
    private var activity: AppCompatActivity? = null

    private var resultBean: UnmatchedRecognizeResultBean? = null
    private var editable = true
    private var dataChangeListener: OnDataChangeListener? = null
    private var recognitionDetailSourceCallback: RecognitionDetailSourceCallback? = null
    private var needsBillingCheck = false

    init {
        val v = View.inflate(context, R.layout.activity_unmatched_recognition_camera_layout_content, this)
        binding = ActivityUnmatchedRecognitionCameraLayoutContentBinding.bind(v)
        // This is null when the context is not an AppCompatActivity. In that case no lifecycle
        // observer is added, and the dismiss handler's activity!! needs a non-null activity.
        activity = context as? AppCompatActivity

        activity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && needsBillingCheck && !GoogleBillingStateUtil.isSubscribed()) {
                GoogleBillingStateUtil.refreshSubscribeStatus()
            }
        })

        initViews()
    }

    private fun initViews() {
    }

    fun bindResult(result: UnmatchedRecognizeResultBean?, editable: Boolean) {
        resultBean = result
        this.editable = editable
        // Hides the previous result's info and shadow first, so a rebind never shows stale
        // content; the shadow is shown again on the next line.
        resetCollectInfoView()
        binding.shadowCollectSetInfoView.visibility = View.VISIBLE
        binding.collectSetInfoView.updateInfo(activity, result, editable)

        binding.collectSetInfoView.setOnDismissListener {
            // If the edited result comes back with a uniqUri, the screen opens the
            // collection-based result page for the original result's uri and finishes. Otherwise,
            // only an UnmatchedRecognitionResultActivity host reloads its data.
            UnmatchedEditDetailsDialog(activity!!, editable, result) { updated ->
                if (ObjectUtils.isNotEmpty(updated?.uniqUri)) {
                    Messenger.getInstance().dispatch(10034, Bundle())
                    CoinRecognitionResultActivity.startFromCollection(activity, result?.uri)
                    activity?.finish()
                } else {
                    (activity as? UnmatchedRecognitionResultActivity)?.loadData()
                }
            }.show()
        }

        // The source callback is passed through before bindRecognition so the default
        // binding sees it; a callback that was never set is passed as null.
        binding.collectSetInfoView.setRecognitionDetailSourceCallback(recognitionDetailSourceCallback)
        // The info view gets the listener stored before this call; a listener set later reaches it
        // only on the next bindResult.
        binding.collectSetInfoView.bindRecognition(activity, result, dataChangeListener)
    }

    private fun resetCollectInfoView(){
        binding.collectSetInfoView.hideInfo()
        binding.shadowCollectSetInfoView.visibility = View.GONE
    }


    fun setOnDataChangeListener(listener: OnDataChangeListener) {
        this.dataChangeListener = listener
    }

}
