/*
 * Binds an appraisal upload slot the same way as the plain file holder, and adds two status
 * labels, a cover flag and an uploading marker. parseData first sets those labels from the bean,
 * then picks placeholder artwork and a caption from serviceType and isObverse. Last, it chooses
 * between the picked image and the empty placeholder. setImgScaleType adjusts only the picked
 * image.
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

class AppraisalServiceViewHolder(itemView: View) : ViewHolderX<AppraisalFileBean>(itemView) {
    /**
     * Left public so callers outside the holder can reach the delete button.
     */
    val ivAppraisalDelete: View? = itemView.findViewById(R.id.ivAppraisalDelete)
    private val ivSelectAppraisalImg: ImageView? = itemView.findViewById(R.id.ivSelectAppraisalImg)
    private val ivAppraisalBg: ImageView? = itemView.findViewById(R.id.ivAppraisalBg)
    private val tvDes: TextView? = itemView.findViewById(R.id.tvDes)
    private val ivAddBg: View? = itemView.findViewById(R.id.ivAddBg)
    private val tvCoverFlag: View? = itemView.findViewById(R.id.tvCoverFlag)
    private val tvUploading: View? = itemView.findViewById(R.id.tvUploading)

    fun parseData(
        bean: AppraisalFileBean?,
        serviceType: Int,
        isObverse: Boolean
    ) {
        // The cover flag only appears on serviceType 0 slots that hold a bean whose isExistence()
        // is true; a null bean or any other type hides it.
        tvCoverFlag?.setVisibleOrGone(serviceType == 0 && bean != null && bean.isExistence())
        // Uploading shows while a local file is picked but no remote URL is set yet; for example
        // filePath set with fileUrl empty shows it, and both set hides it.
        tvUploading?.setVisibleOrGone(ObjectUtils.isNotEmpty(bean?.filePath) && ObjectUtils.isEmpty(bean?.fileUrl))

        // isObverse true means coin artwork and false means note artwork; serviceType 2, for
        // instance, gives the coin edge or the note watermark. Unknown types fall back to Add_More
        // on a plain background.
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
                ivAppraisalBg?.setImageResource(R.drawable.bg_f8f9fa)
                tvDes?.text = tvDes?.context?.getString(R.string.Add_More)
            }
        }

        // When both paths exist the local one wins, since it is tested first.
        if (ObjectUtils.isNotEmpty(bean?.filePath)) { //本地路径进行本地显示
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadUrl(bean?.filePath)

            // INVISIBLE keeps the background's layout space under the image, unlike the views set
            // to GONE.
            ivAppraisalBg?.visibility = View.INVISIBLE
            ivAddBg?.visibility = View.GONE
            tvDes?.visibility = View.GONE
        } else if (ObjectUtils.isNotEmpty(bean?.fileUrl)) { //网络URl
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.loadUrl(bean?.fileUrl)

            ivAppraisalBg?.visibility = View.INVISIBLE
            ivAddBg?.visibility = View.GONE
            tvDes?.visibility = View.GONE
        } else {
            // Every view is set in each branch so a recycled holder drops the state of the
            // previous item.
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
