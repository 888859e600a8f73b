/*
 * Shows a bottom sheet for picking a country from a list grouped by initial. The list has a sticky
 * group header, a side index bar, a search box and an optional row of common-country chips.
 * parseCountry fills displayList and initials first, and the adapter, scroll listener, index bar
 * and text watcher then all read those lists. The index bar's visibility doubles as the mode flag:
 * visible means the adapter shows displayList, and hidden means it shows searchResults. The click
 * handler and scroll listener branch on that flag, and any pick, from a row or a chip, goes to
 * selectCallback and closes the dialog.
 */
package com.meldelor.coin.client.dialog.transaction

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.transaction.SelectCountryAdapter
import com.meldelor.coin.client.bean.transation.CountryIndexBean
import com.meldelor.coin.client.bean.transation.CountryItemBean
import com.meldelor.coin.client.databinding.DialogSelectCountryBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.lib.widgets.layout.IndexBar
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import java.util.Locale

/**
 * Takes the country list, the currently chosen country and a callback that receives the pick. The
 * chosen country is highlighted in both the list and the chips. A null countries list leaves the
 * list empty.
 */
class SelectCountryDialog(
    mContext: AppCompatActivity,
    private val countries: List<CountryItemBean>?,
    private val selectedCountry: CountryItemBean?,
    private val selectCallback: (CountryItemBean?) -> Unit
) : BaseDialog(mContext) {
    private val activity: AppCompatActivity
    private val binding: DialogSelectCountryBinding by lazy {
        DialogSelectCountryBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * Holds the distinct non-null initials in sorted order, one per index header, and feeds them
     * to the index bar.
     */
    private val initials = ArrayList<String?>()
    /**
     * Holds the sorted countries with a CountryIndexBean header before each initial group; its
     * positions are the adapter positions while not searching.
     */
    private val displayList = ArrayList<CountryItemBean>()
    private var adapter: SelectCountryAdapter?=null
    /**
     * Reused buffer of matches for the current search text, cleared on each non-empty change.
     */
    private val searchResults = ArrayList<CountryItemBean>()


    init {
        // Must be assigned before binding is first read on the next line, because the lazy binding
        // inflates from activity.
        activity = mContext
        setContentView(binding.getRoot())
        setGravityAndSize(Gravity.BOTTOM,1f,0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.ivClose.setOnSafeClick { v: View? -> dismiss() }
        initViews()
    }

    private fun initViews() {
        // Runs before the adapter is built, so the adapter and the index bar start from the filled
        // lists.
        parseCountry()
        binding.recyclerView.setLinearLayoutManager(activity)
        adapter = SelectCountryAdapter(activity, displayList)
        adapter?.setSelectedCountry(selectedCountry)
        binding.recyclerView.setAdapter(adapter)
        adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (binding.indexBar.visibility == View.VISIBLE) {
                val bean = displayList.getOrNull(position)
                // 200 marks a country item, index headers are not selectable
                if (bean?.itemType == 200) {
                    selectCallback.invoke(bean)
                    dismiss()
                }
            } else {
                val bean = searchResults.getOrNull(position)
                selectCallback.invoke(bean)
                dismiss()
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers the last first-visible position, so the header text and index bar only
            // update when it changes.
            var lastFirstVisiblePosition: Int = -1
            // Height of the sticky header, measured when a scroll state change occurs; it stays 0
            // until the first one, so no push-up happens before that.
            var indexHeight: Int = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (binding.indexBar.visibility != View.VISIBLE) {
                    return
                }
                indexHeight = binding.includeCountryIndex.getRoot().getMeasuredHeight()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (binding.indexBar.visibility != View.VISIBLE) {
                    return
                }
                val layoutManager = binding.recyclerView.getLayoutManager()
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val nextFirstVisiblePosition = firstVisibleItemPosition + 1
                    val view = layoutManager.findViewByPosition(nextFirstVisiblePosition)
                    // Push the sticky index header up while the next index header reaches it
                    if (view != null) {
                        // Example: with indexHeight 40 and the next header's top at 25, the sticky
                        // header moves to y = -15, so the incoming header seems to push it out;
                        // otherwise it snaps back to 0.
                        if (view.getTop() <= indexHeight && isIndexItem(nextFirstVisiblePosition)) {
                            binding.includeCountryIndex.getRoot()
                                .setY((view.top - indexHeight).toFloat())
                        } else {
                            binding.includeCountryIndex.root.y = 0f
                        }
                    }
                    // The initials of the first visible row, header or country, become the sticky
                    // label and the index bar's highlight.
                    if (lastFirstVisiblePosition != firstVisibleItemPosition) {
                        lastFirstVisiblePosition = firstVisibleItemPosition
                        binding.includeCountryIndex.tvCountryIndex.text =
                            displayList.getOrNull(lastFirstVisiblePosition)?.initials
                        binding.indexBar.setSelectedItem(
                            displayList.getOrNull(
                                lastFirstVisiblePosition
                            )?.initials
                        )
                    }
                }
            }

            private fun isIndexItem(position: Int): Boolean {
                val adapter = binding.recyclerView.getAdapter()
                // 100 is the view type of an index header
                return adapter?.getItemViewType(position) == 100
            }
        })

        setupIndexBar()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Filters displayList by a case-insensitive substring of the name, using Locale.ROOT
            // on both sides; "ger" matches both Germany and Nigeria. Hiding the index bar switches
            // the click handler and scroll listener into search mode, and clearing the text
            // restores the grouped list.
            override fun afterTextChanged(s: Editable?) {
                val str = binding.etSearch.text?.toString()?:""
                if (ObjectUtils.isEmpty(str)) {
                    adapter?.setNewData(displayList)
                    binding.indexBar.visibility = View.VISIBLE
                    binding.includeCountryIndex.getRoot().visibility = View.VISIBLE
                } else {
                    searchResults.clear()
                    for (country in displayList) {
                        if (country.name?.lowercase(Locale.ROOT)?.contains(str.lowercase(Locale.ROOT)) == true) {
                            searchResults.add(country)
                        }
                    }
                    adapter?.setNewData(searchResults)
                    binding.indexBar.visibility = View.GONE
                    binding.includeCountryIndex.getRoot().visibility = View.GONE
                }
            }
        })
    }

    private fun setupIndexBar() {
        // Only non-null initials reach the bar, matching the headers built in parseCountry.
        binding.indexBar.setIndexs(initials.filterNotNull().toTypedArray())
        binding.indexBar.setSelectedItem(selectedCountry?.initials)
        binding.indexBar.setOnIndexChangedListener(object : IndexBar.OnIndexChangedListener {
            override fun onIndexChanged(selectedItem: String?) {
                // The first match is the group's header, since parseCountry inserts it before that
                // group's countries, and scrolling with offset 0 pins it at the top. An initial
                // with no match leaves the list where it is.
                for (i in displayList.indices) {
                    val country = displayList[i]
                    if (selectedItem == country.initials) {
                        val layoutManager = binding.recyclerView.getLayoutManager()
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(i, 0)
                        }
                        return
                    }
                }
            }
        })
    }

    private fun parseCountry() {
        // Clearing first means a second call rebuilds the lists instead of appending to them.
        displayList.clear()
        initials.clear()
        // sortedBy puts countries with null initials first; they get no header and are not added
        // to initials. Example: initials A, A, B give [header A, A1, A2, header B, B1] and
        // initials [A, B].
        countries?.sortedBy { it.initials }?.let { sortedCountries ->
            var currentInitial: String? = null
            // An index header is inserted before the first country of each initial
            for (country in sortedCountries) {
                if (currentInitial != country.initials && country.initials != null) {
                    currentInitial = country.initials
                    val indexCountry =
                        CountryIndexBean(country.initials)
                    displayList.add(indexCountry)
                    initials.add(country.initials!!)
                }
                displayList.add(country)
            }
        }
    }

    /**
     * Returns this for chaining.
     */
    fun setTitles(title: String,searchHint : String) : SelectCountryDialog{
        binding.countrySelectedTitle.text = title
        binding.etSearch.hint = searchHint
        return this
    }


    /**
     * Shows the common-countries section only for a non-empty list and removes old chips first, so
     * repeated calls replace them. A chip is marked selected when its code equals the selected
     * country's code. Tapping a chip passes that country to selectCallback and dismisses.
     */
    fun setCommonCountries(list : List<CountryItemBean>? ) : SelectCountryDialog{
        binding.llCountryCommon.visibility = if (ObjectUtils.isNotEmpty(list)) View.VISIBLE else View.GONE
        binding.flowLayout.removeAllViews()
        list?.forEach {
            val isSelected = it.code == selectedCountry?.code

            // Here it is the forEach element, since the trailing lambda takes no parameter.
            addRegionChip(it.name ?:"", isSelected){
                selectCallback.invoke(it)
                dismiss()
            }
        }
       return this
    }


    private fun addRegionChip(name: String, isSelected: Boolean ,onItemClick : () -> Unit) {
        // Inflated without a parent, so explicit wrap-content layout params are supplied when
        // adding it to flowLayout.
        val chip = LayoutInflater.from(activity).inflate(R.layout.item_regions_list, null)
        val tvItemTitle: TextView = chip.findViewById(R.id.tvItemRegions)
        tvItemTitle.text  = name
        // The selected chip is flagged selected and drawn bold; the others use the default
        // typeface.
        tvItemTitle.isSelected = isSelected
        if (isSelected) {
            tvItemTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvItemTitle.typeface = Typeface.DEFAULT
        }

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.flowLayout.addView(chip, layoutParams)
        // Taps are taken on the title view, not on the inflated root.
        tvItemTitle.setOnClickListener {
            onItemClick.invoke()
        }
    }
}
