/*
 * Lists the signed-in user's blind-box prizes. loadMyPrize fills prizeItems, which MyPrizesAdapter
 * renders, with an empty-state view when the list is empty. Child buttons open checkout for a
 * prize's orderUri, copy its tracking number or open its delivery certificate images, and tapping
 * a paid row also opens checkout. The list reloads when ConfirmOrderActivity dispatches 10033
 * after an order is confirmed.
 */
package com.meldelor.coin.client.activity.transaction.blindbox

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.transaction.blindbox.MyPrizesAdapter
import com.meldelor.coin.client.bean.transation.blindbox.ItemPrizeBean
import com.meldelor.coin.client.bean.transation.blindbox.MyPrizeBean
import com.meldelor.coin.client.databinding.ActivityMyPrizesBinding
import com.meldelor.coin.client.viewmodel.transaction.blindbox.BlindBoxInfoViewModel
import com.meldelor.coin.extensions.dp
import com.meldelor.coin.lib.base.activity.BaseActivity
import com.meldelor.coin.lib.google.login.GoogleLoginUtil
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.EdgeToEdgeUtil
import com.meldelor.coin.lib.util.LoginUtil
import com.meldelor.coin.lib.util.StatusBarUtil
import com.meldelor.coin.lib.util.StringUtil
import com.meldelor.coin.lib.util.divider.RvDividerItemDecoration
import com.meldelor.coin.lib.util.route.JumpPageUtil
import com.meldelor.coin.messenger.Messenger
import com.meldelor.coin.messenger.Observer
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager

class MyPrizesActivity : BaseActivity<BlindBoxInfoViewModel, ActivityMyPrizesBinding>() {
    companion object{
        fun start(context: Context?){
            // A null context is ignored. Without a valid token only Google sign-in starts, which
            // needs the context to be an AppCompatActivity, and the page is not opened.
            context ?: return
            if (LoginUtil.isTokenValid()){
                context.startActivity(Intent(context, MyPrizesActivity::class.java))
            }else{
                GoogleLoginUtil(context as AppCompatActivity).signIn {  }
            }
        }
    }
    private val prizeItems = mutableListOf<ItemPrizeBean>()
    /**
     * The adapter shares prizeItems, so every refresh changes this list in place.
     */
    private val prizesAdapter: MyPrizesAdapter by lazy { MyPrizesAdapter(this,prizeItems) }

    override fun initView() {
        setActivityTitle(getString(R.string.My_Prize))
        binding.recyclerView.apply {
            setLinearLayoutManager(this@MyPrizesActivity)
            adapter=prizesAdapter
            val decoration = RvDividerItemDecoration(8.dp, Color.parseColor("#F4F6F7"))
            addItemDecoration(decoration)
        }
        prizesAdapter.apply {
            attachEmptyView(binding.recyclerView)
            setEmptyImageAndTip(R.drawable.ic_no_empty_collect, getString(R.string.There_are_currently_no_records_available))
            setOnItemChildClickListener { _, view, position ->
                val itemBean = prizeItems.getOrNull(position)
                // getOrNull turns a stale position into null. Each view id is checked on its own,
                // so a null item still reaches the checkout and copy branches with null values.
                if (view.id == R.id.itemBlindBoxBtn){
                    ConfirmOrderActivity.start(this@MyPrizesActivity, orderUri = itemBean?.orderUri)
                }
                if (view.id == R.id.tvCopy){
                    StringUtil.copyToClipboard(
                        this@MyPrizesActivity,
                        itemBean?.deliveryInfo?.logisticsTrackingNumber
                    )
                    // The toast shows even when the copied tracking number was null.
                    FancyToast.show(context2, context2.getString(R.string.copied_to_the_clipboard))
                }
                if (view.id == R.id.tvCheck){
                    itemBean?.let {
                        // The image browser opens at the first certificate image, and only when
                        // the image list is non-null.
                        it.deliveryInfo?.deliveryCertificateImgs?.let { imgs ->
                            JumpPageUtil.openImageBrowser(
                                context = this@MyPrizesActivity,
                                images = imgs,
                                position = 0
                            )
                        }
                    }
                }
            }
            // Tapping a row opens checkout only for state ORDER_PAYED; rows in other states do
            // nothing.
            setOnPrizeClickListener { item ->
                if (item.state== ItemPrizeBean.ORDER_PAYED){
                    ConfirmOrderActivity.start(this@MyPrizesActivity, orderUri = item.orderUri)
                }
            }
        }

        viewModel.loadMyPrize()
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarLight(this)
        EdgeToEdgeUtil.applyToActivity(this, false)
    }

    override fun initData() {
        viewModel.myPrize.observe(this) { item ->
            prizeItems.clear()
            (item as? MyPrizeBean)?.list?.let { prizeItems.addAll(it) }
            // A value that is not a MyPrizeBean, or one whose list is null, leaves the list empty
            // for the empty view attached above.
            prizesAdapter.setNewData(prizeItems)
        }
        Messenger.getInstance().observe(this,10033, object : Observer() {
            override fun onReceive(bundle: Bundle) {
                // This reloads after ConfirmOrderActivity dispatches 10033 on a confirmed order.
                viewModel.loadMyPrize()
            }
        })
    }

    /** 固定使用英文语言环境 */
    override fun isBindEnglish(): Boolean = true

}
