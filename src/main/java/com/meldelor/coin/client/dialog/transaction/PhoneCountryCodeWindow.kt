/*
 * Popup listing phone country entries for picking one. setupContent must run first: it builds the
 * content view, fills the RecyclerView through CodeAdapter and measures the layout, and
 * setPopupRadius relies on that view. A row click stores its position and reports it to the select
 * listener, and the window stays open unless the listener dismisses it. mUseResource decides
 * whether countryIcon is read as a drawable resource id or as an image URL.
 */
package com.meldelor.coin.client.dialog.transaction

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.meldelor.coin.client.R
import com.meldelor.coin.client.adapter.base.BaseSimpleAdapter
import com.meldelor.coin.client.bean.transation.PhoneCountryBean
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.setHeaderVisible
import com.meldelor.coin.recyclerviewx.setLinearLayoutManager
import com.lihang.ShadowLayout

class PhoneCountryCodeWindow(
    private val activity: AppCompatActivity,
    private val mUseResource: Boolean
) : PopupWindow(activity) {


    private val adapter by lazy {
        CodeAdapter(activity)
    }

    private var popupHeight = 0
    private var popupWidth = 0
    /**
     * Updated by setSelectedItem and by row clicks; it is a position in the list passed to
     * setupContent.
     */
    private var selectedPosition = 0

    private var onSelectListener: ((position: Int) -> Unit)? = null

    fun setupContent(list: MutableList<PhoneCountryBean>): PhoneCountryCodeWindow {
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        height = ConstraintLayout.LayoutParams.WRAP_CONTENT

        //是否具有获取焦点的能力
        this.isFocusable = true

        val rootView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_phone_country_select, null)

        val recyclerView: RecyclerView = rootView.findViewById(R.id.rvPhoneCountrySelect)

        setupRecyclerView(recyclerView, list)

        contentView = rootView

        //设置透明背景
        setBackgroundDrawable(ColorDrawable(0x00000000))

        //动画
        animationStyle = R.style.Base_Dialog_Center

        //点击空白处是否消失
        this.isOutsideTouchable = true


        // Measured with UNSPECIFIED specs, so popupHeight and popupWidth hold the layout's natural
        // size without parent constraints.
        rootView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        popupHeight = rootView.measuredHeight
        popupWidth = rootView.measuredWidth

        return this
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, dataList: MutableList<PhoneCountryBean>) {
        recyclerView.setLinearLayoutManager(activity)
        recyclerView.setHeaderVisible(true)
        recyclerView.adapter = adapter
        adapter.setNewData(dataList)
    }

    fun getOnSelectListener(): ((position: Int) -> Unit)? {
        return onSelectListener
    }

    fun setOnSelectListener(onSelectListener: ((position: Int) -> Unit)?) {
        this.onSelectListener = onSelectListener
    }

    /**
     * Rebinds every row; the position is not checked against the list size.
     */
    fun setSelectedItem(position: Int) {
        this.selectedPosition = position
        adapter.notifyDataSetChanged()
    }

    /**
     * Needs setupContent first, since contentView is null until then.
     */
    fun setPopupRadius(radius: Int) {
        (contentView.findViewById<ShadowLayout>(R.id.selectPopupWindow)).setCornerRadius(radius)
    }


    /**
     * Inner, so the rows read mUseResource and write selectedPosition of the enclosing window.
     */
    inner class CodeAdapter(context: AppCompatActivity) : BaseSimpleAdapter<PhoneCountryBean, BaseViewHolder>(context,R.layout.item_phone_country) {

        override fun convertItem(helper: BaseViewHolder, item: PhoneCountryBean) {
            helper.setText(R.id.tvPhoneCountry, item.showText)
            val ivPhoneCountry = helper.getView<ImageView>(R.id.ivPhoneCountry)
            // With resources, countryIcon is a numeric string parsed by toInt(), and a null icon
            // sets no image.
            if (mUseResource) {
                //加载资源图片
                item.countryIcon?.let { ivPhoneCountry.setImageResource(it.toInt()) }
            } else {
                //加载网络图片
                ivPhoneCountry.loadUrl(item.countryIcon)
            }

            //最后一项隐藏分割线
            if (helper.layoutPosition == itemCount - 1) {
                // In this BaseViewHolder's setGone, false means GONE, so the divider disappears
                // for the last row.
                helper.setGone(R.id.tvLine,false)
            }
            
            helper.itemView.setOnSafeClick {
                // layoutPosition is read at click time, not bind time, so it reflects the row's
                // current position.
                selectedPosition = helper.layoutPosition
                getOnSelectListener()?.invoke(selectedPosition)
            }
        }
    }
}
