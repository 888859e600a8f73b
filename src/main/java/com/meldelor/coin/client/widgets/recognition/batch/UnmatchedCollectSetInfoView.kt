/*
 * Shows the collection info block for an unmatched recognition result: a styled title with tag
 * chips, year and mint fields that can open option dialogs, and a nested collect info view.
 * bindRecognition fills the title and the year/mint fields and sets or clears the dropdown arrows.
 * Only when arrows are shown does it wire the tap handlers, which write the chosen values back
 * into the text views and report them to the OnDataChangeListener. updateInfo fills
 * collectInfoView and routes its edit callback to the onDismiss lambda. recognitionCallback is
 * read inside bindRecognition, so set it before that call.
 */
package com.meldelor.coin.client.widgets.recognition.batch

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedRecognizeResultBean
import com.meldelor.coin.client.databinding.ActivityUnmatchedRecognitionCollectSetInfo2Binding
import com.meldelor.coin.client.dialog.collect.CollectMarkDialog
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.widgets.dialog.CoinOptionalDialog
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.alt.ImageBackgroundSpan

/**
 *desc: 收藏信息块
 */

class UnmatchedCollectSetInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view itself, so the binding's views are children of this
     * ConstraintLayout.
     */
    private val binding =
        ActivityUnmatchedRecognitionCollectSetInfo2Binding.bind(
            inflate(context, R.layout.activity_unmatched_recognition_collect_set_info2, this)
        )

    /**
     * Read only when bindRecognition runs; if it is still null then, the collection and history
     * checks count as false.
     */
    private var recognitionCallback: RecognitionDetailSourceCallback? =null

    /**
     * Read when the nested view reports an edit, not when updateInfo runs, so it may be set at any
     * time before that tap.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * Called only from bindRecognition when hideArrows is false. The handlers use the bean and
     * listener passed in that call, not values read later.
     */
    private fun bindClickListeners(
        activity: AppCompatActivity?,
        bean: UnmatchedRecognizeResultBean?,
        listener: UnmatchedRecognitionResultContentView.OnDataChangeListener?
    ) {
        binding.ivEditTitle.setOnSafeClick {
            // Ignores taps while the edit icon is hidden.
            if (binding.ivEditTitle.visibility == View.GONE) return@setOnSafeClick
            listener?.onDataChanged()
            ShockUtil.vibrate(activity)
        }

        binding.tvYear.setOnSafeClick {
            if (binding.tvYear.compoundDrawables.size <= 0) return@setOnSafeClick
            // Null years become empty strings, so option positions match yearsMintList entries one
            // for one and the dialog's index can be used to look up the entry.
            val yearOptions: List<String>? = bean?.yearsMintList?.map { it.years.orEmpty() }
            // No dialog opens when the bean or its yearsMintList is null or empty.
            if (ObjectUtils.isEmpty(yearOptions)) return@setOnSafeClick

            CoinOptionalDialog(
                activity,
                yearOptions,
                binding.tvYear.text?.toString(),
                "year"
            ) { year, index ->
                if (binding.tvYear.text?.toString() != year) {
                    binding.tvYear.text = year
                    // Choosing a year resets mint to the first mint of the entry at the chosen
                    // index. For example, picking index 2 shows yearsMintList[2].mintArr[0], or
                    // nothing if that entry has no mints; a null index falls back to entry 0.
                    binding.tvMint.text = bean?.yearsMintList?.getOrNull(index ?: 0)?.mintArr?.getOrNull(0)
                    // The listener hears about the change only when the year differs from the one
                    // already shown.
                    listener?.onFieldChanged(binding.tvYear.text?.toString(), binding.tvMint.text?.toString())
                }
            }.show()
        }

        binding.tvMint.setOnSafeClick {
            if (binding.tvMint.compoundDrawables.size <= 0) return@setOnSafeClick
            val yearOptions = bean?.yearsMintList?.map { it.years }
            // Mint options come from the entry whose year equals the shown year text. A null bean
            // or list gives index 0, which getOrNull turns into null, and the empty check below
            // stops the tap.
            val index = yearOptions?.indexOfFirst { it == binding.tvYear.text } ?: 0
            // No entry matches the shown year, so there are no mint options to offer.
            if (index == -1) return@setOnSafeClick
            val options = bean?.yearsMintList?.getOrNull(index)?.mintArr
            if (ObjectUtils.isEmpty(options)) return@setOnSafeClick

            CoinOptionalDialog(
                activity,
                options,
                binding.tvMint.text?.toString(),
                "mint"
            ) { mint, _ ->
                if (mint != binding.tvMint.text?.toString()) {
                    binding.tvMint.text = mint
                    listener?.onFieldChanged(binding.tvYear.text?.toString(), binding.tvMint.text?.toString())
                }
            }.show()
        }
    }

    /**
     * Builds one text: the title at 22sp bold, then each tag as a chip with white text on a
     * drawable background. Null title or tags become empty text, and nothing changes when activity
     * is null.
     */
    private fun setTitleAndTags(bean: UnmatchedRecognizeResultBean?, activity: AppCompatActivity?) {
        if (activity == null) return
        val builder = SpannableStringBuilder()
        builder.append(
            (bean?.title ?: "").applySpans(
                AbsoluteSizeSpan(22, true),
                StyleSpan(Typeface.BOLD)
            )
        )
        bean?.tagList?.forEach { item ->
            builder.append(
                (item ?: "").applySpans(
                    ImageBackgroundSpan(
                        activity,
                        Color.parseColor("#ffffff"),
                        R.drawable.bg_solid_040a23_2_radius
                    )
                        .setPadding(4.dp, 4.dp)
                        .setTextSize(14)
                )
            )
        }
        binding.tvCollectTitle.text = builder
    }

    fun bindRecognition(
        activity: AppCompatActivity?,
        bean: UnmatchedRecognizeResultBean?,
        listener: UnmatchedRecognitionResultContentView.OnDataChangeListener?,
        hideArrows: Boolean = false
    ) {
        setTitleAndTags(bean, activity)
        // Year and mint are shown only when both year and mark are non-empty and the item comes
        // from the collection or history, or the listener reports saving as enabled. Otherwise
        // their visibility and text are left as they were.
        if (ObjectUtils.isNotEmpty(bean?.year)  && ObjectUtils.isNotEmpty(bean?.mark)) {
            if ((recognitionCallback?.isFromCollection() ?:false)||(recognitionCallback?.isFromHistory() ?:false)||listener?.isSaveEnabled() == true
            ) {
                binding.tvYear.visibility = VISIBLE
                binding.tvMint.visibility = VISIBLE
                binding.tvYear.text = bean?.year
                // Installs a do-nothing tap handler on tvMint. When hideArrows is false,
                // bindClickListeners runs later in this method and sets the mint handler again.
                binding.tvMint.setOnSafeClick {  }
                binding.tvMint.text = bean?.mark
            }
        }

        // Hiding arrows also skips bindClickListeners, so this call wires no dialogs.
        if (hideArrows) {
            binding.tvYear.setCompoundDrawables(null, null, null, null)
            binding.tvMint.setCompoundDrawables(null, null, null, null)
            binding.tvOptional.setCompoundDrawables(null, null, null, null)
        } else {
            if (ObjectUtils.isNotEmpty(bean?.yearsMintList)) {
                val dr: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_bottom_yellow)
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first or the arrow does not appear.
                dr?.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
                binding.tvYear.setCompoundDrawables(null, null, dr, null)
                binding.tvMint.setCompoundDrawables(null, null, dr, null)
            } else {
                binding.tvYear.setCompoundDrawables(null, null, null, null)
                binding.tvMint.setCompoundDrawables(null, null, null, null)
            }
            bindClickListeners(activity, bean, listener)
        }
    }

    fun setOnDismissListener(onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
    }

    fun setRecognitionDetailSourceCallback(callback: RecognitionDetailSourceCallback?) {
        recognitionCallback = callback
    }

    /**
     * 隐藏全部信息
     */
    fun hideInfo() {
        // updateInfo makes collectInfoView visible again but leaves flexMark, tvYear, tvMint and
        // tvOptional hidden.
        binding.collectInfoView.visibility = View.GONE
        binding.flexMark.visibility = View.GONE
        binding.tvYear.visibility = View.GONE
        binding.tvMint.visibility = View.GONE
        binding.tvOptional.visibility = View.GONE
    }

    fun updateInfo(
        activity: AppCompatActivity?,
        bean: UnmatchedRecognizeResultBean?,
        readOnly: Boolean,
        showPlaceholder: Boolean = true,
        forceRefresh: Boolean = false
    ) {
        setTitleAndTags(bean, activity)

        binding.collectInfoView.visibility = View.VISIBLE

        // Joins year and mark with a hyphen, for example year "1999" and mark "D" give "1999-D".
        // If either is empty the title is empty.
        val title = if (ObjectUtils.isNotEmpty(bean?.year) && ObjectUtils.isNotEmpty(bean?.mark)) {
            bean?.year + if (bean?.mark.isNullOrEmpty()) "" else "-" + bean?.mark
        } else ""
        binding.collectInfoView.bindCollectValues(
            bean?.country,
            bean?.denomination,
            title
        )

        binding.collectInfoView.bindData(
            pictures = bean?.uploadImgs,
            mark = bean?.notes,
            setName = bean?.setName,
            setDate = bean?.getTimeText
        )
        // The nested view's edit action is forwarded to the onDismiss lambda, if one is set.
        binding.collectInfoView.setOnUnmatchedCollectInfoListener(object :
            UnmatchedCollectInfoView.OnUnmatchedCollectInfoListener {
            override fun onEditCollectInfo() {
                onDismiss?.let {
                    it()
                }
            }
        })

        // The mark dialog uses this view's own context, not the activity parameter, and opens only
        // if that context is an AppCompatActivity.
        binding.collectInfoView.setMarkClickListener {
            val contextActivity = context as? AppCompatActivity
            if (contextActivity != null) {
                CollectMarkDialog(
                    contextActivity,
                    bean?.notes,
                ).show()
            }
        }
    }

}
