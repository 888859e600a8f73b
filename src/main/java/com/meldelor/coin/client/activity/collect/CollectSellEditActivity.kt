/*
 * Lets the user price an item for a quick sale. It loads the item's info through
 * CollectToSellViewModel, prefills the sale price and postage fields, holds both fields under
 * caps, and asks the view model for a fee and income estimate once either field stops changing.
 * LiveData observers drive the screen: the ident info sets the cap, the images and the recommended
 * values; the service amount fills the fee and income labels; the create result opens the product
 * detail page and closes this one. initView wires the listeners and requests the ident info by the
 * uri extra, and initData attaches the observers.
 */
package com.meldelor.coin.client.activity.collect

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.products.ProductsDetailActivity
import com.meldelor.coin.client.bean.collect.SellCoinInfoBean
import com.meldelor.coin.client.bean.transation.ServiceAmountBean
import com.meldelor.coin.client.databinding.ActivityCollectSellEditBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.dialog.transaction.ProductsPriceTipsDialog
import com.meldelor.coin.client.fragment.transaction.TransactionMainFragment
import com.meldelor.coin.client.viewmodel.collect.CollectToSellViewModel
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.extensions.toDoubleOrZero
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.base.util.report.AppReportManager
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.filter.DecimalDigitsInputFilter
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.messenger.Messenger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class CollectSellEditActivity : BaseActivity<CollectToSellViewModel, ActivityCollectSellEditBinding>() {

    /**
     * Set by the ident-info observer and read by the logo click to get the image list; it stays
     * null until the first result arrives.
     */
    private var sellCoinInfo: SellCoinInfoBean? = null
    private var priceEdited = false  // 是否用户已编辑过

    /**
     * Read from the "uri" extra in initView and sent with both the ident-info request and the
     * create call, where a missing extra becomes an empty string.
     */
    private var productUri: String? = null

    companion object {
        /**
         * Does nothing when context is null; the uri, which may be null, goes into the "uri" extra
         * that initView reads back.
         */
        fun start(context: Context?, uri: String?) {
            if (context != null) {
                val intent = Intent(context, CollectSellEditActivity::class.java)
                intent.putExtra("uri", uri)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Cap used when the server sends no positive goodsSaleMaxPrice. maxPrice starts at the same
     * value, and the ident-info observer replaces it: 500 gives a cap of 500, while 0 or a missing
     * value falls back to 3000.
     */
    private val defaultMaxPrice = 3000
    private var maxPrice = 3000

    /**
     * Both flows start at null, so their collectors skip the first emission. salePriceFlow is
     * written by the postage field's watcher and postageFlow by the sale price field's watcher;
     * both paths end in requestPriceEstimate, which reads both fields.
     */
    private val salePriceFlow = MutableStateFlow<String?>(null)
    private val postageFlow = MutableStateFlow<String?>(null)


    override fun isBindEnglish(): Boolean {
        return true
    }


    override fun initView() {
        setActivityTitle(getString(R.string.Quick_Sell))

        productUri = intent?.getStringExtra("uri")

        binding.collectSellSalePriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clamps the typed price to maxPrice and shows a tip dialog. The setText runs this
            // watcher again, but the new value equals maxPrice, so it stops there. With maxPrice
            // 3000, typing 3500 resets the field to 3000 and moves the cursor to the end.
            override fun afterTextChanged(s: Editable?) {
                val price = binding.collectSellSalePriceEt.text?.toString()?.toDoubleOrNull()
                if (price != null && price > maxPrice) {
                    binding.collectSellSalePriceEt.setText(maxPrice.toString())
                    binding.collectSellSalePriceEt.setSelection(maxPrice.toString().length)
                    // 显示弹窗提示
                    val dialog = ProductsPriceTipsDialog(
                        context2,
                        context2.getString(
                            R.string.For_security_reasons_we_recommend_setting_a_maximum_price_under_,
                            maxPrice.toString()
                        )
                    )
                    dialog.show()
                }
                // Text that does not parse as a number, an empty field included, resets the fee
                // label and shows a dash for income at once, without waiting for an estimate.
                if (price == null) {
                    binding.collectSellFeePriceTv.text = "0.00"
                    binding.collectSellExpectedIncomeTv.text =  "$ -"
                }
            }
        })

        // This listener is attached only when the field gains focus. The first change after that
        // marks the price as edited and hides the suggestion label for good. Every change resizes
        // the field to its text and toggles the currency sign and the bold style.
        binding.collectSellSalePriceEt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.collectSellSalePriceEt.doOnTextChanged { _, _, _, _ ->
                        if (!priceEdited) {
                            priceEdited = true
                            binding.collectSellSuggest.visibility = View.GONE
                        }
                        val text = binding.collectSellSalePriceEt.text.toString()
                        adjustEditTextWidth(text, binding.collectSellSalePriceEt)
                        updateSignVisibility(binding.collectSellSalePriceEt.text.toString())
                    }
                }
            }

        // Same resizing for postage, without the edited flag or the sign.
        binding.collectSellPricePostageEt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.collectSellPricePostageEt.doOnTextChanged { _, _, _, _ ->
                        val text = binding.collectSellPricePostageEt.text.toString()
                        adjustEditTextWidth(text, binding.collectSellPricePostageEt)
                    }
                }
            }


        binding.collectSellPricePostageEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Caps postage at 10: typing 12.5 becomes "10" with the cursor at the end. The
            // re-entered call sees 10, which is not above 10, so it stops.
            override fun afterTextChanged(s: Editable?) {
                val price = binding.collectSellPricePostageEt.text?.toString()?.toDoubleOrNull()
                if (price != null && price > 10.0) {
                    binding.collectSellPricePostageEt.setText("10")
                    binding.collectSellPricePostageEt.setSelection(binding.collectSellPricePostageEt.length())
                }
            }
        })

        binding.collectSellBtn.setOnSafeClick {
            submit()
        }

        binding.collectSellSalePriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The submit button is selected and enabled only while the sale price field holds any
            // text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(ObjectUtils.isNotEmpty(s)){
                    binding.collectSellBtn.isSelected = true
                    binding.collectSellBtn.isEnabled = true
                }else{
                    binding.collectSellBtn.isSelected = false
                    binding.collectSellBtn.isEnabled = false
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Starts loading the item info; the result comes back through the LiveData observed in
        // initData.
        viewModel.getIdentInfo(productUri.orEmpty())

        /**
         * 使用防抖 + afterTextChanged 监听用户输入
         */

        binding.collectSellPricePostageEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                salePriceFlow.value = s?.toString() ?: ""
            }
        })

        // Requests an estimate only after 300 ms pass with no new value. A StateFlow also skips a
        // value equal to its current one, so retyping the same text sends nothing. The collector
        // runs in lifecycleScope and ends with the activity.
        lifecycleScope.launch {
            salePriceFlow
                .debounce(300) // 防抖，防止每输入一个字符就发请求
                .collect { text ->
                    if (text != null) {
                        requestPriceEstimate()
                    }
                }
        }

        binding.collectSellSalePriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                postageFlow.value = s?.toString() ?: ""
            }
        })

        lifecycleScope.launch {
            postageFlow
                .debounce(300) // 防抖，防止每输入一个字符就发请求
                .collect { text ->
                    if (text != null) {
                        requestPriceEstimate()
                    }
                }
        }

        // Opens the image browser only when the loaded info has at least one image; before the
        // info arrives, a click does nothing.
        binding.collectSellLogo.setOnClickListener {
            val imgList = sellCoinInfo?.imgList
            if (ObjectUtils.isNotEmpty(imgList)) {
                JumpPageUtil.openImageBrowser(
                    this,
                    imgList!!
                )
            }
        }

        binding.collectSellTipsFeeTv.setOnSafeClick {
            JumpPageUtil.openWebPage(context2, "https://www.company.example/introduce/transactionFee")
        }

        binding.collectSellTipsFeeIv.setOnSafeClick {
            JumpPageUtil.openWebPage(context2, "https://www.company.example/introduce/transactionFee")
        }

        // Assigning filters here replaces any filters the fields had before.
        binding.collectSellSalePriceEt.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter())
        binding.collectSellPricePostageEt.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter())
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        // 适配 edge-to-edge
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {

        viewModel.getIdentInfo().observe(this) {
            sellCoinInfo = it
            val goodsSaleMaxPrice = it?.goodsSaleMaxPrice ?: 0
            // Uses the server cap only when it is above zero; otherwise defaultMaxPrice applies.
            maxPrice = if (goodsSaleMaxPrice > 0) it?.goodsSaleMaxPrice ?: defaultMaxPrice else defaultMaxPrice
            binding.collectSellLogo.loadUrlWithPlaceholder(
                it?.imgList?.firstOrNull(),
                R.drawable.ic_common_loading
            )
            binding.collectSellLogoNum.visibility = View.VISIBLE
            binding.collectSellLogoNum.text = it?.imgList?.size.toString()
            // A recommended price that parses to zero leaves the field empty, so the hint shows
            // and the suggestion label stays hidden. The setText also runs the watchers above,
            // which clamp the value, enable the button and feed the debounce flow.
            var price =
                if (it?.recommendPrice?.toDoubleOrZero() == 0.0) "" else it?.recommendPrice
            binding.collectSellSalePriceEt.setText(price)
            binding.collectSellSalePriceEt.setSelection(binding.collectSellSalePriceEt.length())
            adjustEditTextWidth(price.toString(), binding.collectSellSalePriceEt)
            updateSignVisibility(price.toString())
            if (price != "") {
                binding.collectSellSuggest.visibility = View.VISIBLE
            }
            var postage =
                if (it?.recommendPostage?.toDoubleOrZero() == 0.0) "" else it?.recommendPostage
            binding.collectSellPricePostageEt.setText(postage)
            adjustEditTextWidth(postage.toString(), binding.collectSellPricePostageEt)
            // Requests an estimate at once instead of waiting for the debounced collectors.
            requestPriceEstimate()
        }

        viewModel.getServiceAmount().observe(this) {
            showServiceAmount(it)
        }

        viewModel.getCollectSellResult().observe(this) {
            if (it.isSuccess) {
                val data = it.data
                val isNewPersonCreate = data?.newPersonCreate == true
                // Picks the report page id by the newPersonCreate flag of the result.
                val pageId = if (isNewPersonCreate) "300021" else "300020"
                AppReportManager.appReportClick(
                    pageId,
                    sourceId,
                    relationId = data?.uri
                )

                // Opens the detail page for the created item, dispatches message 10022 with an
                // empty bundle, then finishes so that back navigation skips this screen.
                ProductsDetailActivity.start(
                    this@CollectSellEditActivity,
                    data?.uri,
                    bindVerify = data?.bindVerify,
                    isFromOneKeySell = true
                )
                Messenger.getInstance().dispatch(10022, Bundle())
                finish()
            } else if (it.code == 120011) {
                TransactionMainFragment.showSubscribeDialog(this, "46")
            }
        }
    }

    /**
     * Empty fields are sent as "0", so the estimate always gets two values: price "12" with an
     * empty postage field requests "12" and "0". The third argument is always an empty string.
     */
    private fun requestPriceEstimate() {
        var price = binding.collectSellSalePriceEt.text?.toString()
        if (ObjectUtils.isEmpty(price)) {
            price = "0"
        }
        var postage = binding.collectSellPricePostageEt.text?.toString()
        if (ObjectUtils.isEmpty(postage)) {
            postage = "0"
        }
        viewModel.getServiceAmount(price.orEmpty(), postage.orEmpty(), "")
    }

    /**
     * Sets the field's width to the measured pixel width of its text, or of its hint when empty,
     * so the field fits its content. The cast needs the field's parent to be a LinearLayout.
     */
    private fun adjustEditTextWidth(text: String?, editText: EditText) {
        val textToMeasure = if (text.isNullOrEmpty()) editText.hint.toString() else text
        val textWidth = editText.paint.measureText(textToMeasure)
        val layoutParams = editText.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = textWidth.toInt()
        editText.layoutParams = layoutParams
    }

    /**
     * Shows the currency sign and bolds the price only while the price text is non-empty.
     */
    private fun updateSignVisibility(text: String?) {
        if (ObjectUtils.isEmpty(text)) {
            binding.collectSign.visibility = View.GONE
            binding.collectSellSalePriceEt.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.collectSign.visibility = View.VISIBLE
            binding.collectSellSalePriceEt.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun showServiceAmount(it: ServiceAmountBean?) {
        // 手续费
        val fee = it?.serviceAmount?.toDoubleOrZero()
        // A fee that parses to 0.0 shows the Free label; any other fee string is shown as the
        // server sent it, and the income is settlementPrice as given.
        if (fee == 0.00) {
            binding.collectSellFeePriceTv.text = getString(R.string.Free)
        } else {
            binding.collectSellFeePriceTv.text = it?.serviceAmount
        }
        // 收入
        binding.collectSellExpectedIncomeTv.text = it?.settlementPrice
    }

    private fun submit() {
        val price = binding.collectSellSalePriceEt.text.toString()
        val postage = binding.collectSellPricePostageEt.text.toString()
        val priceDouble = price.toDoubleOrZero()
        val postageDouble = postage.toDoubleOrZero()

        // 定价在 0.01 ~ 5 之间且邮费为 0 时，弹窗二次确认是否包邮
        val needConfirmFreePostage = priceDouble >= 0.01 && priceDouble <= 5.0 && postageDouble == 0.0

        if (needConfirmFreePostage) {
            val dialog = CommonTextDialog(context2)
            dialog.setTitleText(getString(R.string.Your_priced_too_low_Are_you_sure_shipping_is_free_))
            // Cancel focuses the postage field and opens the keyboard after a 200 ms delay.
            dialog.setLeftButton(getString(R.string.Cancel)) {
                // 取消后，聚焦到邮费输入框
                binding.collectSellPricePostageEt.postDelayedTask (200) {
                    binding.collectSellPricePostageEt.requestFocus()
                    KeyboardUtil.showSoftInput(context2, binding.collectSellPricePostageEt)
                }
            }
            dialog.setRightButton(getString(R.string.Submit)) {
                // Here postage parsed as 0, so the field is empty or holds a zero value; an empty
                // field is submitted as "0.0".
                val submitPostage =
                    if (ObjectUtils.isNotEmpty(binding.collectSellPricePostageEt.text.toString())) {
                        binding.collectSellPricePostageEt.text.toString()
                    } else {
                        "0.0"
                    }
                viewModel.collectSellCreate(productUri.orEmpty(), price, submitPostage)
                dialog.dismiss()
            }
            dialog.show()
        } else {
            // Outside the low-price case the raw strings are sent, so an empty postage field goes
            // as an empty string.
            viewModel.collectSellCreate(productUri.orEmpty(), price, postage)
        }
    }
}
