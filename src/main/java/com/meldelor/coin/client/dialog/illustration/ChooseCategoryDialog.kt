/*
 * Keeps the selection as a uniqNo string rather than a position or an object. withResult seeds it
 * from the result; a row tap overwrites it and refreshes the whole list so every row recomputes
 * its highlight; Submit looks the string up again among the current items. withResult must run
 * before show for any rows to appear, and calling it again replaces both the rows and the
 * selection.
 */
package com.meldelor.coin.client.dialog.illustration

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CategoryPriceInfoBean
import com.meldelor.coin.client.bean.CoinRecognizeResultBean
import com.meldelor.coin.client.databinding.DialogChooseCategoryBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

/**
 * Bottom picker over the varieties (categoryPriceInfo) of a recognition result. The row of the
 * result's current variety starts selected; Submit hands the chosen row to the listener, Cancel
 * only closes.
 */
class ChooseCategoryDialog(private val activity: FragmentActivity) : BaseDialog(activity) {

    private val binding = DialogChooseCategoryBinding.inflate(LayoutInflater.from(activity))
    private val dataSource = DataSource()
    /**
     * Holds the uniqNo of the highlighted row; seeded by withResult and replaced on each row tap.
     */
    private var selectedUniqNo: String? = null
    private var onCategorySelected: ((CategoryPriceInfoBean?) -> Unit)? = null

    init {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.pickerView.setLinearLayoutManager(activity)
        binding.pickerView.bindDataSource(dataSource)
        // The registered callback decides each row's highlight by comparing the row's uniqNo with
        // selectedUniqNo, so the highlight lives in the dialog and not in the holder.
        binding.pickerView.registerItemType(
            CategoryPriceInfoBean::class.java,
            CategoryViewHolder::class.java,
            R.layout.coin_more_price_item_layout_category
        ) { holder ->
            holder.bindData(holder.data?.uniqNo == selectedUniqNo)
            holder.itemView.setOnSafeClick {
                selectedUniqNo = holder.data?.uniqNo
                // A tap only moves the selection; refreshing the whole adapter redraws both the
                // previously highlighted row and the new one, and nothing reaches the listener
                // until Submit.
                binding.pickerView.refreshAdapter()
            }
        }

        binding.dialogCancel.setOnSafeClick { dismiss() }
        binding.dialogSubmit.setOnSafeClick {
            // A null selection (nothing matched and nothing tapped) is passed on as null.
            val selected = dataSource.getItems()
                .filterIsInstance<CategoryPriceInfoBean>()
                .firstOrNull { it.uniqNo == selectedUniqNo }
            // The listener runs before dismiss; without a listener Submit only closes.
            onCategorySelected?.invoke(selected)
            dismiss()
        }
    }

    /**
     * The list is cleared before adding, so repeated calls do not stack rows; a null result or a
     * null categoryPriceInfo leaves an empty picker with a null selection.
     */
    fun withResult(result: CoinRecognizeResultBean?): ChooseCategoryDialog = apply {
        selectedUniqNo = result?.uniqNo
        dataSource.clearItems()
        result?.categoryPriceInfo?.let { dataSource.addItems(it) }
        binding.pickerView.refreshAdapter()
    }

    fun setOnCategorySelectedListener(listener: (CategoryPriceInfoBean?) -> Unit): ChooseCategoryDialog = apply {
        onCategorySelected = listener
    }

    /**
     * The three views are looked up once when the holder is created; bindData reads the holder's
     * data, so data must already be set when it is called.
     */
    class CategoryViewHolder(itemView: View) : ViewHolderX<CategoryPriceInfoBean>(itemView) {
        private val llRoot: View = itemView.findViewById(R.id.llCategoryRoot)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvCategoryTitle)
        private val tvContent: TextView = itemView.findViewById(R.id.tvCategoryContent)

        fun bindData(selected: Boolean) {
            tvTitle.text = data?.title
            tvContent.text = data?.price
            // Same highlight as the selected variety in MorePriceGradeDetailsDialog.
            if (selected) {
                llRoot.setBackgroundResource(R.drawable.bg_slide_14c2996c_2_radius)
            } else {
                // The unselected branch always resets the background, so a reused row never keeps
                // the highlight of the row it showed before.
                llRoot.setBackgroundResource(R.color.white)
            }
        }
    }
}
