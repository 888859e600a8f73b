/*
 * Fills the cells of a collection-set grid from CollectSetChildBean items and forwards taps to two
 * optional callbacks that the owner registers. A cell with an image URL loads it into either the
 * coin or the note image view, chosen by imageType, and reports the item itself on tap. A cell
 * without an image is one of two kinds. A placeholder cell is transparent and routed to the add
 * callback. Otherwise it shows a camera icon and reports null. Every tap except a placeholder's
 * also vibrates through ShockUtil.
 */
package com.meldelor.coin.client.adapter.collect

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.coin.CollectSetChildBean
import com.meldelor.coin.client.util.ShockUtil
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrlWithPlaceholder

class CustomProgressChildAdapter(activity: AppCompatActivity, dataList: MutableList<CollectSetChildBean>)
    : BaseSimpleAdapter<CollectSetChildBean, BaseViewHolder>(activity,R.layout.item_custom_collect_child_layout,dataList) {

    // 定义回调
    private var onItemClick: ((CollectSetChildBean?) -> Unit)? = null
    private var onAddClick: (() -> Unit)? = null

    override fun convertItem(helper: BaseViewHolder, item: CollectSetChildBean) {
        val itemChildCoinImg = helper.getView<ImageView>(R.id.itemChildCoinImg)
        val itemChildNoteImg = helper.getView<ImageView>(R.id.itemChildNoteImg)
        val itemChildRoot = helper.getView<View>(R.id.itemChildRoot)

        if (ObjectUtils.isNotEmpty(item.imageUrl)){
            // Only imageType 1 counts as a coin; any other value, for example 2, uses the note
            // view.
            if (item.imageType !=1){ // note
                itemChildNoteImg.visibility = View.VISIBLE
                itemChildCoinImg.visibility = View.GONE
                itemChildNoteImg.loadUrlWithPlaceholder(item.imageUrl,R.drawable.ic_common_loading)
            }else{  //coin
                itemChildCoinImg.visibility = View.VISIBLE
                itemChildNoteImg.visibility = View.GONE
                itemChildCoinImg.loadUrlWithPlaceholder(item.imageUrl,R.drawable.ic_common_loading)
            }

            itemChildRoot.setOnSafeClick {
              ShockUtil.vibrate(mActivity)
              onItemClick?.invoke(item)
          }
        }else {
            // Cells without an image always use the coin view, so the note view is hidden here.
            itemChildCoinImg.visibility = View.VISIBLE
            itemChildNoteImg.visibility = View.GONE
            if (item.placeholder){
                itemChildCoinImg.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                itemChildRoot.setOnSafeClick {
                    onAddClick?.invoke()
                }
            }else{
                itemChildCoinImg.setImageResource(R.drawable.ic_custom_set_camera)
                itemChildRoot.setOnSafeClick {
                    ShockUtil.vibrate(mActivity)
                    onItemClick?.invoke(null)
                }
            }
        }
    }

    // 提供一个方法来设置点击事件回调
    fun setOnItemClickListener(listener: (CollectSetChildBean?) -> Unit) {
        // Calling this again replaces the previous callback. The click lambdas read the field at
        // tap time, so a callback set after binding is still used.
        onItemClick = listener
    }

    // 提供一个方法来设置添加事件回调
    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

}
