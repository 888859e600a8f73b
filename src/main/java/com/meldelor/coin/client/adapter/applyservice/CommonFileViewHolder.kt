/*
 * Binds one AppraisalFileBean into a general photo tile with a border chosen by the caller. The
 * tile shows either an "add images" placeholder or the picked photo with a delete control.
 * parseData sets the stroke, caption and every view's visibility on each call, so it must run on
 * every bind for a recycled holder to drop its previous item. The delete view is public so the
 * owning code can handle taps on it.
 */
package com.meldelor.coin.client.adapter.applyservice

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout
import com.meldelor.coin.recyclerviewx.ViewHolderX

class CommonFileViewHolder(view: View) : ViewHolderX<AppraisalFileBean>(view) {


    /**
     * Visible only while parseData finds a filePath or a fileUrl on the bean.
     */
    val ivAppraisalDelete: View? = view.findViewById(R.id.ivAppraisalDelete)

    private val clImgRootView: WPTShapeConstraintLayout? = view.findViewById(R.id.clImgRootView)

    private val ivSelectAppraisalImg: ImageView? =
        view.findViewById(R.id.ivSelectAppraisalImg)

    private val ivAppraisalBg: ImageView? =
        view.findViewById(R.id.ivAppraisalBg)

    private val tvDes: TextView? =
        view.findViewById(R.id.tvDes)

    private val ivAddBg: ImageView? =
        view.findViewById(R.id.ivAddBg)

    /**
     * The defaults, width 0 and white, draw no visible border. A caller passing, say, width 2 and
     * an accent colour outlines the tile.
     */
    fun parseData(
        bean: AppraisalFileBean?,
        strokeWidth: Int = 0,
        strokeColor: Int = Color.WHITE
    ) {
        clImgRootView?.setStroke(strokeWidth, strokeColor)
        // The caption text is set on every bind, even though it is hidden while a photo shows, so
        // it is ready when the item becomes empty.
        tvDes?.setText(tvDes?.context?.getString(R.string.Add_Images))
        // A local filePath wins over fileUrl. A null bean, or one with both fields null or "",
        // reaches the placeholder branch, because isNotEmpty is false for both.
        if (ObjectUtils.isNotEmpty(bean?.filePath)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.let { it.loadUrl(bean?.filePath) }
            ivAppraisalBg?.visibility = View.INVISIBLE
            ivAddBg?.visibility = View.GONE
            tvDes?.visibility = View.GONE
        } else if (ObjectUtils.isNotEmpty(bean?.fileUrl)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.let { it.loadUrl(bean?.fileUrl) }
            ivAppraisalBg?.visibility = View.INVISIBLE
            ivAddBg?.visibility = View.GONE
            tvDes?.visibility = View.GONE
        } else {
            ivSelectAppraisalImg?.visibility = View.GONE
            ivAppraisalDelete?.visibility = View.GONE
            ivAppraisalBg?.visibility = View.VISIBLE
            ivAddBg?.visibility = View.VISIBLE
            tvDes?.visibility = View.VISIBLE
        }
    }

}
