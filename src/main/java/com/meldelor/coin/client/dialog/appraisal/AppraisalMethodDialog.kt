/*
 * Lets the user pick one appraisal product from two lists and hands the pick back through
 * callback. Items from the bean's standard and express lists go into one official list. Expert
 * items go into a second list, and that section is hidden when it is empty. Both adapters read one
 * shared selectedItem through appraisalMethodListener, so a tap in either list replaces the
 * selection for both. Each selection change re-runs updateSubmitText, which labels the submit
 * button either as a plain confirmation or as a purchase with a price.
 */
package com.meldelor.coin.client.dialog.appraisal

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.appraisal.CoinExpertAppraiserAdapter
import com.meldelor.coin.client.adapter.appraisal.CoinOfficialAppraiserAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductBean
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.client.databinding.DialogAppraisalMethodBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager

/**
 * selectedItem is the initial choice and may be null. It is replaced on each list tap, and it is
 * what the submit button passes to callback.
 */
class AppraisalMethodDialog(
    private val activity: AppCompatActivity,
    private var selectedItem: RealPersonProductItemBean?,
    private val productBean: RealPersonProductBean,
    private val callback: (RealPersonProductItemBean) -> Unit
) : BaseDialog(activity) {

    /**
     * Adapters receive this to read the dialog's current selection. The implementation below
     * always returns the live selectedItem field, not a copy taken at construction.
     */
    interface OnAppraisalMethodListener {
        fun getSelectedItem(): RealPersonProductItemBean?
    }

    private val binding by lazy {
        DialogAppraisalMethodBinding.inflate(LayoutInflater.from(activity))
    }

    fun getSelectedItem(): RealPersonProductItemBean? = selectedItem

    private val appraisalMethodListener = object : OnAppraisalMethodListener {
        override fun getSelectedItem(): RealPersonProductItemBean? = selectedItem
    }

    /**
     * Backing list for the official adapter. It holds the standard entries followed by the express
     * entries, so click positions index into this combined list.
     */
    private val standardItems = ArrayList<RealPersonProductItemBean>()
    private val officialAdapter by lazy {
        CoinOfficialAppraiserAdapter(activity, standardItems, appraisalMethodListener)
    }

    private val expertItems = ArrayList<RealPersonProductItemBean>()
    private val expertAdapter by lazy {
        CoinExpertAppraiserAdapter(activity, expertItems, appraisalMethodListener)
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1.0f, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        setupViews()
        populateData(productBean)
    }

    /**
     * Both lists are cleared before refilling, so calling this again does not duplicate entries. A
     * null bean or null sublists leave the lists empty. Example: 2 standard items and 1 express
     * item give official positions 0 to 1 for standard and 2 for express.
     */
    private fun populateData(bean: RealPersonProductBean?) {

        standardItems.clear()
        bean?.standard?.let { standardItems.addAll(it) }
        bean?.express?.let { standardItems.addAll(it) }
        officialAdapter.setNewData(standardItems)

        expertItems.clear()
        bean?.expert?.let { expertItems.addAll(it) }
        expertAdapter.setNewData(expertItems)
        // The officialDevices view, the expert title and the expert list are shown only when at
        // least one expert item exists.
        if (ObjectUtils.isEmpty(expertItems)){
            binding.officialDevices.visibility = View.GONE
            binding.payExpertTitle.visibility = View.GONE
            binding.payContentExpertRv.visibility = View.GONE
        }else{
            binding.officialDevices.visibility = View.VISIBLE
            binding.payExpertTitle.visibility = View.VISIBLE
            binding.payContentExpertRv.visibility = View.VISIBLE
        }
        // Runs once here so the button already reflects an initial selectedItem before any tap.
        updateSubmitText()
    }

    private fun setupViews() {

        binding.payContentRv.apply {
            setReversedLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = officialAdapter
        }

        binding.payContentExpertRv.apply {
            setReversedLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = expertAdapter
        }

        binding.dialogAppraisalClose.setOnSafeClick {
            dismiss()
        }

        // getOrNull turns an out-of-range position into a null selection instead of throwing. Both
        // adapters are refreshed because the previous selection may sit in the other list.
        officialAdapter.setOnItemClickListener { _, _, position ->
            selectedItem = standardItems.getOrNull(position)
            officialAdapter.notifyDataSetChanged()
            expertAdapter.notifyDataSetChanged()
            updateSubmitText()
        }

        expertAdapter.setOnItemClickListener { _, _, position ->
            selectedItem = expertItems.getOrNull(position)
            officialAdapter.notifyDataSetChanged()
            expertAdapter.notifyDataSetChanged()
            updateSubmitText()
        }

        // With no selection the tap does nothing and the dialog stays open. Otherwise the callback
        // runs before dismiss.
        binding.tvSubmit.setOnSafeClick {
            selectedItem?.let { callback(it) ; dismiss() }
        }
    }

    private fun updateSubmitText() {
        // times, parsed as an integer, decides the label. "3" gives 3 and the OK string. Null, "0"
        // or non-numeric text gives 0 and a price label.
        val count = selectedItem?.times?.toIntOrNull() ?: 0
        if (count > 0) {
            binding.tvSubmit.text = activity.getString(R.string.OK)
        } else {
            // Price data comes only from the first realPersonProductArr entry. A formatted store
            // price looked up by its productId wins. Otherwise unit and unitPrice are joined, e.g.
            // unit "$" and unitPrice "4.99" give "$4.99" before the Buy_Now string.
            val currency = selectedItem?.realPersonProductArr?.getOrNull(0)?.unit
            val unitPrice = selectedItem?.realPersonProductArr?.getOrNull(0)?.unitPrice
            val productId = selectedItem?.realPersonProductArr?.getOrNull(0)?.productId
            val price = GooglePriceFormatUtil.getPriceBean(productId)
            val resultString = price?.inAppPrice?.formattedPrice
            if (ObjectUtils.isNotEmpty(resultString)){
                binding.tvSubmit.text = "$resultString ${activity.getString(R.string.Buy_Now)}"
            }else{
                binding.tvSubmit.text = "$currency$unitPrice ${activity.getString(R.string.Buy_Now)}"
            }
        }
    }
}
