/*
 * Bottom-sheet dialog for picking a country and one of its illustration years; on submit it
 * returns the chosen year's seriesUri. Two RecyclerViews are fed from the dialog's own mutable
 * lists, which setCountries and setYears clear and refill. The constructor's country and
 * illustration only seed the preselection, so the caller must call setCountries and setYears after
 * construction. A country click only reports through the listener, and loading that country's
 * years is left to whoever listens. Row highlight lives in each bean's isSelected flag, apart from
 * the selectedCountry and selectedYear fields.
 */
package com.meldelor.coin.client.dialog.illustration

import android.graphics.Color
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
import com.meldelor.coin.client.bean.catalog.IllustrationItemBean
import com.meldelor.coin.client.bean.transation.CountryItemBean
import com.meldelor.coin.client.databinding.DialogCountryYearsBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class CountryAndYearsDialog(
    context: AppCompatActivity,
    country: CountryItemBean?,
    illustration: IllustrationItemBean?
) : BaseDialog(context) {

    private val hostActivity = context
    private val binding by lazy {
        DialogCountryYearsBinding.inflate(LayoutInflater.from(hostActivity))
    }

    /**
     * Passed to the adapters at construction and again through setNewData on every refresh.
     */
    private val countries = mutableListOf<CountryItemBean>()
    private val years = mutableListOf<IllustrationItemBean>()

    private val countryAdapter by lazy {
        createCountryAdapter()
    }

    private val yearsAdapter by lazy {
        createYearsAdapter()
    }

    private var selectedCountry: CountryItemBean? = null
    private var selectedYear: IllustrationItemBean? = null

    private var onCountrySelected: ((CountryItemBean?) -> Unit)? = null
    private var onSubmit: ((String?) -> Unit)? = null

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.45f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        initCountryRecycler()
        initYearsRecycler()

        binding.dialogCancel.setOnSafeClick(::onCancelClick)
        binding.dialogSubmit.setOnSafeClick(::onSubmitClick)

        // Stored after the recyclers exist; they are not highlighted here but serve as match keys
        // when setCountries and setYears load data.
        selectedCountry = country
        selectedYear = illustration
    }

    private fun initCountryRecycler() {
        binding.dialogCountryRv.setLinearLayoutManager(hostActivity)
        binding.dialogCountryRv.adapter = countryAdapter
        countryAdapter.setOnItemClickListener(::onCountryItemClick)
    }

    /**
     * Moves the highlight, stores the bean at that position (null if i is out of range) and
     * reports it to the listener; the years list is not touched here.
     */
    private fun onCountryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        countryAdapter.selectCountryAt(i)
        val find = countries.getOrNull(i)
        selectedCountry = find
        onCountrySelected?.invoke(selectedCountry)
    }

    private fun initYearsRecycler() {
        binding.dialogYearsRv.setLinearLayoutManager(hostActivity)
        binding.dialogYearsRv.adapter = yearsAdapter
        yearsAdapter.setOnItemClickListener(::onYearItemClick)
    }

    /**
     * Unlike the country click, no listener fires; the choice is only read back on submit.
     */
    private fun onYearItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        yearsAdapter.selectYearAt(i)
        selectedYear = years.getOrNull(i)
    }

    private fun createCountryAdapter(): CountryAdapter {
        return CountryAdapter(hostActivity, countries)
    }

    private fun createYearsAdapter(): YearsAdapter {
        return YearsAdapter(hostActivity, years)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses first, then passes the chosen year's seriesUri, or null if no year is selected.
     */
    private fun onSubmitClick(view: View) {
        dismiss()
        onSubmit?.invoke(selectedYear?.seriesUri)

    }

    // ------------------------------------------------------------------
    //region Public methods
    // ------------------------------------------------------------------

    fun setOnCountrySelectedListener(onClick: (CountryItemBean?) -> Unit) {
        onCountrySelected = onClick
    }

    fun setOnSubmitListener(onClick: (String?) -> Unit) {
        onSubmit = onClick
    }

    /**
     * Replaces the countries, then highlights the one whose code matches selectedCountry, else the
     * first row. Only the highlight moves; selectedCountry is left as it was and the listener is
     * not called. If selectedCountry is null, an item whose code is null matches. An empty or null
     * list leaves nothing highlighted.
     */
    fun setCountries(list: List<CountryItemBean>?) {
        countries.clear()
        list?.let {
            countries.addAll(it)
        }
        countryAdapter.setNewData(countries)
        val selectBean = countries.firstOrNull { it.code == selectedCountry?.code }
        if (selectBean == null) {
            // 默认选中第一个
            countryAdapter.selectCountryAt(0)
        } else {
            val index = countries.indexOf(selectBean)
            countryAdapter.selectCountryAt(index)
        }
    }

    /**
     * Matches by seriesUri, and selectedYear is also updated so submit returns what is
     * highlighted. Example: for [A "a", B "b"], a selectedYear of "b" highlights index 1 and keeps
     * B. A selectedYear of "c" highlights A and makes A the selection. An empty list sets the
     * selection to null.
     */
    fun setYears(list: List<IllustrationItemBean>?) {
        years.clear()
        list?.let {
            years.addAll(it)
        }
        yearsAdapter.setNewData(years)
        val selectBean = years.firstOrNull { it.seriesUri == selectedYear?.seriesUri }
        if (selectBean == null) {
            // 默认选中第一个
            yearsAdapter.selectYearAt(0)
            selectedYear = years.getOrNull(0)
        } else {
            yearsAdapter.selectYearAt(years.indexOf(selectBean))
            selectedYear = selectBean
        }

    }

    //endregion

    private class CountryAdapter(
        context: AppCompatActivity,
        list: MutableList<CountryItemBean>
    ) : BaseSimpleAdapter<CountryItemBean, BaseViewHolder>(context, R.layout.item_country_or_years, list) {
        override fun convertItem(helper: BaseViewHolder, item: CountryItemBean) {
            val view = helper.getView<TextView>(R.id.itemText)
            view.text = item.name
            // Visibility of the background view follows isSelected; selected rows also get their
            // own text color and bold type.
            helper.setGone(R.id.itemTextBg, item.isSelected)
            if (item.isSelected) {
                view.setTextColor(Color.parseColor("#FF032E96"))
                view.setTypeface(null, Typeface.BOLD)
            } else {
                view.setTextColor(Color.parseColor("#FF040A23"))
                view.setTypeface(null, Typeface.NORMAL)
            }
        }

        /**
         * 选中指定国家
         */
        fun selectCountryAt(i: Int) {
            data.forEach {
                it.isSelected = false
            }

            data.getOrNull(i)?.isSelected = true
            notifyDataSetChanged()
        }

    }


    private class YearsAdapter(
        context: AppCompatActivity,
        list: MutableList<IllustrationItemBean>
    ) : BaseSimpleAdapter<IllustrationItemBean, BaseViewHolder>(context, R.layout.item_country_or_years, list) {
        /**
         * Same rendering as the country rows, but shows subTitle.
         */
        override fun convertItem(helper: BaseViewHolder, item: IllustrationItemBean) {
            val view = helper.getView<TextView>(R.id.itemText)
            view.text = item.subTitle
            helper.setGone(R.id.itemTextBg, item.isSelected)
            if (item.isSelected) {
                view.setTextColor(Color.parseColor("#FF032E96"))
                view.setTypeface(null, Typeface.BOLD)
            } else {
                view.setTextColor(Color.parseColor("#FF040A23"))
                view.setTypeface(null, Typeface.NORMAL)
            }
        }

        /**
         * 选中指定的年份
         */
        fun selectYearAt(i: Int) {
            data.forEach {
                it.isSelected = false
            }

            data.getOrNull(i)?.isSelected = true
            notifyDataSetChanged()
        }

    }

}
