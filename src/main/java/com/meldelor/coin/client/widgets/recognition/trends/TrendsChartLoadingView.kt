/*
 * Shows a loading panel for the trends chart whose subtitle cycles one to three trailing dots
 * every 400 ms, and asks the hosting CoinRecognitionResultActivity to refresh its data when a
 * 30-second timer set by startLoading fires. The dot animation runs as a coroutine in the
 * activity's lifecycle scope. It starts from startLoading or when the view turns visible, and it
 * is cancelled when the view is hidden or detached.
 */
package com.meldelor.coin.client.widgets.recognition.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.CoinRecognitionResultActivity
import com.meldelor.coin.client.databinding.ViewTrendsChartLoadingBinding
import com.meldelor.coin.extensions.Cancelable
import com.meldelor.coin.extensions.getActivity
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.lib.logger.WPTLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TrendsChartLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the running dot coroutine. It is null when stopped or when no activity was found,
     * which lets startTxtAnimation launch a new one.
     */
    private var animationJob: Job? = null

    private var timeoutTask: Cancelable? = null

    private val binding: ViewTrendsChartLoadingBinding

    init {
        val currentView = LayoutInflater.from(context)
            .inflate(R.layout.view_trends_chart_loading, this)
        binding = ViewTrendsChartLoadingBinding.bind(currentView)
    }

    fun startLoading() {
        val activity = context.getActivity() as? CoinRecognitionResultActivity
        WPTLogger.error("tag","TrendsChartLoadingView -> context = $activity")
        // Cancelling the previous task first keeps repeated calls from stacking timeouts, and each
        // call restarts the 30 000 ms wait.
        timeoutTask?.cancel()
        timeoutTask = postDelayedTask(30 * 1000L) { onTimeout(activity) }
        startTxtAnimation()
    }

    private fun startTxtAnimation() {
        // Stops a second coroutine from writing the same TextView when startLoading and a
        // visibility change both start the animation.
        if (animationJob?.isActive == true) {
            return
        }
        val baseText = context.getString(R.string.app_my_sc_fetching_from_recent_sales)
        val activity = context.getActivity()
        animationJob = activity?.lifecycleScope?.launch {
            var dotCount = 0
            // Cycles the trailing dots 1 -> 2 -> 3
            while (isActive) {
                // Example: 0 gives 1, 2 gives 3, and 3 gives 1, so the text shows one, two, then
                // three dots and repeats.
                dotCount = dotCount % 3 + 1
                binding.tvChartLoadingSubTitle.text = baseText + ".".repeat(dotCount)
                delay(400)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationJob?.cancel()
        animationJob = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startTxtAnimation()
        } else {
            animationJob?.cancel()
            animationJob = null
        }
    }

    companion object {


        /**
         * The activity is captured when startLoading runs. If it was not a
         * CoinRecognitionResultActivity, it is null and the timeout does nothing.
         */
        private fun onTimeout(activity: CoinRecognitionResultActivity?) {
            activity?.refreshData()
        }
    }
}
