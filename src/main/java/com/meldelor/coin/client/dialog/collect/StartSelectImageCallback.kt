/*
 * An image-chooser callback that puts the first chosen path into the dialog's photo list, then
 * refreshes the list.
 */
package com.meldelor.coin.client.dialog.collect

import com.meldelor.coin.client.bean.file.AppraisalFileBean
import com.meldelor.coin.lib.base.util.ImageChooser

class StartSelectImageCallback internal constructor(
    private val index: Int,
    private val dialog: AddCollectDetailsDialog
) : ImageChooser.ChooseMediaCallback {
    override fun onMediaChosen(list: List<String>) {
        val path = list.getOrNull(0) ?: return
        // An index of -1 appends a new image entry. Any other index clears and reuses the existing
        // entry at that position. Entries that are not AppraisalFileBean stay unchanged, but the
        // list is still refreshed.
        if (index == -1) {
            val data = AppraisalFileBean()
            data.filePath = path
            data.isVideo = false
            dialog.photoSource.addItem(data)
            dialog.refreshPhotoList()
        } else {
            val data = dialog.photoSource.getItems()[index]
            if (data is AppraisalFileBean) {
                data.clear()
                data.filePath = path
                data.isVideo = false
            }
            dialog.refreshPhotoList()
        }
    }
}
