/*
 * A bottom dialog where the user enters a sale price and a postage amount. Both values are clamped
 * to limits, and the dialog shows the service fee and expected income returned by an
 * activity-scoped PublishProductsViewModel. Setup runs from the init block in a fixed order:
 * inflate and style the dialog, prefill the fields, attach the clamping watchers, attach the
 * debounced fee-request watchers, subscribe to three LiveData results, then build the
 * recommended-goods list. Each edit to either field pushes its text into a StateFlow; after 300 ms
 * of quiet the dialog reads both fields and asks the ViewModel for the fee, which returns through
 * serviceAmountObserver. Submitting checks the postage and may ask for confirmation on a low price
 * with zero postage, then passes both raw strings to the callback and dismisses, which also
 * detaches the observers.
 */
package com.meldelor.coin.client.dialog.transaction

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.CoinPriceBean
import com.meldelor.coin.client.bean.transation.RecommendGoodsBean
import com.meldelor.coin.client.bean.transation.SaleGoodsBean
import com.meldelor.coin.client.bean.transation.ServiceAmountBean
import com.meldelor.coin.client.databinding.DialogProductsSellPriceBinding
import com.meldelor.coin.client.dialog.base.CommonTextDialog
import com.meldelor.coin.client.viewmodel.transaction.products.PublishProductsViewModel
import com.meldelor.coin.extensions.applySpans
import com.meldelor.coin.extensions.parseDoubleOrZero
import com.meldelor.coin.extensions.postDelayedTask
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.filter.DecimalDigitsInputFilter
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.recyclerviewx.setReversedLinearLayoutManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * 出售价格录入弹窗
 */
