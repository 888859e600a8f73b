/*
 * Puts newly chosen images into the image list and then rebuilds the state that depends on them.
 * It uses the same follow-up order as ReplaceImageCallback, but calls addImages without arguments.
 */
package com.meldelor.coin.client.activity.transaction.products

import com.meldelor.coin.client.R
import androidx.recyclerview.widget.RecyclerView
import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.lib.base.util.ImageChooser
import com.meldelor.coin.recyclerviewx.refreshAdapter

class SelectImageCallback(private val activity: PublishProductsActivity) : ImageChooser.ChooseMediaCallback {

    override fun onMediaChosen(paths: List<String>) {
        // Fill empty slots first, append the rest
        outerLoop@ for (path in paths) {
            // Each path takes the first AppraisalFileBean whose isExistence() is false. For
            // example, with slots [filled, empty] and paths p1, p2, the empty slot gets p1 and p2
            // is appended as a new bean.
            for (item in activity.imageDataSource.getItems()) {
                if (item is AppraisalFileBean) {
                    if (!item.isExistence()) {
                        item.filePath = path
                        continue@outerLoop
                    }
                }
            }
            activity.imageDataSource.addItem(
                AppraisalFileBean(
                    filePath = path
                )
            )
        }
        // The slots are updated before the adapter refresh, so the list redraws with the new
        // items.
        activity.refreshImageSlots()
        activity.findViewById<RecyclerView>(R.id.rvImage)?.refreshAdapter()
        activity.clearAttrs()
        activity.refreshAttrVisibility()
        activity.addImages()
        activity.detectBitmap()
    }
}
