/*
 * Renders a recognized coin's result card: a styled title with tag chips, a year and mint row, a
 * price-grade field and a collection-info panel, plus dialogs that let the user change year, mint
 * and grade. The host sets the source callback and pending action, then calls bindData for the
 * collection panel or updateViews for the editable fields. updateViews decides visibility from the
 * source callback and the listener, then attaches the dialogs through bindClickListeners unless a
 * continuous scan for edit is running. Each year, mint or grade change writes back into the
 * TextViews or the price fields and reports year, mint, currency_number, level and grade through
 * onPriceEvaluationSubmit.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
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
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionCollectSetInfo2Binding
import com.meldelor.coin.client.dialog.GradeSelectDialog
import com.meldelor.coin.client.dialog.collect.CollectMarkDialog
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.client.widgets.dialog.CoinOptionalDialog
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.dialog.FancyDialog
import com.meldelor.coin.lib.widgets.alt.ImageBackgroundSpan

class CollectSetInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as the parent, so the inflated content becomes this
     * view's children before the binding wraps them.
     */
    private val binding = ActivityCoinRecognitionCollectSetInfo2Binding.bind(inflate(context, R.layout.activity_coin_recognition_collect_set_info2, this))

    /**
     * Only updateViews reads this, so it must be set before updateViews runs to affect which
     * fields show.
     */
    private var sourceCallback: RecognitionDetailSourceCallback? = null

    /**
     * Read only when invokePendingAction runs, at click time, so it may be set before or after
     * bindData.
     */
    private var pendingAction: (() -> Unit)? = null
    
    /**
     * Current price selection. It is filled from the bean in updateViews only when priceGradeMap
     * is non-empty, replaced in onPriceGradeSelected, and passed to GradeSelectDialog as the
     * starting choice; level and grade go into every onPriceEvaluationSubmit call.
     */
    private var priceLevel :String?=null
    private var priceGrade :String?=null
    private var priceTitle :String?=null
    private var priceGradeName :String?=null
    val level: String? get() = priceLevel
    val grade: String? get() = priceGrade
    val title: String? get() = priceTitle
    
    /**
     * Built as level(title), e.g. level "MS" and title "Mint State" give "MS(Mint State)"; a null
     * part appears as the text "null" through string templating.
     */
    val curGradeName: String? get() = priceGradeName

    fun setRecognitionDetailSourceCallback(callback: RecognitionDetailSourceCallback?) {
        sourceCallback = callback
    }

    /**
     * Appends the recognition text in bold at 22dp (the true flag makes the size dp), then one
     * chip span per tag; nothing changes when activity is null.
     */
    private fun renderTitle(bean: CoinRecognizeResultBean?, activity: AppCompatActivity?) {
        if (activity == null) return
        val spanned = SpannableStringBuilder().apply {
            append(applySpans(bean?.translate?.recognitionText.toString(), AbsoluteSizeSpan(22, true), StyleSpan(Typeface.BOLD)))
            // A null tag still gets a chip, with empty text.
            bean?.tagList?.forEach { tag ->
                append(applySpans(tag ?: "", ImageBackgroundSpan(activity, Color.parseColor("#ffffff"), R.drawable.bg_solid_040a23_2_radius)
                    .setPadding(4.dp, 4.dp)
                    .setTextSize(14)))
            }
        }
        binding.tvCollectTitle.text = spanned
    }

    fun setPendingAction(action: (() -> Unit)?)  {
        pendingAction = action
    }


    private fun invokePendingAction() { pendingAction?.invoke() }


    /**
     * Collapses the collection panel, mark row, year, mint and price field; the title and edit
     * icon keep their state.
     */
    fun hideFields() {
        binding.collectInfoView.visibility = GONE
        binding.flexMark.visibility = GONE
        binding.tvYear.visibility = GONE
        binding.tvMint.visibility = GONE
        binding.tvOptional.visibility = GONE
    }

    fun clearDetails(_bean: CoinRecognizeResultBean?) {
        
    }

    fun bindData(
        activity: AppCompatActivity,
        bean: CoinRecognizeResultBean?,
        isReadOnly: Boolean,
        editable: Boolean,
        isHistoryCollected: Boolean
    ) {
        renderTitle(bean, activity)
        // Filled only when both years and mint are non-empty, e.g. years "1921" and mint "D" give
        // "1921-D"; otherwise the panel gets an empty string.
        var collectInfoTopBean = ""
        if (ObjectUtils.isNotEmpty(bean?.years) && ObjectUtils.isNotEmpty(bean?.mint)) {
            collectInfoTopBean = bean?.years + if (bean?.mint.isNullOrEmpty()) "" else "-" + bean?.mint
        }
        // onEditTitleClicked checks this visibility again, so a hidden icon also ignores taps.
        binding.ivEditTitle.visibility = if (editable && bean?.isOtherCoin != true) VISIBLE else GONE
        // 底部集藏信息显示条件
        if (isHistoryCollected && bean?.isOtherCoin != true) {
            binding.collectInfoView.visibility = VISIBLE
            // Bottom padding is 0 while the collection panel shows and 16dp when it is hidden.
            setPadding(16.dp, 16.dp, 16.dp, 0)
        } else {
            binding.collectInfoView.visibility = GONE
            setPadding(16.dp, 16.dp, 16.dp, 16.dp)
        }
        // Value text for the panel: label plus grade unless grade is "0" or empty. Then only the
        // label "MS" gets priceMSText appended. Examples: "MS" with "65" gives "MS 65"; "MS" with
        // "0" and priceMSText "63" gives "MS 63"; "AU" with "0" gives "AU".
        val label = bean?.priceInfo?.label
        val valueBuilder = StringBuilder(label ?: "")
        if (bean?.priceInfo?.grade != "0" && ObjectUtils.isNotEmpty(bean?.priceInfo?.grade)) {
            valueBuilder.append(" ")
                .append(bean?.priceInfo?.grade ?: "")
        } else {
            if (label == "MS") {
                valueBuilder.append(" ")
                    .append(bean?.priceMSText ?: "")
            }
        }
        binding.collectInfoView.bindKindValueGrade(
            collectInfoTopBean,
            bean?.collectInfo?.value,
            valueBuilder.toString()
        )
        binding.collectInfoView.bind(
            bean?.collectInfo?.uploadImgs,
            bean?.collectInfo?.notes,
            bean?.collectInfo?.setName,
            bean?.collectInfo?.getTimeText
        )
        // Both panel callbacks capture this bean; binding again replaces them.
        binding.collectInfoView.setOnEditCollectClickListener { invokePendingAction() }
        binding.collectInfoView.setOnMarkClickListener { openNotesDialog(bean) }
    }


    private fun openNotesDialog(bean: CoinRecognizeResultBean?) {
        // Uses the view's own context, so nothing opens when that context is not an
        // AppCompatActivity.
        val activity = context as? AppCompatActivity ?: return
        CollectMarkDialog(activity, bean?.collectInfo?.notes).show()
    }

    fun updateViews(
        activity: AppCompatActivity,
        bean: CoinRecognizeResultBean?,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
        isContinuousScanForEdit: Boolean = false
    ) {
        // Visibility is set in three steps: the year and mint row by source, then the arrow icons
        // and click handlers, then the price field from priceGradeMap.
        renderTitle(bean, activity)
        val callback = sourceCallback
        // When the result comes from the official catalog, the mark row always shows, and tvMint gets a no-op click handler.
        // Unless this is a continuous scan for edit, bindClickListeners later replaces it with the
        // mint dialog.
        if (callback?.isFromOfficial() == true) {
            binding.flexMark.visibility = View.VISIBLE
            if (ObjectUtils.isNotEmpty(bean?.years) && ObjectUtils.isNotEmpty(bean?.mint)) {
                binding.tvYear.visibility = View.VISIBLE
                binding.tvMint.visibility = View.VISIBLE
                binding.tvYear.visibility = View.VISIBLE
                binding.tvYear.text = bean?.years
                if (bean?.hideYearsMintArr == 1) {
                    binding.tvMint.visibility = View.GONE
                } else {
                    binding.tvMint.visibility = View.VISIBLE
                }

                binding.tvMint.setOnSafeClick { onMintClicked(it) }
                binding.tvMint.text = bean?.mint
            }
        } else if (ObjectUtils.isNotEmpty(bean?.years) && ObjectUtils.isNotEmpty(bean?.mint)) {
            // 是否显示年份/铸造信息的统一入口
            val shouldShowMarkField = when {
                callback?.isFromCollection() == true -> true
                callback?.isFromHistory() == true -> true
                listener?.isFromScan() == true -> true
                else -> false
            }
            if (shouldShowMarkField) {
                // The first match wins, so bean.isCollect hides the mark row only when none of the
                // collection, history or illustration sources apply.
                when {
                    callback?.isFromCollection() == true -> { binding.flexMark.visibility = View.VISIBLE }
                    callback?.isFromHistory() == true -> { binding.flexMark.visibility = View.VISIBLE }
                    callback?.isFromIllustration() == true -> { binding.flexMark.visibility = View.VISIBLE }
                    bean?.isCollect == true -> { binding.flexMark.visibility = View.GONE }
                    else -> { binding.flexMark.visibility = View.VISIBLE }
                }

                binding.tvYear.visibility = View.VISIBLE
                binding.tvYear.text = bean?.years
                if (bean?.hideYearsMintArr == 1) {
                    binding.tvMint.visibility = View.GONE
                } else {
                    binding.tvMint.visibility = View.VISIBLE
                }
                // A handler with no body; bindClickListeners replaces it with the mint dialog
                // except during a continuous scan for edit.
                binding.tvMint.setOnSafeClick { onOptionalClicked(it) }
                binding.tvMint.text = bean?.mint
            }
        }
        // In continuous scan for edit the arrows are removed and bindClickListeners is skipped, so
        // the earlier tvMint handler stays and year, grade and title taps keep any previous
        // handlers.
        if(isContinuousScanForEdit) {
            binding.tvYear.setCompoundDrawables(null, null, null, null)
            binding.tvMint.setCompoundDrawables(null, null, null, null)
            binding.tvOptional.setCompoundDrawables(null, null, null, null)
        } else {
            if (ObjectUtils.isNotEmpty(bean?.yearsMintArr)) {
                // setCompoundDrawables draws using the drawable's bounds, so bounds are set to the
                // intrinsic size first; the arrow appears only when yearsMintArr has entries.
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_bottom_yellow)
                drawable?.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                binding.tvYear.setCompoundDrawables(null, null, drawable, null)
                binding.tvMint.setCompoundDrawables(null, null, drawable, null)
            } else {
                binding.tvYear.setCompoundDrawables(null, null, null, null)
                binding.tvMint.setCompoundDrawables(null, null, null, null)
            }
            bindClickListeners(activity, bean, listener)
        }
        // With an empty priceGradeMap, tvOptional and the stored price fields keep their previous
        // values.
        if (ObjectUtils.isNotEmpty(bean?.priceGradeMap)) {
            binding.tvOptional.visibility = View.VISIBLE
            val builder = StringBuilder(bean?.priceInfo?.label ?: "")
            if (bean?.priceInfo?.grade != "0" && ObjectUtils.isNotEmpty(bean?.priceInfo?.grade)) {
                builder.append(" ")
                    .append(bean?.priceInfo?.grade ?: "")
            } else {
                if (ObjectUtils.isNotEmpty(bean?.priceInfo?.label) && ObjectUtils.isNotEmpty(
                        bean?.priceMSText
                    )
                ) {
                    if (bean?.priceInfo?.label == "MS") {
                        // No space is added here, so label "MS", grade "0" and priceMSText "63"
                        // give "MS63", unlike the spaced text in bindData.
                        builder.append(bean?.priceMSText ?: "")
                    }
                }
            }
            // Falls back to the uncertain string when nothing was built, e.g. empty label and
            // grade "0".
            if (builder.isNotEmpty() && builder.toString() != " ") {
                binding.tvOptional.text = builder.toString()
            } else {
                binding.tvOptional.text = context.getString(R.string.uncertain)
            }
            // Stored so the grade dialog opens on the current choice and later submits carry it.
            priceLevel = bean?.priceInfo?.label
            priceGrade = bean?.priceInfo?.grade
            priceTitle = bean?.priceInfo?.title
            priceGradeName = "${priceLevel}(${priceTitle})"
        }
    }

    private fun bindClickListeners(activity: AppCompatActivity, bean: CoinRecognizeResultBean?, listener: CoinRecognitionResultContentView.OnDataChangeListener?) {
        // Each lambda captures this bean and listener, so calling updateViews again rebinds them
        // to the newer data.
        binding.ivEditTitle.setOnSafeClick { v -> onEditTitleClicked(listener, activity, v) }
        binding.tvYear.setOnSafeClick { v -> showYearDialog(bean, activity, listener, v) }
        binding.tvMint.setOnSafeClick { v -> showMintDialog(bean, activity, listener, v) }
        binding.tvOptional.setOnSafeClick { v -> showPriceGradeDialog(activity, bean, listener, v) }
    }

    private fun showPriceGradeDialog(
        activity: AppCompatActivity,
        bean: CoinRecognizeResultBean?,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
        v: View
    ) { 
        WPTLogger.error(
            "tag",
            "选前 priceLevel = $priceLevel priceGrade = ${priceGrade} priceTitle = ${priceTitle}"
        )
        // The dialog receives the grade map and current selection and returns the chosen level,
        // grade and title to onPriceGradeSelected.
        GradeSelectDialog(
            activity, 
            bean?.priceGradeMap,
            priceLevel,
            priceGrade,
            priceTitle
        ) { level, grade, title -> 
            onPriceGradeSelected(bean, listener, level, grade, title)
        }.show() 
    }
    
    /**
     * Replaces the stored selection, rebuilds priceGradeName, and submits with year and mint read
     * from the TextViews as currently shown.
     */
    private fun onPriceGradeSelected(bean: CoinRecognizeResultBean?, listener: CoinRecognitionResultContentView.OnDataChangeListener?, level: String?, grade: String?,title: String?) {
        WPTLogger.error("tag", "选后 priceLevel = $level priceGrade = ${grade} priceTitle = ${title}")
        priceLevel = level
        priceGrade = grade
        priceTitle = title
        priceGradeName = "$priceLevel($priceTitle)"
        listener?.onPriceEvaluationSubmit(
            binding.tvYear.text?.toString(),
            binding.tvMint.text?.toString(),
            bean?.currency_number,
            priceLevel,
            priceGrade
        )
    }
    
    private fun onEditTitleClicked(listener: CoinRecognitionResultContentView.OnDataChangeListener?, activity: AppCompatActivity, v: View) {
        if (binding.ivEditTitle.visibility == GONE) return
        // Requests the detail screen first, then gives haptic feedback.
        listener?.onDetailsRequested()
        ShockUtil.vibrate(activity)
    }

    private fun showYearDialog(
        bean: CoinRecognizeResultBean?,
        activity: AppCompatActivity,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
        v: View
    ) {
        if (binding.tvYear.compoundDrawables.size <= 0) return
        // Options are the years of each yearsMintArr entry, a null year becoming ""; the dialog
        // does not open when the array is null or empty.
        val yearList =
            bean?.yearsMintArr?.map { it.years.orEmpty() }?.toCollection(arrayListOf()) ?: return
        if (ObjectUtils.isEmpty(yearList)) {
            return
        }
        val dialog: FancyDialog = CoinOptionalDialog(
            activity,
            yearList,
            binding.tvYear.text?.toString(),
            "year"
        ) { text, position -> onYearSelected(bean, listener, text, position) }
        dialog.show()
    }

    private fun onYearSelected(
        bean: CoinRecognizeResultBean?,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
        text: String?,
        position: Int?
    ) {
        // Acts only on a changed year. The mint resets to the first mint of the chosen entry, e.g.
        // position 2 uses yearsMintArr[2].mintArr[0]. A null position means entry 0, and a missing
        // entry or empty mint list clears the mint text before submitting.
        if (binding.tvYear.text?.toString() != text) {
            binding.tvYear.text = text
            val mintArr = bean?.yearsMintArr?.getOrNull(position ?: 0)?.mintArr
            val mintText = mintArr?.getOrNull(0)
            binding.tvMint.text = mintText
            listener?.onPriceEvaluationSubmit(
                binding.tvYear.text?.toString(),
                binding.tvMint.text?.toString(),
                bean?.currency_number,
                priceLevel,
                priceGrade
            )
        }
    }

    private fun showMintDialog(
        bean: CoinRecognizeResultBean?,
        activity: AppCompatActivity,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
        v: View?
    ) {
        if (binding.tvMint.compoundDrawables.size <= 0) return
        val yearList =
            bean?.yearsMintArr?.map { it.years.orEmpty() }?.toCollection(arrayListOf()) ?: return
        // Finds the entry for the year now shown; if that year is not in the list, no dialog
        // opens.
        var index = yearList.indexOfFirst { it == binding.tvYear.text }
        if(index == -1) {
            return
        }
        index = if (index > 0) index else 0
        // Mint options come from the shown year's entry, so they change after a year selection.
        val mintArr =
            bean?.yearsMintArr?.getOrNull(index)?.mintArr ?: return
        if (ObjectUtils.isEmpty(mintArr)) {
            return
        }
        val dialog: FancyDialog = CoinOptionalDialog(
            activity,
            mintArr,
            binding.tvMint.text?.toString(),
            "mint"
        ) { text, position -> onMintSelected(bean, listener, text, position) }
        dialog.show()
    }

    private fun onMintSelected(
        bean: CoinRecognizeResultBean?,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
        text: String?,
        position: Int?
    ) {
        // Submits only when the mint actually changes; the year stays as shown.
        if (binding.tvMint.text?.toString() != text) {
            binding.tvMint.text = text
            listener?.onPriceEvaluationSubmit(
                binding.tvYear.text?.toString(),
                binding.tvMint.text?.toString(),
                bean?.currency_number,
                priceLevel,
                priceGrade
            )
        }
    }

    /**
     * Bound to tvMint in updateViews; it has no body, so taps do nothing until bindClickListeners
     * replaces it.
     */
    private fun onOptionalClicked(v: View?) { }
    private fun onMintClicked(v: View?) { }
}
