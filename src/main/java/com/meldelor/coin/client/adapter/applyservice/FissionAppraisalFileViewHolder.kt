/*
 * Binds one appraisal upload slot, showing either the chosen image with its delete button or an
 * empty placeholder for the coin or note obverse or reverse. The owner calls parseData for each
 * bind, optionally calls setImgScaleType to control how the picked image is fitted, and reaches
 * the delete view directly through the public field.
 */
package com.meldelor.coin.client.adapter.applyservice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.imageloader.loadImage
import com.meldelor.coin.recyclerviewx.ViewHolderX

class FissionAppraisalFileViewHolder(itemView: View) : ViewHolderX<AppraisalFileBean>(itemView) {
    /**
     * Public, unlike the other views, so code holding this holder can reach the delete control; it
     * is shown only while the slot holds an image.
     */
    val ivAppraisalDelete: View? = itemView.findViewById(R.id.ivAppraisalDelete)
    private val ivSelectAppraisalImg: ImageView? = itemView.findViewById(R.id.ivSelectAppraisalImg)
    private val ivAppraisalBg: ImageView? = itemView.findViewById(R.id.ivAppraisalBg)
    private val tvDes: TextView? = itemView.findViewById(R.id.tvDes)
    private val ivAddBg: View? = itemView.findViewById(R.id.ivAddBg)

    /**
     * Side 0 means obverse and 1 reverse; any other value skips the switch and leaves whatever
     * background and caption the recycled view last held.
     */
    fun parseData(bean: AppraisalFileBean?, side: Int, isCoin: Boolean) {
        when (side) {
            0 -> {
                //正面
                if (isCoin) {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_coin_obverse)
                    tvDes?.text = tvDes?.context?.getString(R.string.Coin_Obverse)
                } else {
                    tvDes?.text = tvDes?.context?.getString(R.string.Note_Obverse)
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_obverse)
                }
            }
            1 -> {
                //反面
                if (isCoin) {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_coin_reverse)
                    tvDes?.text = tvDes?.context?.getString(R.string.Coin_Reverse)
                } else {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_reverse)
                    tvDes?.text = tvDes?.context?.getString(R.string.Note_Reverse)
                }
            }
        }

        // A local filePath wins over fileUrl: with both set, only filePath is loaded; the URL is
        // used only when no local path exists.
        if (ObjectUtils.isNotEmpty(bean?.filePath)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadImage(bean?.filePath)
            // INVISIBLE rather than GONE keeps the background's space in the layout, so the slot
            // keeps its size while the picked image covers it.
            ivAppraisalBg?.visibility = View.INVISIBLE
            ivAddBg?.visibility = View.GONE
            tvDes?.visibility = View.GONE
        } else if (ObjectUtils.isNotEmpty(bean?.fileUrl)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadImage(bean?.fileUrl)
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

    /**
     * Applies only to the picked image, not to the placeholder background.
     */
    fun setImgScaleType(scaleType: ImageView.ScaleType) {
        ivSelectAppraisalImg?.scaleType = scaleType
    }
}
