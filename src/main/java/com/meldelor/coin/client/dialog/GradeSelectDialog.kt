/*
 * A bottom sheet that lets the user pick a price grade in the left list and one of that grade's
 * score entries in the right list, then passes the choice to selectCallback. Before display,
 * priceGrades is changed in place: a trailing "uncertain" grade is appended, and every existing
 * range gets an "uncertain" score at index 0. leftIndex and rightIndex hold the selection; the row
 * binders, the click handlers and the Done handler all read them. setupLeftList must run before
 * setupRightList, because the right list and its initial selection come from the leftIndex it
 * sets.
 */
package com.meldelor.coin.client.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.PriceGradeBean
import com.meldelor.coin.client.databinding.DialogGradeSelectBinding
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class GradeSelectDialog(
    private val activity: FragmentActivity,
    private val priceGrades: ArrayList<PriceGradeBean>?,
    private val selectedLabel: String?,
    private val selectedScore: String?,
    private val selectedTitle: String?,
    private val selectCallback: (String?, String?, String?) -> Unit
) : BaseDialog(activity) {
    private val binding = DialogGradeSelectBinding.inflate(LayoutInflater.from(activity))
    private var leftDataSource: DataSource = DataSource()
    private var rightDataSource: DataSource = DataSource()
    /**
     * A value of -1 means nothing is selected, and getOrNull then yields null.
     */
    private var leftIndex = -1
    private var rightIndex = -1
    /**
     * This string is the label of the appended grade and its only score. It is also the marker
     * used to tell whether priceGrades has already been changed.
     */
    private val uncertainText: String = activity.getString(R.string.uncertain)

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
        setupLeftList()
        setupRightList()
        binding.tvCancel.setOnSafeClick {
            dismiss()
        }
        // Example: grades A and B become [A, B, uncertain] with size 3. If leftIndex is 2, the
        // label and title are null. If rightIndex is 0, the score is null even when A is selected,
        // because index 0 of every range is the prepended entry.
        binding.tvDone.setOnSafeClick {
            // The last grade and the first score are the "uncertain" entries and report null
            selectCallback.invoke(
                if (leftIndex != priceGrades?.size?.minus(1)) priceGrades?.getOrNull(leftIndex)?.label else null,
                if (rightIndex == 0) null else priceGrades?.getOrNull(leftIndex)?.range?.getOrNull(
                    rightIndex
                ),
                if (leftIndex != priceGrades?.size?.minus(1)) priceGrades?.getOrNull(leftIndex)?.title else null
            )
            dismiss()
        }
    }

    private fun setupLeftList() {
        binding.rvLeft.apply {
            setLinearLayoutManager(activity)
            bindDataSource(leftDataSource)
            registerItemType(
                PriceGradeBean::class.java, LeftViewHolder::class.java, R.layout.item_grade_mint
            ) { viewHolder ->
                val isSelect = leftIndex == viewHolder.layoutPosition
                viewHolder.bindData(isSelect)
                viewHolder.itemView.setOnSafeClick {
                    // Update the index first, then redraw the left list, then rebuild the right
                    // list from the newly selected grade's range.
                    leftIndex = viewHolder.layoutPosition
                    binding.rvLeft.refreshAdapter()
                    refreshRightList()
                }
            }
        }

        // If priceGrades is null or empty, no grade is added, leftIndex stays -1 and both lists
        // stay empty.
        if (ObjectUtils.isNotEmpty(priceGrades)) {
            // Append an "uncertain" grade and prefix every score range with it, unless already done
            if (priceGrades!!.last().label != uncertainText) {
                priceGrades.forEach {
                    // Grades whose range is null get no entry and keep a null range.
                    it.range?.add(0, uncertainText)
                }
                priceGrades.add(
                    PriceGradeBean(
                        uncertainText,
                        range = arrayListOf(uncertainText)
                    )
                )
            }
            // A match needs a non-null selectedTitle and an equal label and title. Example: for
            // [A, B, uncertain] with no match, temp is -1 and leftIndex becomes 2.
            val temp = priceGrades.indexOfFirst {
                selectedTitle != null && it.label == selectedLabel && it.title == selectedTitle
            }
            leftIndex = when (temp >= 0) {
                true -> temp
                else -> priceGrades.size - 1
            }
            leftDataSource.addItems(priceGrades)
            binding.rvLeft.refreshAdapter()
        }
    }

    private fun setupRightList() {
        binding.rvRight.apply {
            setLinearLayoutManager(activity)
            bindDataSource(rightDataSource)
            registerItemType(
                String::class.java, RightViewHolder::class.java, R.layout.item_grade_score
            ) { viewHolder ->
                val isSelect = rightIndex == viewHolder.layoutPosition
                viewHolder.bindData(isSelect)
                viewHolder.itemView.setOnSafeClick {
                    rightIndex = viewHolder.layoutPosition
                    binding.rvRight.refreshAdapter()
                }
            }
        }

        // This fills the right list from the grade at the leftIndex set by setupLeftList.
        refreshRightList()
        // The result is -1, meaning no row is checked, when selectedScore is null or not in the
        // range. Example: for ["uncertain", "60", "61"] and "61", rightIndex is 2.
        rightIndex = rightDataSource.getItems().indexOfFirst { it is String && it == selectedScore }
        binding.rvRight.refreshAdapter()
    }

    private fun refreshRightList() {
        // Clearing first keeps the previous grade's scores from staying in the list.
        rightDataSource.clearItems()
        priceGrades?.getOrNull(leftIndex)?.range?.let {
            rightDataSource.addItems(it)
        }
        binding.rvRight.refreshAdapter()
    }

    /**
     * Shows a grade's label in bold, followed by its title in parentheses. The background, marker
     * and colors change with the selection.
     */
    class LeftViewHolder(itemView: View) : ViewHolderX<PriceGradeBean>(itemView) {
        private val vSelectFlag: View = itemView.findViewById(R.id.vSelectFlag)
        private val tvMintName: TextView = itemView.findViewById(R.id.tvMintName)
        private val flMint: View = itemView.findViewById(R.id.flMint)

        fun bindData(isSelected: Boolean) {
            if (isSelected) {
                flMint.setBackgroundResource(R.color.white)
                vSelectFlag.visibility = View.VISIBLE
                tvMintName.text = SpannableStringBuilder().apply {
                    append(
                        (data?.label ?: "").applySpans(
                            ForegroundColorSpan(Color.parseColor("#C2996C")),
                            StyleSpan(Typeface.BOLD)
                        )
                    )
                    append(
                        (if (data?.title == null) "" else "(${data?.title})").applySpans(
                            ForegroundColorSpan(Color.parseColor("#C2996C"))
                        )
                    )
                }
            } else {
                flMint.setBackgroundResource(R.color.color_f8f9fa)
                vSelectFlag.visibility = View.GONE
                tvMintName.text = SpannableStringBuilder().apply {
                    append(
                        (data?.label ?: "").applySpans(
                            ForegroundColorSpan(Color.parseColor("#040A23")),
                            StyleSpan(Typeface.BOLD)
                        )
                    )
                    append(
                        (if (data?.title == null) "" else "(${data?.title})").applySpans(
                            ForegroundColorSpan(Color.parseColor("#9AA0B1"))
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows one score entry, with a check mark and accent color when it is selected.
     */
    class RightViewHolder(itemView: View) : ViewHolderX<String>(itemView) {
        private val tvScoreName: TextView = itemView.findViewById(R.id.tvScoreName)
        private val ivChecked: View = itemView.findViewById(R.id.ivChecked)

        fun bindData(isSelected: Boolean) {
            if (isSelected) {
                ivChecked.visibility = View.VISIBLE
                tvScoreName.setTextColor(Color.parseColor("#C2996C"))
            } else {
                ivChecked.visibility = View.GONE
                tvScoreName.setTextColor(Color.parseColor("#040A23"))
            }
            tvScoreName.text = data
        }
    }
}
