/*
 * Runs the screen where a logged-in user lists an item for sale, collecting up to nine photos, a
 * type, attributes, price, postage, country and optional global shipping, then posting them
 * through PublishProductsViewModel. Photos live in imageDataSource, and each picked photo is
 * uploaded. Each finished upload may start automatic recognition once slots 0 and 1 have URLs, and
 * the result can be copied into the title and attribute views. Intent extras and LiveData
 * observers can refill the form from an existing item, a draft bean or sell info. Submission
 * passes validation, the agreement check and a pending-upload check before goodsManageCreate.
 */
package com.meldelor.coin.client.activity.transaction.products

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.beldevik.aiscanbase.tflite.DetectManager
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.PublishGuideWebActivity
import com.meldelor.coin.client.adapter.applyservice.ProductsFileViewHolder
import com.meldelor.coin.client.bean.collect.SellCoinInfoBean
import com.meldelor.coin.client.bean.community.ThreadAddBean
import com.meldelor.coin.client.bean.community.ThreadParamConfBean
import com.meldelor.coin.client.bean.community.ThreadRecognitionInfoBean
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.bean.resource.ResourceBitsBean
import com.meldelor.coin.client.bean.transation.CountryDataBean
import com.meldelor.coin.client.bean.transation.CountryItemBean
import com.meldelor.coin.client.bean.transation.GoodsManageDetailBean
import com.meldelor.coin.client.databinding.ActivityPublishProductsBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.transaction.GlobalFreightDialog
import com.meldelor.coin.client.dialog.transaction.ProductsSellPriceDialog
import com.meldelor.coin.client.dialog.transaction.SelectCountryDialog
import com.meldelor.coin.client.dialog.transaction.SellCoinGuideDialog
import com.meldelor.coin.client.fragment.transaction.TransactionMainFragment
import com.meldelor.coin.client.util.detect.CoinRecognitionUtil
import com.meldelor.coin.client.util.transaction.ViewUtils
import com.meldelor.coin.client.util.transaction.animateTextColor
import com.meldelor.coin.client.util.transaction.shakeHorizontally
import com.meldelor.coin.client.viewmodel.ResourceBitsViewModel
import com.meldelor.coin.client.viewmodel.collect.CollectToSellViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.PublishProductsViewModel
import com.meldelor.coin.client.widgets.transaction.ProductsCoinAttrInfoView
import com.meldelor.coin.client.widgets.transaction.ProductsNoteAttrInfoView
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.postDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.extensions.strToDoubleOrZero
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.localstore.LocalStore
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.permission.WPTPermission
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.TimeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.util.file.FileUtil
import com.meldelor.coin.lib.util.file.SaveImageUtil
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.widgets.alt.FSAltClickAbleSpan
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.notifyItemMoved
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections
import java.util.Date

/**
 * Form state is split between the views in binding and the private fields below. Submit, draft
 * save and back handling read both, and some fields are mirrored into views, for example salePrice
 * into etSalePrice by updatePriceAndShipping.
 */
