/*
 * A yes/no panel that asks whether a scan result was correct and reports the answer through
 * coinScanErrorResultListener. Every constructor calls initViews, which inflates the layout and
 * wires the three click handlers. Tapping yes or no goes through selectOption, which marks one
 * option as selected and bold, shows the description field only for no, reveals submit and calls
 * onOptionChanged. Submit reads the isSelected flags that selectOption sets; if neither option is
 * selected, no callback fires.
 */
package com.meldelor.coin.client.widgets.recognition

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.databinding.DialogScanResultErrorCorrectionV2LayoutBinding
import com.meldelor.coin.extensions.setOnSafeClick

class CoinScanErrorCorrectViewV2 : FrameLayout {
    /**
     * Set in initViews, which every constructor calls, so in practice it is non-null after
     * construction.
     */
    private var binding: DialogScanResultErrorCorrectionV2LayoutBinding? = null
    /**
     * Optional; while it is null, submits and option changes are not reported.
     */
    var coinScanErrorResultListener: CoinScanErrorResultListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        binding = DialogScanResultErrorCorrectionV2LayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.tvSubmit?.setOnSafeClick { onSubmitClick(it) }
        binding?.wtvYes?.setOnSafeClick { onYesClick(it) }
        binding?.wtvNo?.setOnSafeClick { onNoClick(it) }
    }

    private fun onSubmitClick(view: View) {
        // Yes reports the fixed value "right". For no, the description is trimmed first, so "
        // wrong year " is reported as "wrong year".
        if (binding?.wtvYes?.isSelected == true) {
            coinScanErrorResultListener?.onSubmit("right")
        } else if (binding?.wtvNo?.isSelected == true) {
            // An empty description is reported as "no"
            val correctionValue = binding?.etDes?.text.toString().trim().run {
                // Because the text is trimmed first, input made only of spaces, such as "   ", is
                // also reported as "no".
                if (ObjectUtils.isEmpty(this)) { return@run "no" }
                return@run this
            }
            coinScanErrorResultListener?.onSubmit(correctionValue)
        }
    }

    private fun onYesClick(view: View) {
        selectOption(true)
    }

    private fun onNoClick(view: View) {
        selectOption(false)
    }

    private fun selectOption(isCorrect: Boolean) {
        if (isCorrect) {
            binding?.wtvYes?.isSelected = true
            binding?.wtvYes?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.wtvNo?.isSelected = false
            binding?.wtvNo?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.etDes?.visibility = View.GONE
            binding?.etLine?.visibility = View.GONE
        } else {
            binding?.wtvYes?.isSelected = false
            binding?.wtvYes?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.wtvNo?.isSelected = true
            binding?.wtvNo?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.etDes?.visibility = View.VISIBLE
            binding?.etLine?.visibility = View.VISIBLE
            // Moves focus into the description field so the user can type the correction right
            // away.
            binding?.etDes?.requestFocus()
        }
        binding?.tvSubmit?.visibility = View.VISIBLE
        // Fires on every tap, even when the tapped option was already selected.
        coinScanErrorResultListener?.onOptionChanged()
    }

    /**
     * onSubmit receives "right", "no" or the user's trimmed description; onOptionChanged carries
     * no data.
     */
    interface CoinScanErrorResultListener {
        fun onSubmit(result: String)
        fun onOptionChanged()
    }
}
