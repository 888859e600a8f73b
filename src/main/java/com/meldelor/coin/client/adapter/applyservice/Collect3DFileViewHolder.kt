/*
 * Binds one AppraisalFileBean into a tile of the 3D photo collection list. It picks a placeholder
 * picture and caption from the slot type and from whether the item is a coin or a note. It then
 * switches the tile between an empty placeholder and a loaded photo with its delete control.
 * parseData should run on every bind, because each call sets the visibility of all five image,
 * delete and caption views. A recycled holder therefore shows nothing left over from its last
 * item. setImgScaleType changes only how the loaded photo is fitted, and can run before or after
 * parseData.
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

class Collect3DFileViewHolder(view: View) : ViewHolderX<AppraisalFileBean>(view) {

    /**
     * This is public, unlike the other views, so code outside the holder can reach the delete
     * control. parseData shows it only while the bean has a photo.
     */
    val ivAppraisalDelete: View? = view.findViewById(R.id.ivAppraisalDelete)

    /**
     * All views are nullable lookups, and every use is null-safe, so a layout without one of these
     * ids just skips the steps for that view.
     */
    private val clImgRootView: WPTShapeConstraintLayout? =
        view.findViewById(R.id.clImgRootView)

    private val ivSelectAppraisalImg: ImageView? =
        view.findViewById(R.id.ivSelectAppraisalImg)

    private val ivAppraisalBg: ImageView? =
        view.findViewById(R.id.ivAppraisalBg)

    private val tvDes: TextView? =
        view.findViewById(R.id.tvDes)

    private val ivAddBg: ImageView? =
        view.findViewById(R.id.ivAddBg)

    /**
     * @param type 0 obverse, 1 reverse, 2 edge or watermark, anything else "add more"
     */
    fun parseData(bean: AppraisalFileBean?, type: Int, isCoin: Boolean, position: Int) {
        // A stroke width of 0 draws no border, so this holder never outlines a tile, whatever an
        // earlier bind did.
        clImgRootView?.setStroke(
            0,
            Color.parseColor("#ffffff")
        )
        // Example: type 1 with isCoin false shows the note reverse drawable and the Note_Reverse
        // caption. Type 5, or any value other than 0, 1 or 2, takes the else branch.
        when (type) {
            0 -> {
                if (isCoin) {
                    ivAppraisalBg?.setImageResource(
                        R.drawable.ic_appraisal_coin_obverse_3d
                    )
                    tvDes?.setText(tvDes?.context?.getString(R.string.Coin_Obverse))
                } else {
                    tvDes?.setText(tvDes?.context?.getString(R.string.Note_Obverse))
                    ivAppraisalBg?.setImageResource(
                        R.drawable.ic_appraisal_note_obverse_3d
                    )
                }
            }
            1 -> {
                if (isCoin) {
                    ivAppraisalBg?.setImageResource(
                        R.drawable.ic_appraisal_coin_reverse_3d
                    )
                    tvDes?.setText(tvDes?.context?.getString(R.string.Coin_Reverse))

                } else {
                    ivAppraisalBg?.setImageResource(
                        R.drawable.ic_appraisal_note_reverse_3d
                    )
                    tvDes?.setText(tvDes?.context?.getString(R.string.Note_Reverse))
                }
            }
            2 -> {
                if (isCoin) {
                    tvDes?.setText(tvDes?.context?.getString(R.string.Coin_Edge))
                    ivAppraisalBg?.setImageResource(
                        R.drawable.ic_appraisal_coin_side_3d
                    )
                } else {
                    tvDes?.setText(tvDes?.context?.getString(R.string.Watermark))
                    ivAppraisalBg?.setImageResource(
                        R.drawable.ic_appraisal_note_watermark
                    )
                }
            }
            else -> {
                // Only this branch sets ivAddBg's image. For types 0 to 2 it keeps whatever image
                // it already has.
                ivAddBg?.setImageResource(R.drawable.ic_add_gray_3d)
                tvDes?.setText(tvDes?.context?.getString(R.string.Add_More))
            }
        }
        // A local filePath takes priority over fileUrl, so when both are set the local file is
        // loaded. ObjectUtils.isNotEmpty is false for null and "", so a null bean falls through to
        // the placeholder branch.
        if (ObjectUtils.isNotEmpty(bean?.filePath)) {
            ivSelectAppraisalImg?.visibility = View.VISIBLE
            ivAppraisalDelete?.visibility = View.VISIBLE
            ivSelectAppraisalImg?.let { it.loadUrl(bean?.filePath) }
            // INVISIBLE keeps the background in layout while it is hidden, unlike the add icon and
            // caption, which are GONE.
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
            // Neither path is set, so the photo and delete control are hidden and the placeholder,
            // add icon and caption are shown.
            ivSelectAppraisalImg?.visibility = View.GONE
            ivAppraisalDelete?.visibility = View.GONE
            ivAppraisalBg?.visibility = View.VISIBLE
            ivAddBg?.visibility = View.VISIBLE
            tvDes?.visibility = View.VISIBLE
        }
    }

    /**
     * This affects only the picked photo view, and does nothing if the layout lacks it.
     */
    fun setImgScaleType(scaleType: ImageView.ScaleType) {
        ivSelectAppraisalImg?.scaleType = scaleType
    }


}
