/*
 * Shows a fixed list of display languages in a RecyclerView, lets the user check exactly one, and
 * on Done applies that language and opens MainActivity. initData wires the Cancel and Done buttons
 * and calls loadCountryList, which fills the shared DataSource and decides which item starts
 * checked. The item binder registered in initView both reads and writes selectedCountry. Binding a
 * checked row records it, and tapping a row rechecks every item by countryType and refreshes the
 * list.
 */
package com.meldelor.coin.client.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CountryLanguageItemBean
import com.meldelor.coin.client.databinding.ActivityCountryLanguageSettingListBinding
import com.meldelor.coin.client.viewmodel.CountryLanguageSettingViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.language.LanguageUtil
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setRefreshEnabled

class CountryLanguageSettingActivity :
    BaseActivity<CountryLanguageSettingViewModel, ActivityCountryLanguageSettingListBinding>() {

    /**
     * Stays null until a checked row has been bound or a row has been tapped; while it is null,
     * Done does nothing.
     */
    private var selectedCountry: CountryLanguageItemBean? = null
    /**
     * The same list is filled by loadCountryList, read by the adapter and rewritten in place by
     * the row click handler, so every change needs a refreshAdapter call to show.
     */
    private var dataSource = DataSource()


    override fun initView() {
        setTranslucentViewSpan(binding.statusBarSpan)
        binding.rvLanguage.run {
            setLinearLayoutManagerWithOrientation(
                context = this@CountryLanguageSettingActivity,
                RecyclerView.VERTICAL
            )
            bindDataSource(dataSource)
            setRefreshEnabled(false)
            registerItemType(CountryLanguageItemBean::class.java,
                CountryItemViewHolder::class.java,
                R.layout.item_country_language_setting_layout,
                { holder ->
                    holder.parseData(holder.data)
                    // Recording the checked row at bind time lets the user confirm the preselected
                    // language with Done without tapping it first.
                    if (holder.data?.isChecked == true) {
                        selectedCountry = holder.data
                    }
                    holder.itemView.setOnSafeClick {
                        selectedCountry = holder.data
                        // The countryType values set in loadCountryList are unique, so exactly one
                        // item ends up checked; e.g. tapping the 日本語 row checks type 4 and
                        // unchecks the other eleven.
                        dataSource.getItems().forEachIndexed { index, any ->
                            if (any is CountryLanguageItemBean) {
                                if (any.countryType == holder.data?.countryType) {
                                    any.isChecked = true
                                } else {
                                    any.isChecked = false
                                }
                            }
                        }
                        // Rebinding redraws the check marks and reruns the bind-time check above,
                        // which sets selectedCountry again to the same item.
                        binding.rvLanguage.refreshAdapter()
                    }
                })
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(
            activity = this, topInset = false
        )
    }

    override fun initData() {
        binding.tvCancel.setOnSafeClick {
            finish()
        }
        binding.tvDone.setOnSafeClick {
            if (selectedCountry != null) {
                MultiLanguageUtil.getInstance()
                    .setLanguage(this, selectedCountry?.countryType ?: 0)
                MainActivity.start(this)
            }
        }
        loadCountryList()
    }

    private fun loadCountryList() {
        dataSource.clearItems()
        // A value of 0 is treated as "no saved choice" and triggers the locale fallback below.
        val defaultLanguageIndex: Int = MultiLanguageUtil.getInstance().savedLanguageIndex
        val realLocationAscii = LanguageUtil.getLocaleAscii()
        // Each item is checked only when its countryType equals the saved index; display order
        // differs from the countryType numbering, so items are matched by countryType rather than
        // by position.
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 1
            this.countryLanguage = "English"
            this.countryAscii = "en-US"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 4
            this.countryLanguage = "日本語"
            this.countryAscii = "ja-JP"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 5
            this.countryLanguage = "Deutsch"
            this.countryAscii = "de-DE"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 6
            this.countryLanguage = "Español"
            this.countryAscii = "es-ES"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 9
            this.countryLanguage = "Italiano"
            this.countryAscii = "it-IT"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 7
            this.countryLanguage = "Français"
            this.countryAscii = "fr-FR"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 8
            this.countryLanguage = "Português"
            this.countryAscii = "pt-PT"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 10
            this.countryLanguage = "Русский"
            this.countryAscii = "ru-RU"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 11
            this.countryLanguage = "한국어"
            this.countryAscii = "ko-KR"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 12
            this.countryLanguage = "हिन्दी"
            this.countryAscii = "hi-IN"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 3
            this.countryLanguage = "繁体中文"
            this.countryAscii = "zh-TW"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        dataSource.addItem(CountryLanguageItemBean().apply {
            this.countryType = 2
            this.countryLanguage = "简体中文"
            this.countryAscii = "zh-CN"
            this.isChecked = this.countryType == defaultLanguageIndex
        })
        // No saved language: check the item matching the device locale, else English
        if (defaultLanguageIndex == 0) {
            // Becomes true if any item matches the device locale, including the zh-HK special
            // case.
            var has = false
            dataSource.getItems().forEach {
                if (it is CountryLanguageItemBean) {
                    // This is an exact string comparison with LanguageUtil.getLocaleAscii(); e.g.
                    // "ko-KR" checks only the 한국어 row, while every non-matching row is explicitly
                    // unchecked.
                    if (it.countryAscii == realLocationAscii) {
                        has = true
                        it.isChecked = true
                    } else {
                        it.isChecked = false
                    }
                    // This runs after the else branch, so for a zh-HK device it overrides the
                    // false just set and checks the 繁体中文 row instead.
                    if (it.countryAscii == "zh-TW" && realLocationAscii == "zh-HK") {
                        has = true
                        it.isChecked = true
                    }
                }
            }
            // If nothing matched, e.g. a device locale of "nl-NL", all items are already unchecked
            // by the loop above and only English (countryType 1) is checked.
            if (!has) {
                dataSource.getItems().forEach {
                    if (it is CountryLanguageItemBean) {
                        if (it.countryType == 1) {
                            it.isChecked = true
                        }
                    }
                }
            }
        }
        // The adapter only sees the new items and check states after this refresh.
        binding.rvLanguage.refreshAdapter()
    }

    companion object {
        /**
         * When the context is null, nothing is started.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(context, CountryLanguageSettingActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    class CountryItemViewHolder(itemView: View) : ViewHolderX<CountryLanguageItemBean>(itemView) {
        /**
         * The name view is nullable, so a missing tvName only skips setting the text, while
         * ivChecked is expected to be present.
         */
        private val tvName: TextView? = itemView.findViewById(R.id.tvName)
        private val ivChecked: ImageView = itemView.findViewById(R.id.ivChecked)

        /**
         * The check icon uses GONE rather than INVISIBLE when unchecked, and a null bean hides the
         * icon and clears the name.
         */
        fun parseData(countryLanguageItemBean: CountryLanguageItemBean?) {
            if (countryLanguageItemBean?.isChecked == true) {
                ivChecked.visibility = View.VISIBLE
            } else {
                ivChecked.visibility = View.GONE
            }
            tvName?.text = countryLanguageItemBean?.countryLanguage
        }
    }
}
