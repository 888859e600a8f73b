/*
 * Binds a video slot. The tip text is reset on each call. A picked local video shows its thumbnail
 * with play and delete icons, and otherwise all three are hidden. Only filePath is consulted, so
 * fileUrl has no effect in this holder.
 */
package com.meldelor.coin.client.adapter.applyservice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.imageloader.loadUrl
import com.meldelor.coin.recyclerviewx.ViewHolderX

class AppraisalVideoFileViewHolder(itemView: View) : ViewHolderX<AppraisalFileBean>(itemView) {
    /**
     * Public so code outside the holder can reach the delete button.
     */
    val ivAppraisalDelete: View? = itemView.findViewById(R.id.ivAppraisalDelete)
    private val ivSelectAppraisalImg: ImageView? = itemView.findViewById(R.id.ivSelectAppraisalImg)
    private val ivVideoPlay: View? = itemView.findViewById(R.id.ivVideoPlay)
    private val tvAppraisalTip: TextView? = itemView.findViewById(R.id.tvAppraisalTip)

    fun parseData(
        bean: AppraisalFileBean?,
        videoMaxCount: Int
    ) {
        tvAppraisalTip?.text = tvAppraisalTip?.context?.getString(R.string.Upload_Video)

        // The thumbnail is loaded straight from the local file path; a null bean or an empty path
        // hides every icon.
        if (ObjectUtils.isNotEmpty(bean?.filePath)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivVideoPlay?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadUrl(bean?.filePath)
        } else {
            ivSelectAppraisalImg?.visibility = View.GONE
            ivAppraisalDelete?.visibility = View.GONE
            ivVideoPlay?.visibility = View.GONE
        }
    }
}
