/*
 * Runs the withdraw screen: it loads wallet info through the view model, shows the balance, and
 * fills a two-column grid of price options next to a separate service card. One field,
 * selectedPosition, holds the choice: null means nothing, -1 means the service card and any other
 * value is a grid row's layout position. updateViews redraws from that field and turns the submit
 * button's selected flag on only when the balance covers the choice. Submitting the service sends
 * withdraw type "2" at once, while a price first opens a PayPal dialog whose confirm sends type
 * "1" with that price. A server message from the withdraw result is shown as a toast and the info
 * is loaded again.
 */
package com.meldelor.coin.client.activity.withdraw

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.withdraw.PriceArrItem
import com.meldelor.coin.client.bean.withdraw.WithdrawInfoBean
import com.meldelor.coin.client.databinding.ActivityWithdrawBinding
import com.meldelor.coin.client.dialog.PayPalInformationDialog
import com.meldelor.coin.client.viewmodel.withdraw.WithdrawViewModel
import com.meldelor.coin.extensions.withSpans
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.httpx.jianhao.ServerMessage
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.divider.RvGridSpacingItemDecoration
import com.meldelor.coin.lib.widgets.WPTShapeTextView
import com.meldelor.coin.recyclerviewx.DataSource
import com.meldelor.coin.recyclerviewx.ViewHolderX
import com.meldelor.coin.recyclerviewx.bindDataSource
import com.meldelor.coin.recyclerviewx.refreshAdapter
import com.meldelor.coin.recyclerviewx.registerItemType
import com.meldelor.coin.recyclerviewx.setGridLayoutManager

@SuppressLint("SetTextI18n")
class WithdrawActivity : BaseActivity<WithdrawViewModel, ActivityWithdrawBinding>() {

    companion object {
    }

    /**
     * Holds the PriceArrItem rows shown in rvPrice, and is cleared and refilled on every info
     * update.
     */
    private var priceSource = DataSource()
    private var selectedPosition: Int? = null
    /**
     * This is the latest info received, and updateViews reads its balance as the upper limit for
     * any choice.
     */
    private var withdrawInfo: WithdrawInfoBean? = null

    /**
     * Built on the first price submit and reused after that, and its confirm callback reads
     * selectedPosition at the moment of confirming.
     */
    private val payPalDialog by lazy {
        createPayPalDialog()
    }

    /**
     * A null value is ignored so the last info stays on screen, and the selection is reset because
     * the new list may hold different rows.
     */
    private fun onWithdrawInfoChanged(bean: WithdrawInfoBean?) {
        if (bean == null) return
        withdrawInfo = bean
        // The unit is drawn at 30dp bold and the balance right after it at 38dp bold, with a null
        // part shown as empty.
        binding.tvWalletPrice.text = SpannableStringBuilder()
            .append(
                (bean.unit ?: "").withSpans(
                    AbsoluteSizeSpan(30, true),
                    StyleSpan(Typeface.BOLD)
                )
            )
            .append(
                (bean.balance ?: "").withSpans(
                    AbsoluteSizeSpan(38, true),
                    StyleSpan(Typeface.BOLD)
                )
            )
        binding.tvWalletTips.text = bean.tips
        binding.tvWalletPriceTips.text = bean.withdrawText

        priceSource.clearItems()
        selectedPosition = null
        if (ObjectUtils.isNotEmpty(bean.priceArr)) priceSource.addItems(bean.priceArr!!)
        updateViews()
    }

    /**
     * After the toast, the info is requested again, and the reply clears the selection through
     * onWithdrawInfoChanged.
     */
    private fun onErrorMessage(message: ServerMessage?) {
        if (message == null) {
            return
        }
        FancyToast.show(context2, message.msg)
        viewModel.requestWithdrawInfo()
    }

    /**
     * Draws one price option: only state 1 is selectable, and any other state or missing data is
     * drawn grey with no check icon.
     */
    class ItemViewHolder(itemView: View) : ViewHolderX<PriceArrItem>(itemView) {
        private val tvPrice: WPTShapeTextView = itemView.findViewById(R.id.tvPrice)
        private val ivPriceSelect: ImageView = itemView.findViewById(R.id.ivPriceSelect)

        fun bindData(isSelected: Boolean) {
            if (data == null || data!!.state == null || data!!.state != 1) {
                tvPrice.setStrokeAndSolidColor(Color.parseColor("#EFF0F3"), Color.parseColor("#EFF0F3"))
                ivPriceSelect.visibility = View.GONE
                tvPrice.setTextColor(Color.parseColor("#9AA0B1"))
            } else {
                if (isSelected) {
                    tvPrice.setStrokeAndSolidColor(Color.parseColor("#C2996C"), Color.parseColor("#00000000"))
                    ivPriceSelect.visibility = View.VISIBLE
                    tvPrice.setTextColor(Color.parseColor("#C2996C"))
                } else {
                    tvPrice.setStrokeAndSolidColor(Color.parseColor("#E1E5EC"), Color.parseColor("#00000000"))
                    ivPriceSelect.visibility = View.GONE
                    tvPrice.setTextColor(Color.parseColor("#040A23"))
                }
            }
            // The unit and price are joined, so unit "$" with price "5" gives "$5".
            tvPrice.text = data?.unit + data?.price

        }
    }

