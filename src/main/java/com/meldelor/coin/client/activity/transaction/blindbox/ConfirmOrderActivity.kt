/*
 * Shows the checkout page for the blind-box order named by orderUri. It loads the order detail
 * once and renders the goods header, a default shipping address and a horizontal box list from
 * that one response. Address changes go through AddressSelectDialog, which uses
 * SettlementViewModel; a change only updates addressId and the address block, while deleting an
 * address reloads the whole detail. Submitting sends orderUri with the current addressId; any
 * result closes the page and dispatches message 10033, which MyPrizesActivity observes to reload
 * its prizes.
 */
package com.meldelor.coin.client.activity.transaction.blindbox

import com.meldelor.coin.client.bean.transation.blindbox.BlindBoxOrderBean
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.AddedAddressActivity
import com.meldelor.coin.client.adapter.transaction.blindbox.BlindBoxListAdapter
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.bean.transation.blindbox.GoodsBean
import com.meldelor.coin.client.databinding.ActivityConfirmOrderBinding
import com.meldelor.coin.client.dialog.transaction.AddressSelectDialog
import com.meldelor.coin.client.util.transaction.formatWithSeparators
import com.meldelor.coin.client.viewmodel.transaction.SettlementViewModel
import com.meldelor.coin.client.viewmodel.transaction.blindbox.BlindBoxInfoViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.ScreenUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManagerWithOrientation

/**
 * 盲盒确认订单页面
 */
class ConfirmOrderActivity : BaseActivity<BlindBoxInfoViewModel, ActivityConfirmOrderBinding>() {
    companion object {
        /**
         * 启动确认订单页，未登录时先走 Google 登录
         */
        fun start(activity: AppCompatActivity?, orderUri: String?) {
            if (activity == null) return
            // With a valid token the page opens with orderUri in the "orderUri" extra, which
            // initView reads back; a null orderUri is passed on to the view model as null.
            if (LoginUtil.isTokenValid()) {
                activity.startActivity(Intent(activity, ConfirmOrderActivity::class.java).apply {
                    putExtra("orderUri", orderUri)
                })
            } else {
                // Without a valid token only Google sign-in starts, and its callback is empty, so
                // this call does not open the page.
                GoogleLoginUtil(activity).signIn {
                }
            }
        }
    }

    /** 当前选中的地址 ID */
    private var addressId: String? = null

    /** 当前选中的地址对象 */
    private var selectedAddress: AddressBean? = null

    /** 订单 URI */
    private var orderUri: String? = null

    /** 地址选择弹窗引用，用于在地址列表为空时关闭 */
    private var addressDialog: AddressSelectDialog? = null

    /** 地址相关 ViewModel，供地址选择弹窗使用 */
    private val settlementViewModel: SettlementViewModel by lazy {
        ViewModelProvider(this)[SettlementViewModel::class.java]
    }

    /** 盲盒盒子数据列表 */
    private val goodsItems = mutableListOf<GoodsBean>()

    /** 盲盒盒子适配器（延迟初始化） */
    private val blindBoxAdapter: BlindBoxListAdapter by lazy {
        // The adapter is built around goodsItems itself, so that list is cleared and refilled in
        // place, never replaced.
        BlindBoxListAdapter(this, goodsItems)
    }