class ProductsSellPriceDialog(
    val mContext: AppCompatActivity,
    private val goodsId: String? = null,
    private val skuId: String? = null,
    private val initialSalePrice: String?,//预设售价
    private val initialPostage: String?,//预设邮费
    private val categoryId: String? = null,
    private var initialValue: Int? = null,
    private var freeServiceAmount: String? = "",
    private val callback: (salePrice: String, postage: String) -> Unit,
) : BaseDialog(mContext) {

    // region ── Fields & Views ──────────────────────────────────────────────────────
    // ---- Data ---------------------------------------------------------------
    // ---- ViewBinding --------------------------------------------------------
    private val binding: DialogProductsSellPriceBinding by lazy {
        // Inflated on first access, which is the setContentView call in setupDialog; every later
        // view lookup goes through this same instance.
        DialogProductsSellPriceBinding.inflate(LayoutInflater.from(mContext))
    }

    // ---- ViewModel ----------------------------------------------------------
    private val viewModel: PublishProductsViewModel by lazy {
        // Scoped to the activity rather than the dialog, so the ViewModel and its LiveData outlive
        // each dialog instance and are shared with anything else that asks the same activity for
        // it.
        ViewModelProvider(mContext).get(
            PublishProductsViewModel::class.java
        )
    }

    // ---- Observers ----------------------------------------------------------
    private val serviceAmountObserver = Observer<ServiceAmountBean?> { data ->
        if (mContext.isDestroyed || mContext.isFinishing) return@Observer
        // Observing with a started activity delivers any value the LiveData already holds right
        // away. At that moment the dialog is not yet showing, so such a value is dropped here
        // instead of replacing the $0.00 set in bindInitialValues.
        if (!isShowing) return@Observer
        data ?: return@Observer
        showServiceAmount(data)
    }

    /**
     * This observer has no isShowing check, so a value already held is applied at once. Because
     * observeViewModel runs before setupAdapter, that value fills goodsList while sellAdapter is
     * still null, and the adapter picks up the filled list when it is built.
     */
    private val recommendGoodsObserver = Observer<RecommendGoodsBean?> { data ->
        if (mContext.isDestroyed || mContext.isFinishing) return@Observer
        data ?: return@Observer
        showRecommendGoods(data)
    }
    // ---- Recommended list ---------------------------------------------------
    private var goodsList = ArrayList<SaleGoodsBean>()
    /**
     * Null until setupAdapter runs. It is built over goodsList itself, so showRecommendGoods edits
     * that list in place rather than replacing it.
     */
    private var sellAdapter: BaseSimpleAdapter<SaleGoodsBean, BaseViewHolder>? = null
    // ---- Debounce flows -----------------------------------------------------
    private val salePriceFlow = MutableStateFlow<String?>(null)
    /**
     * Both flows start at null and the collectors skip null, so nothing is requested until the
     * first edit. StateFlow also drops a value equal to the current one, so text that ends up
     * unchanged triggers no new request.
     */
    private val postageFlow = MutableStateFlow<String?>(null)

    private val coinPriceObserver = Observer<CoinPriceBean?> { data ->
        if (mContext.isDestroyed || mContext.isFinishing) return@Observer
        data ?: return@Observer
        // A missing or non-positive server maximum falls back to defaultMaxPrice: 500 gives
        // maxPrice 500, while 0 or null gives 3000. The sale price watcher reads maxPrice on each
        // edit, so a new limit applies from the next edit on.
        val max = data.goodsSaleMaxPrice ?: 0
        maxPrice = if (max > 0 && data.goodsSaleMaxPrice != null) {
            max
        } else {
            defaultMaxPrice
        }
    }

    // ---- Price limits -------------------------------------------------------
    private var defaultMaxPrice = 3000
    private var maxPrice = 3000
    private var minPrice = 1
    // endregion

    private fun showSalePriceKeyboard() {
        KeyboardUtil.showSoftInput(mContext, binding.etSalePrice)
        // With a prefilled price such as "25", the cursor is moved to index 2, after the last
        // digit, so typing continues at the end.
        val len = binding.etSalePrice.text?.toString()?.length ?: 0
        if (len > 0) binding.etSalePrice.setSelection(len)
    }

    /**
     * The field width is the painted pixel width of the text, or of the hint when the text is
     * empty, so an empty postage field stays as wide as its hint.
     */
    private fun adjustWidthToText(text: String, editText: EditText) {
        val hint = if (ObjectUtils.isEmpty(text)) editText.hint.toString() else text
        val width = editText.paint.measureText(hint)
        // The cast assumes the EditText sits directly in a LinearLayout; with any other parent
        // type it throws ClassCastException.
        val params = editText.layoutParams as LinearLayout.LayoutParams
        params.width = width.toInt()
        editText.layoutParams = params
    }

    // region ── Dialog lifecycle ───────────────────────────────────────────────────

    /** 初始化 dialog */
    private fun setupDialog() {
        setContentView(binding.root)
        setGravityAndWidth(Gravity.BOTTOM, 1f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)
    }

    /**
     * 绑定初始值：预填售价/邮费并延迟调整邮费输入框宽度
     */
    private fun bindInitialValues() {
        // The texts are set before setupNumberLimiters and setupListeners add their watchers.
        // Prefilling therefore neither clamps the values nor pushes them into the debounce flows,
        // and show() requests the fee for them directly.
        binding.etSalePrice.setText(initialSalePrice ?: "")
        binding.etPricePostage.setText(initialPostage ?: "")
        // 延迟调整邮费输入框宽度
        binding.etPricePostage.postDelayedTask(200) {
            adjustWidthToText(binding.etPricePostage.text.toString(), binding.etPricePostage)
        }
        // The filters are assigned after the prefill, so whatever they enforce applies to later
        // edits and not to the initial strings.
        binding.etSalePrice.filters = arrayOf(DecimalDigitsInputFilter())
        binding.etPricePostage.filters = arrayOf(DecimalDigitsInputFilter())

        // The fee reads zero until the first service-amount result arrives.
        binding.tvFeePrice.text = "\$0.00"

        // 初始化拉取币种最高出售价格
        viewModel.getCoinPrice(skuId, categoryId, "")
    }

    private fun setupNumberLimiters() {
        binding.etSalePrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, p: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val salePrice = binding.etSalePrice.text?.toString()?.toDoubleOrNull()
                if (salePrice != null) {
                    // A value above maxPrice is replaced with maxPrice: 4500 with maxPrice 3000
                    // becomes "3000" and the tip dialog opens. setText runs this watcher again
                    // with 3000, which no longer exceeds the limit, so it stops after one round.
                    // The second sale price watcher also receives the clamped text.
                    if (salePrice > maxPrice) {
                        binding.etSalePrice.setText(maxPrice.toString())
                        binding.etSalePrice.setSelection(maxPrice.toString().length)
                        val tip = ProductsPriceTipsDialog(
                            mContext, mContext.getString(
                                R.string.For_security_reasons_we_recommend_setting_a_maximum_price_under_, maxPrice.toString()
                            )
                        )
                        tip.show()
                    }

                    // The minimum check is posted 200 ms later and compares the value captured at
                    // this edit, not the current text. Typing "0.5" with minPrice 1 resets the
                    // field to "1" and shows the tip after the delay.
                    binding.etSalePrice.postDelayedTask(200) {
                        if (salePrice < minPrice) {
                            binding.etSalePrice.setText(minPrice.toString())
                            binding.etSalePrice.setSelection(minPrice.toString().length)
                            val tip = ProductsPriceTipsDialog(
                                mContext, mContext.getString(
                                    R.string.To_avoid_disputes_the_minimum_listing_price_starts_at_, minPrice.toString()
                                )
                            )
                            tip.show()
                        }
                    }
                }


                // An empty field resets the fee to $0.00 and the income to "$ -". The debounced
                // request that follows still asks for a fee, with the sale price sent as "0".
                if (salePrice == null) {
                    binding.tvFeePrice.text = "\$0.00"
                    binding.tvExpectedIncome.text = "\$ -"
                }
            }
        })

        // 邮费最多 10
        binding.etPricePostage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, p: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val number = binding.etPricePostage.text?.toString()?.toDoubleOrNull()
                // Postage above 10 is replaced with "10", so 12.5 becomes 10. setText runs this
                // watcher again with 10, which is not above the limit, and the cursor moves to the
                // end.
                if (number != null && number > 10.00) {
                    binding.etPricePostage.setText("10")
                    binding.etPricePostage.setSelection(binding.etPricePostage.length())
                }
            }
        })
    }

    private fun setupListeners() {
        // 邮费输入区域点击：聚焦并将光标移到末尾
        binding.llPricePostage.setOnSafeClick {
            binding.etPricePostage.requestFocus()
            // A tap anywhere on the postage row puts the cursor after the existing text.
            binding.etPricePostage.setSelection(binding.etPricePostage.text.length)
        }
        // 服务费说明点击：跳转
        binding.tvTipsFee.setOnSafeClick {
            // The fee text and its icon open the same fee explanation page.
            JumpPageUtil.instance.openWebPage(mContext, "https://www.shop.example/introduce/transactionFee")
        }
        binding.ivTipsFee.setOnSafeClick {
            JumpPageUtil.instance.openWebPage(mContext, "https://www.shop.example/introduce/transactionFee")
        }
        // 键盘 Go 按钮提交
        binding.etSalePrice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Returning true marks the Go action as handled. Any other action returns false
                // and is left to the default handling.
                submitPrice();true
            } else false
        }
        binding.etPricePostage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitPrice();true
            } else false
        }

        binding.etPricePostage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, p: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes "", so the collector, which skips only null, still
                // requests a fee after the field is cleared.
                postageFlow.value = s?.toString() ?: ""
            }
        })
        // Launched in the activity's lifecycleScope, so this collector runs for the activity's
        // lifetime. debounce(300) emits only the last value of a quick burst: typing "1", "12" and
        // "125" quickly sends one request.
        mContext.lifecycleScope.launch {
            postageFlow
                .debounce(300)
                .collect { postage -> if (postage != null) requestServiceAmount() }
        }
        binding.etSalePrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p: Int, c: Int, a: Int) {}
            override fun onTextChanged(s: CharSequence?, p: Int, b: Int, c: Int) {}
            override fun afterTextChanged(s: Editable?) {
                salePriceFlow.value = s?.toString() ?: ""
            }
        })
        // Both collectors call requestServiceAmount, which reads both fields itself. The value
        // carried by either flow is only used to skip the initial null.
        mContext.lifecycleScope.launch {
            salePriceFlow
                .debounce(300)
                .collect { salePrice -> if (salePrice != null) requestServiceAmount() }
        }
        // 邮费获得焦点后随输入调整宽度
        binding.etPricePostage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Resizes the postage field on each text change once it has gained focus; before
                // the first focus, only the delayed resize in bindInitialValues applies.
                binding.etPricePostage.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, p: Int, c: Int, a: Int) {}
                    override fun onTextChanged(s: CharSequence?, p: Int, b: Int, c: Int) {
                        val text = binding.etPricePostage.text.toString()
                        adjustWidthToText(text, binding.etPricePostage)
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })
            }
        }
    }

    private fun observeViewModel() {
        // Tied to the activity's lifecycle. dismiss removes all three observers earlier, so a
        // dismissed dialog gets no more results.
        viewModel.serviceAmount.observe(mContext, serviceAmountObserver)
        viewModel.recommendGoods.observe(mContext, recommendGoodsObserver)
        viewModel.coinPrice.observe(mContext, coinPriceObserver)
    }

    private fun setupAdapter() {
        binding.rvSells.setReversedLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        sellAdapter = object : BaseSimpleAdapter<SaleGoodsBean, BaseViewHolder>(
            mContext,
            R.layout.item_products_everyone_sells,
            goodsList
        ) {
            override fun convertItem(helper: BaseViewHolder, item: SaleGoodsBean) {
                helper.getView<TextView?>(R.id.tvPrice)?.let {
                    // The price is drawn as "$" plus the item's salePrice, in bold white.
                    it.text = SpannableStringBuilder().append(
                        applySpans(
                            "\$" + item.salePrice,
                            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                            StyleSpan(Typeface.BOLD)
                        )
                    )
                }
                helper.getView<ImageView?>(R.id.ivProduct)?.loadUrl(item.coverImg)
                helper.setGone(R.id.tvSoldFlag, item.saleState == "2")
            }
        }
        binding.rvSells.adapter = sellAdapter
    }

    // endregion

    // region ── Business helpers ───────────────────────────────────────────────────

    /**
     * 提交价格逻辑：
     * 1) 偏低价且邮费为 0 则弹窗提醒
     * 2) 其他情况直接回调并关闭弹窗
     */
    private fun submitPrice() {
        val salePrice = binding.etSalePrice.text.toString()
        val postage = binding.etPricePostage.text.toString()
        // An empty postage blocks submission with a toast and focuses the field. An empty sale
        // price is not rejected at this step.
        if (postage.isEmpty()) {
            binding.etPricePostage.requestFocus()
            FancyToast.show(mContext, mContext.getString(R.string.Please_enter_the_shipping_cost_))
            return
        }
        val sp = parseDoubleOrZero(salePrice)
        // A sale price from 0.01 to 5.0 with postage parsing to 0.0 asks for confirmation. Price
        // "3" with postage "0" opens the dialog, while "3" with "1", or "6" with "0", goes
        // straight to the callback. Submit finishes through confirmSubmit, and Cancel returns to
        // the postage field.
        if (sp in 0.01..5.0 && parseDoubleOrZero(postage) == 0.0) {
            val msgDialog = CommonTextDialog(mContext)
            msgDialog.setTitleText(context.getString(R.string.Your_priced_too_low_Are_you_sure_shipping_is_free_))
            msgDialog.setLeftButton(context.getString(R.string.Cancel)) { refocusPostageField() }
            msgDialog.setRightButton(context.getString(R.string.Submit)) {
                confirmSubmit(salePrice, postage)
            }
            msgDialog.show()
            return
        }
        // The callback receives the raw field strings rather than parsed numbers, and it runs
        // before dismiss removes the observers.
        callback.invoke(salePrice, postage)
        dismiss()
    }

    /**
     * 聚焦邮费输入
     */
    private fun refocusPostageField() {
        // Reached from the Cancel button of the low-price confirmation; the focus and keyboard
        // request runs 200 ms after the press.
        binding.etPricePostage.postDelayedTask(200) {
            binding.etPricePostage.requestFocus()
            KeyboardUtil.showSoftInput(mContext, binding.etPricePostage)
        }
    }

    /**
     * Ends the same way as the direct path in submitPrice, but is reached only through the
     * confirmation's Submit button.
     */
    private fun confirmSubmit(salePrice: String, postage: String) {
        callback.invoke(salePrice, postage)
        dismiss()
    }

    // endregion

    // region ── Service amount ─────────────────────────────────────────────────────

    /** 请求服务费与预估收益 */
    private fun requestServiceAmount() {
        // Empty fields are sent as "0": a cleared sale price with postage "5" requests the fee for
        // ("0", "5"). freeServiceAmount and goodsId are passed through from the constructor
        // unchanged.
        val salePrice = binding.etSalePrice.text?.toString()?.takeUnless { ObjectUtils.isEmpty(it) } ?: "0"
        val postage = binding.etPricePostage.text?.toString()?.takeUnless { ObjectUtils.isEmpty(it) } ?: "0"
        viewModel.getServiceAmount(salePrice, postage, freeServiceAmount, goodsId)
    }

    fun showServiceAmount(bean: ServiceAmountBean) {

        // An amount that parses to zero, such as "0.00", shows the Free text, while "1.50" shows
        // "$1.50". A null amount does not equal 0.0 and takes the second branch.
        if (bean.serviceAmount?.let { parseDoubleOrZero(it) } == 0.0) {
            binding.tvFeePrice.text = context.getString(R.string.Free)
        } else {
            binding.tvFeePrice.text = "\$" + bean.serviceAmount
        }
        // settlementPrice is shown with a "$" prefix and no formatting of its own.
        binding.tvExpectedIncome.text = "\$" + bean.settlementPrice
    }

    fun showRecommendGoods(bean: RecommendGoodsBean) {
        goodsList.clear()
        // The isNotEmpty check guards the !!, so a null or empty list leaves goodsList cleared and
        // the list shows nothing.
        if (ObjectUtils.isNotEmpty(bean.list)) goodsList.addAll(bean.list!!)
        // The adapter receives the same list it was built with; while sellAdapter is still null,
        // only goodsList changes.
        sellAdapter?.setNewData(goodsList)
    }

    override fun show() {
        super.show()
        // The keyboard opens 200 ms after showing. The fee is requested immediately for the
        // prefilled values, since prefilling did not pass through the debounce flows.
        binding.etSalePrice.postDelayedTask(200) { showSalePriceKeyboard() }
        requestServiceAmount()
    }

    // region ── Lifecycle ─────────────────────────────────────────────────────────
    init {
        // Kotlin runs property initializers and init blocks in textual order, and this block comes
        // after every property, so all fields are set when setup runs. Placed higher, these calls
        // would read the flows, observers and limits before they are initialized. Order inside
        // matters too: prefilling precedes the watchers, and observeViewModel precedes
        // setupAdapter.
        setupDialog()
        bindInitialValues()
        setupNumberLimiters()
        setupListeners()
        observeViewModel()
        setupAdapter()
    }

    override fun dismiss() {
        // 移除 ViewModel 观察者，避免泄漏
        viewModel.serviceAmount.removeObserver(serviceAmountObserver)
        viewModel.recommendGoods.removeObserver(recommendGoodsObserver)
        viewModel.coinPrice.removeObserver(coinPriceObserver)

        super.dismiss()
    }
    // endregion
}
