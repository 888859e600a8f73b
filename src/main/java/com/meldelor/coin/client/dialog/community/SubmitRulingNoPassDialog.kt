/*
 * Bottom dialog that lists ruling strings for a single choice and passes the chosen string to
 * submitCallback. selectedPosition is shared by the adapter's row binding and the click handlers.
 * An item click stores the position and rebinds every row, which updates the bold text, the
 * selected state and the dividers. Submit acts only when the stored position is inside the list,
 * and it does not close the dialog.
 */
package com.meldelor.coin.client.dialog.community

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.databinding.DialogSubmitRulingNoPassBinding
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setHeight
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class SubmitRulingNoPassDialog(
    private val activity: AppCompatActivity,
    private val title: String?,
    val rulingList: List<String>,
    private val submitCallback: (content: String?) -> Unit,
) : BaseDialog(activity) {

    private val binding = DialogSubmitRulingNoPassBinding.inflate(LayoutInflater.from(activity))

    /**
     * -1 means nothing is chosen yet; getOrNull then returns null, so submit is a no-op.
     */
    private var selectedPosition = -1

    init {

        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1F)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        // With six or more rulings the list height is fixed at 300dp.
        if (rulingList.size >= 6) {
            binding.rvRulingList.setHeight(300.dp)
        }

        setupViews()
    }

    private fun setupViews() {


        binding.ivClose.setOnSafeClick(::onCloseClicked)

        binding.rvRulingList.setLinearLayoutManager(activity)

        binding.rvRulingList.setAdapter(object :
            BaseSimpleAdapter<String, BaseViewHolder>(
                activity, R.layout.item_submit_ruling_no_pass, rulingList
            ) {
            override fun convertItem(helper: BaseViewHolder, item: String) {

                val tvRuling = helper.getView<TextView>(R.id.tvContent)
                val viewDivider = helper.getView<View>(R.id.rulingDivider)

                // A row's selected state and bold typeface both follow selectedPosition.
                tvRuling.isSelected = helper.layoutPosition == selectedPosition

                helper.setText(R.id.tvContent, item)
                    .setTypeface(
                        R.id.tvContent,
                        if (helper.layoutPosition == selectedPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    )

                // The divider is hidden under the last item, the selected item and the item just above it
                val isShowDividerView =
                    helper.layoutPosition == rulingList.size - 1 || helper.layoutPosition == selectedPosition

                // Example with 4 rows and selectedPosition 2: row 3 hides its divider as the last
                // row, row 2 as the selected row, and row 1 because 1 + 1 == 2; only row 0 shows
                // one.
                if (isShowDividerView) {
                    viewDivider.visibility = View.GONE
                } else {
                    if (helper.layoutPosition + 1 == selectedPosition) {
                        viewDivider.visibility = View.GONE
                    } else {
                        viewDivider.visibility = View.VISIBLE
                    }
                }
            }
        }.apply {
            setOnItemClickListener(::onItemClicked)
        })

        binding.tvSubmit.setOnSafeClick(::onSubmitClicked)
    }

    private fun onCloseClicked(view: View) {

        dismiss()
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        selectedPosition = position
        // A full rebind is needed because the previously selected row and the row above each
        // selection also change.
        adapter.notifyDataSetChanged()

        // This flag is only visual; onSubmitClicked checks the position instead.
        binding.tvSubmit.isSelected = true
    }

    private fun onSubmitClicked(view: View) {
        // No dismiss here, so closing after submit is left to the callback's owner.
        rulingList.getOrNull(selectedPosition)?.let {
            submitCallback(it)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