class PublishProductsActivity:
    BaseActivity<PublishProductsViewModel, ActivityPublishProductsBinding>() {

    companion object {

        /**
         * Opens the screen only for a logged-in user, passing every argument as an extra under its
         * own name; initView reads them back by the same keys. Otherwise it starts Google sign-in
         * and shows a toast only on failure, so a successful sign-in does not open the page from
         * here. A null activity does nothing.
         */
        fun startActivity(
            activity: AppCompatActivity?,
            uri:String? = null,
            imgList:ArrayList<String>? = null,
            uniqUri:String? = null,
            appraiseUri:String? = null,
            fromPostRelist:Boolean = false,
            draftDataBean: GoodsManageDetailBean? = null,
            internationalPostage: Boolean = false,
        ) {
            if(activity == null) return
            if(LoginUtil.isLoggedIn()) {
                val intent = Intent(activity, PublishProductsActivity::class.java)
                intent.putExtra("uri", uri)
                intent.putExtra("imgList", imgList)
                intent.putExtra("uniqUri", uniqUri)
                intent.putExtra("appraiseUri",appraiseUri)
                intent.putExtra("fromPostRelist",fromPostRelist)
                intent.putExtra("draftDataBean",draftDataBean)
                intent.putExtra("internationalPostage",internationalPostage)
                activity.startActivity(intent)
            }else{
                GoogleLoginUtil(activity).signIn { success ->
                    if (!success) {
                        FancyToast.show(activity, activity.getString(R.string.login_failed))
                    }
                }
            }
        }
    }

    /**
     * Price and postage chosen in ProductsSellPriceDialog or taken from a loaded item; submit
     * sends "0" for either when it is empty.
     */
    private var salePrice: String? = null
    private var postage: String? = null
    /**
     * Parameter config from the view model. The coin and note attribute views pull it through
     * their listeners, so it stays null until the threadParamConf observer delivers a non-null
     * value.
     */
    private var threadParamConf: ThreadParamConfBean? = null
    /**
     * The selected category radio. getCategory, attribute visibility and the submit and draft
     * branches compare it against binding.rbCoin, rbNote and rbOther.
     */
    private var selectedTypeRadio: RadioButton? = null
    /**
     * Last successful recognition. It supplies coinId on submit, the max sale price for the price
     * dialog and the values copied by onRecognitionTitleClick.
     */
    private var recognitionInfo: ThreadRecognitionInfoBean? = null
    private var identUri: String? = null
    private var appraiseUri: String? = null
    /**
     * Country shown in chooseCountry; its code is sent as countryCode on submit and in the saved
     * draft.
     */
    private var selectedCountry: CountryItemBean? = null
    /**
     * Raw global freight value from GlobalFreightDialog or the loaded item, kept so that turning
     * globalSwitch off and on again restores it into the field.
     */
    private var globalFreightValue: String? = null

    /**
     * Item bean from the intent or from getGoodsManageDetail; fromDraft is set only when it came
     * from the intent. onCountryDataLoaded reads its countryCode to choose the country.
     */
    private var draftBean: GoodsManageDetailBean? = null
    private var fromDraft = false

    private val collectViewModel: CollectToSellViewModel by lazy {
        ViewModelProvider(this)[CollectToSellViewModel::class.java]
    }

    private var fromPostRelist:Boolean ?= false

    private val resourceBitsViewModel: ResourceBitsViewModel by lazy {
        ViewModelProvider(this)[ResourceBitsViewModel::class.java]
    }

    /**
     * Filled by onCountryDataLoaded; the country button does nothing while countryList is empty.
     */
    private val countryList = mutableListOf<CountryItemBean>()
    private val hotCountryList = mutableListOf<CountryItemBean>()
    /**
     * When true, onDraftLoaded switches global shipping on and scrolls to the freight field, then
     * sets it to false so this happens once.
     */
    private var internationalPostage: Boolean? = false

    /**
     * A non-empty uri means an existing item. initData loads it, the price dialog and
     * goodsManageCreate receive it, and on success the detail page opens without the daily success
     * dialog.
     */
    private var uri: String? = null
    /**
     * Filled from recognition or the loaded item, set to empty strings by a failed recognition,
     * and sent as they are on submit and in the draft.
     */
    private var coinGrade: String? = null
    private var currencyNumber: String? = null
    private var recognitionUniqUri: String? = null

    /**
     * Image slots in display order. Slots 0 and 1 feed recognition and detection, slots 0 to 2 are
     * never removed or dragged, and the slot-growing logic stops at nine.
     */
    internal var imageDataSource: DataSource = DataSource()
    /**
     * Cleared before recognition is requested so that later uploads do not repeat it. A type
     * change or replacing or removing slot 0 or 1 sets it again.
     */
    internal var needAutoIdentify = true
    /**
     * uniqUri from the intent or a loaded item; used on submit and in the price dialog when no
     * recognition uniqUri is present.
     */
    private var draftUniqUri: String? = null
    /**
     * Flipped by onAttrExpandClick. refreshAttrVisibility shows an attribute view only while it is
     * false.
     */
    private var attrExpanded = true
    /**
     * Image class of slots 0 and 1 as set by detectBitmap, sent with the recognition request.
     * Detector types 2 or 3 give "1", any other type gives "0", and "-1" remains when nothing was
     * detected or detection has not run.
     */
    private var firstImageType = "-1"
    private var secondImageType = "-1"
    /**
     * Limits the auto-crop check to one run per first image; removing slot 0 sets it again.
     */
    private var needCropCheck = true
    /**
     * Set after the first setupImageList call so that later calls skip adding the touch helper and
     * the item decoration.
     */
    private var imageListSetup = false

    /**
     * Extras are read first. Then the country and resource-bit requests start, the image grid is
     * built and coin becomes the default type. A draft bean from the intent is applied last so its
     * values override these defaults.
     */
    override fun initView() {
        AppReportManager.appReportOther("300033",sourceId)
        FirebaseAnalyticsUtil.reportFirstProcess("sell_page_show")
        setActivityTitle(getString(R.string.Selling))

        setupAgreement()

        val imgList = intent?.getStringArrayListExtra("imgList")
        uri = intent?.getStringExtra("uri")

        draftUniqUri = intent?.getStringExtra("uniqUri")
        identUri = intent?.getStringExtra("identUri")
        appraiseUri = intent?.getStringExtra("appraiseUri")
        fromPostRelist = intent?.getBooleanExtra("fromPostRelist",false)

        draftBean = intent?.getParcelableExtra("draftDataBean")

        internationalPostage = intent?.getBooleanExtra("internationalPostage",false)

        // The results of both requests arrive in observers registered in initData.
        viewModel.getCountryList("goods")
        resourceBitsViewModel.getResourceBits("publishProducts")
        setupImageList(imgList)

        setupTypeRadios()

        // Both attribute views read the parameter config through these listeners at the time they
        // need it, so they see the latest value set by the threadParamConf observer.
        binding.coinAttrView.setOnAttributeInfoListener(object : ProductsCoinAttrInfoView.OnAttributeInfoListener{
            override fun getParamConf(): ThreadParamConfBean? {
                return threadParamConf
            }

        })

        binding.noteAttrView.setOnAttributeInfoListener(object : ProductsNoteAttrInfoView.OnAttributeInfoListener{
            override fun getParamConf(): ThreadParamConfBean? {
                return threadParamConf
            }
        })

        // The price field and the shipping text open the same price dialog, and the dialog's
        // result sets both.
        binding.etSalePrice.setOnSafeClick {
            showSellPriceDialog()
        }

        binding.tvShippingMethod.setOnSafeClick {
            showSellPriceDialog()
        }

        binding.ivPullDownArrow.setOnClickListener {
            onAttrExpandClick()
        }

        // The shop-city toggle starts selected. Both the icon and its label flip it, and submit
        // sends it as showShopCity "1" or "0".
        binding.ivShippingCity.isSelected = true
        binding.ivShippingCity.setOnSafeClick {
            binding.ivShippingCity.isSelected = !binding.ivShippingCity.isSelected
        }
        binding.tvShippingCity.setOnSafeClick {
            binding.ivShippingCity.isSelected = !binding.ivShippingCity.isSelected
        }

        binding.ivTradingTutorial.setOnSafeClick {
            JumpPageUtil.openWebPage(context2,"https://w.shop.example/introduce/crossBorderShipping")
        }

        binding.ivClearEtName.setOnSafeClick {
            binding.etName.setText("")
        }
        // Only afterTextChanged acts: the clear button is visible exactly while the title text is
        // non-empty.
        binding.etName.addTextChangedListener (
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    if (ObjectUtils.isNotEmpty(binding.etName.text?.toString())) {
                        binding.ivClearEtName.visibility = View.VISIBLE
                    } else {
                        binding.ivClearEtName.visibility = View.GONE
                    }
                }
            }
        )

        binding.tvSubmit.setOnSafeClick {
            onSubmitClick()
        }


        // At most one source is fetched, and identUri wins over appraiseUri. The results arrive in
        // the initData observers and fill the form through applySellCoinInfo.
        if (ObjectUtils.isNotEmpty(identUri)) {
            collectViewModel.getIdentInfo(identUri!!)
        } else if (ObjectUtils.isNotEmpty(appraiseUri)) {
            collectViewModel.getAppraiseInfo(appraiseUri!!)
        }

        // Ignored until country data has loaded. The dialog receives the current selection and the
        // hot list as its common countries.
        binding.chooseCountryView.setOnSafeClick {
            if (ObjectUtils.isNotEmpty(countryList)) {
                SelectCountryDialog(
                    context2, countryList,
                    selectedCountry
                ) { country ->
                    onCountrySelected(country)
                }
                    .setCommonCountries(hotCountryList)
                    .show()
            }
        }

        binding.globalSwitch.setOnCheckedChangeListener { _, isChecked ->
            onGlobalShippingChanged(isChecked)
        }

        binding.globalFreightView.setOnSafeClick {
            // A stored value that parses to zero opens the dialog with an empty field; for example
            // "0.00" is shown blank.
            val freightValue = if (globalFreightValue?.strToDoubleOrZero() == 0.0) "" else globalFreightValue
            GlobalFreightDialog(this, freightValue) { value ->
                onGlobalFreightChanged(value)
            }.show()
        }

        // Applied after setupImageList and setupTypeRadios so the draft's images, type and fields
        // replace the defaults.
        if(draftBean != null) {
            fromDraft = true
            fillFromDraft(draftBean!!)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * Registers the observers first, then starts the parameter config request and, for an existing
     * item, the detail request, so each load has its observer in place.
     */
    override fun initData() {
        // Each finished upload redraws the grid and may start recognition once slots 0 and 1 both
        // have URLs.
        viewModel.uploadSuccess.observe(this) { uploaded ->
            if (uploaded != null) {
                binding.rvImage.refreshAdapter()
                autoIdentifyCoin()
            }
        }

        // Null emissions are ignored, so the previous config stays in place.
        viewModel.threadParamConf.observe(this) {
            if(it != null) this.threadParamConf = it
        }

        viewModel.recognitionResult.observe(this) { response ->
            onRecognitionResult(response)
        }

        viewModel.createResult.observe(this) { response ->
            onPublishResult(response)
        }
        viewModel.goodsManageDetail.observe(this) {
            onDraftLoaded(it)
        }

        viewModel.threadParamConf()

        if (ObjectUtils.isNotEmpty(uri)) {
            viewModel.getGoodsManageDetail(uri!!)
        }

        // The guide dialog is shown only while the stored flag is still true. The flag is written
        // false before showing, so the dialog appears once.
        if (LocalStore.getDefault().getBool("sp_sell_coin_guide_dialog", true)) {
            LocalStore.getDefault().putBool("sp_sell_coin_guide_dialog", false)
            SellCoinGuideDialog(context2).show()
        }

        // Identification info and appraisal info are applied the same way through
        // applySellCoinInfo.
        collectViewModel.getIdentInfo().observe(this) { response ->
            onSellCoinInfoLoaded(response)
        }
        collectViewModel.getAppraiseInfo().observe(this) { response ->
            onSellCoinInfoSelected(response)
        }

        viewModel.countryList.observe(this){
            onCountryDataLoaded(it)
        }

        resourceBitsViewModel.getBitsData().observe(this) { bits ->
            onResourceBitsLoaded(bits)
        }
    }

    override fun isBindEnglish(): Boolean {
        return true
    }

    /**
     * Leaving with any entered content asks whether to keep a draft. Save stores it locally
     * through saveDraft and finishes, and the other button only finishes.
     */
    override fun onBackPressed() {
        if (hasUnsavedContent()) {
            val dialog = CommonTextDialog(this)
            dialog.setTitleText(getString(R.string.Want_to_save_a_draft_first_))
            dialog.setLeftButton(getString(R.string.Don_t_save)) { finishOnCancel()}
            dialog.setRightButton(getString(R.string.Save_draft)) {
                saveDraftAndFinish()
            }
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * Builds the agreement line with a clickable link span. The checkbox starts ticked once any
     * publish has succeeded, because onPublishResult stores SP_PUBLISH_PRODUCTS_SUCCESS.
     */
    private fun setupAgreement() {
        binding.tvAgreement.text = SpannableStringBuilder()
            .append(getString(R.string.I_have_read_and_agree))
            .append(
                getString(R.string._Seller_Agreement_).withSpans(
                    ForegroundColorSpan(
                        Color.parseColor("#656979")
                    ),
                    object : FSAltClickAbleSpan(
                        Color.parseColor("#656979")
                    ) {
                        override fun onClicked(view: View) {
                            JumpPageUtil.openWebPage(context2,"https://w.shop.example/protocol/sale")
                        }
                    }
                )
            )
        binding.tvAgreement.setOnSafeClick {
            toggleAgreement()
        }
        binding.ivAgreement.setOnSafeClick {
            toggleAgreementSelected()
        }

        if(LocalStore.getDefault().getBool("SP_PUBLISH_PRODUCTS_SUCCESS", false)) {
            binding.ivAgreement.isSelected = true
        }
    }

    private fun toggleAgreement() {
        binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
    }

    private fun toggleAgreementSelected() {
        binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
    }

    /**
     * Validation runs first, then the agreement check. If the box is unticked, the dialog's Agree
     * button ticks it and clicks tvSubmit again, which re-enters this method with the box set.
     */
    private fun onSubmitClick() {
        if(!this.validateInput()) return


        if(!binding.ivAgreement.isSelected) {
            val dialog = CommonTextDialog(context2)
            dialog.setTitleText(getString(R.string.Seller_Service_Agreement))
            dialog.setContentText(SpannableStringBuilder()
                .append(getString(R.string.To_better_protect_your_legal_rights_please_read_and_agree_to_the_following_agreement))
                .append(getString(R.string._Seller_Agreement_).withSpans(
                    ForegroundColorSpan(
                        Color.parseColor("#032E96")
                    ),
                    object : FSAltClickAbleSpan(Color.parseColor("#032E96")) {
                        override fun onClicked(view: View) {
                            JumpPageUtil.openWebPage(context2,"https://w.shop.example/protocol/sale")
                        }
                    }
                )))
                .setLeftButton(getString(R.string.Disagree)){
                }
                .setRightButton(getString(R.string.Agree)){
                    binding.ivAgreement.isSelected = true
                    binding.tvSubmit.performClick()
                }
            dialog.show()
            return
        }

        // Builds the request body. Empty price and postage become "0", so a price that was never
        // chosen is sent as salePrice "0".
        val map = hashMapOf<String?, Any?>()
        map["category"] = getCategory()
        map["title"] = binding.etName.text?.toString()
        map["salePrice"] = if (ObjectUtils.isEmpty(salePrice)) "0" else salePrice
        map["postage"] = if (ObjectUtils.isEmpty(postage)) "0" else postage
        // A recognition result supplies coinId and its uniqUri. Without one, only the uniqUri from
        // the intent or the loaded item is sent, and only when it is non-empty.
        recognitionInfo?.let {
            map["coinId"] = it.coinId
            map["uniqUri"] = recognitionUniqUri
        } ?: run {
            if(ObjectUtils.isNotEmpty(draftUniqUri)) map["uniqUri"] = draftUniqUri
        }
        if (ObjectUtils.isNotEmpty(identUri)) {
            map["identUri"] = identUri
        }
        if (ObjectUtils.isNotEmpty(appraiseUri)) {
            map["appraiseUri"] = appraiseUri
        }
        // profile comes from the attribute view of the selected type; a null selection adds no
        // profile.
        when (selectedTypeRadio) {
            binding.rbOther -> {
                map["profile"] = binding.otherAttrView.getAttributesMap()
            }
            binding.rbCoin -> {
                map["profile"] = binding.coinAttrView.getAttributesMap()
            }
            binding.rbNote -> {
                map["profile"] = binding.noteAttrView.getAttributesMap()
            }
        }
        map["description"] = binding.etDescription.text?.toString()
        // globalPostage comes from the freight field's text, which onGlobalShippingChanged empties
        // whenever the switch is turned off.
        map["isGlobalShipping"] = if (binding.globalSwitch.isChecked) 1 else 0
        map["globalPostage"] = binding.globalFreight.text ?: "0"
        map["countryCode"] = selectedCountry?.code
        map["coinGrade"] = coinGrade
        map["currencyNumber"] = currencyNumber
        map["showShopCity"] = if (binding.ivShippingCity.isSelected) "1" else "0"

        val dataSource = imageDataSource.getItems()

        // Images that are picked but not uploaded yet block the submission
        for (item in dataSource) {
            if(item is AppraisalFileBean) {
                if (ObjectUtils.isNotEmpty(item.filePath)
                    && ObjectUtils.isEmpty(item.fileUrl)) {
                    ViewUtils.scrollViewToCenter(binding.rvImage,binding.scrollView)
                    binding.rvImage.shakeHorizontally()
                    return
                }
            }
        }

        // Only slots with content are sent, in grid order, and empty placeholder slots are
        // dropped.
        val imgList = imageDataSource.getItems().filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
            .mapTo(arrayListOf()) { it }

        // goodsManageCreate receives uri for an existing item, and the reply arrives in
        // onPublishResult through createResult.
        viewModel.goodsManageCreate(map, imgList, uri)

        FirebaseAnalyticsUtil.reportFirstProcess("release_but_click")
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: at least one image, a
     * price, a country, freight when global shipping is on, then a title. The failing field is
     * scrolled to the center, its label flashes from normal to red and back, and the field shakes.
     */
    private fun validateInput(): Boolean {
        val colorNormal = getColor(R.color.color_040a23)
        val colorError = getColor(R.color.red)

        val defaultList = imageDataSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
            .toList()
        if(defaultList.size < 1) {
            ViewUtils.scrollViewToCenter(binding.rvImage,binding.scrollView)
            binding.tvTitleAddImage.animateTextColor(intArrayOf(colorNormal,colorError,colorNormal))
            binding.rvImage.shakeHorizontally()
            return false
        }
        if (ObjectUtils.isEmpty(binding.etSalePrice.text?.toString())) {
            ViewUtils.scrollViewToCenter(binding.etSalePrice,binding.scrollView)
            binding.tvSalePriceTitle.animateTextColor(intArrayOf(colorNormal,colorError,colorNormal))
            binding.etSalePrice.shakeHorizontally()
            return false
        }

        if (ObjectUtils.isEmpty(binding.chooseCountry.text.toString())) {
            ViewUtils.scrollViewToCenter(binding.chooseCountry,binding.scrollView)
            binding.countryTip.animateTextColor(intArrayOf(colorNormal,colorError,colorNormal))
            binding.chooseCountryView.shakeHorizontally()
            return false
        }

        if (binding.globalSwitch.isChecked && ObjectUtils.isEmpty(binding.globalFreight.text)) {
            ViewUtils.scrollViewToCenter(binding.globalFreightContainer,binding.scrollView)
            binding.globalFreightTip.animateTextColor(intArrayOf(colorNormal,colorError,colorNormal))
            binding.globalFreightView.shakeHorizontally()
            return false
        }

        if (ObjectUtils.isEmpty(binding.etName.text.toString())) {
            ViewUtils.scrollViewToCenter(binding.etName,binding.scrollView)
            // Focus is requested 200 ms later so the scroll to the title field starts first.
            postDelayedUntilDestroy(200){
                binding.etName.requestFocus()
            }
            binding.tvTitleName.animateTextColor(intArrayOf(colorNormal,colorError,colorNormal))
            binding.etName.shakeHorizontally()
            return false
        }
        return true
    }

    /**
     * Updates the selection, the text and the flag together. The flag is hidden when the country
     * name is null or blank.
     */
    private fun onCountrySelected(country: CountryItemBean?) {
        selectedCountry = country
        binding.chooseCountry.text = country?.name
        binding.countryFlag.loadUrl(country?.flagUrl)
        binding.countryFlag.isVisible = ObjectUtils.isNotEmpty(binding.chooseCountry.text.trim())
    }

    /**
     * Called for every switch change, including changes made from fillFromDraft and onDraftLoaded.
     * Turning it on restores globalFreightValue into the field only when the value parses to a
     * non-zero number. Turning it off empties the field but keeps globalFreightValue.
     */
    private fun onGlobalShippingChanged(isChecked: Boolean) {
        if (isChecked) {
            binding.globalFreightContainer.visibility = View.VISIBLE
        } else {
            binding.globalFreightContainer.visibility = View.GONE
        }

        if (isChecked && ObjectUtils.isNotEmpty(globalFreightValue)
            && globalFreightValue?.strToDoubleOrZero() != 0.0) {
            binding.globalFreight.setText(globalFreightValue)
            binding.globalFreightSymbol.visibility = View.VISIBLE
        } else {
            binding.globalFreight.setText("")
            binding.globalFreightSymbol.visibility = View.GONE
        }
    }

    /**
     * The currency symbol shows only for a non-zero value: "15" shows it, while "0" or "" hide it.
     * The raw value is stored either way.
     */
    private fun onGlobalFreightChanged(value: String?) {
        binding.globalFreight.setText(value ?: "")
        val showSymbol = ObjectUtils.isNotEmpty(value) && value?.strToDoubleOrZero() != 0.0
        binding.globalFreightSymbol.visibility = if (showSymbol) View.VISIBLE else View.GONE
        globalFreightValue = value
    }

    /**
     * Each click flips attrExpanded. True gives arrow rotation 0 and a hidden flAttributeInfo, and
     * false gives rotation 180 and a visible one. Then only the attribute view of the selected
     * type is made visible.
     */
    private fun onAttrExpandClick() {
        attrExpanded = !attrExpanded
        if (attrExpanded) {
            binding.ivPullDownArrow.rotation = 0f
            binding.flAttributeInfo.visibility = View.GONE

        } else {
            binding.ivPullDownArrow.rotation = 180f
            binding.flAttributeInfo.visibility = View.VISIBLE
        }

        binding.otherAttrView.setVisibleOrGone(selectedTypeRadio == binding.rbOther)
        binding.coinAttrView.setVisibleOrGone(selectedTypeRadio == binding.rbCoin)
        binding.noteAttrView.setVisibleOrGone(selectedTypeRadio == binding.rbNote)
    }

    /**
     * Coin is the starting type, and all three buttons go through onTypeSelected.
     */
    private fun setupTypeRadios() {
        selectedTypeRadio = binding.rbCoin

        val typeSelector: (RadioButton) -> Unit = {
            onTypeSelected(it)
        }

        binding.rbCoin.setOnClickListener {
            typeSelector(binding.rbCoin)
        }
        binding.rbNote.setOnClickListener {
            typeSelector(binding.rbNote)
        }
        binding.rbOther.setOnClickListener {
            typeSelector(binding.rbOther)
        }
    }

    /**
     * Clicking the current type does nothing. A new type re-arms recognition and redraws the grid,
     * because each image holder is bound with a flag that depends on whether the type is note.
     */
    private fun onTypeSelected(radioButton: RadioButton) {
        if (selectedTypeRadio != radioButton) {
            selectType(radioButton)
            needAutoIdentify = true
            refreshAttrVisibility()
            clearAttrs()
            binding.rvImage.refreshAdapter()
        }
    }

    /**
     * Used after onDraftLoaded switches global shipping on; it gives the same highlight as a
     * failed freight validation.
     */
    private fun scrollToFreight() {
        ViewUtils.scrollViewToCenter(binding.globalFreight,binding.scrollView)
        val colorNormal = getColor(R.color.color_040a23)
        binding.globalFreightTip.animateTextColor(intArrayOf(colorNormal, getColor(R.color.red), colorNormal))
        binding.globalFreightView.shakeHorizontally()
    }

    /**
     * Prefers the recognition uniqUri over the draft one and passes the recognition's max sale
     * price. The dialog's result goes through setSellPrice.
     */
    private fun showSellPriceDialog() {
        val currentUniqUri = if (ObjectUtils.isNotEmpty(recognitionUniqUri)) {
            recognitionUniqUri
        } else {
            draftUniqUri
        }
        ProductsSellPriceDialog(
            context2,
            uri,
            currentUniqUri,
            salePrice,
            postage,
            getCategory(),
            recognitionInfo?.goodsSaleMaxPrice
        ) { price, shipFee ->
            setSellPrice(price, shipFee)
        }.show()
    }

    private fun setSellPrice(price: String?, shipFee: String?) {
        this.salePrice = price
        this.postage = shipFee
        updatePriceAndShipping()
    }

    /**
     * The shipping text is "$" plus postage unless postage is empty or parses to zero. For
     * example, "8.5" shows $8.5, while "0", "0.0" or null show $0.
     */
    private fun updatePriceAndShipping() {
        binding.etSalePrice.setText(salePrice)
        if(postage?.toDoubleOrNull() != 0.0 && !ObjectUtils.isEmpty(postage)) {
            binding.tvShippingMethod.text = "$$postage"
        } else {
            binding.tvShippingMethod.text = "$0"
        }
    }

    /**
     * True when anything worth keeping is present: a filled image slot, price, title, description,
     * freight with the switch on, or a non-empty coin or note attribute view. Attributes of the
     * other type are not considered.
     */
    private fun hasUnsavedContent(): Boolean {
        val imgList = imageDataSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
            .toList()

        if(imgList.size>=1) {
            return true
        }

        if (ObjectUtils.isNotEmpty(binding.etSalePrice.text?.toString())) return true
        if (ObjectUtils.isNotEmpty(binding.etName.text?.toString())) return true
        if (ObjectUtils.isNotEmpty(binding.etDescription.text?.toString())) return true
        if (ObjectUtils.isNotEmpty(binding.etName.text?.toString())
            || (binding.globalSwitch.isChecked && ObjectUtils.isNotEmpty(binding.globalFreight.text))) {
            return true
        }

        return when(selectedTypeRadio) {
            binding.rbCoin -> !binding.coinAttrView.isAllEmpty()
            binding.rbNote -> !binding.noteAttrView.isAllEmpty()
            else -> false
        }
    }

    /**
     * Only uploaded URLs are stored in the draft. Images that exist only as a local path are left
     * out.
     */
    private fun saveDraft() {
        val imgList = imageDataSource.getItems().filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
            .mapTo(arrayListOf()) { it }
        // profile falls back to otherAttrView for any selection other than coin or note, including
        // null.
        val draftBean = GoodsManageDetailBean(
            title = binding.etName.text.toString(),
            category = getCategory(),
            imageList = imgList.mapNotNullTo(ArrayList()) { it.fileUrl },
            salePrice = (salePrice ?: ""),
            postage = (postage ?: ""),
            profile = when(selectedTypeRadio) {
                binding.rbCoin -> binding.coinAttrView.getProfile()
                binding.rbNote -> binding.noteAttrView.getProfile()
                else ->  binding.otherAttrView.getProfile()
            },
            description = binding.etDescription.text?.toString(),
            isGlobalShipping = if (binding.globalSwitch.isChecked) 1 else 0,
            globalPostage = binding.globalFreight.text?.toString() ?: "",
            countryCode = selectedCountry?.code,
            coinGrade = coinGrade,
            currencyNumber = currencyNumber,
            showShopCity = if (binding.ivShippingCity.isSelected) "1" else "0"
        )
        WPTLogger.error("tag-PublishProductsActivity","ProductsDraftBean = $draftBean")
        // Stored under one key, so each save replaces the previous draft; a successful publish
        // removes it.
        LocalStore.getDefault().putParcelable("sp_products_draft_bean", draftBean)
    }

    private fun saveDraftAndFinish() {
        saveDraft()
        finish()
    }

    private fun finishOnCancel() {
        finish()
    }

    /**
     * Categories "1", "10" and "20" select other, coin and note. Only coin and note restore a
     * profile, and any other category keeps the current selection. Called from initView for an
     * intent bean and from onDraftLoaded.
     */
    private fun fillFromDraft(bean: GoodsManageDetailBean) {
        when(bean.category) {
            "1" -> selectedTypeRadio = binding.rbOther
            "10" -> {
                selectedTypeRadio = binding.rbCoin
                binding.coinAttrView.setProfile(bean.profile)
            }
            "20" -> {
                selectedTypeRadio = binding.rbNote
                binding.noteAttrView.setProfile(bean.profile)
            }
        }
        selectType(selectedTypeRadio)
        refreshAttrVisibility()

        // Rebuilds the grid from the bean's URLs, which also turns needAutoIdentify off when slots
        // 0 and 1 are filled.
        setupImageList(bean.imageList)

        binding.etName.setText(bean.title)
        binding.etDescription.setText(bean.description)
        binding.ivShippingCity.isSelected = bean.showShopCity == "1"

        draftUniqUri = bean.uniqUri
        salePrice = bean.salePrice
        postage = bean.postage

        // countryList may still be empty here. Then nothing matches, and onCountryDataLoaded later
        // selects the country from draftBean's countryCode.
        val country = countryList.find { it.code == bean.countryCode }
        binding.chooseCountry.text = country?.name ?: ""
        binding.countryFlag.isVisible = ObjectUtils.isNotEmpty(binding.chooseCountry.text.trim())
        binding.countryFlag.loadUrl(country?.flagUrl)
        selectedCountry = country

        binding.globalFreight.setText(bean.globalPostage)
        // globalFreightValue is set before isChecked so the change listener, if it fires, restores
        // this value into the field.
        globalFreightValue = bean.globalPostage
        // Global shipping is on only for a non-null value other than 0.
        binding.globalSwitch.isChecked = ObjectUtils.isNotEmpty(bean.isGlobalShipping)
                && bean.isGlobalShipping != 0

        updatePriceAndShipping()
    }

    /**
     * Handles the detail of an existing item. coinGrade and currencyNumber are taken on this path
     * and not in fillFromDraft.
     */
    private fun onDraftLoaded(bean: GoodsManageDetailBean?) {
        if (bean == null) return
        draftBean = bean
        if (ObjectUtils.isNotEmpty(bean.appraiseUri)) {
            appraiseUri = bean.appraiseUri
        }
        fillFromDraft(bean)

        coinGrade = bean.coinGrade
        currencyNumber = bean.currencyNumber

        // For international postage, an editable item (editable "1") gets global shipping switched
        // on and, after 200 ms, the freight field scrolled into view, then the flag is cleared. A
        // non-editable item shows a toast, and the screen closes 1.5 s later.
        if(internationalPostage == true) {
            if(bean.editable == "1") {
                binding.globalSwitch.isChecked = true
                binding.globalFreightContainer.visibility = View.VISIBLE
                postDelayedUntilDestroy(200) {
                    scrollToFreight()
                }
                internationalPostage = false
            } else {
                FancyToast.show(this, getString(R.string.Item_cannot_be_edited))
                postDelayedUntilDestroy(1500){
                    this.finish()
                }
            }
        }
    }

    /**
     * Maps the selection to the category string; anything other than other or coin, including
     * null, gives "20".
     */
    private fun getCategory(): String {
        return when (selectedTypeRadio) {
            binding.rbOther -> "1"
            binding.rbCoin -> "10"
            else -> "20"
        }
    }

    /**
     * Replaces both lists on every emission. Without a country code on draftBean the default from
     * the data is selected. Otherwise the matching list entry is selected, or nothing when no
     * entry matches.
     */
    private fun onCountryDataLoaded(data: CountryDataBean?) {
        countryList.clear()
        data?.list?.let {
            countryList.addAll(it)
        }

        if(ObjectUtils.isEmpty(draftBean?.countryCode)){
            binding.chooseCountry.text = data?.default?.name ?: ""
            binding.countryFlag.loadUrl(data?.default?.flagUrl)
            selectedCountry = data?.default
        }else{
            val country = countryList.find { it.code == draftBean?.countryCode }
            binding.chooseCountry.text = country?.name ?: ""
            binding.countryFlag.loadUrl(country?.flagUrl)
            selectedCountry = country
        }

        binding.countryFlag.isVisible = ObjectUtils.isNotEmpty(binding.chooseCountry.text.trim())

        hotCountryList.clear()
        data?.hotCountryList?.let {
            hotCountryList.addAll(it)
        }
    }

    /**
     * Uses the first entry whose resourceType is "text". The banner is hidden when no such entry
     * exists or its name is empty, and tapping it opens that entry's url.
     */
    private fun onResourceBitsLoaded(bits: ResourceBitsBean?) {
        val item =
            bits?.list?.firstOrNull {
                it.resourceType == "text"
            }
        binding.publishSecret.setText(item?.name)
        binding.publishSecret.isVisible =
            ObjectUtils.isNotEmpty(item)&& ObjectUtils.isNotEmpty(item?.name)
        binding.publishSecret.setOnSafeClick {
            PublishGuideWebActivity.start(this, item?.url)
        }
    }

    /**
     * Unchecks and un-bolds all three buttons, then checks and bolds the given one. A null
     * argument leaves all three unchecked and sets selectedTypeRadio to null.
     */
    private fun selectType(radioButton: RadioButton?) {
        binding.rbCoin.isChecked = false
        binding.rbNote.isChecked = false
        binding.rbOther.isChecked = false
        binding.rbCoin.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.rbNote.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.rbOther.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        selectedTypeRadio = radioButton
        radioButton?.isChecked = true
        radioButton?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * isCoin "1" selects coin and fills the coin view; any other value, or a null bean, selects
     * note. It then shows confirmInfo, sets the title and, when the bean has images, rebuilds the
     * grid from them.
     */
    private fun applySellCoinInfo(bean: SellCoinInfoBean?) {
        if (bean?.isCoin == "1") {
            binding.coinAttrView.setVisibleOrGone(true)
            binding.noteAttrView.setVisibleOrGone(false)

            selectType(binding.rbCoin)
            binding.coinAttrView.setSellCoinInfo(bean)
        } else {
            binding.coinAttrView.setVisibleOrGone(false)
            binding.noteAttrView.setVisibleOrGone(true)

            selectType(binding.rbNote)
            binding.noteAttrView.setSellCoinInfo(bean)
        }
        binding.confirmInfo.setVisibleOrGone(true)
        binding.etName.setText(bean?.title)
        bean?.imgList?.let {
            setupImageList(it)
        }
    }

    private fun onSellCoinInfoLoaded(bean: SellCoinInfoBean?) {
        applySellCoinInfo(bean)
    }

    private fun onSellCoinInfoSelected(bean: SellCoinInfoBean?) {
        applySellCoinInfo(bean)
    }

    /**
     * Hides the progress row for both outcomes. Success stores the recognition, clears the title
     * and the attributes of the selected type, and shows the recognized title as a tappable
     * suggestion. Failure empties coinGrade, currencyNumber and recognitionUniqUri.
     */
    private fun onRecognitionResult(response: Response<ThreadRecognitionInfoBean>?) {
        if (response == null) return

        binding.llAutoIdentifying.visibility = View.GONE

        if (response.isSuccess) {
            recognitionInfo = response.data
            recognitionUniqUri = response.data?.uniqUri
            binding.tvIdentifyResult.visibility = View.VISIBLE
            binding.tvIdentifyResult.text = response.data?.title
            this.coinGrade = response.data?.coinGrade
            this.currencyNumber = response.data?.currencyNumber

            binding.etName.setText("")
            when (selectedTypeRadio) {
                binding.rbOther -> binding.otherAttrView.reset()
                binding.rbCoin -> binding.coinAttrView.clearAttributes()
                binding.rbNote -> binding.noteAttrView.clearAttributes()
            }

            binding.tvIdentifyResult.setOnSafeClick {
                onRecognitionTitleClick()
            }
        }else{
            this.coinGrade = ""
            this.currencyNumber = ""
            this.recognitionUniqUri = ""
        }
    }

    /**
     * Copies the recognized title and attributes into the form. If attrExpanded is true, the arrow
     * is clicked, which flips it to false and shows the attribute panel with the filled values.
     */
    private fun onRecognitionTitleClick() {
        binding.etName.setText(recognitionInfo?.title ?: "")

        when (selectedTypeRadio) {
            binding.rbOther -> binding.otherAttrView.setRecognitionCoinResult(recognitionInfo)
            binding.rbCoin -> binding.coinAttrView.setRecognitionCoinResult(recognitionInfo)
            binding.rbNote -> binding.noteAttrView.setRecognitionCoinResult(recognitionInfo)
        }
        if (attrExpanded) {
            binding.ivPullDownArrow.performClick()
        }
    }

    private fun onPublishResult(response: Response<ThreadAddBean>?) {
        if (response == null) return
        // Code 120011 (selling needs the annual membership) shows the subscribe dialog instead of
        // treating the response as a failure. The report source depends on whether the item came
        // from an ident record.
        if (response.code == 120011) {
            val type = if (ObjectUtils.isNotEmpty(identUri)) "47" else "45"
            TransactionMainFragment.showSubscribeDialog(this, type)
            return
        }
        // On success it reports an event chosen by newPersonCreate and marks that a publish has
        // succeeded, which pre-ticks the agreement next time. It also removes the local draft,
        // dispatches Messenger events, opens the detail page and finishes.
        if (response.isSuccess) {
            val t = if(response.data?.newPersonCreate == true) {
                "300021"
            }else{
                "300020"
            }
            AppReportManager.appReportClick(t,sourceId,null, response.data?.uri)
            val sp = LocalStore.getDefault()
            sp.putBool("SP_PUBLISH_PRODUCTS_SUCCESS", true)
            sp.removeKey("sp_products_draft_bean")

            if (ObjectUtils.isNotEmpty(identUri)) {
                Messenger.getInstance().dispatch(10022,Bundle())
            }
            if(fromPostRelist == true) {
                Messenger.getInstance().dispatch(10036,Bundle())
            }
            // Editing an existing item opens its detail page without the dialog. A new listing
            // shows the success dialog on the detail page only for the first publish under a given
            // formatted date, and later ones that day open it without the dialog.
            if(ObjectUtils.isNotEmpty(uri)) {
                ProductsDetailActivity.start(context2,
                    response.data?.uri,
                    bindVerify =  response.data?.bindVerify
                )
            }else{
                val lastShowTipsTime = sp.getString("sp_publish_products_success_show_tips_time","")
                val today = TimeUtil.formatDate(Date())
                if (lastShowTipsTime != today) {
                    sp.putString("sp_publish_products_success_show_tips_time", today)
                    ProductsDetailActivity.start(context2,
                        response.data?.uri,
                        showPublishSuccessDialog = true,
                        bindVerify =  response.data?.bindVerify,
                        isPublish = true
                    )
                }
                else{
                    ProductsDetailActivity.start(context2,
                        response.data?.uri,
                        bindVerify =  response.data?.bindVerify,
                        isPublish = true
                    )
                }

                if(response.data?.bindVerify == false){
                    FirebaseAnalyticsUtil.reportFirstProcess("own_post_show")
                }
            }
            this.finish()

        }
    }

    /**
     * Runs after each finished upload. It requests recognition only when re-armed, the type is not
     * other, and slots 0 and 1 both have URLs. The flag is cleared first so later uploads do not
     * send again, and the image types are whatever detectBitmap has set by then.
     */
    private fun autoIdentifyCoin() {
        if (needAutoIdentify && getCategory() != "1") {
            val firstImage = imageDataSource.getItem(0) as? AppraisalFileBean
            val secondImage = imageDataSource.getItem(1) as? AppraisalFileBean
            if (ObjectUtils.isNotEmpty(firstImage?.fileUrl)
                && ObjectUtils.isNotEmpty(secondImage?.fileUrl)) {
                needAutoIdentify = false
                viewModel.recognitionCoin(
                    getCategory(),
                    firstImage?.fileUrl,
                    secondImage?.fileUrl,
                    firstImageType,
                    secondImageType
                )
                binding.llAutoIdentifying.visibility = View.VISIBLE
                binding.tvIdentifyResult.visibility = View.GONE
            }
        }
    }

    // Keeps an empty slot after the last image and drops a surplus trailing one
    internal fun refreshImageSlots() {
        // lastIsFull is null when the list is empty or the last item is not an AppraisalFileBean,
        // which blocks both branches below.
        val lastIsFull = (imageDataSource.getItems().lastOrNull() as? AppraisalFileBean)?.isExistence()
        val validCount = imageDataSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
            .size

        // Adds a slot only when fewer than 9 exist, the last one is filled and at least 4 are
        // filled. For example, four filled slots out of four gain a fifth empty one, while nine
        // slots never grow.
        if (imageDataSource.getItems().size < 9 && lastIsFull == true && validCount >= 4) {
            imageDataSource.addItem(AppraisalFileBean())
            return
        }

        // With 5 or more slots, a trailing empty slot that follows another empty one is removed.
        // For example, six slots whose last two are empty shrink to five, and only one slot is
        // removed per call.
        if (imageDataSource.getItems().size >= 5) {
            val secondLast = imageDataSource.getItem(imageDataSource.getItems().size - 2) as? AppraisalFileBean
            if (lastIsFull == false && secondLast != null && secondLast.isExistence().not()) {
                imageDataSource.removeItemAt(imageDataSource.getItems().size - 1)
            }
        }
    }

    /**
     * With an image, only that one is uploaded. Without one, every slot with content is sent to
     * uploadImageFile. Results arrive through uploadSuccess.
     */
    internal fun addImages(image: AppraisalFileBean? = null) {
        if (image != null) {
            viewModel.uploadImageFile(image)
            return
        }

        val imgList = imageDataSource.getItems().filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
        imgList.forEach {
            viewModel.uploadImageFile(it)
        }
    }

    /**
     * Runs on a background dispatcher. Slots 0 and 1 that have local paths are decoded by Glide to
     * fit within 1000 px without disk caching and classified by DetectManager into firstImageType
     * and secondImageType. Then, once per first image, the auto-crop check runs unless the stored
     * crop type is 1. Any exception is logged and ends the run.
     */
    internal fun detectBitmap() {
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                val firstImage = imageDataSource.getItem(0) as? AppraisalFileBean
                val secondImage = imageDataSource.getItem(1) as? AppraisalFileBean

                if (ObjectUtils.isNotEmpty(firstImage?.filePath)) {
                    val ots = RequestOptions()
                        .override(1000)
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                    val bitmap = Glide.with(this@PublishProductsActivity)
                        .asBitmap()
                        .apply(ots)
                        .load(firstImage?.filePath)
                        .submit()
                        .get()

                    if (bitmap != null) {
                        DetectManager.detectClasses(bitmap) {
                            WPTLogger.debug("tag","detectBitmap1:it = $it ")
                            firstImageType = if (it == null) {
                                "-1"
                            } else {
                                if (it.type == 2 || it.type == 3) {
                                    "1"
                                } else {
                                    "0"
                                }
                            }
                        }
                    }
                }
                if (ObjectUtils.isNotEmpty(secondImage?.filePath)) {
                    val ots = RequestOptions()
                        .override(1000)
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                    val bitmap = Glide.with(this@PublishProductsActivity)
                        .asBitmap()
                        .apply(ots)
                        .load(secondImage?.filePath)
                        .submit()
                        .get()

                    if (bitmap != null) {
                        DetectManager.detectClasses(bitmap) {
                            WPTLogger.debug("tag","detectBitmap2:it = $it ")
                            secondImageType = if (it == null) {
                                "-1"
                            } else {
                                if (it.type == 2 || it.type == 3) {
                                    "1"
                                } else {
                                    "0"
                                }
                            }
                        }
                    }
                }

                // isActive skips the check once the coroutine has been cancelled.
                if (needCropCheck && ObjectUtils.isNotEmpty(firstImage?.filePath)
                    && isActive) {
                    needCropCheck = false
                    val cropImageType = LocalStore.getDefault().getInt("sp_publish_products_image_crop_type", 0)
                    WPTLogger.error("tag", "cropImageType = $cropImageType")
                    if(cropImageType != 1)  {
                        imgAutoCropCheck(firstImage?.filePath,cropImageType)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                WPTLogger.error("tag", "Exception e = $e")
            }
        }
    }

    /**
     * Reads the image size, crops the coin out of a strongly non-square image through
     * CoinRecognitionUtil, saves the result to a temp file and swaps it into slot 0.
     */
    private suspend fun imgAutoCropCheck(path: String?,cropImageType: Int) {
        if (path == null) return

        val size = FileUtil.getImageSize(path)
        val widthPx = size?.getOrNull(0)  ?: 0
        val heightPx = size?.getOrNull(1)  ?: 0
        WPTLogger.error("tag", "图片尺寸 = $widthPx : $heightPx")
        // Only images clearly wider or taller than square are cropped
        if (widthPx > 0 && heightPx > 0) {
            // For example, 4000x3000 gives 1.33 and is cropped, 3000x4000 gives 0.75 and is kept,
            // and 1000x1500 gives 0.67 and is cropped. A missing or zero size skips the check.
            if ((widthPx > heightPx && widthPx.toFloat() / heightPx > 1.3f) ||
                (widthPx < heightPx && widthPx.toFloat() / heightPx < 0.7)) {
                val file = File(path)
                val result = CoinRecognitionUtil.loadBigBitmapCropCoin(context2, file)
                val bitmapNew = result?.first
                if (bitmapNew != null && lifecycleScope.isActive) {
                    val newImgPath = SaveImageUtil.saveBitmapToTempDir(context2, bitmapNew)
                    withContext(Dispatchers.Main) {
                        val firstImage = imageDataSource.getItem(0) as? AppraisalFileBean
                        // The swap runs on the main thread and only if slot 0 still holds the path
                        // that was checked, so an image replaced or removed in the meantime is
                        // left alone. The cropped file is then uploaded.
                        if (firstImage != null && firstImage.filePath == path) {
                            firstImage.filePath = newImgPath
                            binding.rvImage.refreshAdapter()
                            addImages(firstImage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the four-column grid and refills imageDataSource from URLs, padding it to at least
     * four slots. Two URLs give two filled and two empty slots, and five URLs give five filled
     * slots plus one empty slot added by refreshImageSlots.
     */
    private fun setupImageList(list : ArrayList<String>?) {
        // Only the first call attaches the ItemTouchHelper and item decoration. The draft and
        // sell-info paths call this again after initViews.
        ItemTouchHelper(
            object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, 0)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Drags are accepted only between filled slots at index 3 or higher, so the
                    // first three slots keep their place. The item moves by adjacent swaps; for
                    // example, moving 6 to 4 swaps 6 with 5, then 5 with 4.
                    val fromPosition = viewHolder.layoutPosition
                    val toPosition = target.layoutPosition
                    if(fromPosition <= 2) return false
                    if(!((imageDataSource.getItem(fromPosition) as? AppraisalFileBean)?.isExistence() ?: false)) return false
                    if(toPosition <= 2) return false
                    if(!((imageDataSource.getItem(toPosition) as? AppraisalFileBean)?.isExistence()?: false)) return false
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(imageDataSource.getItems(), i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(imageDataSource.getItems(), i, i - 1)
                        }
                    }
                    binding.rvImage.notifyItemMoved(fromPosition, toPosition)
                    return true
                }

                override fun onSwiped(p0: RecyclerView.ViewHolder, p1: Int) {

                }

                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder?,
                    actionState: Int
                ) {
                    // The dragged cell turns light gray while a drag is active, and clearView
                    // resets it to transparent when the drag ends.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                        viewHolder.itemView?.setBackgroundColor(Color.LTGRAY)
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }

                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    viewHolder.itemView.setBackgroundColor(0)
                }

            }).takeIf { !imageListSetup }?.attachToRecyclerView(binding.rvImage)

        // The layout manager and the data source are set again on every call, so repeated calls
        // refresh the same grid.
        binding.rvImage.setGridLayoutManager(this, 4)
        if (!imageListSetup) {
            binding.rvImage.addItemDecoration(
                RvGridSpacingItemDecoration(
                    4,
                    5.dp,
                    5.dp,
                    false
                )
            )
        }
        imageListSetup = true
        binding.rvImage.bindDataSource(imageDataSource)

        // A filled cell opens its URL in the image browser, and an empty cell starts picking
        // images. Delete goes through confirmDeleteImage with the URL list given to this call,
        // which decides whether the certification warning appears.
        binding.rvImage.registerItemType(
            AppraisalFileBean::class.java,
            ProductsFileViewHolder::class.java,
            R.layout.item_products_file_img
        ) { data ->
            data.parseData(data.data, data.layoutPosition, selectedTypeRadio != binding.rbNote)

            data.itemView.setOnSafeClick {
                if(data.data?.isExistence() == true) {
                    val a = imageDataSource.getItems().getOrNull(data.layoutPosition)
                    val v = (a as? AppraisalFileBean)?.fileUrl
                    v?.let {
                        JumpPageUtil.openImageBrowser(this@PublishProductsActivity,
                            listOf(it), 0)
                    }
                }else{
                    startSelectImage(data.layoutPosition)
                }
            }
            data.ivAppraisalDelete?.setOnSafeClick {
                confirmDeleteImage(true,list, data)
            }
        }

        // Existing slots are dropped, so a later call replaces all images, including local ones
        // still uploading.
        imageDataSource.clearItems()
        list?.forEach { item ->
            imageDataSource.addItem(AppraisalFileBean(fileUrl = item))
        }

        if(imageDataSource.getItemCount() < 4) {
            for (i in 1..(4 - imageDataSource.getItemCount())) {
                imageDataSource.addItem(AppraisalFileBean())
            }
        }

        refreshImageSlots()

        binding.rvImage.refreshAdapter()

        // Images that arrive already filling both first slots turn auto recognition off until a
        // change to slot 0 or 1 or a type change turns it on.
        if(hasTwoValidImages()) {
            needAutoIdentify = false
        }
    }

    /**
     * Any exception from getItem counts as false.
     */
    private fun hasTwoValidImages(): Boolean {
        return kotlin.runCatching {
            (imageDataSource.getItem(0) as? AppraisalFileBean)?.isExistence() == true
                    && (imageDataSource.getItem(1) as? AppraisalFileBean)?.isExistence() == true
        }.getOrDefault(false)
    }

    /**
     * If appraiseUri is set and the image URL is in the given list, a warning appears, and
     * confirming drops appraiseUri so it is no longer submitted. Otherwise a plain confirmation is
     * shown whose left button performs the deletion. With isDelete false, the slot is replaced
     * without asking.
     */
    private fun confirmDeleteImage(
        isDelete: Boolean,
        list : ArrayList<String>?,
        data: ProductsFileViewHolder
    ) {
        if(ObjectUtils.isNotEmpty(appraiseUri)
            && list != null) {
            if(list.contains(data.data?.fileUrl)) {
                val dialog = CommonTextDialog(this)
                dialog.setTitleText(getString(R.string.Delete_photo_Expert_certification_lost_))
                dialog.setLeftButton(getString(R.string.Cancel))
                dialog.setRightButton(getString(R.string.Yes)) {
                    appraiseUri = null
                    if (isDelete) {
                        removeImage(data)
                    } else {
                        startReplaceImage(data.layoutPosition)
                    }
                }
                dialog.show()
                return
            }
        }
        if (isDelete) {
            val dialog = CommonTextDialog(this)
            dialog.setTitleText(getString(R.string.Confirm_deletion_))
            dialog.setLeftButton(getString(R.string.OK)) {
                removeImage(data)
            }
            dialog.setRightButton(getString(R.string.No))
            dialog.show()
        } else {
            startReplaceImage(data.layoutPosition)
        }
    }

    /**
     * Picks one image into the same slot, clearing its previous state first. Changing slot 0 or 1
     * re-arms recognition, and the new file is uploaded at once.
     */
    private fun startReplaceImage(position: Int) {
        WPTPermission.requestMediaImages(
            this,
            false,
            onGranted = {
                ImageChooser(this).chooseMedia(1) { paths ->
                    val path = paths.firstOrNull() ?: return@chooseMedia
                    val image = imageDataSource.getItem(position) as? AppraisalFileBean ?: return@chooseMedia
                    image.clear()
                    image.filePath = path
                    if (position == 0 || position == 1) {
                        needAutoIdentify = true
                    }
                    binding.rvImage.refreshAdapter()
                    addImages(image)
                }
            },
            onDenied = {
            }
        )
    }

    /**
     * Allows picking up to 9 minus the filled count, so 3 filled slots allow 6. Each path fills
     * the first empty slot, and refreshImageSlots runs after each path so a new empty slot can
     * appear for the next one; a path with no empty slot left is dropped. Detection and the upload
     * of all filled slots follow.
     */
    private fun startSelectImage(position: Int) {
        val existCount = imageDataSource.getItems()
            .filterIsInstance<AppraisalFileBean>()
            .filter { it.isExistence() }
            .size
        val maxCount = 9 - existCount
        WPTPermission.requestMediaImages(
            this,
            false,
            onGranted = {
                ImageChooser(this).chooseMedia(maxCount) { paths ->
                    paths.forEach { path ->
                        val emptySlot = imageDataSource.getItems()
                            .filterIsInstance<AppraisalFileBean>()
                            .firstOrNull { !it.isExistence() }
                        emptySlot?.filePath = path
                        refreshImageSlots()
                    }
                    binding.rvImage.refreshAdapter()
                    detectBitmap()
                    addImages()
                }
            },
            onDenied = {
            }
        )
    }

    /**
     * Slots 0 to 2 are emptied in place, and slots from 3 on are removed. Deleting slot 1 leaves
     * an empty slot 1 and re-arms recognition, and deleting slot 5 shifts later images up.
     * Deleting slot 0 also allows a new crop check.
     */
    private fun removeImage(data: ProductsFileViewHolder) {
        if(data.layoutPosition == 0 || data.layoutPosition == 1) {
            needAutoIdentify = true
        }
        if(data.layoutPosition == 0) {
            needCropCheck = true
        }
        data.data?.clear()
        if (data.layoutPosition >= 3) {
            imageDataSource.removeItemAt(data.layoutPosition)
        }
        refreshImageSlots()
        binding.rvImage.refreshAdapter()
    }

    internal fun clearAttrs() {
    }

    /**
     * Shows the attribute view of the selected type only while attrExpanded is false, and hides
     * llMoreDetails for the other type.
     */
    internal fun refreshAttrVisibility() {
        binding.otherAttrView.setVisibleOrGone(selectedTypeRadio == binding.rbOther && !attrExpanded)
        binding.coinAttrView.setVisibleOrGone(selectedTypeRadio == binding.rbCoin && !attrExpanded)
        binding.noteAttrView.setVisibleOrGone(selectedTypeRadio == binding.rbNote && !attrExpanded)
        binding.llMoreDetails.setVisibleOrGone(selectedTypeRadio != binding.rbOther)
    }
}