    /** 状态栏初始化 */
    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    /**
     * 🎀 数据初始化：渲染盲盒详情和地址
     */
    override fun initData() {
        // Every emission redraws the page; a value that is not a BlindBoxOrderBean becomes null,
        // and its fields reach the views as null.
        viewModel.orderDetail.observe(this) { value ->
            val data = value as? BlindBoxOrderBean
            binding.apply {
                blindBoxName.text = data?.goodsInfo?.title
                blindBoxIcon.loadUrl(data?.goodsInfo?.icon)
                userNoteDetail.text = data?.tipsContent
            }

            // Only a non-null empty address list sends the user to add an address and closes any
            // open selection dialog. A null list takes the else branch, where address is null,
            // showAddress does nothing and addressId becomes null.
            if (data?.addressList?.isEmpty() == true){
                AddedAddressActivity.launch(this@ConfirmOrderActivity, isAddressEmpty = true)
                addressDialog?.apply { if (isShowing)dismiss() }
            }else{
                // 默认地址
                val address = data?.addressList?.find { it.state == 2 } ?: data?.addressList?.firstOrNull()
                // The address with state 2 wins, otherwise the first one: states [1, 2, 1] pick
                // the second entry, and [1, 1] pick the first.
                showAddress(address)
                addressId = address?.id

                // 盲盒盒子列表
                goodsItems.clear()
                data?.goodsInfo?.itemList?.let { goodsItems.addAll(it) }
                blindBoxAdapter.setNewData(goodsItems)
                // A missing coinsNumber is shown as 0 boxes.
                binding.blindBoxSize.text =getString(R.string.format_boxes,data?.goodsInfo?.coinsNumber ?: 0)

// 在 RecyclerView 渲染完成后设置 Adapter 与宽度（避免首次测量时未拿到实际宽度）
                binding.blindBoxList.post {
                    // This runs after layout, so blindBoxSize already has a measured width. Each
                    // box gets a third of what remains after two 16dp paddings, the 18dp offset,
                    // the label and 8dp per box. At 3px per dp, on a 1080px screen with a 200px
                    // label and 3 boxes: 1080 - 96 - 200 - 54 - 72 = 658, and each item is 658 / 3
                    // wide.
                    val totalWidth = ScreenUtil.getScreenWidth(this)
                    val horizontalPadding = 16.dp * 2
                    val translationX = 18.dp
                    val firstItemWidth = binding.blindBoxSize.width
                    val spaceWidth = totalWidth - horizontalPadding - firstItemWidth - translationX - (goodsItems.size * 8.dp)
                    val resultWidth = spaceWidth / 3
                    // The adapter is attached only here, so the list has no adapter until a width
                    // has been computed; each emission attaches it again.
                    binding.blindBoxList.adapter = blindBoxAdapter
                    blindBoxAdapter.setItemWidth(resultWidth)
                }
            }
        }

        // 监听确认订单结果
        viewModel.confirmOrderResult.observe(this) {       // 提交成功
            // Any emission counts as success: the page finishes and 10033 goes out with an empty
            // Bundle.
            finish()
            Messenger.getInstance().dispatch(10033, Bundle())
        }

        // 收到 10015 消息时关闭当前页面
        Messenger.getInstance().observe(this, 10015, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                finish()
            }
        })
    }

    /**
     * 🪴 视图初始化：注册地址区域点击弹窗和适配器
     */
    override fun initView() {
        // 接收参数
        orderUri = intent.getStringExtra("orderUri")
        setActivityTitle(getString(R.string.Checkout))
        // 地址区域：弹选择对话框
        binding.addressContainer.setOnSafeClick {
            // Each tap builds a new dialog seeded with the current addressId and keeps it in
            // addressDialog, so a later detail with an empty address list can dismiss it.
            AddressSelectDialog(
                activity = this,
                viewModel = settlementViewModel,
                source = addressId
            ).apply {
                addressDialog = this
            }.show()
            // Listeners are attached after show(). A selection changes only the UI and addressId
            // without reloading, while a deletion reloads the detail, which picks the default
            // address again.
            addressDialog?.setOnAddressSelected { _, item ->
                // 更新 UI
                showAddress(item)
                addressId = item.id
            }?.setOnAddressDeleted {
                // 地址删除后重新加载订单详情
                viewModel.loadOrderDetail(orderUri)
            }
        }

        // 盲盒列表：横向布局
        binding.blindBoxList.setLinearLayoutManagerWithOrientation(this, 0)
        binding.blindBoxList.setHasFixedSize(true);
        binding.blindBoxList.setItemViewCacheSize(10);
        viewModel.loadOrderDetail(orderUri)
        // addressId may still be null if no detail has arrived yet or no address was available.
        binding.paySubmitBtn.setOnSafeClick {
            // 调用确认订单接口
            viewModel.loadConfirmOrder(orderUri, addressId)
        }
    }

    /** 渲染收货地址信息到 UI */
    private fun showAddress(bean: AddressBean?) {
        // A null bean leaves the address block and selectedAddress unchanged.
        bean?.apply {
            selectedAddress = this
            binding.addressRealName.text =
                "$fullName (${phoneCountryCode}) " +
                        "${phoneNumber?.let { it.formatWithSeparators(" ", arrayOf(3, 6)) }}"
            binding.addressDetail.text = "${streetAddress}${if (additionalAddressInfo.isNullOrBlank()) "" else " $additionalAddressInfo" }"
            // Only a 9-character postal code is passed to formatWithSeparators with "-" at
            // position 5; codes of any other length are shown as they are.
            val postalCodeFormat = postalCode?.let { if (it.length == 9) it.formatWithSeparators("-", arrayOf(5)) else it }
            binding.addressPost.text = "${city} ${addressState} $postalCodeFormat"
        }
    }
    /** 固定使用英文语言环境 */
    override fun isBindEnglish(): Boolean = true
}
