/*
 * Shows subscription plan choices and their price captions, using price data from Google Play.
 * HorizontalItemViewHolder styles one plan row by its selection state and fills in its title and
 * price. The set*Text helpers build a two-part caption, the plan terms followed by a per-month
 * figure, and bindPriceText picks the helper from the plan's type code. Prices come from
 * GooglePriceFormatUtil, looked up by product id, base plan id and offer id; priced paths first
 * write hard-coded fallback prices and overwrite them only when Play data is usable.
 * ensureBasePlanList edits a product's plan list in place before any of this runs on it.
 */
package com.meldelor.coin.client.util.pay.sub

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.extensions.setColorSpan
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeBasePlanBean
import com.meldelor.coin.lib.google.pay.bean.GoogleSubscribeProductBean
import com.meldelor.coin.lib.google.pay.bean.LocalFormatPriceBean
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout
import com.meldelor.coin.recyclerviewx.ViewHolderX
import java.math.RoundingMode
import java.text.DecimalFormat

object SubscriberUiUtil {
    /**
     * Binds one base plan row. The plan comes from ViewHolderX's data and is read through safe
     * calls, so a null item skips every type branch.
     */
    class HorizontalItemViewHolder(itemView: View) :
        ViewHolderX<GoogleSubscribeBasePlanBean>(itemView) {

        private val llSubContent = itemView.findViewById<WPTShapeLinearLayout>(R.id.llSubContent)
        private val tvSubTitle = itemView.findViewById<TextView>(R.id.tvSubTitle)
        private val tvSubPrice = itemView.findViewById<TextView>(R.id.tvSubPrice)
        private val ivSelectIcon = itemView.findViewById<ImageView>(R.id.ivSelectIcon)

        /**
         * Selection is passed in rather than read from the plan, so the caller decides which row
         * is highlighted. productId is needed because the price lookup is keyed by product as well
         * as by the plan's basePlanId and offerId.
         */
        @SuppressLint("DefaultLocale")
        fun bindData(
            isSelect: Boolean,
            productId: String?,
            productPrice: String?,
        ) {
            // Same color the caption helpers use for the emphasized price.
            val activeColor = "#FFB872".toColorInt()
            val normalColor = "#ccffffff".toColorInt()
            if (isSelect) {
                llSubContent.isSelected = true
                tvSubTitle.setTextColor(activeColor)
                tvSubPrice.setTextColor(activeColor)
                ivSelectIcon.visibility = View.VISIBLE
            } else {
                llSubContent.isSelected = false
                tvSubTitle.setTextColor(normalColor)
                tvSubPrice.setTextColor(normalColor)
                // GONE rather than INVISIBLE, so the icon takes no space in unselected rows.
                ivSelectIcon.visibility = View.GONE
            }

            val context = tvSubTitle.context

            // May be null; each use below goes through safe calls, so a missing price falls back
            // to the hard-coded text.
            val currentPriceBean =
                GooglePriceFormatUtil.getPriceBean(
                    productId,
                    data?.basePlanId,
                    data?.offerId
                )


            // Each priced branch writes a hard-coded price first and replaces it only when
            // ObjectUtils.isNotEmpty accepts the formatted price, which rejects both null and
            // empty strings. Types 4 and 9 show the Free string and ignore the price bean. A type
            // with no branch leaves both texts as they were.
            if (data?.type == 1) {
                // This title is built as "1 " plus the yearly string; the other branches use a
                // whole resource.
                tvSubTitle.text = "1 ${context?.getString(R.string.YEARLY)}"
                tvSubPrice.text = "$39.99"
                if (ObjectUtils.isNotEmpty(currentPriceBean?.subNormalPrice?.formattedPrice)) {
                    tvSubPrice.text = currentPriceBean?.subNormalPrice?.formattedPrice
                }
            } else if (data?.type == 4) {
                tvSubTitle.text = tvSubTitle.context?.getString(R.string._3_DAY)
                tvSubPrice.text = context?.getString(R.string.Free)
            } else if (data?.type == 9) {
                tvSubTitle.text = tvSubTitle.context?.getString(R.string._7_DAY)
                tvSubPrice.text = context?.getString(R.string.Free)
            } else if (data?.type == 8) {
                tvSubTitle.text = tvSubTitle.context?.getString(R.string._1_MONTH)
                tvSubPrice.text = "$1.99"
                // Type 8 reads the intro price, while the other priced branches read the normal
                // price.
                if (ObjectUtils.isNotEmpty(currentPriceBean?.subIntroPrice?.formattedPrice)) {
                    tvSubPrice.text = currentPriceBean?.subIntroPrice?.formattedPrice
                }
            } else if (data?.type == 2) {
                tvSubTitle.text = context.getString(R.string.MONTHLY)
                tvSubPrice.text = "$5.99"
                if (ObjectUtils.isNotEmpty(currentPriceBean?.subNormalPrice?.formattedPrice)) {
                    tvSubPrice.text = currentPriceBean?.subNormalPrice?.formattedPrice
                }
            } else if (data?.type == 3) {
                tvSubTitle.text = context.getString(R.string.WEEKLY)
                tvSubPrice.text = "$2.99"
                if (ObjectUtils.isNotEmpty(currentPriceBean?.subNormalPrice?.formattedPrice)) {
                    tvSubPrice.text = currentPriceBean?.subNormalPrice?.formattedPrice
                }

            }

        }

    }

