/*
 * Shows a purchase screen for appraisal products, split into an official grid and an expert list,
 * and buys the chosen product through Google Play in-app billing. initView reads the preselected
 * item from the intent and builds the banners and both lists. initData observes the ViewModel's
 * product and purchase-result LiveData, then requests the products. bindProductData fills the
 * lists and picks the first selection, and the click handlers keep selectedItem and the bottom
 * price bar in step. A pay click registers billingListener on the shared GoogleBillingUtil
 * singleton before launching. The purchase is passed to the ViewModel, and its result closes the
 * screen and broadcasts to any other open instance, while closing or going back may first show a
 * retention dialog once per day.
 */
package com.meldelor.coin.client.activity.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.banner.BannerCommentAdapter
import com.meldelor.coin.client.adapter.pay.CoinExpertAdapter
import com.meldelor.coin.client.adapter.pay.CoinOfficialAdapter
import com.meldelor.coin.client.bean.appraiser.RealPersonProductArr
import com.meldelor.coin.client.bean.appraiser.RealPersonProductBean
import com.meldelor.coin.client.bean.appraiser.RealPersonProductItemBean
import com.meldelor.coin.client.bean.pay.GoogleProductBuyBean
import com.meldelor.coin.client.databinding.ActivityCoinRecognitionOpenVipLayoutBinding
import com.meldelor.coin.client.dialog.pay.RealAppraisalTimesDialog
import com.meldelor.coin.client.dialog.recognition.RealPersonRetentionDialog
import com.meldelor.coin.client.util.ReportManager
import com.meldelor.coin.client.viewmodel.pay.CoinPayViewModel
import com.meldelor.coin.extensions.dpToPx
import com.youth.banner.config.IndicatorConfig
import com.meldelor.coin.extensions.gone
import com.meldelor.coin.extensions.pxToDp
import com.meldelor.coin.extensions.setMargins
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.visible
import com.meldelor.coin.imageloader.loadResourceNoMemoryCache
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.pay.GoogleBillingUtil
import com.meldelor.coin.lib.google.pay.GooglePriceFormatUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.ContextHolder
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.widgets.banner.OnPageChangeListener
import com.meldelor.coin.lib.widgets.banner.adapter.BannerImageAdapter
import com.meldelor.coin.lib.widgets.banner.adapter.BannerImageHolder
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setGridLayoutManagerWithOrientation
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import java.util.Date
import org.json.JSONObject

/**
 * Page state lives in the four nullable fields below, written by the selection, binding and
 * billing callbacks and read when paying or closing.
 */
class CoinRecognitionOpenVipActivity : BaseActivity<CoinPayViewModel, ActivityCoinRecognitionOpenVipLayoutBinding>() {

    /**
     * Item passed in through start(); it drives the initial highlight in bindProductData and, when
     * non-null, becomes selectedItem there.
     */
    private var initialItem: RealPersonProductItemBean? = null
    /**
     * Current choice; updateBottomPrice reads its first product entry, and its appraiserId is sent
     * to billing as the account id and added to the purchase-click report.
     */
    private var selectedItem: RealPersonProductItemBean? = null
    /**
     * Last non-null product response; only the retention check reads it, so before data arrives no
     * retention dialog can appear.
     */
    private var productBean: RealPersonProductBean? = null
    /**
     * Set when Play reports a purchase, before the ViewModel answers; handlePaySuccess takes the
     * productId for reporting from its JSON.
     */
    private var purchase: Purchase? = null

    /**
     * One listener instance per activity, set on the GoogleBillingUtil singleton before every
     * launch and cleared in onDestroy.
     */
    private val billingListener by lazy {
        object : GoogleBillingUtil.SimpleOnOnGoogleBillingListener {

            override fun getProductType() = "inapp"

            override fun getActivity(): AppCompatActivity = context2

            /**
             * Null while nothing is selected.
             */
            override fun getAccountId(): String? = selectedItem?.appraiserId

            override fun onInAppPurchased(purchase: Purchase) {
                this@CoinRecognitionOpenVipActivity.purchase = purchase
                // The outcome comes back through googleProductBuyLiveData and is handled by
                // handlePaySuccess.
                viewModel.googleProductBuy(purchase, "1")
            }
        }
    }

