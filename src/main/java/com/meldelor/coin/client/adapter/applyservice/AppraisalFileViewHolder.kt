/*
 * Binds one AppraisalFileBean into an appraisal upload slot. parseData first picks a placeholder
 * drawable and caption from serviceType and isObverse. It then shows either the picked image,
 * preferring the local filePath over the remote fileUrl, together with its delete button, or the
 * empty placeholder with its add marker and caption. setImgScaleType only changes how the picked
 * image is fitted and can be called at any time.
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

class AppraisalFileViewHolder(itemView: View) : ViewHolderX<AppraisalFileBean>(itemView) {
    /**
     * Not private, unlike the other views, so code outside this holder can reach the delete
     * button.
     */
    val ivAppraisalDelete: View? = itemView.findViewById(R.id.ivAppraisalDelete)
    private val ivSelectAppraisalImg: ImageView? = itemView.findViewById(R.id.ivSelectAppraisalImg)
    private val ivAppraisalBg: ImageView? = itemView.findViewById(R.id.ivAppraisalBg)
    private val tvDes: TextView? = itemView.findViewById(R.id.tvDes)
    private val ivAddBg: View? = itemView.findViewById(R.id.ivAddBg)

    fun parseData(
        bean: AppraisalFileBean?,
        serviceType: Int,
        isObverse: Boolean,
        groupMaxCount: Int
    ) {
        // isObverse true selects the coin artwork and false the note artwork; for example
        // serviceType 1 with isObverse false shows the note reverse drawable and the Note_Reverse
        // caption. Any serviceType other than 0, 1 or 2 gives a plain background with the Add_More
        // caption, whatever isObverse is.
        when (serviceType) {
            0 -> {
                if (isObverse) {
                    tvDes?.text = tvDes?.context?.getString(R.string.Coin_Obverse)
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_coin_obverse)
                } else {
                    tvDes?.text = tvDes?.context?.getString(R.string.Note_Obverse)
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_obverse)
                }
            }
            1 -> {
                if (isObverse) {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_coin_reverse)
                    tvDes?.text = tvDes?.context?.getString(R.string.Coin_Reverse)
                } else {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_reverse)
                    tvDes?.text = tvDes?.context?.getString(R.string.Note_Reverse)
                }
            }
            2 -> {
                if (isObverse) {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_coin_side)
                    tvDes?.text = tvDes?.context?.getString(R.string.Coin_Edge)
                } else {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_watermark)
                    tvDes?.text = tvDes?.context?.getString(R.string.Watermark)
                }
            }
            else -> {
                // The caption is set even when a file is shown and the caption is hidden below, so
                // it is already correct if the slot later becomes empty.
                ivAppraisalBg?.setImageResource(R.drawable.bg_f8f9fa)
                tvDes?.text = tvDes?.context?.getString(R.string.Add_More)
            }
        }

        // filePath is tested first, so when both paths are set the local file wins. Each branch
        // sets all five views, because a recycled holder may still carry the visibility of the
        // last item it showed.
        if (ObjectUtils.isNotEmpty(bean?.filePath)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadUrl(bean?.filePath)

            // INVISIBLE rather than GONE keeps the background taking up layout space under the
            // picked image.
            ivAppraisalBg?.visibility = View.INVISIBLE
            ivAddBg?.visibility = View.GONE
            tvDes?.visibility = View.GONE
        } else if (ObjectUtils.isNotEmpty(bean?.fileUrl)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadUrl(bean?.fileUrl)

            ivAppraisalBg?.visibility = View.INVISIBLE
            ivAddBg?.visibility = View.GONE
            tvDes?.visibility = View.GONE
        } else {
            // Neither path is set, so the placeholder artwork, add marker and the caption chosen
            // above become visible.
            ivSelectAppraisalImg?.visibility = View.GONE
            ivAppraisalDelete?.visibility = View.GONE

            ivAppraisalBg?.visibility = View.VISIBLE
            ivAddBg?.visibility = View.VISIBLE
            tvDes?.visibility = View.VISIBLE
        }
    }

    fun setImgScaleType(scaleType: ImageView.ScaleType) {
        ivSelectAppraisalImg?.scaleType = scaleType
    }
}