    /**
     * True only for a non-null product whose plan list has exactly one entry, and that entry is of
     * type 1. A null list makes size null, which fails the == 1 check, so the result is false.
     */
    fun hasOnlyYearlyPlan(bean: GoogleSubscribeProductBean?): Boolean {
        return bean != null &&
                bean.basePlanIdList?.size == 1 &&
                bean.basePlanIdList?.getOrNull(0)?.type == 1
    }

    /**
     * Fills the caption in two passes. The first uses the resource text with fallback prices, so
     * the view shows something even if parsing fails. The second runs only when parsePrice returns
     * a value, and rewrites the caption with the real yearly price and a derived monthly price. A
     * failure in the second pass is caught by runCatching and printed, leaving the first-pass text
     * in place.
     */
    @SuppressLint("DefaultLocale")
    fun setThreeDayTrialText(tvSubPriceTips: TextView?, currentPriceBean: LocalFormatPriceBean?) {
        tvSubPriceTips?.isVisible = true

        // String.replace swaps every literal occurrence of the price written into the resource. If
        // a translation lacks that exact substring, the sentence keeps its own text.
        val text1 = ContextHolder.getString(R.string._3_days_free_then_just_29_99_yr)
            .replace(
                "$29.99",
                currentPriceBean?.subNormalPrice?.formattedPrice ?: "$39.99"
            )
        // The month figure is a fixed value in this pass; the second pass replaces it with the
        // computed one.
        val text2 = ContextHolder.getString(R.string.Just_format_month).format("$3.33")

        val newOriginalText = "$text1$text2"

        val newTargetText = "$39.99"
        tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
            newOriginalText,
            newTargetText,
            "#FFB872".toColorInt(),
            bold = true,
            sizeRatio = 1.2f
        )

