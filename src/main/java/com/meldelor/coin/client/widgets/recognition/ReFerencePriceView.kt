/*
 * Shows the price part of a coin recognition result: price and unit text, a currency selector, a
 * tips icon that opens an explanation dialog, a secondary action button and a rarity view. A
 * caller shows one state with bindPriceState, bindPrice or bindMorePriceDetails, and
 * hidePriceViews hides these parts again. Click handling is set up apart from binding.
 * setClickListeners keeps the bean and listener it was given. The secondary button reads
 * sourceCallback when it is tapped, so the flag it reports depends on the last setSourceFrom call.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.ViewRecognizReferencePriceBinding
import com.meldelor.coin.client.helper.recognition.RecognitionDetailSourceCallback
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.findActivity
import com.meldelor.coin.extensions.setOnSafeClick

class ReFerencePriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * View.inflate with this as root adds the layout as children of this view, so binding reads
     * from this view.
     */
    private val binding =
        ViewRecognizReferencePriceBinding.bind(
            View.inflate(
                context,
                R.layout.view_recogniz_reference_price,
                this
            )
        )
    /**
     * Read again on every tap of tvShadowOptional, so changing it takes effect without registering
     * the click again.
     */
    private var sourceCallback: RecognitionDetailSourceCallback? = null
    private val activity: AppCompatActivity? = context.findActivity()

    fun setSourceFrom(sourceFrom: RecognitionDetailSourceCallback?) {
        sourceCallback = sourceFrom
    }

    private fun showPriceTipsDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.Reference_Price))
        builder.setMessage(context.getString(R.string.The_prices_are_based_on_market_knowledge_and_market_rates))
        builder.setPositiveButton(context.getString(R.string.Got_it)) { dialog, which ->
            onTipsDialogButtonClick(dialog, which)
        }
        builder.show()
    }

    private fun onTipsDialogButtonClick(dialog: DialogInterface, which: Int) {
    }

    private fun onCurrencyClick(
        bean: CoinRecognizeResultBean?,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
    ) {
        // A null bean, a null list and an empty list all count as empty, so the listener is called
        // only when there is at least one currency to choose from.
        val b = com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.currencyList)
            if (b && listener != null) {
                listener.onPriceUnitClick()
            }
    }

    private fun onPriceClick(
        bean: CoinRecognizeResultBean?,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,

        ) {
        // Tapping the price does the same as tapping the currency block: the same check and the
        // same onPriceUnitClick call.
        val b = com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.currencyList)
            if (b && listener != null) {
                listener.onPriceUnitClick()
        }
    }

    fun setOnShadowOptionalListener(onClick: (Boolean) -> Unit) {
        binding.tvShadowOptional.setOnSafeClick {
            ShockUtil.vibrate(context)
            // If setSourceFrom was never called, or the callback is not enabled, onClick receives
            // false. The vibration happens before this check.
            val enabled = sourceCallback?.isEnabled() == true
            onClick(enabled)
        }
    }

    /**
     * 绑定稀有度数据
     */
    fun bindRarity(bean: CoinRecognizeResultBean?) {
        // Makes the rarity view visible even when bean or rarity is null. Only hidePriceViews
        // hides it again.
        binding.noteRarityView.visibility = View.VISIBLE
        binding.noteRarityView.bindRarity(bean?.rarity)
    }

    private fun updatePriceText(bean: CoinRecognizeResultBean?) {
        // Text sizes depend on the combined length of price unit and price
        val priceLen = if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.priceUnit)) {
            (bean?.priceUnit?.length ?: 0) + (bean?.price?.length ?: 0)
        } else {
            // The unit's length counts only when the unit is non-empty. For example, unit "USD"
            // (3) plus a 16-character price gives 19.
            bean?.price?.length ?: 0
        }

        // 1) Price text size
        val sizeSp: Int = when {
            priceLen >= 28 -> 16
            priceLen >= 24 -> 20
            priceLen >= 20 -> 22
            priceLen >= 18 -> 24
            // This case is checked after the larger thresholds, so only lengths 14 to 17 reach
            // else and get 28. A length of 19 gets 24.
            priceLen < 14 -> 32
            else -> 28
        }

        // 2) Currency text size
        val currencySp: Int = when {
            // Currency size shrinks along with the price size. Any length under 18 keeps 16, so a
            // length of 19 gives 12.
            priceLen >= 24 -> 8
            priceLen >= 20 -> 10
            priceLen >= 18 -> 12
            else -> 16
        }

        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.priceUnit)) {
            binding.tvCurrency.visibility = View.VISIBLE
            // The true argument makes AbsoluteSizeSpan use density-independent pixels, so these
            // sizes do not follow the user's font scale.
            binding.tvCurrency.text = SpannableStringBuilder().append(bean?.priceUnit.orEmpty().applySpans(AbsoluteSizeSpan(currencySp, true)))
            binding.tvPrice.text = SpannableStringBuilder().append(bean?.price.orEmpty().applySpans(AbsoluteSizeSpan(sizeSp, true)))
        } else {
            // With no unit, the currency text is hidden and the price is shown by itself.
            binding.tvCurrency.visibility = View.GONE
            binding.tvPrice.text = SpannableStringBuilder().append(bean?.price.orEmpty().applySpans(AbsoluteSizeSpan(sizeSp, true)))
        }
    }

    fun bindPriceState(
        bean: CoinRecognizeResultBean?,
    ) {
        binding.flContent.visibility = View.VISIBLE
        binding.clPriceRoot.visibility = View.VISIBLE
        binding.tvPrice.visibility = View.VISIBLE
        binding.tvShadowOptional.visibility = View.VISIBLE
        // In this state the button always shows this label. bindMorePriceDetails shows its own
        // label only when it has detail lists.
        binding.tvShadowOptional.text = context.getString(R.string.View_Other_Varieties)
        // A null or empty price shows a placeholder instead. The currency block and the tips icon
        // are hidden.
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(bean?.price)) {
            binding.clCurrency.visibility = View.GONE
            binding.tvPrice.text = "- -"
            binding.ivPriceTips.visibility = View.GONE
        } else {
            binding.clCurrency.visibility = View.VISIBLE
            binding.ivCurrency.visibility =
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.currencyList)) View.VISIBLE else View.GONE
            binding.ivPriceTips.visibility = View.VISIBLE
            updatePriceText(bean)
        }
    }

    /**
     * 绑定单价数据
     */
    fun bindPrice(bean: CoinRecognizeResultBean?) {
        binding.flContent.visibility = View.VISIBLE
        binding.clPriceRoot.visibility = View.VISIBLE
        binding.tvPrice.visibility = View.VISIBLE
        binding.ivPriceTips.visibility = View.VISIBLE
        // Sets plain text and a TextView size in sp, not spans. tvCurrency and clCurrency are left
        // unchanged, so they keep whatever a previous bind set. A price of 15 or more characters
        // gets 24.
        binding.tvPrice.text = bean?.price
        binding.tvPrice.textSize = if ((bean?.price?.length ?: 0) >= 15) 24f else 28f
    }

    /**
     * 绑定更多数据
     */
    fun bindMorePriceDetails(bean: CoinRecognizeResultBean?) {
        binding.flContent.visibility = View.VISIBLE
        binding.clPriceRoot.visibility = View.VISIBLE
        binding.ivCurrency.visibility =
            if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.currencyList)) View.VISIBLE else View.GONE
        binding.tvPrice.visibility = View.VISIBLE
        binding.ivPriceTips.visibility = View.VISIBLE
        updatePriceText(bean)

        // A null bean, a null morePriceInfo or empty lists all count as no list, and the button is
        // hidden.
        val hasList = com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.morePriceInfo?.gradeList) ||
            com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.morePriceInfo?.levelList) ||
            com.blankj.utilcode.util.ObjectUtils.isNotEmpty(bean?.categoryPriceInfo)
        if (hasList) {
            binding.tvShadowOptional.visibility = View.VISIBLE
            binding.tvShadowOptional.text = context.getString(R.string.More_Price_Details)
        } else {
            binding.tvShadowOptional.visibility = View.GONE
        }
    }

    /**
     * Opens the rarity tips dialog for the bean's rarity.
     */
    fun showRarityTips(bean: CoinRecognizeResultBean?) {
        binding.noteRarityView.showRarityTipsDialog(bean?.rarity)
    }

    /**
     * 更新Note币稀有度
     */
    fun updateNoteRarity(bean: CoinRecognizeResultBean?) {
        binding.noteRarityView.bindRarity(bean?.rarity)
    }

    /**
     * flContent, clCurrency and tvCurrency keep their current visibility.
     */
    fun hidePriceViews() {
        binding.clPriceRoot.visibility = View.GONE
        binding.ivCurrency.visibility = View.GONE
        binding.tvPrice.visibility = View.GONE
        binding.ivPriceTips.visibility = View.GONE
        binding.tvShadowOptional.visibility = View.GONE
        binding.noteRarityView.visibility = View.GONE
    }

    /**
     * The handlers keep this bean and listener, so the method must be called again after binding a
     * new bean. Each call replaces all three handlers.
     */
    fun setClickListeners(
        bean: CoinRecognizeResultBean?,
        listener: CoinRecognitionResultContentView.OnDataChangeListener?,
    ) {

        // Each tap builds and shows a new dialog.
        binding.ivPriceTips.setOnSafeClick { showPriceTipsDialog() }
        // 点击币种：有币种列表时回调
        binding.clCurrency.setOnSafeClick { onCurrencyClick(bean, listener) }
        // 点击价格：有币种列表时回调
        binding.tvPrice.setOnSafeClick { onPriceClick(bean, listener) }

    }

    fun bindCategoryInfo(bean: CoinRecognizeResultBean?) {
    }

    fun bindGradeInfo(bean: CoinRecognizeResultBean?) {
    }

    fun bindRarityInfo(bean: CoinRecognizeResultBean?) {
    }
}
