/*
 * Shows a bottom dialog for picking a country from a searchable list, then returns the pick
 * through selectCallback and dismisses. allCountries holds the full list and filteredCountries
 * holds the matches for the current search text. The adapter shows one list or the other, and
 * onItemClick chooses which list to index with the same empty-query test, so both places must keep
 * the same rule. The initial country is passed to the adapter and scrolled to after layout.
 */
package com.meldelor.coin.client.dialog.batch

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.recognition.batch.UnmatchedSelectCountryAdapter
import com.meldelor.coin.client.bean.recognize.batch.UnmatchedCountryItemBean
import com.meldelor.coin.client.databinding.DialogUnmatchedSelectCountryBinding
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import java.util.Locale

/**
 * selectCallback receives null when the clicked position is outside the list currently shown.
 */
class UnmatchedSelectCountryDialog(
    private val mContext: AppCompatActivity,
    private val originalCountryList: List<UnmatchedCountryItemBean>,
    private val initialCountry: String?,
    private val selectCallback: (UnmatchedCountryItemBean?) -> Unit
) :
    BaseDialog(mContext) {

    private val binding by lazy {
        inflateBinding()
    }

    // 保存全部数据，用于过滤
    private val allCountries = ArrayList<UnmatchedCountryItemBean>()

    // 过滤后的数据
    private val filteredCountries = ArrayList<UnmatchedCountryItemBean>()
    /**
     * Assigned once in setupViews during init; the later safe calls only guard against the
     * nullable type.
     */
    private var adapter: UnmatchedSelectCountryAdapter? = null

    init {
        setContentView(binding.root)
        setGravityAndSize(Gravity.BOTTOM, 1f, 0.8f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        binding.ivClose.setOnSafeClick(onClick = ::dismissDialog)

        setupViews()
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun inflateBinding(): DialogUnmatchedSelectCountryBinding =
        DialogUnmatchedSelectCountryBinding.inflate(LayoutInflater.from(mContext))

    private fun setupViews() {

        // 保存全部数据
        allCountries.clear()
        // The elements are copied into the dialog's own list, so filtering never modifies
        // originalCountryList.
        allCountries.addAll(originalCountryList)

        binding.recyclerView.setLinearLayoutManager(mContext)

        // The adapter starts on the full list and receives initialCountry before it is attached to
        // the RecyclerView.
        adapter = UnmatchedSelectCountryAdapter(mContext, allCountries)
            .apply {
                setSelectedCountry(initialCountry)
            }
        adapter?.attachEmptyView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(::onItemClick)

        // 添加搜索功能
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is read from the EditText itself rather than from s, and null text
                // becomes an empty string.
                val query = binding.etSearch.text?.toString() ?: ""
                // Only a truly empty string shows everything; a single space is a non-empty query
                // and is filtered like any other text.
                if (ObjectUtils.isEmpty(query)) {
                    // 如果搜索内容为空，显示所有数据
                    adapter?.setNewData(allCountries)
                } else {
                    // 根据搜索内容过滤数据
                    filteredCountries.clear()
                    // Matching is a case-insensitive substring test using Locale.ROOT, so the
                    // result does not depend on the device language; for example, "AN" matches
                    // "Japan" and "France". Countries with a null countryName never match.
                    allCountries.forEach { country ->
                        if (country.countryName?.lowercase(Locale.ROOT)
                                ?.contains(query.lowercase(Locale.ROOT)) == true
                        ) {
                            filteredCountries.add(country)
                        }
                    }
                    // The same filteredCountries instance is cleared, refilled and handed over on
                    // every change, so the adapter always sees the latest matches.
                    adapter?.setNewData(filteredCountries)
                }
            }
        })

        // 如果有默认选中国家，滚动到对应位置
        scrollToSelectedCountry()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val query = binding.etSearch.text?.toString() ?: ""
        // With an empty query the adapter shows allCountries, otherwise filteredCountries, so the
        // position indexes the list that was clicked; getOrNull turns an out-of-range position
        // into a null selection.
        if (ObjectUtils.isEmpty(query)) {
            val selectData = allCountries.getOrNull(position)
            selectCallback(selectData)
            dismiss()
        } else {

            val selectData = filteredCountries.getOrNull(position)
            selectCallback(selectData)
            dismiss()
        }
    }

    // 滚动到选中的国家位置
    private fun scrollToSelectedCountry() {
        // The lookup compares the country field, not countryName, against initialCountry, and only
        // the first match is used; its position is valid because the full list is shown at setup.
        if (!initialCountry.isNullOrEmpty()) {
            var position = -1
            if (allCountries.isNotEmpty()) {
                var i = 0
                while (i < allCountries.size) {
                    if (allCountries[i].country == initialCountry) {
                        position = i
                        break
                    }
                    i++
                }
                if (position != -1) {
                    // 确保RecyclerView已经布局完成
                    binding.recyclerView.post {
                        scrollToPosition(position)
                    }
                }
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        // An offset of 0 places the item at the top of the visible area; with any other layout
        // manager nothing happens.
        if (binding.recyclerView.layoutManager is LinearLayoutManager) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
    }
}