        //set monthly price
        val priceBean =
            GooglePriceFormatUtil.parsePrice(
                currentPriceBean?.subNormalPrice?.formattedPrice,
                currentPriceBean?.subNormalPrice?.priceAmountMicros
            )
        if (priceBean != null) {
            kotlin.runCatching {
                // The monthly figure is the yearly amount divided by 12 and rounded half-up to two
                // places. For example, a priceValue of 39.99 gives about 3.3325, shown as 3.33 and
                // then prefixed with priceBean.unit. DecimalFormat takes its decimal separator
                // from the default locale.
                val monthPrice =
                    DecimalFormat("0.00").apply {
                        roundingMode = RoundingMode.HALF_UP
                    }.format(priceBean.priceValue / 12f)
                val text1 = ContextHolder.getString(R.string._3_days_free_then_just_29_99_yr)
                    .replace(
                        "$29.99",
                        currentPriceBean?.subNormalPrice?.formattedPrice ?: "$39.99"
                    )
                val text2 = ContextHolder.getString(R.string.Just_format_month).format(
                    "${priceBean.unit}${monthPrice}"
                )

                val newOriginalText = "$text1$text2"

                // toString on a null formatted price yields the text "null".
                val newTargetText = currentPriceBean?.subNormalPrice?.formattedPrice.toString()
                tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
                    newOriginalText,
                    newTargetText,
                    "#FFB872".toColorInt(),
                    bold = true,
                    sizeRatio = 1.2f
                )
                WPTLogger.error("tag", "newOriginalText = $newOriginalText")
                WPTLogger.error("tag", "newTargetText = $newTargetText")
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Same two-pass flow as setThreeDayTrialText; only the trial resource used for the first
     * sentence differs.
     */
    @SuppressLint("DefaultLocale")
    fun setSevenDayTrialText(tvSubPriceTips: TextView?, currentPriceBean: LocalFormatPriceBean?) {
        tvSubPriceTips?.isVisible = true

        val text1 = ContextHolder.getString(R.string._7_days_free_then_just_29_99_yr)
            .replace(
                "$29.99",
                currentPriceBean?.subNormalPrice?.formattedPrice ?: "$39.99"
            )
        val text2 = ContextHolder.getString(R.string.Just_format_month).format("$3.33")

        val newOriginalText = "$text1$text2"

        val newTargetText = "$39.99"
        tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
            newOriginalText,
            newTargetText,
            "#FFB872".toColorInt(),
            bold = true,
            sizeRatio = 1.2f
        )

        //set monthly price
        val priceBean =
            GooglePriceFormatUtil.parsePrice(
                currentPriceBean?.subNormalPrice?.formattedPrice,
                currentPriceBean?.subNormalPrice?.priceAmountMicros
            )
        if (priceBean != null) {
            kotlin.runCatching {
                val monthPrice =
                    DecimalFormat("0.00").apply {
                        roundingMode = RoundingMode.HALF_UP
                    }.format(priceBean.priceValue / 12f)
                val text1 = ContextHolder.getString(R.string._7_days_free_then_just_29_99_yr)
                    .replace(
                        "$29.99",
                        currentPriceBean?.subNormalPrice?.formattedPrice ?: "$39.99"
                    )
                val text2 = ContextHolder.getString(R.string.Just_format_month).format(
                    "${priceBean.unit}${monthPrice}"
                )

                val newOriginalText = "$text1$text2"

                val newTargetText = currentPriceBean?.subNormalPrice?.formattedPrice.toString()
                tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
                    newOriginalText,
                    newTargetText,
                    "#FFB872".toColorInt(),
                    bold = true,
                    sizeRatio = 1.2f
                )
                WPTLogger.error("tag", "newOriginalText = $newOriginalText")
                WPTLogger.error("tag", "newTargetText = $newTargetText")
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Same two-pass flow, but the first sentence is the yearly format string with the price
     * inserted through format, not by replacing a price inside the resource text.
     */
    @SuppressLint("DefaultLocale")
    fun setYearlyPriceText(tvSubPriceTips: TextView?, currentPriceBean: LocalFormatPriceBean?) {
        tvSubPriceTips?.isVisible = true

        val text1 = ContextHolder.getString(R.string.Just_format_year).format("$39.99")
        val text2 = ContextHolder.getString(R.string.Just_format_month).format("$3.33")
        val newOriginalText = "$text1$text2"

        val newTargetText = "$39.99"
        tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
            newOriginalText,
            newTargetText,
            "#FFB872".toColorInt(),
            bold = true,
            sizeRatio = 1.2f
        )

        //set monthly price
        val priceBean =
            GooglePriceFormatUtil.parsePrice(
                currentPriceBean?.subNormalPrice?.formattedPrice,
                currentPriceBean?.subNormalPrice?.priceAmountMicros
            )
        if (priceBean != null) {
            kotlin.runCatching {
                val monthPrice =
                    DecimalFormat("0.00").apply {
                        roundingMode = RoundingMode.HALF_UP
                    }.format(priceBean.priceValue / 12f)
                // No fallback is applied to this price; this pass runs only after parsePrice
                // returned a value.
                val text1 = ContextHolder.getString(R.string.Just_format_year).format(currentPriceBean?.subNormalPrice?.formattedPrice)
                val text2 = ContextHolder.getString(R.string.Just_format_month).format(
                    "${priceBean.unit}${monthPrice}"
                )
                val newOriginalText = "$text1$text2"

                val newTargetText = currentPriceBean?.subNormalPrice?.formattedPrice.toString()
                tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
                    newOriginalText,
                    newTargetText,
                    "#FFB872".toColorInt(),
                    bold = true,
                    sizeRatio = 1.2f
                )
                WPTLogger.error("tag", "newOriginalText = $newOriginalText")
                WPTLogger.error(
                    "tag",
                    "newTargetText = $newTargetText"
                )
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Follows the same two-pass flow, with two substitutions in the first sentence: the intro
     * price from subIntroPrice and the yearly price from subNormalPrice, each with its own
     * fallback. The monthly figure still derives from the normal price. An exception in the second
     * pass is captured by runCatching but not printed.
     */
    @SuppressLint("DefaultLocale")
    fun setFirstMonthIntroText(tvSubPriceTips: TextView?, currentPriceBean: LocalFormatPriceBean?) {
        tvSubPriceTips?.isVisible = true

        // Each replace matches its own literal price, so the order matters only if a substituted
        // price contains the other literal.
        val text1 = ContextHolder.getString(R.string._1_st_month_2_then_29_99_yr)
            .replace("$2.00", currentPriceBean?.subIntroPrice?.formattedPrice ?: "$1.99")
            .replace("$29.99", currentPriceBean?.subNormalPrice?.formattedPrice ?: "$39.99")

        val text2 = ContextHolder.getString(R.string.Just_format_month).format("$3.33")

        val newOriginalText = "$text1$text2"

        val newTargetText = "$39.99"
        tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
            newOriginalText,
            newTargetText,
            "#FFB872".toColorInt(),
            bold = true,
            sizeRatio = 1.2f
        )

        //set monthly price
        val priceBean =
            GooglePriceFormatUtil.parsePrice(
                currentPriceBean?.subNormalPrice?.formattedPrice,
                currentPriceBean?.subNormalPrice?.priceAmountMicros
            )
        if (priceBean != null) {
            kotlin.runCatching {
                val monthPrice =
                    DecimalFormat("0.00").apply {
                        roundingMode = RoundingMode.HALF_UP
                    }.format(priceBean.priceValue / 12f)


                val text1 = ContextHolder.getString(R.string._1_st_month_2_then_29_99_yr)
                    .replace(
                        "$2.00",
                        currentPriceBean?.subIntroPrice?.formattedPrice ?: "$1.99"
                    )
                    .replace(
                        "$29.99",
                        currentPriceBean?.subNormalPrice?.formattedPrice ?: "$39.99"
                    )

                val text2 = ContextHolder.getString(R.string.Just_format_month).format(
                    "${priceBean.unit}${monthPrice}"
                )

                val newOriginalText = "$text1$text2"

                val newTargetText = currentPriceBean?.subNormalPrice?.formattedPrice.toString()
                tvSubPriceTips?.text = SpannableStringBuilder(newOriginalText).setColorSpan(
                    newOriginalText,
                    newTargetText,
                    "#FFB872".toColorInt(),
                    bold = true,
                    sizeRatio = 1.2f
                )
                WPTLogger.error("tag", "newOriginalText = $newOriginalText")
                WPTLogger.error(
                    "tag", "newTargetText = $newTargetText"
                )
            }
        }
    }

    /**
     * Looks up the price by product and plan ids and hands it to the caption helper for the plan's
     * type. Types 2 and 3, any other value and a null bean leave tvSubPrice untouched, although
     * the row holder does show prices for types 2 and 3.
     */
    fun bindPriceText(
        productId: String?,
        bean: GoogleSubscribeBasePlanBean?,
        tvSubPrice: TextView?
    ) {
        val currentPriceBean =
            GooglePriceFormatUtil.getPriceBean(productId, bean?.basePlanId, bean?.offerId)

        when (bean?.type) {
            1 -> {
                setYearlyPriceText(tvSubPrice, currentPriceBean)
            }

            4 -> {
                setThreeDayTrialText(tvSubPrice, currentPriceBean)
            }

            9 -> {
                setSevenDayTrialText(tvSubPrice, currentPriceBean)
            }

            8 -> {
                setFirstMonthIntroText(tvSubPrice, currentPriceBean)
            }
        }
    }

    /**
     * Mutates data in place and returns nothing. Filtering runs before the emptiness check, so a
     * list emptied by the filter still gets the yearly fallback. A product with no plans and no
     * default yearly subscription keeps its empty or null list.
     */
    fun ensureBasePlanList(data: GoogleSubscribeProductBean?) {
        //免费试用不可用时，过滤掉带offerId的方案
        if (!GooglePriceFormatUtil.isFreeTrialAvailable() && data != null) {
            // Keeps only plans whose offerId is null; a null list stays null.
            data.basePlanIdList = data.basePlanIdList
                ?.filter { it.offerId == null }?.toMutableList()
        }

        //避免basePlanIdList为空，添加默认年付方案
        if (ObjectUtils.isEmpty(data?.basePlanIdList) && data?.defaultYearSubscription != null) {
            // The !! operators are reached only after the condition has shown that data and
            // defaultYearSubscription are non-null.
            data!!.basePlanIdList = mutableListOf(data.defaultYearSubscription!!)
        }
    }
}
