/*
 * Lists the feedback messages for the order named by the "orderUri" extra, lets the user add a
 * reply through a dialog, and translates single messages on demand. feedbackList is one list
 * shared with FeedbackAdapter. handleFeedbackList refills it in place, and handleTranslateResult
 * edits its items, then refreshes one row with the "updateTranslate" payload. translatingPosition
 * ties a translation started by toggleTranslate to the results from translateViewModel, so only
 * one translation is pending at a time.
 */
package com.meldelor.coin.client.activity.suggest

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.suggest.FeedbackAdapter
import com.meldelor.coin.client.bean.TranslateBean
import com.meldelor.coin.client.bean.suggest.FeedbackBean
import com.meldelor.coin.client.bean.suggest.FeedbackItemBean
import com.meldelor.coin.client.databinding.ActivityFeedBackBinding
import com.meldelor.coin.client.dialog.suggest.AddFeedbackDialog
import com.meldelor.coin.client.viewmodel.SuggestionViewModel
import com.meldelor.coin.client.viewmodel.TranslateViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class FeedbackListActivity : BaseActivity<SuggestionViewModel, ActivityFeedBackBinding>() {

    /**
     * Null when the extra is missing; sent to both getFeedbackInfo and addFeedback.
     */
    private var orderUri: String? = null

    companion object {
        fun start(context: Context?, orderUri: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, FeedbackListActivity::class.java)
            intent.putExtra("orderUri", orderUri)
            context.startActivity(intent)
        }
    }

    /**
     * The same instance is handed to the adapter in createAdapter, so clearing and refilling it
     * changes the adapter's data directly.
     */
    private val feedbackList = ArrayList<FeedbackItemBean>()

    private fun handleFeedbackList(bean: FeedbackBean?) {
        // A null bean or list keeps the old items, while an empty list clears them.
        bean?.list?.let { newList ->
            feedbackList.clear()
            feedbackList.addAll(newList)
            feedbackAdapter.setNewData(feedbackList)
        }
        // A null isCanReply hides the reply button, the same as false.
        binding.feedbackSubmitView.visibility = if (bean?.isCanReply == true) View.VISIBLE else View.GONE
        binding.recyclerView.smoothScrollToPosition(feedbackList.size)
    }

    private fun handleReplyResult(response: Response<*>) {
        if (response.isSuccess) {
            // A successful reply reloads the list so the new message appears, and event 10039
            // notifies other observers. A failure does nothing.
            viewModel.getFeedbackInfo(orderUri)
            Messenger.getInstance().dispatch(10039, Bundle())
        }
    }

    // Position of the item whose translation is pending, -1 if none.
    private var translatingPosition: Int = -1

    private fun handleTranslateResult(response: Response<TranslateBean?>?) {
        if (response == null) {
            return
        }
        // Results carry no position of their own, so they apply to the pending position and are
        // dropped when none is pending.
        val position = translatingPosition
        if (position < 0) {
            return
        }
        val bean = feedbackList.getOrNull(position)
        // Success with non-empty text sets state 1 when isGenAiTranslatedType is 0, and state 2
        // for any other value or null. Failure or empty text resets the state to null, which shows
        // the original text. Example: type 0 sets state 1 and keeps the position; a later result
        // with null type sets state 2 and clears it.
        if (response.isSuccess && response.data?.translatedContent?.let { ObjectUtils.isNotEmpty(it) } == true) {
            val typeThree = response.data?.isGenAiTranslatedType
            if (typeThree != null && typeThree == 0) {
                bean?.translateState = 1
            } else {
                bean?.translateState = 2
            }
            bean?.translatedContent = response.data?.translatedContent
        } else {
            bean?.translateState = null
        }
        // Streamed partial results (state 1) keep the position for the results still to come.
        if (bean?.translateState != 1) {
            translatingPosition = -1
        }
        feedbackAdapter.notifyItemChanged(position, "updateTranslate")
    }

    /**
     * Both are created on first use: the adapter in initView, and the translate view model when
     * initData observes it.
     */
    private val feedbackAdapter: FeedbackAdapter by lazy(initializer = ::createAdapter)
    private val translateViewModel: TranslateViewModel by lazy(initializer = ::createTranslateViewModel)

    private fun showAddFeedbackDialog(view: View) {
        // Each tap creates a new dialog; a submit sends the content and images with orderUri, and
        // handleReplyResult handles the result.
        val addFeedbackDialog = AddFeedbackDialog(this@FeedbackListActivity)
        addFeedbackDialog.show()
        addFeedbackDialog.setSubmitListener { content, images ->
            viewModel.addFeedback(orderUri, content, images)
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Out-of-range positions give a null bean; only taps on tvTranslate are handled.
        val bean = feedbackList.getOrNull(position)
        when (view.id) {
            R.id.tvTranslate -> {
                toggleTranslate(bean, position)
            }
        }
    }

    private fun createAdapter(): FeedbackAdapter {
        return FeedbackAdapter(this@FeedbackListActivity, feedbackList)
    }

    private fun toggleTranslate(bean: FeedbackItemBean?, position: Int) {
        // State 1 ignores taps; 2 returns to the original text; null or anything else starts a new
        // translation unless another one is still pending.
        when (bean?.translateState) {
            1 -> {
                return
            }

            2 -> {
                bean.translateState = null
                feedbackAdapter.notifyItemChanged(position, "updateTranslate")
            }

            else -> {
                if (translatingPosition >= 0) {
                    return
                }
                // Marking the item as state 1 before the request makes further taps on it return
                // early. Setting translatingPosition blocks taps on other items until the final
                // result arrives.
                bean?.translateState = 1
                bean?.translatedContent = null
                feedbackAdapter.notifyItemChanged(position, "updateTranslate")
                translatingPosition = position
                translateViewModel.translate(
                    type = "3",
                    uri = feedbackList.getOrNull(position)?.id,
                    sourceText = feedbackList.getOrNull(position)?.content,
                    targetLang = feedbackList.getOrNull(position)?.contentLanguage
                )
            }
        }
    }

    private fun createTranslateViewModel(): TranslateViewModel {
        // Scoped to this activity and separate from the SuggestionViewModel in viewModel.
        return ViewModelProvider(this@FeedbackListActivity).get(TranslateViewModel::class.java)
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Feedback))
        val intent = intent
        orderUri = intent?.getStringExtra("orderUri")
        // The response is delivered through feedbackInfoData, which initData observes.
        viewModel.getFeedbackInfo(orderUri)
        binding.recyclerView.setLinearLayoutManager(this@FeedbackListActivity)
        binding.recyclerView.addItemDecoration(
            RvDividerItemDecoration(
                0.5f.dpToPx(), Color.parseColor("#FFE1E5EC")
            )
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = feedbackAdapter
        binding.feedbackSubmitBtn.setOnSafeClick(onClick = ::showAddFeedbackDialog)
        feedbackAdapter.setOnItemChildClickListener(::onItemChildClick)
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this@FeedbackListActivity)
        EdgeToEdgeUtil
            .applyToActivity(this@FeedbackListActivity, false)
    }

    override fun initData() {
        viewModel.feedbackInfoData.observe(this@FeedbackListActivity, ::handleFeedbackList)
        viewModel.addFeedbackResult.observe(this@FeedbackListActivity, ::handleReplyResult)
        translateViewModel.typeThreeResult.observe(this@FeedbackListActivity, ::handleTranslateResult)
    }
}
