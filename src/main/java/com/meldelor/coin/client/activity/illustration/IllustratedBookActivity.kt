/*
 * Shows a coin catalog book for one series, with a collapsing header over three tabbed pages.
 * initView reads the series URI from the launching intent and asks the view model for that series'
 * info. Each infoData emission rebuilds the tabs, fills the titles and stores the country code and
 * series URI. Tapping the subtitle loads a list for the stored country, and each firstPageData
 * emission fills and shows one reused country-and-year dialog. Submitting that dialog reloads info
 * for the chosen series, closing the loop.
 */
package com.meldelor.coin.client.activity.illustration

import com.meldelor.coin.lib.uikit.base.FancyTabWidget
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.BaseVp2PagerStateActivityAdapter
import com.meldelor.coin.client.bean.catalog.IllustrationInfoBean
import com.meldelor.coin.client.databinding.ActivityIllustratedBookBinding
import com.meldelor.coin.client.dialog.illustration.CountryAndYearsDialog
import com.meldelor.coin.client.fragment.illustration.IllustratedFragment
import com.meldelor.coin.client.viewmodel.illustration.IllustrationViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil

class IllustratedBookActivity : BaseActivity<IllustrationViewModel, ActivityIllustratedBookBinding>() {
    override fun initView() {
        // A missing extra gives null here, and the orEmpty call at the info request turns it into
        // a non-null argument.
        initialSeriesUri = intent?.getStringExtra("seriesUri")

        setTranslucentViewSpan(binding.viewStatus)
        binding.ivBack.setOnSafeClick { finish() }
        viewModel.loadIllustrationInfo(initialSeriesUri.orEmpty())
        // countryCode stays null until the first infoData emission arrives, so a tap before then
        // sends the orEmpty of null.
        binding.tvChoose.setOnSafeClick { viewModel.loadIllustrationList(true, countryCode.orEmpty()) }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarDark(this)
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    override fun initData() {
        viewModel.infoData.observe(this) { data ->
            initTabLayout(data)
            binding.clTitleView.visibility = View.VISIBLE
            binding.tvTitle.text = data?.title
            binding.tvChoose.visibility = View.VISIBLE
            binding.tvChoose.text = data?.subTitle

            binding.tvFloatTitle.text = data?.title
            countryCode = data?.countryCode
            currentSeriesUri = data?.seriesUri
        }
        viewModel.firstPageData.observe(this) { data ->
            if (countryDialog == null) {
                // The dialog is built once and reused; later pages only refresh its countries and
                // years. The initial year is found with firstOrNull, which gives null if no entry
                // matches currentSeriesUri.
                countryDialog = CountryAndYearsDialog(
                    this,
                    data.data?.defaultCountry,
                    data.data?.list?.firstOrNull { it.seriesUri == currentSeriesUri }
                )
            }
            countryDialog?.setCountries(data.data?.countryList)
            countryDialog?.setYears(data.data?.list)
            countryDialog?.show()
            // Picking a country reloads page one for its code, which emits firstPageData again and
            // refreshes this same dialog's countries and years.
            countryDialog?.setOnCountrySelectedListener { info ->
                viewModel.loadIllustrationList(true, info?.code.orEmpty())
            }
            // Submitting requests info for the chosen series, which returns through infoData and
            // rebuilds the tabs and titles.
            countryDialog?.setOnSubmitListener { seriesUri ->
                viewModel.loadIllustrationInfo(seriesUri.orEmpty())
            }
        }
    }

    private fun initTabLayout(bean: IllustrationInfoBean?) {
        // Each title is a label followed by its quantity in parentheses, with 0 when the bean or
        // its section is null. The list order fixes page positions 0, 1 and 2, which go to
        // IllustratedFragment.newInstance.
        val titles = arrayListOf(
            "${getString(R.string.Circulation)}(${bean?.circulation?.quantity ?: 0})",
            "${getString(R.string.Commemorative)}(${bean?.commemorative?.quantity ?: 0})",
            "${getString(R.string.Collection)}(${bean?.collector?.quantity ?: 0})"
        )
        val adapter = object : BaseVp2PagerStateActivityAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return IllustratedFragment.newInstance(position)
            }

            override fun getItemCount() = titles.size
        }

        val viewPager = binding.viewPager
        // A limit of 3 keeps all three pages alive while swiping between them.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = adapter
        binding.fancyTabBar.setTabMode(0)
        binding.fancyTabBar.setTextColors(Color.parseColor("#656979"), Color.parseColor("#040a23"))
        binding.fancyTabBar.setTextTypefaces(Typeface.NORMAL, Typeface.BOLD, true)
        binding.fancyTabBar.setUpWithViewPager2(viewPager, object : FancyTabWidget.ViewPager2PageTitleGenerator {
            override fun getPageTitle(position: Int): String? = titles[position]
        })
        // The collapsed height is the status bar height plus 44dp, so the floating title stays
        // below the status bar.
        binding.collapsingToolbarLayout.minimumHeight = StatusBarUtil.getStatusBarHeight(this) + dp(44)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var percentage = (-verticalOffset).toFloat() / appBarLayout.totalScrollRange // 始终保持正数，即滚动距离
            // The clamp keeps the derived alpha within 0..255.
            if (percentage > 1.0f) {
                percentage = 1.0f
            }

            // Only a fully collapsed bar switches to a light status bar and the dark back icon;
            // any partial collapse keeps the white icon.
            if (percentage == 1.0f) {
                // 白色
                StatusBarUtil.makeStatusBarLight(this)
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back)
                binding.viewStatus.setBackgroundColor(Color.WHITE)
                binding.tvFloatTitle.setBackgroundColor(Color.WHITE)
                binding.tvFloatTitle.setTextColor(Color.parseColor("#FF040A23"))
            } else {
                StatusBarUtil.makeStatusBarDark(this)
                binding.ivBack.setImageResource(R.drawable.base_ic_toolbar_back_white)
                // The value is truncated, so 0.5 gives 127, a half-opaque white behind the status
                // area and the floating title.
                val alpha = (percentage * 255).toInt()
                binding.viewStatus.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
                binding.tvFloatTitle.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
                binding.tvFloatTitle.setTextColor(ColorUtils.setAlphaComponent(Color.parseColor("#FF040A23"), alpha))
            }
        })
    }

    private var countryCode: String? = null
    /**
     * currentSeriesUri is read only when the dialog is first built, so later series changes do not
     * alter the dialog's initial year.
     */
    private var currentSeriesUri: String? = null
    private var initialSeriesUri: String? = null
    private var countryDialog: CountryAndYearsDialog? = null

    companion object {
        /**
         * The URI is stored under the key that initView reads, and a null URI is allowed.
         */
        fun start(context: AppCompatActivity, seriesUri: String?) {
            val intent = Intent(context, IllustratedBookActivity::class.java).apply {
                putExtra("seriesUri", seriesUri)
            }
            context.startActivity(intent)
        }
    }
}
