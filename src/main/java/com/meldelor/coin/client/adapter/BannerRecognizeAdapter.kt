/*
 * Binds coin recognition results to banner pages and shows one of three state containers for each
 * item: loading while isLoading is true, failed when recognizeScanResultCode is null or not 0, and
 * success otherwise. The success path fills the title, grade and year rows through bindGrade and
 * bindYears, then the price and images, and finally links the modify and show-coin buttons to the
 * callback set with setChildClickCallback. The loading and failed paths return early, so they load
 * only the two imgs previews and attach no listeners.
 */
package com.meldelor.coin.client.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setTextColorAndBackground
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder

@SuppressLint("SetTextI18n")
class BannerRecognizeAdapter : BaseQuickAdapter<CoinRecognizeResultBean, BaseViewHolder>(R.layout.item_banner_recognize) {

    /**
     * Receives taps from the success layout with the bound item and the holder's layout position
     * at the moment of the tap.
     */
    interface ChildClickCallback {
        fun onFrontModifyClick(bean: CoinRecognizeResultBean, pos: Int)
        fun onBackModifyClick(bean: CoinRecognizeResultBean, pos: Int)
        fun onShowCoinClick(bean: CoinRecognizeResultBean, pos: Int)
    }

    /**
     * Stays null until setChildClickCallback is called, and passing null clears it; while it is
     * null, taps on the buttons forward nothing.
     */
    private var callback: ChildClickCallback? = null

    fun setChildClickCallback(callback: ChildClickCallback?) {
        this.callback = callback
    }

    /**
     * Here setGone takes a visibility flag: true shows the view and false hides it, so each branch
     * leaves exactly one of the three state containers visible.
     */
    override fun convert(holder: BaseViewHolder, item: CoinRecognizeResultBean) {
        // 识别中
        if (item.isLoading == true) {
            holder.setGone(R.id.itemRecognizeSuccess, false)
            holder.setGone(R.id.itemRecognizeFailed, false)
            holder.setGone(R.id.itemRecognizeLoading, true)
            // Index 0 of imgs is the front picture and index 1 the back; getOrNull gives null for
            // a short or missing list instead of throwing.
            holder.getView<ImageView>(R.id.bannerIvFrontLoading).loadUrlWithPlaceholder(item.imgs?.getOrNull(0), R.drawable.ic_banner_recognize_empty)
            holder.getView<ImageView>(R.id.bannerIvBackLoading).loadUrlWithPlaceholder(item.imgs?.getOrNull(1), R.drawable.ic_banner_recognize_empty)
            return
        }

        // 失败
        if (item.recognizeScanResultCode == null || item.recognizeScanResultCode != 0) {
            holder.setGone(R.id.itemRecognizeSuccess, false)
            holder.setGone(R.id.itemRecognizeFailed, true)
            holder.setGone(R.id.itemRecognizeLoading, false)
            // The full message, the Expert Service phrase inside it and a color go to
            // setTextColorAndBackground, which builds the styled text for tvRecognizeFailed.
            holder.getView<TextView>(R.id.tvRecognizeFailed).setText(
                SpannableStringBuilder(holder.itemView.context.getString(R.string.Unable_to_recognize_by_AI_We_advise_opting_for_Expert_Service_for_a_more_expert_precise_and_detailed_appraisal_report)).setTextColorAndBackground(
                    holder.itemView.context.getString(R.string.Unable_to_recognize_by_AI_We_advise_opting_for_Expert_Service_for_a_more_expert_precise_and_detailed_appraisal_report),
                    holder.itemView.context.getString(R.string.Expert_Service),
                    Color.parseColor("#CA0E2D")
                )
            )

            holder.getView<ImageView>(R.id.bannerIvFrontFailed).loadUrlWithPlaceholder(item.imgs?.getOrNull(0), R.drawable.ic_banner_recognize_empty)
            holder.getView<ImageView>(R.id.bannerIvBackFailed).loadUrlWithPlaceholder(item.imgs?.getOrNull(1), R.drawable.ic_banner_recognize_empty)
            return
        }

        holder.setGone(R.id.itemRecognizeSuccess, true)
        holder.setGone(R.id.itemRecognizeFailed, false)
        holder.setGone(R.id.itemRecognizeLoading, false)
        holder.setText(R.id.bannerTitle, item.recognitionText)
        bindGrade(holder, item)
        bindYears(holder, item)

        // The coin info block stays visible if any one of priceGradeMap, years or mint has
        // content, even when bindGrade and bindYears hid their own rows.
        if (ObjectUtils.isEmpty(item.priceGradeMap) && ObjectUtils.isEmpty(item.years) && ObjectUtils.isEmpty(item.mint)) {
            holder.setGone(R.id.bannerCoinInfo, false)
        } else {
            holder.setGone(R.id.bannerCoinInfo, true)
        }

        // Only visibility depends on price being empty; the price text is still set below either
        // way.
        if (ObjectUtils.isNotEmpty(item.price)) {
            holder.setGone(R.id.bannerPrice, true)
        } else {
            holder.setGone(R.id.bannerPrice, false)
        }

        // The modify buttons show only when isCollect is null or false, so a collected result
        // offers no way to change its sides here.
        holder.setGone(R.id.bannerTvFrontModify, item.isCollect == null || item.isCollect == false)
        holder.setGone(R.id.bannerTvBackModify, item.isCollect == null || item.isCollect == false)
        val priceView = holder.getView<TextView>(R.id.bannerPrice)
        if (ObjectUtils.isNotEmpty(item.priceUnit)) {
            val builder = SpannableStringBuilder()
            // The unit gets a 16dp absolute size span and is followed by a space and the plain
            // price, e.g. unit "$" and price "120" give "$ 120" with only "$" resized; the !!
            // relies on the isNotEmpty check just above.
            priceView.setText(builder.append(item.priceUnit!!.applySpans(AbsoluteSizeSpan(16, true))).append(" ").append(item.price))
        } else {
            holder.setText(R.id.bannerPrice, item.price)
        }
        bindImages(holder, item)
        // Listeners are replaced on every bind, so a recycled holder does not fire for its
        // previous item; layoutPosition is read at tap time, not at bind time.
        holder.getView<View>(R.id.bannerTvFrontModify).setOnSafeClick {
            callback?.onFrontModifyClick(item, holder.layoutPosition)
        }
        holder.getView<View>(R.id.bannerTvBackModify).setOnSafeClick {
            callback?.onBackModifyClick(item, holder.layoutPosition)
        }
        holder.getView<View>(R.id.tvShowCoin).setOnSafeClick {
            callback?.onShowCoinClick(item, holder.layoutPosition)
        }
    }

