/*
 * Shows a goods card header built from an EmailGuideGoodsBean: a rounded cover image, a title line
 * led by tag badges, and a price line with an optional struck-through original price. The binding
 * is inflated at construction and the host activity is looked up once for the tag spans, so
 * bindGoods can be called again to replace all three parts.
 */
package com.meldelor.coin.client.widgets.transaction

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.transation.EmailGuideGoodsBean
import com.meldelor.coin.client.databinding.ViewEmailGuideHeaderBinding
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.imageloader.loadRounded
import com.meldelor.coin.lib.widgets.alt.ImageBackgroundSpan

class EmailGuideHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewEmailGuideHeaderBinding =
        ViewEmailGuideHeaderBinding.bind(View.inflate(context, R.layout.view_email_guide_header, this))

    /**
     * Resolved once during construction, and null when no AppCompatActivity is found in the
     * context chain.
     */
    private val activity = findActivity(context)

    /**
     * Unwraps ContextWrapper layers through baseContext until one of them is an AppCompatActivity,
     * so a wrapped or themed context still yields its activity; it returns null once the chain
     * ends.
     */
    private fun findActivity(context: Context): AppCompatActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is AppCompatActivity) return c
            c = c.baseContext
        }
        return null
    }

    fun bindGoods(bean: EmailGuideGoodsBean?) {
        // When bean or its goods is null, nothing is changed and the earlier content stays.
        bean?.goods?.run {
            binding.emailGuideGoodsLogo.loadRounded(coverImg, 4.dp())

            val ssb = SpannableStringBuilder()
            // Tags are appended back to back with no separator, each as a 6dp badge with 2dp
            // padding, ahead of the 12dp bold title.
            if (ObjectUtils.isNotEmpty(tagList)) {
                tagList?.forEach {
                    ssb.append(it.applySpans(ImageBackgroundSpan(activity!!, Color.parseColor("#ffffff"), R.drawable.bg_solid_040a23_2_radius).setPadding(2.dp(), 2.dp()), AbsoluteSizeSpan(6, true)))
                }
            }
            ssb.append(title.toString().applySpans(AbsoluteSizeSpan(12, true), StyleSpan(Typeface.BOLD)))
            binding.emailGuideTitle.text = ssb

            // Example: salePrice 12.5 and originalPrice 20 give "$12.5 $20"; "$$originalPrice" is
            // a literal dollar sign followed by the template value.
            val ssb2 = SpannableStringBuilder()
                .append("$".applySpans(ForegroundColorSpan(Color.parseColor("#C38242")), AbsoluteSizeSpan(13, true), StyleSpan(Typeface.BOLD)))
                .append(salePrice.toString().applySpans(ForegroundColorSpan(Color.parseColor("#C38242")), AbsoluteSizeSpan(18, true), StyleSpan(Typeface.BOLD)))
            // When originalPrice is empty, the struck-through part and its leading space are both
            // skipped.
            if (ObjectUtils.isNotEmpty(originalPrice)) {
                ssb2.append(" ")
                    .append("$$originalPrice".applySpans(ForegroundColorSpan(Color.parseColor("#656979")), AbsoluteSizeSpan(9, true), StyleSpan(Typeface.NORMAL), StrikethroughSpan()))
            }
            binding.emailGuidePrice.text = ssb2
        }
    }
}
