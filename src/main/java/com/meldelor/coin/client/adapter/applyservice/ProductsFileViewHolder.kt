/*
 * Binds one AppraisalFileBean to an image slot in an upload grid, where the slot's position picks
 * its placeholder picture and label, and the bean decides whether a real image replaces that
 * placeholder. parseData sets the state of every view on each call, so a recycled holder keeps
 * nothing from its previous item. setImgScaleType only changes how the chosen image is fitted and
 * does not depend on parseData. Each view is looked up once at construction and then used through
 * safe calls, so a layout that lacks one of these ids just skips that view.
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

class ProductsFileViewHolder(itemView: View) : ViewHolderX<AppraisalFileBean>(itemView) {
    private val ivSelectAppraisalImg: ImageView? = itemView.findViewById(R.id.ivSelectAppraisalImg)
    private val ivAppraisalBg: ImageView? = itemView.findViewById(R.id.ivAppraisalBg)
    /**
     * Unlike the other views this one is not private, so code outside the holder can reach the
     * delete button.
     */
    val ivAppraisalDelete: View? = itemView.findViewById(R.id.ivAppraisalDelete)
    private val tvDes: TextView? = itemView.findViewById(R.id.tvDes)
    private val ivAddBg: View? = itemView.findViewById(R.id.ivAddBg)
    private val tvCoverFlag: View? = itemView.findViewById(R.id.tvCoverFlag)
    private val tvUploading: View? = itemView.findViewById(R.id.tvUploading)
    fun parseData(bean: AppraisalFileBean?, position: Int, isCoin: Boolean) {
        // The cover badge shows only on the first slot and only when isExistence() is true; a null
        // bean gives false and hides the badge.
        tvCoverFlag?.setVisibleOrGone(position == 0 && bean?.isExistence() == true)
        // The uploading marker shows while a local path exists but no remote URL is set yet, e.g.
        // filePath filled and fileUrl empty; once fileUrl is filled, or when there is no filePath,
        // it hides.
        tvUploading?.setVisibleOrGone(ObjectUtils.isNotEmpty(bean?.filePath) && ObjectUtils.isEmpty(bean?.fileUrl))
        // Placeholder image and label of the slot depend on its position and the item type
        when (position) {
            0 -> {
                if (isCoin) {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_coin_obverse)
                    tvDes?.text = tvDes?.context?.getString(R.string.Coin_Obverse)
                } else {
                    tvDes?.text = tvDes?.context?.getString(R.string.Note_Obverse)
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_obverse)
                }
            }

            1 -> {
                if (isCoin) {
                    ivAppraisalBg?.setImageResource(R.drawable.ic_publish_products_two)
                    tvDes?.text = itemView.context.getString(R.string.Coin_Reverse)
                } else {
                    tvDes?.text = tvDes?.context?.getString(R.string.Note_Reverse)
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_reverse)
                }
            }

            2 -> {
                if (isCoin) {
                    tvDes?.text = itemView.context.getString(R.string.Condition)
                    ivAppraisalBg?.setImageResource(R.drawable.ic_publish_products_third)
                } else {
                    tvDes?.text = tvDes?.context?.getString(R.string.Watermark)
                    ivAppraisalBg?.setImageResource(R.drawable.ic_appraisal_note_watermark)
                }
            }

            else -> {
                // Slots from index 3 onward share one neutral background and the add-more label,
                // whatever isCoin is.
                ivAppraisalBg?.setImageResource(R.drawable.bg_f8f9fa)
                tvDes?.text = tvDes?.context?.getString(R.string.Add_More)
            }
        }
        // The local filePath takes priority over the remote fileUrl, so a picked image stays on
        // screen even after its URL is filled in; both filled branches show the image and the
        // delete button and hide the placeholder.
        if (ObjectUtils.isNotEmpty(bean?.filePath)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadUrl(bean?.filePath)
            // INVISIBLE rather than GONE keeps the placeholder occupying its layout space
            // underneath the loaded image.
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
            // With neither a path nor a URL, the slot falls back to the placeholder picture and
            // label chosen above, and the delete button is hidden.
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