    /**
     * The success layout holds two picture pairs: the plain pair reads imgs and the Simple pair
     * reads imgList, each with index 0 for front and 1 for back.
     */
    private fun bindImages(holder: BaseViewHolder, item: CoinRecognizeResultBean) {
        holder.getView<ImageView>(R.id.bannerIvFrontSuccess).loadUrlWithPlaceholder(item.imgs?.getOrNull(0), R.drawable.ic_banner_recognize_empty)
        holder.getView<ImageView>(R.id.bannerIvBackSuccess).loadUrlWithPlaceholder(item.imgs?.getOrNull(1), R.drawable.ic_banner_recognize_empty)
        holder.getView<ImageView>(R.id.bannerIvFrontSuccessSimple).loadUrlWithPlaceholder(item.imgList?.getOrNull(0), R.drawable.ic_banner_recognize_empty)
        holder.getView<ImageView>(R.id.bannerIvBackSuccessSimple).loadUrlWithPlaceholder(item.imgList?.getOrNull(1), R.drawable.ic_banner_recognize_empty)
    }

    private fun bindYears(holder: BaseViewHolder, item: CoinRecognizeResultBean) {
        // The year and version rows need years and mint together; if either one is empty, both
        // rows are hidden.
        if (ObjectUtils.isNotEmpty(item.years) && ObjectUtils.isNotEmpty(item.mint)) {
            holder.setGone(R.id.bannerYear, true)
            holder.setGone(R.id.bannerVersion, true)
            holder.setText(R.id.tvYear, item.years)
            // The version row shown just above is hidden again only when hideYearsMintArr equals
            // 1, while tvVersion still receives the mint.
            if (item.hideYearsMintArr == null || item.hideYearsMintArr != 1) {
                holder.setGone(R.id.bannerVersion, true)
            } else {
                holder.setGone(R.id.bannerVersion, false)
            }
            holder.setText(R.id.tvVersion, item.mint)
        } else {
            holder.setGone(R.id.bannerYear, false)
            holder.setGone(R.id.bannerVersion, false)
        }
    }

    private fun bindGrade(holder: BaseViewHolder, item: CoinRecognizeResultBean) {
        // Changes the top margin of the year row, not the grade row, so the year row is spaced
        // below the grade row only when that row is shown.
        val grade = holder.getView<View>(R.id.bannerYear)
        val gradeLp = grade.layoutParams
        // The cast requires bannerYear's parent to give it MarginLayoutParams, otherwise binding
        // throws ClassCastException.
        val margin = gradeLp as ViewGroup.MarginLayoutParams
        if (ObjectUtils.isNotEmpty(item.priceGradeMap)) {
            holder.setGone(R.id.bannerGrade, true)
            // Visibility follows priceGradeMap but the text comes from priceInfo: label, then the
            // title in parentheses if present, then the grade unless it is "0"; e.g. "MS", "Red",
            // "65" give "MS(Red)65".
            val value = StringBuilder(item.priceInfo?.label ?: "")
            if (ObjectUtils.isNotEmpty(item.priceInfo?.title)) {
                value.append("(${item.priceInfo?.title})")
            }
            if (item.priceInfo?.grade != "0") {
                value.append(item.priceInfo?.grade ?: "")
            }
            holder.setText(R.id.tvGrade, value.toString())
            margin.topMargin = 8.dp
        } else {
            holder.setGone(R.id.bannerGrade, false)
            margin.topMargin = 0
        }
        // Assigning layoutParams again is what makes the changed margin take effect.
        grade.layoutParams = margin
    }
}
