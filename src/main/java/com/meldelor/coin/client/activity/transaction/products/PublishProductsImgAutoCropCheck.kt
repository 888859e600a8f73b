/*
 * Acts on the first image slot after a crop result comes back. It sets that slot's path to
 * originalPath only while the slot still holds currentPath. Mode 2 applies the change at once; any
 * other mode first shows PublishProductsImageCropDialog and applies it only on a result of 1. Both
 * paths refresh the image list and pass the bean to addImages.
 */
package com.meldelor.coin.client.activity.transaction.products

import com.meldelor.coin.client.R
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.client.dialog.transaction.PublishProductsImageCropDialog
import com.meldelor.coin.recyclerviewx.refreshAdapter

/**
 * Swaps the first image for its cropped version while it is still the checked one,
 * either directly (mode 2) or after the user confirms in the crop dialog.
 */
class PublishProductsImgAutoCropCheck(
    private val activity: PublishProductsActivity,
    private val originalPath: String?,
    private val currentPath: String?,
    private val mode: Int,
) {

    fun execute() {
        val item = activity.imageDataSource.getItem(0)
        val appraisalFileBean = item as? AppraisalFileBean
        // The whole check is skipped if there is no originalPath, if slot 0 is not an
        // AppraisalFileBean, or if slot 0 has no path.
        if (originalPath != null && appraisalFileBean != null && appraisalFileBean.filePath != null) {
            // If the user replaced slot 0 after currentPath was captured, the paths differ and
            // nothing changes.
            if (appraisalFileBean.filePath == currentPath) {
                if (mode == 2) {
                    appraisalFileBean.filePath = originalPath
                    appraisalFileBean.fileUrl = null
                    activity.findViewById<RecyclerView>(R.id.rvImage)?.refreshAdapter()
                    activity.addImages(appraisalFileBean)
                } else {
                    // The dialog gets the slot's current path and originalPath, and its callback
                    // result decides whether the swap happens.
                    PublishProductsImageCropDialog(
                        activity.context2,
                        appraisalFileBean.filePath,
                        originalPath
                    ) { i ->
                        onCropConfirmed(appraisalFileBean, originalPath, i)
                    }.show()
                }
            }
        }
    }

    /**
     * Only result 1 applies the change. Any other value leaves the slot as it is. currentPath is
     * not checked again here.
     */
    private fun onCropConfirmed(file: AppraisalFileBean, originalPath: String?, result: Int) {
        if (result == 1) {
            file.filePath = originalPath
            file.fileUrl = null
            activity.findViewById<RecyclerView>(R.id.rvImage)?.refreshAdapter()
            activity.addImages(file)
        }
    }
}
