/*
 * Renders the catalog series that a recognized coin belongs to: a sentence with the series title
 * highlighted, the series cover, a collected-out-of-total progress line and a four-column grid of
 * child items. bindCatalog fills all of this in one pass. It also decides, from isFirst and the
 * callback's isLimited state, whether each click goes to the collect callback or to the cover
 * callback. The two callbacks are read only when a click happens, so the setters may be called
 * before or after bindCatalog.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.collect.SeriesChildDetailAdapter
import com.meldelor.coin.client.bean.CatalogInfoBean
import com.meldelor.coin.client.bean.CatalogItemBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionOfficialSeriesBinding
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class OfficialSeriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ActivityCoinRecognitionOfficialSeriesBinding.bind(
        View.inflate(context, R.layout.activity_coin_recognition_official_series, this)
    )

    private var collectClickCallback: ((String) -> Unit)? = null

    private var coverClickCallback: ((String) -> Unit)? = null

    private var childAdapter: SeriesChildDetailAdapter? = null

    fun bindCatalog(
        bean: CatalogInfoBean?,
        isReco: Boolean,
        callback: RecognitionDetailSourceCallback?
    ) {
        // A null bean returns early and leaves whatever was bound before on screen.
        if (bean == null) return
        // runCatching swallows any failure while formatting the string or applying the span, and
        // the description then keeps its previous text.
        runCatching {
            val catalogTitle = bean.catalogTitle.orEmpty()
            val fullText = context.getString(R.string.Your_coin_is_part_of_the_series, catalogTitle)
            val builder = SpannableStringBuilder(fullText).setColorSpan(
                fullText,
                catalogTitle,
                Color.parseColor("#040A23"),
                true
            )
            binding.tvSeriesDesc.text = builder
        }

        binding.seriesCover.setCoverCoin(bean.bookImgUrl)
        binding.seriesCover.setCoverTitle(bean.bookTitle)
        // The collected count is drawn at 20dp, followed by plain " / total Coins"; collectNums 3
        // and totalNums 12 give "3 / 12 Coins" with the 3 enlarged, and null counts show as 0.
        val SpannableStringBuilder = SpannableStringBuilder()
            .append(
                "${bean.collectNums ?: 0}".applySpans(AbsoluteSizeSpan(20, true))
            )
            .append(" / ${bean.totalNums ?: 0} ${context.getString(R.string.Coins)}")
        binding.seriesProgressTv.text = SpannableStringBuilder
        // Resetting to 0 first keeps an earlier value from surviving a missing or unparseable
        // progress, while "45.7" parses and truncates to 45.
        binding.seriesProgressPb.progress = 0
        bean.progress?.toDoubleOrNull()?.toInt()?.let { binding.seriesProgressPb.progress = it }
        binding.seriesChildRv.setGridLayoutManager(context, 4)
        val showDataList = ArrayList<CatalogItemBean>()
        bean.itemList?.let {
            // For a first-time series every item is listed unchanged.
            if (bean.isFirst == true) showDataList.addAll(it)
            else {
                // Show at most three items followed by an empty placeholder item
                if (isReco && callback != null && !callback.isLimited()) {
                    // With six items the grid shows the first three plus a blank placeholder,
                    // which makes four cells. With two items it shows both plus the placeholder.
                    if (it.size >= 4) {
                        showDataList.addAll(it.take(3))
                        showDataList.add(CatalogItemBean())
                    } else {
                        showDataList.addAll(it)
                        showDataList.add(CatalogItemBean())
                    }
                } else showDataList.addAll(it)
            }

        }
        // The cast needs the view's context to be an AppCompatActivity, and any other context
        // throws ClassCastException here.
        childAdapter = SeriesChildDetailAdapter(
            context as AppCompatActivity,
            showDataList,
            bean.isFirst == true
        ).apply {
            // Clicks route as follows: a limited callback always goes to the cover callback.
            // Otherwise, an item with an image goes to collect when isFirst and to cover when not.
            // An item without an image goes to collect, and so do the placeholder and any position
            // past the list, which gives a null item.
            setOnItemClickListener { _, _, position ->
                val catalogItemBean = showDataList.getOrNull(position)
                if (callback != null && callback.isLimited()) {
                    bean.catalogUri?.let { coverClickCallback?.invoke(it) }
                } else {
                    if (ObjectUtils.isNotEmpty(catalogItemBean?.imgUrl)) {
                        if (bean.isFirst == true) bean.catalogUri?.let { collectClickCallback?.invoke(it) }
                        else bean.catalogUri?.let { coverClickCallback?.invoke(it) }
                    } else {
                        bean.catalogUri?.let { collectClickCallback?.invoke(it) }
                    }
                }

            }
        }
        binding.seriesChildRv.adapter = childAdapter
        binding.seriesCover.setOnSafeClick {
            bean.catalogUri?.let { coverClickCallback?.invoke(it) }
        }
        // The pop content and hand guide appear only for a first-time series with an unlimited
        // callback. This runs after the new adapter is set, so setShowHandGuide reaches it.
        if (bean.isFirst == true && callback != null && !callback.isLimited()) {
            showPopContent()
            binding.seriesRoot.setOnSafeClick { bean.catalogUri?.let { collectClickCallback?.invoke(it) } }
        } else {
            hidePopContent()
            binding.seriesRoot.setOnSafeClick { bean.catalogUri?.let { coverClickCallback?.invoke(it) } }
        }
    }

    fun setCollectClickListener(listener: ((String) -> Unit)?) {
        collectClickCallback = listener
    }

    fun setCoverClickListener(function: ((String) -> Unit)?) {
        coverClickCallback = function
    }

    /**
     * Both the show and hide paths keep the progress text and bar visible; only the pop bubble and
     * the hand guide are toggled.
     */
    private fun showPopContent() {
        binding.seriesTriangleUp.isVisible = true
        binding.seriesPopContent.isVisible = true
        binding.popContent.gravity = Gravity.START
        childAdapter?.setShowHandGuide(true)
        binding.seriesProgressTv.isVisible = true
        binding.seriesProgressPb.isVisible = true
    }

    private fun hidePopContent() {
        binding.seriesTriangleUp.isGone = true
        binding.seriesPopContent.isGone = true
        childAdapter?.setShowHandGuide(false)
        binding.seriesProgressTv.isVisible = true
        binding.seriesProgressPb.isVisible = true
    }
}
