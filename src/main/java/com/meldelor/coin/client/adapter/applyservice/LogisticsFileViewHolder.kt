/*
 * Binds one AppraisalFileBean into a logistics photo tile. When there is no file, the tile shows
 * an add icon and caption. Otherwise it shows the photo and its delete control. An uploading
 * marker appears while the bean has a local path but no remote URL. parseData resets the marker,
 * icon, caption text and all visibilities on each call, so it must run on every bind.
 */
package com.meldelor.coin.client.adapter.applyservice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.extensions.setVisibleOrGone
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.ViewHolderX

class LogisticsFileViewHolder(view: View) : ViewHolderX<AppraisalFileBean>(view) {

    val ivAppraisalDelete: View? = view.findViewById(R.id.ivAppraisalDelete)

    private val ivSelectAppraisalImg: ImageView? =
        view.findViewById(R.id.ivSelectAppraisalImg)

    private val ivAppraisalBg: ImageView? =
        view.findViewById(R.id.ivAppraisalBg)

    private val tvDes: TextView? =
        view.findViewById(R.id.tvDes)

    private val ivAddBg: ImageView? =
        view.findViewById(R.id.ivAddBg)

    /**
     * Shown or hidden only by the first statement of parseData.
     */
    private val tvUploading: View? = view.findViewById(R.id.tvUploading)

    fun parseData(
        bean: AppraisalFileBean?,
    ) {
        // A local file without a remote URL is still uploading
        tvUploading?.setVisibleOrGone(ObjectUtils.isNotEmpty(bean?.filePath) && ObjectUtils.isEmpty(bean?.fileUrl))
        // The add icon is set on every bind, so the placeholder never keeps an image from an
        // earlier item.
        ivAddBg?.setImageResource(R.drawable.ic_add_gray)
        // itemView is never null, so this caption text comes from the holder's own context rather
        // than the nullable tvDes context.
        tvDes?.text = itemView.context.getString(R.string.Add_Images)
        // The local filePath is checked first, so while an upload is pending the tile shows the
        // local file.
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