    // === Adapter === //
    private val officialItems = arrayListOf<RealPersonProductItemBean?>()
    /**
     * Both adapters are built over the same lists that bindProductData clears and refills, so
     * positions in click callbacks index straight into officialItems and expertItems.
     */
    private val officialAdapter by lazy { CoinOfficialAdapter(this, officialItems) }
    private val expertItems = arrayListOf<RealPersonProductItemBean?>()
    private val expertAdapter by lazy { CoinExpertAdapter(this, expertItems) }
    /**
     * Created once and reused; its pay listener is set again on each open, so it always calls the
     * current startPurchase.
     */
    private val timesDialog by lazy { RealAppraisalTimesDialog(this) }

    override fun initView() {
        intent?.extras?.apply {
            // The key must match the one written in start().
            initialItem = getParcelable<RealPersonProductItemBean>("realPersonProductItemBean")
        }

        AppReportManager.appReportClick("1023", sourceId)

        binding.icBack.setOnSafeClick { onCloseClick(it) }
        binding.bottomView.setPayClickCallback { onPayClick(it) }

        // Indicator margins are derived from it: on a 1080 px wide screen the sides get 216 px and
        // the bottom 108 px, turned into dp here and back into px by indicatorMargins.
        val screenWidth = ScreenUtils.getAppScreenWidth()

        // Four pages, matching the four positions handled in onPageSelected.
        val list = arrayListOf(
            R.drawable.ic_vip_banner_img_1,
            R.drawable.ic_vip_banner_img_2,
            R.drawable.ic_vip_banner_img_3,
            R.drawable.ic_vip_banner_img_4
        )
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(list) {
            override fun onBindView(holder: BannerImageHolder?, data: Int, position: Int, size: Int) {
                // A failed image load is swallowed so one bad page cannot crash the banner.
                runCatching {
                    holder?.imageView?.loadResourceNoMemoryCache(data)
                }
            }

        })
            .addBannerLifecycleObserver(this)
            .isAutoLoop(false)
            .setIndicatorMargins(
                indicatorMargins(
                    (screenWidth * 0.2f).pxToDp(),
                    (screenWidth * 0.1f).pxToDp()
                )
            )
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Shows the flag image, title and price caption for the visible page; a position
                // outside 0 to 3 leaves the previous caption.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            binding.ivBannerSelectFlag
                                .setImageResource(R.drawable.ic_vip_banner_img_select_1)
                            binding.tvBannerSelectTitle.text = "1804 Draped Bust Dollar"
                            binding.tvBannerSelectPrice.text = "$4,140,000"
                        }
                        1 -> {
                            binding.ivBannerSelectFlag
                                .setImageResource(R.drawable.ic_vip_banner_img_select_2)
                            binding.tvBannerSelectTitle.text = "1833 Classic Head Half Cent"
                            binding.tvBannerSelectPrice.text = "$47,535"
                        }
                        2 -> {
                            binding.ivBannerSelectFlag
                                .setImageResource(R.drawable.ic_vip_banner_img_select_3)
                            binding.tvBannerSelectTitle.text = "1859 India Head Cent"
                            binding.tvBannerSelectPrice.text = "$48,916"
                        }
                        3 -> {
                            binding.ivBannerSelectFlag
                                .setImageResource(R.drawable.ic_vip_banner_img_select_4)
                            binding.tvBannerSelectTitle.text = "1913 Liberty Head Nickel"
                            binding.tvBannerSelectPrice.text = "$4,560,000"
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        // The comment banner advances every 8000 ms, that is 8 seconds.
        binding.bannerComment.setAdapter(BannerCommentAdapter(context2))
            .addBannerLifecycleObserver(this)
            .setLoopTime(8000)
            .setIndicatorMargins(indicatorMargins(14, 12))

        // === 初始化官方推荐列表 === //
        binding.payContentRv.apply {
            setGridLayoutManagerWithOrientation(context2, 2, 1)
            setHasFixedSize(true)
            adapter = officialAdapter
            // Adds 8 dp spacing between cells of the two-column grid.
            addItemDecoration(
                RvGridSpacingItemDecoration(2, 8.dpToPx(), 8.dpToPx(), false)
            )
        }

        // === 初始化专家鉴定列表 === //
        binding.payContentExpertRv.apply {
            setLinearLayoutManager(context2)
            setHasFixedSize(true)
            adapter = expertAdapter
            addItemDecoration(
                RvDividerItemDecoration(
                    12.dpToPx(), 0
                )
            )
        }
        // Selecting an official item clears any expert highlight and hides the expert tip. If the
        // item holds more than one product entry, for example 3, the times dialog opens; a null
        // entry list counts as 1, so no dialog appears.
        officialAdapter.setOnItemClickListener { _, _, position ->
            expertAdapter.clearSelection()
            officialAdapter.selectPosition(position)
            selectedItem = officialItems.getOrNull(position)
            updateBottomPrice()
            binding.payExpertTip.gone()
            val item = officialItems.getOrNull(position)
            val data = item?.realPersonProductArr
            val isShowDialog = (data?.size ?: 1) > 1
            if (isShowDialog) {
                timesDialog.show()
                timesDialog.setProducts(data)
                // The product chosen in the dialog is bought directly, not the one shown in the
                // bottom bar.
                timesDialog.setOnPayListener {
                    // 这里可以直接用该产品 productId 调用支付
                    startPurchase(it)
                }
            }
        }
        // Row click, selection and detail click all lead to the same selectExpertItem path.
        expertAdapter.setOnItemClickListener { adapter, view, position ->
            onExpertItemClick(adapter, view, position)
        }
        expertAdapter.setOnItemSelected {
            selectExpertItem(it)
        }
        expertAdapter.setOnDetailClick {
            selectExpertItem(it)
        }
        binding.payExpertTv.text = String.format(
            getString(R.string.Results_within_),
            getString(R.string._7_days)
        )
        // Expands the expert section for good; bindProductData decides whether it starts
        // collapsed.
        binding.payMoreTv.setOnSafeClick {
            binding.payExpertTitleContainer.visible()
            binding.payContentExpertRv.visible()
            binding.payMoreTv.gone()
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        // Keeps the back button below the status bar, with 10 dp extra top spacing.
        binding.icBack.setMargins(
            4.dpToPx(),
            StatusBarUtil.getStatusBarHeight(this) + 10.dpToPx(),
            0,
            0
        )
        EdgeToEdgeUtil.applyToActivity(this, true)
    }

    /**
     * Every way of closing, including after a purchase or a Messenger event, uses this exit
     * animation, which pairs with the enter animation set in start().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    override fun initData() {
        // Observers are registered before the request below so its response is delivered to them.
        viewModel.googleProductBuyLiveData.observe(this) { data ->
            handlePaySuccess(data)
        }
        viewModel.realPersonProductLiveData.observe(this) { data ->
            bindProductData(data)
        }
        viewModel.getRealPersonDelivery()
        // Listens for the same event id that handlePaySuccess dispatches, so other open instances
        // of this screen close after a purchase; the isFinishing check avoids finishing one that
        // is already closing.
        Messenger.getInstance().observe(this, 10002, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                if (!isFinishing) finish()
            }
        })
    }

    /**
     * 处理支付成功后的回调逻辑
     * @param data 支付成功返回的数据
     */
    private fun handlePaySuccess(data: GoogleProductBuyBean?) {
        // Empty string when no purchase was stored or its JSON has no productId field.
        val productId = purchase?.originalJson?.let { JSONObject(it).optString("productId") } ?: ""
        AppReportManager.appReportOther(
            "12525",
            sourceId,
            extendParams = mutableMapOf("orderId" to data?.orderId, "productId" to productId)
        )
        // Notifies the Messenger observers of this id, including the one registered in initData.
        Messenger.getInstance().dispatch(10002, Bundle())
        FancyToast.showIconToast(
            ContextHolder.getApplication(),
            R.drawable.ic_toast_success,
            data?.msg
        )
        finish()
    }

    /**
     * 设置 ViewModel 返回的商品数据
     */
    private fun bindProductData(data: RealPersonProductBean?) {
        // A null response is ignored and the current lists stay.
        if (data == null) return
        productBean = data
        binding.bottomView.visible()
        binding.payContentRv.visible()
        binding.payOfficialTitleContainer.visible()
        // Lists are rebuilt, never appended, so a repeated response does not duplicate rows;
        // official order is express entries followed by standard entries.
        officialItems.clear()
        expertItems.clear()
        data.express?.let { officialItems += it }
        data.standard?.let { officialItems += it }
        data.expert?.let { expertItems += it }

        expertAdapter.setNewData(expertItems)
        officialAdapter.setNewData(officialItems)
        // Highlight priority uses equality with initialItem: the expert list first, then the
        // official list, else official position 0. With no initialItem both lookups give -1 and
        // position 0 is highlighted.
        val initialIndexInExpert = expertItems.indexOf(initialItem)
        if (initialIndexInExpert == -1) {
            val initialIndexInOfficial = officialItems.indexOf(initialItem)
            val initialSelectedIndex = if (initialIndexInOfficial == -1) 0 else initialIndexInOfficial
            officialAdapter.selectPosition(initialSelectedIndex)
        } else {
            expertAdapter.selectPosition(initialIndexInExpert)
            binding.payExpertTip.visible()
        }
        // When initialItem is not found in either list it still becomes selectedItem, even though
        // the highlight falls back to position 0.
        selectedItem = initialItem ?: officialItems.getOrNull(0)
        updateBottomPrice()
        // Only an explicit true collapses the expert section behind the "more" button; false or
        // null shows it at once.
        val isShowMore = data.showExpand == true
        if (isShowMore) {
            binding.payMoreTv.visible()
            binding.payExpertTitleContainer.gone()
            binding.payContentExpertRv.gone()
        } else {
            binding.payMoreTv.gone()
            binding.payExpertTitleContainer.visible()
            binding.payContentExpertRv.visible()
        }
    }

    /**
     * 选择专家鉴定项目
     */
    private fun selectExpertItem(position: Int) {
        officialAdapter.clearSelection()
        expertAdapter.selectPosition(position)
        selectedItem = expertItems.getOrNull(position)
        updateBottomPrice()
        binding.payExpertTip.visible()
    }

    /**
     * 更新底部支付按钮的价格
     */
    private fun updateBottomPrice() {
        // Only the first product entry is used. The button first gets the server text, unit +
        // unitPrice (e.g. "$" and "9.99" give "$9.99"), then the Play-formatted price if
        // GooglePriceFormatUtil already holds one for that id.
        selectedItem?.realPersonProductArr?.firstOrNull()?.let {
            binding.bottomView.setPayBtnText(it.unit + it.unitPrice)
            binding.bottomView.setProductId(it.productId)

            val productInfo = GooglePriceFormatUtil.getPriceBean(it.productId)
            val priceText = productInfo?.inAppPrice?.formattedPrice
            if (ObjectUtils.isNotEmpty(priceText)) {
                binding.bottomView.setPayBtnText(priceText)
                binding.bottomView.setProductId(it.productId)
            }
        }
    }

    /**
     * The adapter and view arguments are unused; only the position matters.
     */
    private fun onExpertItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectExpertItem(position)
    }

    /**
     * 关闭弹窗
     */
    private fun onCloseClick(v: View?) {
        // The click is reported first; the page closes only when no retention dialog was shown.
        ReportManager.reportClick("subscriptions", "closeBtn", "close")
        if (showRetentionDialogIfNeeded()) {
            return
        }
        finish()
    }

    /**
     * 开始 Google 支付
     */
    private fun startPurchase(productId: String?) {
        // Null or empty ids do nothing. Otherwise it reports the click, then registers the
        // listener before launching so the purchase callback reaches this activity.
        if (ObjectUtils.isNotEmpty(productId)) {
            AppReportManager.appReportClick(
                "1025",
                sourceId = sourceId,
                extendParams = mutableMapOf("productId" to productId, "appraiserId" to selectedItem?.appraiserId)
            )
            GoogleBillingUtil.getInstance().setListener(billingListener)
            GoogleBillingUtil.getInstance().launchPurchaseById(productId)
        }
    }

    private fun onPayClick(productId: String?) {
        // A null id becomes an empty one, which startPurchase ignores.
        startPurchase(productId.orEmpty())
    }

    /**
     * 展示挽留弹窗
     */
    private fun showRetentionDialogIfNeeded(): Boolean {
        // Once-per-day rule: today's formatted date is compared with the stored one. The dialog
        // needs openRetention "1" and a first discounted entry; returns true when shown so the
        // caller stays on the page.
        val todayTime = TimeUtil.formatDate(Date())
        val preferences = LocalStore.getDefault()
        val lastShowTime = preferences.getString(
            "sp_retention_dialog_show_time",
            ""
        )

        val retentionItem = productBean?.standardDiscountedArr?.getOrNull(0)
        if (productBean?.openRetention == "1" && retentionItem != null && todayTime != lastShowTime) {
            // The date is stored before the dialog appears, so a second close or back press the
            // same day goes straight through even if the dialog was only dismissed.
            LocalStore.getDefault().putString("sp_retention_dialog_show_time", todayTime!!)
            RealPersonRetentionDialog(context2, retentionItem) {
                onRetentionConfirm(retentionItem)
            }.show()
            return true
        }
        return false
    }

    /**
     * 点击挽留弹窗按钮，支付该套餐
     */
    private fun onRetentionConfirm(item: RealPersonProductArr?) {
        // Launches billing directly, without the click report that startPurchase sends.
        if (ObjectUtils.isNotEmpty(item?.productId)) {
            GoogleBillingUtil.getInstance().setListener(billingListener)
            GoogleBillingUtil.getInstance().launchPurchaseById(item?.productId)
        }
    }

    /**
     * 初始化接收系统返回事件
     */
    override fun onBackPressed() {
        // Same retention rule as the close button, without the close report.
        if (showRetentionDialogIfNeeded()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity's listener from the singleton so later billing callbacks do
        // not reach a destroyed screen.
        GoogleBillingUtil.getInstance().setListener(null)
    }

    companion object {
        /**
         * 启动该页面
         * @param context 上下文
         * @param bean 当前选中的产品
         */
        fun start(
            context: Context?,
            bean: RealPersonProductItemBean? = null
        ) {
            // A null context starts nothing; the enter animation below is applied only when the
            // caller is an AppCompatActivity.
            context?.run {
                val intent = Intent(context, CoinRecognitionOpenVipActivity::class.java)
                val bundle = Bundle().apply {
                    putParcelable("realPersonProductItemBean", bean)
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
            (context as? AppCompatActivity)?.overridePendingTransition(R.anim.dialog_enter, 0)
        }
    }


    /**
     * Indicator margins given in dp: the first value on both sides, the second at the bottom.
     */
    private fun indicatorMargins(horizontalDp: Int, bottomDp: Int): IndicatorConfig.Margins {
        // The top margin is always 0; for example (14, 12) gives 14 dp left and right and 12 dp
        // bottom, each converted to px.
        return IndicatorConfig.Margins(horizontalDp.dpToPx(), 0, horizontalDp.dpToPx(), bottomDp.dpToPx())
    }
}
