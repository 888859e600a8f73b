/*
 * Shows a list of app languages, lets the user pick one, and applies it before closing the screen.
 * loadCountryList fills the shared dataSource and marks one item checked from the saved index or
 * the device locale. The row binder and click handler keep selectedBean in step with that checked
 * item. The Done button and a native-ad message both read selectedBean to set the language,
 * refresh home data through reqInfo and finish. Alongside this, a coroutine polls for a native ad
 * and swaps the skeleton placeholder for the ad once one is ready.
 */
package com.meldelor.coin.client.activity.language

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.meldelor.app.core.httpx.HttpX
import com.meldelor.app.core.httpx.Service
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.CountryLanguageItemBean
import com.meldelor.coin.client.databinding.ActivityCountryLanguageSettingListV2Binding
import com.meldelor.coin.client.service.CoinService
import com.meldelor.coin.client.util.google.GoogleAdManager
import com.meldelor.coin.client.util.google.GoogleAdShowManager
import com.meldelor.coin.client.viewmodel.CountryLanguageSettingViewModel
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.language.LanguageUtil
import com.meldelor.coin.lib.util.language.MultiLanguageUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setRefreshEnabled
import com.meldelor.coin.recyclerviewx.ViewHolderX
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountryLanguageSettingActivityV2 : BaseActivity<CountryLanguageSettingViewModel, ActivityCountryLanguageSettingListV2Binding>() {

    companion object {
        /**
         * Does nothing when activity is null, because of the safe call.
         */
        fun launch(activity: AppCompatActivity?) {
            activity?.run {
                startActivity(Intent(this, CountryLanguageSettingActivityV2::class.java))
            }
        }

        /**
         * 刷新首页数据
         */
        private fun reqInfo() {
            // MainScope() is a fresh scope not tied to this activity, so the finish() that follows
            // reqInfo does not cancel the home-data request.
            Service(CoinService::class.java, MainScope())
                .setInitRetrofit { HttpX.syncRetrofit }
                .request { _, httpApi -> httpApi.getHomeIndex() }
                .setSkipWhen { false }
                .request()
        }
    }
    /**
     * Holds the language rows; loadCountryList refills it and the click handler edits its items'
     * isChecked flags in place.
     */
    private var dataSource: DataSource = DataSource()
    /**
     * Set whenever a checked row is bound or any row is clicked; stays null until then, and the
     * Done button does nothing while it is null.
     */
    private var selectedBean: CountryLanguageItemBean? = null

    override fun initView() {
        binding.statusBarSpan.`let` {
            setTranslucentViewSpan(it)
        }
        binding.rvLanguage.setLinearLayoutManagerWithOrientation(this, 1)
        binding.rvLanguage.bindDataSource(dataSource)
        binding.rvLanguage.setRefreshEnabled(false)
        // The bind callback picks up the preselected item, so selectedBean only gets its first
        // value once the checked row has been bound.
        binding.rvLanguage.registerItemType(CountryLanguageItemBean::class.java, CountryItemViewHolder::class.java, R.layout.item_country_language_setting_layout_v2) { holder ->
            holder.parseData(holder.data)
            if (holder.data?.isChecked == true)
                selectedBean = holder.data

            holder.itemView.setOnSafeClick {
                this.selectedBean = holder.data
                // Keeps exactly one item checked by matching countryType: clicking Deutsch (5)
                // sets isChecked true on that row and false on the other eleven.
                dataSource.getItems().forEach { item ->
                    if (item is CountryLanguageItemBean) {
                        item.isChecked = item.countryType == holder.data?.countryType
                    }
                }
                // Rebinding every row lets parseData restyle both the old and the new selection.
                binding.rvLanguage.refreshAdapter()
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        binding.ivDone.setOnSafeClick {
            selectedBean?.let {
                // An item with a null countryType falls back to 0.
                MultiLanguageUtil.getInstance().setLanguage(this@CountryLanguageSettingActivityV2, it.countryType ?: 0)
                reqInfo()
                finish()

                // Passing 0 for both animations closes the screen with no transition.
                overridePendingTransition(0, 0)
            }
        }

        loadCountryList()

        binding.skeletonLayout.showSkeleton()

        // 300 attempts with 1-second gaps keep polling for up to about 299 seconds; lifecycleScope
        // cancels the loop when the activity is destroyed.
        lifecycleScope.retryCheckAdBanner(300)

        AppReportManager.appReportVisit("12515")

        // Listen for native ad events of the language settings scene
        Messenger.getInstance().observe(this, 10049, object : Observer() {
            // Reacts only to bundles whose scene is "languageSettings"; any other scene is
            // ignored.
            override fun onReceive(bundle: Bundle) {
                val scene = bundle.getString("scene")
                if (scene == "languageSettings") {
                    // runCatching turns any failure in the view lookup into a null region instead
                    // of an exception.
                    val region = runCatching {
                        binding.nativeAdContainer.findViewById<TextView?>(R.id.ad_call_to_action)?.text?.toString()
                    }.getOrNull()

                    // With no selection yet, the language is set with 0.
                    MultiLanguageUtil.getInstance().setLanguage(context2, selectedBean?.countryType ?: 0)
                    reqInfo()

                    // Report with the ad's call-to-action text as region
                    AppReportManager.appReportClick(
                        "12516",
                        extendParams = mutableMapOf("region" to region)
                    )
                    
                    finish()

                    overridePendingTransition(0, 0)
                }
            }
        })
    }

    /**
     * Try to show native ad
     * @return the result of showing the ad view, or false if no ad is ready
     */
    private fun tryShowNativeAd(): Boolean {
        // The skeleton is hidden as soon as an ad is reported ready, even if showNativeAdView then
        // returns false; in that case the next polling attempt tries again.
        val shouldShowAd = GoogleAdManager.preloadNativeAd("languageSettings")
        if (shouldShowAd) {
            binding.skeletonLayout.hideSkeleton()
            return GoogleAdShowManager.showNativeAdView(
                this,
                binding.nativeAdContainer,
                "languageSettings"
            )
        }
        return false
    }

    /**
     * Retry ad banner check: poll every 1 second, up to retryCount times
     */
    private fun LifecycleCoroutineScope.retryCheckAdBanner(retryCount: Int) {
        launch {
            repeat(retryCount) { attempt ->
                val shouldShowAd = tryShowNativeAd()

                // A true result ends the whole launched coroutine, not just this repeat iteration.
                if (shouldShowAd) {
                    // Successfully showed ad, stop checking
                    return@launch
                }

                // Wait 1 second before next attempt (except for the last attempt)
                if (attempt < retryCount - 1) {
                    delay(1000)
                }
            }
        }
    }

    private fun loadCountryList() {
        // The list is rebuilt from scratch each call, so repeated calls do not duplicate rows.
        dataSource.clearItems()
        // Each item below is checked when this saved index equals its countryType, so at most one
        // item matches a saved index.
        val languageIdx = MultiLanguageUtil.getInstance().savedLanguageIndex
        val localTag = LanguageUtil.getLocaleAscii()

        // Rows are added in display order; countryType is the value passed to setLanguage and
        // compared with the saved index, not the row position.
        CountryLanguageItemBean().apply {
            countryType = 1
            countryLanguage = "English"
            countryAscii = "en-US"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 4
            countryLanguage = "日本語"
            countryAscii = "ja-JP"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 5
            countryLanguage = "Deutsch"
            countryAscii = "de-DE"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }


        CountryLanguageItemBean().apply {
            countryType = 6
            countryLanguage = "Español"
            countryAscii = "es-ES"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 9
            countryLanguage = "Italiano"
            countryAscii = "it-IT"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 7
            countryLanguage = "Français"
            countryAscii = "fr-FR"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 8
            countryLanguage = "Português"
            countryAscii = "pt-PT"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 10
            countryLanguage = "Русский"
            countryAscii = "ru-RU"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 11
            countryLanguage = "한국어"
            countryAscii = "ko-KR"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 12
            countryLanguage = "हिन्दी"
            countryAscii = "hi-IN"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 3
            countryLanguage = "繁体中文"
            countryAscii = "zh-TW"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        CountryLanguageItemBean().apply {
            countryType = 2
            countryLanguage = "简体中文"
            countryAscii = "zh-CN"
            isChecked = languageIdx == this.countryType
        }.`let` {
            dataSource.addItem(it)
        }

        // No saved language: select the one matching the device tag, else English
        if (languageIdx == 0) {
            var isSelectedChanged = false
            dataSource.getItems().forEach {
                if (it is CountryLanguageItemBean) {
                    if (it.countryAscii == localTag) {
                        it.isChecked = true
                        isSelectedChanged = true
                    } else {
                        it.isChecked = false
                    }

                    // This runs after the if/else, so it overrides the false just given to zh-TW:
                    // a "zh-HK" device selects 繁体中文.
                    if (it.countryAscii == "zh-TW" && localTag == "zh-HK") {
                        it.isChecked = true
                        isSelectedChanged = true
                    }
                }
            }

            // Without this fallback, an unmatched device tag would leave no row checked and no
            // selectedBean.
            if(!isSelectedChanged) {
                dataSource.getItems().forEach {
                    if (it is CountryLanguageItemBean) {
                        if (it.countryType == 1) {
                            it.isChecked = true
                        }
                    }
                }
            }
        }
        // Move the selected language to the top
        runCatching {
            // If no item is checked, for example because a saved index matches no countryType, the
            // index is -1 and the order stays unchanged.
            val selectedIndex = dataSource.getItems().indexOfFirst { (it as? CountryLanguageItemBean)?.isChecked == true }
            if (selectedIndex >= 0) {
                // Example: a saved index of 5 finds Deutsch at position 2, which moves to position
                // 0, and the other rows keep their relative order.
                val removedItem = dataSource.getAllItems().removeAt(selectedIndex)
                dataSource.getAllItems().add(0, removedItem)
            }
        }
        // Called after every reorder so the view shows the new item positions.
        binding.rvLanguage.refreshAdapter()
    }

    /**
     * Binds one language row; the activity's bind callback calls parseData with the holder's own
     * data.
     */
    class CountryItemViewHolder(itemView: View) : ViewHolderX<CountryLanguageItemBean>(itemView) {
        private val tvName = itemView.findViewById<TextView?>(R.id.tvName)

        fun parseData(bean: CountryLanguageItemBean?) {
            // Uses the selected state plus a bold typeface for the checked row, and the default
            // typeface for every other row. A null bean counts as unchecked.
            tvName?.isSelected = bean?.isChecked == true
            tvName?.setText(bean?.countryLanguage)
            if (bean?.isChecked == true) {
                tvName?.typeface = Typeface.DEFAULT_BOLD
            } else {
                tvName?.typeface = Typeface.DEFAULT
            }
        }
    }
}
