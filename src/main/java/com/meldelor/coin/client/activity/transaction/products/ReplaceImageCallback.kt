/*
 * Replaces the image in one slot with the first path the chooser returns, then resets the derived
 * state: it clears attributes, refreshes attribute visibility, re-adds images and runs bitmap
 * detection.
 */
package com.meldelor.coin.client.activity.transaction.products

import com.meldelor.coin.client.R
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.recyclerviewx.refreshAdapter

class ReplaceImageCallback(
    private val activity: PublishProductsActivity,
    private val index: Int
) : ImageChooser.ChooseMediaCallback {

    override fun onMediaChosen(paths: List<String>) {
        // Paths after the first are ignored. An empty list does nothing.
        paths.getOrNull(0)?.let { path ->
            val appraisalFileBean = activity.imageDataSource.getItem(index) as? AppraisalFileBean
            // clear() runs before the new path is set. If the slot is not an AppraisalFileBean,
            // the bean is null, but the refresh and follow-up calls below still run.
            appraisalFileBean?.clear()
            appraisalFileBean?.filePath = path
            activity.findViewById<RecyclerView>(R.id.rvImage)?.refreshAdapter()
            // Only replacing slot 0 or 1 turns on needAutoIdentify.
            if (index == 0 || index == 1) {
                activity.needAutoIdentify = true
            }
            activity.clearAttrs()
            activity.refreshAttrVisibility()
            activity.addImages(appraisalFileBean)
            activity.detectBitmap()
        }
    }
}
