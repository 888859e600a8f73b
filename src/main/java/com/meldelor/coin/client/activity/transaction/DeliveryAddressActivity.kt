/*
 * Shows the user's delivery addresses in a list and lets them set one as default, edit or delete
 * it, or add a new one. initData asks SettlementViewModel for the list and observes its LiveData
 * results. A successful set-default or delete reloads the list, and so does a Messenger event with
 * id 10012. One lazily built adapter is shared: initRecyclerView attaches it,
 * setupAdapterListeners wires its callbacks, and onAddressesLoaded refills it from addressList.
 */
package com.meldelor.coin.client.activity.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.meldelor.app.core.httpx.Response
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.transaction.SelectedListAdapter
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.bean.transation.OrderAddressBean
import com.meldelor.coin.client.databinding.ActivityDeliveryAddressBinding
import com.meldelor.coin.client.dialog.transaction.DeleteAddressDialog
import com.meldelor.coin.client.viewmodel.transaction.SettlementViewModel
import com.meldelor.coin.extensions.dpToPx
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class DeliveryAddressActivity : BaseActivity<SettlementViewModel, ActivityDeliveryAddressBinding>() {

    companion object {
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, DeliveryAddressActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Backing list handed to the adapter; each load clears and refills this same instance rather
     * than replacing it.
     */
    private val addressList = mutableListOf<AddressBean>()
    /**
     * Lazy, so the first access in initRecyclerView builds the adapter, and setupAdapterListeners
     * then configures that same instance.
     */
    private val addressAdapter by lazy { createAdapter() }

    override fun initView() {
        setActivityTitle(getString(R.string.Address))

        // 设置 RecyclerView
        initRecyclerView()

        // 设置适配器监听器
        setupAdapterListeners()

        //跳转到新增/编辑收货地址
        binding.deliveryAddAddress.setOnSafeClick {
            AddedAddressActivity.launch(this)
        }
    }

    private fun initRecyclerView() {
        binding.deliveryAddressRv.let {
            it.setLinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.adapter = addressAdapter
            // Separates rows with an 8dp gap in the given colour.
            it.addItemDecoration(RvDividerItemDecoration(8.dpToPx(), ContextCompat.getColor(it.context, R.color.color_f8f9fa)))
            addressAdapter.attachEmptyView(it)
            addressAdapter.setEmptyBackground("#FFFFFF", 0)
        }
    }

    private fun setupAdapterListeners() {
        // The setters are chained on the one adapter. Set-default skips a bean whose id is null,
        // while edit hands the whole bean to AddedAddressActivity.
        addressAdapter
            .setOnDefaultListener { bean ->
                bean.id?.let { viewModel.setDefaultAddress(it) }
            }
            .setOnEditListener { bean ->
                AddedAddressActivity.launch(this, isEdit = true, bean = bean)
            }
            .setOnDeleteListener { bean ->
                showDeleteDialog(bean)
            }
    }

    private fun onAddressesLoaded(response: Response<*>?) {
        // A null response, or data that is not an OrderAddressBean, leaves both the list and the
        // adapter untouched.
        val orderAddressBean = response?.data as? OrderAddressBean
        orderAddressBean?.let {
            addressList.clear()
            // A null or empty server list leaves addressList cleared, so the adapter receives an
            // empty list.
            it.list?.takeIf { it.isNotEmpty() }?.let { addressList.addAll(it) }
            addressAdapter.setNewData(addressList)
            // Editing is enabled only when there are at least two addresses: one address gives
            // false, two give true.
            addressAdapter.setEditable(addressList.size > 1)
        }
    }

    private fun onSetDefaultAddressResult(data: Response<*>) {
        Log.d("DeliveryAddressActivity", "setDefaultAddressLiveData: data = $data")
        // The response is logged either way, but only success reloads, so the list shows the new
        // default.
        if (data.isSuccess) viewModel.loadAddressList()
    }

    private fun onDeleteAddressResult(data: Response<*>) {
        // On failure nothing happens: no toast and no reload.
        if (data.isSuccess) {
            Log.e("DeliveryAddressActivity", "deleteAddressLiveData: data = $data")
            FancyToast.show(this@DeliveryAddressActivity, getString(R.string.Deleted_successfully))
            viewModel.loadAddressList()
        }
    }

    private fun showDeleteDialog(bean: AddressBean) {
        DeleteAddressDialog(this, bean).apply {
            show()
            // The dialog may report a null bean or one without an id; either case sends no delete
            // request.
            setOnDeleteListener { deleted ->
                deleted?.id?.let { viewModel.deleteAddress(it) }
            }
        }
    }

    override fun initData() {
        // The request is made before the observers are added. LiveData delivers its latest value
        // once an observer becomes active, so the result still arrives.
        viewModel.loadAddressList()

        viewModel.addressList.observe(this) { response ->
            onAddressesLoaded(response)
        }

        viewModel.setDefaultAddress.observe(this) { response ->
            onSetDefaultAddressResult(response)
        }

        // Any Messenger event with id 10012 reloads the list; the bundle is ignored.
        Messenger.getInstance().observe(this, 10012, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                viewModel.loadAddressList()
            }
        })

        viewModel.deleteAddress.observe(this) { response ->
            onDeleteAddressResult(response)
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(
            this,
            false
        )
    }

    private fun createAdapter(): SelectedListAdapter {
        return SelectedListAdapter(
            this,
            R.layout.item_address_dialog,
            "from_activity"
        )
    }

    override fun isBindEnglish(): Boolean {
        return true
    }
}
