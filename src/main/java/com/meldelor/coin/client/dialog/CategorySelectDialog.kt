/*
 * Shows a bottom-anchored picker with two linked lists: years on the left and, on the right, the
 * mint entries of the selected year. Each list keeps its highlighted row as an index field. A row
 * tap stores its layout position and refreshes the adapter, so every row rebinds with the new
 * highlight. Tapping a year also reloads the right list from that year's mintArr. Done looks both
 * indices up in years, passes the year name and mint string to selectCallback, then dismisses.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.YearsMintBean
import com.meldelor.coin.client.databinding.DialogCategorySelectBinding
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.widgets.WPTShapeTextView
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

/**
 * selectedYear and selectedMint only seed the first highlights. A year not found leaves the left
 * index past the end of the list, and a mint not found highlights row 0.
 */
class CategorySelectDialog(
    private val activity: FragmentActivity,
    private val years: List<YearsMintBean>?,
    private val selectedYear: String?,
    private val selectedMint: String?,
    private val selectCallback: (String?, String?) -> Unit
) : BaseDialog(activity) {
    private val binding = DialogCategorySelectBinding.inflate(LayoutInflater.from(activity))
    private var leftDataSource = DataSource()
    private var rightDataSource = DataSource()
    /**
     * These stay -1 until setupLeftList and setupRightList assign real indices. Every lookup uses
     * getOrNull, so an index outside a list gives null rather than throwing.
     */
    private var leftSelectedPosition = -1
    private var rightSelectedPosition = -1

    private val uncertainText = activity.getString(R.string.uncertain)
    /**
     * Positions in this list are also used as indices into years, so the same index gives both the
     * year name and that year's mintArr.
     */
    private val yearNames: List<String?>? = years?.map { it.years }

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1.0f, 0.80f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        // Left must be set up first, because setupRightList fills its rows from
        // years[leftSelectedPosition]. Before setupLeftList runs, that index is still -1 and the
        // right list would stay empty.
        setupLeftList()
        setupRightList()

        binding.let {
            it.tvCancel.setOnSafeClick {
                dismiss()
            }
            it.tvDone.setOnSafeClick {
                // With no years there is nothing to return, so Done does nothing and the dialog
                // stays open.
                if (yearNames.isNullOrEmpty()){
                    return@setOnSafeClick
                }
                // Example: years [2020 with A, B; 2021 with C], leftSelectedPosition 1 and
                // rightSelectedPosition 0 give mmp C and suuu 2021. An out-of-range index on
                // either side yields null for that value.
                val mmp = years?.getOrNull(leftSelectedPosition)?.let {
                    it.mintArr?.getOrNull(rightSelectedPosition)
                }
                val suuu = if (yearNames.isNullOrEmpty()){
                    null
                }else{
                    yearNames?.getOrNull(leftSelectedPosition)
                }
                selectCallback(suuu, mmp)
                dismiss()
            }
            it.ivCategory.setOnSafeClick {
                MintMarkTipsDialog(activity).show()
            }
        }
    }

    private fun setupRightList() {
        binding.rvRight.setLinearLayoutManager(activity)
        binding.rvRight.bindDataSource(rightDataSource)
        binding.rvRight.registerItemType(
            String::class.java,
            RightViewHolder::class.java,
            R.layout.item_category_year
        ) { viewHolder ->
            viewHolder.bindData(rightSelectedPosition == viewHolder.layoutPosition)
            viewHolder.itemView.setOnSafeClick {
                rightSelectedPosition = viewHolder.layoutPosition
                binding.rvRight.refreshAdapter()
            }
        }
        refreshRightList()
        // Matching uses string equality on the loaded mints. A null selectedMint, or no match,
        // falls back to the first row.
        rightSelectedPosition = rightDataSource.getItems().indexOfFirst { it is String && it == selectedMint }.takeIf { it >= 0 } ?: 0

        binding.rvRight.refreshAdapter()
    }

    /**
     * Clearing first means switching years replaces the rows instead of appending to them. When
     * the left index is outside years, the right list is left empty.
     */
    private fun refreshRightList() {
        rightDataSource.clearItems()
        years?.getOrNull(leftSelectedPosition)?.let {
            it.mintArr?.let {
                rightDataSource.addItems(it)
            }
        }
        binding.rvRight.refreshAdapter()
    }

    private fun setupLeftList() {
        binding.rvLeft.setLinearLayoutManager(activity)
        binding.rvLeft.bindDataSource(leftDataSource)
        binding.rvLeft.registerItemType(
            String::class.java,
            LeftViewHolder::class.java,
            R.layout.item_category_year
        ) { viewHolder ->
            viewHolder.bindData(leftSelectedPosition == viewHolder.layoutPosition)
            viewHolder.itemView.setOnSafeClick {
                leftSelectedPosition = viewHolder.layoutPosition
                binding.rvLeft.refreshAdapter()

                // Rebuilds the right list from the year just chosen.
                refreshRightList()
            }
        }

        if (!yearNames.isNullOrEmpty()) {
            // an unknown year leaves the selection just past the end of the list
            val selectedIndex = yearNames?.indexOfFirst { selectedYear != null && it == selectedYear }?.takeIf { it >= 0 } ?: yearNames?.size ?: 0
            // Example: yearNames [2019, 2020, 2021] with selectedYear 2020 gives 1. A null
            // selectedYear gives 3.
            leftSelectedPosition = selectedIndex
            yearNames?.forEach {
                // Only non-null, non-empty names become rows.
                if (!it.isNullOrEmpty()) leftDataSource.addItem(it)
            }
            binding.rvLeft.refreshAdapter()
            // The delay lets the list lay out first; before layout, both visible-position queries
            // return NO_POSITION.
            binding.rvLeft.postDelayedTask(200) {
                val layoutManager = (binding.rvLeft.layoutManager as? LinearLayoutManager) ?: return@postDelayedTask
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                WPTLogger.error("tag", "findFirstVisibleItemPosition = $findFirstVisibleItemPosition " +
                        "findLastVisibleItemPosition = $findLastVisibleItemPosition leftSelectPosition = $leftSelectedPosition")
                if (leftSelectedPosition < findFirstVisibleItemPosition || leftSelectedPosition > findLastVisibleItemPosition) { // selected year is off screen: scroll it into view
                    (binding.rvLeft.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(leftSelectedPosition, binding.rvLeft.height / 2)
                }
            }
        }
    }

    /**
     * Both holders bind the same way: the text comes from data, and the selected flag picks one of
     * two background and text colour pairs.
     */
    class LeftViewHolder(itemView: View) : ViewHolderX<String>(itemView) {
        fun bindData(selected: Boolean) {
            tvMintName.text = data
            if (selected) {
                tvMintName.setSolidColor(android.graphics.Color.parseColor("#F4F6F7"))
                tvMintName.setTextColor(android.graphics.Color.parseColor("#032E96"))
            } else {
                tvMintName.setSolidColor(android.graphics.Color.parseColor("#ffffff"))
                tvMintName.setTextColor(android.graphics.Color.parseColor("#040A23"))
            }
        }

        private val tvMintName: WPTShapeTextView = itemView.findViewById(R.id.tvMintName)
    }

    class RightViewHolder(itemView: View) : ViewHolderX<String>(itemView) {
        fun bindData(selected: Boolean) {
            tvMintName.text = data
            if (selected) {
                tvMintName.setSolidColor(android.graphics.Color.parseColor("#F4F6F7"))
                tvMintName.setTextColor(android.graphics.Color.parseColor("#032E96"))
            } else {
                tvMintName.setSolidColor(android.graphics.Color.parseColor("#ffffff"))
                tvMintName.setTextColor(android.graphics.Color.parseColor("#040A23"))
            }
        }

        private val tvMintName: WPTShapeTextView = itemView.findViewById(R.id.tvMintName)
        private val ivChecked: View = itemView.findViewById(R.id.ivChecked)
    }


}
