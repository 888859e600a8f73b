/*
 * Shows a dismissible prompt that asks whether a scan result was right and reports the user's
 * answer. Clicks on the yes and no options go through updateSelection, which highlights the chosen
 * option, shows the description field and underline only for no, and enables submit. Submit then
 * sends one string to the listener. The string is "right" for yes, and for no it is the trimmed
 * description or "no" when that is empty. The close icon calls the listener's close().
 */
package com.meldelor.coin.client.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.databinding.DialogScanResultErrorCorrectionLayoutBinding
import com.meldelor.coin.extensions.setOnSafeClick

@Deprecated("")
class CoinScanErrorCorrectView : FrameLayout {

    /**
     * Set once in initViews during construction; nullable, so later accesses go through safe
     * calls.
     */
    private var binding: DialogScanResultErrorCorrectionLayoutBinding? = null


    @JvmName("setCoinScanErrorResultListener")
    fun setCoinScanErrorResultListener(coinScanErrorResultListener: CoinScanErrorResultListener?) {
        resultListener = coinScanErrorResultListener
    }

    @JvmName("getCoinScanErrorResultListener")
    fun getCoinScanErrorResultListener(): CoinScanErrorResultListener? {
        return resultListener
    }

    /**
     * Held until replaced; if it is null, close and submit clicks do nothing.
     */
    private var resultListener: CoinScanErrorResultListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        binding = DialogScanResultErrorCorrectionLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            // Tapping close only tells the listener; the view does not hide or remove itself.
            this.icClose?.setOnSafeClick {
                resultListener?.close()
            }
            this.tvSubmit?.setOnSafeClick {
                // tvSubmit's selected state works as the enabled flag: it is false until
                // updateSelection runs, so a submit before any choice sends nothing.
                if (tvSubmit.isSelected) {
                    if (wtvYes.isSelected) {
                        resultListener?.onResult("right")
                    } else if (wtvNo.isSelected) {
                        // Trimming makes a whitespace-only entry count as empty, so "   " is
                        // reported as "no".
                        val des = etDes.text.toString().trim()
                        resultListener?.onResult(
                            if (ObjectUtils.isEmpty(des)) {
                                "no"
                            } else {
                                des
                            }
                        )
                    }
                }
            }
            this.wtvYes.setOnSafeClick {
                updateSelection(true)
            }
            this.wtvNo.setOnSafeClick {
                updateSelection(false)
            }
            // Submit starts disabled; only updateSelection sets it true, and nothing sets it back
            // to false.
            tvSubmit.isSelected = false
        }
    }


    private fun updateSelection(selectedYes: Boolean) {
        if (selectedYes) {
            binding?.wtvYes?.isSelected = true
            binding?.wtvYes?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.wtvNo?.isSelected = false
            binding?.wtvNo?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            // INVISIBLE rather than GONE keeps the field's space, so the layout does not shift
            // when switching between yes and no.
            binding?.etDes?.visibility = View.INVISIBLE
            binding?.etLine?.visibility = View.INVISIBLE
        } else {
            binding?.wtvYes?.isSelected = false
            binding?.wtvYes?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.wtvNo?.isSelected = true
            binding?.wtvNo?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            binding?.etDes?.visibility = View.VISIBLE
            binding?.etLine?.visibility = View.VISIBLE
        }
        // Either choice enables submit.
        binding?.tvSubmit?.isSelected = true
    }


    interface CoinScanErrorResultListener {
        fun onResult(msg: String)
        fun close()
    }


}
