/*
 * Shows recognized coins in a two-column grid inside a bottom dialog so the user can pick which
 * ones to add to their collection. Items already collected start selected and cannot be toggled.
 * The initial setup and item taps go through updateSelectionState, which sets the checkbox image,
 * the select-all control and the submit button, while the select-all handler sets the checkbox and
 * submit directly. Submitting gathers the uris of selected, not-yet-collected items and asks for
 * confirmation through AddMultiCollectDialog. On a positive answer it closes this dialog and hands
 * the uri list to the collect listener.
 */
package com.meldelor.coin.client.dialog.multicoin

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.CollectMultiSelectedAdapter
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.DialogMultiCollectLayoutBinding
import com.meldelor.coin.client.dialog.collect.AddMultiCollectDialog
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

class MultiCollectDialog(
    private val mContext: AppCompatActivity,
    private val initialItems: ArrayList<CoinRecognizeResultBean>?,
) : BaseDialog(mContext) {

    /**
     * Lazy, so the binding is inflated on first use, which happens in init when the content view
     * is set.
     */
    private val bindingLazy = lazy {
        DialogMultiCollectLayoutBinding.inflate(LayoutInflater.from(context))
    }

    private val binding get() = bindingLazy.value

    /**
     * Backing list for the grid; the adapter is built with this same instance, so each change here
     * needs a notify call before it shows.
     */
    private val beans = arrayListOf<CoinRecognizeResultBean>()

    private val adapterLazy = lazy {
        CollectMultiSelectedAdapter(beans)
    }

    private val adapter get() = adapterLazy.value

    /**
     * Reused across submits and passed by reference to the collect listener, so it holds the uris
     * of the most recent submit.
     */
    private val selectedUris = arrayListOf<String>()

    private var allSelected = true

    init {
        setContentView(binding.root)
        // Anchored to the bottom with width and height factors of 1 and 0.8.
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        initViews()
    }

    private fun initViews() {
        binding.ivClose.onClick { onCloseClick(it) }

        binding.run {
            recyclerView.setGridLayoutManager(mContext, 2)
            recyclerView.addItemDecoration(
                RvDividerItemDecoration(
                    1.dp,
                    Color.parseColor("#F4F6F7")
                )
            )
            recyclerView.adapter = adapter
        }

        beans.clear()
        // Items that are already collected start out selected
        initialItems?.forEach {
            if (it.isCollect == true) {
                it.isSelected = true
            }
            beans.add(it)
        }
        adapter.setNewData(beans)
        // With the flag false, the first tap on select-all takes the clearing branch: it shows the
        // empty checkbox, clears the selection and disables submit, then flips the flag to true.
        allSelected = false
        adapter.selectAll()
        binding.selectedAll.onClick { onSelectAllClick(it) }
        binding.submitCollect.onClick { onSubmitClick(it) }

        updateSelectionState()

        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    private fun updateSelectionState() {
        // The checkbox shows checked only when the selection count matches the list size, e.g. 4
        // of 4; an empty list also shows checked, since 0 equals 0.
        if (adapter.getSelectedItems().size == beans.size) {
            binding.checkbox.setImageResource(R.drawable.ic_collect_checkbox_checked)
        } else {
            binding.checkbox.setImageResource(R.drawable.ic_collect_checkbox_empty)
        }

        // all() is true on an empty list, so with no items select-all is disabled.
        val isAllCollected = beans.all { it.isCollect == true }
        binding.selectedAll.isEnabled = !isAllCollected

        // Submitting only makes sense when at least one selected item is not collected yet
        if (adapter.getSelectedItems().isEmpty()) {
            setSubmitEnabled(false)
        } else {
            // Example: with three items, where one is collected and selected by default, selecting
            // only that one leaves hasUnseen false and submit off; selecting a second, uncollected
            // item turns submit on.
            val hasUnseen = adapter.getSelectedItems().any { it.isCollect != true }
            setSubmitEnabled(hasUnseen && !isAllCollected)
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitCollect.isEnabled = enabled
        binding.submitCollect.isSelected = enabled
    }

    private fun onItemClick(position: Int) {
        val item = beans.getOrNull(position) ?: return
        // Collected items stay locked in their selected state.
        if (item.isCollect == true) return

        // A null selection flag counts as unselected.
        item.isSelected = !(item.isSelected ?: false)
        adapter.notifyDataSetChanged()
        updateSelectionState()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSelectAllClick(view: View) {
        // The checkbox and submit state are set straight from the flag rather than recomputed from
        // the current selection.
        if (allSelected) {
            binding.checkbox.setImageResource(R.drawable.ic_collect_checkbox_checked)
            adapter.selectAll()
            setSubmitEnabled(true)
        } else {
            binding.checkbox.setImageResource(R.drawable.ic_collect_checkbox_empty)
            adapter.clearSelection()
            setSubmitEnabled(false)
        }
        allSelected = !allSelected
    }

    private fun onSubmitClick(view: View) {
        val selectedItems = adapter.getSelectedItems()
        selectedUris.clear()
        selectedItems.forEach {
            // An item without a uri cannot be collected, so it is left out.
            val uri = it.uri
            if (it.isCollect != true && uri != null) {
                selectedUris.add(uri)
            }
        }

        // The confirmation dialog receives the field list itself; its callback decides whether the
        // listener fires.
        AddMultiCollectDialog(mContext, selectedUris) { added ->
            onAddConfirmed(added)
        }.show()
    }

    private fun onAddConfirmed(added: Boolean) {
        // The dialog closes whatever the answer is; only a true answer reports selectedUris.
        dismiss()
        if (added) {
            onCollectListener?.invoke(selectedUris)
        }
    }

    /**
     * Replaces the list contents and redraws the grid; unlike initViews, it keeps each item's
     * selection flag as given and does not recompute the checkbox or submit state.
     */
    fun setResults(results: ArrayList<CoinRecognizeResultBean>?) {
        beans.clear()
        results?.forEach { beans.add(it) }
        adapter.notifyDataSetChanged()
    }

    fun setOnCollectListener(listener: ((ids: ArrayList<String>) -> Unit)?) {
        onCollectListener = listener
    }

    private var onCollectListener: ((ids: ArrayList<String>) -> Unit)? = null

}
