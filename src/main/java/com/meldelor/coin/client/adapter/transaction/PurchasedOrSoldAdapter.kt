/*
 * Binds purchased or sold orders by handing each whole row to an ItemGoodsOrBlindBoxView. That
 * view receives the order, its layout position, a RecycledViewPool and purchaseType. The adapter
 * creates one pool lazily and shares it across all rows, and it attaches the stored child click
 * listener on every bind.
 */
package com.meldelor.coin.client.adapter.transaction

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.PurchasedBean
import com.meldelor.coin.client.widgets.transaction.products.ItemGoodsOrBlindBoxView
import com.meldelor.coin.client.widgets.transaction.products.ItemGoodsOrBlindBoxView.ItemChildClickListener

class PurchasedOrSoldAdapter(
    mContext: AppCompatActivity,
    listData: MutableList<PurchasedBean>,
    private val purchaseType: String?
) : BaseSimpleAdapter<PurchasedBean, BaseViewHolder>(
    mContext,
    R.layout.item_purchased_or_sold,
    listData
) {

    /**
     * Created on the first bind and reused after that, so every row draws from the same pool.
     */
    private val recycledPoolLazy = lazy { RecyclerView.RecycledViewPool() }

    private fun getRecycledViewPool(): RecyclerView.RecycledViewPool {
        return recycledPoolLazy.value
    }

    private var childClickListener: ItemChildClickListener? = null

    override fun convertItem(helper: BaseViewHolder, item: PurchasedBean) {
        helper.getView<ItemGoodsOrBlindBoxView>(R.id.itemGoodsOrBlindBoxView)
            .bindOrder(item, helper.layoutPosition, getRecycledViewPool(), purchaseType)
            .setItemChildClickListener(childClickListener)
    }

    /**
     * Does not rebind: rows already bound keep their previous listener until they are bound again.
     */
    fun setChildClickListener(listener: ItemChildClickListener?) {
        this.childClickListener = listener
    }
}