    private fun createPayPalDialog(): PayPalInformationDialog {

        return PayPalInformationDialog(context2) { account, cashtag ->
            onPayPalConfirm(account, cashtag)
        }
    }

    private fun bindPriceItem(holder: ItemViewHolder) {
        // A row counts as selected only when its position matches, so when the service card holds
        // -1 every row is drawn unselected.
        holder.bindData(selectedPosition != null && selectedPosition == holder.layoutPosition)
        holder.itemView.setOnSafeClick {
            onPriceItemClick(holder, it)
        }
    }

    private fun onPriceItemClick(holder: ItemViewHolder, view: View) {
        // Clicks on rows whose state isn't 1 are ignored, so the selection never lands on a
        // disabled option.
        if (holder.data != null && holder.data!!.state != null && holder.data!!.state == 1) {
            selectedPosition = holder.layoutPosition
            updateViews()
        }
    }

    private fun onServiceClick(view: View) {
        // The -1 value marks the service card and clears any grid selection, since no row position
        // equals it.
        selectedPosition = -1
        updateViews()
    }

    private fun onSubmitClick(view: View) {
        // The button's selected flag works as its enabled state from updateViews, so a click does
        // nothing until a choice is made that the balance covers.
        if (selectedPosition == null || !binding.tvSubmit.isSelected) {
            return
        }
        when {
            selectedPosition == -1 -> {
                // The service withdraw sends type "2" with no amount, account or name.
                viewModel.requestWithdraw("2",null, null,null)
            }
            else -> {
                payPalDialog.show()
            }
        }
    }

    private fun onPayPalConfirm(account: String?, name: String?) {
        when {
            selectedPosition == -1 -> {
                viewModel.requestWithdraw("2",null, account,name)
            }
            // This bounds check stops a stale index from reading past the current list, and the
            // price goes to the server as its string.
            selectedPosition!! < priceSource.getItemCount() -> {
                val item = priceSource.getItem(selectedPosition!!) as? PriceArrItem
                viewModel.requestWithdraw("1", item?.price, account,name)
            }
        }

    }

    private fun updateViews() {
        // Refreshing the adapter rebinds every row, so bindPriceItem redraws each row's selected
        // state.
        binding.rvPrice.refreshAdapter()

        if (selectedPosition == null || selectedPosition != -1) {
            binding.tvServicePrice.setTextColor(Color.parseColor("#040A23"))
            binding.tvServiceDesc.setTextColor(Color.parseColor("#656979"))
            binding.ivServiceSelect.visibility = View.GONE
            binding.clService.isSelected = false
        } else {
            binding.tvServicePrice.setTextColor(Color.parseColor("#C2996C"))
            binding.tvServiceDesc.setTextColor(Color.parseColor("#C2996C"))
            binding.ivServiceSelect.visibility = View.VISIBLE
            binding.clService.isSelected = true
        }

        // A balance that is missing or not a number counts as 0.
        val max = withdrawInfo?.balance?.toFloatOrNull() ?: 0f
        if (selectedPosition == null) {
            binding.tvSubmit.isSelected = false
        } else if (selectedPosition == -1) {
            // The service needs a balance of at least 9.9, so "10.00" enables submit and "9.5"
            // does not.
            binding.tvSubmit.isSelected = max >= 9.9f
        } else if (selectedPosition!! < priceSource.getItemCount()) {
            // An option is enabled when the balance covers its price: balance 20 against price
            // "25" stays disabled, and a price that can't be parsed counts as 0.
            val min = (priceSource.getItem(selectedPosition!!) as? PriceArrItem)?.price?.toFloatOrNull() ?: 0f
            binding.tvSubmit.isSelected = max >= min
        }
    }

    override fun initView() {
        setActivityTitle(getString(R.string.Withdrawable))
        binding.rvPrice.setGridLayoutManager(this, spanCount = 2)
        binding.rvPrice.addItemDecoration(
            RvGridSpacingItemDecoration(
                2,
                15.dp,
                10.dp,
                false
            )
        )

        binding.rvPrice.bindDataSource(priceSource)
        // Maps PriceArrItem rows to ItemViewHolder with the item layout, and calls bindPriceItem
        // on each bind.
        binding.rvPrice.registerItemType(
            PriceArrItem::class.java, ItemViewHolder::class.java,
            R.layout.item_withdraw_price, this::bindPriceItem
        )

        binding.clService.setOnSafeClick(this::onServiceClick)
        binding.tvSubmit.setOnSafeClick(this::onSubmitClick)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        // The observers are attached before the request goes out, and the final updateViews leaves
        // submit off until info arrives.
        viewModel.getWithdrawInfo().observe(this, this::onWithdrawInfoChanged)
        viewModel.getWithdrawResult().observe(this, this::onErrorMessage)
        viewModel.requestWithdrawInfo()
        updateViews()
    }

}
