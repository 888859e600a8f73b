/*
 * Lets the user pick, add, edit, delete or set as default a saved address in a bottom sheet backed
 * by SettlementViewModel. Adapter callbacks either pass the choice to the caller and dismiss, or
 * send view-model requests whose LiveData results come back to the observers here. A successful
 * default or delete result, or a Messenger message with code 10012, triggers loadAddressList, and
 * the list observer then refills the adapter. Observers are registered once in init and removed in
 * dismiss, so one instance serves a single showing.
 */
package com.meldelor.coin.client.dialog.transaction

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.AddedAddressActivity
import com.meldelor.coin.client.adapter.transaction.SelectedListAdapter
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.bean.transation.OrderAddressBean
import com.meldelor.coin.client.databinding.DialogAddressListBinding
import com.meldelor.coin.client.viewmodel.transaction.SettlementViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.google.firebaseanalytics.FirebaseAnalyticsUtil
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.widgets.dialog.BaseDialog
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

/**
 * Address picker; it observes the shared view model with the activity's lifecycle, so the
 * observers stay attached until dismiss removes them or the activity is destroyed.
 */
class AddressSelectDialog(
    private val activity: AppCompatActivity,
    private val viewModel: SettlementViewModel,
    private val source: String?
) : BaseDialog(activity) {
    private val tag = "AddressSelectDialog"
    private val binding by lazy { DialogAddressListBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * The dialog's own list; each successful list result clears and refills it before passing it
     * to the adapter.
     */
    private val addresses = ArrayList<AddressBean>()
    private val adapter by lazy {
        SelectedListAdapter(activity, R.layout.item_address_dialog, "from_dialog")
    }

    private var onAddressSelected: ((Int, data: AddressBean) -> Unit)? = null

    /**
     * The bean whose delete was last started from the list. deleteObserver reads it back to report
     * its id, and it is not cleared afterwards.
     */
    private var addressBean: AddressBean? = null
    private var onAddressDeleted:((id:String?) -> Unit)? = null

    // ==================== LiveData Observers ====================

    /** 地址列表观察者 */
    private val addressListObserver = Observer<Response<*>> { response ->
        if (isShowing && response.isSuccess) {
            val data = response.data as OrderAddressBean?

            data?.let {
                addresses.clear()
                addresses.addAll(it.list ?: emptyList())
                adapter.setNewData(addresses)
                adapter.setSelectedId(source)
                adapter.setEditable(addresses.size > 1)
            }
        }
    }

    /** 设置默认地址观察者 */
    private val defaultAddressObserver = Observer<Response<*>> { response ->
        if (isShowing && response.isSuccess) {
            Log.d(tag, "default address: data = ${response.data}")
            // Reloading lets the list observer pick up the changed default.
            viewModel.loadAddressList() // 刷新地址列表
        }
    }

    /** 删除地址观察者 */
    private val deleteObserver = Observer<Response<*>> { response ->
        if (isShowing && response.isSuccess) {
            FancyToast.show(activity, activity.getString(R.string.Deleted_successfully))
            viewModel.loadAddressList()
            WPTLogger.error("tag", "mDeleteAddress?.id = ${addressBean?.id}")
            // Reports the id of the bean chosen in the delete listener, not an id taken from the
            // response.
            onAddressDeleted?.invoke(addressBean?.id)
        }
    }

    /** 地址添加消息观察者 */
    private val addressAddSuccessObserve = object : com.meldelor.coin.messenger.Observer() {
        override fun onReceive(bundle: Bundle) {
            viewModel.loadAddressList() // 刷新地址列表
            // An added address is reported through the delete callback with a null id, so that
            // callback fires for both deletes and additions.
            onAddressDeleted?.invoke(null)
        }
    }

    // ==================== 初始化逻辑 ====================

    init {
        setContentView(binding.root)

        setGravityAndSize(Gravity.BOTTOM, 1f, 0.55f)
        window?.setWindowAnimations(R.style.Fancy_Animation_Bottom_Dialog)
        setCanceledOnTouchOutside(true)

        setupRecyclerView()
        setupAdapterListeners()

        // 添加地址按钮点击事件
        binding.itemDialogAddAddress.setOnSafeClick {
            AddedAddressActivity.launch(activity)
            FirebaseAnalyticsUtil.reportFirstProcess("address_page_show")
            // Dismissing as the add page opens unregisters every observer here, including the
            // 10012 one.
            dismiss()
        }

        // 关闭按钮点击事件
        binding.dialogAddressClose.setOnSafeClick { dismiss() }

        observeViewModel()
    }

    // ==================== 公共方法 ====================

    /**
     * 设置地址删除回调
     */
    fun setOnAddressDeleted(listener: ((id:String?) -> Unit)?): AddressSelectDialog {
        onAddressDeleted = listener
        return this
    }

    /**
     * 设置地址选择回调
     */
    fun setOnAddressSelected(listener: ((Int, AddressBean) -> Unit)?): AddressSelectDialog {
        onAddressSelected = listener
        return this
    }

    /**
     * 设置当前选中的地址来源
     */
    fun setSource(source: String?) {
        // Changes only the adapter's selection. The list observer reapplies the constructor's
        // source after each load, which replaces this value.
        adapter.setSelectedId(source)
    }

    /**
     * 关闭对话框，清理资源
     */
    override fun dismiss() {
        // Observers are removed here so a dismissed dialog gets no more results.
        super.dismiss()
        viewModel.addressList.removeObserver(addressListObserver)
        viewModel.setDefaultAddress.removeObserver(defaultAddressObserver)
        viewModel.deleteAddress.removeObserver(deleteObserver)

        // observeViewModel runs only from init, so nothing registers these again. Showing this
        // instance a second time still loads the list, but no observer receives it.
        Messenger.getInstance().removeObserver(10012, addressAddSuccessObserve)
    }

    /**
     * 显示对话框时刷新地址列表
     */
    override fun show() {
        super.show()
        // Loading after super.show makes isShowing true before any result comes back, so the
        // observers' visibility check lets it through.
        viewModel.loadAddressList() // 显示时主动刷新数据
    }

    // ==================== 私有方法 ====================

    /**
     * 配置RecyclerView
     */
    private fun setupRecyclerView() {
        binding.settleAddressRv.apply {
            setLinearLayoutManager(context)
            setHasFixedSize(true)
            // Qualified because inside apply the bare name means the RecyclerView's own adapter
            // property.
            adapter = this@AddressSelectDialog.adapter
            addItemDecoration(RvDividerItemDecoration(8.dp, ContextCompat.getColor(context, R.color.color_f8f9fa)))
        }
        adapter.attachEmptyView(binding.settleAddressRv)
        adapter.setEmptyBackground("#FFFFFF", 0)
    }

    /**
     * 设置Adapter监听器
     */
    private fun setupAdapterListeners() {
        // The setters return the adapter, so the four listeners are chained. A bean without an id
        // makes the default action do nothing.
        adapter.setOnDefaultListener { bean ->
            bean.id?.let { addressId ->
                viewModel.setDefaultAddress(addressId) // 设置默认地址
            }
        }.setOnItemSelectedListener { position, data ->
            // 通知外部所选地址后关闭对话框
            onAddressSelected?.invoke(position, data)
            dismiss()
        }.setOnEditListener { bean ->
            // 编辑地址
            AddedAddressActivity.launch(activity, true, bean)
            dismiss()
        }.setOnDeleteListener { bean ->
            // 删除地址
            addressBean = bean
            // The confirm listener is attached after show and deletes by the id of the bean the
            // delete dialog returns. A null bean or id sends no request.
            val deleteDialog = DeleteAddressDialog(activity, bean)
            deleteDialog.show()
            deleteDialog.setOnDeleteListener { deleteAddress ->
                deleteAddress?.id?.let { addressId ->
                    viewModel.deleteAddress(addressId)
                }
            }
        }
    }

    /**
     * 注册ViewModel的LiveData监听
     */
    private fun observeViewModel() {
        viewModel.addressList.observe(activity, addressListObserver)
        viewModel.setDefaultAddress.observe(activity, defaultAddressObserver)
        viewModel.deleteAddress.observe(activity, deleteObserver)

        // 10012: 地址添加成功消息
        Messenger.getInstance().observe(activity, 10012, addressAddSuccessObserve)
    }
}
