/*
 * Shows a bottom-anchored dialog listing per-sheet import results, one row per TaskSheetsItemBean,
 * each with a status icon and, for failed items, an error message. All setup happens in init: the
 * content view is set from the lazily inflated binding, window size and animation are applied, the
 * close icon is wired, and initView installs an anonymous adapter over items. The help icon on
 * qualifying rows opens a SheetsErrorTipsDialog through the companion's showImportHelp, which can
 * also be called without a dialog instance.
 */
package com.meldelor.coin.client.dialog.batch

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.recognize.batch.TaskSheetsItemBean
import com.meldelor.coin.client.databinding.DialogSheetsImportTipsBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class SheetsImportTipsDialog(private val mContext: AppCompatActivity, private val items: List<TaskSheetsItemBean>?) :
    BaseDialog(mContext) {

    /**
     * The first access is setContentView in init, so inflation happens during construction, using
     * mContext as the inflater's context.
     */
    private val binding by lazy {
        inflateBinding()
    }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.7f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.ivClose.setOnSafeClick(onClick = ::dismissDialog)

        initView()
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun inflateBinding(): DialogSheetsImportTipsBinding =
        DialogSheetsImportTipsBinding.inflate(LayoutInflater.from(mContext))

    private fun initView() {
        binding.recyclerView.setLinearLayoutManager(mContext)

        binding.recyclerView.adapter = object :
            BaseSimpleAdapter<TaskSheetsItemBean, BaseViewHolder>(
                mContext,
                R.layout.item_sheets_import_tips,
                items
            ) {
            override fun convertItem(helper: BaseViewHolder, item: TaskSheetsItemBean) {

                helper.setText(R.id.tvSheetName, item.sheetIndexName)
                helper.setText(R.id.tvTitle, item.sheetName)
                val ivStatus = helper.getView<ImageView>(R.id.ivStatus)
                val ivHelp = helper.getView<ImageView>(R.id.ivHelp)
                val tvError = helper.getView<TextView>(R.id.tvError)
                // Only the exact value "0" counts as success; any other value, including null,
                // takes the error branch.
                val isSucceed = item.state == "0"
                if (isSucceed) {
                    ivStatus.setImageResource(R.drawable.ic_succeed_hint)
                    // Visibility is set in both branches because row views are recycled, and a row
                    // reused from a failed item would otherwise keep its error views.
                    ivHelp.visibility = View.GONE
                    tvError.visibility = View.GONE
                } else {
                    ivStatus.setImageResource(R.drawable.ic_error_red)
                    tvError.visibility = View.VISIBLE
                    // A null errorMsg becomes an empty string, so a recycled row never shows a
                    // stale message.
                    tvError.text = item.errorMsg ?: ""
                    // The help icon is shown only for state "3"; every other failure shows the
                    // message without help.
                    ivHelp.visibility = if (item.state == "3") View.VISIBLE else View.GONE
                    ivHelp.setOnClickListener(::openHelp)
                }
            }

            private fun openHelp(view: View) {
                // The qualified mContext refers to the dialog's activity rather than any
                // same-named member of the adapter.
                showImportHelp(this@SheetsImportTipsDialog.mContext)
            }
        }
    }

    companion object {

        fun showImportHelp(
            mContext: AppCompatActivity
        ) {
            // The help page opens in a new SheetsErrorTipsDialog hosted by the given activity.
            SheetsErrorTipsDialog.newInstance(mContext, "https://w.coinsite.example/introduce/batchImport").show()
        }
    }
}
