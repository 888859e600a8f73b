/*
 * Shows a full-screen, undimmed dialog that lists countries in a grid and reports the one the user
 * taps. The caller sets countries, selectedCategory and onCountrySelected before the view is
 * created. onViewCreated builds a fresh DataSource from countries, and each bound holder compares
 * its item's category with selectedCategory to choose its selected styling. A tap passes the
 * holder's bean to onCountrySelected and dismisses the dialog.
 */
package com.meldelor.coin.client.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.coin.CountryItemBean
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.onClick
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.lib.uikit.dialog.FancyCenterDialog
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CountrySelectDialog protected constructor(activity: FragmentActivity?): FancyCenterDialog(activity){
    private var activity: FragmentActivity? = activity
    /**
     * Read only in onViewCreated, so changes made after the view exists do not reach the grid.
     */
    var countries: List<CountryItemBean>? = null
    /**
     * Compared by equality with each item's category, so a null value marks items whose category
     * is also null.
     */
    var selectedCategory: String? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Must be non-null by the time an item is tapped, because onCountryClicked invokes it with !!.
     */
    var onCountrySelected: ((CountryItemBean?) -> Unit)? = null

    override fun onCreateRootView(): Int {
        return R.layout.dialog_country_select
    }

    override fun onInitDialogStyle(): Int {
        return R.style.Fancy_Top_Dialog
    }

    override fun onInitWindow(window: Window?) {
        super.onInitWindow(window)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // A zero dim amount leaves whatever is behind the full-size window undarkened.
            dimAmount = 0.0f
            gravity = Gravity.CENTER
        }
    }

    override fun onViewCreated(dialogView: View) {
        super.onViewCreated(dialogView)
        val dataSource = DataSource()
        recyclerView = dialogView.findViewById(R.id.rvCountryList)
        // The view is created only through the given activity's fragment manager, so the !! holds
        // here. The grid shows three countries per row.
        recyclerView?.setGridLayoutManager(activity!!, 3)
        recyclerView?.addItemDecoration(
            com.meldelor.coin.lib.util.divider.RecycleGridDivider(12.dp)
        )
        recyclerView?.bindDataSource(dataSource)
        // The callback gets each CountryItemBean holder and routes it through bindCountryItem,
        // with this dialog as the selection source.
        recyclerView?.registerItemType(
            CountryItemBean::class.java,
            ItemViewHolder::class.java,
            R.layout.item_country_select
        ) { holder ->
            bindCountryItem(this, holder)
        }
        dataSource.clearItems()
        // With null countries nothing is added, so the refreshed grid is empty.
        countries?.let { dataSource.addItems(it) }
        recyclerView?.refreshAdapter()
    }

    private fun bindCountryItem(dialog: CountrySelectDialog, viewHolder: ItemViewHolder): Unit = viewHolder.run {
        // Selection is worked out on every bind, for example selectedCategory "EU" against an item
        // category "EU" gives true.
        bindData(data?.category == dialog.selectedCategory)
        itemView.onClick {
            onCountryClicked(dialog, viewHolder, it)
        }
    }

    private fun onCountryClicked(
        dialog: CountrySelectDialog,
        holder: ItemViewHolder,
        view: View
    ) {
        // Reads the holder's data at tap time, so a recycled holder reports the item it currently
        // shows.
        dialog.onCountrySelected!!.invoke(holder.data)
        dialog.dismiss()
    }

    class ItemViewHolder(itemView: View): ViewHolderX<CountryItemBean>(itemView) {
        private lateinit var tvCountryName: TextView
        private lateinit var ivCountry: ImageView
        private var flCountry: View? = null
        private var flBgCountry: WPTShapeFrameLayout? = null

        init {
            flCountry = itemView.findViewById(R.id.flCountry)
            flBgCountry = itemView.findViewById(R.id.flBgCountry)
            tvCountryName = itemView.findViewById(R.id.tvCountryName)
            ivCountry = itemView.findViewById(R.id.ivCountry)
        }

        /**
         * Both branches set the selected flag and the corner radius, so a recycled holder never
         * keeps the previous item's highlighted 4dp corners or its square corners.
         */
        private fun changeSelectCountry(selected: Boolean) {
            if (selected){
                flCountry?.isSelected = true
                flBgCountry?.setCornerRadius(
                    topLeft = 4.dp,
                    topRight = 4.dp,
                    bottomLeft = 4.dp,
                    bottomRight = 4.dp
                )
            }else {
                flCountry?.isSelected = false
                flBgCountry?.setCornerRadius(
                    topLeft = 0.dp,
                    topRight = 0.dp,
                    bottomLeft = 0.dp,
                    bottomRight = 0.dp
                )
            }

            // Name and icon are refreshed on every bind, whether or not the item is selected.
            tvCountryName.text = data?.countryName
            ivCountry.loadImage(data?.countryIcon)
        }

        /**
         * Entry point for the dialog, which supplies the selection flag it has already computed.
         */
        fun bindData(selected: Boolean){
            changeSelectCountry(selected)
        }
    }
}
